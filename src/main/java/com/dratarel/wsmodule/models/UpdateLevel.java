/*
 * Four update levels. fromString matches the exact constant name and falls back to NONE for
 * unknown or null text.
 */
package com.dratarel.wsmodule.models;

public enum UpdateLevel {
    NONE,
    OPTIONAL,
    CRITICAL,
    ERROR;

    static UpdateLevel fromString(String val) {
        for (UpdateLevel item : values()) {
            if (item.name().equals(val)) {
                return item;
            }
        }
        return NONE;
    }
}
