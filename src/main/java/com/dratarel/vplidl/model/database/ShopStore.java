/*
 * Keeps a single RetailerShop in a local SQLite table as a serialized blob next to its id.
 * saveShop empties the table before inserting, so loadShop, which reads the first row, sees the
 * latest save. Each method opens the helper's database and closes it before returning.
 */
package com.dratarel.vplidl.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.io.IOException;

public class ShopStore {

    private ShopDbHelper dbHelper;
    private Context context;

    public ShopStore(Context context) {
        this.context = context;
        this.dbHelper = new ShopDbHelper(this.context);
    }

    public static class ShopDbHelper extends SQLiteOpenHelper {

        public ShopDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        public void dropTable(SQLiteDatabase db) {
            db.execSQL(SQL_DELETE_ENTRIES);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_ENTRIES);
        }

        /**
         * Drops and recreates the table on any version change, so a stored shop is lost after an
         * upgrade.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(SQL_DELETE_ENTRIES);
            onCreate(db);
        }
    }

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "TransactionShop.db";

    private static final String TYPE_INTEGER = " INTEGER";
    private static final String TYPE_BLOB = " BLOB";
    private static final String COMMA_SEP = ",";
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + ShopColumns.TABLE_NAME + " (" +
                    ShopColumns._ID + TYPE_INTEGER + " PRIMARY KEY," +
                    ShopColumns.COLUMN_NAME_SHOP_ID + TYPE_INTEGER + COMMA_SEP +
                    ShopColumns.COLUMN_NAME_SHOP + TYPE_BLOB + " " +
                    ")";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + ShopColumns.TABLE_NAME;

    private static abstract class ShopColumns implements BaseColumns {
        public static final String TABLE_NAME = "transactionshop";
        public static final String COLUMN_NAME_SHOP_ID = "shopid";
        public static final String COLUMN_NAME_SHOP = "shop";
        /**
         * Passed as the nullColumnHack to insert, which SQLite uses only for empty values;
         * saveShop always puts both id and blob.
         */
        public static final String COLUMN_NAME_NULLABLE = "nullcolumnhack";
    }

    /**
     * If serialization throws IOException, the table has already been cleared and nothing is
     * inserted, so a later loadShop returns null.
     */
    public void saveShop(RetailerShop shop) {
        // Clearing first keeps the table at a single row, which is the one loadShop reads.
        clear();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        try {
            values.put(ShopColumns.COLUMN_NAME_SHOP_ID,shop.getId());
            values.put(ShopColumns.COLUMN_NAME_SHOP, AppUtils.serialize((Object) shop));

            db.insert(ShopColumns.TABLE_NAME,ShopColumns.COLUMN_NAME_NULLABLE, values);
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.close();

    }

    /**
     * Returns null when the table is empty or when deserialization fails with IOException or
     * ClassNotFoundException.
     */
    public RetailerShop loadShop() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        RetailerShop shop = null;
        // Only the first row is read, and since saveShop clears first there is at most one.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + ShopColumns.TABLE_NAME, null);
        if(cursor != null) {
            if(cursor.moveToFirst()) {
                byte[] shopData = cursor.getBlob(cursor.getColumnIndex(ShopColumns.COLUMN_NAME_SHOP));

                try {
                    shop = (RetailerShop) AppUtils.deserialize(shopData);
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

    /**
     * Removes all rows but keeps the table and the file; deleteDatabase removes the whole file
     * instead.
     */
    public void clear() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from "+ ShopColumns.TABLE_NAME);
        db.close();
    }

    public void deleteDatabase() {
        context.deleteDatabase(DATABASE_NAME);
    }
}
