package com.dratarel.wsmodule.models.commonservice;

/**
 * What the user may do with a legal text; sent and read by name.
 */
public enum LegalAction {
    ACCEPT, DECLINE;

    public static LegalAction fromString(String name) {
        for (LegalAction item : values()) {
            if (item.name().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
