package com.dratarel.wsmodule.models;

/**
 * Specifies the type of error with which the given input was considered
 * invalid.
 * 
 */
public enum InvalidInputError {

    /**
     * A property is invalid for this specific reason.
     */
    UNKNOWN(0), EMPTY(1), INVALID(2), NONUNIQUE(3), SHORT(4), LONG(5), EASY(6);

    /**
     * @return the code
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Codes 0 to 6 follow the declaration order, so each code equals ordinal().
     */
    private int code;

    private InvalidInputError(int code) {
        this.code = code;
    }

    /**
     * Matches the constant name exactly and is case-sensitive. Any other text returns null, not
     * UNKNOWN. s must not be null.
     */
    public static InvalidInputError fromString(String s) {
        if (s.equals("UNKNOWN")) {
            return InvalidInputError.UNKNOWN;
        } else if (s.equals("EMPTY")) {
            return InvalidInputError.EMPTY;
        } else if (s.equals("INVALID")) {
            return InvalidInputError.INVALID;
        } else if (s.equals("NONUNIQUE")) {
            return InvalidInputError.NONUNIQUE;
        } else if (s.equals("SHORT")) {
            return InvalidInputError.SHORT;
        } else if (s.equals("LONG")) {
            return InvalidInputError.LONG;
        } else if (s.equals("EASY")) {
            return InvalidInputError.EASY;
        }
        return null;
    }
}
