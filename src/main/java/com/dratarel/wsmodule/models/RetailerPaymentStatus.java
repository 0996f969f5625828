/*
 * Two payment statuses, each with a fixed int code. fromString matches only the exact constant
 * name, returns null for any other text and throws NullPointerException on null.
 */
package com.dratarel.wsmodule.models;

public enum RetailerPaymentStatus {
    LOYALTY(0),
    PAYMENT(1);
    
    private int code;

    private RetailerPaymentStatus(int code) {
        this.code = code;
    }

    public static RetailerPaymentStatus fromString(String name) {
        if (name.equals("LOYALTY")) {
            return LOYALTY;
        }
        if (name.equals("PAYMENT")) {
            return PAYMENT;
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }
}
