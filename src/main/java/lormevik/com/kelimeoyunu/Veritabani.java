/*
 * Manages a prebuilt SQLite database shipped in the app's assets. On first run, createDataBase
 * copies the asset into the app's database directory. After that, openDataBase opens the file
 * read-write into the shared myDataBase field. The other methods insert score or name rows, or
 * read one column of the score table as a newline-joined string. Every insert and query uses
 * myDataBase, so openDataBase must run first. close releases that connection along with the
 * helper's own.
 */
package lormevik.com.kelimeoyunu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Veritabani extends SQLiteOpenHelper {

    /**
     * Passed to the helper, but onCreate and onUpgrade are empty, so the table layout comes
     * entirely from the copied asset file.
     */
    private static final int VERSION = 1;

    //The Android's default system path of your application database; the constructor takes it from the context.
    private static String DB_PATH = "/data/data/lormevik.com.kelimeoyunu/databases/";

    private static String DB_NAME = "sorular";
    private static String DATABASE_TABLO = "sorular4";
    private static String DATABASE_TABLO2 = "PUANTABLOSU";
    private static String DATABASE_TABLO3 = "NAME";

    private static String KEY_ROW_ID = "rowid";
    private static String KEY_BASLIK0 = "SORU0";
    private static String KEY_BASLIK1 = "SORU1";
    private static String KEY_AD = "AD";
    private static String KEY_PUAN = "PUAN";
    private static String KEY_PUANSURE = "PUANSURE";

    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public Veritabani(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.myContext = context;
        // DB_PATH is static, so each new instance overwrites the shared value; the trailing slash
        // lets DB_PATH + DB_NAME form the full file path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    // Copies the bundled database from the assets if it is not there yet
    public void createDataBase() throws IOException {
        // Only existence is checked, so any file already at the path, whatever its contents, makes
        // the method skip the copy.
        boolean dbExist = checkDataBase();
        if(!dbExist)
        {
            // Creates the databases directory and an empty file, so the FileOutputStream below can
            // open the path; the copy then overwrites it. The helper's connection is closed first,
            // so no open connection or journal of the empty file is left over the copy.
            this.getWritableDatabase();
            this.close();
            try
            {
                copyDataBase();
            }
            catch (IOException e)
            {
                // Wraps the failure as an unchecked exception, so callers get a RuntimeException
                // rather than the declared IOException.
                throw new RuntimeException(e);
            }
        }
    }
    //Check that the database exists here: /data/data/your package/databases/Da Name
    private boolean checkDataBase()
    {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        return dbFile.exists();
    }
    private void copyDataBase() throws IOException
    {
        System.out.println("copy database");
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; for example, a 2500-byte
        // asset is written as chunks of 1024, 1024 and 452 bytes.
        while((length = myInput.read(buffer))>0)
        {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }
    public void openDataBase() throws SQLException
    {
        // Opens the file by path as a connection separate from the helper's own; this throws if
        // the file has not been copied yet.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

    }

    @Override
    public synchronized void close() {
        // myDataBase is still null if openDataBase was never called, so the check keeps close
        // usable in that case.
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    public void isimpuanbilgisinikaydet (String isim, String puan,String puansure) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_AD, isim);
        cv.put(KEY_PUAN, puan);
        cv.put(KEY_PUANSURE, puansure);
       myDataBase.insert(DATABASE_TABLO2, null, cv);
    }

    public String rowidgetir (){
        String[] Sutunlar = {KEY_ROW_ID};
        String Sart=null;
        // The cursor is sorted by rowid descending, and the loop walks it from last to first, so
        // the output is ascending: rowids 1, 2, 3 are read as 3, 2, 1 and returned as "1\n2\n3\n".
        Cursor c = myDataBase.query(DATABASE_TABLO2, Sutunlar, Sart, null, null, null, KEY_ROW_ID+" DESC");
        String rowidgetir="";
        int rowid = c.getColumnIndex(KEY_ROW_ID);
        // On an empty table the loop is skipped and an empty string is returned; each returned
        // line, including the last, ends in a newline.
        if (c.getCount()!=0) {
            for (c.moveToLast(); !c.isBeforeFirst(); c.moveToPrevious()) {
                rowidgetir = rowidgetir + c.getString(rowid) + "\n";
            }
        }
        c.close();
        return rowidgetir;

    }

    public String adgetir (){
        String[] Sutunlar = {KEY_AD};
        String Sart=null;
        // Rows are sorted by PUAN ascending and read back to front, so names come out from the
        // highest PUAN to the lowest, under SQLite's ordering of the stored values.
        Cursor c = myDataBase.query(DATABASE_TABLO2, Sutunlar, Sart, null, null, null, KEY_PUAN+" ASC");
        String adgetir="";
        int ad = c.getColumnIndex(KEY_AD);
        if (c.getCount()!=0) {
            for (c.moveToLast(); !c.isBeforeFirst(); c.moveToPrevious()) {
                adgetir = adgetir + c.getString(ad) + "\n";
            }
        }
        c.close();
        return adgetir;

    }

    public String puangetir (){
        String[] Sutunlar = {KEY_PUAN};
        String Sart=null;
        // Uses the same order and walk as adgetir, so line n of this string belongs to line n of
        // the names.
        Cursor c = myDataBase.query(DATABASE_TABLO2, Sutunlar, Sart, null, null, null, KEY_PUAN+" ASC");
        String puangetir="";
        int puan = c.getColumnIndex(KEY_PUAN);
        if (c.getCount()!=0) {
            for (c.moveToLast(); !c.isBeforeFirst(); c.moveToPrevious()) {
                puangetir = puangetir + c.getString(puan) + "\n";
            }
        }
        c.close();
        return puangetir;

    }

    public String puansuregetir (){
        String[] Sutunlar = {KEY_PUANSURE};
        String Sart=null;
        // Sorted by PUAN rather than by its own column, so each time value stays aligned with the
        // name and score lines.
        Cursor c = myDataBase.query(DATABASE_TABLO2, Sutunlar, Sart, null, null, null, KEY_PUAN+" ASC");
        String puansuregetir="";
        int puansure = c.getColumnIndex(KEY_PUANSURE);
        if (c.getCount()!=0) {
            for (c.moveToLast(); !c.isBeforeFirst(); c.moveToPrevious()) {
                puansuregetir = puansuregetir + c.getString(puansure) + "\n";
            }
        }
        c.close();
        return puansuregetir;

    }


    public void isimbilgisinikaydet (String isim2) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_AD, isim2);
        // Only AD is set; any other columns of the NAME table get their defaults.
        myDataBase.insert(DATABASE_TABLO3, null, cv);
    }

};
