/*
 * Stand-in for Google Play services' API client: no sign-in service is reachable here. It keeps on
 * this device (the app's shared preferences) whether the player has signed in, not at first.
 * connect() tells the callbacks onConnected when signed in; otherwise it tells the failure
 * listeners of a ConnectionResult whose resolution is the sign-in screen.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

	public static final String SIGN_IN_ACTION = "com.google.android.gms.SIGN_IN";
	private static final String SIGNED_IN = "signed_in";

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context context;
	private final List<ConnectionCallbacks> callbacks;
	private final List<OnConnectionFailedListener> failedListeners;
	private boolean connected;

	private GoogleApiClient(Builder builder) {
		context = builder.context;
		callbacks = builder.callbacks;
		failedListeners = builder.failedListeners;
	}

	public static class Builder {
		private final Context context;
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
			callbacks.add(callback);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListeners.add(listener);
			return this;
		}

		/** The stand-in serves every API and scope alike. */
		public Builder addApi(String api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}

	/** The device's sign-in and leaderboard state. */
	public static SharedPreferences state(Context context) {
		return context.getSharedPreferences("play_services_stand_in", Context.MODE_PRIVATE);
	}

	public static void setSignedIn(Context context, boolean signedIn) {
		state(context).edit().putBoolean(SIGNED_IN, signedIn).commit();
	}

	public Context getContext() {
		return context;
	}

	public void connect() {
		connected = state(context).getBoolean(SIGNED_IN, false);
		if (connected) {
			for (ConnectionCallbacks callback : callbacks) {
				callback.onConnected(null);
			}
		} else {
			ConnectionResult result = new ConnectionResult(new Intent(SIGN_IN_ACTION));
			for (OnConnectionFailedListener listener : failedListeners) {
				listener.onConnectionFailed(result);
			}
		}
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
