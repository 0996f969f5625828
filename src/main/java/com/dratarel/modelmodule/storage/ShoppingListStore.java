package com.dratarel.modelmodule.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.SparseArray;

import com.dratarel.modelmodule.search.SearchCriteria;
import com.dratarel.modelmodule.domain.shoppinglist.ShoppingListItem2;
import com.dratarel.modelmodule.domain.shoppinglist.ShoppingListItem2.ConnectedObjectType;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.wsmodule.core.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shoppinglist db.
 *
 * <pre>
 * Db shape:
 *   Table "shoppinglist":
 *       ID (Long)
 *       amount (int)
 *       name (String)
 *       connected_object_id (String)
 *       connected_object_type (String)
 *       image (Blob/byte[])
 *       checked (boolean)
 *       eanCode (String)
 *       order_by (int)
 *       shoppinglist_id (int)
 *       price (double)
 *       valid_from (Date)
 *       valid_to (Date)
 *       
 *        
 *   Table "shoppinglists":
 *      list_id (int)
 *      name (String)
 * </pre>
 */
public class ShoppingListStore {
    /**
     * Format used to store the validity dates.
     */
    private DateFormat dateFormat = GermanDateFormat.ddMMyyyyHHmmz.getFormatter();

    /**
     * The Constant DATABASE_VERSION.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * The Constant DATABASE_NAME.
     */
    private static final String DATABASE_NAME = "Shoppinglist.db";

    /**
     * The Constant TYPE_TEXT.
     */
    private static final String TYPE_TEXT = " TEXT";

    /**
     * The Constant TYPE_INTEGER.
     */
    private static final String TYPE_INTEGER = " INTEGER";

    /**
     * The Constant TYPE_DOUBLE.
     */
    private static final String TYPE_DOUBLE = " DOUBLE";

    /**
     * The Constant TYPE_BLOB.
     */
    private static final String TYPE_BLOB = " BLOB";

    /**
     * The Constant COMMA_SEP.
     */
    private static final String COMMA_SEP = ",";

    /**
     * The Constant SQL_CREATE_LIST_ITEMS.
     */
    private static final String SQL_CREATE_LIST_ITEMS = "CREATE TABLE " + ItemColumns.TABLE_NAME + " (" + ItemColumns._ID
            + " INTEGER PRIMARY KEY," + ItemColumns.COLUMN_AMOUNT + TYPE_INTEGER + COMMA_SEP + ItemColumns.COLUMN_NAME + TYPE_TEXT + COMMA_SEP
            + ItemColumns.COLUMN_CONNECTED_OBJECT_ID + TYPE_TEXT + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE + TYPE_TEXT + COMMA_SEP
            + ItemColumns.COLUMN_IMAGE + TYPE_BLOB + COMMA_SEP + ItemColumns.COLUMN_CHECKED + TYPE_INTEGER + COMMA_SEP + ItemColumns.COLUMN_EAN_CODE
            + TYPE_TEXT + COMMA_SEP + ItemColumns.COLUMN_ORDER_BY + TYPE_INTEGER + COMMA_SEP + ItemColumns.COLUMN_SHOPPINGLIST_ID + " INTEGER DEFAULT 0 " + COMMA_SEP + ItemColumns.COLUMN_PRICE + TYPE_DOUBLE + COMMA_SEP + ItemColumns.COLUMN_VALID_FROM + TYPE_TEXT + COMMA_SEP + ItemColumns.COLUMN_VALID_TO + TYPE_TEXT + COMMA_SEP 
            + "FOREIGN KEY(" + ItemColumns.COLUMN_SHOPPINGLIST_ID + ") REFERENCES " + ListColumns.TABLE_NAME + "(" + ListColumns.COLUMN_LIST_ID + "))";
	

    /**
     * The Constant SQL_CREATE_LISTS.
     */
    private static final String SQL_CREATE_LISTS = "CREATE TABLE " + ListColumns.TABLE_NAME + " (" + ListColumns.COLUMN_LIST_ID + " INTEGER PRIMARY KEY,"
            + ListColumns.COLUMN_NAME + TYPE_TEXT + " UNIQUE " + ")";

    /**
     * The Constant SQL_DELETE_ENTRIES.
     */
    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + ItemColumns.TABLE_NAME;

    /**
     * The Constant SQL_DELETE_LISTS.
     */
    private static final String SQL_DELETE_LISTS = "DROP TABLE IF EXISTS " + ListColumns.TABLE_NAME;

    /**
     * The Constant SQL_DELETE_TABLE.
     */
    private static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS ";

    /**
     * The Constant SQL_ORDER_BY.
     */
    private static final String SQL_ORDER_BY = "order_by";

    /**
     * The Constant SQL_INCREMENT_ORDER.
     */
    static final String SQL_INCREMENT_ORDER = "UPDATE " + ItemColumns.TABLE_NAME + " SET " + SQL_ORDER_BY + " = " + SQL_ORDER_BY;

    /**
     * Quote-char. (') Used for escaping this char If it contained in the
     * shoppinglist entries.
     */
    static final String QUOTE = "'";

    /**
     * SQL " ASC", ASC-Order-Clause.
     */
    static final String ASC_ORDER = " ASC";

    /**
     * Suffix for the temporary table.
     */
    private static final String TEMP_TABLE_SUFFIX = "temporary";

    /**
     * The Constant LOG_TAG.
     */
    private static final String LOG_TAG = ShoppingListStore.class.getSimpleName();

    /**
     * The primary key clause.
     */
    private static final String PRIMARY_KEY = " PRIMARY KEY";

    /**
     * The helper.
     */
    private ShoppingListDbHelper helper;

    /**
     * The context.
     */
    private Context context;

    /**
     * Contract class describing the table.
     */
    abstract static class ItemColumns implements BaseColumns {

        /**
         * Name of shoppinglist Table.
         */
        static final String TABLE_NAME = "shoppinglist";

        /**
         * The column name for the amount.
         */
        static final String COLUMN_AMOUNT = "amount";

        /**
         * The column name for the name.
         */
        static final String COLUMN_NAME = "name";

        /**
         * The column name for the ConnectedObjectId.
         */
        static final String COLUMN_CONNECTED_OBJECT_ID = "connected_object_id";

        /**
         * The column name for the ConnectedObjectType.
         */
        static final String COLUMN_CONNECTED_OBJECT_TYPE = "connected_object_type";

        /**
         * The column name for the image.
         */
        static final String COLUMN_IMAGE = "image";

        /**
         * The column name for checked.
         */
        static final String COLUMN_CHECKED = "checked";

        /**
         * The column name for the EAN code.
         */
        static final String COLUMN_EAN_CODE = "eanCode";

        /**
         * The column name for order_by.
         */
        static final String COLUMN_ORDER_BY = "order_by";

        /**
         * The column name for shoppinglist_id.
         */
        static final String COLUMN_SHOPPINGLIST_ID = "shoppinglist_id";

        /**
         * The column name for the price
         */
        static final String COLUMN_PRICE = "price";

        /**
         * The column name for the valid_from
         */
        static final String COLUMN_VALID_FROM = "valid_from";

        /**
         * The column name for the valid_to
         */
        static final String COLUMN_VALID_TO = "valid_to";
    }

    /**
     * Contract class describing the table.
     */
    abstract static class ListColumns implements BaseColumns {

        /**
         * Name of shoppinglists Table.
         */
        static final String TABLE_NAME = "shoppinglists";

        /**
         * The column name for the list_id.
         */
        static final String COLUMN_LIST_ID = "list_id";

        /**
         * The column name for the name.
         */
        static final String COLUMN_NAME = "name";

    }

    /**
     * Class to create and upgrade the database.
     */
    public static class ShoppingListDbHelper extends SQLiteOpenHelper {

        /** Title of the default list . */
        private String defaultListName;

        /**
         * Instantiates a new shopping list db helper.
         *
         * @param context
         *            the context
         * @param defaultListName
         *            name of the default title
         */
        public ShoppingListDbHelper(final Context context, final String defaultListName) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            
            this.defaultListName = defaultListName;
            
            // Open the database right away so that pending upgrades are run
            this.getWritableDatabase();
            
        }

		/**
		 * Drops both tables and creates them again.
		 *
		 * @param db
		 *            The database.
		 */
		public void recreateTables(final SQLiteDatabase db) {
		    // All items and lists are lost.
		    db.execSQL(SQL_DELETE_ENTRIES);
		    db.execSQL(SQL_DELETE_LISTS);
		    this.onCreate(db);
		}

		/* (non-Javadoc)
		 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
		 */
		@Override
		public void onCreate(final SQLiteDatabase db) {
		    // The items table is created before the lists table its foreign key names; SQLite
		    // accepts a reference to a table that does not exist yet.
		    db.execSQL(SQL_CREATE_LIST_ITEMS);
		    db.execSQL(SQL_CREATE_LISTS);		    			   
		}

		/* (non-Javadoc)
		 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
		 */
		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // The switch is on the target version, and each step checks oldVersion itself and
            // returns when the database already has that step. So going from version 2 to 4, only
            // upgradeToV3 and addColumnsIfMissing do any work. A target version with no case here
            // drops both tables and recreates them, losing every item and list.
            switch (newVersion) {
			case 2:
			    upgradeToV2(db, oldVersion);
				break;
			case 3:
			    upgradeToV2(db, oldVersion);
			    upgradeToV3(db, oldVersion);
				break;
			
			case 4:
			    upgradeToV2(db, oldVersion);
			    upgradeToV3(db, oldVersion);
			    addColumnsIfMissing(db, oldVersion);
				break;
			
			default: {
			    db.execSQL(SQL_DELETE_ENTRIES);
			    db.execSQL(SQL_DELETE_LISTS);
			    this.onCreate(db);
			}
				break;
			}		
		}
		/**
		 * Adds the price, valid_from and valid_to columns if they are missing.
		 * 
		 * @param db
		 *            The database.
		 * @param oldVersion
		 *            The version.
		 */
		private void addColumnsIfMissing(SQLiteDatabase db, int oldVersion) {
			
			// Version 4 tables already have these columns.
			if (oldVersion > 3) {
			    return;
			}

			// Column names come from the cursor's metadata, so this check also works when the
			// table has no rows. Each column is added only when getColumnIndex reports -1, so
			// running this twice changes nothing.
			Cursor cursor = db.rawQuery("SELECT  * FROM " + ItemColumns.TABLE_NAME + " LIMIT 1 ", null);

			if (cursor.getColumnIndex(ItemColumns.COLUMN_PRICE) == -1){
				db.execSQL("ALTER TABLE " + ItemColumns.TABLE_NAME + " ADD COLUMN " + ItemColumns.COLUMN_PRICE + TYPE_INTEGER);
			}
			
			if (cursor.getColumnIndex(ItemColumns.COLUMN_VALID_FROM) == -1){
				db.execSQL("ALTER TABLE " + ItemColumns.TABLE_NAME + " ADD COLUMN " + ItemColumns.COLUMN_VALID_FROM + TYPE_TEXT);
			}

			if (cursor.getColumnIndex(ItemColumns.COLUMN_VALID_TO) == -1){
				db.execSQL("ALTER TABLE " + ItemColumns.TABLE_NAME + " ADD COLUMN " + ItemColumns.COLUMN_VALID_TO + TYPE_TEXT);
			}
			cursor.close();
			
		
	}

		/**
		 * Upgrade database from version 1 to 2.
		 *
		 * @param db
		 *            The database.
		 * @param oldVersion
		 *            The version.
		 */
		private void upgradeToV2(final SQLiteDatabase db, final int oldVersion) {
		    if (oldVersion > 1) {
		        return;
		    }

		    // The lists table is created before the items table is rebuilt. The copy below uses
		    // SELECT *, so the old table must hold exactly the nine listed columns in that order.
		    // Copied rows get the default shoppinglist_id 0, which points them at the default list
		    // inserted next with id 0. That default list row is written only when the items table
		    // has at least one row, because its SELECT reads FROM that table with LIMIT 1; an
		    // empty table yields no default list.
		    db.execSQL(SQL_CREATE_LISTS);
		    // Rename the current version
		    db.execSQL("ALTER TABLE " + ItemColumns.TABLE_NAME + " RENAME TO " + ItemColumns.TABLE_NAME + TEMP_TABLE_SUFFIX);
		    // create the new version
		    db.execSQL(SQL_CREATE_LIST_ITEMS);
		    // copy across the old data
		    db.execSQL("INSERT INTO " + ItemColumns.TABLE_NAME + " (" + ItemColumns._ID + COMMA_SEP + ItemColumns.COLUMN_AMOUNT + COMMA_SEP
		            +  ItemColumns.COLUMN_NAME + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_ID + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE
		            + COMMA_SEP + ItemColumns.COLUMN_IMAGE + COMMA_SEP + ItemColumns.COLUMN_CHECKED + COMMA_SEP + ItemColumns.COLUMN_EAN_CODE + COMMA_SEP
		            + ItemColumns.COLUMN_ORDER_BY + ")" + " SELECT * FROM " + ItemColumns.TABLE_NAME + TEMP_TABLE_SUFFIX);
		    //insert the default list into the lists table
		    db.execSQL("INSERT INTO " + ListColumns.TABLE_NAME + " SELECT 0 " + COMMA_SEP + "? FROM "
		            + ItemColumns.TABLE_NAME + " LIMIT 1", new Object[] { String.valueOf(defaultListName) });
		    // delete the temporary table
		    db.execSQL(SQL_DELETE_TABLE + ItemColumns.TABLE_NAME + TEMP_TABLE_SUFFIX);
		}

		/**
		 * Upgrade database from version 2 to 3.
		 * Add the list_id as foreign key to the shoppinglist table
		 * @param db
		 *            The database.
		 * @param oldVersion
		 *            The version.
		 */
		private void upgradeToV3(final SQLiteDatabase db, final int oldVersion) {
		    if (oldVersion > 2) {
		        return;
		    }
		    
		    
		    // The table is rebuilt rather than altered so that its definition carries the foreign
		    // key on shoppinglist_id. Rows keep their ids and list ids, and price, valid_from and
		    // valid_to start as NULL. The rename, create and copy are grouped in one transaction.
		    db.beginTransaction();
			    // Rename the current version
			    db.execSQL("ALTER TABLE " + ItemColumns.TABLE_NAME + " RENAME TO " + ItemColumns.TABLE_NAME + TEMP_TABLE_SUFFIX);
			    // create the new version
			    db.execSQL(SQL_CREATE_LIST_ITEMS);
			    // copy across the old data
			    db.execSQL("INSERT INTO " + ItemColumns.TABLE_NAME + " (" + ItemColumns._ID + COMMA_SEP + ItemColumns.COLUMN_AMOUNT + COMMA_SEP
			            +  ItemColumns.COLUMN_NAME + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_ID + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE
			            + COMMA_SEP + ItemColumns.COLUMN_IMAGE + COMMA_SEP + ItemColumns.COLUMN_CHECKED + COMMA_SEP + ItemColumns.COLUMN_EAN_CODE + COMMA_SEP
			            + ItemColumns.COLUMN_ORDER_BY + COMMA_SEP + ItemColumns.COLUMN_SHOPPINGLIST_ID + ")" + " SELECT " + ItemColumns._ID + COMMA_SEP + ItemColumns.COLUMN_AMOUNT + COMMA_SEP
			            +  ItemColumns.COLUMN_NAME + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_ID + COMMA_SEP + ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE
			            + COMMA_SEP + ItemColumns.COLUMN_IMAGE + COMMA_SEP + ItemColumns.COLUMN_CHECKED + COMMA_SEP + ItemColumns.COLUMN_EAN_CODE + COMMA_SEP
			            + ItemColumns.COLUMN_ORDER_BY + COMMA_SEP + ItemColumns.COLUMN_SHOPPINGLIST_ID + " FROM " + ItemColumns.TABLE_NAME + TEMP_TABLE_SUFFIX);
		    
		    
		    // Marking success before endTransaction is what makes this work commit instead of roll
		    // back.
		    db.setTransactionSuccessful();
		    db.endTransaction();
		    
		    
		}    
	}

    /**
     * Instantiates a new shopping list storage.
     *
     * @param context The context. 
     * @param defaultListName The name of the default list.
     */
    public ShoppingListStore(final Context context, final String defaultListName) {
        this.context = context;
        this.helper = new ShoppingListDbHelper(context, defaultListName);
    }

    /**
     * Instantiates a new shoppingliststorage from given components.
     *
     * @param context The context.
     * @param helper The Shoppinglist Db Helper
     */
    ShoppingListStore(final Context context, ShoppingListDbHelper helper) {
        // The given helper is used as is and no database is opened here, unlike the public
        // constructor, which opens it through the helper.
        this.context = context;
        this.helper = helper;
    }

    

    /**
     * Builds the content values.
     *
     * @param item
     *            the ShoppingListItem
     * @param order
     *            the order
     * @param listId
     *            The List Id
     * @return The shopping list item as content values.
     */
    @NonNull
    private ContentValues buildValues(@NonNull final ShoppingListItem2 item, final int order, int listId) {
        ContentValues values = new ContentValues();
        values.put(ItemColumns.COLUMN_AMOUNT, item.getAmount());
        // Quotes are doubled before storing even though ContentValues binds the value, so the
        // stored text differs from the name: "Tom's" is stored as "Tom''s". cursorToItem reverses
        // this, and any lookup by name must compare against the escaped form.
        values.put(ItemColumns.COLUMN_NAME, escapeQuotes(item.getName()));
        values.put(ItemColumns.COLUMN_CONNECTED_OBJECT_ID, item.getConnectedObjectId());
        values.put(ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE, getConnectionTypeName(item));
        values.put(ItemColumns.COLUMN_IMAGE, item.getImage());
        values.put(ItemColumns.COLUMN_CHECKED, checkedValue(item));
        values.put(ItemColumns.COLUMN_EAN_CODE, item.getEanCode());
        values.put(ItemColumns.COLUMN_ORDER_BY, order);
        values.put(ItemColumns.COLUMN_SHOPPINGLIST_ID, listId );
        values.put(ItemColumns.COLUMN_PRICE, item.getPrice());
        values.put(ItemColumns.COLUMN_VALID_FROM, formatDate(item.getValidFrom()));
        values.put(ItemColumns.COLUMN_VALID_TO, formatDate(item.getValidTo()));
        return values;
    }

    /**
     * Creates a Item for a cursor.
     *
     * @param cursor the cursor
     * @return the item loaded from db.
     */
    @NonNull
    private ShoppingListItem2 cursorToItem(final Cursor cursor) {
        // Every column is read with getColumnIndexOrThrow, so the cursor must contain _ID and all
        // twelve item columns; a query missing one throws IllegalArgumentException.
        ShoppingListItem2 item = new ShoppingListItem2();
        item.setItemId(cursor.getLong(cursor.getColumnIndexOrThrow(ItemColumns._ID)));
        item.setAmount(cursor.getInt(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_AMOUNT)));
        item.setName(unescapeQuotes(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_NAME))));
        item.setConnectedObjectId(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_CONNECTED_OBJECT_ID)));
        item.setConnectedObjectType(ConnectedObjectType.parse(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE))));
        item.setImage(cursor.getBlob(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_IMAGE)));
        // Only 1 reads as checked; any other stored value is unchecked.
        item.setChecked(cursor.getInt(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_CHECKED)) == 1);
        item.setEanCode(cursor.getString(cursor.getColumnIndexOrThrow(ItemColumns.COLUMN_EAN_CODE)));
        item.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow( ItemColumns.COLUMN_PRICE)));
        // Dates are stored as text in dateFormat's pattern; an empty or unparsable value becomes
        // null.
        item.setValidFrom(parseDate(cursor.getString(cursor
                .getColumnIndexOrThrow(ItemColumns.COLUMN_VALID_FROM))));
        item.setValidTo(parseDate(cursor.getString(cursor
                .getColumnIndexOrThrow(ItemColumns.COLUMN_VALID_TO))));
	return item;
    }

    /**
     * Find item by column.
     *
     * @param db the db
     * @param name the name of the column
     * @param value the value
     * @return the item, or null if none matches
     */
    @Nullable
    private ShoppingListItem2 findItemByColumn(@NonNull final SQLiteDatabase db, String name, final String value) {
        // The column name is concatenated into the SQL, so it must be one of the ItemColumns
        // constants. The value is bound as given, with no escaping. Only the first matching row is
        // returned, searched across all lists.
        final String sql = "SELECT * FROM " + ItemColumns.TABLE_NAME + " WHERE " + name + " = ?";
        Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(value) });
        if (cursor != null) {
            if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
                ShoppingListItem2 item = cursorToItem(cursor);
                cursor.close();
                return item;
            }
            cursor.close();
        }
        return null;
    }
    
    
    /**
     * Finds the list id by its name
     * @param db The database
     * @param name Name of the list
     * @return The id of the list
     */
    private Integer findListId(@NonNull final SQLiteDatabase db, final String name){
        Integer listId = null;
        // List names are UNIQUE, so at most one row matches. The result is null when no list has
        // that name.
        Cursor cursor = db.query(
                ShoppingListStore.ListColumns.TABLE_NAME,   // The table to query
                new String[] { ShoppingListStore.ListColumns.COLUMN_LIST_ID },  // The columns to return
                ShoppingListStore.ListColumns.COLUMN_NAME + " = ?", 
                new String[] { String.valueOf(name) }, 
                null, 
                null,
                null
                );
        
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                listId = cursor.getInt(cursor.getColumnIndexOrThrow(ShoppingListStore.ListColumns.COLUMN_LIST_ID));
            }
            cursor.close();
        }
        
        return listId;
    }
    
    /**
     * Gets the name of the connected object type
     * @param item The shoppinglistitem
     * @return the name of the connected object type
     */
    @Nullable
    private String getConnectionTypeName(@NonNull ShoppingListItem2 item){
	// The enum constant name is stored so that parse can map it back; an item without a type is
	// stored as NULL.
	String name = null;
	if (item.getConnectedObjectType() != null){
	    name = item.getConnectedObjectType().name();
	}
	return name;
    }


    /**
     * Create a formatted date
     * @param date
     *              the date to be formatted
     * @return
     *              the formatted date
     */
    private String formatDate(Date date) {
        // A null date is stored as NULL rather than as text.
        String dateString = null;
        if (date != null) {
            dateString = this.dateFormat.format(date);
        }
        return dateString;
    }
                            

    /**
     * Modifies the item with the id of the given item.
     *
     * @param db
     *            the database
     * @param item
     *            the items to be edited
     * @param listId
     *            The id of the list
     */
    private void updateItem(@NonNull final SQLiteDatabase db, @NonNull ShoppingListItem2 item, int listId) {
	// Every column except order_by is written, so the item keeps its position, but it is moved to
	// listId. Rows are matched by item id; nothing changes when no row has that id.
	ContentValues values = new ContentValues();
        values.put(ItemColumns.COLUMN_AMOUNT, item.getAmount());
        values.put(ItemColumns.COLUMN_NAME, escapeQuotes(item.getName()));
        values.put(ItemColumns.COLUMN_CONNECTED_OBJECT_ID, item.getConnectedObjectId());
        values.put(ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE, getConnectionTypeName(item));
        values.put(ItemColumns.COLUMN_IMAGE, item.getImage());
        values.put(ItemColumns.COLUMN_CHECKED, checkedValue(item));
        values.put(ItemColumns.COLUMN_EAN_CODE, item.getEanCode());
        values.put( ItemColumns.COLUMN_SHOPPINGLIST_ID, listId);
        values.put( ItemColumns.COLUMN_PRICE, item.getPrice());
        values.put( ItemColumns.COLUMN_VALID_FROM, formatDate(item.getValidFrom()));
        values.put( ItemColumns.COLUMN_VALID_TO, formatDate(item.getValidTo()));
        
        String selection = ItemColumns._ID + " = ?";
        String[] selectionArgs = { String.valueOf(item.getItemId()) };
        
        db.update(
            ItemColumns.TABLE_NAME,
            values,
            selection,
            selectionArgs);
    }

    /**
     * Create a database value from a boolean for the field 'checked' . 
     *
     * @param item
     *            the shoppinglistitem
     * @return
     *              int representation of the boolean 
     */
    private int checkedValue(@NonNull ShoppingListItem2 item){
	return item.isChecked() ? 1 : 0;
    }
    

    /**
     * Un-escape quotes in a string if it contained in the shoppinglist entries.
     *
     * @param name
     *            Input.
     * @return String with unescaped quotes.
     */
    private static String unescapeQuotes(@Nullable final String name) {
        // This reverses escapeQuotes, so "Tom''s" becomes "Tom's". Null and empty strings pass
        // through unchanged.
        return (name == null || name.isEmpty()) ? name : name.replace(QUOTE + QUOTE, QUOTE);
    }

    /**
     * Parse the Date from the database
     *
     * @param date
     *            String from Database
     * @return Date
     */
    private  Date parseDate(final String date) {
	Date d = null;
	// A null or empty value gives null without parsing. A parse failure is logged and also gives
	// null, so a bad stored date never throws to callers.
	if (StringUtils.hasText(date)) {
	    try {
		d = dateFormat.parse(date);
	    } catch (ParseException e) {
		Log.e(LOG_TAG, e);
	    }
	}
	return d;
    }

    
    /**
     * Escape quotes in a string if it contained in the shoppinglist entries.
     *
     * @param name
     *            Input.
     * @return Escaped String of input.
     */
    private static String escapeQuotes(@Nullable final String name) {
        // Each ' becomes ''. Null and empty strings pass through unchanged.
        return (name == null || name.isEmpty()) ? name : name.replace(QUOTE, QUOTE + QUOTE);
    }

    /**
     * Count the unchecked items of a shoppinglist
     *
     * @param listId
     *            The list Id
     * @return the number of unchecked items
     */
    public int countUnchecked(int listId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        int amount = 0;

        // Counts the rows of listId whose checked value is not 1.
        Cursor productsCursor = db.query(ItemColumns.TABLE_NAME, new String[] { ItemColumns._ID, ItemColumns.COLUMN_CHECKED},
                ItemColumns.COLUMN_SHOPPINGLIST_ID + "=" + listId, null, null, null, null);
        
        if (productsCursor != null) {
            if (productsCursor.moveToFirst()) {
                while (!productsCursor.isAfterLast()) {
	                if (productsCursor.getInt(productsCursor.getColumnIndexOrThrow(ItemColumns.COLUMN_CHECKED) ) != 1){
	                    amount++;
	                }
                    productsCursor.moveToNext();
                }
            }
	    productsCursor.close();
        }
        // Closing closes the helper's shared connection; the next getReadableDatabase or
        // getWritableDatabase call opens it again.
        db.close();
        return amount;
    }

    /**
     * Returns the list of Products in the basket from db with their amount.
     * 
     * @param db
     *            to to be read
     * @param listId
     *            id of the productList
     * @return The list of Products in the Basket.
     */
    @NonNull
    @VisibleForTesting
    public ArrayList<ShoppingListItem2> getItemsForList(@NonNull final SQLiteDatabase db, int listId) {
        // The caller owns db and its closing; addNamedItems calls this inside its own transaction.
        // Rows come back sorted by order_by ascending, and the list is empty when nothing matches.
        ArrayList<ShoppingListItem2> itemList = new ArrayList<>();
        Cursor cursor = db.query(
                ShoppingListStore.ItemColumns.TABLE_NAME,   // The table to query
                new String[] { ShoppingListStore.ItemColumns._ID, ShoppingListStore.ItemColumns.COLUMN_AMOUNT,
                        ShoppingListStore.ItemColumns.COLUMN_NAME, ShoppingListStore.ItemColumns.COLUMN_CONNECTED_OBJECT_ID, ShoppingListStore.ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE,
                        ShoppingListStore.ItemColumns.COLUMN_IMAGE, ShoppingListStore.ItemColumns.COLUMN_CHECKED , ShoppingListStore.ItemColumns.COLUMN_EAN_CODE, ShoppingListStore.ItemColumns.COLUMN_ORDER_BY,
                        ShoppingListStore.ItemColumns.COLUMN_SHOPPINGLIST_ID, ShoppingListStore.ItemColumns.COLUMN_PRICE, ShoppingListStore.ItemColumns.COLUMN_VALID_FROM, ShoppingListStore.ItemColumns.COLUMN_VALID_TO },  // The columns to return
                ShoppingListStore.ItemColumns.COLUMN_SHOPPINGLIST_ID + " = ?", 
                new String[] { String.valueOf(listId) }, 
                null, 
                null,
                ShoppingListStore.ItemColumns.COLUMN_ORDER_BY + ShoppingListStore.ASC_ORDER
                );

        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    itemList.add(cursorToItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return itemList;
    }

    /**
     * Returns the list of Products in the List with their amount.
     * 
     * @param listname
     *            Name of the list
     * @return The list of Products in the Basket.
     */
    public List<ShoppingListItem2> getItemsByListName(@NonNull String listname) {
        final List<ShoppingListItem2> itemsInList;
        SQLiteDatabase db = helper.getReadableDatabase();
        
        // An unknown list name gives an empty list, not null.
        Integer listId = findListId(db, listname);
        
        if(listId != null){
            itemsInList = getItemsForList(db, listId);
        } else{
           itemsInList = new ArrayList<ShoppingListItem2>();
        }
        
        db.close();
        return itemsInList;
    }


    /**
     * Drop the Database.
     */
    public void clearDatabase() {
        // Removes the whole database file, with both tables.
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Removes an item from db.
     *
     * @param id
     *            the database id
     */
    public void deleteItem(final long id) {
        // Remaining rows keep their order_by values, leaving a gap. Nothing changes when the id is
        // unknown.
        SQLiteDatabase db = helper.getWritableDatabase();
	db.delete(ItemColumns.TABLE_NAME, ItemColumns._ID + " = ?", new String[] { String.valueOf(id)});
        db.close();
    }
    

    /**
     * Adds an item to ListItem database.
     * The position of the item in the list is 0.
     * The amount of the item will be set automatically
     *
     * @param item
     *            the item to add
     * @param listId 
     *            The id of the Shoppinglist
     */
    public void addItem(@NonNull ShoppingListItem2 item, int listId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // This shift has no WHERE clause, so order_by rises by one on every row of every list. The
        // new item then takes 0 and sorts first. For example, orders 0, 1, 2 become 1, 2, 3 and
        // the new item gets 0.
        db.execSQL(SQL_INCREMENT_ORDER + " + 1");
        db.insert(ItemColumns.TABLE_NAME, null, buildValues(item, 0, listId));
        db.close();
    }

        /**
         * Saves a new list.
         * 
         * @param listname
         *            Name of the list
         * @param listid
         *            Id of the list
         */
    public void saveList (@NonNull String listname, Integer listid ) {
        SQLiteDatabase db = helper.getWritableDatabase();
        
        // REPLACE deletes any row that conflicts on list_id or on the UNIQUE name before
        // inserting. Saving an existing name under a new id therefore removes the old row. A null
        // listid lets SQLite assign the id.
        String sql = "REPLACE INTO " + ListColumns.TABLE_NAME + " (" + ListColumns.COLUMN_LIST_ID
                + " " + COMMA_SEP + " " + ListColumns.COLUMN_NAME + " )" + "  VALUES (? ,? )";

        db.execSQL(sql, new Object[] { listid, String.valueOf(listname) });
        db.close();
        
    }

    /**
     * Update the positions of the items in the db
     *
     * @param updatedList
     *            Updated List with Items sorted by order_by asc
     */
    public void updateOrder(List<ShoppingListItem2> updatedList) {

        SQLiteDatabase db = helper.getWritableDatabase();
        // order_by becomes each item's index in updatedList, so the list must be in display order.
        // Items not in the list keep their old values. Each update runs on its own, with no
        // transaction.
        for (int i = 0; i < updatedList.size(); i++) {

            ContentValues values = new ContentValues();
            values.put(ItemColumns.COLUMN_ORDER_BY, i);
            db.update(
                    ItemColumns.TABLE_NAME,
                    values,
                    ItemColumns._ID + " = ?",
                    new String[] { String.valueOf(updatedList.get(i).getItemId()) });
        }
        db.close();
}
    
    /**
     * Adds a list of named items to list.
     * All new items will have amount 1.
     * If the item already exists, its amount is incremented by one.
     * 
     * @param names
     *            the Names to add
     * @param listid
     *            List id of the list
     */
    public void addNamedItems(final List<String> names, int listid){
        
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();

        // Names are compared unescaped, because getItemsForList unescapes them. Matched names are
        // removed from the caller's list, so names must be modifiable and is changed by this call.
        // Only one occurrence is removed per match, so a name that is given twice and already
        // exists is both incremented and inserted once.
        List<ShoppingListItem2> existingItems = getItemsForList(db, listid);
        for (ShoppingListItem2 shoppingListItem2 : existingItems) {
            if (names.contains(shoppingListItem2.getName()) ){

                shoppingListItem2.setAmount(shoppingListItem2.getAmount() + 1);
                updateItem(db, shoppingListItem2, listid);                

                names.remove(shoppingListItem2.getName());
            }
        }        
        
        // All rows are shifted by the number of remaining names, and the new names then take
        // orders 0 to n-1 in list order. With two new names, orders 0, 1 become 2, 3. The shift
        // again covers every list.
        db.execSQL(SQL_INCREMENT_ORDER + " + " + String.valueOf(names.size())); 
        
        for (int i = 0; i < names.size(); i++) {
	    ContentValues values = new ContentValues();
	    values.put(ItemColumns.COLUMN_AMOUNT, 1);
            values.put(ItemColumns.COLUMN_NAME, escapeQuotes(names.get(i)));
            // New items get an empty connected id and NULL image, EAN code, price and dates.
            values.put(ItemColumns.COLUMN_CONNECTED_OBJECT_ID, "");
            values.put(ItemColumns.COLUMN_CONNECTED_OBJECT_TYPE, ConnectedObjectType.NONE.toString());
            values.put(ItemColumns.COLUMN_CHECKED, 0);
            values.put(ItemColumns.COLUMN_ORDER_BY, i);
            values.put(ItemColumns.COLUMN_SHOPPINGLIST_ID, listid);

		db.insert(ItemColumns.TABLE_NAME, null, values);
        }
	db.setTransactionSuccessful();
	db.endTransaction();
        db.close();
    }

    /**
     * Adds list of SearchCriteria as Searchitem to list.
     *
     * @param searches
     *            the searches as criteria to be replaced with the entries in the
     *            database
     * @param listId
     *            List id of the shoppinglist
     */
    public void importItems(final List<SearchCriteria> searches, Integer listId) {

        // listId is unboxed for each search, so it must be non-null unless searches is empty. All
        // updates and inserts commit together.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();

        for (int i = 0; i < searches.size(); i++) {

            SearchCriteria search = searches.get(i);
            
            ShoppingListItem2 importItem= new ShoppingListItem2(
                    search.getName(), 
                    null, 
                    ConnectedObjectType.NONE, 
                    null, 
                    search.isFlag(), 
                    null, 
                    search.getRadius(), 
                    search.getFrom(), 
                    search.getTo()
            );
            importItem.setAmount(search.getDistance());

            // The lookup by name runs over all lists, and updateItem then moves the found item
            // into listId.
            ShoppingListItem2 existingListItem = findItemByColumn(db, ItemColumns.COLUMN_NAME, escapeQuotes(search.getName()));

            if(existingListItem != null){
                // increase the amount of the existing item
                int amount = 1;
                // A stored amount of 0 is reset to 1 and the imported amount is dropped. Otherwise
                // the amounts add: 2 existing plus 3 imported gives 5.
                if (existingListItem.getAmount() != 0) {
                    amount = existingListItem.getAmount() + importItem.getAmount();
                }
                
                existingListItem.setAmount(amount);
                updateItem(db, existingListItem, listId);
                
            } else {
                // shift the existing items down and insert the new item
                db.execSQL(SQL_INCREMENT_ORDER + " + " + String.valueOf(1));
                // order_by is the index in searches, counting matched entries too.
                db.insert(ItemColumns.TABLE_NAME, null, buildValues(importItem, i, listId));
            }
            
	        
            }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    /**
     * Replace the current list with new products.
     *
     * @param products
     *            the products to be replaced with the entries in the database
     * @param listName
     *            Name of the list
     */
    public void replaceItemsForList(List<ShoppingListItem2> products, String listName) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        
        // The named list must exist. A null listId matches no rows in the delete below and throws
        // on unboxing in buildValues.
        Integer listId = findListId(db, listName);
        
        // The delete and the inserts share one transaction, so the list is replaced as a whole.
        // New orders run from 0 to n-1 in the order of products.
        db.execSQL("delete from " + ItemColumns.TABLE_NAME + " WHERE " + ItemColumns.COLUMN_SHOPPINGLIST_ID + " = " + listId);
            int index = 0;
            for (ShoppingListItem2 shoppingListItem2 : products) {
                db.insert(ItemColumns.TABLE_NAME, null, buildValues(shoppingListItem2, index,listId));
                index++;
	    }
        
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }    

    /**
     * Find all lists in the store. 
     *
     * @return The lists.
     */
    public SparseArray<String> getLists() {
        SQLiteDatabase db = helper.getReadableDatabase();
        SparseArray<String> lists = null;

        Cursor listsCursor = db.query(
                ShoppingListStore.ListColumns.TABLE_NAME,   // The table to query
                new String[] { ShoppingListStore.ListColumns.COLUMN_LIST_ID, ShoppingListStore.ListColumns.COLUMN_NAME
                },  // The columns to return
                null, 
                null, 
                null, 
                null,
                null);

        // This never returns null; with no lists it returns an empty array. The query has no ORDER
        // BY, and SparseArray.append still places a key correctly when it is not larger than the
        // last one.
        lists = new SparseArray<String>(listsCursor.getCount());

        if (listsCursor.getCount() > 0) {
            if (listsCursor.moveToFirst()) {
                for (int i = 0; i < listsCursor.getCount(); i++) {
                    lists.append(listsCursor.getInt(listsCursor.getColumnIndexOrThrow(ShoppingListStore.ListColumns.COLUMN_LIST_ID)),
                            listsCursor.getString(listsCursor.getColumnIndexOrThrow(ShoppingListStore.ListColumns.COLUMN_NAME))
                            );
                    listsCursor.moveToNext();
                }
            }
        }
        listsCursor.close();
        return lists;
    }
    
	/**
	 * Finds an item by its connected id.
	 * 
	 * @param id
	 *            the id to be used
	 * @return the item with the searched id if exists
	 */
    public ShoppingListItem2 getItemByConnectedObjectId(final String id) {
	SQLiteDatabase db = helper.getReadableDatabase();
	// Returns the first match across all lists, using the raw connected id.
	ShoppingListItem2 item = findItemByColumn(db, ItemColumns.COLUMN_CONNECTED_OBJECT_ID, id);
	db.close();
	return item;
    }

    
    /**
     * Updates an item .
     * The name should not be changed.
     *
     * @param item
     *            the items to be edited
     * @param listId
     *            Id of the shoppinglist
     *            
     */
    public void updateItemInList(ShoppingListItem2 item, int listId) {
        SQLiteDatabase db = helper.getWritableDatabase();
	updateItem(db, item, listId);
        db.close();
    }
    
    /**
     * Finds an item by its unique name.
     * 
     * @param name
     *            the name used to find the unique item
     * @return the item with the searched name if exists
     */
    public ShoppingListItem2 getItemByName(final String name) {
	SQLiteDatabase db = helper.getReadableDatabase();
	// The name is escaped to match its stored form; the first match across all lists is returned.
	ShoppingListItem2 item = findItemByColumn(db, ItemColumns.COLUMN_NAME, escapeQuotes(name));
	db.close();
	return item;
    }

    
    /**
     * Gets the id of a list by its unique name.
     * 
     * @param listname
     *            the name of the list
     * 
     *            
     * @return the id of the list
     */
    public Integer getListIdByName(@NonNull String listname){
        SQLiteDatabase db = helper.getReadableDatabase();
        Integer listId = findListId(db, listname);
        db.close();
        return listId;
    }

}
