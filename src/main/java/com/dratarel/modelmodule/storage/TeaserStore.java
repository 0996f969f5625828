/*
 * Records teaser ids with each one's expiry date, stored as formatted text, in a SQLite file of
 * its own. save inserts only when exists finds no row with that id, getAll turns every row back
 * into a Teaser with only id and expiry set, and deleteExpired walks that list and calls
 * deleteById for each teaser whose expiry lies before now. Every method opens and closes its own
 * handle, so save and deleteExpired open the database once per inner call.
 */
package com.dratarel.modelmodule.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;

import java.util.Date;

public class TeaserStore {

	/**
	 * Same lifecycle as the shop helper: an upgrade drops the teaser table and recreates it empty.
	 */
	public static class TeaserDbHelper extends SQLiteOpenHelper {

		public TeaserDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		public void dropTable(SQLiteDatabase db) {
			db.execSQL(SQL_DELETE_ENTRIES);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(SQL_CREATE_ENTRIES);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL(SQL_DELETE_ENTRIES);
			onCreate(db);
		}
	}

	abstract static class TeaserContract implements BaseColumns {

	    static final String TABLE_NAME = "teaser";
	    static final String COLUMN_TEASER_ID = "teaserId";
	    static final String COLUMN_VALID_TILL = "teaserValidTill";
	}

	private static final String TYPE_TEXT = " TEXT";
	private static final String TYPE_INTEGER = " INTEGER";
	private static final String COMMA_SEP = ",";
	/**
	 * Expands to CREATE TABLE teaser (_id INTEGER PRIMARY KEY,teaserId INTEGER,teaserValidTill
	 * TEXT ).
	 */
	public static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + TeaserContract.TABLE_NAME + " ("
			+ TeaserContract._ID
			+ " INTEGER PRIMARY KEY" + COMMA_SEP
			+ TeaserContract.COLUMN_TEASER_ID + TYPE_INTEGER + COMMA_SEP
			+ TeaserContract.COLUMN_VALID_TILL + TYPE_TEXT
			+ " )";
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TeaserContract.TABLE_NAME;

	private Context context;
	private TeaserDbHelper dbHelper;

	public static final String DATABASE_NAME = "teaser.db";
	public static final int DATABASE_VERSION = 1;

	public TeaserStore(Context context) {
		super();
		this.context = context;
		dbHelper = new TeaserDbHelper(context);
	}

	TeaserStore(Context context, TeaserStore.TeaserDbHelper dbHelper) {
		super();
		this.context = context;
		this.dbHelper = dbHelper;
	}

	/**
	 * Returns an empty Teasers rather than null when the table has no rows.
	 */
	public Teasers getAll() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Teasers teasers = new Teasers();

		Cursor cursor = db.query(TeaserContract.TABLE_NAME, new String[] { TeaserContract._ID,
				TeaserContract.COLUMN_TEASER_ID,
				TeaserContract.COLUMN_VALID_TILL }, null, null, null, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				while (cursor.isAfterLast() == false) {
					Teaser teaser = new Teaser();
					// Indexes 1 and 2 follow the projection order above, teaserId then
					// teaserValidTill; index 0 is _id and goes unused.
					teaser.setId(cursor.getInt(1));
					// Text written by formatLongDateTime in save is turned back into a Date here.
					teaser.setValidTill(AppUtils.parseDate(cursor.getString(2)));
					teasers.add(teaser);
					cursor.moveToNext();
				}
			}
			cursor.close();
		}

		db.close();

		return teasers;
	}

	/**
	 * Removes every row with this id. The argument holds only digits and perhaps a minus sign, so
	 * LIKE sees no wildcards and acts as an equality test: 42 matches teaserId 42 but not 420.
	 */
	public void deleteById(int teaserId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Define 'where' part of query.
		String selection = TeaserContract.COLUMN_TEASER_ID + " LIKE ?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = { String.valueOf(teaserId) };

		db.delete(TeaserContract.TABLE_NAME, selection, selectionArgs);
		db.close();
	}

	/**
	 * A teaser already stored keeps its first expiry date; saving it again with a new date changes
	 * nothing.
	 */
	public void save(Teaser teaser) {
		if (!exists(teaser)) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(TeaserContract.COLUMN_TEASER_ID, teaser.getId());
			// save date as text
			values.put(TeaserContract.COLUMN_VALID_TILL, AppUtils.formatLongDateTime(teaser.getValidTill()));
			db.insert(TeaserContract.TABLE_NAME, null, values);

			db.close();
		}
	}

	/**
	 * Compares each expiry with the time of the call and keeps teasers without a date; one valid
	 * until yesterday satisfies before(now) and is deleted, one valid until tomorrow stays.
	 */
	public void deleteExpired() {
		Teasers teasers = getAll();

		if (teasers != null) {
			Date currentDate = new Date();

			for (int i = 0; i < teasers.size(); i++) {
				Teaser teaser = teasers.get(i);

				if (teaser != null && teaser.getValidTill() != null && teaser.getValidTill().before(currentDate)) {
					deleteById(teaser.getId());
				}
			}
		}
	}

	public boolean exists(Teaser teaser) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		boolean teaserTableContainsTeaser = false;

		// The id is quoted as text, but SQLite applies the column's INTEGER affinity to the
		// literal, so '5' still equals a stored 5.
		Cursor cursor = db.rawQuery("SELECT * FROM " + TeaserContract.TABLE_NAME + " WHERE "
				+ TeaserContract.COLUMN_TEASER_ID + " = '" + teaser.getId() + "'", null);
		if (cursor != null) {
			// Any matching row counts; cursor and handle are closed before the early return.
			if (cursor.getCount() > 0) {
				cursor.close();
				db.close();
				return true;
			}
			cursor.close();
		}

		db.close();

		// Only reached when no row matched, so this is false.
		return teaserTableContainsTeaser;
	}

	/**
	 * Delete only this database.
	 */
	public void deleteDatabase() {
		// Deletes teaser.db, removing the table and all its rows together.
		context.deleteDatabase(DATABASE_NAME);
	}
}
