/*
 * Lifecycle states with codes 0 to 3 in declaration order, parsed from their exact names.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum Status {
    INACTIVE(0),
    READY(1),
    CHECKED_OUT(2),
    USED(3);

    private int code;

    private Status(int c) {
        code = c;
    }

    /**
     * Exact, case-sensitive match. Unknown text gives null, and a null argument throws
     * NullPointerException.
     */
    public static Status fromString(String s) {
        if (s.equals("INACTIVE")) {
            return INACTIVE;
        }

        if (s.equals("READY")) {
            return READY;
        }

        if (s.equals("CHECKED_OUT")) {
            return CHECKED_OUT;
        }

        if (s.equals("USED")) {
            return USED;
        }

        return null;
    }

    public int getCode() {
        return code;
    }
}
