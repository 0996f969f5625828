/*
 * Stores the SDK's configuration and device details in one private SharedPreferences file and
 * reads them back through static accessors. Each save method records one half of the data and sets
 * its own in-memory flag. The application half is resolved from an API key or from a custom
 * portal. The device half falls back to Build values where the builder gives none. Whichever save
 * runs second finds both flags set, rewrites the web-service credentials in the current encrypted
 * format and moves a legacy registration id into the encrypted MRE entry. The preferences and
 * their Editor are cached in static fields on first use, and set and setInt hand the editor to
 * PreferencesCheck.apply after every put.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.Portal;

import java.util.UUID;

class SDKPreferences
{

    /**
     * Stored as an int, so getUserId returns -1 when nothing has been written.
     */
    private static final String USER_ID = "USER_ID";
    /**
     * These keys have package visibility so other classes in the package can read them through
     * get(context, key).
     */
    static final String BRAND_TYPE = "BRAND_TYPE";
    static final String APPLICATION = "MOBILE_APPLICATION_TYPE";
    static final String CUSTOM_URL = "CUSTOM_URL";
    static final String WS_USERNAME = "WS_USERNAME";
    static final String WS_PASSWORD = "WS_PASSWORD";

    /**
     * Name of the preferences file, which getSharedPref opens in MODE_PRIVATE.
     */
    private static final String PREF_NEW_NAME = "VP_WS_PREFS";
    private static SharedPreferences sharedPref;
    /**
     * Overwritten on every save(ApplicationInfo.Builder) call before validation, and also
     * persisted under BRAND_TYPE.
     */
    private static BrandType CURRENT_BRAND;
    /**
     * Defaults to "ANDROID". setPlatform changes it only in memory, so it must be called before
     * save(ApplicationInfo.Builder) for the stored PLATFORM value to follow.
     */
    private static String CURRENT_PLATFORM = "ANDROID";
    /**
     * One editor is shared by every set and setInt after getEditor first creates it.
     */
    private static SharedPreferences.Editor editor;
    /**
     * These flags live only in memory, so the credential and id migration runs only when both save
     * methods have been called in the same process.
     */
    private static boolean appInfoInitialized;
    private static boolean deviceInfoInitialized;

    //ApplicationInfo
    private static final String API_KEY = "API_KEY";
    private static final String PORTAL = "PORTAL";
    private static final String PLATFORM_VERSION = "PLATFORM_VERSION";
    private static final String PLATFORM = "PLATFORM";
    private static final String APP_VERSION = "APPLICATION_VERSION";

    //DeviceInfo
    private static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    private static final String PHONE_NAME = "PHONE_NAME";
    private static final String COUNTRY_ALPHA = "COUNTRY_ALPHA";
    private static final String LANGUAGE_ALPHA = "LANGUAGE_ALPHA";
    private static final String SERIAL_NUMBER = "SERIAL_NUMBER";
    private static final String MANUFACTURER = "MANUFACTURER";
    private static final String MODEL = "MODEL";

    private static final String USERMD5 = "_VP_WS_USERMD5";

    /**
     * Holds an integer id as an encrypted decimal string, written by setMREId and read by
     * getMREId.
     */
    private static final String MRE = "MRE";

    @Deprecated
    private static final String PIN_HASH_ID = "PIN_HASH_ID";

    /**
     * Read as an int by getUserRegistrationId. Once both saves have run, any value other than -1
     * is copied to MRE and this key is cleared.
     */
    @Deprecated
    private static final String USER_REGISTRATION_ID = "USER_REGISTRATION_ID";

    /**
     * Stores the application information
     *
     * @param context
     * @param builder
     */
    static void save(Context context, ApplicationInfo.Builder builder)
    {
        // For Portal.CUSTOM the brand and application type come from the builder. For any other
        // portal they are looked up by API key in the maps of ApiKeyHelper, which is initialised
        // first.
        Portal portal = builder.getPortal();

        ApiKeyHelper.init();
        String apiKey = builder.getApiKey();
        CURRENT_BRAND = Portal.CUSTOM.equals(portal) ? builder.getBrandType() : (BrandType) ApiKeyHelper.getBrandMap().get(apiKey);

        ApplicationType appType = Portal.CUSTOM.equals(builder.getPortal()) ? builder.getApplicationType() : (ApplicationType) ApiKeyHelper.getApplicationTypeMap().get(apiKey);

        // An unknown API key, or a custom builder missing either value, leaves a null here and
        // leads to the exception below without writing anything.
        if (CURRENT_BRAND != null && appType != null)
        {
            CacheManager.init(context);

            String platform = CURRENT_PLATFORM;
            int platformVersion = Build.VERSION.SDK_INT;

            set(context, API_KEY, apiKey);
            set(context, PORTAL, portal.name());
            set(context, BRAND_TYPE, CURRENT_BRAND.name());
            // The platform version is stored as an int, so getPlatformVersion reads -1 only when
            // it is unset or after resetSdk.
            setInt(context, PLATFORM_VERSION, platformVersion);
            set(context, PLATFORM, platform);
            set(context, APP_VERSION, builder.getAppVersion());
            set(context, APPLICATION, appType.name());
            set(context, CUSTOM_URL, builder.getCustomURL());

            appInfoInitialized = true;

            // appInfoInitialized was just set, so this block runs only if save(DeviceInfo.Builder)
            // already ran in this process.
            if (appInfoInitialized && deviceInfoInitialized)
            {
                set(context, WS_USERNAME, AESUtil.encryptCredentials(context, getWsUsername(context)));
                set(context, WS_PASSWORD, AESUtil.encryptCredentials(context, getWsPassword(context)));

                // -1 is the getInt default and means no legacy id is stored.
                int mre = getUserRegistrationId(context);
                if (mre != -1)
                {
                    setMREId(context, mre);
                    set(context, USER_REGISTRATION_ID, null);
                }

                //PIN_HASH_ID is deprecated
                set(context, PIN_HASH_ID, null);
            }
        }
        else
        {
            throw new IllegalArgumentException("Invalid API key.");
        }
    }

    /**
     * Stores the device information
     *
     * @param context
     * @param builder
     */
    static void save(Context context, DeviceInfo.Builder builder)
    {
        set(context, COUNTRY_ALPHA, builder.getCountryAlpha2());
        set(context, LANGUAGE_ALPHA, builder.getLanguageAlpha2());

        // A null token leaves any previously stored token in place.
        if (builder.getDeviceToken() != null)
        {
            set(context, DEVICE_TOKEN, builder.getDeviceToken());
        }

        //only generate a new serial number if none is provided and none is stored yet
        if (builder.getSerialNumber() != null)
        {
            set(context, SERIAL_NUMBER, builder.getSerialNumber());
        }
        else if (getSerialNumber(context) == null)
        {
            set(context, SERIAL_NUMBER, UUID.randomUUID().toString());
        }

        // Each builder value overrides the Build default. If no phone name is given, manufacturer
        // and model are joined with no separator, e.g. "Acme" and "X1" give "AcmeX1".
        String manufacturer = builder.getManufacturer() != null ? builder.getManufacturer() : Build.MANUFACTURER;
        set(context, MANUFACTURER, manufacturer);

        String model = builder.getModel() != null ? builder.getModel() : Build.MODEL;
        set(context, MODEL, model);

        String phoneName = builder.getPhoneName() != null ? builder.getPhoneName() : manufacturer + model;
        set(context, PHONE_NAME, phoneName);

        deviceInfoInitialized = true;

        // deviceInfoInitialized was just set, so this block runs only if application info was
        // saved earlier in this process.
        if (appInfoInitialized && deviceInfoInitialized)
        {
            set(context, WS_USERNAME, AESUtil.encryptCredentials(context, getWsUsername(context)));
            set(context, WS_PASSWORD, AESUtil.encryptCredentials(context, getWsPassword(context)));

            int mre = getUserRegistrationId(context);
            if (mre != -1)
            {
                setMREId(context, mre);
                set(context, USER_REGISTRATION_ID, null);
            }

            //PIN_HASH_ID is deprecated
            set(context, PIN_HASH_ID, null);
        }
    }

    static String get(Context context, String key)
    {
        // Returns null when the key is absent.
        return getSharedPref(context).getString(key, null);
    }

    static SharedPreferences getSharedPref(Context context)
    {
        // The preferences are opened once, and the context given on later calls is not used to
        // reopen them.
        if (sharedPref == null)
        {
            sharedPref = context.getSharedPreferences(PREF_NEW_NAME, Context.MODE_PRIVATE);
        }

        return sharedPref;
    }

    static SharedPreferences.Editor getEditor(Context context)
    {
        if (editor == null)
        {
            // This also fills the sharedPref cache, so getSharedPref and getEditor refer to the
            // same file.
            sharedPref = getSharedPref(context);
            editor = sharedPref.edit();
        }

        return editor;
    }

    static int getInt(Context context, String key)
    {
        // -1 is the value for an absent key, and the int getters treat it as unset.
        return getSharedPref(context).getInt(key, -1);
    }

    static void set(Context context, String key, String value)
    {
        editor = getEditor(context);
        editor.putString(key, value);
        // Each put is applied on its own, so a sequence of set calls writes entry by entry rather
        // than as one batch.
        PreferencesCheck.apply(editor);
    }

    static void setInt(Context context, String key, int value)
    {
        editor = getEditor(context);
        editor.putInt(key, value);
        PreferencesCheck.apply(editor);
    }

    /**
     * Returns the stored id, or -1 when it is absent or does not decrypt to an integer.
     */
    static int getMREId(Context context)
    {
        String mre = SDKPreferences.get(context, MRE);

        if (mre != null)
        {
            String id;

            // A value with the "AES_CBC" prefix is in the current format; any other value is read
            // with the older routine.
            if (mre.startsWith("AES_CBC"))
            {
                id = AESUtil.decryptCredentials(context, mre);
            }
            else
            {
                //old MRE IDs
                id = AESUtil.decryptAESCredentials(context, mre);
                try
                {
                    // Rewriting the id in the current format makes the next read take the prefixed
                    // branch. If the decrypted text is not a number, -1 is returned and nothing is
                    // rewritten.
                    setMREId(context, Integer.valueOf(id));
                }
                catch (Exception e)
                {
                    return -1;
                }
            }

            try
            {
                return Integer.parseInt(id);
            }
            catch (Exception e)
            {
                return -1;
            }
        }

        return -1;
    }

    @Deprecated
    static int getUserRegistrationId(Context context)
    {
        return SDKPreferences.getInt(context, USER_REGISTRATION_ID);
    }

    static void setMREId(Context context, int value)
    {
        // The id is encrypted as its decimal text, e.g. 42 is stored as the encrypted form of
        // "42".
        String encryptedMre = AESUtil.encryptCredentials(context, String.valueOf(value));
        SDKPreferences.set(context, MRE, encryptedMre);
    }

    static String getManufacturer(Context context)
    {
        return get(context, MANUFACTURER);
    }

    static String getModel(Context context)
    {
        return get(context, MODEL);
    }

    static String getWsUsername(Context context)
    {
        return getWsUserInformation(context, WS_USERNAME);
    }

    static String getWsPassword(Context context)
    {
        return getWsUserInformation(context, WS_PASSWORD);
    }

    /**
     * Returns null when the key is absent. Values without the "AES_CBC" prefix are decrypted with
     * the older routine, re-stored in the current format and returned as plain text.
     */
    private static String getWsUserInformation(Context context, String key)
    {
        String encrypted = get(context, key);
        if (encrypted == null)
        {
            return null;
        }

        if (encrypted.startsWith("AES_CBC"))
        {
            return AESUtil.decryptCredentials(context, encrypted);
        }
        else
        {
            //encrypt from old version
            String decrypted = AESUtil.decryptAESCredentials(context, encrypted);
            set(context, key, AESUtil.encryptCredentials(context, decrypted));
            return decrypted;
        }
    }

    static String getSerialNumber(Context context)
    {
        return get(context, SERIAL_NUMBER);
    }

    static String getCountryAlpha2(Context context)
    {
        return get(context, COUNTRY_ALPHA);
    }

    static String getLanguageAlpha2(Context context)
    {
        return get(context, LANGUAGE_ALPHA);
    }

    static int getPlatformVersion(Context context)
    {
        return getInt(context, PLATFORM_VERSION);
    }

    static String getPlatform(Context context)
    {
        return get(context, PLATFORM);
    }

    static String getAppVersion(Context context)
    {
        return get(context, APP_VERSION);
    }

    static String getPhoneName(Context context)
    {
        return get(context, PHONE_NAME);
    }

    static String getDeviceToken(Context context)
    {
        return get(context, DEVICE_TOKEN);
    }

    /**
     * Alias of getSdkVersion, which returns a fixed string.
     */
    static String getSDKVersion()
    {
        return getSdkVersion();
    }

    static String getSdkVersion()
    {
        return "1.15";
    }

    @Deprecated
    static String getUserMd5(Context context)
    {
        return SDKPreferences.get(context, USERMD5);
    }

    static String getPortal(Context context)
    {
        return get(context, PORTAL);
    }

    static String getBrandType(Context context)
    {
        return get(context, BRAND_TYPE);
    }

    static ApplicationType getApplicationType(Context context)
    {
        // The stored enum name is converted back with ApplicationType.fromString.
        String applicationName = getApplication(context);

        return ApplicationType.fromString(applicationName);
    }

    static String getApplication(Context context)
    {
        return get(context, APPLICATION);
    }

    @Deprecated
    static void setUserMd5(Context context, String value)
    {
        SDKPreferences.set(context, USERMD5, value);
    }

    static void cleanSDKCache(Context context)
    {
        CacheManager.clearCacheAtAppStart();
    }

    /**
     * Each string key is set to null, which SharedPreferences treats as removing it, and each int
     * key is set to -1, which the int getters report as unset.
     */
    static void resetSdk(Context context)
    {
        set(context, USERMD5, null);
        set(context, BRAND_TYPE, null);
        setInt(context, PLATFORM_VERSION, -1);
        set(context, PLATFORM, null);
        set(context, APP_VERSION, null);
        set(context, APPLICATION, null);
        set(context, CUSTOM_URL, null);
        set(context, COUNTRY_ALPHA, null);
        set(context, DEVICE_TOKEN, null);
        set(context, LANGUAGE_ALPHA, null);
        set(context, MANUFACTURER, null);
        set(context, MODEL, null);
        set(context, SERIAL_NUMBER, null);
        set(context, WS_USERNAME, null);
        set(context, WS_PASSWORD, null);
        set(context, PHONE_NAME, null);
        set(context, PORTAL, null);
        setInt(context, USER_ID, -1);
        setInt(context, USER_REGISTRATION_ID, -1);
        set(context, MRE, null);

        // The auth override, the service updater and the cache are reset only after the stored
        // values are cleared.
        BasicAuthLayer.cancelOverrideBasicAuth();
        ServiceUpdater.getInstance(context).reset();
        CacheManager.clearCache(context);
    }

    static void setUserId(Context context, int userId)
    {
        SDKPreferences.setInt(context, USER_ID, userId);
    }

    static void setPlatform(String platform)
    {
        SDKPreferences.CURRENT_PLATFORM = platform;
    }

    static int getUserId(Context context)
    {
        return SDKPreferences.getInt(context, USER_ID);
    }

    public static String getApiKey(Context context)
    {
        return SDKPreferences.get(context, SDKPreferences.API_KEY);
    }

    /**
     * Unlike save(DeviceInfo.Builder), this writes the token even when it is null.
     */
    public static void setDeviceToken(Context context, String deviceToken)
    {
        SDKPreferences.set(context, DEVICE_TOKEN, deviceToken);
    }

    /**
     * Mock data function for unit tests
     *
     * @param sharedPref
     * @param ed
     * @param isAppInfoInitialized
     * @param isDeviceInfoInitialized
     */
    static void setMockData(SharedPreferences sharedPref, SharedPreferences.Editor ed, boolean isAppInfoInitialized, boolean isDeviceInfoInitialized)
    {
        // Replaces the cached preferences and editor so later get and set calls use the injected
        // objects. The flags let tests reach the migration block in either save method.
        SDKPreferences.editor = ed;
        SDKPreferences.sharedPref = sharedPref;
        appInfoInitialized = isAppInfoInitialized;
        deviceInfoInitialized = isDeviceInfoInitialized;
    }

}
