/*
 * Lists the content kinds the model distinguishes, each carrying a string value identical to its
 * constant name, and offers two static parsers. fromValue maps an incoming string back to a
 * constant by scanning all constants, while parseKeyValues is a separate helper that splits a
 * delimited string into a key-to-value map. The two share no state and can be called in any order.
 */
package com.dratarel.modelmodule.domain.content;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public enum ContentType {

    COUPON("COUPON"),
    OFFER("OFFER"),
    RECIPE("RECIPE"),
    GIFTCERTIFICATE("GIFTCERTIFICATE"),
    NEWS("NEWS"),
    CONTENT("CONTENT"),
    CAMPAIGN_COUPON("CAMPAIGN_COUPON"),
    CAMPAIGN_GIFTCERTIFICATE("CAMPAIGN_GIFTCERTIFICATE"),
    COUPON_LIST("COUPON_LIST"),
    GIFTCERTIFICATE_LIST("GIFTCERTIFICATE_LIST"),
    CAMPAIGN_COUPON_LIST("CAMPAIGN_COUPON_LIST"),
    CAMPAIGN_GIFTCERTIFICATE_LIST("CAMPAIGN_GIFTCERTIFICATE_LIST"),
    OFFER_LIST("OFFER_LIST"),
    RECIPE_LIST("RECIPE_LIST"),
    NEWS_LIST("NEWS_LIST"),
    STAMPCARD("STAMPCARD"),
    STAMPCARD_LIST("STAMPCARD_LIST"),
    RECEIPT("RECEIPT"),
    RECEIPT_LIST("RECEIPT_LIST"),
    CUSTOM_ENTRY("CUSTOM_ENTRY"),
    POINTS("POINTS"),
    BITPLACE("BITPLACE");


    String value;

    ContentType(String value) {
        this.value = value;
    }

    /**
     * Compares against the stored value, not name(), so only exact, case-sensitive spellings
     * match; a null or unknown string falls through the loop and yields null, which callers must
     * handle.
     */
    public static ContentType fromValue(String strVal) {

        for (ContentType t : ContentType.values()) {
            if (t.value.equals(strVal)) {
                return t;
            }
        }

        return null;
    }

    /**
     * Both separators are quoted, so characters such as '|' or '.' are taken literally rather than
     * as regex syntax. Example with ';' and '=': input "a=1;b=;c" gives {a="1", b=""}, while "c"
     * is dropped for lacking '='. A repeated key keeps its last value because put overwrites.
     */
    public static Map<String, String> parseKeyValues(String input,
                                                     String entriesSeparator,
                                                     String keyValueSeparator) {

        Map<String, String> result = new HashMap<String, String>();

        String regexPattern = Pattern.quote(entriesSeparator);
        String entries[] = input.split(regexPattern);

        String patternKeyValue = Pattern.quote(keyValueSeparator);

        for (String entry : entries) {

            // Skips empty segments, such as those from ";;", and any segment without the key-value
            // separator, so keyValue[1] below always exists.
            if (!TextUtils.isEmpty(entry) && entry.contains(keyValueSeparator)) {

                // keep trailing empty values so an entry like "key=" still has two parts
                String keyValue[] = entry.split(patternKeyValue, 2);

                result.put(keyValue[0], keyValue[1]);
            }
        }
        return result;
    }
}
