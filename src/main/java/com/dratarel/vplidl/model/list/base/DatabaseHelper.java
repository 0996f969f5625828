package com.dratarel.vplidl.model.list.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dratarel.wsmodule.core.Log;

/**
 * This is the base SQLite handling object. It keeps a single
 * DatabaseHelper instance, creates a database and hands out a reference to it.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{
  /**
   * Tag of this class, used for logging
   */
  private static final String LOG_TAG = "SQLiteDatabaseHelper";
  /**
   * These two values are only stored and returned. The helper itself opens with DB_NAME and
   * DB_VERSION.
   */
  private static String dbName;
  private static int dbVersion;
  /**
   * Placeholder to reference to an existing database.
   */
  private static SQLiteDatabase dataBase;
  /**
   * Reference to this {@link DatabaseHelper} class.
   */
  private static DatabaseHelper instance;
  /**
   * Name of Database
   */
  private static String DB_NAME = "vpDBvpDBRETAIL";
  /**
   * Version of database to determine need of upgrades
   */
  private static int DB_VERSION = 1;

  /* *************************************************************************************************************
   * CONSTRUCTOR
   ************************************************************************************************************* */

  /**
   * Singleton class so constructor is private
   *
   * @param context context of creation
   */
  private DatabaseHelper(Context context)
  {
    // DB_NAME and DB_VERSION are read once, when the single instance is built.
    super(context, DB_NAME, null, DB_VERSION);
  }

  /**
   * Retrieves the {@link #dataBase} Database object to perform a SQL request.
   *
   * @param context context of creation
   * @return database object
   */
  public static SQLiteDatabase getDatabase(Context context)
  {
    // One helper and one writable database are shared for the whole process. The context passed on
    // any later call is ignored.
    if (instance == null)
    {
      instance = new DatabaseHelper(context);
    }

    if (dataBase == null)
    {
      // After the first successful open, the cached handle is returned and never reset here.
      dataBase = instance.getWritableDatabase();
    }

    return dataBase;
  }

  /**
   * Returns the stored database name
   *
   * @return the stored database name
   */
  public static String getDbName()
  {
    return dbName;
  }

  public static void setDbName(String dbName)
  {
    DatabaseHelper.dbName = dbName;
  }

  /**
   * A lookup that returns no rows, or any exception from it, is reported as a missing table. A
   * returned row is reported as an existing table.
   */
  private static boolean tableExists(SQLiteDatabase database, String name)
  {
    Log.i(LOG_TAG, "checking if Table " + name + " exists");
    try
    {
      Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{name});
      boolean found;
      try
      {
        found = cursor.getCount() > 0;
      } finally
      {
        cursor.close();
      }
      if (!found)
      {
        Log.i(LOG_TAG, "Table " + name + " does not exist");
        return false;
      }
    } catch (Exception e)
    {
      Log.i(LOG_TAG, "Table " + name + " does not exist");
      return false;
    }
    Log.i(LOG_TAG, "Table " + name + " does exist");
    return true;
  }

  /**
   * test if a colum exists in a given table
   *
   * @return true if selecting the column succeeded, false otherwise
   */
  private static boolean columnExists(SQLiteDatabase database, String tableName, String columnName)
  {
    // columnName and tableName are inserted into the SQL text as they are, so they must be plain
    // identifiers. Any failure of the select, not only a missing column, gives false.
    Log.i(LOG_TAG, "checking if Column " + columnName + " in Table " + tableName + " exists");
    try
    {
      database.execSQL("select " + columnName + " from " + tableName);
    } catch (Exception e)
    {
      Log.i(LOG_TAG, "Column " + columnName + " does not exist");
      return false;
    }
    Log.i(LOG_TAG, "Column " + columnName + " does exist");
    return true;
  }

  /**
   * Returns the stored database version
   */
  public static int getDbVersion()
  {
    return dbVersion;
  }

  public static void setDbVersion(int dbVersion)
  {
    DatabaseHelper.dbVersion = dbVersion;
  }

  /* *************************************************************************************************************
   * OVERRIDDEN METHODS
   ************************************************************************************************************* */

  @Override
  public void onCreate(SQLiteDatabase database)
  {
    // No tables are created here; the method only logs the path of the new database.
    Log.i("DBManager", "DatabaseHelper onCreate db name = " + database.getPath());
  }

  /**
   * Raising DB_VERSION only logs the change. No migration runs and existing tables stay as they
   * are.
   */
  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    Log.i(LOG_TAG, "onUpgrade: " + oldVersion + " " + newVersion + "db name = " + database.getPath());
  }

}
