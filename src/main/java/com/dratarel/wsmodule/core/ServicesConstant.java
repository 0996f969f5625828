/*
 * Maps each remote service this module uses to two strings, a service name and an updater id,
 * fixed per constant. Callers read both straight off the constant as public fields. Nothing here
 * looks a constant up by either string.
 */
package com.dratarel.wsmodule.core;

public enum ServicesConstant {
    OFFER_FINDER_SERVICE("MobileOfferFinderManager", "OFFER_FINDER_SERVICE"),
    USER_SERVICE("MobileUserManager", "USER_SERVICE"),
    LOYALTY_SERVICE("MobileLoyaltyManager", "LOYALTY_SERVICE"),
    RETAILER_SERVICE("MobileRetailerServiceManager", "RETAILER_SERVICE"),
    PROVISIONING_SERVICE("MobileProvisioningManager", "PROVISIONING_SERVICE"),
    COMMON_SERVICE("MobileCommonServiceManager", "COMMON_SERVICE"),
    CONTACT_LIST_SERVICE("ContactListService", "CONTACT_LIST_SERVICE"),
    MOBILE_DEVICE_REGISTRATION_SERVICE("OpenMobileDeviceRegistrationManager", "MOBILE_DEVICE_REGISTRATION_SERVICE"),
    REGISTRATION_SERVICE("MobileRegistrationManager", "REGISTRATION_SERVICE"),
    FRIEND_SERVICE("MobileFriendManager", "VP_FRIENDS_SERVICE"),
    RECIPE_SERVICE("AuthorizedMobileRecipeManager", "RECIPE_SERVICE"),
    SHOPPING_LIST_SERVICE("MobileShoppingListManager_v2", "SHOPPING_LIST_SERVICE"),
    PAYMENT_SERVICE("MobilePaymentManager", "PAYMENT_SERVICE"),
    /**
     * Shares the updater id "PAYMENT_SERVICE" with PAYMENT_SERVICE above, so a lookup by
     * serviceUpdaterId alone cannot tell these two constants apart; only their service names
     * differ.
     */
    MOBILE_PAYMENT_SERVICE("MobilePaymentServiceManager", "PAYMENT_SERVICE"),
    SYMBOL_PAYMENT_SERVICE("SymbolPaymentService", "SYMBOL_PAYMENT_SERVICE"),
    STAMP_CARD_SERVICE("MobileStampCardServiceManager", "STAMP_CARD_SERVICE"),
    INFO_SAFE_SERVICE("InfoSafeService", "INFO_SAFE_SERVICE"),
    CAMPAIGN_SERVICE("MobileCampaignManager", "CAMPAIGN_SERVICE"),
    IMAGE_DOWNLOADER_SERVICE("ImageDownloader", "IMAGE_DOWNLOAD"),
    /**
     * Unlike its neighbours, this updater id is in mixed case, so a case-sensitive comparison must
     * use it exactly as written.
     */
    PORTAL_URL_PREFIX("PortalUrlPrefix", "portalURLPrefix"),
    DATA_LOGGER("DataLogger", "MOBILE_APPLICATION_LOG_UPLOAD"),
    IMAGE_UPLOADER("ImageUploader", "IMAGE_UPLOAD"),
    MOBILE_SHOPPING_SERVICE("MobileShoppingServiceManager", "SHOPPING_SERVICE"),
    MOBILE_RECEIPT_SERVICE("MobileReceiptServiceManager", "RECEIPT_SERVICE"),
    MERCHANT_PAYMENT_SERVICE("", "MERCHANT_PAYMENT_SERVICE"),
    SELF_SCANNING_SERVICE("MobileSelfScanningServiceManagerV01_00_00", "SELF_SCANNING_SERVICE"),

    EXTERNAL_LOYALTY_SERVICE("MobileNCPExternalLoyaltyManager", "NCP_EXTERNAL_LOYALTY_SERVICE"),

    DESIRED_COUPON_MANAGER("MobileDesiredCouponManager", "MOBILE_DESIRED_COUPON_SERVICE");

    /**
     * Not final, so an assignment anywhere changes the value for every user of this constant for
     * the rest of the process.
     */
    public String serviceName;
    public String serviceUpdaterId;

    ServicesConstant(String serviceName, String serviceUpdaterId) {
        this.serviceName = serviceName;
        this.serviceUpdaterId = serviceUpdaterId;
    }

}
