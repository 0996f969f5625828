/*
 * Static front over SDKPreferences for reading, clearing and resetting the SDK's saved settings,
 * plus a Builder that checks and saves a new configuration. An ApplicationInfo is created only by
 * Builder.init, and creating it is what writes the builder's values through SDKPreferences.save.
 * The Builder has two modes: a key-based mode (API key, app version, portal) and a custom-portal
 * mode (application type, brand, app version, URL). init checks only the fields that the chosen
 * mode needs.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.Portal;

public class ApplicationInfo
{
	public static void cleanSDKCache(Context context)
	{
		SDKPreferences.cleanSDKCache(context);
	}

	public static String getAppVersion(Context context)
	{
		return SDKPreferences.getAppVersion(context);
	}

	public static String getPlatform(Context context)
	{
		return SDKPreferences.getPlatform(context);
	}

	public static int getPlatformVersion(Context context)
	{
		return SDKPreferences.getPlatformVersion(context);
	}

	public static Portal getPortal(Context context)
	{
		return Portal.fromString(SDKPreferences.getPortal(context));
	}

	public static String getSdkVersion()
	{
		return "1.15";
	}

	public static String getWsPassword(Context context)
	{
		return SDKPreferences.getWsPassword(context);
	}

	public static String getWsUsername(Context context)
	{
		return SDKPreferences.getWsUsername(context);
	}

	/**
	 * Registered means the stored username is non-null, does not start with "AN" and is not empty.
	 * The null test comes first so that short-circuiting keeps the later calls from dereferencing
	 * null. For example, "AN42" gives false and "user1" gives true.
	 */
	public static boolean isUserRegistered(Context context)
	{
		return SDKPreferences.getWsUsername(context) != null && !SDKPreferences.getWsUsername(context).startsWith("AN") && SDKPreferences.getWsUsername(context).length() != 0;
	}

	public static void resetSDK(Context context)
	{
		SDKPreferences.resetSdk(context);
	}

	/**
	 * Private, so saving happens only after Builder.init has checked the fields.
	 */
	private ApplicationInfo(Context context, Builder appInfoBuilder)
	{
		SDKPreferences.save(context, appInfoBuilder);
	}

	public static class Builder
	{
		private Portal portal;
		private ApplicationType applicationType;
		private String apiKey;
		private String appVersion;
		private BrandType brandType;
		private String customURL;
		private String platform;
		private int platformVersion;

		/**
		 * Key-based mode: applicationType, brandType and customURL stay null, and init does not
		 * check them for a non-CUSTOM portal.
		 */
		public Builder(String apiKey, String appVersion, Portal portal)
		{
			this.apiKey = apiKey;
			this.appVersion = appVersion;
			this.portal = portal;
		}

		/**
		 * Always sets the portal to CUSTOM. BrandType.fromString returns null for a name that is
		 * not an exact constant name, so a wrong brand string surfaces later as init's "Brand Type
		 * cannot be null!" exception and not here.
		 */
		public Builder(String applicationType, String brandType, String appVersion, String customURL)
		{
			this.applicationType = ApplicationType.fromString(applicationType);
			this.brandType = BrandType.fromString(brandType);
			this.appVersion = appVersion;
			this.customURL = customURL;
			this.portal = Portal.CUSTOM;
		}

		String getApiKey()
		{
			return apiKey;
		}

		String getAppVersion()
		{
			return appVersion;
		}

		public ApplicationType getApplicationType()
		{
			return applicationType;
		}

		public BrandType getBrandType()
		{
			return brandType;
		}

		public String getCustomURL()
		{
			return customURL;
		}

		String getPlatform()
		{
			return platform;
		}

		int getPlatformVersion()
		{
			return platformVersion;
		}

		Portal getPortal()
		{
			return portal;
		}

		/**
		 * Fails fast with a NullPointerException naming the first missing field, checked in the
		 * order written. Nothing is saved unless every check passes. The context itself is not
		 * checked.
		 */
		public ApplicationInfo init(Context context)
		{
			if (portal == null)
			{
				throw new NullPointerException("App Portal cannot be null!");
			}
			switch (portal)
			{
				case CUSTOM:
					if (applicationType == null)
					{
						throw new NullPointerException("Application Type cannot be null!");
					}
					if (brandType == null)
					{
						throw new NullPointerException("Brand Type cannot be null!");
					}
					if (appVersion == null)
					{
						throw new NullPointerException("App Version cannot be null!");
					}
					if (customURL == null)
					{
						throw new NullPointerException("Customer Url cannot be null!");
					}
					break;
				// Covers every portal other than CUSTOM: only the API key and the app version are
				// required.
				default:
					if (apiKey == null)
					{
						throw new NullPointerException("App Key cannot be null!");
					}
					if (appVersion == null)
					{
						throw new NullPointerException("App Version cannot be null!");
					}

			}

			return new ApplicationInfo(context, this);
		}
	}
}
