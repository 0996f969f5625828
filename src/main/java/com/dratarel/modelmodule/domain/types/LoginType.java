/*
 * Enumerates login kinds, each holding a string value equal to its name. fromValue maps a string
 * back to a constant via StringUtils.equalsNullSafe, and getValue returns the stored string.
 */
package com.dratarel.modelmodule.domain.types;

import com.dratarel.modelmodule.util.StringUtils;

public enum LoginType {

    ANONYMOUS("ANONYMOUS"),
    REGISTERED("REGISTERED"),
    NOT_REGISTERED("NOT_REGISTERED");

    private String value;

    private LoginType(String value) {
        this.value = value;
    }

    /**
     * Input matching none of the three names returns null rather than a default constant.
     */
    public static LoginType fromValue(String strVal) {
        if (StringUtils.equalsNullSafe(strVal, "ANONYMOUS")) return LoginType.ANONYMOUS;
        else if (StringUtils.equalsNullSafe(strVal, "REGISTERED")) return LoginType.REGISTERED;
        else if (StringUtils.equalsNullSafe(strVal, "NOT_REGISTERED")) return LoginType.NOT_REGISTERED;
        else return null;
    }

    public String getValue() {
        return value;
    }
}
