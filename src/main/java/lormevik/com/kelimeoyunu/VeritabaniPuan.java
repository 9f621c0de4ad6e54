package lormevik.com.kelimeoyunu;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The best score, kept in the bundled database 'puan': the last row of table PUAN, column PUAN.
 */
public class VeritabaniPuan extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    private static String DB_NAME = "puan";
    private static String DATABASE_TABLO = "PUAN";
    private static String KEY_PUAN = "PUAN";

    private SQLiteDatabase myDataBase;
    private final Context myContext;

    public VeritabaniPuan(Context context) {
        this(context, DB_NAME);
    }

    // VeritabaniTanitim keeps its flag the same way, in a file of its own
    VeritabaniPuan(Context context, String dbName) {
        super(context, dbName, null, VERSION);
        this.myContext = context;
    }

    // Copies the bundled database from the assets if it is not there yet
    public void createDataBase() throws IOException {
        String dbName = getDatabaseName();
        if(!myContext.getDatabasePath(dbName).exists())
        {
            // Creates the databases directory and an empty file, then closes the connection that
            // made it, so none is left open over the copy and the next read opens the copy.
            this.getWritableDatabase();
            close();
            InputStream myInput = myContext.getAssets().open(dbName);
            OutputStream myOutput = new FileOutputStream(myContext.getDatabasePath(dbName));
            byte[] buffer = new byte[1024];
            int length;
            while((length = myInput.read(buffer))>0)
            {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        }
    }

    /**
     * Must be called before puankaydet.
     */
    public void openDataBase() throws SQLException
    {
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(getDatabaseName()).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Left empty because the schema comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void puankaydet (int puan) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_PUAN, puan);
        myDataBase.insert(DATABASE_TABLO, null, cv);
    }
}
