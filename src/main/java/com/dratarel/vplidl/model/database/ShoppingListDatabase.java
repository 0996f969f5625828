/*
 * Stores shopping lists and their items in a local SQLite database and reads them back as Record
 * and Proposal objects. The nested helper creates three tables: lists, items (linked to a list by
 * list_id) and a self-scan table keyed by EAN and title. Each public method opens a database from
 * the shared helper, runs its queries and closes it again before returning. Item writes are
 * followed by updateListCounts, which recounts rows and stores the totals on the list row, so the
 * count columns track item changes only when callers go through these methods.
 */
package com.dratarel.vplidl.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListDatabase {
	/**
	 * Column that links an item to its list; it is used in the items table, its foreign key and
	 * the self-scan table.
	 */
	public static final String KEY_SLS_SL_ITEM_SLS_ID = "list_id";
	private static final String TABLE_SELF_SCAN_SL_ITEM = "sc_sl_item";

	private static final String DATABASE_NAME = "vpDBvpDBLIDL";
	private static final int DATABASE_VERSION = 1;

	private final Context context;

    /**
     * Tells updateListCounts which counters to refresh: ADDED and DELETED recount all items,
     * ITEM_CHECKED and ITEM_UNCHECKED recount checked items, and the other values update nothing.
     */
    public enum ChangeType{
        ADDED,
        DELETED,
        RENAMED,
        ITEM_CHECKED,
        ITEM_UNCHECKED,
        MISC
    }

	public static class DatabaseHelper extends SQLiteOpenHelper {

		/**
		 * Calls onCreate directly on every construction; since each statement uses "if not
		 * exists", the repeated call leaves existing tables and data untouched.
		 */
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.onCreate(this.getWritableDatabase());
		}

		/**
		 * Drops the lists and items tables only; the self-scan table stays.
		 */
		public void dropTables(SQLiteDatabase db) {
			db.execSQL(SQL_DELETE_SL_TABLE);
			db.execSQL(SQL_DELETE_ITEMS_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(TABLE_SHOPPING_LIST_CREATE);
			db.execSQL(TABLE_SHOPPING_LIST_ITEMS_CREATE);
			db.execSQL(TABLE_SELF_SCAN_SL_ITEM_CREATE);
		}
	}

	private final DatabaseHelper dbHelper;
	private static final String SQL_DELETE_SL_TABLE = "DROP TABLE IF EXISTS sls";
	/**
	 * Count and count_checked are not null, so every insert must supply them; addList writes 0 for
	 * both.
	 */
	private static final String TABLE_SHOPPING_LIST_CREATE =
			"create table if not exists " + ListColumns.TABLE_NAME
					+ " (" + ListColumns.KEY_SLS_ROWID
					+ " integer primary key autoincrement, "
					+ ListColumns.KEY_SLS_TITLE + " text not null, "
					+ ListColumns.KEY_SLS_COUNT + " integer not null, "
					+ ListColumns.KEY_SLS_COUNT_CHECKED + " integer not null, "
					+ ListColumns.KEY_SLS_PORTAL_ID + " text,"
					+ ListColumns.KEY_SLS_FLAG_NEW + " bool,"
					+ ListColumns.KEY_SLS_FLAG_FRIEND + " bool,"
					+ ListColumns.KEY_SLS_FRIEND + " text,"
					+ ListColumns.KEY_SLS_MANUAL_ORDER + " integer,"
					+ ListColumns.KEY_SLS_FLAG_COMBINE + " bool,"
					+ ListColumns.KEY_SLS_FLAG_TEAMLIST + " bool default false);";

	/**
	 * Appended to the item ORDER BY clauses so manual_order is compared case-insensitively.
	 */
	private static final String COLLATION = " COLLATE NOCASE";
	private static final String SQL_DELETE_ITEMS_TABLE = "DROP TABLE IF EXISTS " + ItemColumns.TABLE_NAME;
	/**
	 * Each item belongs to one list through list_id; the table also declares a cascading delete on
	 * that key.
	 */
	private static final String TABLE_SHOPPING_LIST_ITEMS_CREATE =
			"create table if not exists " + ItemColumns.TABLE_NAME
					+ " (" + ItemColumns.KEY_ITEM_ROWID
					+ " integer primary key autoincrement, "
					+ ItemColumns.KEY_ITEM_CONTENT + " text not null, "
					+ ItemColumns.KEY_ITEM_QUANTITY + " integer, "
					+ ItemColumns.KEY_ITEM_UNIT + " text, "
					+ ItemColumns.KEY_ITEM_CHECKED + " bool not null, "
					+ ItemColumns.KEY_ITEM_SLID + " integer not null, "
					+ ItemColumns.KEY_ITEM_EAN + " text, "
					+ ItemColumns.KEY_ITEM_MANUAL_ORDER + " integer, "
					+ "constraint ite_sls "
					+ "foreign key(" + KEY_SLS_SL_ITEM_SLS_ID + ") references " + ListColumns.TABLE_NAME + "(" + ListColumns.KEY_SLS_ROWID + ")"
					+ " on delete cascade);";
	/**
	 * The unique pair (ean, title) allows at most one row for each EAN and title combination.
	 */
	private static final String TABLE_SELF_SCAN_SL_ITEM_CREATE =
			"create table if not exists " + TABLE_SELF_SCAN_SL_ITEM
					+ " (" + ItemColumns.KEY_ITEM_ROWID
					+ " integer primary key autoincrement, "
					+ KEY_SLS_SL_ITEM_SLS_ID + " integer, "
					+ ItemColumns.KEY_ITEM_EAN + " text, "
					+ ListColumns.KEY_SLS_TITLE + " text, "
					+ ItemColumns.KEY_ITEM_CHECKED + " integer, "
					+ "unique ("
					+ ItemColumns.KEY_ITEM_EAN + ", "
					+ ListColumns.KEY_SLS_TITLE + "));";

	public ShoppingListDatabase(Context ctx) {
		this.context = ctx;
		this.dbHelper = new DatabaseHelper(this.context);
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal: "Joe's" becomes
	 * "Joe''s". Null is returned unchanged.
	 */
	private String escapeQuotes(String str) {
		if (str == null) {
            return str;
        }
		String newStr = str.replaceAll("'", "''");
		return newStr;
	}

	/**
	 * Inserts a new list with zero counts and a trimmed title and returns the new row id, or -1 if
	 * the insert fails, for example when the title is null and hits the not null rule.
	 */
	public long addList(Record sl) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(ListColumns.KEY_SLS_TITLE, sl.getTitle() == null ? null : sl.getTitle().trim());
		values.put(ListColumns.KEY_SLS_COUNT, 0);
		values.put(ListColumns.KEY_SLS_COUNT_CHECKED, 0);
		values.put(ListColumns.KEY_SLS_PORTAL_ID, "0");
		values.put(ListColumns.KEY_SLS_FLAG_COMBINE, false);
		values.put(ListColumns.KEY_SLS_FLAG_TEAMLIST, false);
		long result = db.insert(ListColumns.TABLE_NAME, null, values);
		db.close();
		return result;
	}

	/**
	 * Returns every list ordered by manual_order; lists that never got an order keep a null value,
	 * which SQLite sorts before numbers in ascending order.
	 */
	public List<Record> getAllLists() {
		List<Record> lh = new ArrayList<Record>();
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor c = db.query(ListColumns.TABLE_NAME, new String[]{
						ListColumns.KEY_SLS_ROWID,
						ListColumns.KEY_SLS_TITLE,
						ListColumns.KEY_SLS_COUNT,
						ListColumns.KEY_SLS_COUNT_CHECKED,
						ListColumns.KEY_SLS_PORTAL_ID,
						ListColumns.KEY_SLS_FLAG_NEW,
						ListColumns.KEY_SLS_FLAG_FRIEND,
						ListColumns.KEY_SLS_FRIEND,
						ListColumns.KEY_SLS_MANUAL_ORDER,
						ListColumns.KEY_SLS_FLAG_COMBINE,
						ListColumns.KEY_SLS_FLAG_TEAMLIST},
				null, null, null, null,
				ListColumns.KEY_SLS_MANUAL_ORDER + " ASC");
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					// Only id, title and item count reach the Record; the other selected columns
					// are read but not used.
					Record sl = new Record(c.getInt(c
							.getColumnIndexOrThrow(ListColumns.KEY_SLS_ROWID)),
							c.getString(c
									.getColumnIndexOrThrow(ListColumns.KEY_SLS_TITLE)),
							c.getInt(c
									.getColumnIndexOrThrow(ListColumns.KEY_SLS_COUNT)));
					lh.add(sl);
				} while (c.moveToNext());
			}
			c.close();
		}
		db.close();
		return lh;
	}

	/**
	 * Returns the items of one list in manual_order order; an unknown list id yields an empty
	 * list.
	 */
	public List<Proposal> getItemsForList(long slId) {
		List<Proposal> ih = new ArrayList<Proposal>();
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor c = db.query(ItemColumns.TABLE_NAME, new String[]{
						ItemColumns.KEY_ITEM_ROWID,
						ItemColumns.KEY_ITEM_CONTENT,
						ItemColumns.KEY_ITEM_QUANTITY,
						ItemColumns.KEY_ITEM_UNIT,
						ItemColumns.KEY_ITEM_CHECKED,
						ItemColumns.KEY_ITEM_EAN,
						ItemColumns.KEY_ITEM_MANUAL_ORDER},
				KEY_SLS_SL_ITEM_SLS_ID + " =" + slId, null, null, null,
				ItemColumns.KEY_ITEM_MANUAL_ORDER + COLLATION + " ASC");
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					// The EAN column is passed as the Proposal description and checked is turned
					// into a boolean by comparing the stored value with 1.
					Proposal i = new Proposal(
							c.getInt(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_ROWID)),
							c.getString(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_CONTENT)),
							c.getString(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_EAN)),
							c.getInt(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_QUANTITY)),
							c.getInt(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_CHECKED)) == 1);
					ih.add(i);
				} while (c.moveToNext());
			}
			c.close();
		}
		db.close();
		return ih;
	}

	/**
	 * Writes a single item's manual_order; addItem and appendItem use it to set a new row's order
	 * to its own id.
	 */
	public void setItemOrder(long id, long order) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		ContentValues updateValues = new ContentValues();
		updateValues.put(ItemColumns.KEY_ITEM_MANUAL_ORDER, order);
		db.update(ItemColumns.TABLE_NAME, updateValues,
				ItemColumns.KEY_ITEM_ROWID + "=" + id, null);
		db.close();
	}

	/**
	 * Counts matching rows with a query and writes the total to the list row. Example: after ADDED
	 * on a list holding 4 items, count becomes 4 while count_checked is left as it was.
	 */
	public void updateListCounts(long slId, ChangeType changeType) {
		int counter;
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		ContentValues updateValues = new ContentValues();

		if (changeType == ChangeType.ADDED || changeType==ChangeType.DELETED) {
			Cursor countCursor = db.query(ItemColumns.TABLE_NAME,
					new String[]{
							ItemColumns.KEY_ITEM_ROWID},
					KEY_SLS_SL_ITEM_SLS_ID + "=" + slId,
					null, null, null, null);
			counter = countCursor.getCount();
			updateValues.put(ListColumns.KEY_SLS_COUNT, counter);
			countCursor.close();
		}
		if (changeType == ChangeType.ITEM_CHECKED || changeType==ChangeType.ITEM_UNCHECKED) {
			Cursor countCursorChecked = db.query(ItemColumns.TABLE_NAME,
					new String[]{ItemColumns.KEY_ITEM_ROWID},
					ItemColumns.KEY_ITEM_CHECKED + "=1" + " and "
							+ KEY_SLS_SL_ITEM_SLS_ID + "=" + slId,
					null, null, null, null);
			counter = countCursorChecked.getCount();
			updateValues.put(ListColumns.KEY_SLS_COUNT_CHECKED, counter);
			countCursorChecked.close();
		}
		// The update runs only for the four change types that filled updateValues, so RENAMED and
		// MISC cause no write.
		if(changeType==ChangeType.ADDED ||  changeType==ChangeType.DELETED ||
				changeType==ChangeType.ITEM_UNCHECKED || changeType==ChangeType.ITEM_CHECKED)
		db.update(ListColumns.TABLE_NAME, updateValues, ListColumns.KEY_SLS_ROWID + "=" + slId, null);

		db.close();
	}

	/**
	 * Inserts an item and moves it to the top of its list. The insert connection is closed first
	 * because every helper called below opens and closes its own.
	 */
	public void addItem(long slId, Proposal item) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_SLS_SL_ITEM_SLS_ID, slId);
        values.put(ItemColumns.KEY_ITEM_CONTENT, item.getTitle()==null ? null : item.getTitle().trim());
		values.put(ItemColumns.KEY_ITEM_CHECKED, item.isActive());
		values.put(ItemColumns.KEY_ITEM_EAN, item.getDescription());
		long id = db.insert(ItemColumns.TABLE_NAME, null, values);
		db.close();

		// The new row first gets its id as manual_order, which normally sorts it last. Example:
		// existing orders 3 and 5, new id 7 gives [3, 5, 7]; the last entry moves to the front as
		// [7, 3, 5] and reorderItems renumbers them 0, 1, 2.
		if (id != -1) {
			setItemOrder(id, id);
			updateListCounts(slId, ChangeType.ADDED);
			List<Proposal> allItems = getItemsForList(slId);
			int idx = allItems.size();
			if (idx > 1) {
				Proposal it = allItems.get(idx - 1);
				allItems.remove(idx - 1);
				allItems.add(0, it);
				reorderItems(allItems);
			}
		}
	}

	/**
	 * Rewrites an item's list, trimmed title, checked flag and EAN by its id, then refreshes the
	 * list counters that the given change type selects.
	 */
	public void updateItem(long slId, Proposal item, ChangeType changeType) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		ContentValues updateValues = new ContentValues();
		updateValues.put(KEY_SLS_SL_ITEM_SLS_ID, slId);
        updateValues.put(ItemColumns.KEY_ITEM_CONTENT, item.getTitle()==null ? null : item.getTitle().trim());
		updateValues.put(ItemColumns.KEY_ITEM_CHECKED, item.isActive());
		updateValues.put(ItemColumns.KEY_ITEM_EAN, item.getDescription());
		long result = db.update(ItemColumns.TABLE_NAME, updateValues,
				ItemColumns.KEY_ITEM_ROWID + "=" + item.getId(), null);
		db.close();
		if (result != -1) {
			updateListCounts(slId, changeType);
		}
	}

	/**
	 * Only the title changes; the title is trimmed and null is passed through as it is.
	 */
	public void renameList(long slId, String title) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(ListColumns.KEY_SLS_TITLE, title==null ? title : title.trim());
		db.update(ListColumns.TABLE_NAME, values, ListColumns.KEY_SLS_ROWID + "=" + slId, null);
		db.close();
	}

	/**
	 * Appends each item with appendItem, so every item keeps its id as its order and the list
	 * count is recounted after each insert; a null or empty list does nothing.
	 */
	public void addItemsToList(long slId, List<Proposal> items) {
		if (items != null) {
			if (items.size() > 0) {
				for (Proposal i : items) {
					this.appendItem(slId, i);
				}
			}
		}
	}

	/**
	 * Reads the list's items first, then writes the flag row by row by id, and recounts checked
	 * items only after the loop.
	 */
	public void setAllItemsChecked(long slId, boolean checked) {
		List<Proposal> items = getItemsForList(slId);
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		for (int i = 0, n = items.size(); i < n; i++) {
			ContentValues value = new ContentValues();
			value.put(ItemColumns.KEY_ITEM_CHECKED, checked);
			db.update(ItemColumns.TABLE_NAME, value,
					ItemColumns.KEY_ITEM_ROWID + "=" + items.get(i).getId(), null);
		}
		db.close();
		updateListCounts(slId, checked ? ChangeType.ITEM_CHECKED : ChangeType.ITEM_UNCHECKED);
	}

	/**
	 * Uses each item's position in the given list as its manual_order, so index 0 comes first, and
	 * also rewrites title, checked flag and EAN from the passed objects.
	 */
	public void reorderItems(List<Proposal> items) {

		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		for (int i = 0, n = items.size(); i < n; i++) {
			ContentValues updateValues = new ContentValues();
			updateValues.put(ItemColumns.KEY_ITEM_CONTENT, items.get(i).getTitle()==null ? null : items.get(i).getTitle().trim());
			updateValues.put(ItemColumns.KEY_ITEM_MANUAL_ORDER, i);
			updateValues.put(ItemColumns.KEY_ITEM_CHECKED, items.get(i).isActive());
			updateValues.put(ItemColumns.KEY_ITEM_EAN, items.get(i).getDescription());
			db.update(ItemColumns.TABLE_NAME, updateValues,
					ItemColumns.KEY_ITEM_ROWID + "=" + items.get(i).getId(),
					null);
		}
		db.close();
	}

	/**
	 * Returns true when no item in the list matches the trimmed title. GLOB is case-sensitive;
	 * exact mode matches the whole title, and the other mode wraps it in * for a substring match,
	 * so "milk" finds "Soy milk". Characters such as *, ? and [ in the title keep their glob
	 * meaning.
	 */
	public boolean isItemAbsent(long slId, String title, boolean isExact) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();

		title = escapeQuotes(title);
		String whereClause = isExact ?
				ItemColumns.KEY_ITEM_SLID + "=" + slId + " and " + ItemColumns.KEY_ITEM_CONTENT + " glob '" + title.trim() + "'" :
				ItemColumns.KEY_ITEM_SLID + "=" + slId + " and " + ItemColumns.KEY_ITEM_CONTENT + " glob '*" + title.trim() + "*'";

		Cursor cursorAvail = db.query(ItemColumns.TABLE_NAME, new String[]{
						ItemColumns.KEY_ITEM_ROWID},
				whereClause,
				null, null, null, null);

		int i = cursorAvail.getCount();
		cursorAvail.close();
		return (i == 0);
	}

	/**
	 * Returns true when no list has exactly this trimmed title; the first matching row's id turns
	 * the result false.
	 */
	public boolean isListTitleFree(String title) {
		long slId = -1;
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor cursorAvail = db.query(ListColumns.TABLE_NAME, new String[]{
						ListColumns.KEY_SLS_ROWID,
						ListColumns.KEY_SLS_TITLE},
				ListColumns.KEY_SLS_TITLE + " = " + "'" + escapeQuotes(title).trim() + "'",
				null, null, null, null);
		if (cursorAvail.moveToFirst()) {
			slId = cursorAvail.getLong(0);
		}
		cursorAvail.close();
		return (slId < 0);
	}

	/**
	 * Same mapping as getItemsForList, but restricted to rows whose checked value is 1.
	 */
	public List<Proposal> getCheckedItems(long slsId) {
		List<Proposal> ih = new ArrayList<Proposal>();
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor c = db.query(ItemColumns.TABLE_NAME, new String[]{
						ItemColumns.KEY_ITEM_ROWID,
						ItemColumns.KEY_ITEM_CONTENT,
						ItemColumns.KEY_ITEM_QUANTITY,
						ItemColumns.KEY_ITEM_UNIT,
						ItemColumns.KEY_ITEM_CHECKED,
						ItemColumns.KEY_ITEM_EAN,
						ItemColumns.KEY_ITEM_MANUAL_ORDER},
				KEY_SLS_SL_ITEM_SLS_ID + " =" + slsId +
						" and " + ItemColumns.KEY_ITEM_CHECKED + "=1", null, null, null,
				ItemColumns.KEY_ITEM_MANUAL_ORDER + COLLATION + " ASC");
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					Proposal i = new Proposal(
							c.getInt(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_ROWID)),
							c.getString(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_CONTENT)),
                            c.getString(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_EAN)),
							c.getInt(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_QUANTITY)),
							c.getInt(c.getColumnIndexOrThrow(ItemColumns.KEY_ITEM_CHECKED)) == 1);
					ih.add(i);
				} while (c.moveToNext());
			}
			c.close();
		}
		db.close();
		return ih;
	}

	/**
	 * Empties both the lists and items tables while keeping the tables and the self-scan data.
	 */
	public void clearAll() {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		db.execSQL("delete from " + ListColumns.TABLE_NAME);
		db.execSQL("delete from " + ItemColumns.TABLE_NAME);
		db.close();
	}

	/**
	 * Column names of the items table; KEY_ITEM_SLID and KEY_SLS_SL_ITEM_SLS_ID both name list_id.
	 */
	private abstract static class ItemColumns implements BaseColumns {
		public static final String TABLE_NAME = "items";
		public static final String KEY_ITEM_ROWID = "_id";
		public static final String KEY_ITEM_CONTENT = "item";
		public static final String KEY_ITEM_QUANTITY = "quantity";
		public static final String KEY_ITEM_CHECKED = "checked";
		public static final String KEY_ITEM_SLID = "list_id";
		public static final String KEY_ITEM_EAN = "ean";
		public static final String KEY_ITEM_UNIT = "unit";
		public static final String KEY_ITEM_MANUAL_ORDER = "manual_order";

	}

	/**
	 * Column names of the lists table; its manual_order column has the same name as the item
	 * column but orders the lists.
	 */
	private abstract static class ListColumns implements BaseColumns {
		public static final String TABLE_NAME = "sls";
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
	}

	/**
	 * Same insert as addItem but leaves the new item at the end: its order is its own id and
	 * nothing is renumbered.
	 */
	public void appendItem(long slId, Proposal item) {
		SQLiteDatabase db = this.dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_SLS_SL_ITEM_SLS_ID, slId);
        values.put(ItemColumns.KEY_ITEM_CONTENT, item.getTitle()==null ? null : item.getTitle().trim());
		values.put(ItemColumns.KEY_ITEM_CHECKED, item.isActive());
		values.put(ItemColumns.KEY_ITEM_EAN, item.getDescription());
		long id = db.insert(ItemColumns.TABLE_NAME, null, values);
		db.close();
		if (id != -1) {
			setItemOrder(id, id);
			updateListCounts(slId, ChangeType.ADDED);
		}
	}

	/**
	 * Writes each list's index in the given list as its manual_order, so getAllLists returns them
	 * in that order.
	 */
	public void updateListOrder(List<Record> lh) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		for (int i = 0; i < lh.size(); i++) {
			ContentValues updateValues = new ContentValues();
			updateValues.put(ListColumns.KEY_SLS_MANUAL_ORDER, i);
			db.update(ListColumns.TABLE_NAME, updateValues,
					ListColumns.KEY_SLS_ROWID + "=" + lh.get(i).getId(), null);
		}
		db.close();
	}

	/**
	 * Reads the list id from the first self-scan row, or returns -1 when the table is empty.
	 */
	public long getSelfScanListId() {
		long listid = -1;
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor c = db.query(TABLE_SELF_SCAN_SL_ITEM, null, null, null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				listid = c.getLong(c.getColumnIndexOrThrow(KEY_SLS_SL_ITEM_SLS_ID));
			}
			c.close();
		}
		db.close();
		return listid;
	}

	/**
	 * The id is the primary key, so at most one row matches; null is returned when none does.
	 */
	public Record getListById(long slId) {
		Record result = null;
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		Cursor c = db.query(ListColumns.TABLE_NAME, new String[]{
						ListColumns.KEY_SLS_ROWID,
						ListColumns.KEY_SLS_TITLE,
						ListColumns.KEY_SLS_COUNT},
				ListColumns.KEY_SLS_ROWID + "=" + slId,
				null, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					result = new Record(c.getInt(c
							.getColumnIndexOrThrow(ListColumns.KEY_SLS_ROWID)),
							c.getString(c
									.getColumnIndexOrThrow(ListColumns.KEY_SLS_TITLE)),
							c.getInt(c
									.getColumnIndexOrThrow(ListColumns.KEY_SLS_COUNT)));
				} while (c.moveToNext());
			}
			c.close();
		}
		db.close();
		return result;
	}

	/**
	 * Deletes the item by id through a bound argument, then recounts all items of the given list.
	 */
	public void removeItem(long slId, Proposal item) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		long result = db.delete(ItemColumns.TABLE_NAME,
				ItemColumns.KEY_ITEM_ROWID + " = ?",
				new String[]{String.valueOf(item.getId())});
		if (result != -1) {
			updateListCounts(slId, ChangeType.DELETED);
		}
	}

	/**
	 * Removes the whole database file through the context, including the self-scan table.
	 */
	public void deleteDatabase() {
		context.deleteDatabase(DATABASE_NAME);
	}

	/**
	 * Deletes the list's items before the list row itself, so the items do not depend on the
	 * declared cascade.
	 */
	public void deleteList(long id) {
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		db.delete(ItemColumns.TABLE_NAME, KEY_SLS_SL_ITEM_SLS_ID + "=" + id, null);
		db.delete(ListColumns.TABLE_NAME, ListColumns.KEY_SLS_ROWID + "=" + id, null);
	}
}
