/*
 * Two discount targets, ARTICLE and RECEIPT, with codes 0 and 1, plus a lookup from their exact
 * names.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum DiscountDestination {
    ARTICLE(0),
    RECEIPT(1);

    private int code;

    DiscountDestination(int code) {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Unknown or differently cased text gives null, and a null argument throws
     * NullPointerException.
     */
    public static DiscountDestination fromString(String enumString)
    {
        if(enumString.equals("ARTICLE"))
            return ARTICLE;
        if(enumString.equals("RECEIPT"))
            return RECEIPT;

        return null;
    }
}
