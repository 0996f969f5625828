/*
 * Enumerates the reminder policies, each constant storing its name as its value. fromValue maps
 * matching strings to constants through StringUtils.equalsNullSafe.
 */
package com.dratarel.modelmodule.domain.types;

import com.dratarel.modelmodule.util.StringUtils;

public enum ReminderPolicy {

    NEVER("NEVER"),
    SHOW_AFTER_TWO_WEEKS("SHOW_AFTER_TWO_WEEKS"),
    SHOW_AFTER_THREEE_MONTHS("SHOW_AFTER_THREEE_MONTHS");

    private final String value;

    private ReminderPolicy(String value) {
        this.value = value;
    }

    /**
     * Each name is compared exactly as spelled in the constants; any string equal to none of the
     * three yields null.
     */
    public static ReminderPolicy fromValue(String strVal) {
        if (StringUtils.equalsNullSafe(strVal, "NEVER")) return ReminderPolicy.NEVER;
        else if (StringUtils.equalsNullSafe(strVal, "SHOW_AFTER_TWO_WEEKS")) return ReminderPolicy.SHOW_AFTER_TWO_WEEKS;
        else if (StringUtils.equalsNullSafe(strVal, "SHOW_AFTER_THREEE_MONTHS"))
            return ReminderPolicy.SHOW_AFTER_THREEE_MONTHS;
        else return null;
    }
}
