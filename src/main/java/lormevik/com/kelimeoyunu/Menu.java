/*
 * Main menu screen that sends the player to the other screens, to store listings and to the online
 * leaderboard. onCreate wires every button and builds a GoogleApiClient for the Plus and Games
 * APIs. It then reads the stored best score and an intro flag from two databases, and shows a
 * promo dialog while that flag is 0. The client connects in onStart and disconnects in onStop. The
 * sign-in callbacks share mSignInClicked and mResolvingConnectionFailure, which decide whether a
 * failure starts the sign-in resolution and whether the online button may submit a score.
 */
package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

import java.io.IOException;

public class Menu extends Activity implements 
GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener,
View.OnClickListener {
	
 MediaPlayer audio;
 Vibrator vib;
 /**
  * Static, so the toggle views are reachable without a Menu instance; onCreate sets both to
  * checked each time the activity is created, with no saved state restored.
  */
 public static ToggleButton ses,titresim;
 Button yenioyun,puantablosu,nasiloynanir,Oyuncuadidegistir,online,kelimeduellosu,hadibakalim;
 Dialog dialogkelimeduellosu;
 Button dengekulesi;
 String myStr;
 /**
  * Last value read from the PUAN table; stays 0 if that table has no rows.
  */
 int rekorskor=0;
 /**
  * Intro flag read from the intro database; 0 means the promo dialog has not been shown yet.
  */
 int tanitim=0;
 
 private GoogleApiClient mGoogleApiClient;
 
 @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.menu);
	
	ses=(ToggleButton)findViewById(R.id.tbSes);
	titresim=(ToggleButton)findViewById(R.id.tbTitresim);
	Oyuncuadidegistir=(Button)findViewById(R.id.btman);
	ses.setChecked(true);
	titresim.setChecked(true);
	
	yenioyun=(Button)findViewById(R.id.btyenioyun);
	puantablosu=(Button)findViewById(R.id.btpuantablosu);
	nasiloynanir=(Button)findViewById(R.id.bthakkinda);
	online=(Button)findViewById(R.id.btpuantablosugp);
	kelimeduellosu=(Button)findViewById(R.id.butonkelimeduellosu);
	hadibakalim=(Button)findViewById(R.id.butonhadibakalim);
	dengekulesi=(Button)findViewById(R.id.butondengekulesi);
	
	audio=MediaPlayer.create(Menu.this, R.raw.audio);
	vib=(Vibrator) getSystemService(this.VIBRATOR_SERVICE);

    // Building the client does not connect it; connect() runs in onStart, on a sign-in click,
    // after a suspension and after a successful sign-in result.
    mGoogleApiClient = new GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
            .addApi(Games.API).addScope(Games.SCOPE_GAMES)
            .build();

    
    findViewById(R.id.button_sign_in).setOnClickListener(this);
    findViewById(R.id.button_sign_out).setOnClickListener(this);
    
	ses.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Every click plays the clip, whether the toggle turns on or off.
			audio.start();
			
		}
	});
	
	titresim.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Each click vibrates for 100 ms, regardless of the toggle's new state.
			vib.vibrate(100);
		}
	});
	
	yenioyun.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent yenioyun=new Intent(Menu.this,MainActivity.class);
			startActivity(yenioyun);
		}
	});
	
	puantablosu.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent puantablosu=new Intent(Menu.this,PuanTablosu.class);
			startActivity(puantablosu);
		}
	});
	
	Oyuncuadidegistir.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent degistir=new Intent(Menu.this,OyuncuAdi.class);
			startActivity(degistir);
		}
	});
	
	kelimeduellosu.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// ACTION_VIEW hands the store URI to whatever app on the device handles it.
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=anagramturkce.eu.anagramturkce");
			Intent indir = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(indir);
		}
	});
	
	hadibakalim.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=hadibakalim.eu.hadibakalim");
			Intent indir = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(indir);
		}
	});
	
	dengekulesi.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.eukule.eukule");
			Intent indir = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(indir);
		}
	});
	
	online.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// The two conditions are exact opposites, so each click either shows this toast or
			// submits the score, never both.
			if(mSignInClicked==false || !mGoogleApiClient.isConnected()){
				Toast.makeText(getApplicationContext(),"Online Skorları Görebilmeniz İçin Lütfen 'OTURUM AÇ' Butonuna Tıklayın.",Toast.LENGTH_LONG).show();	
			}
			
			if(mSignInClicked && mGoogleApiClient.isConnected()){
				
			 String[] SELECT3 = { "puan" };
			 
			  VeritabaniPuan veritabanimPuan = new VeritabaniPuan(
					Menu.this);

				SQLiteDatabase dbm3 = veritabanimPuan.getReadableDatabase();

				// An empty selection means no WHERE filter; the loop keeps the last row's value,
				// so with several rows the last one wins.
				Cursor crs = dbm3.query("PUAN", SELECT3, "", null, null, null, null);

				while (crs.moveToNext()) {

					myStr = crs.getString(crs.getColumnIndex("PUAN"));
					
					// parseInt throws NumberFormatException if the stored text is not an integer.
					rekorskor=Integer.parseInt(myStr);

				}
				crs.close();
				
				dbm3.close();
				
		        
		        // The score is submitted before the leaderboard opens, so the list can include it;
		        // request code 300 has no branch in onActivityResult, which only handles
		        // RC_SIGN_IN.
		        Games.Leaderboards.submitScore(mGoogleApiClient,LEADERBOARD_ID,rekorskor);
		        
		        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
		                LEADERBOARD_ID), 300);
			}
		}
	});
	
	nasiloynanir.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent nasiloynanir=new Intent(Menu.this,NasilOynanir.class);
			startActivity(nasiloynanir);
		}
	});
	
	// Both databases are created and read before tanitim is tested, so the test below sees the
	// persisted flag.
	puanveritabaniolustur();
	tanitimveritabaniolustur();
		
// On the first launch tanitim is 0, so the dialog shows and 1 is saved; on later launches the read
// returns 1 and the dialog is skipped.
if(tanitim==0) {
	
			dialogkelimeduellosu();
			tanitim=1;
			
			VeritabaniTanitim db = new VeritabaniTanitim(this);
			
			db.openDataBase();
			db.puankaydet(tanitim);
			db.close();
	}
	
}

 /**
  * Makes sure the score database exists, then loads its value into rekorskor; an IOException from
  * createDataBase becomes an Error that ends the app.
  */
 private void puanveritabaniolustur() {
	
	 String[] SELECT3 = { "puan" };
	 
	  VeritabaniPuan veritabanimPuan = new VeritabaniPuan(
			Menu.this);

	  try {
		  veritabanimPuan.createDataBase();
		} catch (IOException e) {

			throw new Error("Unable to create database");

		}

		SQLiteDatabase dbm3 = veritabanimPuan.getReadableDatabase();

		Cursor crs = dbm3.query("PUAN", SELECT3, "", null, null, null, null);

		while (crs.moveToNext()) {

			myStr = crs.getString(crs.getColumnIndex("PUAN"));
			
			rekorskor=Integer.parseInt(myStr);

		}
		crs.close();
		
		dbm3.close();
		
		
	}
	
 /**
  * Same pattern as puanveritabaniolustur, but against the intro database, and the value read goes
  * into tanitim.
  */
 private void tanitimveritabaniolustur() {
		
		 String[] SELECT3 = { "puan" };
		 
		  VeritabaniTanitim veritabani = new VeritabaniTanitim(Menu.this);

		  try {
			  veritabani.createDataBase();
			} catch (IOException e) {

				throw new Error("Unable to create database");

			}

			SQLiteDatabase dbm3 = veritabani.getReadableDatabase();

			Cursor crs = dbm3.query("PUAN", SELECT3, "", null, null, null, null);

			while (crs.moveToNext()) {

				myStr = crs.getString(crs.getColumnIndex("PUAN"));
				
				tanitim=Integer.parseInt(myStr);

			}
			crs.close();
			
			dbm3.close();
		}
	
		/**
		 * Request code that lets onActivityResult recognise the result of the sign-in resolution.
		 */
		private static final int RC_SIGN_IN = 9001;

		// Are we currently resolving a connection failure?
		private boolean mResolvingConnectionFailure = false;

		// Has the user clicked the sign-in button?
		public boolean mSignInClicked = false;

		// Set to true to automatically start the sign in flow when the Activity starts.
		// Set to false to require the user to click the button in order to sign in.
		private boolean mAutoStartSignInFlow = false;
		
		// Leaderboard ID
		private final static String LEADERBOARD_ID = "CgkIsNWThd0YEAIQBg";
		
		// Logging
		private static final String TAG = "Kelime Oyunu";
		
		/**
		 * Connecting here and disconnecting in onStop limits the connection to the time the
		 * activity is visible.
		 */
		@Override
		protected void onStart() {
			Log.d(TAG, "onStart()");
			super.onStart();
			mGoogleApiClient.connect();
		}

		@Override
		protected void onStop() {
			Log.d(TAG, "onStop()");
			super.onStop();
			if (mGoogleApiClient.isConnected()) {
				mGoogleApiClient.disconnect();
			}
		}
		
		private void showSignInBar() {
			Log.d(TAG, "Showing sign in bar");
			findViewById(R.id.button_sign_in).setVisibility(View.VISIBLE);
			findViewById(R.id.button_sign_out).setVisibility(View.GONE);
		}

		/**
		 * Also sets mSignInClicked, so an automatic connection from onStart enables the online
		 * button without a click.
		 */
		private void showSignOutBar() {
			Log.d(TAG, "Showing sign out bar");
			findViewById(R.id.button_sign_in).setVisibility(View.GONE);
			findViewById(R.id.button_sign_out).setVisibility(View.VISIBLE);
			mSignInClicked = true;
		}

		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View view) {
			// A sign-in click sets the flag before connecting, so that if connect fails,
			// onConnectionFailed sees the flag and starts the resolution flow.
			switch (view.getId()) {
				case R.id.button_sign_in:
					// Check to see the developer who's building this app has set up the common setup incorrectly.
					if (!BaseGameUtils.verifySampleSetup(this, R.string.app_id, R.string.achievement_trivial_victory)) {
						Log.w(TAG, "*** Warning: setup problems detected. Sign in may not work!");
					}

					// Sign in button clicked
					Log.d(TAG, "Sign-in button clicked");
					mSignInClicked = true;
					mGoogleApiClient.connect();
					break;
				case R.id.button_sign_out:
					// Sign out button clicked
					Log.d(TAG, "Sign-out button clicked");
					// The flag is cleared and Games.signOut is called while the client is still
					// connected, then the client disconnects.
					mSignInClicked = false;
					Games.signOut(mGoogleApiClient);
					mGoogleApiClient.disconnect();
					
					showSignInBar();
					break;
			}
		}

		/* (non-Javadoc)
		 * @see com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks#onConnected(android.os.Bundle)
		 */
		@Override
		public void onConnected(Bundle connectionHint) {
			Log.d(TAG, "onConnected() called. Sign in successful!");

			showSignOutBar();
			}
		
		@Override
		public void onConnectionSuspended(int i) {
			// A suspended connection is reconnected right away; the UI is left unchanged until a
			// callback fires.
			Log.d(TAG, "onConnectionSuspended() called. Trying to reconnect.");
			mGoogleApiClient.connect();
		}

		@Override
		public void onConnectionFailed(ConnectionResult connectionResult) {
			Log.d(TAG, "onConnectionFailed() called, result: " + connectionResult);

			// Stops a second failure, arriving while a resolution screen is already up, from
			// launching another one.
			if (mResolvingConnectionFailure) {
				// Already resolving
				Log.d(TAG, "onConnectionFailed() ignoring connection failure; already resolving.");
				return;
			}

			// If the sign in button was clicked or if auto sign-in is enabled,
			// launch the sign-in flow
			if (mSignInClicked || mAutoStartSignInFlow) {
				// Both flags are cleared before resolving, so a later failure without a new click
				// only shows the sign-in bar.
				mAutoStartSignInFlow = false;
				mSignInClicked = false;
				// The helper's return value becomes the resolving flag; onActivityResult clears
				// that flag again.
				mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, connectionResult,
						RC_SIGN_IN, getString(R.string.signin_other_error));
			}

			// Display the sign-in button
			showSignInBar();
		}
		
		@Override
		protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		    if (requestCode == RC_SIGN_IN) {
		        Log.d(TAG, "onActivityResult with requestCode == RC_SIGN_IN, responseCode="
		                + responseCode + ", intent=" + intent);

		        // Clears both flags whatever the outcome; RESULT_OK reconnects, which leads to
		        // onConnected and the sign-out bar, and any other code shows an error.
		        mSignInClicked = false;
		        mResolvingConnectionFailure = false;
		        if (responseCode == RESULT_OK) {
		            mGoogleApiClient.connect();
		        } else {
		            BaseGameUtils.showActivityResultError(this,requestCode,responseCode, R.string.signin_other_error);
		        }
		    }
		}
	
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			super.onKeyDown(keyCode, event);
			
			return super.onKeyDown(keyCode, event);
		}
	 
	 /**
	  * Builds and shows the promo dialog; its only button opens the same store listing as the
	  * dengekulesi button.
	  */
	 private void dialogkelimeduellosu() {
         
          dialogkelimeduellosu = new Dialog(this);
          // requestFeature has to run before setContentView, or Android throws.
          dialogkelimeduellosu.getWindow().requestFeature(
                          Window.FEATURE_NO_TITLE);
          dialogkelimeduellosu.setContentView(getLayoutInflater().inflate(
                          R.layout.dialogkelimeduellosu, null));
          Button kelimeduellosu = (Button) dialogkelimeduellosu
                          .findViewById(R.id.kelimeduellosu);

          kelimeduellosu.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                          Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.eukule.eukule");
          				Intent indir = new Intent(Intent.ACTION_VIEW, uri);
          				startActivity(indir);
                  }
          });

          dialogkelimeduellosu.show();
  }
}
