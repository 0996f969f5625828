/*
 * Declares the loyalty operations (coupons, gift certificates, points, loyalty cards, activation
 * codes and retailer countries) as one contract that also extends ResultCallback. Every method
 * returns void, takes a Priority first and a Callback2 last, so each result reaches the caller
 * only through the callback's type parameter and never through a return value. Shop-scoped lookups
 * pair a RetailerShop with either RetailerShopIds or RetailerShops, and list fetches take a
 * pageIndex and pageSize pair.
 */
package com.dratarel.modelmodule.loyalty;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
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
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

public interface LoyaltyService extends ResultCallback
{
	/**
	 * userId is a primitive int here, so unlike the Integer userId of fetchPoints it cannot be
	 * null.
	 */
	void fetchExternalCoupons( Priority priority, int userId, Callback2<ExternalCoupons> externalCoupons );
	void registerLoyaltyCard( Priority priority, LoyaltyCardRegistration loyaltyCardRegistration, Callback2<Integer> result );
	/**
	 * Takes a pageIndex but no pageSize, unlike fetchCampaignCoupons, and yields a single
	 * CampaignCoupon instead of the CampaignCoupons list type.
	 */
	void fetchCampaignCoupon( Priority priority,RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer pageIndex, Callback2<CampaignCoupon> coupon);
	void fetchCampaignCoupons( Priority priority, RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer pageIndex, Integer pageSize, Callback2<CampaignCoupons> coupons);
	/**
	 * Identifies the certificate by a code string and scopes it with RetailerShops, whereas
	 * fetchShopGiftCertificateById uses a numeric id together with RetailerShopIds.
	 */
	void fetchShopGiftCertificate( Priority priority, RetailerShop retailerShop, String couponCode, RetailerShops retailerShops, Callback2<GiftCertificate> giftCertificate );
	void fetchPoints( Priority priority, Integer userId, Callback2<Points> points );
	/**
	 * couponState is a single Integer filter here, while fetchShopCoupons takes its states as one
	 * String.
	 */
	void fetchCoupons( Priority priority, Integer couponState, RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer pageIndex, Integer pageSize, Callback2<Coupons> coupons);
	void fetchShopCoupon( Priority priority, Integer userId, RetailerShop retailerShop, Integer couponId, RetailerShopIds retailerShopIds, Callback2<Coupon> coupon );
	void fetchExchangedVoucher( Priority priority, Integer purse, Integer transactionid, Callback2<SingleExchangedLoyaltyVoucher> exchangedLoyaltyTransactionVoucher );
	void fetchActivationCodeUsage( Priority priority, Integer extsysid, String activationCode, Callback2<ActivationCodeUsageResponse> activationCodeUsage );
	/**
	 * retailerShopId and refresh are primitives, so neither can be passed as null, unlike the
	 * boxed parameters elsewhere in this interface.
	 */
	void activateExternalCoupons( Priority priority, String locale, int retailerShopId, boolean refresh, Callback2<ActivateExternalCouponsResponse> activateExternalCouponsResponse );
	void fetchRetailerCountries( Priority priority, String locale, Callback2<LoyaltyRetailerCountries> countries);
	void fetchCouponByCode( Priority priority, String couponCode, Integer ownerCustomerId, RetailerShop retailerShop, RetailerShopIds retailerShopIds, Callback2<Coupon> coupon );
	/**
	 * The Void type parameter means the callback carries no result object.
	 */
	void submitCouponCode( Priority priority, String couponCode, String activationCode, String pinCode, Callback2<Void> submitCouponCodeResponse );
	void fetchShopGiftCertificateById( Priority priority, Integer ownerCustomerId, RetailerShop retailerShop, Integer campaignGiftCertId, RetailerShopIds retailerShopIds, Callback2<GiftCertificate> giftCertificate );
	/**
	 * Mirrors fetchCoupons: a state filter, shop scope and paging, but it yields the
	 * GiftCertificates type.
	 */
	void fetchGiftCertificates( Priority priority, Integer giftCertificateState, RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer pageIndex, Integer pageSize, Callback2<GiftCertificates> giftCertificates );
	/**
	 * The response is typed as Object, so callers must cast it to whatever type the request
	 * yields. The same applies to sendStringRequest and sendIntegerCommand.
	 */
	void deregisterLoyaltyCard( Priority priority, Integer customerId, Callback2<Object> response );
	void fetchCampaignGiftCertificates( Priority priority, RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer pageIndex, Integer pageSize, Callback2<CampaignGiftCertificates> giftCertificates);
	/**
	 * Like fetchCampaignCoupon, this takes a pageIndex without a pageSize and yields one
	 * CampaignGiftCertificate.
	 */
	void fetchCampaignGiftCertificate( Priority priority,RetailerShop retailerShop, RetailerShopIds retailerShopIds, Integer pageIndex, Callback2<CampaignGiftCertificate> giftCertificate);
	/**
	 * Delivers the single Coupon type that fetchShopCoupon also uses, not Coupons.
	 */
	void fetchShopCoupons( Priority priority, RetailerShop retailerShop, String couponStates, RetailerShops retailerShops, Callback2<Coupon> shopCoupons );
	void fetchGiftCertificateByCode( Priority priority, String giftCertificateCode, Integer purseID, RetailerShop retailerShop, RetailerShopIds retailerShopIds, Callback2<GiftCertificate> giftCertificate );
	/**
	 * The request is keyed by a String id, whereas sendIntegerCommand keys its call by an Integer
	 * commandId.
	 */
	void sendStringRequest( Priority priority, String requestId, Callback2<Object> response );
    void sendIntegerCommand( Priority priority, Integer commandId, Callback2<Object> response);
    /**
     * Keyed only by the coupon code, with no shop, customer or paging parameters, unlike
     * fetchCouponByCode.
     */
    void readCouponUserProperties(Priority priority, String couponCode, Callback2<LoyaltyCouponInstanceUserPropertiesReadResponse> response);
}
