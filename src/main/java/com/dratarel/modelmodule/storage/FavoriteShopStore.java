package com.dratarel.modelmodule.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.io.IOException;

/**
 * Class to store favorite retailer shops in a local SQLite database.
 */
public class FavoriteShopStore {

    private Context context;

    private FavoriteShopDbHelper helper;

    public FavoriteShopStore(Context context) {
        this.context = context;
        this.helper = new FavoriteShopDbHelper(this.context);
    }

    /**
     * Lets a caller supply the helper in place of the one built from the context.
     */
    FavoriteShopStore(Context context, FavoriteShopDbHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    /** Inner class that defines the table contents like tablenames and columnnames */
    abstract static class FavoriteShopColumns implements BaseColumns {

        static final String TABLE_NAME = "favoriteshops";
        static final String COLUMN_SHOP_ID = "shopid";
        /**
         * The whole shop as a blob from AppUtils.serialize; reading it back can fail with
         * IOException or ClassNotFoundException.
         */
        static final String COLUMN_SHOP = "shop";
        /**
         * Stored as 1 or 0; setStartScreenShop clears every 1 before setting a new one.
         */
        static final String COLUMN_START_SCREEN = "startscreen";
        static final String NULL_COLUMN_HACK = "nullcolumnhack";
    }

    public static final String DATABASE_NAME = "FavoriteShops.db";
    public static final int DATABASE_VERSION = 1;

    private static final String TYPE_INTEGER = " INTEGER";
    private static final String TYPE_BLOB = " BLOB";
    private static final String COMMA_SEP = ",";
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + FavoriteShopColumns.TABLE_NAME + " (" +
                    FavoriteShopColumns._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    FavoriteShopColumns.COLUMN_SHOP_ID + TYPE_INTEGER + COMMA_SEP +
                    FavoriteShopColumns.COLUMN_START_SCREEN + TYPE_INTEGER + COMMA_SEP +
                    FavoriteShopColumns.COLUMN_SHOP + TYPE_BLOB +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + FavoriteShopColumns.TABLE_NAME;

    /** The DB-Helper class that creates the database and is used for selecting, updating, ... */
    public static class FavoriteShopDbHelper extends SQLiteOpenHelper {

        public FavoriteShopDbHelper(Context context) {
            super(context, FavoriteShopStore.DATABASE_NAME, null, FavoriteShopStore.DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(FavoriteShopStore.SQL_CREATE_ENTRIES);
        }

        /**
         * Any version change drops and recreates the table, losing all favorites and the start
         * screen choice.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(FavoriteShopStore.SQL_DELETE_ENTRIES);
            onCreate(db);
        }

        public void dropTable(SQLiteDatabase database) {
            database.execSQL(FavoriteShopStore.SQL_DELETE_ENTRIES);
        }
    }

    /**
     * Returns all stored shop ids inside in a sqlite database.
     *
     * @return retrunes all stored shop ids.
     */
    public RetailerShopIds getFavoriteShopIds() {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        RetailerShopIds shopIds = new RetailerShopIds();

        Cursor cursor = db.rawQuery("select * from " + FavoriteShopColumns.TABLE_NAME, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (cursor.isAfterLast() == false) {
                    // Read by column name, so the column order of the select-all result does not
                    // matter.
                    int id = cursor.getInt(cursor.getColumnIndex(FavoriteShopColumns.COLUMN_SHOP_ID));
                    shopIds.add(id);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        db.close();

        return shopIds;
    }

    /**
     * Returns a shop for the given id that is stored inside a sqlite database.
     *
     * @param id retrieves the shop for the given id.
     * @return returns the shop for the given id.
     */
    public RetailerShop getFavoriteShop(int id) {
        // Only the first matching row is read. Returns null when no row matches or its blob cannot
        // be deserialized; the failure is only printed.
        SQLiteDatabase db = this.helper.getReadableDatabase();
        RetailerShop shop = null;

        Cursor cursor = db.query(
                FavoriteShopColumns.TABLE_NAME,
                new String[] { FavoriteShopColumns.COLUMN_SHOP_ID,
                        FavoriteShopColumns.COLUMN_SHOP,
                        FavoriteShopColumns.COLUMN_START_SCREEN },
                FavoriteShopColumns.COLUMN_SHOP_ID + " = ?",
                new String[] { String.valueOf(id) },
                null, // don't group the rows
                null, // don't filter by row groups
                null, // The sort order
                null // The limit
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                byte[] retailerShopAsByteData = cursor.getBlob(cursor.getColumnIndex(FavoriteShopColumns.COLUMN_SHOP));
                try {
                    shop = (RetailerShop)AppUtils.deserialize(retailerShopAsByteData);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        db.close();

        return shop;
    }

    /**
     * Removes the given shop.
     *
     * @param shop shop that shall be removed from favorites list.
     */
    public void removeFavoriteShop(RetailerShop shop) {
        // A null shop throws here.
        this.removeFavoriteShopById(shop.getId());
    }

    /**
     * Adds the given shop into the favorites list.
     *
     * @param shop shop that shall be added to the favorites.
     * @param startScreen if the given shop is the startscreen shop.
     */
    public void addFavoriteShop(RetailerShop shop, boolean startScreen) {
        // Checked first, so this method never adds a second row for an id already stored.
        if (this.isFavoriteShop(shop)) {
            return;
        }
        SQLiteDatabase db = this.helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put(FavoriteShopColumns.COLUMN_SHOP_ID, shop.getId());
            values.put(FavoriteShopColumns.COLUMN_SHOP, AppUtils.serialize(shop));
            values.put(FavoriteShopColumns.COLUMN_START_SCREEN, startScreen ? 1 : 0);
            db.insert(FavoriteShopColumns.TABLE_NAME, FavoriteShopColumns.NULL_COLUMN_HACK, values);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Also reached when serialization fails; in that case nothing was inserted.
        db.close();
    }

    /**
     * Removes the given shop by id from the favorites list.
     *
     * @param shopId shop that shall be removed from favorites list.
     */
    public void removeFavoriteShopById(Integer shopId) {
        // getReadableDatabase returns the writable database whenever it can be opened for writing,
        // which this delete needs.
        SQLiteDatabase db = this.helper.getReadableDatabase();

        // The id string holds no % or _, so LIKE matches only that exact id. Every row with it is
        // removed.
        db.delete(
                FavoriteShopColumns.TABLE_NAME,
                FavoriteShopColumns.COLUMN_SHOP_ID + " LIKE ?",
                new String[] { String.valueOf(shopId) });

        db.close();
    }

    /**
     * Retrieves the favorite shops list.
     *
     * @return returns a list of favorite shops.
     */
    public RetailerShops getFavoriteShops() {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        RetailerShops shops = new RetailerShops();

        Cursor cursor = db.rawQuery("select * from " + FavoriteShopColumns.TABLE_NAME, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (cursor.isAfterLast() == false) {
                    byte[] retailerShopAsByteData = cursor.getBlob(cursor.getColumnIndex(FavoriteShopColumns.COLUMN_SHOP));
                    try {
                        RetailerShop shop = (RetailerShop) AppUtils.deserialize(retailerShopAsByteData);
                        // Rows whose blob cannot be read are left out, so the result can be
                        // shorter than the row count.
                        shops.add(shop);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Advanced outside the try, so a row that fails to deserialize is skipped
                    // instead of being read again forever.
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        db.close();

        return shops;
    }

    /**
     * Sets the given shop as the startscreen shop.
     *
     * @param shop shop that should be the startscreen shop.
     */
    public void setStartScreenShop(RetailerShop shop) {
        // Clears the old flag before setting the new one, so at most one row ends up flagged. The
        // clear runs only when an old start screen shop can be read.
        RetailerShop oldShop = this.getStartScreenShop();

        if (oldShop != null) {
            SQLiteDatabase db = this.helper.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put(FavoriteShopColumns.COLUMN_START_SCREEN, 0);
            // Resets every flagged row, not only the one returned above.
            db.update(FavoriteShopColumns.TABLE_NAME, values, FavoriteShopColumns.COLUMN_START_SCREEN + "=" + 1, null);

            db.close();
        }
        // If the shop has no stored row, no row is flagged afterwards.
        this.updateStartScreen(shop, true);
    }

    /**
     * Sets the flag on every row with the shop's id and leaves other rows alone. A null shop
     * throws.
     */
    public void updateStartScreen(RetailerShop shop, boolean startScreen) {
        SQLiteDatabase db = this.helper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(FavoriteShopColumns.COLUMN_START_SCREEN, startScreen ? 1 : 0);
        db.update(FavoriteShopColumns.TABLE_NAME, values, FavoriteShopColumns.COLUMN_SHOP_ID + "=" + shop.getId(), null);

        db.close();
    }

    /**
     * Checks if the shop with the given id is in the favorites.
     *
     * @param id the id of the shop that is checked.
     * @return returns true if a shop with the given id is in the favorites.
     */
    public boolean isFavoriteId(Integer id) {
        // A null id is never a favorite, and the query is skipped.
        if (id == null) {
            return false;
        }
        SQLiteDatabase db = this.helper.getReadableDatabase();

        Cursor cursor = db.rawQuery("Select * from " + FavoriteShopColumns.TABLE_NAME + " where " + FavoriteShopColumns.COLUMN_SHOP_ID + " = " + id, null);
        if (cursor != null) {
            // Only presence matters; the row contents are not read.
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

    /**
     * Retrieves the startscreen shop from the internal database.
     *
     * @return returns the startscreen shop.
     */
    public RetailerShop getStartScreenShop() {
        SQLiteDatabase db = this.helper.getReadableDatabase();
        RetailerShop shop = null;

        // When several rows are flagged, the first one returned wins. Returns null when none is
        // flagged or the blob fails to deserialize.
        Cursor cursor = db.rawQuery("SELECT * FROM " + FavoriteShopColumns.TABLE_NAME + " WHERE " + FavoriteShopColumns.COLUMN_START_SCREEN + " = 1", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                byte[] retailerShopAsByteData = cursor.getBlob(cursor.getColumnIndex(FavoriteShopColumns.COLUMN_SHOP));
                try {
                    shop = (RetailerShop)AppUtils.deserialize(retailerShopAsByteData);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        db.close();

        return shop;
    }

    /**
     * Inserts without checking for an existing row, so the id may end up stored twice. It also
     * leaves any other flagged row flagged.
     */
    public void addStartScreenShop(RetailerShop shop) {
        SQLiteDatabase db = this.helper.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {
            values.put(FavoriteShopColumns.COLUMN_SHOP_ID, shop.getId());
            values.put(FavoriteShopColumns.COLUMN_SHOP, AppUtils.serialize(shop));
            values.put(FavoriteShopColumns.COLUMN_START_SCREEN, 1);
            db.insert(FavoriteShopColumns.TABLE_NAME, FavoriteShopColumns.NULL_COLUMN_HACK, values);
        } catch (IOException e) {
            e.printStackTrace();
        }

        db.close();
    }

    /**
     * Deletes the database.
     */
    public void deleteDatabase() {
        // Removes the whole file. The next access through the helper recreates an empty table via
        // onCreate.
        context.deleteDatabase(FavoriteShopStore.DATABASE_NAME);
    }

    /**
     * Returns true if the given shop is in the favorites.
     *
     * @param shop shop that is checked if it is in the favorites.
     * @return returns true if the given shop is in the favorites.
     */
    public boolean isFavoriteShop(RetailerShop shop) {
        // A null shop counts as not a favorite.
        if (shop == null) {
            return false;
        }
        return this.isFavoriteId(shop.getId());
    }
}
