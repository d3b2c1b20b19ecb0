/*
 * Listens for events from the AdMob interstitial. Only closing an ad does anything: it calls
 * AirRaid.createInterstitial so that a new ad is already loading before the next showAdvertisment
 * call.
 */
package com.garsario.raiden;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
	
	
	private Context mContext;

	  public ToastAdListener(Context context) {
	    this.mContext = context;
	  }

	 
	  @Override
	  public void onAdLoaded() {
	  }

	  @Override
	  public void onAdFailedToLoad(int errorCode) {
	  	// load failures are ignored
	  }

	  @Override
	  public void onAdOpened() {
	  }

	  @Override
	  public void onAdClosed() {
		  AirRaid.createInterstitial();

	  }

	  @Override
	  public void onAdLeftApplication() {
	  }

	  
}
