/*
 * Drives Menu's sign-in flow through GoogleApiClient, which keeps the signed-in flag in the app's
 * shared preferences. While not signed in, connect fails with a ConnectionResult whose resolution
 * is started for result, and the test then hands Menu the reply. RESULT_OK swaps the sign-in and
 * sign-out buttons and lets the online-scores button open the leaderboard with the best score. A
 * canceled reply shows an alert instead.
 */
package lormevik.com.kelimeoyunu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OturumTest extends UygulamaTesti {

	/**
	 * The toast the online-scores button shows when no one is signed in.
	 */
	static final String UYARI = "Online Skorları Görebilmeniz İçin Lütfen 'OTURUM AÇ' Butonuna Tıklayın.";

	/**
	 * Clicks sign-in and returns the resolution Menu started for result. Its action and request
	 * code are checked so that later receiveResult calls reach Menu's result handler with code
	 * 9001.
	 */
	static IntentForResult oturumAc(Menu menu) {
		menu.findViewById(R.id.button_sign_in).performClick();
		IntentForResult giris = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(GoogleApiClient.SIGN_IN_ACTION, giris.intent.getAction());
		assertEquals(9001, giris.requestCode);
		return giris;
	}

	@Test
	public void oturumAcincaOnlineSkorlarAcilir() throws Exception {
		// The best score, as a finished game leaves it.
		VeritabaniPuan puan = new VeritabaniPuan(RuntimeEnvironment.getApplication());
		puan.createDataBase();
		puan.openDataBase();
		puan.puankaydet(700);
		puan.close();

		// Before any sign-in the stored flag is false, so sign-out stays hidden and online scores
		// shows only the toast, starting nothing.
		Menu menu = menuAc();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.button_sign_in).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.button_sign_out).getVisibility());
		menu.findViewById(R.id.btpuantablosugp).performClick();
		assertEquals(UYARI, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivityForResult());

		IntentForResult giris = oturumAc(menu);
		// receiveResult matches the intent to the request that started it and gives Menu RESULT_OK
		// for that request code.
		shadowOf(menu).receiveResult(giris.intent, Activity.RESULT_OK, null);
		assertEquals(View.GONE, menu.findViewById(R.id.button_sign_in).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.button_sign_out).getVisibility());

		menu.findViewById(R.id.btpuantablosugp).performClick();
		IntentForResult skorlar = shadowOf(menu).getNextStartedActivityForResult();
		// Request code 300, carrying the leaderboard id and the score 700 taken from the PUAN row
		// written above.
		assertEquals(300, skorlar.requestCode);
		assertEquals("CgkIsNWThd0YEAIQBg", skorlar.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
		assertEquals(700, skorlar.intent.getLongExtra(Games.Leaderboards.EXTRA_SCORE, -1));

		// A new Menu builds a new client, but startResolutionForResult has already stored
		// signed-in as true, so this client connects and sign-out shows at once.
		Menu sonraki = menuAc();
		assertEquals(View.VISIBLE, sonraki.findViewById(R.id.button_sign_out).getVisibility());

		sonraki.findViewById(R.id.button_sign_out).performClick();
		assertEquals(View.VISIBLE, sonraki.findViewById(R.id.button_sign_in).getVisibility());
		assertEquals(View.GONE, sonraki.findViewById(R.id.button_sign_out).getVisibility());
		// Clears the toast from the first click, so the next assertion can only pass on a toast
		// shown after sign-out.
		ShadowToast.reset();
		sonraki.findViewById(R.id.btpuantablosugp).performClick();
		assertEquals(UYARI, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sonraki).getNextStartedActivityForResult());
	}

	@Test
	public void iptalEdilenOturumHataGosterir() {
		Menu menu = menuAc();
		IntentForResult giris = oturumAc(menu);
		// A canceled sign-in shows the signin_other_error text in an alert and leaves the sign-in
		// button shown.
		shadowOf(menu).receiveResult(giris.intent, Activity.RESULT_CANCELED, null);
		assertEquals(menu.getString(R.string.signin_other_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.button_sign_in).getVisibility());
	}
}
