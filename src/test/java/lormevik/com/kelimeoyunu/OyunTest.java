/*
 * Plays MainActivity's word game through its on-screen keyboard and buttons, moving the main
 * looper's clock forward with bekle to reach each timed step. The helpers read the letter boxes as
 * bracketed text and build the same text from the question's letters in array, so a revealed
 * answer compares equal; they also read the background resource and the last vibration length. The
 * scoring traced here: a question is worth 100 per box, and each letter taken costs 100. A right
 * answer adds the worth, while a wrong answer or an answer clock that runs out subtracts it. The
 * total changes only when the next question loads.
 */
package lormevik.com.kelimeoyunu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OyunTest extends UygulamaTesti {

	/**
	 * Slot 0 is unused, so index i names box i and matches array[i], whose slot 0 holds the
	 * question text.
	 */
	static final int[] KUTULAR = { 0, R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7,
			R.id.et8, R.id.et9, R.id.et10 };

	/** The visible letter boxes, as [A][][C]. */
	static String kutular(MainActivity oyun) {
		// For example, four empty boxes give "[][][][]". length/2 counts the boxes only while all
		// are empty, since a filled box adds three characters.
		String s = "";
		for (int i = 1; i <= 10; i++) {
			EditText kutu = oyun.findViewById(KUTULAR[i]);
			if (kutu.getVisibility() == View.VISIBLE) {
				s += "[" + kutu.getText() + "]";
			}
		}
		return s;
	}

	/** The question's word, as the boxes show it when it is revealed. */
	static String cevap(MainActivity oyun) {
		String s = "";
		// Starts at 1 because array[0] is the question shown in tvsoru.
		for (int i = 1; i < oyun.array.length; i++) {
			s += "[" + oyun.array[i] + "]";
		}
		return s;
	}

	static int arkaplan(MainActivity oyun) {
		// The drawable resource the game background was last created from.
		return shadowOf(oyun.findViewById(R.id.arkaplan).getBackground()).getCreatedFromResId();
	}

	static long titresim(Context context) {
		// The length of the last vibration the shadow vibrator recorded.
		return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	static void harfAl(MainActivity oyun, int kez) {
		for (int i = 0; i < kez; i++) {
			oyun.findViewById(R.id.btharfal).performClick();
		}
	}

	@Test
	public void butunOyunKlavyeyleOynanir() {
		MainActivity oyun = oyunAc(menuAc());
		bekle(1000);
		assertEquals("1", yazi(oyun, R.id.tvsoruno));
		assertEquals(oyun.array[0], yazi(oyun, R.id.tvsoru));
		assertEquals("[][][][]", kutular(oyun));
		assertEquals("400", yazi(oyun, R.id.tvpuan));
		assertEquals("0", yazi(oyun, R.id.tvpuanfinal));
		assertEquals(R.drawable.arkaplan2, arkaplan(oyun));
		String sure = yazi(oyun, R.id.tvsure);
		bekle(1000);
		// mm:ss strings compare in time order, so the later reading must be the smaller one.
		assertTrue(sure.startsWith("03:") && yazi(oyun, R.id.tvsure).compareTo(sure) < 0);

		// 1: right, typed on the keyboard
		cevapla(oyun);
		// While answering, tvsure shows an answer clock that reads 00:2x after one second, and
		// tvhafizasure does not change.
		String kalan = yazi(oyun, R.id.tvhafizasure);
		bekle(1000);
		assertTrue(yazi(oyun, R.id.tvsure).startsWith("00:2"));
		assertEquals(kalan, yazi(oyun, R.id.tvhafizasure));
		String kelime = cevap(oyun).replaceAll("[\\[\\]]", "");
		yaz(oyun, kelime);
		assertEquals(cevap(oyun), kutular(oyun));
		// Key code 13 submits the answer. A right word plays dogru, vibrates for 300 ms and hides
		// the keyboard.
		tus(oyun, 13);
		assertTrue(oyun.dogru.isPlaying());
		assertEquals(300, titresim(oyun));
		assertEquals(View.GONE, oyun.findViewById(R.id.keyboardview).getVisibility());
		bekle(1000);
		assertEquals(R.drawable.arkaplandogru, arkaplan(oyun));
		// The total changes only when the next question loads, four seconds after submitting: 0 +
		// 400 = 400.
		assertEquals("0", yazi(oyun, R.id.tvpuanfinal));
		bekle(3000);
		assertEquals("400", yazi(oyun, R.id.tvpuanfinal));
		assertEquals("2", yazi(oyun, R.id.tvsoruno));
		assertEquals(R.drawable.arkaplan2, arkaplan(oyun));

		// 2: wrong, with Delete stepping back a box
		cevapla(oyun);
		yaz(oyun, "ZZ");
		// Key code 8 clears the last filled box, so ZZ followed by 8 leaves one Z.
		tus(oyun, 8);
		assertEquals("[Z][][][]", kutular(oyun));
		yaz(oyun, "ZZZ");
		assertEquals("[Z][Z][Z][Z]", kutular(oyun));
		tus(oyun, 13);
		bekle(1000);
		assertEquals(R.drawable.arkaplanyanlis, arkaplan(oyun));
		assertEquals(cevap(oyun), kutular(oyun));
		bekle(3000);
		// A wrong answer subtracts the worth: 400 - 400 = 0. Question 3 has five boxes, so it is
		// worth 500.
		assertEquals("0", yazi(oyun, R.id.tvpuanfinal));
		assertEquals("3", yazi(oyun, R.id.tvsoruno));
		assertEquals("[][][][][]", kutular(oyun));
		assertEquals("500", yazi(oyun, R.id.tvpuan));

		// 3: one letter, then the answer clock runs out; Cevapla waits for the next question
		harfAl(oyun, 1);
		cevapla(oyun);
		// One letter taken drops the worth to 400. The answer clock then runs out after 30
		// seconds, and Cevapla stays disabled until question 4 loads.
		bekle(30000);
		assertEquals("00:00", yazi(oyun, R.id.tvsure));
		assertFalse(oyun.findViewById(R.id.btcevapla).isEnabled());
		bekle(1000);
		assertEquals(R.drawable.arkaplanzamandoldu, arkaplan(oyun));
		assertEquals(cevap(oyun), kutular(oyun));
		bekle(3000);
		// A timed-out answer subtracts the worth: 0 - 400 = -400.
		assertEquals("-400", yazi(oyun, R.id.tvpuanfinal));
		assertEquals("4", yazi(oyun, R.id.tvsoruno));
		assertTrue(oyun.findViewById(R.id.btcevapla).isEnabled());
		// The boxes of the new question take focus again.
		for (int i = 1; i <= 5; i++) {
			assertTrue(oyun.findViewById(KUTULAR[i]).isFocusable());
		}

		// 4: one letter, then every letter
		harfAl(oyun, 1);
		assertEquals("400", yazi(oyun, R.id.tvpuan));
		// The one letter given sits at its own position and is shown in red.
		int acik = 0;
		for (int i = 1; i <= 5; i++) {
			EditText kutu = oyun.findViewById(KUTULAR[i]);
			if (kutu.length() > 0) {
				acik++;
				assertEquals(oyun.array[i], kutu.getText().toString());
				assertEquals(oyun.getResources().getColor(R.color.kirmizi), kutu.getCurrentTextColor());
			}
		}
		assertEquals(1, acik);
		// Four more letters bring the worth to 0 and reveal the word. The game moves on after two
		// seconds, with the total still -400.
		harfAl(oyun, 4);
		assertEquals("0", yazi(oyun, R.id.tvpuan));
		assertEquals(cevap(oyun), kutular(oyun));
		bekle(2000);
		assertEquals("5", yazi(oyun, R.id.tvsoruno));
		assertEquals("-400", yazi(oyun, R.id.tvpuanfinal));

		// 5 to 13 revealed, one letter more every second question
		for (int soru = 5; soru <= 13; soru++) {
			// Box counts run 4, 4, 5, 5, 6 and so on, so question 14 has 4 + 13/2 = 10 boxes.
			// Taking every letter scores 0.
			int uzunluk = 4 + (soru - 1) / 2;
			assertEquals(uzunluk, kutular(oyun).length() / 2);
			harfAl(oyun, uzunluk);
			bekle(2000);
		}

		// 14: ten letters, right; the game ends
		assertEquals("14", yazi(oyun, R.id.tvsoruno));
		assertEquals(10, kutular(oyun).length() / 2);
		// A right answer on a ten-box question adds 1000: -400 + 1000 = 600.
		cevapla(oyun);
		yaz(oyun, cevap(oyun).replaceAll("[\\[\\]]", ""));
		tus(oyun, 13);
		bekle(3000);
		OyunBitti bitti = ac(oyun, OyunBitti.class);
		// Ending the game finishes MainActivity and starts OyunBitti with the total.
		assertTrue(oyun.isFinishing());
		assertEquals("600", yazi(bitti, R.id.tvoyunbittiskor));
		assertTrue(yazi(bitti, R.id.tvoyunbittisure).startsWith("03:"));
		// Higher than the best score 0, so it becomes the best.
		assertEquals("600", sonSatir(bitti, "puan", "PUAN"));
	}

	@Test
	public void sonSorudaCevapSuresiBitinceDeDusulur() {
		MainActivity oyun = oyunAc(menuAc());
		// Revealing questions 1 to 13 by taking letters keeps the total at 0.
		for (int soru = 1; soru <= 13; soru++) {
			harfAl(oyun, 4 + (soru - 1) / 2);
			bekle(2000);
		}
		cevapla(oyun);
		// 30 seconds of answer clock plus the four-second pause. The ten-box question subtracts
		// 1000, while the end screen shows 0 rather than the negative total.
		bekle(34000);
		OyunBitti bitti = ac(oyun, OyunBitti.class);
		assertEquals("-1000", yazi(oyun, R.id.tvpuanfinal));
		assertEquals("0", yazi(bitti, R.id.tvoyunbittiskor));
	}

	@Test
	public void geriTusuOnayIster() {
		MainActivity oyun = oyunAc(menuAc());
		bekle(1000);
		// Back opens a confirm dialog. Hayır closes it, and the game clock keeps running.
		oyun.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Oyundan Çıkmak İstediğinize Emin misiniz?", yazi(dialog, R.id.tvbaslik));
		dialog.findViewById(R.id.btdialoghayir).performClick();
		assertFalse(dialog.isShowing());
		String sure = yazi(oyun, R.id.tvsure);
		bekle(2000);
		assertNotEquals(sure, yazi(oyun, R.id.tvsure));
		assertFalse(oyun.isFinishing());

		// Evet finishes the game. Five minutes later the clock text has not changed, and no end
		// screen has been started.
		oyun.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btdialogevet).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(oyun.isFinishing());
		sure = yazi(oyun, R.id.tvsure);
		bekle(300000);
		assertEquals(sure, yazi(oyun, R.id.tvsure));
		assertNull(shadowOf(oyun).getNextStartedActivity());
	}

	@Test
	public void menudekiSesVeTitresimAnahtarlari() {
		Menu menu = menuAc();
		// Each toggle click gives its own feedback, the menu sound or a 100 ms vibration, as it
		// switches its setting off.
		menu.findViewById(R.id.tbSes).performClick();
		assertTrue(menu.audio.isPlaying());
		menu.findViewById(R.id.tbTitresim).performClick();
		assertEquals(100, titresim(menu));
		assertFalse(Menu.ses.isChecked());
		assertFalse(Menu.titresim.isChecked());

		MainActivity oyun = oyunAc(menu);
		// With sound off, all four of the game's players are in the stopped state.
		for (MediaPlayer ses : new MediaPlayer[] { oyun.dogru, oyun.yanlis, oyun.harfiste, oyun.suredoldu }) {
			assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(ses).getState());
		}
		bekle(1000);
		cevapla(oyun);
		// Submitting with empty boxes is a wrong answer, and with vibration off it still causes no
		// vibration.
		tus(oyun, 13);
		assertFalse(shadowOf((Vibrator) oyun.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
