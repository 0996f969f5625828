/*
 * Manages a favourite-stores table on the inherited dataBase. createTables and dropTables touch
 * only fav_stores, resetData empties four tables, and getAllStoresIdsFromDb reads the stored
 * portal ids back as ints. Every method does nothing, or returns null, while dataBase is null.
 */
package com.dratarel.wsmodule.core;

import android.database.Cursor;

class StoresDbAdapter extends AbstractDbAdapter {

    private static final String LOG_TAG = "StoresDbAdapter";

    public static final String KEY_FAV_ID = "_id";
    public static final String KEY_FAV_PORTAL_ID = "portal_id";
    public static final String KEY_FAV_STORE = "store";

    private static final String TABLE_FAV_STORES = "fav_stores";
    private static final String TABLE_RETAILERS = "retailers";
    private static final String TABLE_ARTICLE_GROUPS = "article_groups";
    private static final String TABLE_STORE_QUERIES = "store_queries";

    private static final String TABLE_FAV_DROP =
            new StringBuilder()
                    .append("drop table if exists ")
                    .append(TABLE_FAV_STORES)
                    .append(";")
                    .toString();

    /**
     * The "if not exists" clause lets createTables run again on a database that already has
     * fav_stores without an error.
     */
    private static final String TABLE_FAV_CREATE =
            new StringBuilder()
                    .append("create table if not exists ")
                    .append(TABLE_FAV_STORES)
                    .append(" (")
                    .append(KEY_FAV_ID)
                    .append(" integer primary key autoincrement, ")
                    .append(KEY_FAV_PORTAL_ID)
                    .append(" text, ")
                    .append(KEY_FAV_STORE)
                    .append(" blob);")
                    .toString();

    /**
     * These are the tables that resetData empties; only fav_stores is created in this class.
     */
    private String[] tables = new String[]{
            TABLE_FAV_STORES,
            TABLE_RETAILERS,
            TABLE_ARTICLE_GROUPS,
            TABLE_STORE_QUERIES,
    };


    @Override
    public void resetData() {
        if (dataBase != null) {
            for (String table : tables) {
                // Each delete has its own try, so a failing table, for example one that does not
                // exist yet, is logged and the remaining tables are still cleared.
                try {
                    dataBase.execSQL("delete from " + table);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "resetData: " + e);
                }
            }
        }
    }

    @Override
    public void createTables() {
        if (dataBase != null) {
            dataBase.execSQL(TABLE_FAV_CREATE);
        }
    }

    public void dropTables() {
        if (dataBase != null) {
            dataBase.execSQL(TABLE_FAV_DROP);
        }
    }

    int[] getAllStoresIdsFromDb() {
        int[] result = null;
        if (dataBase != null) {

            String[] favColumns = new String[]{
                    KEY_FAV_ID,
                    KEY_FAV_PORTAL_ID,
                    KEY_FAV_STORE,
            };

            Cursor cur = dataBase.query(TABLE_FAV_STORES, favColumns, null, null, null, null, null);
            // Sized from the row count before iterating, so each row fills exactly one slot; an
            // empty table gives an empty array, not null.
            result = new int[cur.getCount()];
            int count = 0;

            while (cur.moveToNext()) {
                String storeIdStr = cur.getString(cur.getColumnIndex(KEY_FAV_PORTAL_ID));
                // portal_id is stored as text, and text that is not a decimal int makes parseInt
                // throw NumberFormatException out of this method. Example: rows "12" and "7" give
                // {12, 7}, in whatever order the unordered query returns them.
                int storeId = Integer.parseInt(storeIdStr);

                result[count] = storeId;
                count++;
            }
            cur.close();
        }
        return result;
    }

}
