/*
 * Opens the SQLite database that matches the brand and application type stored in SDKPreferences,
 * taking its name and version from string resources. getDatabase caches both the helper and the
 * writable database in static fields, so the first successful call fixes which database all later
 * calls return. onCreate creates no tables. onUpgrade only adds a team_list column to the sls
 * table, when the version and name checks let it proceed. getDatabase returns null when the stored
 * brand and application type map to no database.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;

class SQLiteDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Because these are static singletons, the name and version given to the first constructor
     * call stay in use even if a later call computes different ones.
     */
    private static SQLiteDatabaseHelper instance = null;
    private static SQLiteDatabase dataBase = null;
    /**
     * dbName and dbVersion are recomputed on every getDatabase call, and getDbName reports the
     * most recent value.
     */
    private static String dbName;
    private static int dbVersion;
    private static final String LOG_TAG = "SQLiteDatabaseHelper";

    private SQLiteDatabaseHelper(Context mContext, String name, int version)
    {
        super(mContext, name, null, version);
    }

    static SQLiteDatabase getDatabase(Context mContext)
    {
        // Two brands need a nested switch on the stored application type to choose between
        // databases.
        switch (BrandType.fromString(SDKPreferences.getBrandType(mContext)))
        {
            case LIDL:
                dbName = mContext.getString(R.string.dbname_lidl);
                // Version resources are parsed as ints, so a non-numeric resource throws
                // NumberFormatException here.
                dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_lidl));
                break;
            case EDEKA:
                switch(ApplicationType.fromString(SDKPreferences.getApplication(mContext)))
                {
                    case OVERALL:
                        dbName = mContext.getString(R.string.dbname_edk);
                        dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_edk));
                        break;
                    case OVERALLMK:
                        dbName = mContext.getString(R.string.dbname_marktkauf);
                        dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_marktkauf));
                        break;
                    // Application types not listed fall to the null and -1 values, which make
                    // getDatabase return null.
                    default:
                        dbName = null;
                        dbVersion = -1;
                        break;
                }
                break;
            case NETTO:
                dbName = mContext.getString(R.string.dbname_nto);
                dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_nto));
                break;
            case MARKTKAUF:
                dbName = mContext.getString(R.string.dbname_marktkauf);
                dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_marktkauf));
                break;
            case VALUEPHONE:
                switch(ApplicationType.fromString(SDKPreferences.getApplication(mContext)))
                {
                    case SHOPPING_LIST:
                        dbName = mContext.getString(R.string.dbname_slm);
                        dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_slm));
                        break;
                    default:
                        dbName = null;
                        dbVersion = -1;
                        break;
                }
                break;
            case GAME:
                dbName = mContext.getString(R.string.dbname_game);
                dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_game));
                break;
            case TSG:
                dbName = mContext.getString(R.string.dbname_tsg);
                dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_tsg));
                break;
        case DIONWIRED:
                dbName = mContext.getString(R.string.dbname_dionwired);
                dbVersion = Integer.parseInt(mContext.getString(R.string.dbversion_dionwired));
                break;
        default:
            dbName = null;
            dbVersion = -1;
            break;
        }

        // A null name or -1 version means no database matches the stored brand and application
        // type.
        if ((dbName != null) && (dbVersion != -1))
        {
            if (instance == null)
            {
                instance = new SQLiteDatabaseHelper(mContext, dbName, dbVersion);
            }
            if (dataBase == null)
            {
                // Opening the writable database is the step that calls onCreate or onUpgrade,
                // depending on the version already on disk.
                dataBase = instance.getWritableDatabase();
            }
            return dataBase;
        }
        return null;
    }

    static String getDbName()
    {
        return dbName;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.d(LOG_TAG, "onUpgrade: "+oldVersion+" "+newVersion + "db name = "+db.getPath());
        // start migration

        if ((oldVersion >= 2) && !getDbName().equals("sl_man")){return;}

        // Skipping an existing column keeps repeated upgrades from failing on a duplicate ALTER.
        if (doesColumnExist(db, "sls", "team_list")) {return;}

        try
        {
            // Existing rows get the default value 0 in the new column.
            db.execSQL("ALTER TABLE sls ADD COLUMN team_list bool DEFAULT 0;");
        }
        catch (Exception e)
        {
            // The error is logged and swallowed, so the version upgrade still completes without
            // the column.
            Log.e(LOG_TAG, "Exception while updating database", e);
            return;
        }
    }

    /**
     * Checks sqlite_master for a table row with this name. Both no match and any exception give
     * false.
     */
    private static boolean doesTableExist(SQLiteDatabase db, String tableName)
    {
        Log.d(LOG_TAG, "checking if Table "+tableName+" exists");
        try
        {
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'", null);
            boolean found = cursor.getCount() > 0;
            cursor.close();
            if (!found)
            {
                Log.d(LOG_TAG, "Table "+tableName+" does not exist");
                return false;
            }
        }
        catch (Exception e)
        {
            Log.d(LOG_TAG, "Table "+tableName+" does not exist");
            return  false;
        }
        Log.d(LOG_TAG, "Table "+tableName+" does exist");
        return true;
    }

    /**
     * Selects the column from the table. Any exception counts as the column being missing, so a
     * missing table also gives false.
     */
    private static boolean doesColumnExist(SQLiteDatabase db,String table, String column)
    {
        Log.d(LOG_TAG, "checking if Column "+column+" in Table "+ table+" exists");
        try
        {
            db.execSQL("select " + column + " from " + table);
        }
        catch (Exception e)
        {
            Log.d(LOG_TAG, "Column "+column+" does not exist");
            return  false;
        }
        Log.d(LOG_TAG, "Column "+column+" does exist");
        return true;
    }

}
