/*
 * Score table screen that fills four text views with the row id, name, score and time returned by
 * Veritabani's getter methods. The getters run between openDataBase and close.
 */
package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;

public class PuanTablosu extends Activity {

	TextView ad, puan, puansure,rowid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puantablosu);
		
		rowid=(TextView)findViewById(R.id.tvrowid);
		ad = (TextView) findViewById(R.id.tvad);
		puan = (TextView) findViewById(R.id.tvskor);
		puansure = (TextView) findViewById(R.id.tvpuansure);
		
		Veritabani dbm = new Veritabani(PuanTablosu.this);

		// An IOException from createDataBase becomes an Error, so the app crashes instead of
		// showing an empty table.
		try {

			dbm.createDataBase();

		} catch (IOException e) {

			throw new Error("Unable to create database");

		}

		dbm.openDataBase();
		
		String rowidgetir = dbm.rowidgetir();

		rowid.setText(rowidgetir);
		
		String adgetir=dbm.adgetir();
		
		ad.setText(adgetir);
		
		String puangetir=dbm.puangetir();
		
		puan.setText(puangetir);
		
		String puansuregetir=dbm.puansuregetir();
		
		puansure.setText(puansuregetir);

		
		dbm.close();

	}
}
