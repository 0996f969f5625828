/*
 * Stores shopping lists, their items, name-value setup entries and two self-scan tables in SQLite
 * through the db handle inherited from DbAccessor. Table and column names are constants shared by
 * the create statements and the queries, so a column is renamed in one place. Most filters are
 * built by joining values into SQL text, with strings passed through escapeQuotes first. Stored
 * list counts and manual order are not kept current by inserts, so callers run updateListCounts or
 * reorderItems after changing items. The self-scan tables can be dropped and are recreated on
 * demand before their inserts and queries.
 */
package com.dratarel.vplidl.model.list;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dratarel.vplidl.model.list.base.DbAccessor;
import com.dratarel.wsmodule.core.Log;

public class ListsDbAdapter extends DbAccessor {

	/**
	 * Values accepted by the orderBy argument of reorderItems; any other value leaves the item
	 * order up to SQLite.
	 */
	public static final int ORDER_AZ = 1;
	public static final int ORDER_ZA = 2;

	/**
	 * Appended to a comparison or ORDER BY so text is compared without regard to ASCII case.
	 */
	private static final String COLLATION = " COLLATE NOCASE";

	public static final String KEY_SLS_ROWID = "_id";
	public static final String KEY_SLS_TITLE = "title";
	public static final String KEY_SLS_COUNT = "count";
	public static final String KEY_SLS_COUNT_CHECKED = "count_checked";
	public static final String KEY_SLS_PORTAL_ID = "portalid";
	public static final String KEY_SLS_FLAG_NEW = "flag_new";
	public static final String KEY_SLS_MANUAL_ORDER = "manual_order";
	public static final String KEY_SLS_FRIEND = "friend";

	public static final String KEY_ITEM_ROWID = "_id";
	public static final String KEY_ITEM_CONTENT = "item";
	public static final String KEY_ITEM_QUANTITY = "quantity";
	public static final String KEY_ITEM_UNIT = "unit";
	public static final String KEY_ITEM_CHECKED = "checked";
	public static final String KEY_ITEM_SLID = "list_id";
	public static final String KEY_ITEM_EAN = "ean";
	public static final String KEY_ITEM_MANUAL_ORDER = "manual_order";

	public static final String KEY_SLS_SL_ITEM_SLS_ID = "list_id";
	public static final String KEY_SLS_SL_ITEM_EAN = "ean";
	public static final String KEY_SLS_SL_ITEM_TITLE = "title";
	public static final String KEY_SLS_SL_ITEM_CHECK = "checked";
	public static final String KEY_SLS_SL_ITEM_CHECKED_EAN = "ean";
	public static final String KEY_SLS_SL_ITEM_CHECKED_TITLE = "title";
    public static final String KEY_SLS_FLAG_FRIEND = "flag_friend";
    public static final String KEY_SLS_FLAG_COMBINE= "flag_combine";
    public static final String KEY_SLS_FLAG_TEAMLIST= "team_list";

	public static final String KEY_SETUP_NAME = "name";
	public static final String KEY_SETUP_VALUE = "value";

	public static final String TABLE_SLS = "sls";
	private static final String TABLE_SLS_CREATE = "create table if not exists " + TABLE_SLS + " (" + KEY_SLS_ROWID
			+ " integer primary key autoincrement, " + KEY_SLS_TITLE + " text not null, " + KEY_SLS_COUNT
			+ " integer not null, " + KEY_SLS_COUNT_CHECKED + " integer not null, " + KEY_SLS_PORTAL_ID + " text," + KEY_SLS_FLAG_NEW + " bool,"
            + KEY_SLS_FLAG_FRIEND + " bool," + KEY_SLS_FRIEND + " text,"+ KEY_ITEM_MANUAL_ORDER + " integer,"+ KEY_SLS_FLAG_COMBINE+ " bool,"+ KEY_SLS_FLAG_TEAMLIST + " bool default false);";

    /**
     * Adds team_list to an sls table that was created before that column existed; rows already
     * present get 0.
     */
    public static final String TABLE_SLS_UPDATE = "ALTER TABLE "+ TABLE_SLS +" ADD COLUMN team_list bool DEFAULT 0;";

	public static final String TABLE_ITEMS = "items";
	/**
	 * Items point at their list by list_id; deleteList still removes them explicitly rather than
	 * relying on the cascade clause.
	 */
	private static final String TABLE_ITEMS_CREATE = "create table if not exists " + TABLE_ITEMS + " ("
			+ KEY_ITEM_ROWID + " integer primary key autoincrement, " + KEY_ITEM_CONTENT + " text not null, "
			+ KEY_ITEM_QUANTITY + " integer, " + KEY_ITEM_UNIT + " text, " + KEY_ITEM_CHECKED + " bool not null, "
			+ KEY_ITEM_SLID + " integer not null, " + KEY_ITEM_EAN + " text, " + KEY_ITEM_MANUAL_ORDER + " integer"
			+ ", constraint ite_sls foreign key(" + KEY_ITEM_SLID + ") references " + TABLE_SLS + "("
			+ KEY_SLS_ROWID + ") on delete cascade);";


	private static final String TABLE_SETUP = "setup";
	/**
	 * Because name is unique with on conflict replace, inserting an existing name replaces the
	 * earlier row instead of failing, so each name holds a single value.
	 */
	private static final String TABLE_SETUP_CREATE = "create table if not exists " + TABLE_SETUP + " ("
			+ KEY_SLS_ROWID + " integer primary key autoincrement, " + KEY_SETUP_NAME + " text unique on conflict replace, "
			+ KEY_SETUP_VALUE + " text);";

	private static final String TABLE_SELF_SCAN_SL_ITEM = "sc_sl_item";
	/**
	 * The unique pair (ean, title) makes a second insert of the same pair fail, and db.insert then
	 * returns -1.
	 */
	private static final String TABLE_SELF_SCAN_SL_ITEM_CREATE = "create table if not exists "
			+ TABLE_SELF_SCAN_SL_ITEM + " (" + KEY_SLS_ROWID + " integer primary key autoincrement, "
			+ KEY_SLS_SL_ITEM_SLS_ID + " integer, " + KEY_SLS_SL_ITEM_EAN + " text, " + KEY_SLS_SL_ITEM_TITLE
			+ " text, " + KEY_SLS_SL_ITEM_CHECK + " integer," + " unique (" + KEY_SLS_SL_ITEM_EAN + ", "
			+ KEY_SLS_SL_ITEM_TITLE + "));";

	private static final String TABLE_SELF_SCAN_SL_CHECKED_ITEM = "sc_sl_item_cecked";
	/**
	 * Holds checked self-scan entries without a list id; the same unique (ean, title) rule
	 * applies.
	 */
	private static final String TABLE_SELF_SCAN_SL_CHECKED_ITEM_CREATE = "create table if not exists "
			+ TABLE_SELF_SCAN_SL_CHECKED_ITEM + " (" + KEY_SLS_ROWID + " integer primary key autoincrement, "
			+ KEY_SLS_SL_ITEM_CHECKED_EAN + " text, " + KEY_SLS_SL_ITEM_CHECKED_TITLE + " text, "
			+ KEY_SLS_SL_ITEM_CHECK + " integer," + " unique (" + KEY_SLS_SL_ITEM_CHECKED_EAN + ", "
			+ KEY_SLS_SL_ITEM_CHECKED_TITLE + "));";

	private static final String LOG_TAG = "ListsDbAdapter";

	private String[] tableNames;

	public ListsDbAdapter(Context context) {

		// The tables emptied by createSchema(), in this order.
		this.tableNames = new String[] { TABLE_SLS, TABLE_ITEMS, TABLE_SETUP, TABLE_SELF_SCAN_SL_ITEM,
				TABLE_SELF_SCAN_SL_CHECKED_ITEM };
	}

	/**
	 * Logs id and the two suggestion columns of every row, so the cursor needs at least three
	 * columns; it is rewound afterwards so callers start at the first row. An empty cursor logs
	 * nothing.
	 */
	private void logCursor(Cursor cursor) {

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			Log.d("Cursor check", "ID: " + cursor.getString(0) + ",  " + SearchManager.SUGGEST_COLUMN_TEXT_1 + ": "
					+ cursor.getString(1) + ",  " + SearchManager.SUGGEST_COLUMN_INTENT_DATA + ": "
					+ cursor.getString(2));
			cursor.moveToNext();
		}

		cursor.moveToFirst();
	}

	/**
	 * Every statement uses create if not exists, so running this on an existing database keeps the
	 * stored rows.
	 */
	private void createSchema(SQLiteDatabase db) {

		db.execSQL(TABLE_SLS_CREATE);
		db.execSQL(TABLE_ITEMS_CREATE);
		db.execSQL(TABLE_SETUP_CREATE);
		db.execSQL(TABLE_SELF_SCAN_SL_ITEM_CREATE);
		db.execSQL(TABLE_SELF_SCAN_SL_CHECKED_ITEM_CREATE);
	}

	/**
	 * Counts items of one list whose text matches item with GLOB; exact demands that the whole
	 * trimmed text matches, otherwise item may appear anywhere.
	 */
	public int countMatchingItems(long slsId, String item, boolean exact) {

		item = escapeQuotes(item);

		// glob matches case-sensitively and uses '*' as wildcard
		String selection = KEY_ITEM_SLID + "=" + slsId + " and " + KEY_ITEM_CONTENT + " glob "
				+ (exact ? ("'" + item.trim() + "'") : ("'*" + item.trim() + "*'"));

		// For item "Milk" with exact false the clause is list_id=7 and item glob '*Milk*', which
		// counts "Oat Milk" but not "milk".
		Cursor c = db.query(TABLE_ITEMS, new String[] {KEY_ITEM_ROWID}, selection, null, null, null, null);

		int count = c.getCount();
		c.close();

		return count;
	}

	/**
	 * Returns the id of a list whose title equals the trimmed title with case compared exactly, or
	 * -1 when none does; with several matches the first row SQLite returns wins.
	 */
	public long findListIdByExactTitle(String title) {

		String selection = KEY_SLS_TITLE + " = '" + escapeQuotes(title).trim() + "'";
		String table = TABLE_SLS;
		String[] columns = new String[] { KEY_SLS_ROWID, KEY_SLS_TITLE };

		Cursor cursor = db.query(table, columns, selection, null, null, null, null);
		long id = -1;
		if (cursor.moveToFirst()) {
			id = cursor.getLong(0);
		}
		cursor.close();

		return id;
	}

	/**
	 * Same lookup but with NOCASE, so "groceries" finds a list stored as "Groceries".
	 */
	public long findListIdByTitle(String title) {

		String selection = KEY_SLS_TITLE + " = '" + escapeQuotes(title).trim() + "'" + COLLATION;
		String table = TABLE_SLS;
		String[] columns = new String[] { KEY_SLS_ROWID, KEY_SLS_TITLE };

		Cursor cursor = db.query(table, columns, selection, null, null, null, null);
		long id = -1;
		if (cursor.moveToFirst()) {
			id = cursor.getLong(0);
		}
		cursor.close();

		return id;
	}

	/**
	 * Creates a list with zero counts and the combine flag off and returns its row id, or -1 when
	 * the insert fails, as it does for a null title against the not null column.
	 */
	public long insertList(String title, String portal_id, boolean isTeamList) {

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_TITLE, title != null ? title.trim() : title);
		values.put(KEY_SLS_COUNT, 0);
		values.put(KEY_SLS_COUNT_CHECKED, 0);
		values.put(KEY_SLS_PORTAL_ID, portal_id);
        values.put(KEY_SLS_FLAG_COMBINE, false);
        values.put(KEY_SLS_FLAG_TEAMLIST, isTeamList);

		return db.insert(TABLE_SLS, null, values);
	}

	public long insertItem(long listid, String item, boolean isDone, String ean) {

		ContentValues values = new ContentValues();
		values.put(KEY_ITEM_SLID, listid);
		values.put(KEY_ITEM_CONTENT, item != null ? item.trim() : item);
		values.put(KEY_ITEM_CHECKED, isDone);
		values.put(KEY_ITEM_EAN, ean);

		long id = db.insert(TABLE_ITEMS, null, values);

		// Manual order is set only once the row exists; because row ids keep growing, the new item
		// lands after those renumbered from 0 by reorderItems, e.g. row id 42 gets manual_order
		// 42.
		if (id != -1) {
			// new items are ordered by their row id
			setItemManualOrder(id, id);
		}

		return id;
	}

	public long insertSelfScanItem(Long listid, String ean, String title) {

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_SL_ITEM_SLS_ID, listid);
		values.put(KEY_SLS_SL_ITEM_EAN, ean);
		values.put(KEY_SLS_SL_ITEM_TITLE, title);
		values.put(KEY_SLS_SL_ITEM_CHECK, 0);

		// Recreated first because dropSelfScanItems may have removed the table; the new row starts
		// unchecked.
		db.execSQL(TABLE_SELF_SCAN_SL_ITEM_CREATE);
		long id = db.insert(TABLE_SELF_SCAN_SL_ITEM, null, values);
		return id;
	}

	public long insertCheckedSelfScanItem(String ean, String title) {

		ContentValues values = new ContentValues();

		values.put(KEY_SLS_SL_ITEM_CHECKED_EAN, ean);
		values.put(KEY_SLS_SL_ITEM_CHECKED_TITLE, title);
		values.put(KEY_SLS_SL_ITEM_CHECK, 1);

		// Same on-demand recreation as for the unchecked table; rows here are stored with checked
		// set to 1.
		db.execSQL(TABLE_SELF_SCAN_SL_CHECKED_ITEM_CREATE);
		long id = db.insert(TABLE_SELF_SCAN_SL_CHECKED_ITEM, null, values);
		return id;
	}

	/**
	 * Removes every row whose ean or whose title matches, so one call can delete several entries;
	 * returns true if at least one row went.
	 */
	public boolean deleteSelfScanItem(String ean, String title) {

		int rowcount;

		db.beginTransaction();
		try {
			rowcount = db.delete(TABLE_SELF_SCAN_SL_ITEM, KEY_SLS_SL_ITEM_EAN + "='" + escapeQuotes(ean) + "' OR "
					+ KEY_SLS_SL_ITEM_TITLE + "='" + escapeQuotes(title) + "'", null);
			db.setTransactionSuccessful();
		}
		finally {
			db.endTransaction();
		}

		return rowcount > 0;
	}

	/**
	 * Returns all lists ordered by manual_order ascending; the caller closes the cursor.
	 */
	public Cursor queryAllLists() {

		return db.query(TABLE_SLS, new String[] { KEY_SLS_ROWID, KEY_SLS_TITLE, KEY_SLS_COUNT, KEY_SLS_COUNT_CHECKED,
				KEY_SLS_PORTAL_ID, KEY_SLS_FLAG_NEW, KEY_SLS_FLAG_FRIEND, KEY_SLS_FRIEND, KEY_SLS_MANUAL_ORDER,
                KEY_SLS_FLAG_COMBINE,KEY_SLS_FLAG_TEAMLIST}, null, null, null, null, KEY_SLS_MANUAL_ORDER
				+ " ASC");
	}

	/**
	 * Query for a single list by its id; the cursor is moved to its first row
	 * 
	 * @param listid
	 *            id of the list
	 * @return cursor over the matching list
	 * @throws SQLException
	 */
	public Cursor queryList(long listid) throws SQLException {

		Cursor mCursor = db.query(true, TABLE_SLS, new String[] { KEY_SLS_ROWID, KEY_SLS_TITLE, KEY_SLS_COUNT,
				KEY_SLS_COUNT_CHECKED, KEY_SLS_PORTAL_ID, KEY_SLS_FLAG_NEW, KEY_SLS_FLAG_FRIEND, KEY_SLS_FRIEND,
				KEY_SLS_MANUAL_ORDER, KEY_SLS_FLAG_COMBINE, KEY_SLS_FLAG_TEAMLIST }, KEY_SLS_ROWID + "=" + listid, null,
				null, null, null, null);
		// The cursor is left on its first row; for an unknown id it is empty and moveToFirst just
		// returns false.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor querySelfScanItems() {

		// Creating the table first lets a query after dropSelfScanItems return an empty cursor
		// instead of failing.
		db.execSQL(TABLE_SELF_SCAN_SL_ITEM_CREATE);
		Cursor cursor = db.query(TABLE_SELF_SCAN_SL_ITEM, null, null, null, null, null, null);
		return cursor;
	}

	/**
	 * Drops the table with all its rows; the next insert or query recreates it.
	 */
	public void dropSelfScanItems() {

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SELF_SCAN_SL_ITEM);
	}

	public Cursor queryCheckedSelfScanItems() {

		db.execSQL(TABLE_SELF_SCAN_SL_CHECKED_ITEM_CREATE);
		Cursor cursor = db.query(TABLE_SELF_SCAN_SL_CHECKED_ITEM, null, null, null, null, null, null);
		return cursor;
	}

	public void dropCheckedSelfScanItems() {

		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SELF_SCAN_SL_CHECKED_ITEM);
	}

	/**
	 * A null isCompleted or item skips that filter. For listid 3, false and "egg" the clause is
	 * list_id=3 and checked=0 and item like '%egg%', where LIKE ignores ASCII case. Rows come
	 * ordered by manual_order.
	 */
	public Cursor queryItems(long listid, String item, Boolean isCompleted) {
		String where = "";

		if (isCompleted != null) {
			where += " and " + KEY_ITEM_CHECKED + "=" + (isCompleted ? "1" : "0");
		}

		if (item != null) {

			item = escapeQuotes(item);

			where += " and " + KEY_ITEM_CONTENT + " like '%" + item + "%'";
		}

		return db.query(TABLE_ITEMS, new String[] { KEY_ITEM_ROWID, KEY_ITEM_CONTENT, KEY_ITEM_QUANTITY,
				KEY_ITEM_UNIT, KEY_ITEM_CHECKED, KEY_ITEM_EAN, KEY_ITEM_MANUAL_ORDER }, KEY_ITEM_SLID + "=" + listid
				+ where, null, null, null, KEY_ITEM_MANUAL_ORDER + COLLATION + " ASC");
	}

	public Cursor searchItemSuggestions(long listid, String query, String itemid) {
		String str_created_view = "create temp view tmp_items as select " + KEY_ITEM_ROWID + " as _id, "
				+ KEY_ITEM_CONTENT + " as " + SearchManager.SUGGEST_COLUMN_TEXT_1 + ", " + KEY_ITEM_CONTENT + " as "
				+ SearchManager.SUGGEST_COLUMN_INTENT_DATA + " from " + TABLE_ITEMS + " where " + KEY_ITEM_SLID + "="
				+ listid;

		// The temp view is dropped first because create view fails when tmp_items already exists;
		// the view exposes the item text under both suggestion column names.
		db.execSQL("drop view if exists tmp_items;");
		db.execSQL(str_created_view);

		String selection = "";
		// An item id takes precedence over query; with neither, the selection stays empty and all
		// items of the list are returned.
		if (itemid != null) {
			selection = KEY_ITEM_ROWID + "=" + itemid;
		}
		else if (query != null) {
			selection = SearchManager.SUGGEST_COLUMN_TEXT_1 + " like '%" + escapeQuotes(query) + "%'";
		}

		Cursor c = db.query("tmp_items",
				new String[] { "_id", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_INTENT_DATA },
				selection, null, null, null, null);

		logCursor(c);

		return c;
	}

	/**
	 * Renumbers manual_order to 0, 1, 2 and so on in the chosen order, e.g. banana, Apple, cherry
	 * under ORDER_AZ become Apple 0, banana 1, cherry 2. Each row is updated on its own, outside a
	 * transaction.
	 */
	public void reorderItems(long slsid, int orderBy) {

		String order = null;
		switch (orderBy) {
			case ORDER_AZ:
				order = KEY_ITEM_CONTENT + COLLATION + " ASC";
				break;
			case ORDER_ZA:
				order = KEY_ITEM_CONTENT + COLLATION + " DESC";
				break;
		}
		Cursor c = db.query(TABLE_ITEMS, new String[] { KEY_ITEM_ROWID, KEY_ITEM_CONTENT, KEY_ITEM_MANUAL_ORDER },
				KEY_ITEM_SLID + "=" + slsid, null, null, null, order);

		for (int i = 0; i < c.getCount(); i++) {
			c.moveToPosition(i);
			long id = c.getLong(c.getColumnIndex(KEY_ITEM_ROWID));

			ContentValues values = new ContentValues();
			values.put(KEY_ITEM_MANUAL_ORDER, i);
			db.update(TABLE_ITEMS, values, KEY_ITEM_ROWID + "=" + id, null);
		}

		c.close();
	}

	/**
	 * Creates any missing table of the five on this adapter's database.
	 */
	@Override
	public void onDatabaseOpened() {

		createSchema(this.db);
	}

	/**
	 * Items are deleted before the list row in one transaction, so both deletions commit together
	 * or neither does; the result tells only whether the list row existed.
	 */
	public boolean deleteList(long id) {

		int rowcount = 0;

		db.beginTransaction();
		try {
			db.delete(TABLE_ITEMS, KEY_ITEM_SLID + "=" + id, null);
			rowcount = db.delete(TABLE_SLS, KEY_SLS_ROWID + "=" + id, null);
			db.setTransactionSuccessful();
		}
		finally {
			db.endTransaction();
		}

		return rowcount > 0;
	}

	/**
	 * This and the other single-row setters below return true only if a row with that id was
	 * updated.
	 */
	public boolean setListManualOrder(long id, long manualOrder) {

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_MANUAL_ORDER, manualOrder);
		int rowcount = db.update(TABLE_SLS, values, KEY_SLS_ROWID + "=" + id, null);

		return rowcount > 0;
	}

	public boolean clearNewFlag(long id) {

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_FLAG_NEW, false);
		int rowcount = db.update(TABLE_SLS, values, KEY_SLS_ROWID + "=" + id, null);

		return rowcount > 0;
	}

	public boolean renameList(long id, String title) {

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_TITLE, title != null ? title.trim() : title);
		int rowcount = db.update(TABLE_SLS, values, KEY_SLS_ROWID + "=" + id, null);

		return rowcount > 0;
	}

	/**
	 * A null portalid keeps the stored portal id, while title and both counts are always
	 * overwritten.
	 */
	public boolean updateList(long listId, String title, int count, int count_checked, String portalid) {

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_TITLE, title != null ? title.trim() : title);
		values.put(KEY_SLS_COUNT, count);
		values.put(KEY_SLS_COUNT_CHECKED, count_checked);
		if (portalid != null) { // not write null portal_id
			values.put(KEY_SLS_PORTAL_ID, portalid);
		}

		int rowcount = db.update(TABLE_SLS, values, KEY_SLS_ROWID + "=" + listId, null);
		return rowcount > 0;
	}

	/**
	 * Recomputes the stored counts from the items table, e.g. five items with two checked give
	 * count 5 and count_checked 2. Booleans are stored as 1 or 0, which the checked=1 filter
	 * relies on.
	 */
	public boolean updateListCounts(long listid) {

		Cursor c = db.query(TABLE_ITEMS, new String[] { KEY_ITEM_ROWID }, KEY_ITEM_SLID + "=" + listid, null, null,
				null, null);
		int count = c.getCount();
		c.close();

		c = db.query(TABLE_ITEMS, new String[] { KEY_ITEM_ROWID }, KEY_ITEM_CHECKED + "=" + 1 + " and "
				+ KEY_ITEM_SLID + "=" + listid, null, null, null, null);
		int count_completed = c.getCount();
		c.close();

		ContentValues values = new ContentValues();
		values.put(KEY_SLS_COUNT, count);
		values.put(KEY_SLS_COUNT_CHECKED, count_completed);

		int rowcount = db.update(TABLE_SLS, values, KEY_SLS_ROWID + "=" + listid, null);
		return rowcount > 0;
	}

	public boolean setItemChecked(long id, boolean isDone) {

		ContentValues values = new ContentValues();
		values.put(KEY_ITEM_CHECKED, isDone);
		int rowcount = db.update(TABLE_ITEMS, values, KEY_ITEM_ROWID + "=" + id, null);

		return rowcount > 0;
	}

	public boolean setItemManualOrder(long id, long manualOrder) {

		ContentValues values = new ContentValues();
		values.put(KEY_ITEM_MANUAL_ORDER, manualOrder);
		int rowcount = db.update(TABLE_ITEMS, values, KEY_ITEM_ROWID + "=" + id, null);

		return rowcount > 0;
	}

	public boolean renameItem(long id, String title) {

		ContentValues values = new ContentValues();
		values.put(KEY_ITEM_CONTENT, title != null ? title.trim() : title);
		int rowcount = db.update(TABLE_ITEMS, values, KEY_ITEM_ROWID + "=" + id, null);

		return rowcount > 0;
	}

	/**
	 * Delete the item with the given row id
	 * 
	 * @param rowId
	 *            id of item to delete
	 * @return number of deleted rows
	 */
	public int deleteItem(long rowId) {

		return db.delete(TABLE_ITEMS, KEY_ITEM_ROWID + "=" + rowId, null);
	}

	/**
	 * Returns the value stored under name, or null when there is no such entry or the value itself
	 * is null.
	 */
	public String getSetupValue(String name) {

		String output = null;
		String selection = KEY_SETUP_NAME + "=\'" + escapeQuotes(name) + "\'";
		Cursor c = db.query(TABLE_SETUP, new String[] { KEY_SETUP_VALUE }, selection, null, null, null, null);
		if (c.moveToFirst()) {
			output = c.getString(c.getColumnIndex(KEY_SETUP_VALUE));
		}
		c.close();

		return output;
	}

	/**
	 * Same deletion as deleteItem, but with the id bound as an argument and no result.
	 */
	public void deleteItemRow(long id) {

		db.delete(TABLE_ITEMS, "_id = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * These three wrap one database transaction: endTransaction commits only if commitTransaction
	 * ran after beginTransaction2, otherwise the work is rolled back.
	 */
	public void beginTransaction2() {

		this.db.beginTransaction();
	}

    /**
     * Marks the current transaction as successful.
    */
	public void commitTransaction() {

		this.db.setTransactionSuccessful();
	}

	public void endTransaction() {

		this.db.endTransaction();
	}

	/**
	 * Empties every table listed in tableNames rather than creating any; a failing delete is
	 * logged and the remaining tables are still cleared.
	 */
	@Override
	public void createSchema() {

		for (String tableName : tableNames) {
			try {
				this.db.execSQL("delete from " + tableName);
			}
			catch (Exception e) {
				Log.e(LOG_TAG, "resetData: " + e);
			}
		}
	}

	/**
	 * Doubles single quotes so text can sit inside a '...' SQL literal, e.g. Bob's becomes Bob''s;
	 * null passes through unchanged.
	 */
	public String escapeQuotes(String s) {

		return (s != null) ? s.replaceAll("'", "''") : s;
	}

}
