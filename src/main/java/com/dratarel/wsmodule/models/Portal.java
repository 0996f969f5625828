package com.dratarel.wsmodule.models;

/**
 * The backend installation whose service updater the SDK asks; CUSTOM takes its URL from the
 * CUSTOM_URL preference.
 */
public enum Portal {
    LIVE,
    STAGING,
    BETA,
    INTERNAL,
    TEST,
    CUSTOM;

    public static Portal fromString(String val) {
        for (Portal item : values()) {
            if (item.name().equalsIgnoreCase(val)) {
                return item;
            }
        }
        return null;
    }
}
