/*
 * Keeps integer hotspot ids, each tagged with a location type, in a small SQLite table and returns
 * the ids stored for one type. Every public method gets a connection from the shared helper and
 * closes it before returning, so the calls need no set order. The type is stored as its enum
 * constant name, so a read matches only rows written under that same name. deleteDatabase removes
 * the whole file, and the helper builds the table again the next time a connection is opened.
 */
package com.dratarel.modelmodule.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.domain.location.LocationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store advertisement hotspot ids with their type in a local SQLite database.
 */
public class AdvertisementStore {

    private Context context;

    private AdvertisementDbHelper helper;

    public AdvertisementStore(Context context) {
        this.context = context;
        this.helper = new AdvertisementDbHelper(this.context);
    }

    /**
     * Package-private, so code in this package can supply its own helper instead of one built from
     * the context.
     */
    AdvertisementStore(Context context, AdvertisementDbHelper helper) {
        this.context = context;
        this.helper = helper;
    }
    
    public static final String DATABASE_NAME = "advancedadvertisements.db";
    public static final int DATABASE_VERSION = 1;

    abstract static class AdvertisementColumns implements BaseColumns {

        static final String TABLE_NAME = "advancedadvertisements";
        static final String COLUMN_HOTSPOT_ID = "hotspotid";
        static final String COLUMN_HOTSPOT_TYPE = "hotspottype";
        static final String NULL_COLUMN_HACK = "nullcolumnhack";
    }

    private static final String TYPE_TEXT = " TEXT";
    private static final String TYPE_INTEGER = " INTEGER";
    private static final String COMMA_SEP = ",";
    /**
     * _ID is SQLite's rowid alias. Nothing makes id and type unique, so storing the same pair
     * twice gives two rows, and getHotspotIds then returns that id twice.
     */
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + AdvertisementColumns.TABLE_NAME + " (" +
                    AdvertisementColumns._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    AdvertisementColumns.COLUMN_HOTSPOT_ID + TYPE_INTEGER + COMMA_SEP +
                    AdvertisementColumns.COLUMN_HOTSPOT_TYPE + TYPE_TEXT +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + AdvertisementColumns.TABLE_NAME;

    public static class AdvertisementDbHelper extends SQLiteOpenHelper {

        public AdvertisementDbHelper(Context context) {
            super(context, AdvertisementStore.DATABASE_NAME, null, AdvertisementStore.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(AdvertisementStore.SQL_CREATE_ENTRIES);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version bump drops the table and rebuilds it empty, so stored hotspots do not
            // survive an upgrade.
            db.execSQL(AdvertisementStore.SQL_DELETE_ENTRIES);
            onCreate(db);
        }

        public void dropTable(SQLiteDatabase database) {
            // Unlike onUpgrade, this does not recreate the table, so the caller must rebuild it
            // before the store is used again.
            database.execSQL(AdvertisementStore.SQL_DELETE_ENTRIES);
        }
    }

    public List<Integer> getHotspotIds(LocationType locationType) {
        List<Integer> hotspots = new ArrayList<Integer>();
        SQLiteDatabase db = this.helper.getReadableDatabase();

        // Keeps only rows whose type text equals locationType.name(). A null locationType throws
        // before any query runs.
        Cursor cursor = db.query(
                AdvertisementColumns.TABLE_NAME,
                new String[] { AdvertisementColumns.COLUMN_HOTSPOT_ID,
                        AdvertisementColumns.COLUMN_HOTSPOT_TYPE },
                AdvertisementColumns.COLUMN_HOTSPOT_TYPE + " = ?",
                new String[] { locationType.name() },
                null, // don't group the rows
                null, // don't filter by row groups
                null, // The sort order
                null // The limit
        );

        if (cursor != null) {
            // Walks from the first row until the cursor passes the last one. With no matching rows
            // the method returns an empty list, never null.
            if (cursor.moveToFirst()) {
                while (cursor.isAfterLast() == false) {
                    int id = cursor.getInt(cursor.getColumnIndex(AdvertisementColumns.COLUMN_HOTSPOT_ID));
                    hotspots.add(id);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        db.close();

        return hotspots;
    }

    /**
     * Deletes every row but keeps the table and the file, unlike deleteDatabase.
     */
    public void clear() {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        db.execSQL("delete from " + AdvertisementColumns.TABLE_NAME);

        db.close();
    }

    /**
     * Inserts a new row on every call without checking for an existing pair, so repeated calls
     * build up duplicates.
     */
    public void addHotspot(Integer id, LocationType locationType) {
        SQLiteDatabase db = this.helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(AdvertisementColumns.COLUMN_HOTSPOT_ID, id);
        values.put(AdvertisementColumns.COLUMN_HOTSPOT_TYPE, locationType.name());

        db.insert(AdvertisementColumns.TABLE_NAME, AdvertisementColumns.NULL_COLUMN_HACK, values);

        db.close();
    }

    public void deleteDatabase() {
        context.deleteDatabase(AdvertisementStore.DATABASE_NAME);
    }
}
