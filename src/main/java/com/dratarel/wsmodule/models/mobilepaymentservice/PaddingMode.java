/*
 * Names three padding modes, each with an integer code from 0 to 2, and converts their exact
 * constant names back to values.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum PaddingMode {

    NO_PADDING(0),
    PADDING_5(1),
    PADDING_7(2);

    private int code;

    PaddingMode(int code)
    {
        this.code = code;
    }

    /**
     * Matching is exact and case-sensitive: "PADDING_5" gives PADDING_5, while "padding_5", null
     * or any other text gives null.
     */
    public static PaddingMode fromString(String s)
    {
        if ("NO_PADDING".equals(s))
            return NO_PADDING;
        if ("PADDING_5".equals(s))
            return PADDING_5;
        if ("PADDING_7".equals(s))
            return PADDING_7;
        else
            return null;
    }

    public int getCode()
    {
        return code;
    }

}
