/*
 * Runs one timed session of a word-guessing game. Each round shows a clue and a row of letter
 * boxes, and the player either reveals letters or presses Cevapla to type the word on an in-app
 * keyboard. veritabanindangetir loads each round from the Veritabani database into array. The
 * clocks, keyboard listener and box watchers all share the activity fields for round number, word
 * length, round points and total score. A four-minute main clock spans the session, and a
 * thirty-second clock limits each answer while the main one is paused. After round fourteen, or
 * when the main clock ends, the score is saved and OyunBitti starts.
 */
package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MainActivity extends Activity {
	/**
	 * Boxes for the answer letters, used from index 1 to 10 so that a box index equals the
	 * letter's position in array; index 0 stays null. The field is static, and the keyboard
	 * listener reaches it as MainActivity.edittext.
	 */
	static EditText[] edittext = new EditText[11];
	Button cevapla, harfal;
	/**
	 * currentDateandTime is formatted once, when the activity object is built, so every later read
	 * of it gives that same moment.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy_HH:mm:ss");
	String currentDateandTime = sdf.format(new Date());
	CustomKeyboard mCustomKeyboard;
	String tarih;
	String myStr;
	TextView puan, soru, isim, resim, puanfinal, sure, soruno, hafizasure;
	int	puansoru;
	/**
	 * Letter count of the current word, 4 to 10; onCreate sets it to 4 and it grows by one every
	 * two rounds. It also picks the table sorularN and how many boxes take part in reveals, checks
	 * and resets.
	 */
	static int kelimesayisi=0;
	/**
	 * sorudizi keeps the two most recent question numbers, and sorusayisi is the slot to overwrite
	 * next. harfdizi records the box indexes revealed this round, with 0 meaning an unused slot
	 * because boxes start at 1. harfsayisi counts those reveals, and i counts rounds played at the
	 * current word length.
	 */
	int harfsayisi=0, sorusayisi=0, dbmrandom=0, 
			harfalrandom=0, sorudizi[]=new int[2], harfdizi[] = new int[10], i=0,
			finalpuani;
	MediaPlayer dogru, yanlis, harfiste, suredoldu;
	public int p =1;
	Vibrator vib;
	/**
	 * All three use the pausable CountDownTimer declared below, not the platform class: timer is
	 * the session clock, timer2 the answer clock, and timerdortsaniye the short feedback pause
	 * between rounds.
	 */
	private CountDownTimer timer, timer2, timerdortsaniye;
	LinearLayout wallpaper;
	String array[];
	private InterstitialAd interstitial;
	AdView adView, adView2;
	AdRequest adRequest2;
	/**
	 * 240000 ms is the four-minute session length; sorurakami is the 1-based round number, and
	 * reaching 15 ends the game after round 14.
	 */
	int sayacno = 240000, sorurakami; 
	/**
	 * Loop flag shared by the two retry loops that draw random numbers until one is not already
	 * used.
	 */
	Boolean durum=true;

	/**
	 * Vibration length in ms; onCreate sets it to 0 when the vibration option is off, so the
	 * vibrate calls then request a zero-length vibration.
	 */
	int viblong= 300;

	/**
	 * Builds the screen and game state in this order: keyboard and box wiring, ads, views, player
	 * name, sounds, first round, clocks, then the button and box listeners. veritabanindangetir
	 * must run after kelimesayisi is set, because it picks the table from it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The keyboard must exist before registerEditText, and each registration replaces the
		// box's touch handling so that taps move the cursor without the system keyboard.
		mCustomKeyboard= new CustomKeyboard( this, R.id.keyboardview, R.xml.hexkbd );
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mCustomKeyboard.registerEditText(R.id.et1);
		mCustomKeyboard.registerEditText(R.id.et2);
		mCustomKeyboard.registerEditText(R.id.et3);
		mCustomKeyboard.registerEditText(R.id.et4);
		mCustomKeyboard.registerEditText(R.id.et5);
		mCustomKeyboard.registerEditText(R.id.et6);
		mCustomKeyboard.registerEditText(R.id.et7);
		mCustomKeyboard.registerEditText(R.id.et8);
		mCustomKeyboard.registerEditText(R.id.et9);
		mCustomKeyboard.registerEditText(R.id.et10);

		// Reklam ekleme
		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(adRequest);

		// Sona reklam ekleme

		interstitial = new InterstitialAd(this);
		// The full-screen ad object is created here but loaded only on the game-end paths after
		// round 14.
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		//Reklam ekleme
		adView2 = (AdView) findViewById(R.id.adView2);
		// Second request, used for the lower banner and the full-screen ad that are loaded only
		// when the game ends after round 14.
		adRequest2 = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")// test telefonu device id
				.addTestDevice("3972B8176A70181C1D442ED94F25DFE9").build();

		// Textlerin idlerini bağlama
		soruno = (TextView) findViewById(R.id.tvsoruno);
		sure = (TextView) findViewById(R.id.tvsure);
		puanfinal = (TextView) findViewById(R.id.tvpuanfinal);
		puan = (TextView) findViewById(R.id.tvpuan);
		soru = (TextView) findViewById(R.id.tvsoru);
		wallpaper = (LinearLayout) findViewById(R.id.arkaplan);
		hafizasure = (TextView) findViewById(R.id.tvhafizasure);
		isim = (TextView) findViewById(R.id.tvisim);
		resim = (TextView) findViewById(R.id.tvisimresim);
		// Fills slots 1 to 10 in screen order; the focus walks in the watchers and in Cevapla step
		// through the boxes by these indexes.
		edittext[1] = (EditText) findViewById(R.id.et1);
		edittext[2] = (EditText) findViewById(R.id.et2);
		edittext[3] = (EditText) findViewById(R.id.et3);
		edittext[4] = (EditText) findViewById(R.id.et4);
		edittext[5] = (EditText) findViewById(R.id.et5);
		edittext[6] = (EditText) findViewById(R.id.et6);
		edittext[7] = (EditText) findViewById(R.id.et7);
		edittext[8] = (EditText) findViewById(R.id.et8);
		edittext[9] = (EditText) findViewById(R.id.et9);
		edittext[10] = (EditText) findViewById(R.id.et10);

		// Oyuncu adını yazdırma
		String[] SELECT = { "AD" };
		// Reads every row of the NAME table and keeps the AD value of the last row as the
		// displayed name; with no rows, myStr stays null. createDataBase runs first so the
		// database exists before it is opened, and an IOException there aborts with an Error.
		Veritabani veritabanim = new Veritabani(this);
		try {veritabanim.createDataBase();} catch (IOException ioe) {throw new Error("Unable to create database");}
		SQLiteDatabase dbm = veritabanim.getReadableDatabase();
		Cursor crs = dbm.query("NAME", SELECT, "", null,
				null, null, null);
		while (crs.moveToNext()) {myStr = crs.getString(crs
				.getColumnIndex("AD"));}
		isim.setText(myStr);
		crs.close();
		dbm.close();

		cevapla = (Button) findViewById(R.id.btcevapla);
		harfal = (Button) findViewById(R.id.btharfal);

		// Final puanını 0 olarak ayarlıyoruz.
		puanfinal.setText(Integer.toString(finalpuani));

		// Sesleri yüklüyoruz.
		dogru = MediaPlayer.create(this, R.raw.dogruu);
		yanlis = MediaPlayer.create(this, R.raw.yanliss);
		harfiste = MediaPlayer.create(this, R.raw.harff);
		suredoldu = MediaPlayer.create(this, R.raw.surebittii);

		// The first round uses 4-letter words worth 4 x 100 = 400 points before any reveal.
		kelimesayisi=4;
		puansoru = kelimesayisi * 100;
		puan.setText(Integer.toString(puansoru));

		// Veritabanı işlemleri
		veritabanindangetir();

		// Ses kapalıysa sesler durduruluyor
		if(!Menu.ses.isChecked()) {
			if (dogru != null) {
				dogru.stop();
			}
			if (yanlis != null) {
				yanlis.stop();
			}
			if (harfiste != null) {
				harfiste.stop();
			}
			if (suredoldu != null) {
				suredoldu.stop();
			}}
		if(Menu.titresim.isChecked()){
			viblong = 300;
		}
		else{
			viblong = 0;
		}
		// Kalan süre geri sayım ayarı
		timer = new CountDownTimer(sayacno, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Writes m:ss with a leading zero on the minutes, which stay below 10 for a
				// four-minute clock. Example: 125000 ms left gives 125000/60000 = 2 minutes and
				// 125000%60000/1000 = 5 seconds, so "02:5"; the next line replaces it with "02:05"
				// because 5 < 10. The else branch only re-sets the same text when minutes are 0.
				sure.setText("0"+millisUntilFinished%sayacno/60000+":"+millisUntilFinished%60000/1000);
				if((millisUntilFinished%60000/1000)<10){sure.setText("0"+millisUntilFinished%sayacno/60000+":0"+millisUntilFinished%60000/1000);}
				else{
					if(millisUntilFinished%sayacno/60000==0){sure.setText("0"+millisUntilFinished%sayacno/60000+":"+millisUntilFinished%60000/1000);
						if((millisUntilFinished%60000/1000)<10){
							sure.setText("0"+millisUntilFinished%sayacno/60000+":0"+millisUntilFinished%60000/1000);
						}
					}}
				// hafizasure gets the same text as sure; while the answer clock overwrites sure,
				// hafizasure keeps the session time from the last session tick before the pause.
				hafizasure.setText("0"+millisUntilFinished%sayacno/60000+":"+millisUntilFinished%60000/1000);
				if((millisUntilFinished%60000/1000)<10){hafizasure.setText("0"+millisUntilFinished%sayacno/60000+":0"+millisUntilFinished%60000/1000);}
				else{
					if(millisUntilFinished%sayacno/60000==0){hafizasure.setText("0"+millisUntilFinished%sayacno/60000+":"+millisUntilFinished%60000/1000);
						if((millisUntilFinished%60000/1000)<10){
							hafizasure.setText("0"+millisUntilFinished%sayacno/60000+":0"+millisUntilFinished%60000/1000);
						}
					}}
			}

			// Expiry path: saves the current total, clamped to 0 when negative, with the text of
			// sure and the player name, then opens OyunBitti and closes this screen. Unlike the
			// round-14 paths, it keeps an OyuncuAdi.isim that is already set and loads no ads.
			@Override
			public void onFinish() {
				// Süre bitince puan kaydediliyor
				String puan = puanfinal.getText().toString();
				String puansure = sure.getText().toString();
				final String[] SELECT = { "AD" };
				String myStr = null;
				tarih = currentDateandTime;
				// Integer.parseInt relies on puanfinal holding only the integer written by
				// setText; a total such as -300 is saved as "0".
				if((Integer.parseInt(puan))<0) {puan="0";}
				final Veritabani veritabanim = new Veritabani(MainActivity.this);
				try {veritabanim.createDataBase();} catch (IOException ioe) {throw new Error("Unable to create database");}
				// Two Veritabani objects are used: veritabanim makes sure the database exists and
				// reads the name, and db is opened separately to store the result through
				// isimpuanbilgisinikaydet.
				Veritabani db = new Veritabani(MainActivity.this);
				db.openDataBase();
				SQLiteDatabase dbm = veritabanim.getReadableDatabase();
				Cursor crs = dbm.query("NAME", SELECT, "", null, null, null, null);
				while(crs.moveToNext()){myStr = crs.getString(crs.getColumnIndex("AD"));}
				crs.close();
				dbm.close();
				// Only when OyuncuAdi.isim is null does the last AD row from NAME fill it.
				if(OyuncuAdi.isim == null){
					OyuncuAdi.isim=myStr;
				}
				db.isimpuanbilgisinikaydet(OyuncuAdi.isim, puan, puansure);
				db.close();
				// timer2 is cancelled too, so a running answer clock cannot fire its timeout after
				// this screen finishes.
				timer.cancel();
				timer2.cancel();
				final Intent intent1 = new Intent(MainActivity.this, OyunBitti.class);
				startActivity(intent1);
				finish();}}.start();

		// One-second clock that does nothing. It makes timer2 non-null from the start, so the
		// cancel calls in the back dialog and the save paths work before Cevapla has replaced it
		// with the thirty-second clock.
		timer2 = new CountDownTimer(1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {}

			@Override
			public void onFinish() {
			}
		}.start();
		wallpaper.setBackgroundResource(R.drawable.arkaplan2);
		sorurakami=1;
		soruno.setText(Integer.toString(sorurakami));

		// Harf al butonu
		harfal.setOnClickListener(new View.OnClickListener() {
			// Reveal button: each press costs 100 points of the round value, shows one letter not
			// yet revealed in red and locks that box. Once every letter is shown, the round ends
			// without touching the total.
			@Override
			public void onClick(View v) {
				// Harf al butonun sesi
				if (harfiste != null) {
					harfiste.start();
				}
				// Each reveal lowers the round value by 100: for a 5-letter word it goes 500, 400
				// and so on, down to 0 when all five are shown. The all-revealed path below leaves
				// finalpuani untouched.
				puansoru = puansoru - 100;
				puan.setText(Integer.toString(puansoru));

				// Daha önce açılmamış bir harf seçiliyor
				durum=true;
				// Draws box numbers 1..kelimesayisi until one is absent from
				// harfdizi[0..kelimesayisi-1]. A match breaks the scan and draws again; durum
				// turns false only when the scan reaches the last slot with no match. With boxes 2
				// and 4 revealed in a 4-letter word, draws of 2 or 4 are retried and 1 or 3 are
				// kept.
				Random rnd = new Random();
				while(durum){
					harfalrandom = rnd.nextInt(kelimesayisi) + 1;
					for(int j=0; j<kelimesayisi; j++){
						if(harfdizi[j]==harfalrandom){break;}
						else{
							if(j==kelimesayisi-1){
								durum = false;
							}}}}

				// Harf attığımızda harfin doğru yere gelmesi
				edittext[harfalrandom].setText(array[harfalrandom]);
				edittext[harfalrandom].setFocusable(false);
				edittext[harfalrandom].setTextColor(getResources().getColor(R.color.kirmizi));
				// harfsayisi is both the count of reveals and the next free slot in harfdizi.
				harfdizi[harfsayisi]=harfalrandom;
				harfsayisi++;

				// All letters are revealed: the reveal record is cleared for the next round. After
				// a two-second pause with both buttons off, the game moves on, or ends if this was
				// round 14.
				if(harfsayisi==kelimesayisi){
					harfsayisi=0;
					for(int k=0; k<kelimesayisi; k++){harfdizi[k]=0;}
					vib.vibrate(viblong);
					if(harfiste != null) { harfiste.pause(); }
					if(suredoldu != null) { suredoldu.start(); }
					timerdortsaniye = new CountDownTimer(2000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							harfal.setEnabled(false);
							cevapla.setEnabled(false);
							// setFocusableInTouchMode(true) also makes a box focusable again,
							// which undoes the reveal lock before the next round.
							for(int y=1; y<kelimesayisi+1; y++){edittext[y].setFocusableInTouchMode(true);}}

						@Override
						public void onFinish() {
							//Diğer soruya geçecek
							sorurakami++;
							// Game-end path after round 14: the same save as the session expiry,
							// but the name always comes from the NAME table, and a banner and a
							// full-screen ad are requested before this screen finishes.
							if(sorurakami==15){
								String puan = puanfinal.getText().toString();
								final String puansure = sure.getText().toString();
								final String[] SELECT = { "AD" };
								String myStr = null;
								tarih = currentDateandTime;
								if((Integer.parseInt(puan))<0) {puan="0";}
								Veritabani veritabanim = new Veritabani(MainActivity.this);
								try {veritabanim.createDataBase();} catch (IOException ioe) {throw new Error("Unable to create database");}
								Veritabani db = new Veritabani(MainActivity.this);
								db.openDataBase();
								SQLiteDatabase dbm = veritabanim.getReadableDatabase();
								Cursor crs = dbm.query("NAME", SELECT, "", null, null, null, null);
								while(crs.moveToNext()){
									myStr = crs.getString(crs.getColumnIndex("AD"));
								}
								crs.close();
								dbm.close();
								// This always replaces OyuncuAdi.isim with the last AD row, and
								// with null when NAME has no rows.
								OyuncuAdi.isim=myStr;
								db.isimpuanbilgisinikaydet(OyuncuAdi.isim, puan, puansure);
								db.close();
								timer.cancel();
								timer2.cancel();
								final Intent intent1 = new Intent(MainActivity.this, OyunBitti.class);
								startActivity(intent1);
								adView2.loadAd(adRequest2);
								interstitial.loadAd(adRequest2);
								// The listener shows the full-screen ad through
								// displayInterstitial once it has loaded.
								interstitial.setAdListener(new AdListener() { @Override public void onAdLoaded() {displayInterstitial();}});
								finish();
							}
							else{
								// Next round: clears and recolours the boxes used so far and
								// re-enables both buttons. Every second round it grows the word by
								// one letter and shows the new box, then loads the next question.
								mCustomKeyboard.hideCustomKeyboard();
								soruno.setText(Integer.toString(sorurakami));
								for(int l=1; l<kelimesayisi+1; l++){
									edittext[l].setText(null);
									edittext[l].setTextColor(getResources().getColor(R.color.siyah));}
								harfal.setEnabled(true);
								cevapla.setEnabled(true);
								i++;
								if(i==2){
									kelimesayisi++;
									// Within 14 rounds the lengths run 4,4,5,5,...,10,10, so the
									// wrap back to 4 is not reached in one session.
									if(kelimesayisi==11){kelimesayisi=4;}
									// veritabanindangetir hides boxes past the word length, so the
									// box for the new last letter has to be made visible again
									// here.
									edittext[kelimesayisi].setVisibility(View.VISIBLE);
									i=0;}
								// The round value resets to 100 per letter, e.g. 600 for a
								// 6-letter word.
								puansoru=kelimesayisi*100;
								puan.setText(Integer.toString(puansoru));
								veritabanindangetir();}}}.start();
				}}
		});

		// cevapla butonu
		cevapla.setOnClickListener(new View.OnClickListener() {
			// Answer button: pauses the session clock, starts a thirty-second answer clock, puts
			// focus on the first empty box and shows the custom keyboard. The Enter key judges the
			// answer; if the thirty seconds end first, the round counts as wrong.
			@Override
			public void onClick(View v) {
				timer.pause();

				timer2 = new CountDownTimer(30000, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						// Minutes are always 0 here, so the text is "00:" plus the seconds, padded
						// below 10: 7000 ms left gives 7000%30000/1000 = 7 and "00:07".
						sure.setText("0"+millisUntilFinished%30000/60000+":"+millisUntilFinished%30000/1000);
						if((millisUntilFinished%30000/1000)<10){sure.setText("0"+millisUntilFinished%30000/60000+":0"+millisUntilFinished%30000/1000);}
					}

					// Timeout: plays the wrong sound, hides the keyboard and shows "00:00". A
					// three-second feedback pause then shows the right letters before the round
					// value is subtracted from the total.
					@Override
					public void onFinish() {
						if (yanlis != null) { yanlis.start(); }
						mCustomKeyboard.hideCustomKeyboard();
						// As after Enter, revealed boxes take letters again; Cevapla waits until
						// the feedback below resumes the main clock.
						for(int y=1; y<kelimesayisi+1; y++){edittext[y].setFocusableInTouchMode(true);}
						cevapla.setEnabled(false);
						vib.vibrate(viblong);
						sure.setText("00:00");
						timerdortsaniye = new CountDownTimer(3000, 1000) {
							@Override
							public void onTick(long millisUntilFinished) {
								wallpaper.setBackgroundResource(R.drawable.arkaplanzamandoldu);
								for (int l = 1; l < kelimesayisi + 1; l++) {
									// Writes each correct letter from array into its box,
									// positions 1..kelimesayisi.
									edittext[l].setText(array[l]);
								}
							}

							@Override
							public void onFinish() {
								// The session clock restarts only here, after the feedback, so the
								// feedback time is not taken from the session.
								timer.resume();
								wallpaper.setBackgroundResource(R.drawable.arkaplan2);
								for (int i = 0; i < kelimesayisi; i++) {
									harfdizi[i] = 0;
								}
								harfsayisi = 0;
								// A missed answer costs the full current round value, e.g. -300
								// for a 5-letter word after two reveals.
								finalpuani = finalpuani - puansoru;
								puanfinal.setText(Integer.toString(finalpuani));
								//Diğer soruya geçecek
								sorurakami++;
								if (sorurakami == 15) {
									String puan = puanfinal.getText().toString();
									final String puansure = sure.getText().toString();
									final String[] SELECT = { "AD" };
									String myStr = null;
									tarih = currentDateandTime;
									if((Integer.parseInt(puan))<0) {puan="0";}
									Veritabani veritabanim = new Veritabani(MainActivity.this);
									try {
										veritabanim.createDataBase();
									} catch (IOException ioe) {
										throw new Error("Unable to create database");
									}
									Veritabani db = new Veritabani(MainActivity.this);
									db.openDataBase();
									SQLiteDatabase dbm = veritabanim.getReadableDatabase();
									Cursor crs = dbm.query("NAME", SELECT, "", null, null, null, null);
									while (crs.moveToNext()) {
										myStr = crs.getString(crs.getColumnIndex("AD"));
									}
									crs.close();
									dbm.close();
									OyuncuAdi.isim=myStr;
									db.isimpuanbilgisinikaydet(OyuncuAdi.isim, puan, puansure);
									db.close();
									timer.cancel();
									timer2.cancel();
									Intent intent1 = new Intent(MainActivity.this, OyunBitti.class);
									startActivity(intent1);
									adView2.loadAd(adRequest2);
									interstitial.loadAd(adRequest2);
									interstitial.setAdListener(new AdListener() {
										@Override
										public void onAdLoaded() {
											displayInterstitial();
										}});
									finish();
								} else {
									soruno.setText(Integer.toString(sorurakami));
									for (int l = 1; l < kelimesayisi + 1; l++) {
										edittext[l].setText(null);
										edittext[l].setTextColor(getResources().getColor(R.color.siyah));
									}
									harfal.setEnabled(true);
									cevapla.setEnabled(true);
									i = i + 1;
									if (i == 2) {
										kelimesayisi = kelimesayisi + 1;
										if (kelimesayisi == 11) {
											kelimesayisi = 4;
										}
										edittext[kelimesayisi].setVisibility(View.VISIBLE);
										i = 0;
									}
									puansoru = kelimesayisi * 100;
									puan.setText(Integer.toString(puansoru));
									veritabanindangetir();
								}
							}
						}.start();
					}
				}.start();

				// Walks the boxes from 1 and leaves focus on the first empty one, or on box 10 if
				// boxes 1 to 9 all hold text. A revealed box refuses focus but holds text, so the
				// walk passes it.
				if (edittext[1].getText().toString().equals("")) {
					edittext[1].requestFocus();
				} else {
					edittext[2].requestFocus();
					if (edittext[2].getText().toString().equals("")) {

					} else {
						edittext[3].requestFocus();
						if (edittext[3].getText().toString().equals("")) {

						} else {
							edittext[4].requestFocus();
							if (edittext[4].getText().toString().equals("")) {

							} else {
								edittext[5].requestFocus();
								if (edittext[5].getText().toString().equals("")) {

								} else {
									edittext[6].requestFocus();
									if (edittext[6].getText().toString().equals("")) {

									} else {
										edittext[7].requestFocus();
										if (edittext[7].getText().toString().equals("")) {

										} else {
											edittext[8].requestFocus();
											if (edittext[8].getText().toString().equals("")) {

											} else {
												edittext[9].requestFocus();
												if (edittext[9].getText().toString().equals("")) {

												} else {
													edittext[10].requestFocus();
												}
											}
										}
									}
								}
							}
						}
					}
				}

				// The keyboard replaces the buttons and the banner. harfal is also disabled, so it
				// stays inactive after the keyboard is hidden again, until the round ends and
				// re-enables it.
				mCustomKeyboard.showCustomKeyboard(v);
				harfal.setEnabled(false);
			}
		});
		
		//edittextlerin listenerları
		edittext[1].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[1].getText().toString().length() == 1) {
					edittext[2].requestFocus();
				}
				if (edittext[1].getText().toString().equals("")) {

				} else {
					edittext[2].requestFocus();
					if (edittext[2].getText().toString().equals("")) {

					} else {
						edittext[3].requestFocus();
						if (edittext[3].getText().toString().equals("")) {

						} else {
							edittext[4].requestFocus();
							if (edittext[4].getText().toString().equals("")) {

							} else {
								edittext[5].requestFocus();
								if (edittext[5].getText().toString().equals("")) {

								} else {
									edittext[6].requestFocus();
									if (edittext[6].getText().toString().equals("")) {

									} else {
										edittext[7].requestFocus();
										if (edittext[7].getText().toString().equals("")) {

										} else {
											edittext[8].requestFocus();
											if (edittext[8].getText().toString().equals("")) {

											} else {
												edittext[9].requestFocus();
												if (edittext[9].getText().toString().equals("")) {

												} else {
													edittext[10].requestFocus();
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		
		// Same forward walk as box 1, starting at box 3.
		edittext[2].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[2].getText().toString().length() == 1) {
					edittext[3].requestFocus();
				}
				if (edittext[2].getText().toString().equals("")) {

				} else {
					edittext[3].requestFocus();
					if (edittext[3].getText().toString().equals("")) {

					} else {
						edittext[4].requestFocus();
						if (edittext[4].getText().toString().equals("")) {

						} else {
							edittext[5].requestFocus();
							if (edittext[5].getText().toString().equals("")) {

							} else {
								edittext[6].requestFocus();
								if (edittext[6].getText().toString().equals("")) {

								} else {
									edittext[7].requestFocus();
									if (edittext[7].getText().toString().equals("")) {

									} else {
										edittext[8].requestFocus();
										if (edittext[8].getText().toString().equals("")) {

										} else {
											edittext[9].requestFocus();
											if (edittext[9].getText().toString().equals("")) {

											} else {edittext[10].requestFocus();}}}}}}}}}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		// Same forward walk, starting at box 4.
		edittext[3].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[3].getText().toString().length() == 1) {
					edittext[4].requestFocus();
				}
				if (edittext[3].getText().toString().equals("")) {

				} else {
					edittext[4].requestFocus();
					if (edittext[4].getText().toString().equals("")) {

					} else {
						edittext[5].requestFocus();
						if (edittext[5].getText().toString().equals("")) {

						} else {
							edittext[6].requestFocus();
							if (edittext[6].getText().toString().equals("")) {

							} else {
								edittext[7].requestFocus();
								if (edittext[7].getText().toString().equals("")) {

								} else {
									edittext[8].requestFocus();
									if (edittext[8].getText().toString().equals("")) {

									} else {edittext[9].requestFocus();
										if (edittext[9].getText().toString().equals("")) {

										} else {edittext[10].requestFocus();}}}}}}}}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		
		// Same forward walk, starting at box 5.
		edittext[4].addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (edittext[4].getText().toString().length() == 1) {
					edittext[5].requestFocus();
				}
				if (edittext[4].getText().toString().equals("")) {

				} else {
					edittext[5].requestFocus();
					if (edittext[5].getText().toString().equals("")) {

					} else {
						edittext[6].requestFocus();
						if (edittext[6].getText().toString().equals("")) {

						} else {
							edittext[7].requestFocus();
							if (edittext[7].getText().toString().equals("")) {

							} else {
								edittext[8].requestFocus();
								if (edittext[8].getText().toString().equals("")) {

								} else {edittext[9].requestFocus();
									if (edittext[9].getText().toString().equals("")) {

									} else {edittext[10].requestFocus();}}}}}}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		
		// Same forward walk, starting at box 6.
		edittext[5].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[5].getText().toString().length() == 1) {
					edittext[6].requestFocus();
				}
				if (edittext[5].getText().toString().equals("")) {

				} else {
					edittext[6].requestFocus();
					if (edittext[6].getText().toString().equals("")) {

					} else {
						edittext[7].requestFocus();
						if (edittext[7].getText().toString().equals("")) {

						} else {
							edittext[8].requestFocus();
							if (edittext[8].getText().toString().equals("")) {

							} else {
								edittext[9].requestFocus();
								if (edittext[9].getText().toString().equals("")) {

								} else {
									edittext[10].requestFocus();}}}}}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		
		
		// Same forward walk, starting at box 7.
		edittext[6].addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (edittext[6].getText().toString().length() == 1) {
					edittext[7].requestFocus();
				}
				if (edittext[6].getText().toString().equals("")) {
				} else {
					edittext[7].requestFocus();
					if (edittext[7].getText().toString().equals("")) {
					} else {
						edittext[8].requestFocus();
						if (edittext[8].getText().toString().equals("")) {
						} else {
							edittext[9].requestFocus();
							if (edittext[9].getText().toString().equals("")) {
							} else {
								edittext[10].requestFocus();}}}}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		
		
		
		// Same forward walk, starting at box 8.
		edittext[7].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[7].getText().toString().length() == 1) {
					edittext[8].requestFocus();
				}
				if (edittext[7].getText().toString().equals("")) {
				} else {
					edittext[8].requestFocus();
					if (edittext[8].getText().toString().equals("")) {
					} else {
						edittext[9].requestFocus();
						if (edittext[9].getText().toString().equals("")) {
						} else {
							edittext[10].requestFocus();}}}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		
		
		
		// Same forward walk, starting at box 9.
		edittext[8].addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[8].getText().toString().length() == 1) {
					edittext[9].requestFocus();}
				if (edittext[8].getText().toString().equals("")) {
				} else {
					edittext[9].requestFocus();
					if (edittext[9].getText().toString().equals("")) {
					} else {
						edittext[10].requestFocus();}}}

			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		
		
		
		// Box 9 can only pass focus on to box 10.
		edittext[9].addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (edittext[9].getText().toString().length() == 1) {
					edittext[10].requestFocus();}
				if (edittext[9].getText().toString().equals("")) {
				} else {edittext[10].requestFocus();}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		
		
		
		// Box 10 is the last box, so its watcher has nowhere to move focus and does nothing.
		edittext[10].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	/**
	 * Countdown clock driven by a Handler message loop on the thread that creates it, with pause
	 * and resume added. pause records the time left, and the loop stops at its next message.
	 * resume moves the end time forward by the time spent paused and restarts the loop. onTick
	 * gets the time left about every countDownInterval, and onFinish runs when the end time is
	 * reached.
	 */
	public abstract class CountDownTimer {
		/**
		 * mCancelled stops a tick in progress from posting the next message; mPaused makes the
		 * handler drop its next message, so the loop stops.
		 */
		private boolean mCancelled = false;
		private boolean mPaused = false;

		private static final int MSG = 1;

		public CountDownTimer(long millisInFuture, long countDownInterval) {
			mMillisInFuture = millisInFuture;
			mCountdownInterval = countDownInterval;
		}

		/**
		 * Removes the pending message and sets the flag, so a tick already running does not post
		 * another.
		 */
		public final void cancel() {
			mHandler.removeMessages(MSG);
			mCancelled = true;
		}

		/**
		 * Sets the end time from SystemClock.elapsedRealtime and posts the first message at once,
		 * so the first onTick comes almost immediately with nearly the full duration. A duration
		 * of 0 or less calls onFinish directly. Clearing both flags lets a clock start again after
		 * cancel or pause.
		 */
		public final synchronized CountDownTimer start() {
			if (mMillisInFuture <= 0) {
				onFinish();
			} else {
				mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
				mHandler.sendMessage(mHandler.obtainMessage(MSG));
				mCancelled = false;
				mPaused = false;
			}
			return this;
		}

		/**
		 * Stores and returns the time left; queued messages stay, and the handler discards them
		 * while mPaused is set. Example: with the end at 100000 ms, a pause at 40000 stores 60000.
		 */
		public long pause() {
			mPauseTime = mStopTimeInFuture - SystemClock.elapsedRealtime();
			mPaused = true;
			return mPauseTime;
		}

		/**
		 * Continues from the stored remainder: resuming at 90000 in the example above sets the end
		 * to 150000, which leaves 60000 ms again. It depends on pause having stored mPauseTime,
		 * and it posts a new message because the loop stopped while paused.
		 */
		public long resume() {
			mStopTimeInFuture = mPauseTime + SystemClock.elapsedRealtime();
			mPaused = false;
			mHandler.sendMessage(mHandler.obtainMessage(MSG));
			return mPauseTime;
		}

		public abstract void onTick(long millisUntilFinished);

		public abstract void onFinish();

		private final long mMillisInFuture;
		private final long mCountdownInterval;
		private long mStopTimeInFuture;
		private long mPauseTime;

		// Kalan sürenin ayarlanması
		private Handler mHandler = new Handler() {

			// Each message either finishes the clock, waits out a last stretch shorter than one
			// interval without a tick, or ticks and schedules the next message. The lock keeps
			// this step from running at the same time as start, which is synchronized on the same
			// object.
			@Override
			public void handleMessage(Message msg) {

				synchronized (CountDownTimer.this) {
					if (mPaused)
						return;

					final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

					if (millisLeft <= 0) {
						onFinish();
					} else if (millisLeft < mCountdownInterval) {
						sendMessageDelayed(obtainMessage(MSG), millisLeft);
					} else {
						long lastTickStart = SystemClock.elapsedRealtime();
						onTick(millisLeft);

						// The next message is aimed one interval after this tick began, minus the
						// time onTick took. If onTick ran longer than an interval, whole intervals
						// are added until the delay is positive: a 1300 ms onTick with a 1000 ms
						// interval gives -300 + 1000 = 700.
						long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

						while (delay < 0)
							delay += mCountdownInterval;

						if (!mCancelled) {
							sendMessageDelayed(obtainMessage(MSG), delay);
						}
					}
				}
			}
		};
	};

	/**
	 * The back key opens a confirm dialog instead of leaving, and returning true consumes the key.
	 * Both clocks keep running while the dialog is open.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog dialog = new Dialog(MainActivity.this, R.style.FullHeightDialog);
			dialog.setContentView(R.layout.dialog);
			TextView textview2 = (TextView) dialog.findViewById(R.id.tvbaslik);
			textview2.setText("Oyundan Çıkmak İstediğinize Emin misiniz?");
			ImageView image = (ImageView) dialog.findViewById(R.id.image);
			image.setImageResource(R.drawable.logo);
			Button evet = (Button) dialog.findViewById(R.id.btdialogevet);
			// Evet leaves without saving a score; both clocks are cancelled so that neither can
			// fire after finish().
			evet.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					timer.cancel();
					timer2.cancel();
					finish();
				}
			});
			Button hayir = (Button) dialog.findViewById(R.id.btdialoghayir);
			hayir.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			handled = true;
		}else{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	
	/**
	 * In-app letter keyboard attached to the KeyboardView in the layout. It edits whichever
	 * EditText has focus; on Enter it judges the answer against array and drives the feedback,
	 * scoring and next round.
	 */
	class CustomKeyboard {
		String Kelime, Tahmin;
		private KeyboardView mKeyboardView;
		private Activity mHostActivity;

		/**
		 * The constants below are compared with primaryCode from the keyboard layout; 8 and 13 are
		 * the ASCII backspace and carriage return. Any other code is inserted as the character
		 * with that value, e.g. 97 inserts "a" at the cursor.
		 */
		private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener= new KeyboardView.OnKeyboardActionListener() {
			
			public final static int CodeCancel   = Keyboard.KEYCODE_CANCEL;
			public final static int CodeDelete   = 8;
			public final static int CodeClear    = 55006;
			public final static int CodePrev     = 55000;
			public final static int CodeAllLeft  = 55001;
			public final static int CodeLeft     = 55002;
			public final static int CodeRight    = 55003;
			public final static int CodeAllRight = 55004;
			public final static int CodeNext     = 55005;
			public final static int Enter     = 13;
			

			@Override public void onKey(int primaryCode, int[] keyCodes)
			{
				
				// Keys are ignored unless focus is on a view whose class is exactly EditText; a
				// subclass would not pass this check.
				View focusCurrent = mHostActivity.getWindow().getCurrentFocus();
				if( focusCurrent==null || focusCurrent.getClass()!=EditText.class ) return;
				EditText edittext = (EditText) focusCurrent;
				Editable editable = edittext.getText();
				int start = edittext.getSelectionStart();
				if (primaryCode==CodeCancel) {
					hideCustomKeyboard();
				} else if (primaryCode==CodeDelete ) {
					// Delete removes the character before the cursor, moves focus to the box on
					// the left and clears that box too. Example: focus on empty box 4 after typing
					// into box 3 gives cursor 0, so nothing is deleted in box 4; focus moves to
					// box 3, and box 3 is emptied.
					if( editable!=null && start>0 ) editable.delete(start - 1, start);
					View focusNew= edittext.focusSearch(View.FOCUS_LEFT);
					if( focusNew!=null ) focusNew.requestFocus();
					// Compares the newly focused view with each box and empties the one that
					// matches.
					if(MainActivity.edittext[1] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[1].setText(null);}
					if(MainActivity.edittext[2] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[2].setText(null);}
					if(MainActivity.edittext[3] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[3].setText(null);}
					if(MainActivity.edittext[4] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[4].setText(null);}
					if(MainActivity.edittext[5] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[5].setText(null);}
					if(MainActivity.edittext[6] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[6].setText(null);}
					if(MainActivity.edittext[7] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[7].setText(null);}
					if(MainActivity.edittext[8] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[8].setText(null);}
					if(MainActivity.edittext[9] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[9].setText(null);}
					if(MainActivity.edittext[10] == MainActivity.this.getCurrentFocus()){
						MainActivity.edittext[10].setText(null);}}
				
				else if(primaryCode==Enter){
					// Enter stops the answer clock, resumes the session clock, resets the reveal
					// record and lets every box take focus again, then compares the word with the
					// typed guess.
					timer2.cancel();
					timer.resume();
					mCustomKeyboard.hideCustomKeyboard();
					vib.vibrate(viblong);
					for(int i=0; i<kelimesayisi; i++){harfdizi[i]=0;}
					harfsayisi=0;
					for(int y=1; y<kelimesayisi+1; y++){MainActivity.edittext[y].setFocusableInTouchMode(true);}

					// The answer joins array[1..kelimesayisi], and the guess joins the text of
					// boxes 1..kelimesayisi. For a 4-letter word with letters a, r, m, a, the
					// guess must read "arma" across boxes 1 to 4.
					if(kelimesayisi==4){Kelime=array[1]+array[2]+array[3]+array[4];}
					if(kelimesayisi==5){Kelime=array[1]+array[2]+array[3]+array[4]+array[5];}
					if(kelimesayisi==6){Kelime=array[1]+array[2]+array[3]+array[4]+array[5]+array[6];}
					if(kelimesayisi==7){Kelime=array[1]+array[2]+array[3]+array[4]+array[5]+array[6]+array[7];}
					if(kelimesayisi==8){Kelime=array[1]+array[2]+array[3]+array[4]+array[5]+array[6]+array[7]+array[8];}
					if(kelimesayisi==9){Kelime=array[1]+array[2]+array[3]+array[4]+array[5]+array[6]+array[7]+array[8]+array[9];}
					if(kelimesayisi==10){Kelime=array[1]+array[2]+array[3]+array[4]+array[5]+array[6]+array[7]+array[8]+array[9]+array[10];}
					if(kelimesayisi==4){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString();}
					if(kelimesayisi==5){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString()+MainActivity.edittext[5].getText().toString();}
					if(kelimesayisi==6){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString()+MainActivity.edittext[5].getText().toString()+MainActivity.edittext[6].getText().toString();}
					if(kelimesayisi==7){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString()+MainActivity.edittext[5].getText().toString()+MainActivity.edittext[6].getText().toString()+MainActivity.edittext[7].getText().toString();}
					if(kelimesayisi==8){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString()+MainActivity.edittext[5].getText().toString()+MainActivity.edittext[6].getText().toString()+MainActivity.edittext[7].getText().toString()+MainActivity.edittext[8].getText().toString();}
					if(kelimesayisi==9){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString()+MainActivity.edittext[5].getText().toString()+MainActivity.edittext[6].getText().toString()+MainActivity.edittext[7].getText().toString()+MainActivity.edittext[8].getText().toString()+MainActivity.edittext[9].getText().toString();}
					if(kelimesayisi==10){
						Tahmin=MainActivity.edittext[1].getText().toString()+MainActivity.edittext[2].getText().toString()+MainActivity.edittext[3].getText().toString()+MainActivity.edittext[4].getText().toString()+MainActivity.edittext[5].getText().toString()
								+MainActivity.edittext[6].getText().toString()+MainActivity.edittext[7].getText().toString()+MainActivity.edittext[8].getText().toString()+MainActivity.edittext[9].getText().toString()+MainActivity.edittext[10].getText().toString();}

					// Bilme durumunda ekrana mesaj yazan kodlar
					if(Kelime.equals(Tahmin)){
						// Correct answer: the buttons go off and the session clock pauses for the
						// three-second success feedback, then the round value is added and the
						// next round starts. In round 14 the clock is resumed at once, so it keeps
						// running through the last feedback.
						cevapla.setEnabled(false);
						harfal.setEnabled(false);

						// Kalan sürenin durdurulması
						timer.pause();

						if (sorurakami == 14) {timer.resume();}
						if (dogru != null) {dogru.start();}
						timerdortsaniye = new CountDownTimer(3000, 1000) {
							@Override
							public void onTick(long millisUntilFinished) {
								wallpaper.setBackgroundResource(R.drawable.arkaplandogru);
							}

							@Override
							public void onFinish() {
								cevapla.setEnabled(true);
								harfal.setEnabled(true);
								timer.resume();
								wallpaper.setBackgroundResource(R.drawable.arkaplan2);
								// A correct answer adds what is left of the round value, e.g. 800
								// - 2 x 100 = 600 for an 8-letter word after two reveals.
								finalpuani = finalpuani + puansoru;
								puanfinal.setText(Integer.toString(finalpuani));
								sorurakami++;
								// Same game-end save as the reveal and timeout paths.
								if (sorurakami == 15) {
									String puan = puanfinal.getText().toString();
									final String puansure = sure.getText().toString();
									final String[] SELECT = { "AD" };
									String myStr = null;
									tarih = currentDateandTime;
									if((Integer.parseInt(puan))<0) {puan="0";}
									Veritabani veritabanim = new Veritabani(MainActivity.this);
									try {veritabanim.createDataBase();} catch (IOException ioe) {throw new Error("Unable to create database");}
									Veritabani db = new Veritabani(MainActivity.this);
									db.openDataBase();
									SQLiteDatabase dbm = veritabanim.getReadableDatabase();
									Cursor crs = dbm.query("NAME", SELECT, "", null, null, null, null);
									while(crs.moveToNext()){myStr = crs.getString(crs.getColumnIndex("AD"));}
									crs.close();
									dbm.close();
									OyuncuAdi.isim=myStr;
									db.isimpuanbilgisinikaydet(OyuncuAdi.isim, puan, puansure);
									db.close();
									timer.cancel();
									timer2.cancel();
									final Intent intent1 = new Intent(MainActivity.this, OyunBitti.class);
									startActivity(intent1);
									adView2.loadAd(adRequest2);
									interstitial.loadAd(adRequest2);
									interstitial.setAdListener(new AdListener() {
										@Override
										public void onAdLoaded() {
											displayInterstitial();
										}});
									finish();
								}
								else{
									// Same next-round step as the reveal and timeout paths, but
									// Cevapla was already re-enabled at the start of onFinish.
									soruno.setText(Integer.toString(sorurakami));
									for(int l=1; l<kelimesayisi+1; l++){
										MainActivity.edittext[l].setText(null);
										MainActivity.edittext[l].setTextColor(getResources().getColor(R.color.siyah));
									}
									harfal.setEnabled(true);
									i=i+1;
									if(i==2){
										kelimesayisi=kelimesayisi+1;
										if(kelimesayisi==11){kelimesayisi=4;}
										MainActivity.edittext[kelimesayisi].setVisibility(View.VISIBLE);
										i=0;
									}
									puansoru=kelimesayisi*100;
									puan.setText(Integer.toString(puansoru));
									veritabanindangetir();
								}
							}
						}.start();


					}

					//Bilmede yanlış cevap girdiğimizde ekrana gelecek olan yazılar
					else{ timer.pause();
						// Wrong answer: the same pause and three-second feedback as a correct one,
						// but with the wrong sound and background, and with the correct letters
						// written into the boxes. The round value is subtracted at the end.
						if(yanlis != null){yanlis.start();}
						if (sorurakami == 14) {timer.resume();}

						timerdortsaniye = new CountDownTimer(3000, 1000) {
							@Override
							public void onTick(long millisUntilFinished) {
								cevapla.setEnabled(false);
								harfal.setEnabled(false);
								wallpaper.setBackgroundResource(R.drawable.arkaplanyanlis);
								for (int l = 1; l < kelimesayisi+ 1; l++) {
									MainActivity.edittext[l].setText(array[l]);
								}
							}
							@Override
							public void onFinish() {
								cevapla.setEnabled(true);
								harfal.setEnabled(true);
								timer.resume();
								wallpaper.setBackgroundResource(R.drawable.arkaplan2);
								finalpuani = finalpuani - puansoru;
								puanfinal.setText(Integer.toString(finalpuani));
								//Diğer soruya geçecek
								sorurakami++;
								if (sorurakami == 15) {
									String puan = puanfinal.getText().toString();
									final String puansure = sure.getText().toString();
									final String[] SELECT = { "AD" };
									String myStr = null;
									tarih = currentDateandTime;
									if((Integer.parseInt(puan))<0) {puan="0";}
									Veritabani veritabanim = new Veritabani(MainActivity.this);
									try {veritabanim.createDataBase();} catch (IOException ioe) {throw new Error("Unable to create database");}
									Veritabani db = new Veritabani(MainActivity.this);
									db.openDataBase();
									SQLiteDatabase dbm = veritabanim.getReadableDatabase();
									Cursor crs = dbm.query("NAME", SELECT, "", null, null, null, null);
									while(crs.moveToNext()){
										myStr = crs.getString(crs.getColumnIndex("AD"));}
									crs.close();
									dbm.close();
									OyuncuAdi.isim=myStr;
									db.isimpuanbilgisinikaydet(OyuncuAdi.isim, puan, puansure);
									db.close();
									timer.cancel();
									timer2.cancel();
									final Intent intent1 = new Intent(MainActivity.this, OyunBitti.class);
									startActivity(intent1);
									adView2.loadAd(adRequest2);
									interstitial.loadAd(adRequest2);
									interstitial.setAdListener(new AdListener() {
										@Override
										public void onAdLoaded() {
											displayInterstitial();
										}});
									finish();
								}
								else{
									// Same next-round step as after a correct answer.
									soruno.setText(Integer.toString(sorurakami));
									for(int l=1; l<kelimesayisi+1; l++){
										MainActivity.edittext[l].setText(null);
										MainActivity.edittext[l].setTextColor(getResources().getColor(R.color.siyah));
									}
									harfal.setEnabled(true);
									i=i+1;
									if(i==2){
										kelimesayisi=kelimesayisi+1;
										if(kelimesayisi==11){kelimesayisi=4;}
										MainActivity.edittext[kelimesayisi].setVisibility(View.VISIBLE);
										i=0;
									}
									puansoru=kelimesayisi*100;
									puan.setText(Integer.toString(puansoru));
									veritabanindangetir();
								}
							}
						}.start();
					}
				}

				else if(primaryCode==CodeClear ) {
					// Clear empties only the focused box. Left and Right move the cursor one place
					// inside the box, AllLeft and AllRight move it to the box's ends, and Prev and
					// Next move focus to the neighbouring box found by focusSearch.
					if( editable!=null ) editable.clear();
				} else if(primaryCode==CodeLeft ) {
					if( start>0 ) edittext.setSelection(start-1);
				} else if(primaryCode==CodeRight ) {
					if (start<edittext.length()) edittext.setSelection(start+1);
				} else if(primaryCode==CodeAllLeft ) {
					edittext.setSelection(0);
				} else if(primaryCode==CodeAllRight ) {
					edittext.setSelection(edittext.length());
				} else if(primaryCode==CodePrev ) {
					View focusNew= edittext.focusSearch(View.FOCUS_LEFT);
					if( focusNew!=null ) focusNew.requestFocus();
					
				} else if(primaryCode==CodeNext ) {
					View focusNew= edittext.focusSearch(View.FOCUS_RIGHT);
					if( focusNew!=null ) focusNew.requestFocus();
				}  else { // insert character
					// Inserts at the cursor; the box watcher then moves focus on, so each key
					// press normally fills one box.
					editable.insert(start, Character.toString((char) primaryCode));
				}
			}

			@Override public void onPress(int arg0) {
			}

			@Override public void onRelease(int primaryCode) {
			}

			@Override public void onText(CharSequence text) {
			}

			@Override public void swipeDown() {
			}

			@Override public void swipeLeft() {
			}

			@Override public void swipeRight() {
			}

			@Override public void swipeUp() {
			}
		};

		/**
		 * Binds the layout to the view and the listener, and sets the window to keep the system
		 * keyboard hidden.
		 */
		public CustomKeyboard(Activity host, int viewid, int layoutid) {
			mHostActivity= host;
			mKeyboardView= (KeyboardView)mHostActivity.findViewById(viewid);
			mKeyboardView.setKeyboard(new Keyboard(mHostActivity, layoutid));
			mKeyboardView.setPreviewEnabled(false); // Do not show the preview balloons
			mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
			mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}

		public boolean isCustomKeyboardVisible() {
			return mKeyboardView.getVisibility() == View.VISIBLE;
		}

		/**
		 * Swaps the button row and the banner for the keyboard. The view argument is used only for
		 * its window token to hide any system keyboard.
		 */
		public void showCustomKeyboard( View v ) {
			harfal.setVisibility(View.GONE); 
			cevapla.setVisibility(View.GONE); 
			adView.setVisibility(View.GONE);
			mKeyboardView.setVisibility(View.VISIBLE);
			mKeyboardView.setEnabled(true);
			if( v!=null ) ((InputMethodManager)mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
		}

		/**
		 * Reverses showCustomKeyboard. It leaves the buttons' enabled state alone, because the
		 * round logic sets that separately.
		 */
		public void hideCustomKeyboard() {
			harfal.setVisibility(View.VISIBLE);
			cevapla.setVisibility(View.VISIBLE);
			adView.setVisibility(View.VISIBLE);
			mKeyboardView.setVisibility(View.GONE);
			mKeyboardView.setEnabled(false);
		}

		/**
		 * Called once per box from onCreate; the touch handler below keeps the system keyboard
		 * from appearing.
		 */
		public void registerEditText(int resid) {
			EditText edittext= (EditText)mHostActivity.findViewById(resid);
			edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override public void onFocusChange(View v, boolean hasFocus)
				{
				}
			});

			edittext.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v)
				{
				}
			});

			edittext.setOnTouchListener(new View.OnTouchListener() {
				@Override public boolean onTouch(View v, MotionEvent event)
				{
					EditText edittext = (EditText) v;
					int inType = edittext.getInputType();  // Save the input type
					edittext.setInputType(InputType.TYPE_NULL); // Disable standard keyboard
					edittext.onTouchEvent(event);  // Call native handler
					edittext.setInputType(inType); // Restore input type
					return true; // Consume touch event
				}
			});
			// Adds the no-suggestions flag to the box's current input type.
			edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		}
	}

	// Sorular veritabanından çekiliyor
	public void veritabanindangetir(){
		// Picks the next question: a number from 1 to 88 that differs from the two last picks. It
		// reads column SoruN from table sorularK, where N is that number and K the word length,
		// e.g. column Soru17 of sorular5. Row 0 is the clue and rows 1..K are the letters, so the
		// table has to return K+1 rows.
		Random rnd = new Random();
		durum = true;
		while (durum) {
			dbmrandom = rnd.nextInt(88) + 1;
			// The slots start at 0 and draws start at 1, so nothing is rejected until numbers are
			// stored. A match breaks out and draws again; reaching the last slot without a match
			// ends the loop.
			for (int j = 0; j < sorudizi.length; j++) {
				if (sorudizi[j] == dbmrandom) {
					break;
				} else {
					if (j == sorudizi.length - 1) {
						durum = false;
					}}}}

		// sorusayisi alternates 0, 1, 0 and so on, so each pick overwrites the older of the two
		// stored numbers.
		sorudizi[sorusayisi] = dbmrandom;
		sorusayisi++;

		if (sorusayisi == 2) {
			sorusayisi = 0;
		}

		String[] SELECT = {"Soru" + dbmrandom};
		Veritabani veritabanim = new Veritabani(this);
		try {
			veritabanim.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		SQLiteDatabase dbm = veritabanim.getReadableDatabase();
		Cursor crs = dbm.query("sorular" + kelimesayisi, SELECT, "", null, null, null, null);
		// array is sized to the row count and filled in cursor order, which gives the
		// clue-then-letters layout the rest of the code indexes into.
		array = new String[crs.getCount()];

		int l = 0;
		while (crs.moveToNext()) {
			String myStr = crs.getString(crs.getColumnIndex("SORU"+dbmrandom));
			array[l] = myStr;
			l++;
			if(l==crs.getCount()){break;}
		}
		soru.setText(array[0]);
		// Hides each box from index getCount() to 10: with K = 5 the cursor has 6 rows, so boxes 6
		// to 10 are hidden and 1 to 5 keep their visibility. array[0] above already needed a row,
		// so index 0 is never reached.
		for (int t = crs.getCount(); t < 11; t++) {
			edittext[t].setVisibility(View.GONE);
		}
		crs.close();
		veritabanim.close();

	}

	// Sesler oyun ekranıyla birlikte bırakılıyor
	@Override
	protected void onDestroy() {
		// Releases all four players when the screen is destroyed, including players that were
		// stopped for muting.
		super.onDestroy();
		for (MediaPlayer ses : new MediaPlayer[] { dogru, yanlis, harfiste, suredoldu }) {
			if (ses != null) { ses.release(); }
		}
	}

	// Sona reklamı gösterme fonksiyonu
	private void displayInterstitial() {
		// Shows the full-screen ad only if its load has completed; the onAdLoaded listeners on the
		// game-end paths call it.
		if (interstitial.isLoaded()) {interstitial.show();}
	}
}
