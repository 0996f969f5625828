package com.dratarel.wsmodule.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItem;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Database adapter for the locally stored shopping lists and their items.
 */
class ListsDbAdapter extends AbstractDbAdapter {
    
    /** table and column names */
    public static final String TABLE_SLS = "sls";
    public static final String TABLE_ITEMS = "items";
    public static final String KEY_SLS_ROWID = "_id";
    public static final String KEY_SLS_TITLE = "title";
    public static final String KEY_SLS_COUNT = "count";
    public static final String KEY_SLS_COUNT_CHECKED = "count_checked";
    public static final String KEY_SLS_PORTAL_ID = "portalid";
    public static final String KEY_SLS_FLAG_NEW = "flag_new";
    public static final String KEY_SLS_FLAG_FRIEND = "flag_friend";
    public static final String KEY_SLS_FRIEND = "friend";
    public static final String KEY_SLS_MANUAL_ORDER = "manual_order";
    public static final String KEY_SLS_FLAG_COMBINE = "flag_combine";
    public static final String KEY_SLS_FLAG_TEAMLIST = "team_list";
    public static final String KEY_ITEM_ROWID = "_id";
    public static final String KEY_ITEM_CONTENT = "item";
    public static final String KEY_ITEM_QUANTITY = "quantity";
    public static final String KEY_ITEM_UNIT = "unit";
    public static final String KEY_ITEM_CHECKED = "checked";
    public static final String KEY_ITEM_SLID = "list_id";
    public static final String KEY_ITEM_MANUAL_ORDER = "manual_order";
    
    private static final String LOG_TAG = "ListsDbAdapter";
    /**
     * count and count_checked are not null, so every insert must supply them; team_list defaults
     * to false.
     */
    private static final String TABLE_SLS_CREATE = "create table if not exists " + TABLE_SLS + " (" + KEY_SLS_ROWID + " integer primary key autoincrement, " + KEY_SLS_TITLE + " text not null, "
            + KEY_SLS_COUNT + " integer not null, " + KEY_SLS_COUNT_CHECKED + " integer not null, " + KEY_SLS_PORTAL_ID + " text,"
            + KEY_SLS_FLAG_NEW + " bool," + KEY_SLS_FLAG_FRIEND + " bool," + KEY_SLS_FRIEND + " text," + KEY_SLS_MANUAL_ORDER + " integer,"
            + KEY_SLS_FLAG_COMBINE + " bool," + KEY_SLS_FLAG_TEAMLIST +" bool default false);";
    /** String for creating the table ITEMS */
    private static final String TABLE_ITEMS_CREATE = "create table if not exists " + TABLE_ITEMS + " (" + KEY_ITEM_ROWID + " integer primary key autoincrement, " + KEY_ITEM_CONTENT
            + " text not null, " + KEY_ITEM_QUANTITY + " integer, " + KEY_ITEM_UNIT + " text, " + KEY_ITEM_CHECKED + " bool not null, " + KEY_ITEM_SLID + " integer not null, "
            + KEY_ITEM_MANUAL_ORDER + " integer, constraint ite_sls foreign key(" + KEY_ITEM_SLID + ") references " + TABLE_SLS + "(" + KEY_SLS_ROWID + ") on delete cascade);";
    /** String with operation to drop the table SLS */
    private static final String TABLE_SLS_DROP = "drop table if exists " + TABLE_SLS + " ;";
    /** String with operation to drop the table ITEMS */
    private static final String TABLE_ITEMS_DROP = "drop table if exists " + TABLE_ITEMS + " ;";
    /** COLLATE NOCASE makes sqlite queries case insensitive ('aBc' = 'abc') */
    private static final String COLLATION = " COLLATE NOCASE";
    /** list containing all table identifiers */
    private String[] tables = new String[] { TABLE_SLS, TABLE_ITEMS };
    
    /**
     * "if not exists" makes repeated calls harmless on an existing database. The cascade on items
     * only runs when SQLite foreign keys are enabled on the connection.
     */
    private void createBasicTables(SQLiteDatabase db) {
        db.execSQL(TABLE_SLS_CREATE);
        db.execSQL(TABLE_ITEMS_CREATE);
    }
    
    /**
     * escape SQL string
     * 
     * @param string string to be escaped
     */
    private String escape(String string) {
        // Doubles single quotes so the value fits inside a '...' SQL literal, e.g. Mom's becomes
        // Mom''s. % and _ are left as they are and still act as LIKE wildcards.
        return string.replace("'", "''");
    }
    
    /**
     * Get the list of all current shopping lists
     * 
     * @return cursor over all current shopping lists
     */
    private Cursor fetchAllShoppingLists() {
        // Returns null when no database is open; callers must check.
        if (dataBase != null) {
            return dataBase.query(TABLE_SLS, new String[] { KEY_SLS_ROWID, KEY_SLS_TITLE, KEY_SLS_COUNT, KEY_SLS_COUNT_CHECKED, KEY_SLS_PORTAL_ID, KEY_SLS_FLAG_NEW, KEY_SLS_FLAG_FRIEND, KEY_SLS_FRIEND,
                    KEY_SLS_MANUAL_ORDER, KEY_SLS_FLAG_COMBINE, KEY_SLS_FLAG_TEAMLIST }, null, null, null, null, KEY_SLS_MANUAL_ORDER + " ASC");
        } else
            return null;
    }
    
    /**
     * Helper method to fetch the items from the database
     * 
     * @param listId ID of shopping list which the items belong to
     * @param filter to show only items whose names contain that String
     * @param checked to show only checked/unchecked items
     * @return Cursor over the matching items
     */
    private Cursor fetchItems(long listId, String filter, Boolean checked) {
        if (dataBase != null) {
            String checkedQuery = "";
            // Null leaves the checked state unfiltered; true and false compare against 1 and 0.
            if (checked != null)
                checkedQuery = " and " + KEY_ITEM_CHECKED + "=" + (checked ? "1" : "0");
            String filterQuery = "";
            if (filter != null)
                filterQuery = " and " + KEY_ITEM_CONTENT + " like '%" + escape(filter) + "%'";
            // In ascending order SQLite puts rows with a null manual_order first.
            return dataBase.query(TABLE_ITEMS, new String[] { KEY_ITEM_ROWID, KEY_ITEM_CONTENT, KEY_ITEM_QUANTITY, KEY_ITEM_UNIT, KEY_ITEM_CHECKED, KEY_ITEM_MANUAL_ORDER }, KEY_ITEM_SLID + "="
                    + listId + checkedQuery + filterQuery, null, null, null, KEY_ITEM_MANUAL_ORDER + COLLATION + " ASC");
        } else
            return null;
    }
    
    /** create tables of database */
    @Override
    public void createTables() {
        if (dataBase != null)
            createBasicTables(dataBase);
    }
    
    /**
     * Get all metadata for shopping lists with items and return it
     * 
     * @return list of metadata for shopping lists with items
     */
    List<ShoppingList> getAllShoppingLists() {
        List<ShoppingList> shoppingListList = new ArrayList<ShoppingList>();
        Cursor shoppingListDB = fetchAllShoppingLists();
        if (shoppingListDB != null) {
            // On an empty cursor isAfterLast is true right away, so the loop is skipped and an
            // empty list is returned.
            shoppingListDB.moveToFirst();
            while (!shoppingListDB.isAfterLast()) {
                ShoppingList shoppingList = new ShoppingList();
                ShoppingListItems items=new ShoppingListItems();
                long listId = shoppingListDB.getLong(shoppingListDB.getColumnIndex(KEY_SLS_ROWID));
                String listTitle = shoppingListDB.getString(shoppingListDB.getColumnIndex(KEY_SLS_TITLE));
                // Row ids beyond int range are truncated by this cast.
                shoppingList.setId((int)listId);
                shoppingList.setName(listTitle);
                
                Cursor itemsDB = fetchItems(listId, null, null);
                if (itemsDB != null) {
                    // add all database entries to the item list
                    itemsDB.moveToFirst();
                    while (!itemsDB.isAfterLast()) {
                        boolean checked = false;
                        // Any nonzero stored value counts as checked.
                        if (itemsDB.getInt(itemsDB.getColumnIndex(KEY_ITEM_CHECKED)) != 0)
                            checked = true;
                        String item = itemsDB.getString(itemsDB.getColumnIndex(KEY_ITEM_CONTENT));
                        // Only the name and checked state are copied into each item.
                        ShoppingListItem listItem=new ShoppingListItem();
                        listItem.setChecked(checked);
                        listItem.setName(item);
                        items.add(listItem);
                        itemsDB.moveToNext();
                    }
                    itemsDB.close();
                    // Items are set only when the cursor exists; otherwise the list keeps no item
                    // collection.
                    shoppingList.setItems(items);
                }
                shoppingListList.add(shoppingList);
                shoppingListDB.moveToNext();
            }
            shoppingListDB.close();
        }
        return shoppingListList;
    }
    
    /** drop all data entries */
    @Override
    public void resetData() {
        if (dataBase != null) {
            
            // Each table is cleared on its own, so a failure on one is logged and the other is
            // still cleared. Only rows go; tables and autoincrement counters stay.
            for (String table : tables) {
                try {
                    dataBase.execSQL("delete from " + table);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "resetData: " + e);
                }
            }
        }
    }
}
