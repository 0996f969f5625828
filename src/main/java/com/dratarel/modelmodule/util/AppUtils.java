package com.dratarel.modelmodule.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseArray;
import android.widget.ImageView;

import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Capability;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.ICoupon;
import com.dratarel.wsmodule.models.PaymentMethod;
import com.dratarel.wsmodule.models.RetailerOfferGroup;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptTender;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptTenders;
import com.dratarel.wsmodule.models.loyaltyservice.TenderType;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;
import com.dratarel.wsmodule.models.offerfinderservice.Banner;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AppUtils {

	public static final String TAG_CLOSE = "Schliessungstag";
	public static final String TAG_OPEN  = "Oeffnungstag";

	public static final String TAG_SPECIAL = "SONDER";

	/**
	 * Prefixes of special-date tags, which continue with the date after the trailing underscore.
	 */
	public static final String TAG_SPECIAL_CLOSE = TAG_CLOSE + "_" + TAG_SPECIAL + "_";
	public static final String TAG_SPECIAL_OPEN  = TAG_OPEN + "_" + TAG_SPECIAL + "_";

	/**
	 * Returns the difference in days between two dates.
	 * @param from
	 *              The absolute start date in milliseconds
	 * @param to
	 *              The absolute end date in milliseconds
	 * @return      The truncated difference in days plus one.
	 */
	public static int daysBetween(long from, long to)
	{
		float midNight = (float)(to - from);
		// Truncates toward zero after adding one, so the same instant gives 1, 36 hours gives 2.5
		// and so 2, and 12 hours backwards gives 0.5 and so 0.
		int days = (int) (midNight / (float)(1000 * 60 * 60 * 24) + 1);
		return days;
	}

	public static int daysBetween(Date from, Date to)
	{
		// Same computation as the millisecond overload; both dates must be non-null.
		float midNight = (float)(to.getTime() - from.getTime());
		int days = (int) (midNight / (float)(1000 * 60 * 60 * 24) + 1);
		return days;
	}
	/**
	 * Converts long milliseconds into whole minutes plus one.
	 * @param milliseconds
	 *          The time in milliseconds
	 * @return  The truncated minutes plus one.
	 */
	public static long toMinutes(long milliseconds)
	{
		// Always adds one, even on an exact minute: 59,999 ms gives 1 and 60,000 ms gives 2.
		return (milliseconds / 1000) / 60 + 1;
	}

	/**
	 * Rotates the bitmap according to the EXIF orientation stored in the given file.
	 * @param photo
	 *          Bitmap to rotate
	 * @param file
	 *          File holding the EXIF data
	 * @return The rotated bitmap, or the given one if the EXIF data could not be read
	 */
	public static Bitmap rotateByExif(Bitmap photo, File file) {
		// Any exception, such as an unreadable file, leaves photo as passed in, since the
		// assignment below only happens when createBitmap succeeds.
		try {
			ExifInterface ei;
			ei = new ExifInterface(file.getAbsolutePath());
			// Only the three pure rotations are handled; any other value, mirrored ones included,
			// keeps an identity matrix.
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			Log.d("EXIF", "Exif: " + orientation);

			Matrix matrix = new Matrix();
				if (orientation == 6) {
					matrix.postRotate(90);
				}
				else if (orientation == 3) {
					matrix.postRotate(180);
				}
				else if (orientation == 8) {
					matrix.postRotate(270);
				}
				// With an identity matrix the new bitmap may be the source object itself.
				photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true); // rotating bitmap
		}
		catch (Exception e) { }

		return photo;
	}

	public static Bitmap makeSquare(Bitmap b)
	{
		return makeSquare(b, null);
	}

	/**
	 * Takes a bitmap and makes it a square.
	 * The smaller sides white space is transparent unless fillColor is set
	 * @param b
	 * @param fillColor
	 * @return
	 */
	public static Bitmap makeSquare(Bitmap b, Integer fillColor)
	{
		Bitmap target = null;
		Rect targetRect = null;
		// The longer side sets the square; a square input takes the else branch and fills the
		// target exactly.
		if(b.getWidth() > b.getHeight())
		{
			target = Bitmap.createBitmap(b.getWidth(), b.getWidth(), Bitmap.Config.ARGB_8888);
			// Centers vertically, e.g. 200×100 gives a 200×200 target with the image in rows 50 to
			// 150.
			targetRect = new Rect(0, (target.getHeight() - b.getHeight())/2, b.getWidth(), (target.getHeight() + b.getHeight())/2);
		} else
		{
			// Taller or square input: the height is the side and the image is centered
			// horizontally.
			target = Bitmap.createBitmap(b.getHeight(), b.getHeight(), Bitmap.Config.ARGB_8888);

			// manipulate the offsets in either X, Y depending on where the offset is
			targetRect = new Rect((target.getWidth() - b.getWidth())/2, 0, (target.getWidth() + b.getWidth())/2, b.getHeight());
		}

		// Without fillColor the padding stays fully transparent, because a new ARGB_8888 bitmap
		// starts with all pixels zero.
		if (fillColor != null)
		{
			// Fills before drawing so the source pixels end up on top.
			target.eraseColor(fillColor);
		}

		Rect sourceRect = new Rect(0,0,b.getWidth(), b.getHeight());

		Canvas c = new Canvas(target);
		c.drawBitmap(b, sourceRect, targetRect, null);

		return target;
	}

	public static Uri saveViewAsPng(ImageView imageView)
	{
		// Only bitmap drawables are saved; any other drawable, or an IOException while writing,
		// returns null.
		if (imageView.getDrawable() instanceof BitmapDrawable)
		{
			BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
			Bitmap bitmap = bmpDrawable.getBitmap();

			try
			{
				String path = Environment.getExternalStorageDirectory().toString();
				// The current time in milliseconds keeps file names distinct between calls.
				File imageFile = new File(path, "acme_shop_app_" + System.currentTimeMillis() + ".png");
				FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
				// PNG is lossless, so the quality value 90 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
				fileOutputStream.close();
				return Uri.fromFile(imageFile);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	public static SparseArray<GiftCertificates> splitGiftCertificates(GiftCertificates giftCertificates)
	{
		// Index 0 holds the ordinary certificates and index 1 those whose title contains the fixed
		// marker text; both entries exist even for null input.
		SparseArray<GiftCertificates> splittedGiftCertificates = new SparseArray<GiftCertificates>();

		GiftCertificates loyalityCertificates = new GiftCertificates();
		GiftCertificates jetztCertificates = new GiftCertificates();

		int position = 0;

		if (giftCertificates != null)
		{
			for (GiftCertificate giftCertificate : giftCertificates)
			{
				if (giftCertificate.getTitle().contains("Gutschein aus Ihren DeutschlandCard Punkten"))
				{
					jetztCertificates.add(giftCertificate);
				}
				else
				{
					loyalityCertificates.add(giftCertificate);
				}
			}
		}

		splittedGiftCertificates.put(position++, loyalityCertificates);
		splittedGiftCertificates.put(position++, jetztCertificates);

		return splittedGiftCertificates;
	}

	public static SparseArray<List<ICoupon>> splitCoupons(List<ICoupon> allCoupons)
	{
		// Index 0 holds every coupon that is not a point coupon, null elements included, and index
		// 1 the point coupons; both lists always exist.
		SparseArray<List<ICoupon>> splittedCoupons = new SparseArray<List<ICoupon>>();

		List<ICoupon> loyalityCoupons = new LinkedList<ICoupon>();
		List<ICoupon> jetztCoupons = new LinkedList<ICoupon>();

		int position = 0;

		if (allCoupons != null) {
			for (ICoupon coupon : allCoupons) {
				if (AppUtils.isPointCoupon(coupon))
				{
					jetztCoupons.add(coupon);
				}
				else
				{
					loyalityCoupons.add(coupon);
				}
			}
		}

		splittedCoupons.put(position++, loyalityCoupons);
		splittedCoupons.put(position++, jetztCoupons);

		return splittedCoupons;
	}

	public static ServiceResult<Object> copyResultStatus(ServiceResult<Void> serviceResult) {
		ServiceResult<Object> newServiceResult = new ServiceResult<Object>();
		// The result is always a non-null placeholder; status fields are copied only from a
		// non-null source.
		newServiceResult.setResult(new Object());

		if (serviceResult != null)
		{
			newServiceResult.setSoapFault(serviceResult.getSoapFault());
			newServiceResult.setCompleteServerFaultString(serviceResult.getCompleteServerFaultString());
			newServiceResult.setHttpStatus(serviceResult.getHttpStatus());
			newServiceResult.setUpdateLevel(serviceResult.getUpdateLevel());
			newServiceResult.setUserMessage(serviceResult.getUserMessage());
		}

		return newServiceResult;
	}

	public static Capabilities filterVisibleCapabilities(Capabilities capabilities)
	{
		// Null input gives null; otherwise a new list is built and the input is left untouched.
		if (capabilities != null)
		{
			Capabilities newCapabilities = new Capabilities();

			for (Capability capability : capabilities)
			{
				if (capability.isVisible())
				{
					newCapabilities.add(capability);
				}
			}

			return newCapabilities;
		}

		return null;
	}

	public static RetailerShopIds collectShopIds(Context context, RetailerShops retailerShops)
	{
		RetailerShopIds shopHashes = new RetailerShopIds();

		if (retailerShops != null)
		{
			for (RetailerShop retailerShop : retailerShops)
			{
				// Skips null shops and ids already collected, keeping first-seen order; the
				// contains check is linear for each shop.
				if (retailerShop != null && !shopHashes.contains(retailerShop.getId()))
				{
					shopHashes.add(retailerShop.getId());
				}
			}
		}

		return shopHashes;
	}

	public static ShopIds collectShopIds(RetailerShops retailerShops)
	{
		ShopIds shopHashes = new ShopIds();

		if (retailerShops != null)
		{
			for (RetailerShop retailerShop : retailerShops)
			{
				if (retailerShop != null && !shopHashes.contains(retailerShop.getId()))
				{
					shopHashes.add(retailerShop.getId());
				}
			}
		}

		return shopHashes;
	}

	public static CampaignCoupons toCampaignCoupons(ArrayList<CampaignCoupon> arrayList)
	{
		CampaignCoupons campaignCoupons = new CampaignCoupons();

		if (arrayList != null)
		{
			for (int i = 0; i < arrayList.size(); ++i)
			{
				campaignCoupons.add(arrayList.get(i));
			}
		}

		return campaignCoupons;
	}

	public static TenderType findTenderType(ReceiptTenders tenders)
	{
		// Null or empty gives null; otherwise VALUEPHONE if any tender has it, else OTHER.
		if (tenders != null && tenders.size() > 0)
		{
			for (ReceiptTender tender : tenders)
			{
				if (TenderType.VALUEPHONE == tender.getTenderType())
				{
					return TenderType.VALUEPHONE;
				}
			}

			return TenderType.OTHER;
		}

		return null;
	}

	public static com.dratarel.wsmodule.models.mobilereceiptservice.TenderType findTenderType(com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTenders tenders)
	{
		// Same rules as the loyalty overload, for mobile receipt tenders.
		if (tenders != null && tenders.size() > 0)
		{
			for (com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTender tender : tenders)
			{
				if (com.dratarel.wsmodule.models.mobilereceiptservice.TenderType.VALUEPHONE == tender.getTenderType())
				{
					return com.dratarel.wsmodule.models.mobilereceiptservice.TenderType.VALUEPHONE;
				}
			}

			return com.dratarel.wsmodule.models.mobilereceiptservice.TenderType.OTHER;
		}

		return null;
	}

	/** Returns a Bitmap mapped from the byte array received */
	public static Bitmap decodeBitmap(byte[] data)
	{
		// data must be non-null; BitmapFactory returns null for bytes it cannot decode.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Splits an amount into euro and cents
	 * @param amount
	 * @return stringablePair where first is the price without cent, cent is the value stripped of the euro
	 * @throws java.text.ParseException
	 */
	public static android.support.v4.util.Pair<String, String> splitAmount(BigDecimal amount) throws ParseException
	{
		// remainder keeps the fractional part, e.g. 12.07 gives 0.07.
		BigDecimal cent = amount.remainder(BigDecimal.ONE);

		// The cast truncates the whole part toward zero, e.g. 12.07 gives 12.
		Integer euro = (int) amount.doubleValue();
		// The fraction is scaled exactly in decimal and truncated, e.g. 0.07 gives 7.
		Integer cents = cent.movePointRight(2).intValue();

		String centsString = String.valueOf(cents);
		// Single-digit cents are zero-padded, so 12.07 yields "12" and "07".
		if (cents < 10)
		{
			centsString = format2("%02d", cents);
		}

		return new android.support.v4.util.Pair<String, String>(String.valueOf(euro), centsString);
	}

	public static CampaignGiftCertificates toCampaignGiftCertificates(ArrayList<CampaignGiftCertificate> arrayList)
	{
		CampaignGiftCertificates campaignGiftCertificates = new CampaignGiftCertificates();

		if (arrayList != null)
		{
			for (int i = 0; i < arrayList.size(); ++i)
			{
				campaignGiftCertificates.add(arrayList.get(i));
			}
		}

		return campaignGiftCertificates;
	}

	/**
	 * Returns generated random code return 4 digits
	 */
	public static String generateRandomCode()
	{
		// nextInt(9999) yields 0 to 9998, padded to four digits, e.g. 42 gives "0042".
		return format2("%04d", new Random().nextInt(9999));
	}

	public static String formatCurrency(int cent)
	{
		// Takes cents and divides by 100.0 before formatting, so 1234 gives 12,34 with the euro
		// sign.
		return NumberFormat.getCurrencyInstance(Locale.GERMANY).format(cent / 100.0);
	}

	public static String getAppVersionName(Context context) {

		// Stays "" when the package info cannot be found.
		String versionName = "";

		try {
			PackageInfo lManager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = lManager.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * Returns closing time description of given date
	 * @param capabilities List of capabilities
	 * @param dateTime Date to check
	 * @return Closing time description
	 */
	public static String getClosingTimeDescription(Capabilities capabilities, Date dateTime) {
		// Stays "" when capabilities is null or no tag matches.
		String closingTimeDescription = "";

		if (capabilities != null)
		{
			String dayOfWeek	= "";
			Calendar calendar	= Calendar.getInstance();

			calendar.setTime(dateTime);

			// The weekday comes from Calendar.getInstance in the default time zone; the suffixes
			// must match the endings of capability names.
			switch (calendar.get(Calendar.DAY_OF_WEEK)) {
				case Calendar.SUNDAY:
					dayOfWeek = "_SO";
					break;
				case Calendar.MONDAY:
					dayOfWeek = "_MO";
					break;
				case Calendar.TUESDAY:
					dayOfWeek = "_DI";
					break;
				case Calendar.WEDNESDAY:
					dayOfWeek = "_MI";
					break;
				case Calendar.THURSDAY:
					dayOfWeek = "_DO";
					break;
				case Calendar.FRIDAY:
					dayOfWeek = "_FR";
					break;
				case Calendar.SATURDAY:
					dayOfWeek = "_SA";
					break;
			}

			String dateOfDayString = formatDate(dateTime, "yyyy-MM-dd");

			for (Capability capability : capabilities) {
				String tag = capability.getName();

				if (StringUtils.isNotNull(tag))
				{
					// A special-date tag is TAG_SPECIAL_CLOSE followed by a yyyy-MM-dd date; the
					// substring skips the separator after TAG_SPECIAL and must equal the formatted
					// day exactly.
					if (dateOfDayString != null && tag.startsWith(TAG_CLOSE) && tag.contains(TAG_SPECIAL) && dateOfDayString.equals(tag.substring(tag.indexOf(TAG_SPECIAL) + TAG_SPECIAL.length() + 1, tag.length())))
					{
						// A matching special date overrides any weekday rule and ends the scan at
						// once.
						closingTimeDescription = capability.getDescription();

						break;
					}
					else if (tag.startsWith(TAG_CLOSE) && tag.endsWith(dayOfWeek))
					{
						closingTimeDescription = capability.getDescription();
					}
				}
			}
		}

		return closingTimeDescription;
	}

	/**
	 * Returns opening time description of given date
	 * @param capabilities List of capabilities
	 * @param dateTime Date to check
	 * @return Opening time description
	 */
	public static String getOpeningTimeDescription(Capabilities capabilities, Date dateTime) {

		String openingTimeDescription = "";

		// An empty list gives "" just as null does.
		if (capabilities != null && capabilities.size() > 0) {
			String dayOfWeek	= "";
			Calendar calendar	= Calendar.getInstance();

			calendar.setTime(dateTime);

			switch (calendar.get(Calendar.DAY_OF_WEEK)) {
				case Calendar.SUNDAY:
					dayOfWeek = "_SO";
					break;
				case Calendar.MONDAY:
					dayOfWeek = "_MO";
					break;
				case Calendar.TUESDAY:
					dayOfWeek = "_DI";
					break;
				case Calendar.WEDNESDAY:
					dayOfWeek = "_MI";
					break;
				case Calendar.THURSDAY:
					dayOfWeek = "_DO";
					break;
				case Calendar.FRIDAY:
					dayOfWeek = "_FR";
					break;
				case Calendar.SATURDAY:
					dayOfWeek = "_SA";
					break;
			}

			String dateOfDayString = formatDate(dateTime, "yyyy-MM-dd");

			for (Capability capability : capabilities) {
				String tag = capability.getName();

				if (StringUtils.isNotNull(tag))
				{
					// Same matching rules as for closing times, with TAG_OPEN: a special date wins
					// at once, otherwise the last matching weekday tag.
					if (dateOfDayString != null && tag.startsWith(TAG_OPEN) && tag.contains(TAG_SPECIAL) && dateOfDayString.equals(tag.substring(tag.indexOf(TAG_SPECIAL) + TAG_SPECIAL.length() + 1, tag.length())))
					{
						openingTimeDescription = capability.getDescription();

						break;
					}
					else if (tag.startsWith(TAG_OPEN) && tag.endsWith(dayOfWeek))
					{
						openingTimeDescription = capability.getDescription();
					}
				}
			}
		}

		return openingTimeDescription;
	}

	/**
	 * Returns the value formatted with 2 decimal digits and comma as separator, e.g. 20,25
	 * @param value
	 * @return
	 */
	public static String formatPrice(Object value) {
		// Needs a floating-point or BigDecimal value; an Integer throws
		// IllegalFormatConversionException. The German locale gives a comma, e.g. 20.25 gives
		// "20,25".
		return String.format(Locale.GERMANY, "%.2f", value);
	}

    public static String format2(String format, Object value) {
        // The German locale only affects decimal and grouping separators; the %02d and %04d uses
        // in this class print plain digits.
        return String.format(Locale.GERMANY, format, value);
    }

	/**
	 * Formats a BigDecimal in the system language
	 * For example from 59.00000 to 59,00
	 * or from 59.10000 to 59,10
	 * @param value
	 * 		BigDecimal to format
	 * @param decimalDigitsCount
	 * 		Number of digits after comma
	 * @return Formated BigDecimal as String
	 */
	public static String formatDecimal(BigDecimal value, int decimalDigitsCount) {

		String result = "";

		if (value != null) {

			// Only the minimum fraction digits are set, so the default maximum of three still
			// rounds, e.g. 1.23456 gives "1,235" in German.
			NumberFormat numberFormat = NumberFormat.getInstance(new Locale(SystemUtils.getSystemLanguage()));
			numberFormat.setMinimumFractionDigits(decimalDigitsCount);

			result = numberFormat.format(value);
		}

		return result;
	}

	/**
	 * Formats a BigDecimal with at most one fraction digit
	 * For example from 59.00000 to 59
	 * or from 59.10000 to 59.1
	 * @param value
	 * 		BigDecimal to format
	 * @return Formated BigDecimal as String
	 */
	public static String formatDecimalShort(BigDecimal value) {

		String result = "";

		if (value != null) {
			// Goes through double and uses the default locale's separator; a zero fraction is
			// dropped, so 59.0 gives "59".
			result = new DecimalFormat("#.#").format(value.doubleValue());
		}

		return result;
	}

	/**
	 * Formats a BigDecimal with a maximum number of fraction digits
	 * For example from 59.00000 to 59
	 * or from 59.10000 to 59.1
	 * @param value
	 * 		BigDecimal to format
	 * @param decimalDigitsCount
	 * 		Maximum number of digits after comma
	 * @return Formated BigDecimal as String
	 */
	public static String formatDecimalMax(BigDecimal value, int decimalDigitsCount) {

		String result = "";

		if (value != null) {
			// The default locale decides the separator; the fraction is rounded to at most
			// decimalDigitsCount digits and trailing zeros are dropped.
			NumberFormat f = NumberFormat.getInstance();

			f.setMaximumFractionDigits(decimalDigitsCount);

			result = f.format(value);
		}

		return result;
	}

	/**
	 * Formats a BigDecimal with dots replaced by commas
	 * For example from 59.00000 to 59,00
	 * or from 59.10000 to 59,10
	 * @param value
	 * 		BigDecimal to format
	 * @param decimalDigitsCount
	 * 		Number of digits after comma
	 * @return Formated BigDecimal as String
	 */
	public static String formatDecimalComma(BigDecimal value, int decimalDigitsCount) {

		String result = "";

		if (value != null) {
			NumberFormat f = NumberFormat.getInstance();

			f.setMinimumFractionDigits(decimalDigitsCount);

			f.setGroupingUsed(false);

			result = f.format(value);

			// The dot is escaped because replaceAll takes a regex; grouping is off, so only a
			// decimal dot becomes a comma.
			result = result.replaceAll("\\.", ",");
		}

		return result;
	}

	/**
	 * Formats a BigDecimal
	 * For example from 59.00000 to 59.00
	 * or from 59.10000 to 59.10
	 * @param value
	 * 		BigDecimal to format
	 * @param decimalDigitsCount
	 * 		Number of digits after comma
	 * @return Formated BigDecimal as String
	 */
	public static String formatDecimalDot(BigDecimal value, int decimalDigitsCount) {

		String result = "";

		if (value != null) {
			NumberFormat f = NumberFormat.getInstance();

			f.setMinimumFractionDigits(decimalDigitsCount);

			f.setGroupingUsed(false);

			result = f.format(value);

			// Grouping is off, so only a decimal comma becomes a dot.
			result = result.replaceAll(",", ".");
		}

		return result;
	}

	public static Date parseDotDate(String dotDate)
	{
		// Null or blank input and unparseable text both yield null.
		if (StringUtils.hasText(dotDate))
		{
			try
			{
				// SimpleDateFormat is lenient by default, so out-of-range fields such as day 32
				// roll over instead of failing.
				return parseDate(dotDate, "dd.MM.yyyy");
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Formats a date into a string using the German long date format
	 *
	 * @param date
	 * @return
	 */
	public static String formatDateGerman(Date date) {
		DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.GERMANY);
		return df.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatDateSlash(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatShortDateTime(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatLongDateTime(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatDateTime(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatDotDate(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatMonthName(Date date) {
		if (date == null) {
			return "";
		}
		// LLLL gives the stand-alone full month name in German.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("LLLL", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatDotDateFull(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Formats the day of a date as two digits
	 *
	 * @param date
	 * @return
	 */
	public static String formatDay(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.GERMANY);
		return simpleDateFormat.format(date);
	}

	/**
	 * Returns the month of a date as two-digit number
	 *
	 * @param date
	 * @return
	 */
	public static String formatMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, 0 for January, so 2 gives "03"; from October on the number
		// already has two digits.
		int current = calendar.get(Calendar.MONTH);

		if (current == -1) {
			return "";
		}
		else if (current >= 0 && current <= 8) {
			return format2("%02d", current + 1);
		}
		else {
			return String.valueOf(current + 1);
		}
	}

	/**
	 * Returns the day of month of a date as two-digit number
	 *
	 * @param date
	 * @return
	 */
	public static String formatDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int current = calendar.get(Calendar.DAY_OF_MONTH);

		if (current == -1) {
			return "";
		}
		else if (current >= 0 && current <= 9) {
			return format2("%02d", current);
		}
		else {
			return String.valueOf(current);
		}
	}

	/**
	 * Formats a date into a string using a generic date format.
	 *
	 * @param date
	 *            which should be formatted
	 * @return The formatted date as String.
	 */
	public static String formatTime(Date date) {
		if (date == null) {
			return "";
		}
		// kk counts hours from 1 to 24, so midnight prints as 24:00, unlike HH.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("kk:mm", Locale.GERMANY);
		String formattedDate = simpleDateFormat.format(date);

		return formattedDate;
	}

	public static String formatYear(Date date) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.GERMANY);
		String formattedDate = simpleDateFormat.format(date);

		return formattedDate;
	}

	/**
	 * Returns passed date as for simple date format specified pattern.
	 * @param date
	 * @param pattern
	 * @return Formated string representation of given date
	 */
	public static String formatDate(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.GERMANY);
		String formattedDate = simpleDateFormat.format(date);

		return formattedDate;
	}

	/**
	 * Converts date stored in a string to a {@link Date}
	 *
	 * @param date
	 * @return
	 */
	public static Date parseDate(String date, String pattern) throws ParseException {
		// Parses with German month and day names; text after the matched part is ignored, and
		// ParseException is thrown when nothing matches from the start.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.GERMANY);
		return simpleDateFormat.parse(date);
	}

	/**
	 * Converts date stored in a string to a {@link Date}
	 *
	 * @param date
	 * @return
	 */
	public static Date parseDate(String date) {
		try {
			// Same pattern as formatLongDateTime, so its output parses back; returns null on
			// failure.
			return parseDate(date, "dd MMM yyyy HH:mm:ss");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the difference between two times in hours.
	 *
	 * @param from
	 *            Start time in milliseconds.
	 * @param to
	 *            End time in milliseconds.
	 * @return Amount of whole hours.
	 */
	public static long hoursBetween(long from, long to) {
		long minutes = (to - from) / 60000;

		// Integer division truncates toward zero, e.g. 119 minutes give 1 hour.
		return minutes / 60;
	}

	/**
	 * Return if date is within last 24 hours from now
	 *
	 * @param date
	 * @return
	 */
	public static boolean isWithinLastDay(Date date) {
		// 86,400,000 fits in an int, so the product cannot overflow. The strict comparison makes
		// exactly 24 hours ago false, while future dates are true.
		long millis = System.currentTimeMillis() - (24 * 60 * 60 * 1000);

		return date.getTime() > millis;
	}

	/**
	 * Checks if the coupon's currency symbol marks a special currency
	 *
	 * @param coupon
	 * 		Coupon to check
	 */
	public static boolean hasSpecialCurrency(Coupon coupon) {

		boolean result = false;

		if (coupon != null && coupon.getCurrency() != null) {
			String currencySymbol = coupon.getCurrency().getSymbol();

			// Either '*' or '+' anywhere in the symbol marks it special; a null coupon, currency
			// or symbol gives false.
			if (currencySymbol != null && (currencySymbol.contains("*") || currencySymbol.contains("+"))) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Converts an array list of offers to offers list
	 *
	 * @param arrayList
	 * 		ArrayList to convert
	 * @return OffersList containing offers specified in the array list
	 */
	public static OffersList toOffersList(ArrayList<Offer> arrayList) {

		OffersList offers = new OffersList();

		if (arrayList != null) {
			for (int i = 0, size = arrayList.size(); i < size; i++) {
				offers.add(arrayList.get(i));
			}
		}

		return offers;
	}

	/**
	 * Converts an array list of banners to banners
	 *
	 * @param arrayList
	 * 		ArrayList to convert
	 */
	public static Banners toBanners(ArrayList<Banner> arrayList) {
		Banners banners = new Banners();

		if (arrayList != null) {
			for (int i = 0, size = arrayList.size(); i < size; i++) {
				banners.add(arrayList.get(i));
			}
		}

		return banners;
	}

	/**
	 * Collects the ids of all offer groups in the provided map
	 *
	 * @param map
	 * 		Map to collect offer group ids from
	 * @return
	 * 		a list of the offer group ids
	 */
	public static List<Integer> collectOfferGroupIds(HashMap<RetailerOfferGroup, OffersList> map) {

		List<Integer> offerGroupIds = new ArrayList<Integer>();

		if (map != null) {
			// HashMap iteration order is unspecified, so the ids come back in arbitrary order.
			Iterator<Map.Entry<RetailerOfferGroup, OffersList>> iterator = map.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<RetailerOfferGroup, OffersList> entry = iterator.next();

				offerGroupIds.add(entry.getKey().getId());
			}
		}

		return offerGroupIds;
	}

	/**
	 * Checks if iPoint's value unit is point
	 *
	 * @param iPoint
	 * 		IPoint to check
	 */
	public static boolean isPointCoupon(ICoupon iPoint) {

		boolean result = false;

		if (iPoint != null) {
			ValueUnit valueUnit = iPoint.getValueUnit();

			// Only ADDITIONAL_POINT and MULTIPLE_POINT count; a null coupon or unit gives false.
			if (valueUnit != null && (valueUnit == ValueUnit.ADDITIONAL_POINT || valueUnit == ValueUnit.MULTIPLE_POINT)) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Checks if value unit is point
	 *
	 * @param valueUnit
	 * 		valueUnit to check
	 */
	public static boolean isPointUnit(ValueUnit valueUnit) {
		return valueUnit != null && (valueUnit == ValueUnit.ADDITIONAL_POINT || valueUnit == ValueUnit.MULTIPLE_POINT);
	}

	/**
	 * Checks if iPoint's value unit is price
	 * 
	 * @param iPoint
	 * 		IPoint to check
	 */
	public static boolean isPriceCoupon(ICoupon iPoint) {

		boolean result = false;

		if (iPoint != null) {
			ValueUnit valueUnit = iPoint.getValueUnit();

			// Only PRICE and PRICE_DISCOUNT count; a null coupon or unit gives false.
			if (valueUnit != null && (valueUnit == ValueUnit.PRICE || valueUnit == ValueUnit.PRICE_DISCOUNT)) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Return if Jetzt payment is available
	 * 
	 * @param retailerShop
	 *            Shop to check
	 * @return Payment is available
	 */
	public static boolean acceptsNowPayment(RetailerShop retailerShop) {
		boolean acceptsPayment = false;

		// retailerShop must be non-null; a null payment list means false.
		if (retailerShop.getPaymentMethods() != null) {
			for (PaymentMethod paymentMethod : retailerShop.getPaymentMethods()) {
				if (paymentMethod == PaymentMethod.NOW_ID) {
					acceptsPayment = true;

					break;
				}
			}
		}

		return acceptsPayment;
	}

	/**
	 * Checks if given {@link RetailerShopIds} contains a {@link RetailerShop}
	 *
	 * @param shopIds
	 * 		Ids to check
	 * @param retailerShop
	 * 		RetailerShop to check in {@link RetailerShopIds}
	 * @return
	 * 		Retailer shop in shop ids
	 */
	public static boolean containsShop(RetailerShop retailerShop, RetailerShopIds shopIds) {

		boolean result = false;

		if (shopIds != null && retailerShop != null) {
			for (Integer hash : shopIds) {
				// Compares int values because == on two Integer objects tests identity and fails
				// outside the small cached range.
				if (hash.intValue() == retailerShop.getId().intValue())
				{
					result = true;

					break;
				}
			}
		}

		return result;
	}

	/**
	 * Checks if BigDecimal is whole number
	 *
	 * @param value
	 * 		BigDecimal to check
	 * @return
	 * 		true, if whole number
	 */
	public static boolean isWholeNumber(BigDecimal value) {
		// Zero is whole in any scale; a scale of zero or less, as in 5 or 5E+2, is whole without
		// stripping; otherwise 5.00 strips to scale 0 and counts, while 5.10 strips to 5.1 with
		// scale 1.
		return value.signum() == 0 || value.scale() <= 0 || value.stripTrailingZeros().scale() <= 0;
	}

	/**
	 * Converts image to PNG
	 * 
	 * @param bitmap
	 *            Image to convert
	 * @return PNG image as byte array
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		// PNG is lossless, so quality 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

		byte[] bitmapByteArray = bos.toByteArray();
		
		return bitmapByteArray;
	}

	/**
	 * Serializes given object to byte array
	 * 
	 * @param object Object to serialize
	 * @return Serialized object as byte array
	 * @throws java.io.IOException
	 */
	public static byte[] serialize(Object object) throws IOException {

		byte[] result = null;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);

		// Every object in the graph must be Serializable, otherwise NotSerializableException is
		// thrown.
		oos.writeObject(object);

		result = bos.toByteArray();

		return result;
	}

	/**
	 * Deserializes an object from bytes array
	 * 
	 * @param bytes Bytes to deserialize from
	 * @return Deserialized object
	 * @throws java.io.IOException
	 * @throws ClassNotFoundException
	 */
	public static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {

		Object result = null;

		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		ObjectInputStream ois = new ObjectInputStream(bis);

		// Throws ClassNotFoundException when the stored class cannot be loaded.
		result = ois.readObject();

		return result;
	}

	/**
	 * Drops the first three characters and the last character of the given number
	 * and appends a Luhn check digit computed over the prefix "308433" and the rest.
	 *
	 * @param number
	 * 		Number to convert
	 * @return The remaining digits followed by the new check digit
	 */
	public static String recalculateCheckDigit(String number)
	{
		// Keeps everything between the first three characters and the last one, so number needs at
		// least four characters; "123456" gives body "45".
		String body = number.substring(3, number.length() - 1);
		// The check digit covers this fixed prefix plus the body, but only the body is returned
		// with it.
		String digits = "308433" + body;
		int sum = 0;

		for (int i = 0; i < digits.length(); i++)
		{
			// Walks from the rightmost digit; subtracting 48 maps the characters '0' to '9' onto 0
			// to 9.
			int digit = digits.charAt(digits.length() - i - 1) - 48;

			// Positions 0, 2, 4 from the right are doubled because the check digit will be
			// appended after them, which shifts every digit one place left.
			if (i % 2 == 0)
			{
				digit *= 2;
			}

			// Adds the digits of a doubled value, e.g. 7 doubled is 14, giving 1 + 4 = 5; digit /
			// 10 is already integer division.
			sum += (int) Math.floor(digit / 10) + digit % 10;
		}

		// The outer modulo turns a sum ending in 0 into check digit 0 rather than 10. For "123456"
		// the digits 30843345 sum to 33, so the result is "457".
		return body + (10 - sum % 10) % 10;
	}

	/**
	 * Converts bytes to a lower case hex string
	 *
	 * @param bytes Bytes to convert
	 * @return Hex string with two characters per byte
	 */
	public static String toHexString(byte[] bytes)
	{
		StringBuffer buffer = new StringBuffer();

		for (byte b : bytes)
		{
			// Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255, printed "ff".
			int value = b & 0xff;

			// Values below 16 get a leading zero so each byte yields two characters, e.g. 10 gives
			// "0a".
			if (value < 16)
			{
				buffer.append("0");
			}

			buffer.append(Integer.toHexString(value));
		}

		return buffer.toString();
	}

	/**
	 * Callback notified on start, completion and error of an operation
	 */
	public static interface Callback2 {
		public void onStart();

		public void onError(String error);

		public void onComplete();
	}
}
