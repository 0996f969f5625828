/*
 * Discount kinds with numeric codes; fromString parses them from their exact constant names.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ReceiptItemDiscountType {

    COUPON(0), PROMOTION(1);

    private int code;

    private ReceiptItemDiscountType(int c) {
        code = c;
    }

    /**
     * The match is case-sensitive. Any other text returns null, and a null argument throws
     * NullPointerException.
     */
    public static ReceiptItemDiscountType fromString(String s) {
        if (s.equals("COUPON"))
            return COUPON;
        if (s.equals("PROMOTION"))
            return PROMOTION;

        return null;
    }

    public int getCode() {
        return code;
    }
}
