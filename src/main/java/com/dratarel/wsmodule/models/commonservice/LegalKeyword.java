package com.dratarel.wsmodule.models.commonservice;

/**
 * Which legal text is asked for; sent and read by name.
 */
public enum LegalKeyword {
    TERMS_OF_USE, PRIVACY_POLICY;

    public static LegalKeyword fromString(String name) {
        for (LegalKeyword item : values()) {
            if (item.name().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
