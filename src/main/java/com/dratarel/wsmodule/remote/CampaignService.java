/*
 * Sends the coupon and gift-certificate SOAP operations of the campaign endpoint, each running
 * asynchronously and answering through a caller-supplied Response. Each entry method follows one
 * path: it may first check the current shop with isValidShop, then builds a RequestProcessor
 * through a private factory and hands it to executeAsyncRequest with the operation name. Every
 * processor bundles three pieces: getSoapEnvelope builds the request from the captured arguments,
 * getCallback returns the caller's Response, and processResult turns the raw reply into the result
 * value. The class keeps no fields of its own; each request carries its arguments in final
 * parameters captured by its anonymous processor.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfosResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * WS for Coupons and Gift certificate
 */
class CampaignService extends ServiceManager {
    /**
     * Hands the Context and ServicesConstant.CAMPAIGN_SERVICE to ServiceManager; createEnvelope,
     * executeAsyncRequest, isValidShop and getResult used below all come from that base class.
     */
    CampaignService(Context context) {
        super(context, ServicesConstant.CAMPAIGN_SERVICE);
    }

    /**
     * Reports a viewed coupon; the processor is built and queued only when isValidShop accepts the
     * shop, otherwise nothing is sent from here, and isValidShop also receives the response. The
     * label given is notifyCouponViewed, the SOAP method name, not this method's name.
     */
    void notifyCouponVisited(RetailerShop currentRetailerShop, Integer couponId, Response<Void> response) {
        if (isValidShop(currentRetailerShop, response)) {
            executeAsyncRequest(getNotifyCouponVisitedProcessor(
                    currentRetailerShop, couponId, response), "notifyCouponViewed");
        }
    }

    /**
     * Same guard-then-queue path as notifyCouponVisited, labelled with the SOAP method name
     * notifyGiftCertificateViewed.
     */
    void notifyGiftCertificateViewed(RetailerShop currentRetailerShop, Integer giftCertificateId, Response<Void> response) {
        if (isValidShop(currentRetailerShop, response)) {
            executeAsyncRequest(getNotifyGiftCertificateViewedProcessor(
                    currentRetailerShop, giftCertificateId, response), "notifyGiftCertificateViewed");
        }
    }

    /**
     * Paged list request; limit and offset may be null, in which case the processor sends
     * p.NullSkip in their place rather than null.
     */
    void getGiftCertificates(RetailerShop currentRetailerShop, RetailerShopIds retailerShopIds,
                             Integer limit, Integer offset, Response<CampaignGiftCertificates> response) {
        if (isValidShop(currentRetailerShop, response)) {
            executeAsyncRequest(getGiftCertificatesProcessor(
                    currentRetailerShop, retailerShopIds, limit, offset, response), "getGiftCertificates");
        }
    }

    /**
     * Fetches one gift certificate by id, scoped by the current shop and an optional set of shop
     * ids; sent only when isValidShop accepts the shop.
     */
    void getGiftCertificate(RetailerShop currentRetailerShop, RetailerShopIds retailerShopIds,
                            Integer giftCertificateId, Response<CampaignGiftCertificate> response) {
        if (isValidShop(currentRetailerShop, response)) {
            executeAsyncRequest(getGiftCertificateProcessor(
                    currentRetailerShop, retailerShopIds, giftCertificateId, response), "getGiftCertificate");
        }
    }

    /**
     * Paged coupon list, guarded by isValidShop like the gift-certificate list and built with the
     * same parameter order.
     */
    void getCoupons(RetailerShop currentRetailerShop, RetailerShopIds retailerShopIds, Integer limit, Integer offset,
                    Response<CampaignCoupons> response) {
        if (isValidShop(currentRetailerShop, response)) {
            executeAsyncRequest(getCouponsProcessor(currentRetailerShop, retailerShopIds, limit, offset, response)
                    , "getCoupons");
        }
    }

    /**
     * Fetches one coupon by id; the request is queued only when isValidShop accepts the current
     * shop.
     */
    void getCoupon(RetailerShop currentRetailerShop, RetailerShopIds retailerShopIds, Integer couponId,
                   Response<CampaignCoupon> response) {
        if (isValidShop(currentRetailerShop, response)) {
            executeAsyncRequest(getCouponProcessor(
                    currentRetailerShop, retailerShopIds, couponId, response), "getCoupon");
        }
    }


    /**
     * Unlike the shop-scoped calls, this one runs no isValidShop check; the caller builds the
     * whole GetGiftCertificateInfos request object itself.
     */
    void getGiftCertificateInfos(GetGiftCertificateInfos request,
                                 Response<GetGiftCertificateInfosResponse> response) {
        executeAsyncRequest(executeGetGiftCertificateInfos(
                request, response), "getGiftCertificateInfos");
    }

    /**
     * Builds the processor for getGiftCertificateInfos; no parameters are assembled here because
     * the caller's request object is the body.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GetGiftCertificateInfosResponse>
    executeGetGiftCertificateInfos(final GetGiftCertificateInfos request,
                                   final Response<GetGiftCertificateInfosResponse> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GetGiftCertificateInfosResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers GetGiftCertificateInfos under the campaign namespace and the element
                // name getGiftCertificateInfos, so the envelope can associate that class with the
                // outgoing element.
                envelope.addMapping("http://campaign.mobile.server.dratarel.com/",
                        "getGiftCertificateInfos", GetGiftCertificateInfos.class);
                // The caller's request object itself becomes the outgoing body, so its own fields
                // define what is sent.
                envelope.setOutputSoapObject(request);
                return envelope;
            }

            @Override
            public Response<GetGiftCertificateInfosResponse> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // getResult receives the target class, the raw result, the element name
                // getGiftCertificateInfosResponse and the envelope, and its return value becomes
                // the outcome.
                return getResult(GetGiftCertificateInfosResponse.class, result, "getGiftCertificateInfosResponse", ret);
            }
        };
    }

    /**
     * Takes couponInfos as a plain String and, like getGiftCertificateInfos, skips the shop check.
     */
    void getCouponInfos(String couponInfos, Response<Void> response) {
        executeAsyncRequest(getCouponInfosProcessor(couponInfos, response), "getCouponInfos");
    }


    /**
     * Builds the processor for getCouponInfos; the String argument is set directly as the outgoing
     * body, with no parameter entries added.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void>
    getCouponInfosProcessor(final String couponInfos, final Response<Void> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("http://campaign.mobile.server.dratarel.com/",
                        "getCouponInfos", GetGiftCertificateInfos.class);
                envelope.setOutputSoapObject(couponInfos);
                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                return getResult(GetGiftCertificateInfosResponse.class, result, "getCouponInfosResponse", ret);
            }
        };
    }

    /**
     * Builds notifyCouponViewed with two integer entries added in order, couponId then
     * retailerShopId.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyCouponVisitedProcessor(final RetailerShop RetailerShop, final Integer couponId, final Response<Void> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String method = "notifyCouponViewed";
                // The operation element lives in the campaign namespace; this same URI string
                // recurs in every processor, so a namespace change must touch all of them.
                o soapObject = new o("http://campaign.mobile.server.dratarel.com/", method);
                envelope.setOutputSoapObject(soapObject);

                n propertyInfo = new n();
                // Every entry below is built with the same steps on a fresh n: field b set to an
                // empty string, field a to a string such as couponId, field e to a type constant
                // from n, then b(...) with the value, and soapObject.a(...) appends it. A new n is
                // created for each entry, so no two entries share one object.
                propertyInfo.b = "";
                propertyInfo.a = "couponId";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b(couponId);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopId";
                propertyInfo.e = n.INTEGER_CLASS;
                // A missing shop yields a plain null here, whereas the list processors substitute
                // p.NullSkip for a missing shop.
                propertyInfo.b(null == RetailerShop ? null : RetailerShop.getId());
                soapObject.a(propertyInfo);

                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // The reply content is not read; a new Object is returned so the outcome is
                // non-null even though the callback type is Void.
                return new Object();
            }
        };
    }

    /**
     * Builds notifyGiftCertificateViewed with the same layout as the coupon notification:
     * giftCertificateId first, then retailerShopId.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void>
    getNotifyGiftCertificateViewedProcessor(final RetailerShop RetailerShop,
                                            final Integer giftCertificateId, final Response<Void> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String method = "notifyGiftCertificateViewed";
                o soapObject = new o("http://campaign.mobile.server.dratarel.com/", method);
                envelope.setOutputSoapObject(soapObject);

                n propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "giftCertificateId";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b(giftCertificateId);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopId";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b(null == RetailerShop ? null : RetailerShop.getId());
                soapObject.a(propertyInfo);

                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // As with coupon notifications, the reply is ignored and a fresh Object stands as
                // the result.
                return new Object();
            }
        };
    }

    /**
     * Five entries in fixed order: countryAlpha2, currentRetailerShopId, retailerShopIds, limit,
     * offset. Each one that is missing, including the shop or any of its fields, gets p.NullSkip
     * instead of null.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificates>
    getGiftCertificatesProcessor(final RetailerShop RetailerShop,
                                 final RetailerShopIds retailerShopIds,
                                 final Integer limit, final Integer offset,
                                 final Response<CampaignGiftCertificates> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificates>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers RetailerShopIds with an empty namespace under retailerShopIds, the
                // same element name the VECTOR_CLASS entry below uses.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                String method = "getGiftCertificates";
                o soapObject = new o("http://campaign.mobile.server.dratarel.com/", method);
                envelope.setOutputSoapObject(soapObject);

                n propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "countryAlpha2";
                propertyInfo.e = n.STRING_CLASS;
                // Example: with no shop, or a shop whose getCountryAlpha2() returns null, the
                // value is p.NullSkip; a shop returning a code sends that code as a string.
                propertyInfo.b((null == RetailerShop || null == RetailerShop.getCountryAlpha2()) ? p.NullSkip : RetailerShop.getCountryAlpha2());
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "currentRetailerShopId";
                propertyInfo.e = n.INTEGER_CLASS;
                // Both a null shop and a shop with a null id lead to p.NullSkip, so getId() is
                // only called on a non-null shop.
                propertyInfo.b((null == RetailerShop || null == RetailerShop.getId()) ? p.NullSkip : RetailerShop.getId());
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopIds";
                propertyInfo.e = n.VECTOR_CLASS;
                // Typed VECTOR_CLASS to match the mapping registered for retailerShopIds at the
                // top of this method.
                propertyInfo.b((null == retailerShopIds) ? p.NullSkip : retailerShopIds);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "limit";
                propertyInfo.e = n.INTEGER_CLASS;
                // Example: limit 20 with offset null sends 20 for limit and p.NullSkip for offset.
                propertyInfo.b((null == limit) ? p.NullSkip : limit);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "offset";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b((null == offset) ? p.NullSkip : offset);
                soapObject.a(propertyInfo);

                return envelope;
            }

            @Override
            public Response<CampaignGiftCertificates> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // getResult converts the raw reply into CampaignGiftCertificates using the element
                // name getGiftCertificatesResponse.
                return getResult(CampaignGiftCertificates.class, result, "getGiftCertificatesResponse", ret);
            }
        };
    }

    /**
     * giftCertificateId and the shop id are passed as given, null included; only retailerShopIds
     * falls back to p.NullSkip.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificate>
    getGiftCertificateProcessor(final RetailerShop RetailerShop,
                                final RetailerShopIds retailerShopIds,
                                final Integer giftCertificateId,
                                final Response<CampaignGiftCertificate> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignGiftCertificate>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Same RetailerShopIds mapping as in the list processors, needed for the
                // retailerShopIds entry below.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                String method = "getGiftCertificate";
                o soapObject = new o("http://campaign.mobile.server.dratarel.com/", method);
                envelope.setOutputSoapObject(soapObject);

                n propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "giftCertificateId";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b(giftCertificateId);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopId";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b(null == RetailerShop ? null : RetailerShop.getId());
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopIds";
                propertyInfo.e = n.VECTOR_CLASS;
                propertyInfo.b((null == retailerShopIds) ? p.NullSkip : retailerShopIds);
                soapObject.a(propertyInfo);

                return envelope;
            }

            @Override
            public Response<CampaignGiftCertificate> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // Converted with the element name giftCertificate, not a name ending in Response
                // as in the list calls.
                return getResult(CampaignGiftCertificate.class, result, "giftCertificate", ret);
            }
        };
    }

    /**
     * Same five entries in the same order as the gift-certificate list. Here currentRetailerShopId
     * checks only the shop for null, so a shop with a null id sends that null, and retailerShopIds
     * is sent as given with no p.NullSkip fallback.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupons>
    getCouponsProcessor(final RetailerShop currentRetailerShop,
                        final RetailerShopIds retailerShopIds,
                        final Integer limit,
                        final Integer offset,
                        final Response<CampaignCoupons> response) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupons>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                String method = "getCoupons";
                o soapObject = new o("http://campaign.mobile.server.dratarel.com/", method);
                envelope.setOutputSoapObject(soapObject);

                n propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "countryAlpha2";
                propertyInfo.e = n.STRING_CLASS;
                // countryAlpha2 still falls back to p.NullSkip when either the shop or its code is
                // null.
                propertyInfo.b((null == currentRetailerShop || null == currentRetailerShop.getCountryAlpha2()) ? p.NullSkip : currentRetailerShop.getCountryAlpha2());
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "currentRetailerShopId";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b((null == currentRetailerShop) ? p.NullSkip : currentRetailerShop.getId());
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopIds";
                propertyInfo.e = n.VECTOR_CLASS;
                propertyInfo.b(retailerShopIds);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "limit";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b((null == limit) ? p.NullSkip : limit);
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "offset";
                propertyInfo.e = n.INTEGER_CLASS;
                propertyInfo.b((null == offset) ? p.NullSkip : offset);
                soapObject.a(propertyInfo);
                // bodyOut is set to the same soapObject that setOutputSoapObject received above.
                envelope.bodyOut = soapObject;
                return envelope;
            }

            @Override
            public Response<CampaignCoupons> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // getResult converts the reply into CampaignCoupons using the element name
                // getCouponsResponse.
                return getResult(CampaignCoupons.class, result, "getCouponsResponse", ret);
            }
        };
    }

    //getCoupon method
    private RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupon>
    getCouponProcessor(final RetailerShop currentRetailerShop,
                       final RetailerShopIds retailerShopIds,
                       final Integer couponId,
                       final Response<CampaignCoupon> response) {
        // Entries go in order couponId, retailerShopId, retailerShopIds; the first uses its own
        // variable couponIdInfo but is built with the same steps as the others.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CampaignCoupon>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

                String method = "getCoupon";
                o soapObject = new o("http://campaign.mobile.server.dratarel.com/", method);
                envelope.setOutputSoapObject(soapObject);

                n couponIdInfo = new n();
                couponIdInfo.b = "";
                couponIdInfo.a = "couponId";
                couponIdInfo.e = n.INTEGER_CLASS;
                couponIdInfo.b(couponId);
                soapObject.a(couponIdInfo);

                n propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopId";
                propertyInfo.e = n.INTEGER_CLASS;
                // A null shop sends a plain null here rather than p.NullSkip.
                propertyInfo.b(null == currentRetailerShop ? null : currentRetailerShop.getId());
                soapObject.a(propertyInfo);

                propertyInfo = new n();
                propertyInfo.b = "";
                propertyInfo.a = "retailerShopIds";
                propertyInfo.e = n.VECTOR_CLASS;
                propertyInfo.b(null == retailerShopIds ? p.NullSkip : retailerShopIds);
                soapObject.a(propertyInfo);
                return envelope;
            }

            @Override
            public Response<CampaignCoupon> getCallback() {
                return response;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope ret, Object result) {
                // Converted with the element name coupon, matching the single-item pattern used
                // for giftCertificate.
                return getResult(CampaignCoupon.class, result, "coupon", ret);
            }
        };
    }
}
