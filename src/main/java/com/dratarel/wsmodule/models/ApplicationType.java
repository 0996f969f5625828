/*
 * Lists the application kinds as enum constants, with a lookup by their exact names.
 */
package com.dratarel.wsmodule.models;

public enum ApplicationType {
    CONTACT_LIST,
    SHOPPING_LIST,
    VP_RETAIL,
    OFFER_FINDER,
    INFO_SAFE,
    VP_FRIENDS,
    OVERALL,
    OVERALLSW,
    RECIPES,
    OVERALLKBP,
    OVERALLMK;

    /**
     * The match on name() is case-sensitive; unknown or null input returns null.
     */
    public static ApplicationType fromString(String str) {
        for (ApplicationType applicationType : ApplicationType.values()) {
            if (applicationType.name().equals(str)) {
                return applicationType;
            }
        }
        return null;
    }
}
