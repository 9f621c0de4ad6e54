/*
 * Stand-in for the Mobile Ads SDK's full-screen ad: no ad service is reachable here, so an ad is
 * asked for but never loads, isLoaded() stays false and the listener is never told of a load.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/** The request goes nowhere: no ad ever arrives. */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	/** Only a loaded ad is shown, and none ever is. */
	public void show() {
	}
}
