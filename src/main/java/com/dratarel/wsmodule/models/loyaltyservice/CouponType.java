/*
 * Lists the three coupon kinds, each with a numeric code equal to its declaration position, and
 * maps their exact names back to constants.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum CouponType {
    ARTICLE_DISCOUNT(0),
    ARTICLE_SET_DISCOUNT(1),
    RECEIPT_DISCOUNT(2);

    private int code;

    CouponType(int code) {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Matching is exact and case-sensitive, so "article_discount" gives null, and a null argument
     * throws NullPointerException.
     */
    public static CouponType fromString(String enumString)
    {
        if(enumString.equals("ARTICLE_DISCOUNT"))
            return ARTICLE_DISCOUNT;
        if(enumString.equals("ARTICLE_SET_DISCOUNT"))
            return ARTICLE_SET_DISCOUNT;
        if(enumString.equals("RECEIPT_DISCOUNT"))
            return RECEIPT_DISCOUNT;

        return null;
    }
}
