/*
 * Enumerates two loyalty object kinds, each with a fixed integer code, and parses their wire
 * names.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum ActivationCodeObjectType {

    LOYALTY_COUPON(0),
    LOYALTY_VOUCHER(1);

    private int code;

    ActivationCodeObjectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive, so "LoyaltyCoupon" gives LOYALTY_COUPON and any other
     * text returns null.
     */
    public static ActivationCodeObjectType fromString(String objectType) {
        if (objectType.equals("LoyaltyCoupon")) {
            return LOYALTY_COUPON;
        } else if(objectType.equals("LoyaltyVoucher")) {
            return LOYALTY_VOUCHER;
        }

        return null;
    }
}
