/*
 * Stand-in for Google Play services' connection result: a failed connect whose resolution is the
 * sign-in screen. Starting that resolution signs the player in on this device.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult {

	private final Intent resolution;

	public ConnectionResult(Intent resolution) {
		this.resolution = resolution;
	}

	public boolean hasResolution() {
		return resolution != null;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		try {
			activity.startActivityForResult(resolution, requestCode);
		} catch (ActivityNotFoundException e) {
			throw new IntentSender.SendIntentException(e);
		}
		GoogleApiClient.setSignedIn(activity, true);
	}

	@Override
	public String toString() {
		return "ConnectionResult{resolution=" + resolution + "}";
	}
}
