// Stand-in for the AdMob SDK: there is no ad network to register with here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Empty here; AdMob's initialize starts its SDK.
	 */
	public static void initialize(Context context, String applicationCode) {
	}
}
