/*
 * Holds fixed values shared across the app: integer request and result codes, phrases to look for
 * in login error text, and the sets of barcode format names accepted by scanners.
 */
package com.dratarel.modelmodule.constants;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AppConstants {

    /**
     * None of the int codes in this class share a value, so a code identifies which request or
     * result it belongs to.
     */
    public static final int REQUEST_FOR_AVATAR_IMAGE_CROPPING = 40;
    public static final int RESULT_SUCCESS_FOR_AVATAR_IMAGE_CROPPING = 41;
    public static final int RESULT_FAILURE_FOR_AVATAR_IMAGE_CROPPING = 42;
    public static final int REQUEST_LOCATION_SEARCH = 44;

    // request code to open settings
    public static final int REQUES_CODE_SETTINGS = 100;

	public static final int REQUEST_CHECK_SETTINGS = 1;
    public static final int DEFAULT_BANNER_ID = 888;
    public static final int POINTS_BANNER_ID = 999;

	//for images
	public static final int REQUEST_TAKE_PICTURE = 11;
	public static final int REQUEST_TAKE_FROM_ALBUM = 22;
    public static final int SHOPPINGLIST_FOR_SPEECH_REQUEST = 20;
    public static final int REQUEST_RETAILER_OFFER_GROUP_ID = 30;
    public static final int REQUEST_OPEN_POINTS_AFTER_USER_REG = 33;
	public static final int REQUEST_FOR_IMAGE_SELECT = 7243;

    // Login error message codes
    public static final String LOGIN_LOGIN_FAILED = "Login failed";
    /**
     * These are phrases rather than whole messages; any text containing LOGIN_IS_LOCKED also
     * contains LOGIN_LOCKED.
     */
    public static final String LOGIN_NOT_FOUND = "not found";
    public static final String LOGIN_ACCOUNT_WITH_USERNAME = "Account with username";
    public static final String LOGIN_NOT_BEEN_ACTIVATED = "not been activated";
    public static final String LOGIN_INVALID_PASSWORD = "Invalid password";
    public static final String LOGIN_LOCKED = "locked";
    public static final String LOGIN_IS_LOCKED = "is locked";
    public static final String LOGIN_USER_IDENTIFY = "User identity";


    public static final Collection<String> EAN_SCANNER = asUnmodifiableList(
            "EAN_8",
            "EAN_13"
    );

    /**
     * Both formats in EAN_SCANNER also appear here, alongside the two other formats.
     */
    public static final Collection<String> APPSCANNER_CODES = asUnmodifiableList(
        "EAN_8",
        "EAN_13",
        "QR_CODE",
        "DATA_MATRIX"
    );

    /**
     * Wrapping the Arrays.asList view blocks set as well as add and remove, each of which throws
     * UnsupportedOperationException.
     */
    private static List<String> asUnmodifiableList( String... strings )
    {
        return Collections.unmodifiableList( Arrays.asList(strings) );
    }
}
