/*
 * Two titles with fixed int codes. fromString accepts only the exact names MAN and WOMAN, returns
 * null for anything else and throws NullPointerException on null.
 */
package com.dratarel.wsmodule.models;

public enum Title {
    MAN(0),
    WOMAN(1);
    
    private int code;

    private Title(int code) {
        this.code = code;
    }

    public static Title fromString(String name) {
        if (name.equals("MAN")) {
            return MAN;
        }
        if (name.equals("WOMAN")) {
            return WOMAN;
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }
}
