/*
 * Gives read access to a prepackaged SQLite database copied from the app's assets, whose article
 * table is queried by name and language. On construction the helper copies the asset into the
 * app's databases folder if the file is missing, and open2 then opens it through SQLiteOpenHelper
 * so a version change reaches onUpgrade. A step from version 1 to 2 sets a flag that makes open2
 * copy the asset again and reopen. One connection, held in the database field, serves every query,
 * and the caller must close each cursor it receives.
 */
package com.dratarel.modelmodule.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.dratarel.wsmodule.core.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ProposalListAdapter {

    private static final String DATABASE_NAME = "VP_SLProposalList_v2.sqlite";

    /**
     * If this is higher than the version stored in the device's file, the next open through the
     * helper runs onUpgrade.
     */
    private static final int DATABASE_VERSION = 2;

    protected static final String TAG = "DataAdapter";

    private final Context context;

    private SQLiteDatabase database;

    private ProposalListDbHelper helper;

    public ProposalListAdapter(Context context) {
        this.context = context;
        this.helper = new ProposalListDbHelper(this.context);

        this.helper.createDatabase();
        this.open2();
    }

    /**
     * This constructor skips createDatabase and open2, so the given database is used exactly as
     * passed in.
     */
    ProposalListAdapter(Context context, SQLiteDatabase database, ProposalListDbHelper helper) {
        this.context = context;
        this.database = database;
        this.helper = helper;
    }

    public static class ProposalListDbHelper extends SQLiteOpenHelper {

        private Context context;

        private String databasePath;

        private SQLiteDatabase database;

        /**
         * Set in onUpgrade, then read and cleared in open2. It carries the need to recopy out of
         * the upgrade callback, because the file is replaced only after the connection that ran
         * the callback is closed.
         */
        private boolean copyPending;

        public ProposalListDbHelper(Context context) {
            super(context, ProposalListAdapter.DATABASE_NAME, null, ProposalListAdapter.DATABASE_VERSION);
            // This path must match the folder where SQLiteOpenHelper keeps DATABASE_NAME. The copy
            // writes there and the helper opens from there.
            this.databasePath = Build.VERSION.SDK_INT >= 17 ? context.getApplicationInfo().dataDir + "/databases/" : "/data/data/" + context.getPackageName() + "/databases/";
            this.context = context;
        }

        private boolean databaseExists() {
            File dbFile = new File(this.databasePath + ProposalListAdapter.DATABASE_NAME);
            return dbFile.exists();
        }

        /** Copies the prepackaged database from the assets into the app's database folder. */
        private void copyDatabaseFromAssets() throws IOException {
            InputStream assestDB = this.context.getAssets().open(ProposalListAdapter.DATABASE_NAME);
            String outFileName = this.databasePath + ProposalListAdapter.DATABASE_NAME;

            OutputStream myOutput = null;
            try {
                myOutput = new FileOutputStream(outFileName);

                byte[] buffer = new byte[1024];
                int length;

                // Copies in 1024-byte chunks and stops when read returns 0 or -1 at the end of the
                // asset.
                while ((length = assestDB.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                // The nested finally closes the asset stream even if closing the output stream
                // throws.
                try {
                    if (myOutput != null) myOutput.close();
                } finally {
                    assestDB.close();
                }
            }
        }

        public void createDatabase() {
            boolean dbExist = databaseExists();

            if (!dbExist) {
                // Opening once through the helper creates the databases folder and a file at the
                // target path. The copy then overwrites that file and needs the folder to exist.
                this.getReadableDatabase();
                this.close();
                try {
                    this.copyDatabaseFromAssets();
                    Log.e(TAG, "createDatabase database created");
                } catch (IOException e) {
                    // A failed copy becomes an Error, which aborts construction of the adapter.
                    throw new Error("ErrorCopyingDataBase");
                }
            }

        }

        public boolean openDatabase() throws SQLException {
            String myPath = this.databasePath + ProposalListAdapter.DATABASE_NAME;
            // Opens the file directly, outside the helper's version handling. CREATE_IF_NECESSARY
            // creates an empty file if it is missing, and NO_LOCALIZED_COLLATORS means the file
            // needs no android_metadata locale table.
            this.database = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

            return this.database != null;
        }

        @Override
        public synchronized void close() {
            // Also closes the connection opened directly in openDatabase, not only the helper's
            // own.
            if (this.database != null) {
                this.database.close();
            }
            super.close();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
            // Only a step from 1 to 2 marks the asset for recopy once this connection is closed,
            // replacing the file and any local changes; other steps leave the file as it is.
            if (oldversion == 1 && newversion == 2) {
                this.copyPending = true;
            }

        }

    }

    public ProposalListAdapter open2() throws SQLException {
        try {
            // First opens and closes the file directly, then reopens it through the helper. Only
            // the helper's open compares the stored version with DATABASE_VERSION and may run
            // onUpgrade.
            this.helper.openDatabase();
            this.helper.close();
            this.database = this.helper.getReadableDatabase();
            // On a pending recopy, closes the upgraded connection, copies the asset over the file
            // and opens it again.
            if (this.helper.copyPending) {
                this.helper.close();
                try {
                    this.helper.copyDatabaseFromAssets();
                    Log.e(TAG, "migration - database copied");
                } catch (IOException e) {
                    throw new Error("ErrorCopyingDataBase");
                }
                this.database = this.helper.getReadableDatabase();
                // Clearing the flag keeps a later open2 on the same helper from copying again.
                this.helper.copyPending = false;
            }
        } catch (SQLException mSQLException) {
            Log.e(TAG, "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public List<String> getArticleNamesByPrefix(String wordPrefix) {

        try {
            String sql2 = "SELECT * FROM article" + " WHERE " + "name like ?" + " AND language like ?";
            Cursor cur2 = null;
            // Example: prefix "Ap" becomes the pattern "Ap%" with the language fixed to "de".
            // SQLite's LIKE ignores ASCII case, so "apfel" matches too, and any % or _ in the
            // prefix acts as a wildcard. The result holds each matching row's first column.
            cur2 = this.database.rawQuery(sql2, new String[] { wordPrefix + "%", "de" });

            List<String> result = new ArrayList<String>();
            if (cur2 != null) {
                if (cur2.moveToFirst()) {
                    while (cur2.isAfterLast() == false) {
                        result.add(cur2.getString(0));
                        cur2.moveToNext();
                    }

                }
                cur2.close();
            }

            return result;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    public Cursor getArticleCursor(String name) {
        try {
            String sql = "SELECT * FROM article" + " WHERE " + "name = ?";
            Cursor cur = null;
            cur = this.database.rawQuery(sql, new String[] { name });
            if (cur != null) {
                // Moves from before-first onto the first row, so the caller can read it at once.
                // With no match the cursor ends past the last row, so the caller must check for
                // that.
                cur.moveToNext();
            }

            return cur;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    public Cursor getArticlesByLanguage(String language) {
        try {
            String sql = "SELECT * FROM article WHERE language = ?";
            Cursor cur = null;
            cur = this.database.rawQuery(sql, new String[] { language });
            if (cur != null) {
                // Positions the cursor the same way as getArticleCursor, so the first matching row
                // is current when it is returned.
                cur.moveToNext();
            }

            return cur;
        } catch (SQLException mSQLException) {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }

    }

    public void deleteDatabase() {
        // Removes the copied file, so the next adapter that is constructed copies the asset again.
        this.context.deleteDatabase(DATABASE_NAME);
    }
}
