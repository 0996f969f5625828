package com.dratarel.wsmodule.models;

/**
 * Payment provider of a tender registration; sent and read by name.
 */
public enum PaymentProvider {
    DUMMY, DPZ, CONCARDIS, PAYMORROW, PAYPAL;

    public static PaymentProvider fromName(String name) {
        for (PaymentProvider item : values()) {
            if (item.name().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
