/*
 * Preference key strings used by PreferenceSettings. Each value is the name a setting is saved
 * under, so changing a string strands any value already saved under the old name.
 */
package com.dratarel.vplidl.model.settings;

public class SettingsKeys {
    public static final String BOTTOM_BAR_HEIGHT = "bottom_bar_height";
    public static final String SELF_SCAN_SL_ID = "self_scan_sl_id";
    public static final String IS_PUSH_TOKEN_ALREADY_SENT = "is_push_token_already_sent";

    public static final String IS_TUTORIAL_SHOWN = "is_tutorial_shown";
    public static final String SELFSCAN_ENTPOINT = "selfscan_endpoint";
    public static final String SELFSCAN_PARK_NUMBER = "selfscan_park_number";
    public static final String BOTTOM_BAR_LOWER_HEIGHT = "bottom_bar_lower_height";
    public static final String PUSH_NOTIFICATION_ENABLED = "push_notifiction_enabled";
    public static final String VERSION_CODE = "version_code";
    public static final String TEASER_APPSTART = "teaser_appstart";
    public static final String TEASER_COUPONS = "teaser_coupons";
    public static final String TEASER_STORES = "teaser_stores";
    public static final String APPSTART_TEASER_SHOWN = "app_start_teaser_shown";
    /**
     * Package-private, unlike the other keys, so only classes in this package can use it. Its
     * value has a space and capitals, unlike the snake_case keys.
     */
    static final String vatNumberKey = "VAT Number";
    public static final String FRAUD_CONTROL_PREV_TRANSACTION = "FRAUD_CONTROL_PREV_TRANSACTION";
    public static final String SELECTED_REGION = "selected_region";
}
