/*
 * Builds and stores the credentials for basic authentication. createBasicAuth joins two strings as
 * "a:b", runs the bytes through a_2.a after a "Basic " prefix, and returns the result as a single
 * line. getBasicAuthentication returns the stored username and password as a registration object,
 * or, when either is missing, the result of an anonymous registration call made through a
 * reflectively built service. saveBasicAuth encrypts and stores the credentials and ids. A static
 * override flag and a temporary auth string are exposed through getters, and the cancel method
 * clears both.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.util.Log;

import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.remote.MobileDeviceRegistrationService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.kobjects.a.a_2;

class BasicAuthLayer
{
	private static boolean overrideBasicAuth = false;
	private static String auth;
	private static final String LOG_TAG = "BasicAuthLayer";

	static void cancelOverrideBasicAuth()
	{
		overrideBasicAuth = false;
		auth = null;
	}

	static String createBasicAuth(String sourceA, String sourceB)
	{
		// Returns null only when both inputs are null. If only one is null, String.valueOf and
		// append both write the text "null", so (null, "x") becomes "null:x".
		if (sourceA == null && sourceB == null)
		{
			return null;
		}
		StringBuffer stringBuffer = new StringBuffer(String.valueOf(sourceA));
		stringBuffer.append(':');
		stringBuffer.append(sourceB);
		// getBytes uses the platform's default charset.
		byte[] bytes = stringBuffer.toString().getBytes();
		// Reuses the buffer: it is emptied so the output starts with just the "Basic " prefix.
		stringBuffer.setLength(0);
		stringBuffer.append("Basic ");
		a_2.a(bytes, 0, bytes.length, stringBuffer);
		// Removes any CRLF pairs from the result so the header value stays on one line.
		return stringBuffer.toString().replace("\r\n", "");
	}

	static Object getBasicAuthentication(Context context)
	{
		String username = SDKPreferences.getWsUsername(context);
		String password = SDKPreferences.getWsPassword(context);
		// Both stored values must be present. If only one is, the code takes the
		// anonymous-registration branch.
		if (username != null && password != null)
		{
			MobileApplicationRegistration basicAuthentication = new MobileApplicationRegistration();
			basicAuthentication.setUserHash(username);
			basicAuthentication.setPassHash(password);
			return basicAuthentication;
		} else
		{
			try
			{
				Constructor constructor = MobileDeviceRegistrationService.class.getDeclaredConstructor(Context.class);
				// setAccessible lets the constructor be called whatever its declared visibility.
				constructor.setAccessible(true);
				MobileDeviceRegistrationService mobileDeviceRegistrationService = (MobileDeviceRegistrationService) constructor.newInstance(context);
				// Runs the registration in the calling thread and returns its result as is.
				// Exceptions thrown by this call are not caught by the handlers below.
				return mobileDeviceRegistrationService.registerMobileApplicationForAnonymousUserSync();
			}
			catch (NoSuchMethodException e)
			{
				Log.e(LOG_TAG, e.getMessage());
			} catch (InstantiationException e)
			{
				Log.e(LOG_TAG, e.getMessage());
			} catch (IllegalAccessException e)
			{
				Log.e(LOG_TAG, e.getMessage());
			} catch (IllegalArgumentException e)
			{
				Log.e(LOG_TAG, e.getMessage());
			} catch (InvocationTargetException e)
			{
				// InvocationTargetException wraps an exception thrown inside the service
				// constructor. Every handled failure is logged and ends in the null return.
				Log.e(LOG_TAG, e.getMessage());
			}
			return null;
		}
	}

	static String getTempBasicAuth()
	{
		return auth;
	}

	static boolean overrideBasicAuth()
	{
		return overrideBasicAuth;
	}

	static void saveBasicAuth(Context context, String username, String password, Integer userId, Integer mreId)
	{
		// Both values are encrypted with AESUtil before they are stored under these preference
		// keys.
		SDKPreferences.set(context, "WS_USERNAME", AESUtil.encryptCredentials(context, username));
		SDKPreferences.set(context, "WS_PASSWORD", AESUtil.encryptCredentials(context, password));
		if (userId != null)
		{
			SDKPreferences.setUserId(context, userId);
		}
		// -1 is treated like null, meaning no id, so a previously stored id is kept.
		if (mreId != null && mreId != -1)
		{
			SDKPreferences.setMREId(context, mreId);
		}
	}

}
