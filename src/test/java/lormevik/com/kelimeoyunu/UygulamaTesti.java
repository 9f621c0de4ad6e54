package lormevik.com.kelimeoyunu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app as the launcher does and moves between its screens as a user would.
 */
abstract class UygulamaTesti {

	@Before
	public void yeniKullanici() {
		// A new process: no player name chosen yet.
		OyuncuAdi.isim = null;
		// The host describes the app's sound files, so MediaPlayer.create returns players.
		ShadowMediaPlayer.setMediaInfoProvider(kaynak -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	static Menu menuAc() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("lormevik.com.kelimeoyunu");
		assertEquals(Menu.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Menu.class, launcher).setup().get();
	}

	/** Clicks the view and opens the screen that the click started. */
	static <T extends Activity> T tikla(Activity ekran, int id, Class<T> sonraki) {
		ekran.findViewById(id).performClick();
		return ac(ekran, sonraki);
	}

	static <T extends Activity> T ac(Activity ekran, Class<T> sonraki) {
		Intent intent = shadowOf(ekran).getNextStartedActivity();
		assertEquals(sonraki.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(sonraki, intent).setup().get();
	}

	static void bekle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String yazi(Activity ekran, int id) {
		return ((TextView) ekran.findViewById(id)).getText().toString();
	}

	static String yazi(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Opens the game from Menu's new-game button. */
	static MainActivity oyunAc(Menu menu) {
		MainActivity oyun = tikla(menu, R.id.btyenioyun, MainActivity.class);
		// Robolectric's Activity.getCurrentFocus() answers only what the test sets: keep it on the
		// window's focused view, as a device does.
		oyun.getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalFocusChangeListener((eski, yeni) -> shadowOf(oyun).setCurrentFocus(yeni));
		return oyun;
	}

	/** Taps the keyboard key with this code, as a finger would. */
	static void tus(MainActivity oyun, int kod) {
		KeyboardView klavye = oyun.findViewById(R.id.keyboardview);
		for (Keyboard.Key tus : klavye.getKeyboard().getKeys()) {
			if (tus.codes[0] == kod) {
				float x = klavye.getPaddingLeft() + tus.x + tus.width / 2f;
				float y = klavye.getPaddingTop() + tus.y + tus.height / 2f;
				long t = SystemClock.uptimeMillis();
				klavye.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				klavye.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
				return;
			}
		}
		fail("klavyede yok: " + kod);
	}

	static void yaz(MainActivity oyun, String kelime) {
		for (char harf : kelime.toCharArray()) {
			tus(oyun, harf);
		}
	}

	static void cevapla(MainActivity oyun) {
		oyun.findViewById(R.id.btcevapla).performClick();
		assertEquals(View.VISIBLE, oyun.findViewById(R.id.keyboardview).getVisibility());
		assertEquals(View.GONE, oyun.findViewById(R.id.btharfal).getVisibility());
		assertEquals(View.GONE, oyun.findViewById(R.id.btcevapla).getVisibility());
		assertEquals(View.GONE, oyun.findViewById(R.id.adView).getVisibility());
		// After one layout frame the whole keyboard lies inside the window, where a finger reaches it.
		bekle(16);
		View klavye = oyun.findViewById(R.id.keyboardview);
		Rect gorunen = new Rect();
		assertTrue(klavye.getGlobalVisibleRect(gorunen));
		assertEquals(klavye.getHeight(), gorunen.height());
	}

	/** The last row's value of the table's first column in one of the app's databases. */
	static String sonSatir(Context context, String veritabani, String tablo) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(veritabani).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT * FROM " + tablo, null);
		String son = c.moveToLast() ? c.getString(0) : null;
		c.close();
		db.close();
		return son;
	}

	static int satirSayisi(Context context, String veritabani, String tablo) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(veritabani).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		int sayi = (int) DatabaseUtils.queryNumEntries(db, tablo);
		db.close();
		return sayi;
	}
}
