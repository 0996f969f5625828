/*
 * Enumerates account states, each holding a string value equal to its name. fromValue maps a
 * string back to a constant via StringUtils.equalsNullSafe, and getValue returns the stored
 * string.
 */
package com.dratarel.modelmodule.domain.types;

import com.dratarel.modelmodule.util.StringUtils;

public enum AccountType {

    ANONYMOUS("ANONYMOUS"),
    REGISTERED("REGISTERED"),
    REGISTERED_PIN_SET("REGISTERED_PIN_SET");

    private String value;

    private AccountType(String value) {
        this.value = value;
    }

    /**
     * Input matching none of the three names returns null rather than a default constant.
     */
    public static AccountType fromValue(String strVal) {
        if (StringUtils.equalsNullSafe(strVal, "ANONYMOUS")) return ANONYMOUS;
        else if (StringUtils.equalsNullSafe(strVal, "REGISTERED")) return REGISTERED;
        else if (StringUtils.equalsNullSafe(strVal, "REGISTERED_PIN_SET")) return REGISTERED_PIN_SET;
        else return null;
    }

    public String getValue() {
        return value;
    }
}
