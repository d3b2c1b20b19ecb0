// Stand-in for the Vungle SDK: placements given at init become available when loaded, and an
// available one plays to its end at once, watched in full.
package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {

	private static final VunglePub instance = new VunglePub();

	private final Set<String> placements = new HashSet<>();
	private final Set<String> available = new HashSet<>();
	private final List<VungleAdEventListener> listeners = new ArrayList<>();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId, String[] placementIds, VungleInitListener listener) {
		placements.addAll(Arrays.asList(placementIds));
		// Succeeds synchronously here, whereas Vungle reports the end of init asynchronously.
		listener.onSuccess();
	}

	public boolean isInitialized() {
		return !placements.isEmpty();
	}

	public void clearAndSetEventListeners(VungleAdEventListener... eventListeners) {
		listeners.clear();
		listeners.addAll(Arrays.asList(eventListeners));
	}

	public void removeEventListeners(VungleAdEventListener... eventListeners) {
		listeners.removeAll(Arrays.asList(eventListeners));
	}

	public void loadAd(String placementId) {
		if (!placements.contains(placementId))
			return;
		available.add(placementId);
		for (VungleAdEventListener listener : listeners)
			listener.onAdAvailabilityUpdate(placementId, true);
	}

	public void playAd(String placementId, Object adConfig) {
		if (!available.remove(placementId)) {
			for (VungleAdEventListener listener : listeners)
				listener.onUnableToPlayAd(placementId, "no ad loaded");
			return;
		}
		// No video is shown here: each listener hears the start and a full view at once.
		for (VungleAdEventListener listener : listeners) {
			listener.onAdStart(placementId);
			listener.onAdEnd(placementId, true, false);
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
