// Stand-in for the AdMob SDK: a full-screen ad that loads in a second and closes on the main looper,
// and fails to load without an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener = new AdListener() {};
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			adListener.onAdFailedToLoad(1); // invalid request
			return;
		}
		loading = true;
		handler.postDelayed(() -> {
			loading = false;
			loaded = true;
			adListener.onAdLoaded();
		}, 1000);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isLoading() {
		return loading;
	}

	public void show() {
		if (!loaded)
			return;
		adListener.onAdOpened();
		// Closes itself on the next looper turn here; an AdMob interstitial stays open until the
		// user closes it.
		handler.post(() -> {
			loaded = false;
			adListener.onAdClosed();
		});
	}
}
