/*
 * Stand-in for the Mobile Ads SDK's ad listener. With no ad service, onAdLoaded is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
