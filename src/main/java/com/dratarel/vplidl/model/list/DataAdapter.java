package com.dratarel.vplidl.model.list;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.provider.BaseColumns;
import android.util.Log;

import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.list.entity.ProposalItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Read access to a prebuilt item database shipped in the app's assets, one file per country.
 */
public class DataAdapter {
	/**
	 * Constant & Data
	 */
	private static final String TYPE_TEXT_NOT_NULL = " TEXT NOT NULL";
	private static final String TYPE_TEXT = " TEXT";
	private static final String TYPE_INTEGER = " INTEGER";
	private static final String TYPE_BLOB = " BLOB";
	private static final String COMMA_SEP = ",";
	// Name of the database file, taken from the country
	public static String DATABASE_NAME;
	public static final int DATABASE_VERSION = 1;// database version
	private final Context mContext;
	private SQLiteDatabase mDataBase;
	private DatabaseHelper mDbHelper;
	protected static final String LOG_TAG = "DataAdapter";

	/**
	 * Pre defined tablenames and collumn names in the DB
	 * 
	 */
	public static abstract class ItemEntry implements BaseColumns {
		public static final String TABLE_NAME = "items";
		public static final String COLUMN_NAME_ITEMNAME = "DESCRIPTION";
		public static final String COLUMN_NAME_ean13 = "SCANCODE";
	}

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access the application assets and resources.
	 */
	public DataAdapter(Context context, Country country) {

		// Must be set before DatabaseHelper is built, because its constructor passes DATABASE_NAME
		// to SQLiteOpenHelper.
		DATABASE_NAME = country.getDatabaseFile();
		this.mDbHelper = new DatabaseHelper(context);
		this.mContext = context;
		createDatabase();// creating db and opening it
		openDatabase();

	}

	/**
	 * Creates the database on the system from the one in the assets if it
	 * does not exist yet.
	 * */
	public DataAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.ensureDatabase();
		}
		catch (IOException mIOException) {
			Log.e(LOG_TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Open the database, so we can rawQuery it
	 * 
	 * @return this adapter
	 * @throws SQLException
	 */
	public DataAdapter openDatabase() throws SQLException {
		try {
			// The direct connection is closed again straight away. Queries use the helper's
			// connection obtained below.
			mDbHelper.openReadOnly();
			mDbHelper.close();
			
			mDataBase = mDbHelper.getReadableDatabase();
		}
		catch (SQLException mSQLException) {
			Log.e(LOG_TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close2() {
		mDbHelper.close();
	}

	/**
	 * Returns the descriptions of the items whose description starts with the
	 * given text
	 * 
	 * @param inputText
	 * @return list of matching descriptions
	 * @throws SQLException
	 */
	public List<String> searchDescriptions(String inputText) throws SQLException {
		Cursor mCur = null;
		List<String> list = new ArrayList<String>();
		try {

			String sqlTables = "items";
			String[] sqlSelect = {inputText + "%"};
			mCur = mDataBase.rawQuery("SELECT * FROM "+sqlTables+" WHERE DESCRIPTION like ? COLLATE NOCASE", sqlSelect);
			if (mCur != null && mCur.moveToFirst()){
				while (!mCur.isAfterLast()) {
				   // Index 1 relies on the column order of the items table, since the query
				   // selects *.
				   list.add(mCur.getString(1)); // adding to array list
				   mCur.moveToNext();
				}
			}
			
		}
		catch (SQLException mSQLException) {
			Log.e(LOG_TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
		finally {
			if (mCur != null) mCur.close();
		}
		return list;
	}
    public List<ProposalItem> searchScanItems(String inputText) throws SQLException {
        Cursor mCur = null;
        List<ProposalItem> list = new ArrayList<ProposalItem>();
        try {
            String sqlTables = "items";
           String ans = inputText + '%';
            String[] sqlSelect = {ans};
            mCur = mDataBase.rawQuery("SELECT * FROM "+sqlTables+" WHERE DESCRIPTION like ? COLLATE NOCASE", sqlSelect);
            if (mCur != null && mCur.moveToFirst()){
                while (!mCur.isAfterLast()) {
                    list.add(new ProposalItem(mCur.getString(0), mCur.getString(1))); // adding to array list
                    mCur.moveToNext();
                }
            }

        }
        catch (SQLException mSQLException) {
            Log.e(LOG_TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
        finally {
            if (mCur != null) mCur.close();
        }
        return list;
    }
    public Cursor queryByPrefix (String inputText) throws  SQLException{
        Cursor mCur = null;
        String ans = inputText + '%';
        String[] sqlSelect = {ans};
        mCur = mDataBase.rawQuery("SELECT * FROM "+DataAdapter.ItemEntry.TABLE_NAME+" WHERE DESCRIPTION like ? COLLATE NOCASE", sqlSelect);
        return mCur;
    }
    public void deleteDatabase(){
        mContext.deleteDatabase(DATABASE_NAME);
    }
	public Cursor queryItemsByDescription(String query) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Aliasing rowid as _id supplies the column that Android's CursorAdapter requires.
        Cursor cursor = db.query(ItemEntry.TABLE_NAME, new String[]{"rowid " + ItemEntry._ID, ItemEntry.COLUMN_NAME_ITEMNAME, ItemEntry.COLUMN_NAME_ean13}, ItemEntry.COLUMN_NAME_ITEMNAME + " like ?", new String[]{query + "%"}, null, null, ItemEntry.COLUMN_NAME_ITEMNAME);

		return cursor;
	}
	public class DatabaseHelper extends SQLiteOpenHelper {

		private Context context;
		// to rawQuery
		private SQLiteDatabase database;
		// the path where the Android assigns the new app
		private String databasePath;

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			// The hard-coded path is used only below API 17.
			if (Build.VERSION.SDK_INT >= 17) {
				databasePath = context.getApplicationInfo().dataDir
						+ "/databases/";
			}
			else {
				databasePath = "/data/data/" + context.getPackageName()
						+ "/databases/";
			}
			this.context = context;
		}/**
		 * Checks whether the database file exists at the database path
		 * 
		 * @return true if the database file exists
		 */
		private boolean databaseExists() {

			boolean dbExist = false;
			// Only the file's existence is checked. A copy from an older build is never replaced.
			File dbFile = new File(this.databasePath + DATABASE_NAME);
			dbExist = dbFile.exists() ;
			return dbExist;
		}

		/**
		 * Copies your database from your local assets-folder to the just
		 * created empty database in the system folder, from where it can be
		 * accessed and handled. This is done by transferring bytestream.
		 * 
		 * Transfers the database from the app asset folder to the system
		 * default location
		 * 
		 * @throws IOException
		 * */
		private void copyDatabaseFromAssets() throws IOException {

			InputStream mInput = this.context.getAssets().open(DATABASE_NAME);
			String outFileName = this.databasePath + DATABASE_NAME;
			OutputStream mOutput = null;
			try {
				mOutput = new FileOutputStream(outFileName);
				// Copies in 1024-byte chunks until read signals end of stream.
				byte[] mBuffer = new byte[1024];
				int mLength;
				while ((mLength = mInput.read(mBuffer)) > 0) {
					mOutput.write(mBuffer, 0, mLength);
				}
				mOutput.flush();
			}
			finally {
				try {
					if (mOutput != null) mOutput.close();
				}
				finally {
					mInput.close();
				}
			}
		}

		/**
		 * Copies the database from the assets to the device memory if it does
		 * not exist yet
		 * 
		 * @throws IOException
		 */
		public void ensureDatabase() throws IOException {

			if (!this.databaseExists()) {// checking database existance
				// Opening through the helper creates the databases directory and an empty file.
				// The file is closed before the asset copy overwrites it.
				this.getReadableDatabase();
				this.close();
				try {
					// copy the database from assets
					copyDatabaseFromAssets();
					Log.e(LOG_TAG, "createDatabase database created");
				}
				catch (IOException mIOException) {
					// Thrown as an Error, so createDatabase's IOException handler does not see
					// this failure.
					throw new Error("ErrorCopyingDataBase");
				}
			}
		}

		/**
		 * Open the database from the local device memory, creating it if
		 * necessary
		 * 
		 * @return true is connection is success or else false
		 * @throws SQLException
		 */
		public boolean openReadOnly() throws SQLException {

			String mPath = this.databasePath + DATABASE_NAME;
			// check the open and get mDataBase
			this.database = SQLiteDatabase.openDatabase(mPath, null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			return this.database != null;
		}

		/**
		 * releasing all resource which we are using for make db connection
		 */
		@Override
		public synchronized void close() {

			if (this.database != null)
				this.database.close();
			super.close();
		}

		// Required by SQLiteOpenHelper; the database comes from the assets
		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}
}
