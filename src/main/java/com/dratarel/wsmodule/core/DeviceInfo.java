/*
 * Collects the locale codes and optional device details in a Builder, whose init checks the
 * required codes and whose DeviceInfo constructor persists the builder through SDKPreferences. The
 * static getters then read the stored values back from those preferences, not from any instance,
 * so they only return what an earlier init or setDeviceToken saved.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

public class DeviceInfo
{
	public static class Builder
	{
		/**
		 * The Builder has setters only for deviceToken and phoneName, so serialNumber,
		 * manufacturer and model always reach SDKPreferences as null.
		 */
		private String deviceToken = null;
		private String languageAlpha2;
		private String countryAlpha2;
		private String serialNumber = null;
		private String manufacturer = null;
		private String model = null;
		private String phoneName = null;

		public Builder(String languageAlpha2, String countryAlpha2)
		{
			this.languageAlpha2 = languageAlpha2;
			this.countryAlpha2 = countryAlpha2;
		}

		public Builder deviceToken(String deviceToken)
		{
			this.deviceToken = deviceToken;
			return this;
		}

		String getCountryAlpha2()
		{
			return countryAlpha2;
		}

		String getDeviceToken()
		{
			return deviceToken;
		}

		String getLanguageAlpha2()
		{
			return languageAlpha2;
		}

		String getManufacturer()
		{
			return manufacturer;
		}

		String getModel()
		{
			return model;
		}

		public String getPhoneName()
		{
			return phoneName;
		}

		String getSerialNumber()
		{
			return serialNumber;
		}

		/**
		 * The country code is checked before the language code, and either null throws before
		 * anything is saved; the application context is used so that an activity context is not
		 * held.
		 */
		public DeviceInfo init(final Context context)
		{
			if (countryAlpha2 == null)
			{
				throw new NullPointerException("CountryAlpha2 cannot be null");
			}

			if (languageAlpha2 == null)
			{
				throw new NullPointerException("LanguageAlpha2 cannot be null");
			}

			return new DeviceInfo(context.getApplicationContext(), this);
		}

		public Builder phoneName(String phoneName)
		{
			this.phoneName = phoneName;
			return this;
		}
	}

	/**
	 * Saving is the constructor's only effect; the instance keeps no state.
	 */
	private DeviceInfo(Context context, Builder builder)
	{
		SDKPreferences.save(context, builder);
	}

	public static String getCountryAlpha2(Context context)
	{
		return SDKPreferences.getCountryAlpha2(context);
	}

	public static String getDeviceToken(Context context)
	{
		return SDKPreferences.getDeviceToken(context);
	}

	public static String getLanguageAlpha2(Context context)
	{
		return SDKPreferences.getLanguageAlpha2(context);
	}

	public static String getManufacturer(Context context)
	{
		return SDKPreferences.getManufacturer(context);
	}

	public static String getModel(Context context)
	{
		return SDKPreferences.getModel(context);
	}

	public static String getPhoneName(Context context)
	{
		return SDKPreferences.getPhoneName(context);
	}

	public static String getSerialNumber(Context context)
	{
		return SDKPreferences.getSerialNumber(context);
	}

	/**
	 * Updates only the stored token, without building a new DeviceInfo.
	 */
	public static void setDeviceToken(Context context, String deviceToken)
	{
		SDKPreferences.setDeviceToken(context, deviceToken);
	}
}
