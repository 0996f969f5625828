/*
 * Gives callers one entry point for loyalty operations by forwarding each call unchanged to one of
 * four service objects. These cover coupons, gift certificates, points and transactions, loyalty
 * cards, activation codes and campaign offers. Only the constructors assign the service fields, so
 * every call on one instance goes through the same four objects. Each public method returns void
 * and hands its Response argument straight to the service, so results reach the caller only
 * through that callback. No method checks, converts or reorders its arguments, so null and range
 * handling is left to the target service.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.SingleExchangedLoyaltyVoucher;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ActivateExternalCouponsResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ExternalCoupons;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCouponInstanceUserPropertiesReadResponse;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

public class Loyalty {

    private LoyaltyService loyaltyService;
    private CampaignService campaignService;
    private CommonService commonService;
    private ExternalLoyaltyService externalLoyaltyService;

    /**
     * Builds each service from the same Context, so every Loyalty instance owns four service
     * objects of its own rather than sharing them with other instances.
     */
    public Loyalty(Context context) {
        loyaltyService = new LoyaltyService(context);
        campaignService = new CampaignService(context);
        commonService = new CommonService(context);
        externalLoyaltyService = new ExternalLoyaltyService(context);
    }

    /**
     * Package-private so that code in this package can pass in ready-made services, for example
     * substitutes, instead of building them from a Context. Nothing is checked here, so a null
     * service fails with a NullPointerException only when a method that uses it is called.
     */
    Loyalty(LoyaltyService loyaltyService, CampaignService campaignService, CommonService commonService, ExternalLoyaltyService externalLoyaltyService) {
        this.loyaltyService = loyaltyService;
        this.campaignService = campaignService;
        this.commonService = commonService;
        this.externalLoyaltyService = externalLoyaltyService;
    }

    /**
     * Goes to the external loyalty service, whose method name is the singular
     * activateExternalCoupon; isTest is passed on without being read here.
     */
    public void activateExternalCoupons(String activationCode, Integer customerId, boolean isTest,
                                        Response<ActivateExternalCouponsResponse> response) {
        externalLoyaltyService.activateExternalCoupon(activationCode, customerId, isTest, response);
    }


    public void deregisterCustomerLoyaltyCard(String PPC, Integer customerId, Response<Void> response) {
        loyaltyService.deregisterCustomerLoyaltyCard(PPC, customerId, response);
    }



    /**
     * The four campaign methods all go to the campaign service and name the shop by both a
     * RetailerShop and RetailerShopIds. question_id and the other Integer arguments stay objects,
     * so a null value reaches the service without being unboxed.
     */
    public void getCampaignCoupon(RetailerShop retailer, RetailerShopIds gps,
                                  Integer question_id, Response<CampaignCoupon> response) {
        campaignService.getCoupon(retailer, gps, question_id, response);
    }

    /**
     * The list variant adds loyaltyTypeId ahead of question_id, in the same order the service
     * method takes them.
     */
    public void getCampaignCoupons(RetailerShop retailer, RetailerShopIds gps,
                                   Integer loyaltyTypeId, Integer question_id,
                                   Response<CampaignCoupons> response) {
        campaignService.getCoupons(retailer, gps, loyaltyTypeId, question_id, response);
    }

    public void getCampaignGiftCertificate(RetailerShop retailer, RetailerShopIds gps,
                                           Integer question_id,
                                           Response<CampaignGiftCertificate> response) {
        campaignService.getGiftCertificate(retailer, gps, question_id, response);
    }

    public void getCampaignGiftCertificates(RetailerShop retailer, RetailerShopIds gps,
                                            Integer loyaltyTypeId, Integer question_id,
                                            Response<CampaignGiftCertificates> response) {
        campaignService.getGiftCertificates(retailer, gps, loyaltyTypeId, question_id, response);
    }

    /**
     * Named getCoupon here but served by getPublicOrQRCodeCoupon, with the argument order
     * loyaltyTypeId, retailer, couponTypeId, gps kept as is.
     */
    public void getCoupon(Integer loyaltyTypeId, RetailerShop retailer,
                          Integer couponTypeId, RetailerShopIds gps,
                          Response<Coupon> response) {
        loyaltyService.getPublicOrQRCodeCoupon(loyaltyTypeId, retailer, couponTypeId, gps, response);
    }

    /**
     * offset and limit page the customer's coupons and are not bounds-checked here;
     * getGiftCertificates and getPointsTransactions pass the same pair through the same way.
     */
    public void getCoupons(Integer customerId, RetailerShop retailer, RetailerShopIds gps,
                           Integer offset, Integer limit, Response<Coupons> response) {
        loyaltyService.getCoupons(customerId, retailer, gps, offset, limit, response);
    }

    /**
     * Takes a primitive int, unlike the Integer customerId elsewhere, so passing a null Integer
     * throws a NullPointerException from unboxing before the service is reached.
     */
    public void getExternalCoupons(int customerId, Response<ExternalCoupons> response) {
        externalLoyaltyService.getExternalCoupons(customerId, response);
    }

    /**
     * Gift certificate counterpart of getCoupon, served by getPublicOrQRCodeGiftCertificate with
     * the same argument order.
     */
    public void getGiftCertificate(Integer loyaltyTypeId, RetailerShop retailer,
                                   Integer couponTypeId, RetailerShopIds gps,
                                   Response<GiftCertificate> response) {
        loyaltyService.getPublicOrQRCodeGiftCertificate(loyaltyTypeId, retailer, couponTypeId, gps, response);
    }

    public void getGiftCertificates(Integer customerId, RetailerShop retailer, RetailerShopIds gps,
                                    Integer offset, Integer limit, Response<GiftCertificates> response) {
        loyaltyService.getGiftCertificates(customerId, retailer, gps, offset, limit, response);
    }

    public void getPoints(Integer customerId, Response<Points> response) {
        loyaltyService.getPoints(customerId, response);
    }

    /**
     * The service method is spelled getPointTransactions, without the s after Point.
     */
    public void getPointsTransactions(Integer customerId, Integer offset,
                                      Integer limit, Response<Transactions> response) {
        loyaltyService.getPointTransactions(customerId, offset, limit, response);
    }

    public void getSubscribedRetailerCountries(String PPC, Response<LoyaltyRetailerCountries> response) {
        loyaltyService.getSubscribedRetailerCountries(PPC, response);
    }

    /**
     * loyaltyTypeId is a String here, not the Integer used by getCoupon and the campaign calls.
     * The result type is plain Object, so whatever the callback delivers has to be cast by the
     * caller.
     */
    public void makeLoyaltyCouponInstancesActive(Boolean status, String loyaltyTypeId, Integer customerId, Response<Object> response) {
        loyaltyService.makeLoyaltyCouponInstancesActive(status, loyaltyTypeId, customerId, response);
    }

    /**
     * Served by activateCouponInstanceFromCreationToken. Unlike makeLoyaltyCouponInstancesActive,
     * its callback is typed Coupon and it needs the shop pair retailer and gps.
     */
    public void makeLoyaltyCouponInstancesActiveUsingCreationToken(String creationToken, Integer customerId,
                                                                   RetailerShop retailer, RetailerShopIds gps,
                                                                   Response<Coupon> response) {
        loyaltyService.activateCouponInstanceFromCreationToken(creationToken, customerId, retailer, gps, response);
    }

    /**
     * Argument order differs from the coupon variant: status, customerId, then couponTypeId, with
     * no loyaltyTypeId.
     */
    public void makeLoyaltyGiftCertificateInstancesActive(Boolean status,
                                                          Integer customerId, Integer couponTypeId, Response<Object> response) {
        loyaltyService.makeLoyaltyGiftCertificateInstancesActive(status, customerId, couponTypeId, response);
    }

    public void exchangePointsForGiftCertificate(Integer customerId, Integer giftCertificateTypeId, Response<SingleExchangedLoyaltyVoucher> response) {
        loyaltyService.exchangePointsForGiftCertificate(customerId, giftCertificateTypeId, response);
    }

    /**
     * Served by activateVoucherInstanceFromCreationToken, with the callback typed GiftCertificate.
     */
    public void makeLoyaltyGiftCertificateInstancesActiveUsingCreationToken(String creationToken, Integer customerId,
                                                                            RetailerShop retailer, RetailerShopIds gps,
                                                                            Response<GiftCertificate> response) {
        loyaltyService.activateVoucherInstanceFromCreationToken(creationToken, customerId, retailer, gps, response);
    }



    /**
     * Looks up a coupon's user properties by couponId; writeCouponUserProperty is the writing
     * counterpart.
     */
    public void readCouponUserProperty(String couponId,
                                       Response<LoyaltyCouponInstanceUserPropertiesReadResponse> response) {
        loyaltyService.readCouponUserProperty(couponId, response);

    }

    public void registerCustomerLoyaltyCard(LoyaltyCardRegistration card, Response<Integer> response) {
        loyaltyService.registerCustomerLoyaltyCard(card, response);
    }

    /**
     * The only call routed to the common service; customerId comes before activationCode here, the
     * reverse of activateExternalCoupons.
     */
    public void requestActivationCodeUsage(Integer customerId, String activationCode, Response<ActivationCodeUsageResponse> response) {
        commonService.requestActivationCodeUsage(customerId, activationCode, response);
    }

    /**
     * Takes RetailerShops for gps, where the other shop-scoped methods take RetailerShopIds;
     * viewGiftCertificateByActivationCode does the same.
     */
    public void viewCouponByActivationCode(RetailerShop retailer,
                                           String activationCode,
                                           RetailerShops gps,
                                           Response<Coupon> response) {
        loyaltyService.viewCouponByActivationCode(retailer, activationCode, gps, response);
    }

    public void viewGiftCertificateByActivationCode(RetailerShop retailer,
                                                    String activationCode,
                                                    RetailerShops gps,
                                                    Response<GiftCertificate> response) {
        loyaltyService.viewGiftCertificateByActivationCode(retailer, activationCode, gps, response);
    }

    /**
     * Sends a name and value pair keyed by a String loyaltyTypeId, while readCouponUserProperty
     * looks properties up by couponId; all three strings go to the service unchanged.
     */
    public void writeCouponUserProperty(String loyaltyTypeId, String name, String value, Response<Void> response) {
        loyaltyService.writeCouponUserProperty(loyaltyTypeId, name, value, response);
    }
}
