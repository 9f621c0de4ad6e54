/*
 * Screen for changing the player's name. onCreate reads the current name from the NAME table and
 * shows it as the input hint. On OK, an empty field keeps the old name in the static isim without
 * writing anything; otherwise the new name is saved through Veritabani. Either way, the screen
 * then closes.
 */
package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;

public class OyuncuAdi extends Activity{
	
	/**
	 * Static, so the last chosen name outlives this activity instance.
	 */
	static String isim;
	EditText oyuncuismi;
	Button tamam;
	String myStr =  null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oyuncuadi);
		
		oyuncuismi=(EditText) findViewById(R.id.etoyuncuismi);
		tamam=(Button) findViewById(R.id.bttamam);
		
		
		   
		   String[] SELECT = { "AD" };
		   Veritabani veritabanim = new Veritabani(this);

			try {

				veritabanim.createDataBase();

			} catch (IOException e) {

				throw new Error("Unable to create database");

			}

			SQLiteDatabase dbm = veritabanim.getReadableDatabase();

			// The last row's AD value wins; if the table is empty, myStr and the hint stay null.
			Cursor crs = dbm.query("NAME", SELECT, "", null, null, null, null);

			while (crs.moveToNext()) {

				myStr = crs.getString(crs.getColumnIndex("AD"));

			}
			
			
			
			oyuncuismi.setHint(myStr);
			
			crs.close();
			dbm.close();
		
		
		
		
		tamam.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				isim=oyuncuismi.getText().toString();
				
				// An empty field falls back to the stored name and skips the database write.
				if(isim.equals("")){
					isim=myStr;
				}
				else{
					
					Veritabani db = new Veritabani(OyuncuAdi.this);
					
					db.openDataBase();
					db.isimbilgisinikaydet(isim);
					db.close();
					
				}
				
				// Finishes in both cases, returning to the screen that started this one.
				OyuncuAdi.this.finish();
				
			}
		});
	}

}
