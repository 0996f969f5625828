/*
 * Remembers which newsletter ids the app holds, each with an expiry date, in a local SQLite table,
 * and drops the ones whose date has passed. addNewsletter first asks containsNewsletter, so this
 * path stores each id only once. removeExpiredNewsletters reads every row through getNewsletters
 * and deletes each expired id through removeNewsletter. Dates are written as text by
 * AppUtils.formatLongDateTime and read back with AppUtils.parseDate, so those two formats must
 * agree for the expiry check to work. Each method opens and closes its own connection.
 */
package com.dratarel.modelmodule.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

import java.util.Date;

public class NewsletterStore {

    private Context context;

    private NewsletterDbHelper helper;

    public NewsletterStore(Context context) {
        this.context = context;
        this.helper = new NewsletterDbHelper(context);
    }

    /**
     * Package-private, so code in this package can supply its own helper.
     */
    NewsletterStore(Context context, NewsletterDbHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    public static class NewsletterDbHelper extends SQLiteOpenHelper {

        public NewsletterDbHelper(Context context) {
            super(context, NewsletterStore.DATABASE_NAME, null, NewsletterStore.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(NewsletterStore.SQL_CREATE_ENTRIES);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops all stored ids, so every newsletter counts as new again afterwards.
            db.execSQL(NewsletterStore.SQL_DELETE_ENTRIES);
            onCreate(db);
        }

        public void dropTable(SQLiteDatabase database) {
            database.execSQL(NewsletterStore.SQL_DELETE_ENTRIES);
        }
    }

    abstract static class NewsletterColumns implements BaseColumns {

        static final String TABLE_NAME = "news";
        static final String COLUMN_NEWS_ID = "newsId";
        static final String COLUMN_VALID_TILL = "newsValidTill";
    }

    public static final String DATABASE_NAME = "newsletter.db";
    public static final int DATABASE_VERSION = 1;

    private static final String TYPE_INTEGER = " INTEGER";
    private static final String TYPE_TEXT = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * The expiry date is stored as TEXT, so SQL cannot compare it as a date; expiry is decided in
     * Java in removeExpiredNewsletters.
     */
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + NewsletterColumns.TABLE_NAME + " (" +
                    NewsletterColumns._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    NewsletterColumns.COLUMN_NEWS_ID + TYPE_INTEGER + COMMA_SEP +
                    NewsletterColumns.COLUMN_VALID_TILL + TYPE_TEXT +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + NewsletterColumns.TABLE_NAME;

    public Newsletters getNewsletters() {
        SQLiteDatabase db = this.helper.getReadableDatabase();

        String[] projection = { NewsletterColumns._ID, NewsletterColumns.COLUMN_NEWS_ID,
                NewsletterColumns.COLUMN_VALID_TILL };
        Cursor cursor = null;
        cursor = db.query(NewsletterColumns.TABLE_NAME, projection, null, null, null, null, null);
        Newsletters result = new Newsletters();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int i = 0;
                // The loop is bounded by the row count, not by isAfterLast, and reads columns by
                // position. Index 1 is the news id and index 2 the expiry text, matching the
                // projection order, so reordering the projection changes what gets read.
                for (i = 0; i < cursor.getCount(); i++) {
                    Newsletter newsletter = new Newsletter();
                    newsletter.setId(cursor.getInt(1));
                    newsletter.setValidTill(AppUtils.parseDate(cursor.getString(2)));
                    result.add(newsletter);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        db.close();
        return result;
    }

    public void removeNewsletter(int newsletterId) {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // The number is matched as text with no wildcards, so id 42 deletes every row whose id is
        // exactly 42, including any duplicates.
        db.delete(NewsletterColumns.TABLE_NAME, NewsletterColumns.COLUMN_NEWS_ID + " LIKE ?", new String[] { String.valueOf(newsletterId)});
        db.close();
    }

    public void addNewsletter(Newsletter newsletter) {
        if (this.containsNewsletter(newsletter)) {
            return;
        }

        SQLiteDatabase db = this.helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(NewsletterColumns.COLUMN_NEWS_ID, newsletter.getId());
        values.put(NewsletterColumns.COLUMN_VALID_TILL, AppUtils.formatLongDateTime(newsletter.getValidTill()));
        // Passing null as nullColumnHack is fine here, because values always holds two entries.
        db.insert(NewsletterColumns.TABLE_NAME, null, values);

        db.close();
    }

    public void removeExpiredNewsletters() {
        Newsletters newsletters = this.getNewsletters();

        if (newsletters != null) {
            // Now is captured once, so every row is compared against the same instant. before() is
            // strict, so a row expiring exactly at that instant is kept.
            Date now = new Date();

            for (int i = 0; i < newsletters.size(); i++) {
                Newsletter newsletter = newsletters.get(i);
                // Rows whose expiry date is null, or whose text parsed to null, are never removed
                // by this method.
                if (newsletter != null && newsletter.getValidTill() != null && newsletter.getValidTill().before(now)) {
                    this.removeNewsletter(newsletter.getId());
                }
            }
        }
    }

    public boolean containsNewsletter(Newsletter newsletter) {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        // The id is compared against a quoted literal. The column's INTEGER affinity turns a text
        // value such as '42' into the number 42, so it still matches. A null newsletter throws
        // here.
        Cursor cursor = db.rawQuery("SELECT * FROM " + NewsletterColumns.TABLE_NAME + " WHERE " + NewsletterColumns.COLUMN_NEWS_ID + " = " + "'" + newsletter.getId() + "'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                db.close();
                return true;
            }
            cursor.close();
        }
        db.close();
        return false;
    }

    public void deleteDatabase() {
        context.deleteDatabase(NewsletterStore.DATABASE_NAME);
    }
}
