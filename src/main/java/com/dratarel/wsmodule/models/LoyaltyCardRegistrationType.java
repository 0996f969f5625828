package com.dratarel.wsmodule.models;

/**
 * Specifies the type of registration from a loyalty card control.
 * 
 */
public enum LoyaltyCardRegistrationType {

    ANONYMOUS(0), REGISTERED(1);

    /**
     * @return the code
     */
    public int getCode() {
        return this.code;
    }

    private int code;

    private LoyaltyCardRegistrationType(int code) {
        this.code = code;
    }

    /**
     * Codes 0 and 1 equal ordinal(). Matches the name exactly and is case-sensitive; other text
     * returns null. s must not be null.
     */
    public static LoyaltyCardRegistrationType fromString(String s) {
        if (s.equals("ANONYMOUS")) {
            return ANONYMOUS;
        } else if (s.equals("REGISTERED")) {
            return REGISTERED;
        }
        return null;
    }
}
