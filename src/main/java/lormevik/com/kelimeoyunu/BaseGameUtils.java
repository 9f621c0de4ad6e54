package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in helpers for Menu: the setup check, starting a failed connection's resolution and the
 * error alerts.
 */
public class BaseGameUtils {

	/**
	 * True when every named string is set. Otherwise an alert names the strings that are not, and
	 * false is returned.
	 */
	public static boolean verifySampleSetup(Activity activity, int... resIds) {
		String eksik = "";
		for (int resId : resIds) {
			if (activity.getString(resId).length() == 0) {
				eksik = eksik + activity.getResources().getResourceEntryName(resId) + "\n";
			}
		}
		if (eksik.equals("")) {
			return true;
		}
		showAlert(activity, "Ayarlanmamış değerler:\n" + eksik);
		return false;
	}

	/**
	 * Starts the result's resolution for result and returns true. Where there is none, or it can't
	 * be started, the fallback message is shown in an alert and false is returned.
	 */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
			ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				return true;
			} catch (IntentSender.SendIntentException e) {
				// Falls through to the alert below.
			}
		}
		showAlert(activity, fallbackErrorMessage);
		return false;
	}

	public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription) {
		showAlert(activity, activity.getString(errorDescription));
	}

	private static void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
	}
}
