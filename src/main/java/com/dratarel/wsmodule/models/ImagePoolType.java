/*
 * Maps each image pool category to a fixed text value that getValue returns.
 */
package com.dratarel.wsmodule.models;

/**
 * Specifies the type of the image pool.
 * 
 */
public enum ImagePoolType {
    /**
     * Each value is the constant's name followed by _IMAGE; for example COUPON.getValue() returns
     * "COUPON_IMAGE".
     */
    NEWSLETTER("NEWSLETTER_IMAGE"),
    COUPON("COUPON_IMAGE"),
    GIFT_CERTIFICATE("GIFT_CERTIFICATE_IMAGE"),
    RETAILER_FLYER("RETAILER_FLYER_IMAGE"),
    RECIPE("RECIPE_IMAGE"),
    RETAILER("RETAILER_IMAGE"),
    RETAILER_SHOP("RETAILER_SHOP_IMAGE"),
    RETAILER_OFFER("RETAILER_OFFER_IMAGE"),
    RETAILER_OFFER_GROUP("RETAILER_OFFER_GROUP_IMAGE"),
    RETAILER_TEASER("RETAILER_TEASER_IMAGE"),
    LOYALTY_PROVIDER("LOYALTY_PROVIDER_IMAGE"),
    RETAILER_NEWS("RETAILER_NEWS_IMAGE"),
    USER("USER_IMAGE"),
    LINK_STRUCTURE("LINK_STRUCTURE_IMAGE"),
    APP_BANNER("APP_BANNER_IMAGE"),
    STAMP_CARD("STAMP_CARD_IMAGE"),
    MOBILE_PHONE("MOBILE_PHONE_IMAGE");

    /**
     * Set once by the constructor and only read through getValue.
     */
    String value;

    ImagePoolType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
