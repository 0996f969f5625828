/*
 * Holds a process-wide cache flag and thin static pass-throughs to SDKPreferences and
 * ServiceUpdater for brand type, portal URL prefix, platform and user registration id.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

/**
 * Helper - class to provide some static helper methods.
 */
public class Helper {
    
    /** flag if cache is active */
    private static boolean cacheActive = true;
    
    static boolean cacheActive() {
        return cacheActive;
    }
    
    /**
     * disable cache
     */
    public static void disableCache() {
        // Disabling is public but enabling is package-private, so outside this package the flag
        // can only be turned off.
        cacheActive = false;
    }
    
    /**
     * enable cache
     */
    static void enableCache() {
        cacheActive = true;
    }
    
    public static String getBrandType(Context context) {
        return SDKPreferences.getBrandType(context);
    }
    
    public static String getPortalUrlPrefix(Context context) {
        // The prefix is whatever endpoint ServiceUpdater holds under PORTAL_URL_PREFIX's
        // serviceUpdaterId.
        return ServiceUpdater.getInstance(context).getEndpoint(ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId);
    }
    
    public static int getUserRegistrationId(Context context) {
        return SDKPreferences.getMREId(context);
    }
    
    public static void setPlatform(String platform) {
        SDKPreferences.setPlatform(platform);
    }
    
    public static void setUserRegistrationId(Context context, Integer registrationId) {
        SDKPreferences.setMREId(context, registrationId);
    }
}
