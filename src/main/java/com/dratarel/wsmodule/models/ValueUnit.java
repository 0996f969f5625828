/*
 * Names the unit a value is given in, each with a numeric code.
 */
package com.dratarel.wsmodule.models;

public enum ValueUnit {
   
    CURRENCY(0),
    PERCENT(1);

    private int code;

    ValueUnit(int code) {
        this.code = code;
    }

    /**
     * Matches exactly and case-sensitively; other text returns null, and a null argument throws
     * NullPointerException.
     */
    public static ValueUnit fromString(String value) {
        if (value.equals("CURRENCY")) {
            return CURRENCY;
        } else if (value.equals("PERCENT")) {
            return PERCENT;
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }
}
