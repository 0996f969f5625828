/*
 * Payment tender kinds with numeric codes; fromString maps exact constant names to the constants.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum TenderType {
    VALUEPHONE(0), OTHER(1), COUPON(1);

    private int code;

    private TenderType(int c) {
        code = c;
    }

    /**
     * Unknown or differently cased text returns null, and a null argument throws
     * NullPointerException.
     */
    public static TenderType fromString(String s) {
        if (s.equals("VALUEPHONE")) {
            return VALUEPHONE;
        }
        if (s.equals("OTHER")) {
            return OTHER;
        }
        if (s.equals("COUPON")) {
            return COUPON;
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
