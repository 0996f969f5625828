/*
 * Keeps one selected RetailerShop in its own SQLite file, with the shop's id in one column and the
 * whole object, serialized through AppUtils, as a BLOB in another. save clears the table before
 * inserting, and load and getShopId read only the first row of a SELECT *. Each public method
 * opens a handle through the helper and closes it before returning, so calls share only the file
 * on disk.
 */
package com.dratarel.modelmodule.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.io.IOException;

public class SelectedShopStore {

	/**
	 * Creates the table on first open; an upgrade drops and recreates it, discarding any saved
	 * shop.
	 */
	public static class ShopDbHelper extends SQLiteOpenHelper {

		public ShopDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Only drops the table; onCreate runs just for a new database file, so later queries on
		 * the same file fail until the file is deleted or upgraded.
		 */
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

	abstract static class ShopContract implements BaseColumns {

	    static final String TABLE_NAME = "startscreenshop";
	    static final String COLUMN_SHOP_ID = "shopid";
	    static final String COLUMN_SHOP = "shop";
	    static final String COLUMN_NULL_HACK = "nullcolumnhack";
	}

	private static final String TYPE_BLOB = " BLOB";
	private static final String TYPE_INTEGER = " INTEGER";
	private static final String COMMA_SEP = ",";
	/**
	 * Expands to CREATE TABLE startscreenshop (_id INTEGER PRIMARY KEY,shopid INTEGER,shop BLOB ).
	 */
	public static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + ShopContract.TABLE_NAME + " (" + ShopContract._ID
			+ " INTEGER PRIMARY KEY" + COMMA_SEP + ShopContract.COLUMN_SHOP_ID + TYPE_INTEGER + COMMA_SEP
			+ ShopContract.COLUMN_SHOP + TYPE_BLOB + " )";
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + ShopContract.TABLE_NAME;

	private Context context;
	private ShopDbHelper dbHelper;

	public static final String DATABASE_NAME = "StartScreenShop.db";
	public static final int DATABASE_VERSION = 1;

	public SelectedShopStore(Context context) {
		super();
		this.context = context;
		dbHelper = new ShopDbHelper(this.context);
	}

	/**
	 * Lets code in the same package supply its own helper instead of one built from the context.
	 */
	SelectedShopStore(Context context, ShopDbHelper dbHelper) {
		super();
		this.context = context;
		this.dbHelper = dbHelper;
	}

	/**
	 * Deletes every row; the readable handle is normally the same writable database, so the delete
	 * goes through.
	 */
	public void clear() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.execSQL("delete from " + ShopContract.TABLE_NAME);
		db.close();
	}

	public void save(RetailerShop shop) {
		// Clearing first keeps at most one row; if serialization then throws, nothing is inserted
		// and the earlier shop is already gone, so load returns null.
		clear();

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();

		try {
			values.put(ShopContract.COLUMN_SHOP_ID, shop.getId());
			values.put(ShopContract.COLUMN_SHOP, AppUtils.serialize(shop));
			db.insert(ShopContract.TABLE_NAME, ShopContract.COLUMN_NULL_HACK, values);
		} catch (IOException e) {
			e.printStackTrace();
		}

		db.close();
	}

	/**
	 * Returns null when the table is empty or the BLOB can't be deserialized; those errors are
	 * only printed.
	 */
	public RetailerShop load() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		RetailerShop shop = null;

		Cursor cursor = db.rawQuery("SELECT * FROM " + ShopContract.TABLE_NAME, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				byte[] blob = cursor.getBlob(cursor.getColumnIndex(ShopContract.COLUMN_SHOP));

				try {
					shop = (RetailerShop) AppUtils.deserialize(blob);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		}

		db.close();
		return shop;
	}

	public boolean isStored(RetailerShop shop) {
		RetailerShop storedShop = load();
		// Deserializes the whole stored shop just to compare ids; false when nothing is stored or
		// shop is null, and stored id 7 against argument id 7 gives true.
		return storedShop != null && shop != null && storedShop.getId().intValue() == shop.getId().intValue();
	}

	/**
	 * Reads the shopid column without deserializing the BLOB; -1 when the table is empty.
	 */
	public int getShopId() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int shopId = -1;

		Cursor cursor = db.rawQuery("SELECT * FROM " + ShopContract.TABLE_NAME, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				shopId = cursor.getInt(cursor.getColumnIndex("shopid"));
			}
			cursor.close();
		}

		db.close();
		return shopId;
	}

	/**
	 * Delete only this database.
	 */
	public void deleteDatabase() {
		// Removes the file as a whole, table included, unlike clear, which keeps the empty table.
		context.deleteDatabase(DATABASE_NAME);
	}
}
