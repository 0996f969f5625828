/*
 * Converts shopping-list data between in-memory objects, a JSON text format, and files or content
 * URIs. The factory methods turn coupons, receipt lines and offers into ShoppingListItem2 values,
 * converting a thumbnail Drawable to PNG bytes where one is given. On the JSON side,
 * buildShoppingListJson and parseShoppingListJson mirror each other through the shared key
 * constants and the shared date format. loadShoppingList and saveShoppingList run read-then-parse
 * or build-then-write on an AsyncTask background thread. They report through the callbacks on that
 * same thread, so callers must move results to the UI thread themselves.
 */
package com.dratarel.modelmodule.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.util.Pair;

import com.dratarel.modelmodule.search.SearchCriteria;
import com.dratarel.modelmodule.domain.shoppinglist.ShoppingListItem2;
import com.dratarel.wsmodule.models.ICoupon;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingListIo
{
	/**
	 * Receives the outcome of loadShoppingList; both methods are invoked on the background thread
	 * that performed the load.
	 */
	public interface ShoppingListCallback
	{
		void onLoaded(List<SearchCriteria> shoppingListCriteria);

		void onError(Exception error);
	}

	/**
	 * Receives the outcome of saveShoppingList; both methods are invoked on the background thread
	 * that wrote the file.
	 */
	public interface FileCallback
	{
		void onFile(File shoppingListFile);

		void onError(Exception error);
	}

	/**
	 * Keys of the JSON format; writer and parser read the same constants, so renaming one changes
	 * how previously saved files are read.
	 */
	private static final String SHOPPING_LIST_OBJECT_KEY = "shoppinglist";
	private static final String SHOPPING_LIST_NAME_KEY = "name";
	private static final String SHOPPING_LIST_ITEMS_KEY = "items";
	private static final String SHOPPING_LIST_ITEM_NAME_KEY = "itemname";
	private static final String SHOPPING_LIST_ITEM_CHECKED_KEY = "checked";
	private static final String SHOPPING_LIST_ITEM_VALID_FROM_KEY = "valid_from";
	private static final String SHOPPING_LIST_ITEM_VALID_TO_KEY = "valid_to";
	private static final String SHOPPING_LIST_ITEM_AMOUNT_KEY = "amount";
	private static final String SHOPPING_LIST_ITEM_PRICE_KEY = "price";
	/**
	 * Medium date style of the device's default locale, used both to write and to parse valid_from
	 * and valid_to, so the stored text depends on the locale.
	 */
	private static final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

	public static ShoppingListItem2 createCouponItem(ICoupon coupon, Drawable thumbnailDrawable)
	{
		Bitmap thumbnailBitmap = drawableToBitmap(thumbnailDrawable);

		String coupontitle = coupon.getTitle();
		String couponname;

		// A null or empty headline falls back to the title; for example, a headline of "" and a
		// title of "10% off" gives the name "10% off".
		if (StringUtils.hasText(coupon.getHeadline()))
		{
			couponname = coupon.getHeadline();
		}
		else
		{
			couponname = coupontitle;
		}

		// The coupon id links the entry back to its coupon, the entry starts unchecked, and the
		// coupon value becomes the stored price.
		return new ShoppingListItem2(
			couponname, coupon.getId(),
			ShoppingListItem2.ConnectedObjectType.COUPON,
			AppUtils.toPngBytes(thumbnailBitmap),
			false, null, Double.valueOf(coupon.getValue().doubleValue()),
			coupon.getValidFrom(), coupon.getValidTill()
		);
	}

	/**
	 * Receipt entries keep only the left-side text and carry no id, image, price or validity
	 * dates.
	 */
	public static ShoppingListItem2 createReceiptItem(FormattedReceiptItem receiptItem)
	{
		return new ShoppingListItem2(
			receiptItem.getLeftSide(), null,
			ShoppingListItem2.ConnectedObjectType.RECEIPT,
			null, false,
			null, null, null, null
		);
	}

	/**
	 * Offer entry without a thumbnail; the offer price is converted to a Double.
	 */
	public static ShoppingListItem2 createOfferItem(Offer offer)
	{
		return new ShoppingListItem2(
			offer.getTitle(),
			offer.getId(),
			ShoppingListItem2.ConnectedObjectType.OFFER,
			null,
			false,
			null,
			Double.valueOf(offer.getPrice().doubleValue()),
			offer.getValidFrom(),
			offer.getValidTill()
		);
	}

	public static ShoppingListItem2 createDcardItem(Offer offer, @NonNull Drawable thumbNail)
	{
		// A DCARD entry is built as an offer with an image and then retagged, so only the
		// connected object type differs.
		ShoppingListItem2 item = createOfferItemWithImage(offer, thumbNail);
		item.setConnectedObjectType(ShoppingListItem2.ConnectedObjectType.DCARD);
		return item;
	}

	@Nullable
	private static Bitmap drawableToBitmap(Drawable drawable)
	{
		// A null drawable yields a null bitmap rather than an exception.
		if (drawable == null)
		{
			return null;
		}
		// The cast requires a BitmapDrawable; any other Drawable subclass throws
		// ClassCastException here.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		Bitmap thumbnailBitmap = bitmapDrawable.getBitmap();
		return thumbnailBitmap;
	}

	/**
	 * Joins a directory and file name; writeFile resolves its output path through this.
	 */
	static File resolveFile(File parent, String fileName)
	{
		return new File(parent, fileName);
	}

	@Deprecated
	@RequiresPermission(value = "android.permission.WRITE_EXTERNAL_STORAGE")
	public static File writeToExternalFile(String shoppingListName, String sharedShoppingList, Context context) throws SecurityException
	{
		try
		{
			// Writes into the app-specific external files directory; an IOException is printed and
			// turned into a null return.
			return writeFile(context.getExternalFilesDir(null), shoppingListName, sharedShoppingList);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static Pair<String, List<SearchCriteria>> parseShoppingList(String json)
	{
		try
		{
			// Malformed JSON yields null instead of an exception, but a ClassCastException from
			// wrong value types in parseShoppingListJson still propagates.
			return parseShoppingListJson(json);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Deprecated
	@RequiresPermission(value = "android.permission.WRITE_EXTERNAL_STORAGE")
	public static String readUriText(Context context, Uri uri) throws SecurityException
	{
		try
		{
			// Any exception during reading, including a SecurityException, is printed and produces
			// null.
			return readStream(context.getContentResolver(), uri);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static String serializeShoppingList(String name, List<SearchCriteria> shoppingListItems)
	{
		try
		{
			// A null name or list (IllegalArgumentException) and JSON errors both end in a null
			// return.
			return buildShoppingListJson(name, shoppingListItems);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String formatDate(Date date)
	{
		String formatDate = null;
		if (date != null)
		{
			formatDate = dateFormat.format(date);
		}
		return formatDate;
	}

	private static Date parseDate(JSONObject shoppingListItem, String dateKey) throws JSONException
	{
		// getString throws JSONException when the key is absent, which is why callers check has()
		// first; empty text and unparseable text both give null.
		Date date = null;
		try
		{
			String formattedDate = shoppingListItem.getString(dateKey);
			if (StringUtils.hasText(formattedDate))
			{
				date = dateFormat.parse(formattedDate);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return date;
	}

	private static String readStream(ContentResolver contentResolver, Uri uri) throws IOException
	{
		InputStream inputStream = contentResolver.openInputStream(uri);
		if (inputStream == null)
		{
			return null;
		}
		// Each line is trimmed and followed by "\n", so per-line surrounding whitespace is lost;
		// for example, "  a \r\nb" becomes "a\nb\n".
		StringBuilder shoppingListText = new StringBuilder();
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

		String receiveString = "";
		try
		{
			while ((receiveString = bufferedReader.readLine()) != null)
			{
				shoppingListText.append(receiveString.trim());
				shoppingListText.append("\n");
			}
		}
		finally
		{
			inputStream.close();
		}
		return shoppingListText.toString();
	}

	private static File writeFile(File directory, String shoppingListName, String sharedShoppingList) throws IOException
	{
		// Creates the file or overwrites an existing one with the same name.
		File outFile = resolveFile(directory, shoppingListName);
		FileOutputStream outputStream = new FileOutputStream(outFile);
		OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream);
		try
		{
			outputWriter.write(sharedShoppingList);
			// Flushing first moves buffered characters into the stream so that sync() forces all
			// of them to storage before the file is reported.
			outputWriter.flush();
			outputStream.getFD().sync();
		}
		finally
		{
			outputWriter.close();
		}

		return outFile;
	}

	private static String buildShoppingListJson(String name, List<SearchCriteria> shoppingListItems) throws JSONException
	{
		// Output shape is
		// [{"shoppinglist":{"name":"Week","items":[{"amount":..,"itemname":..,"checked":..,"price":..,"valid_from":..,"valid_to":..}]}}].
		JSONArray json = new JSONArray();
		JSONObject jsonObject = new JSONObject();
		JSONObject shoppingList = new JSONObject();

		if (name != null && shoppingListItems != null)
		{
			shoppingList.put(SHOPPING_LIST_NAME_KEY, name);

			JSONArray items = new JSONArray();

			for (int x = 0; x < shoppingListItems.size(); x++)
			{
				JSONObject item = new JSONObject();
				item.put(SHOPPING_LIST_ITEM_AMOUNT_KEY, shoppingListItems.get(x).getDistance()); // Im SearchCriteria wird für Coupons die Amount in Distanz gespeichert
				item.put(SHOPPING_LIST_ITEM_NAME_KEY, shoppingListItems.get(x).getName());
				item.put(SHOPPING_LIST_ITEM_CHECKED_KEY, shoppingListItems.get(x).isFlag());
				item.put(SHOPPING_LIST_ITEM_PRICE_KEY, shoppingListItems.get(x).getRadius()); // Im SearchCriteria wird für Coupons der Preis in Radius gespeichert.
				// formatDate returns null for a missing date, and JSONObject.put with null removes
				// the key, so the parser's has() check skips it.
				item.put(SHOPPING_LIST_ITEM_VALID_FROM_KEY, formatDate(shoppingListItems.get(x).getFrom()));
				item.put(SHOPPING_LIST_ITEM_VALID_TO_KEY, formatDate(shoppingListItems.get(x).getTo()));
				items.put(item);
			}

			shoppingList.put(SHOPPING_LIST_ITEMS_KEY, items);
			jsonObject.put(SHOPPING_LIST_OBJECT_KEY, shoppingList);
			json.put(jsonObject);
		}
		else
		{
			// A null name or null list is rejected before any JSON is produced.
			throw new IllegalArgumentException("Cannot create json from null values");
		}

		return json.toString();
	}

	/**
	 * Reads only the first array element. The keys shoppinglist, name, items, itemname and checked
	 * are required, while amount, price and the dates are optional. A missing required key throws
	 * JSONException, and a wrong value type throws ClassCastException.
	 */
	private static Pair<String, List<SearchCriteria>> parseShoppingListJson(@NonNull String shoppingListJson) throws JSONException
	{
		JSONArray inputJsonArray = new JSONArray(shoppingListJson);

		if (shoppingListJson.length() > 0)
		{
			JSONObject shoppingListObject = inputJsonArray.getJSONObject(0);
			JSONObject shoppingListObject2 = (JSONObject) shoppingListObject.get(SHOPPING_LIST_OBJECT_KEY);
			String shoppingListName = (String) shoppingListObject2.get(SHOPPING_LIST_NAME_KEY);
			JSONArray itemJsonArray = (JSONArray) shoppingListObject2.get(SHOPPING_LIST_ITEMS_KEY);
			List<SearchCriteria> shoppingListCriteria = new ArrayList<>();

			for (int i = 0; i < itemJsonArray.length(); i++)
			{
				JSONObject itemObject = (JSONObject) itemJsonArray.get(i);
				SearchCriteria itemSearchCriteria = new SearchCriteria();
				itemSearchCriteria.setName(itemObject.getString(SHOPPING_LIST_ITEM_NAME_KEY));
				if (itemObject.has(SHOPPING_LIST_ITEM_AMOUNT_KEY))
				{
					itemSearchCriteria.setDistance(itemObject.getInt(SHOPPING_LIST_ITEM_AMOUNT_KEY)); // Im SearchCriteria wird für Coupons die Amount in Distanz gespeichert.
				}
				itemSearchCriteria.setFlag(itemObject.getBoolean(SHOPPING_LIST_ITEM_CHECKED_KEY));
				if (itemObject.has(SHOPPING_LIST_ITEM_PRICE_KEY))
				{
					itemSearchCriteria.setRadius(itemObject.getDouble(SHOPPING_LIST_ITEM_PRICE_KEY)); // Im SearchCriteria wird für Coupons der Preis in Radius gespeichert.
				}
				if (itemObject.has(SHOPPING_LIST_ITEM_VALID_FROM_KEY))
				{
					itemSearchCriteria.setFrom(parseDate(itemObject, SHOPPING_LIST_ITEM_VALID_FROM_KEY));
				}
				if (itemObject.has(SHOPPING_LIST_ITEM_VALID_TO_KEY))
				{
					itemSearchCriteria.setTo(parseDate(itemObject, SHOPPING_LIST_ITEM_VALID_TO_KEY));
				}
				shoppingListCriteria.add(itemSearchCriteria);
			}

			// Returns the list name together with the criteria, in item order.
			return new Pair<String, List<SearchCriteria>>(shoppingListName, shoppingListCriteria);
		}

		return null;
	}

	public static ShoppingListItem2 createOfferItemWithImage(Offer offer, @NonNull Drawable thumbnail)
	{
		// The thumbnail must be a BitmapDrawable; it is stored as PNG bytes.
		Bitmap thumbnailBitmap = drawableToBitmap(thumbnail);

		return new ShoppingListItem2(
			offer.getTitle(),
			offer.getId(),
			ShoppingListItem2.ConnectedObjectType.OFFER,
			AppUtils.toPngBytes(thumbnailBitmap),
			false, null,
			Double.valueOf(offer.getPrice().doubleValue()),
			offer.getValidFrom(), offer.getValidTill()
			);
	}

	public static void loadShoppingList(ContentResolver contentResolver, @NonNull Uri uri, ShoppingListCallback callback)
	{
		AsyncTask.execute(() ->
		{
			try
			{
				// A null parse result (malformed JSON) is reported as an IllegalArgumentException,
				// and every other exception is passed to onError unchanged.
				Pair<String, List<SearchCriteria>> shoppingListPair = parseShoppingList(readStream(contentResolver, uri));
				if (shoppingListPair == null || shoppingListPair.second == null)
				{
					callback.onError(new IllegalArgumentException("Json file or content didn't meet the requirements"));
					return;
				}
				// Only the criteria are delivered; the list name from the file is discarded.
				callback.onLoaded(shoppingListPair.second);
			}
			catch (Exception error)
			{
				callback.onError(error);
			}
		});
	}

	public static void saveShoppingList(File directory, String fileName, String name, List<SearchCriteria> shoppingListItems, FileCallback callback)
	{
		AsyncTask.execute(() ->
		{
			try
			{
				// A null name or list surfaces through onError as an IllegalArgumentException, as
				// do write failures.
				String shoppingListJson = buildShoppingListJson(name, shoppingListItems);
				File shoppingList = writeFile(directory, fileName, shoppingListJson);
				callback.onFile(shoppingList);
			}
			catch (Exception error)
			{
				callback.onError(error);
			}
		});
	}
}
