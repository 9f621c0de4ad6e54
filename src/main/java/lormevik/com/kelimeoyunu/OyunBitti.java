/*
 * Game-over screen that shows the finished round's name, score and time, then keeps the best score
 * up to date. onCreate reads the AD, PUAN and PUANSURE columns of PUANTABLOSU through Veritabani
 * and puts them into three text views. It then reads the stored best score from VeritabaniPuan and
 * saves the new score there only if it is strictly higher.
 */
package lormevik.com.kelimeoyunu;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;

public class OyunBitti extends Activity{
	
	TextView oyunbittiad,oyunbittiskor,oyunbittisure;
	/**
	 * Score of the round just finished, parsed from PUANTABOSU's PUAN column.
	 */
	int yenipuan;
	/**
	 * Best score stored so far in the VeritabaniPuan PUAN table.
	 */
	int eskipuan;
	
	
		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oyunbitti);
		
		oyunbittiad=(TextView) findViewById(R.id.tvoyunbittiad);
		oyunbittiskor=(TextView) findViewById(R.id.tvoyunbittiskor);
		oyunbittisure=(TextView) findViewById(R.id.tvoyunbittisure);
		
		
		 String[] SELECT = { "AD" };
		 String[] SELECT2 = { "PUAN" };
		 String[] SELECT3 = { "PUANSURE" };
		   String myStr = null;
		   String myStr2 = null;
		   String myStr3 = null;
		   String myStr4 = null;
		 
		  Veritabani veritabanim = new Veritabani(OyunBitti.this);

			try {

				veritabanim.createDataBase();

			} catch (IOException e) {

				throw new Error("Unable to create database");

			}

			SQLiteDatabase dbm = veritabanim.getReadableDatabase();

			// Each of the three queries keeps only the last row's value; if the table is empty,
			// the string stays null.
			Cursor crs = dbm.query("PUANTABLOSU", SELECT, "", null, null, null, null);

			while (crs.moveToNext()) {

				myStr = crs.getString(crs.getColumnIndex("AD"));

			}
			
			oyunbittiad.setText(myStr);
			
			Cursor crs2 = dbm.query("PUANTABLOSU", SELECT2, "", null, null, null, null);

			while (crs2.moveToNext()) {

				myStr2 = crs2.getString(crs2.getColumnIndex("PUAN"));
				

			}
			// If PUANTABLOSU has no rows, myStr2 is null and parseInt throws a
			// NumberFormatException.
			yenipuan=Integer.parseInt(myStr2);
			oyunbittiskor.setText(myStr2);
			
			Cursor crs3 = dbm.query("PUANTABLOSU", SELECT3, "", null, null, null, null);

			while (crs3.moveToNext()) {

				myStr3 = crs3.getString(crs3.getColumnIndex("PUANSURE"));
				

			}
			
			oyunbittisure.setText(myStr3);
			
			crs.close();
			crs2.close();
			crs3.close();
			dbm.close();
			
			String[] SELECT4 = { "PUAN" };
			VeritabaniPuan veritabanim2 = new VeritabaniPuan(OyunBitti.this);
			
			try{
				veritabanim2.createDataBase();
				
			}catch (IOException e){
				
				throw new Error("Unable to create database");
				
			}
			
			SQLiteDatabase dbm2 = veritabanim2.getReadableDatabase();
			
			Cursor crs4 = dbm2.query("PUAN", SELECT4, "", null, null, null, null);
			
			while (crs4.moveToNext()) {

				myStr4 = crs4.getString(crs4.getColumnIndex("PUAN"));

			}
			// Same rule here: an empty PUAN table leaves myStr4 null, and parseInt throws.
			eskipuan=Integer.parseInt(myStr4);
			
			crs4.close();
			dbm2.close();
			
			// Strictly greater: for example, a new score of 120 against a best of 100 saves 120,
			// while 100 against 100 writes nothing.
			if(yenipuan>eskipuan){
			
			VeritabaniPuan db = new VeritabaniPuan(this);
			
			db.openDataBase();
			db.puankaydet(yenipuan);
			db.close();
			}
			
		
		
	}
	
	
	
	

}
