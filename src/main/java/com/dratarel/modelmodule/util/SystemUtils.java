/*
 * Static helpers that answer questions about the device and its environment: SDK level ranges,
 * network and location-provider state, display size and dp/px conversion, Play Services
 * availability, manufacturer checks, vibration, app version and cookie clearing. The methods share
 * no state apart from constants. Most look up a system service from the given Context and return
 * its answer directly.
 */
package com.dratarel.modelmodule.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dratarel.wsmodule.core.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class SystemUtils
{
	private final static String LOG_TAG = "SystemUtils";
	/**
	 * Request code handed to the Play Services error dialog; the dialog's result comes back to the
	 * activity under this code.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	public static String getLanguageCode()
	{
		// Always returns "de" regardless of the device; getSystemLanguage reports the actual
		// default locale language.
		return "de";
	}

	public static String readRawResource(Context context, int resourceId)
	{
		// Copies the resource byte by byte into memory and decodes it with the platform default
		// charset; on an IOException, it prints the error and returns whatever was read up to that
		// point.
		InputStream inputStream = context.getResources().openRawResource(resourceId);

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int i;
		StringBuffer sb = new StringBuffer();
		try
		{
			i = inputStream.read();
			while (i != -1)
			{
				outStream.write(i);
				i = inputStream.read();
				sb.append(outStream.toString());
			}
			inputStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return outStream.toString();

	}

	public static boolean isSdkAtLeast(int sdkVersion)
	{
		return Build.VERSION.SDK_INT >= sdkVersion;
	}

	public static boolean isSdkBetween(int from, int to)
	{
		// Both bounds are inclusive; for example, isSdkBetween(21, 22) is true on levels 21 and 22
		// only.
		return Build.VERSION.SDK_INT >= from && Build.VERSION.SDK_INT <= to;
	}

	public static boolean isLollipopOrLater()
	{
		return isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP);
	}

	/**
	 * Überprüft, ob Google Play Services verfügbar sind.
	 *
	 * @param activity die Activity, in deren Kontext ein eventueller Fehlerdialog angezeigt werden soll
	 * @return <tt>true</tt>, wenn Google Play Services verfügbar sind, ansonsten <tt>false</tt>
	 */
	@SuppressWarnings("Duplicates")
	public static boolean checkPlayServices(Activity activity)
	{
		GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = googleApiAvailability.isGooglePlayServicesAvailable((Context) activity);
		// Any result other than SUCCESS returns false; the dialog is shown only when Play Services
		// reports the error as user-resolvable.
		if (resultCode != ConnectionResult.SUCCESS)
		{
			if (googleApiAvailability.isUserResolvableError(resultCode))
			{
				googleApiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
				                     .show();
			}

			return false;
		}
		return true;
	}

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager connectivityManager
				= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo, which counts as unavailable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static int dpToPx(int dp)
	{
		// Uses the system display density, independent of any Context, and truncates; at density
		// 2.75, 10 dp gives 27 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static String getSystemLanguage()
	{
		return Locale.getDefault().getLanguage();
	}

	public static boolean isGpsEnabled(Context context)
	{
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static int pxToDp(int px)
	{
		// Inverse of dpToPx, also truncated, so a round trip can lose a unit: 27 px at density
		// 2.75 gives 9 dp.
		return (int) (px / Resources.getSystem().getDisplayMetrics().density);
	}

	public static boolean isSamsungLollipop()
	{
		// The manufacturer match ignores case and covers API levels 21 and 22.
		return Build.MANUFACTURER.equalsIgnoreCase("samsung") == true
				&& isSdkBetween(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
	}

	public static boolean isNetworkLocationEnabled(Context context)
	{
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static int getScreenHeight(Context context)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}

	public static int getScreenWidth(Context context)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	public static int getScreenOrientation(Context context)
	{
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// Returns the default display's rotation value as reported by Display.getOrientation.
		return display.getOrientation();
	}

	public static String getCarrierName(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getNetworkOperatorName();
	}

	public static boolean isAmazonDevice()
	{
		boolean isAmazonDevice = false;
		// An exact, case-sensitive match, unlike the Samsung check.
		if (Build.MANUFACTURER.equals("Amazon"))
		{
			isAmazonDevice = true;
		}
		return isAmazonDevice;
	}

	public static void vibrate(Context context)
	{
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (v != null && v.hasVibrator())
		{
			// Vibrates for 350 milliseconds.
			v.vibrate(350);
		}
		else
		{
			Log.e(LOG_TAG, "Cannot vibrate for this device !!");
		}
	}

	public static String getAppVersionName(Context context)
	{
		String appVersionName = null;
		try
		{
			appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// Stays null when the package lookup fails.
		return appVersionName;
	}

	@SuppressWarnings("deprecation")
	public static void clearCookies(Context context)
	{
		// On API 22 and later, cookies are removed asynchronously and flush persists the change;
		// earlier levels wrap the removal in a CookieSyncManager sync instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
		}
		else
		{
			CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
			cookieSyncManager.startSync();
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			cookieManager.removeSessionCookie();
			cookieSyncManager.stopSync();
			cookieSyncManager.sync();
		}
	}
}
