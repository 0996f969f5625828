/*
 * Lists the business object kinds an action can refer to, each with a fixed integer code, and maps
 * text names back to constants.
 */
package com.dratarel.wsmodule.models.retailerservice;

public enum BusinessObjectType {
    COUPON(0),
    OFFER(1),
    RECIPE(2),
    URL(3),
    URL_EXTERN(4),
    URL_INTERN(5),
    GIFTCERTIFICATE(6),
    NEWS(7),
    CONTENT(8),
    CAMPAIGN_COUPON(9),
    CAMPAIGN_GIFTCERTIFICATE(10),
    MESSAGE(11);

    /**
     * Codes run from 0 to 11 in declaration order, e.g. URL_EXTERN is 4, and getCode returns the
     * code unchanged.
     */
    private int code;

    BusinessObjectType(int code) {
        this.code = code;
    }

    /**
     * Compares the text against the exact constant names, case-sensitive, so "OFFER" gives OFFER
     * but "offer" or any unknown text gives null. A null argument throws NullPointerException at
     * the first equals.
     */
    public static BusinessObjectType fromString(String businessObjectType) {
        BusinessObjectType type = null;

        if (businessObjectType.equals("COUPON")) {
            type = COUPON;
        } else if (businessObjectType.equals("OFFER")) {
            type = OFFER;
        } else if (businessObjectType.equals("RECIPE")) {
            type = RECIPE;
        } else if (businessObjectType.equals("URL")) {
            type = URL;
        } else if (businessObjectType.equals("URL_EXTERN")) {
            type = URL_EXTERN;
        } else if (businessObjectType.equals("URL_INTERN")) {
            type = URL_INTERN;
        } else if (businessObjectType.equals("GIFTCERTIFICATE")) {
            type = GIFTCERTIFICATE;
        } else if (businessObjectType.equals("NEWS")) {
            type = NEWS;
        } else if (businessObjectType.equals("CONTENT")) {
            type = CONTENT;
        } else if (businessObjectType.equals("CAMPAIGN_COUPON")) {
            type = CAMPAIGN_COUPON;
        } else if (businessObjectType.equals("CAMPAIGN_GIFTCERTIFICATE")) {
            type = CAMPAIGN_GIFTCERTIFICATE;
        } else if (businessObjectType.equals("MESSAGE")) {
            type = MESSAGE;
        }

        return type;
    }

    public int getCode() {
        return code;
    }
}
