/*
 * Keeps parked self-scan transactions in a local SQLite table, one row per insert, holding a park
 * number, VAT number, item count, expiry as formatted text, sum, currency and country key. Every
 * public method opens a database through the shared helper and closes it before returning, so no
 * connection is held between calls. Rows are read back into ItemInfo objects, and any row whose
 * date text no longer parses is dropped. The helper creates the current schema directly and brings
 * older files up to date by adding the columns that later versions introduced.
 */
package com.dratarel.vplidl.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.model.settings.PreferenceSettings;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelfScanTransactionStore {

    private SelfScanDbHelper dbHelper;
    private Context context;

    public SelfScanTransactionStore(Context context) {
        this.context = context;
        this.dbHelper = new SelfScanDbHelper(this.context);
    }

    /**
     * Keeps the Context so that onUpgrade can read the selected region from preferences when it
     * fills the new country column.
     */
    public static class SelfScanDbHelper extends SQLiteOpenHelper {

        private Context context;

        public SelfScanDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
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
            // No case ends with break, so a version-1 file runs both ALTERs (currency, then
            // country) while a version-2 file runs only the country one.
            switch (oldVersion) {
                case 1:
                    // Existing rows get a fixed currency text as the column default.
                    db.execSQL("ALTER TABLE " + SelfScanColumns.TABLE_NAME + " ADD COLUMN " + SelfScanColumns.COLUMN_NAME_CURRENCY + TYPE_TEXT + " DEFAULT '\u0432\u201a\u00ac'");
                case 2:
                    // The default is the region selected at the moment of upgrade, so all older
                    // rows are tagged with that one country and are returned by
                    // queryTransactionsByCountry only for it.
                    db.execSQL("ALTER TABLE " + SelfScanColumns.TABLE_NAME + " ADD COLUMN " + SelfScanColumns.COLUMN_NAME_COUNTRY_KEY + TYPE_TEXT + " DEFAULT '"+ PreferenceSettings.getInstance(context).getSelectedRegion() +"'");
            }
        }
    }

    /**
     * A fresh install runs only onCreate, while existing files are passed through onUpgrade with
     * their old number, so each schema change needs both SQL_CREATE_ENTRIES and a matching case
     * there.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "SelfScanTransaction.db";

    private static final String TYPE_TEXT = " TEXT";
    private static final String TYPE_INTEGER = " INTEGER";
    private static final String TYPE_REAL = " REAL";
    private static final String COMMA_SEP = ",";
    /**
     * Already contains currency and countryKey, so a fresh install at version 3 never enters
     * onUpgrade.
     */
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + SelfScanColumns.TABLE_NAME + " (" +
                    SelfScanColumns._ID + TYPE_INTEGER + " PRIMARY KEY," +
                    SelfScanColumns.COLUMN_NAME_PARKNUMBER + TYPE_TEXT + COMMA_SEP +
                    SelfScanColumns.COLUMN_NAME_VATNR + TYPE_TEXT + COMMA_SEP +
                    SelfScanColumns.COLUMN_NAME_ITEM_COUNT + TYPE_INTEGER + COMMA_SEP +
                    SelfScanColumns.COLUMN_NAME_EXPIRED_DATE + TYPE_TEXT + COMMA_SEP +
                    SelfScanColumns.COLUMN_NAME_SUM + TYPE_REAL + COMMA_SEP +
                    SelfScanColumns.COLUMN_NAME_CURRENCY + TYPE_TEXT + COMMA_SEP +
                    SelfScanColumns.COLUMN_NAME_COUNTRY_KEY + TYPE_TEXT + " " +

                    ")";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + SelfScanColumns.TABLE_NAME;

    /**
     * BaseColumns supplies the _ID column used as the integer primary key.
     */
    private static abstract class SelfScanColumns implements BaseColumns {
        public static final String TABLE_NAME = "selfScanTransaction";
        public static final String COLUMN_NAME_PARKNUMBER = "parkNumber";
        public static final String COLUMN_NAME_VATNR = "vatNr";
        public static final String COLUMN_NAME_ITEM_COUNT = "itemCount";
        public static final String COLUMN_NAME_EXPIRED_DATE = "expiredDate";
        public static final String COLUMN_NAME_SUM = "sum";
        public static final String COLUMN_NAME_CURRENCY = "currency";
        public static final String COLUMN_NAME_COUNTRY_KEY = "countryKey";
    }

    /**
     * Stores the expiry as formatted text, so reads must parse it with the same format. Nothing
     * makes the park number unique, so inserting the same number twice yields two rows.
     */
    public void insertTransaction(String parkNumber, String VatNr, int itemCount, Date expiredDate, double sum, String currency, String countryKey) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SelfScanColumns.COLUMN_NAME_PARKNUMBER, parkNumber);
        values.put(SelfScanColumns.COLUMN_NAME_VATNR, VatNr);
        values.put(SelfScanColumns.COLUMN_NAME_ITEM_COUNT, itemCount);
        values.put(SelfScanColumns.COLUMN_NAME_EXPIRED_DATE, GermanDateFormat.ddMMMMyyyyHHmm.format(expiredDate));
        values.put(SelfScanColumns.COLUMN_NAME_SUM, sum);
        values.put(SelfScanColumns.COLUMN_NAME_CURRENCY, currency);
        values.put(SelfScanColumns.COLUMN_NAME_COUNTRY_KEY, countryKey);

        db.insert(SelfScanColumns.TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Matches the park number exactly and rewrites the VAT number on every row that has it; an
     * unknown number updates nothing.
     */
    public void updateVatNr(String parkNumber, String vatNr) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SelfScanColumns.COLUMN_NAME_VATNR, vatNr);

        db.update(
                SelfScanColumns.TABLE_NAME,
                values,
                SelfScanColumns.COLUMN_NAME_PARKNUMBER + " = ?",
                new String[]{parkNumber});
        db.close();
    }


    /**
     * Removes every row whose expiry falls on a day other than today, earlier or later, by
     * comparing day-formatted strings rather than times. For example, a row expiring today at
     * 23:59 stays, while one dated yesterday is deleted through its getCode() value. Rows that
     * failed to parse are missing from the list, so they survive.
     */
    public void deleteExpiredTransactions() {
        // queryAllTransactions has closed its database by the time the loop runs, so each
        // deleteByParkNumber call opens its own.
        List<ItemInfo> transactions = queryAllTransactions();
        Date todayDate = new Date();
        for(ItemInfo item : transactions) {
            if (!GermanDateFormat.ddMMyyyy.format(todayDate).equals(GermanDateFormat.ddMMyyyy.format(item.getDate())))
                deleteByParkNumber(item.getCode());

        }
    }

    /**
     * Matches with LIKE, so in SQLite '%' or '_' in the argument act as wildcards and ASCII
     * letters match regardless of case. Every matching row is removed.
     */
    public void deleteByParkNumber(String parkNumber) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete(SelfScanColumns.TABLE_NAME, SelfScanColumns.COLUMN_NAME_PARKNUMBER + " LIKE ?", new String[]{parkNumber});
        db.close();
    }


    private List<ItemInfo> queryAllTransactions() {

        List<ItemInfo> transactions = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // DESC compares the stored date text, not a date value, so the order follows the text
        // format.
        String sortOrder = SelfScanColumns.COLUMN_NAME_EXPIRED_DATE + " DESC";
        Cursor cursor = db.query(
                SelfScanColumns.TABLE_NAME,                     // The table to query
                new String[]{SelfScanColumns._ID, SelfScanColumns.COLUMN_NAME_PARKNUMBER, SelfScanColumns.COLUMN_NAME_VATNR, SelfScanColumns.COLUMN_NAME_ITEM_COUNT, SelfScanColumns.COLUMN_NAME_EXPIRED_DATE, SelfScanColumns.COLUMN_NAME_SUM, SelfScanColumns.COLUMN_NAME_CURRENCY},   // The array of columns to return (pass null to get all)
                null,                                           // The columns for the WHERE clause
                null,                                           // The values for the WHERE clause
                null,                                           // don't group the rows
                null,                                           // don't filter by row groups
                sortOrder);

        // moveToFirst returns false on an empty table, which gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                // A parse failure drops only that row, and the loop moves on to the next one.
                try {
                    transactions.add(new ItemInfo(
                            cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_PARKNUMBER)),
                            cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_VATNR)),
                            cursor.getInt(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_ITEM_COUNT)),
                            GermanDateFormat.ddMMMMyyyyHHmm.parse(cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_EXPIRED_DATE))),
                            cursor.getDouble(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_SUM)),
                            cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_CURRENCY))
                    ));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return transactions;
    }

    /**
     * Uses the same row mapping as queryAllTransactions but filters on countryKey. The country
     * column is fetched but not passed into ItemInfo, so the results carry no country.
     */
    public List<ItemInfo> queryTransactionsByCountry(String country) {

        List<ItemInfo> transactions = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sortOrder = SelfScanColumns.COLUMN_NAME_EXPIRED_DATE + " DESC";
        // Uses LIKE with the argument as the pattern, so matching ignores ASCII case and treats
        // '%' and '_' as wildcards.
        String selection = SelfScanColumns.COLUMN_NAME_COUNTRY_KEY + " like ?";
        Cursor cursor = db.query(
                SelfScanColumns.TABLE_NAME,                     // The table to query
                new String[]{SelfScanColumns._ID, SelfScanColumns.COLUMN_NAME_PARKNUMBER, SelfScanColumns.COLUMN_NAME_VATNR, SelfScanColumns.COLUMN_NAME_ITEM_COUNT, SelfScanColumns.COLUMN_NAME_EXPIRED_DATE, SelfScanColumns.COLUMN_NAME_SUM, SelfScanColumns.COLUMN_NAME_CURRENCY, SelfScanColumns.COLUMN_NAME_COUNTRY_KEY},   // The array of columns to return (pass null to get all)
                selection,                                      // The columns for the WHERE clause
                new String[]{String.valueOf(country)},          // The values for the WHERE clause
                null,                                           // don't group the rows
                null,                                           // don't filter by row groups
                sortOrder);

        if (cursor.moveToFirst()) {
            do {
                try {
                    transactions.add(new ItemInfo(
                            cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_PARKNUMBER)),
                            cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_VATNR)),
                            cursor.getInt(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_ITEM_COUNT)),
                            GermanDateFormat.ddMMMMyyyyHHmm.parse(cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_EXPIRED_DATE))),
                            cursor.getDouble(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_SUM)),
                            cursor.getString(cursor.getColumnIndex(SelfScanColumns.COLUMN_NAME_CURRENCY))
                    ));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return transactions;
    }

    /**
     * Removes the whole file through the Context; the next getWritableDatabase or
     * getReadableDatabase call recreates it through onCreate.
     */
    public void deleteDatabase() {
        context.deleteDatabase(DATABASE_NAME);
    }
}
