/*
 * Stand-in for Google Play Games: no games service is reachable here. Sign-out forgets the
 * device's sign-in; the leaderboards keep on this device the best score submitted for each
 * leaderboard id, and the leaderboard screen's Intent carries that id and score.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "Games.SCOPE_GAMES";

	public static void signOut(GoogleApiClient client) {
		GoogleApiClient.setSignedIn(client.getContext(), false);
	}

	public static final class Leaderboards {

		public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
		public static final String EXTRA_SCORE = "score";

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			SharedPreferences state = GoogleApiClient.state(client.getContext());
			if (!state.contains(leaderboardId) || score > state.getLong(leaderboardId, 0)) {
				state.edit().putLong(leaderboardId, score).commit();
			}
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent(SHOW_LEADERBOARD)
					.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
					.putExtra(EXTRA_SCORE, GoogleApiClient.state(client.getContext()).getLong(leaderboardId, 0));
		}
	}
}
