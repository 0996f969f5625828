/*
 * Sends loyalty calls (card registration, points, coupons, gift certificates, campaign items and
 * activation codes) to a Loyalty client through the prioritized request queue inherited from
 * BaseInteractor. Every public method follows one pattern: it wraps a single Loyalty call in an
 * anonymous PrioritizedRequest whose run() makes that call, configures the request from the
 * caller's Priority and callback, and enqueues it. When the Loyalty call finishes, its Response
 * passes the ServiceResult to handleResult under the same request name. handleResult turns one
 * kind of server fault, a locked DCard, into its own failure code and hands every other result to
 * the inherited handling. All requests share the Loyalty client fixed at construction, and results
 * reach callers only asynchronously through Callback2, since every method returns void.
 */
package com.dratarel.modelmodule.loyalty;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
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
import com.dratarel.wsmodule.remote.Loyalty;

import java.net.HttpURLConnection;

/**
 * Implements LoyaltyService as a queue-backed adapter: each interface method only builds and
 * enqueues work, and its Callback2 argument is the sole way the caller hears back, whether the
 * call succeeds or fails.
 */
public class LoyaltyRemoteService extends BaseInteractor implements LoyaltyService {

    /**
     * Performs every remote call. It is final and set once by either constructor, then read from
     * inside each anonymous request's run() method.
     */
    private final Loyalty loyalty;
    /**
     * Matched as a substring of the SOAP fault text in handleResult. The trailing comma stops a
     * longer code from matching: a fault containing "errorCode = 1380," does not contain
     * "errorCode = 138," because a 0 follows 138 instead of the comma.
     */
    private static final String DCARD_LOCKED_ERROR_CODE_IDENTIFIER = "errorCode = 138,";
    /**
     * Each request-name constant is used twice in its method, once as the PrioritizedRequest name
     * and once as the requestName given to handleResult. Other methods write these names inline as
     * literals, so a renamed literal must be changed in both places.
     */
    private static final String VIEW_VOUCHER_BY_ACTIVATION_CODE = "viewVoucherByActivationCode";
    private static final String WRITE_COUPON_USER_PROPERTY = "writeCouponUserProperty";
    private static final String VIEW_COUPON_BY_ACTIVATION_CODE = "viewCouponByActivationCode";
    private static final String ACTIVATE_EXTERNAL_COUPON = "activateExternalCoupon";
    private static final String GET_EXTERNAL_COUPONS = "getExternalCoupons";
    private static final String READ_COUPON_USER_PROPERTY = "readCouponUserProperty";
    private static final String GET_COUPON = "getCoupon";
    private static final String GET_GIFT_CERTIFICATE = "getGiftCertificate";

    /**
     * Builds its own Loyalty client from the same context that is passed to BaseInteractor.
     */
    public LoyaltyRemoteService(Context context) {
        super(context);
        loyalty = new Loyalty(context);
    }

    /**
     * Package-private variant that takes the Loyalty client from the caller, so code in this
     * package can supply a different instance in place of building one.
     */
    LoyaltyRemoteService(Context context,
                         Loyalty loyalty) {
        super(context);
        this.loyalty = loyalty;
    }

    /**
     * Deregisters the customer's loyalty card. A raw Callback2 is accepted, so the result type it
     * receives is not checked at compile time.
     */
    @Override
    public void deregisterLoyaltyCard(Priority priority, final Integer customerId, Callback2 request) {
        // This name must match the string passed to handleResult below; the two are kept in step
        // by hand.
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("deregisterCustomerLoyaltyCard") {
            @Override
            public void run() {
                // The alpha-2 country code is obtained from the context through DeviceInfo inside
                // run(). It is therefore read when the queue runs the request, not when
                // deregisterLoyaltyCard is called.
                loyalty.deregisterCustomerLoyaltyCard(
                        DeviceInfo.getCountryAlpha2(context), customerId, new Response<Void>() {
                            @Override
                            public void onFinished(ServiceResult<Void> result) {
                                // Unlike every other method here, the result is first passed
                                // through AppUtils.copyResultStatus. handleResult then sees that
                                // returned value, not the raw ServiceResult<Void>.
                                LoyaltyRemoteService.this.handleResult("deregisterCustomerLoyaltyCard", AppUtils.copyResultStatus(result), request);
                            }
                        });
            }
        };

        // Priority and callback are set before enqueueRequest, so the request is fully configured
        // by the time the queue receives it.
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        // Nothing goes over the network when this method returns. The Loyalty call happens only
        // once run() is invoked on the queued request.
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Registers a loyalty card from a LoyaltyCardRegistration. A raw Callback2 receives the
     * outcome of the Integer-typed service result.
     */
    @Override
    public void registerLoyaltyCard(Priority priority, LoyaltyCardRegistration loyaltyCardRegistration, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("registerCustomerLoyaltyCard") {
            @Override
            public void run() {
                // loyaltyCardRegistration is not declared final but is effectively final, which
                // the anonymous class needs in order to capture it. Reassigning that parameter
                // anywhere in the method would stop this from compiling.
                loyalty.registerCustomerLoyaltyCard(loyaltyCardRegistration, new Response<Integer>() {
                    @Override
                    public void onFinished(ServiceResult<Integer> result) {
                        LoyaltyRemoteService.this.handleResult("registerCustomerLoyaltyCard", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches external coupons for an account. accountId is a primitive int, so unlike the Integer
     * ids elsewhere it can never be null.
     */
    @Override
    public void fetchExternalCoupons(Priority priority, final int accountId, Callback2<ExternalCoupons> callback) {

        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_EXTERNAL_COUPONS) {
            @Override
            public void run() {
                loyalty.getExternalCoupons(accountId, new Response<ExternalCoupons>() {
                    @Override
                    public void onFinished(ServiceResult<ExternalCoupons> result) {
                        LoyaltyRemoteService.this.handleResult(GET_EXTERNAL_COUPONS, result, callback);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Activates external coupons for a customer. The activateAll flag and the activation code are
     * forwarded to Loyalty unchanged, and the typed callback receives an
     * ActivateExternalCouponsResponse.
     */
    @Override
    public void activateExternalCoupons(Priority priority, final String couponActivationCode, final int customerId, final boolean activateAll, Callback2<ActivateExternalCouponsResponse> callback) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(ACTIVATE_EXTERNAL_COUPON) {
            @Override
            public void run() {
                loyalty.activateExternalCoupons(couponActivationCode, customerId, activateAll, new Response<ActivateExternalCouponsResponse>() {
                    @Override
                    public void onFinished(ServiceResult<ActivateExternalCouponsResponse> result) {
                        LoyaltyRemoteService.this.handleResult(ACTIVATE_EXTERNAL_COUPON, result, callback);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches the retailer countries subscribed to loyalty. The caller's localDatabaseCheckSum is
     * forwarded unchanged, and the request name differs from the Loyalty method name
     * getSubscribedRetailerCountries.
     */
    @Override
    public void fetchRetailerCountries(Priority priority, final String localDatabaseCheckSum, Callback2 callback) {

        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getLoyaltySubscribedRetailerCountries") {
            @Override
            public void run() {
                loyalty.getSubscribedRetailerCountries(localDatabaseCheckSum, new Response<LoyaltyRetailerCountries>() {
                    @Override
                    public void onFinished(ServiceResult<LoyaltyRetailerCountries> result) {
                        LoyaltyRemoteService.this.handleResult("getLoyaltySubscribedRetailerCountries", result, callback);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches a customer's points. The callback is raw, so whatever handleResult delivers from the
     * ServiceResult<Points> is not type-checked against it.
     */
    @Override
    public void fetchPoints(Priority priority, final Integer customerId, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getPoints") {
            @Override
            public void run() {
                loyalty.getPoints(customerId, new Response<Points>() {
                    @Override
                    public void onFinished(ServiceResult<Points> result) {
                        LoyaltyRemoteService.this.handleResult("getPoints", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Despite the fetch prefix, the call made is exchangePointsForGiftCertificate with customerId
     * and offerId. Each enqueue therefore sends one exchange request, and calling the method twice
     * sends two.
     */
    @Override
    public void fetchExchangedVoucher(Priority priority, final Integer customerId, final Integer offerId, Callback2 callback) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("exchangePointsForGiftCertificate") {
            @Override
            public void run() {
                loyalty.exchangePointsForGiftCertificate(customerId, offerId, new Response<SingleExchangedLoyaltyVoucher>() {
                    @Override
                    public void onFinished(ServiceResult<SingleExchangedLoyaltyVoucher> result) {
                        LoyaltyRemoteService.this.handleResult("exchangePointsForGiftCertificate", result, callback);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches a customer's coupons for a shop. customerId, retailerShop, retailerShopIds, offset
     * and length are passed to Loyalty.getCoupons in the same order they arrive, with no checks
     * here.
     */
    @Override
    public void fetchCoupons(Priority priority, final Integer customerId, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, final Integer offset, final Integer length, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getCoupons") {
            @Override
            public void run() {
                loyalty.getCoupons(customerId, retailerShop, retailerShopIds, offset, length, new Response<Coupons>() {
                    @Override
                    public void onFinished(ServiceResult<Coupons> result) {
                        LoyaltyRemoteService.this.handleResult("getCoupons", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches one coupon by its loyalty coupon instance id. The argument order given to
     * Loyalty.getCoupon (id, shop, customer, shop ids) follows this method's parameter order.
     */
    @Override
    public void fetchShopCoupon(Priority priority, final Integer loyaltyCouponInstanceId, final RetailerShop retailerShop, final Integer customerId, final RetailerShopIds retailerShopIds, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_COUPON) {
            @Override
            public void run() {
                loyalty.getCoupon(loyaltyCouponInstanceId, retailerShop, customerId, retailerShopIds, new Response<Coupon>() {
                    @Override
                    public void onFinished(ServiceResult<Coupon> result) {
                        LoyaltyRemoteService.this.handleResult(GET_COUPON, result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Calls the Loyalty method that makes coupon instances active from a creation token, using the
     * activation code as that token. The request is logged under
     * activateCouponInstanceFromCreationToken, a name that differs from the Loyalty method name.
     */
    @Override
    public void fetchCouponByCode(Priority priority, final String couponActivationCode, final Integer customerId, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, Callback2<Coupon> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("activateCouponInstanceFromCreationToken") {
            @Override
            public void run() {
                loyalty.makeLoyaltyCouponInstancesActiveUsingCreationToken(couponActivationCode, customerId, retailerShop, retailerShopIds, new Response<Coupon>() {
                    @Override
                    public void onFinished(ServiceResult<Coupon> result) {
                        LoyaltyRemoteService.this.handleResult("activateCouponInstanceFromCreationToken", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Despite the plural name, this delivers a single Coupon. It takes a RetailerShops collection,
     * not the RetailerShopIds used by the other coupon methods.
     */
    @Override
    public void fetchShopCoupons(Priority priority, RetailerShop retailerShop, String couponActivationCode, RetailerShops retailerShops, Callback2<Coupon> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(VIEW_COUPON_BY_ACTIVATION_CODE) {
            @Override
            public void run() {
                loyalty.viewCouponByActivationCode(retailerShop, couponActivationCode, retailerShops, new Response<Coupon>() {
                    @Override
                    public void onFinished(ServiceResult<Coupon> result) {
                        LoyaltyRemoteService.this.handleResult(VIEW_COUPON_BY_ACTIVATION_CODE, result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches a campaign coupon for a campaign instance id. No customer id is sent, only shop data
     * and requestedCampaignInstanceId.
     */
    @Override
    public void fetchCampaignCoupon(Priority priority, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, final Integer requestedCampaignInstanceId, Callback2<CampaignCoupon> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getCampaignCoupon") {
            @Override
            public void run() {
                loyalty.getCampaignCoupon(retailerShop, retailerShopIds, requestedCampaignInstanceId, new Response<CampaignCoupon>() {
                    @Override
                    public void onFinished(ServiceResult<CampaignCoupon> result) {
                        LoyaltyRemoteService.this.handleResult("getCampaignCoupon", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);

    }

    /**
     * Asks the server how an activation code is used for a customer. The callback is typed to
     * ActivationCodeUsageResponse.
     */
    @Override
    public void fetchActivationCodeUsage(Priority priority, final Integer customerId, final String activationCode, Callback2<ActivationCodeUsageResponse> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("requestActivationCodeUsage") {
            @Override
            public void run() {
                loyalty.requestActivationCodeUsage(customerId, activationCode, new Response<ActivationCodeUsageResponse>() {
                    @Override
                    public void onFinished(ServiceResult<ActivationCodeUsageResponse> result) {
                        LoyaltyRemoteService.this.handleResult("requestActivationCodeUsage", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);

    }

    /**
     * Campaign counterpart of fetchCoupons. The shop, shop ids, offset and length are forwarded
     * unchanged, with no customer id.
     */
    @Override
    public void fetchCampaignCoupons(Priority priority, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, final Integer offset, final Integer length, Callback2<CampaignCoupons> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getCampaignCoupons") {
            @Override
            public void run() {
                loyalty.getCampaignCoupons(retailerShop, retailerShopIds, offset, length, new Response<CampaignCoupons>() {
                    @Override
                    public void onFinished(ServiceResult<CampaignCoupons> result) {
                        LoyaltyRemoteService.this.handleResult("getCampaignCoupons", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);

    }

    /**
     * Writes one user property, given as a field code and value, onto a coupon instance. The
     * callback is typed Void, so success carries no payload.
     */
    @Override
    public void submitCouponCode(Priority priority, final String loyaltyCouponInstanceId, final String fieldCode, final String fieldValue, Callback2<Void> request) {

        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(WRITE_COUPON_USER_PROPERTY) {
            @Override
            public void run() {
                loyalty.writeCouponUserProperty(loyaltyCouponInstanceId, fieldCode, fieldValue, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        LoyaltyRemoteService.this.handleResult(WRITE_COUPON_USER_PROPERTY, result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);

    }

    /**
     * Reads back the user properties of a coupon instance. It is the read side of submitCouponCode
     * and uses the same instance-id string.
     */
    @Override
    public void readCouponUserProperties(Priority priority, final String loyaltyCouponInstanceId, Callback2<LoyaltyCouponInstanceUserPropertiesReadResponse> request) {

        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(READ_COUPON_USER_PROPERTY) {
            @Override
            public void run() {
                loyalty.readCouponUserProperty(loyaltyCouponInstanceId, new Response<LoyaltyCouponInstanceUserPropertiesReadResponse>() {
                    @Override
                    public void onFinished(ServiceResult<LoyaltyCouponInstanceUserPropertiesReadResponse> result) {
                        LoyaltyRemoteService.this.handleResult(READ_COUPON_USER_PROPERTY, result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);

    }

    /**
     * Gift-certificate counterpart of fetchCoupons. It takes the same parameters in the same order
     * and forwards them to Loyalty.getGiftCertificates.
     */
    @Override
    public void fetchGiftCertificates(Priority priority, final Integer customerId, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, final Integer offset, final Integer length, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getGiftCertificates") {
            @Override
            public void run() {
                loyalty.getGiftCertificates(customerId, retailerShop, retailerShopIds, offset, length, new Response<GiftCertificates>() {
                    @Override
                    public void onFinished(ServiceResult<GiftCertificates> result) {
                        LoyaltyRemoteService.this.handleResult("getGiftCertificates", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches one gift certificate by its instance id. The parameter order matches fetchShopCoupon
     * and is kept when calling Loyalty.getGiftCertificate.
     */
    @Override
    public void fetchShopGiftCertificateById(Priority priority, final Integer loyaltyGiftCertificateInstanceId, final RetailerShop retailerShop, final Integer customerId, final RetailerShopIds retailerShopIds, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_GIFT_CERTIFICATE) {
            @Override
            public void run() {
                loyalty.getGiftCertificate(loyaltyGiftCertificateInstanceId, retailerShop, customerId, retailerShopIds, new Response<GiftCertificate>() {
                    @Override
                    public void onFinished(ServiceResult<GiftCertificate> result) {
                        LoyaltyRemoteService.this.handleResult(GET_GIFT_CERTIFICATE, result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Makes gift-certificate instances active from a creation token (the activation code). The
     * request name speaks of a voucher while the Loyalty method speaks of a gift certificate.
     */
    @Override
    public void fetchGiftCertificateByCode(Priority priority, final String couponActivationCode, final Integer customerId, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, Callback2<GiftCertificate> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("activateVoucherInstanceFromCreationToken") {
            @Override
            public void run() {
                loyalty.makeLoyaltyGiftCertificateInstancesActiveUsingCreationToken(couponActivationCode, customerId, retailerShop, retailerShopIds, new Response<GiftCertificate>() {
                    @Override
                    public void onFinished(ServiceResult<GiftCertificate> result) {
                        LoyaltyRemoteService.this.handleResult("activateVoucherInstanceFromCreationToken", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Views a gift certificate by activation code without a customer id. It takes a RetailerShops
     * collection and logs under the viewVoucherByActivationCode name.
     */
    @Override
    public void fetchShopGiftCertificate(Priority priority, final RetailerShop retailerShop, final String couponActivationCode, final RetailerShops retailerShops, Callback2<GiftCertificate> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest(VIEW_VOUCHER_BY_ACTIVATION_CODE) {
            @Override
            public void run() {
                loyalty.viewGiftCertificateByActivationCode(retailerShop, couponActivationCode, retailerShops, new Response<GiftCertificate>() {
                    @Override
                    public void onFinished(ServiceResult<GiftCertificate> result) {
                        LoyaltyRemoteService.this.handleResult(VIEW_VOUCHER_BY_ACTIVATION_CODE, result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Fetches a campaign gift certificate for a campaign instance id. It takes shop data only,
     * mirroring fetchCampaignCoupon.
     */
    @Override
    public void fetchCampaignGiftCertificate(Priority priority, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, final Integer requestedCampaignInstanceId, Callback2<CampaignGiftCertificate> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getCampaignGiftCertificate") {
            @Override
            public void run() {
                loyalty.getCampaignGiftCertificate(retailerShop, retailerShopIds, requestedCampaignInstanceId, new Response<CampaignGiftCertificate>() {
                    @Override
                    public void onFinished(ServiceResult<CampaignGiftCertificate> result) {
                        LoyaltyRemoteService.this.handleResult("getCampaignGiftCertificate", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Paged campaign gift-certificate listing. offset and length pass through unchanged, mirroring
     * fetchCampaignCoupons.
     */
    @Override
    public void fetchCampaignGiftCertificates(Priority priority, final RetailerShop retailerShop, final RetailerShopIds retailerShopIds, final Integer offset, final Integer length, Callback2<CampaignGiftCertificates> request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("getCampaignGiftCertificates") {
            @Override
            public void run() {
                loyalty.getCampaignGiftCertificates(retailerShop, retailerShopIds, offset, length, new Response<CampaignGiftCertificates>() {
                    @Override
                    public void onFinished(ServiceResult<CampaignGiftCertificates> result) {
                        LoyaltyRemoteService.this.handleResult("getCampaignGiftCertificates", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    /**
     * Makes coupon instances active for a native coupon id. Apart from that id, the arguments sent
     * are the fixed values true and 1, so callers cannot vary them.
     */
    @Override
    public void sendStringRequest(Priority priority, final String nativeCouponId, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("makeLoyaltyCouponInstancesActive") {
            @Override
            public void run() {
                // The Response is typed Object, so the payload reaches handleResult untyped and
                // the raw callback gets no compile-time type.
                loyalty.makeLoyaltyCouponInstancesActive(true, nativeCouponId, 1, new Response<Object>() {
                    @Override
                    public void onFinished(ServiceResult<Object> result) {
                        LoyaltyRemoteService.this.handleResult("makeLoyaltyCouponInstancesActive", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }


    /**
     * Gift-certificate counterpart of sendStringRequest. The id here is an Integer, and the same
     * fixed true and 1 are sent with it.
     */
    @Override
    public void sendIntegerCommand(Priority priority, final Integer nativeGiftCertificateId, Callback2 request) {
        final PrioritizedRequest prioritizedRequest = new PrioritizedRequest("makeLoyaltyVoucherInstancesActive") {
            @Override
            public void run() {
                loyalty.makeLoyaltyGiftCertificateInstancesActive(true, nativeGiftCertificateId, 1, new Response<Object>() {
                    @Override
                    public void onFinished(ServiceResult<Object> result) {
                        LoyaltyRemoteService.this.handleResult("makeLoyaltyVoucherInstancesActive", result, request);
                    }
                });
            }
        };

        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(request);
        enqueueRequest(prioritizedRequest);
    }

    // A server fault carrying the locked-DCard error code is reported as its own response code.
    @Override
    protected void handleResult(String requestName, ServiceResult result, Callback2 request) {
        // The status is compared first, so the fault text is read only for HTTP 500 results. For
        // example, a 500 whose fault contains "errorCode = 138," becomes a lock failure. A 500
        // carrying "errorCode = 137," and any non-500 result, including success, go to the
        // inherited handling.
        if (result.getHttpStatus() == HttpURLConnection.HTTP_INTERNAL_ERROR && result.getSoapFault().contains(DCARD_LOCKED_ERROR_CODE_IDENTIFIER)) {
            // The ResponseStatus is built fresh, not copied from the result. Only its response
            // code and message are set, and the message is the full SOAP fault text.
            ResponseStatus responseStatus = new ResponseStatus();
            responseStatus.setResponseCode(ResponseStatus.ResponseCode.DCARD_TEMPORARY_LOCKED);
            responseStatus.setMessage(result.getSoapFault());
            // On this path the inherited handleResult is never called, so the callback receives
            // exactly this one failure and nothing else for the request.
            request.onFailure(responseStatus);
        } else {
            // Every result that is not the locked-DCard fault, whether success or another error,
            // is handled by BaseInteractor under the same request name.
            super.handleResult(requestName, result, request);
        }
    }

}
