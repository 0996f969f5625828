/*
 * Four campaign object kinds, each with a numeric code equal to its position in the declaration,
 * plus a lookup by exact constant name.
 */
package com.dratarel.wsmodule.models.campaignservice;

public enum CampaignObjectType {
    CHECKIN(0),
    CHECKOUT(1),
    THIRD_PARTY_CHECKIN(2),
    THIRD_PARTY_CHECKOUT(3),;

    private int code;

    CampaignObjectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches the constant name exactly and case-sensitively, and returns null for any other text.
     * A null argument throws NullPointerException from equals. getCode values play no part in the
     * lookup.
     */
    public static CampaignObjectType fromString(String stringType) {
        if (stringType.equals("CHECKIN")) {
            return CHECKIN;
        } else if (stringType.equals("CHECKOUT")) {
            return CHECKOUT;
        } else if (stringType.equals("THIRD_PARTY_CHECKIN")) {
            return THIRD_PARTY_CHECKIN;
        } else if (stringType.equals("THIRD_PARTY_CHECKOUT")) {
            return THIRD_PARTY_CHECKOUT;
        } else {
            return null;
        }
    }
}
