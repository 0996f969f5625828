/*
 * Sends two asynchronous SOAP calls to the desired-coupon endpoint: one assigns an item to a
 * coupon instance and the other pages through all coupons. Each package-level entry method checks
 * some of its inputs, then passes an anonymous RequestProcessor and the method name to
 * executeAsyncRequest. The processor supplies the envelope from getSoapEnvelope, returns the
 * caller's callback and turns the raw reply into a typed model through getResult with the expected
 * response tag. The only shared state is the constant namespace and name strings; the arguments
 * are captured inside each processor.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.GetAllCouponsResponse;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.AssignItemToCouponInstanceResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

class DesiredCouponService extends ServiceManager {

    /**
     * Namespace given to every outer o built here; the nested request objects use an empty
     * namespace instead.
     */
    private static final String SERVICE_NAME = "http://desired.mobile.server.vendor.example/";
    /**
     * The method names go both into the outer o and into executeAsyncRequest; the *_REQUEST names
     * label the nested object, and the *_RESPONSE names are the tags handed to getResult.
     */
    private static final String GET_ALL_COUPONS_METHOD = "getAllCoupons";
    private static final String GET_ALL_COUPONS_RESPONSE = "GetAllCouponsResponse";
    private static final String GET_ALL_COUPONS_REQUEST = "GetAllCouponsRequest";
    private static final String ASSIGN_ITEM_TO_COUPON_INSTANCE_METHOD = "assignItemToCouponInstance";
    private static final String ASSIGN_ITEM_TO_COUPON_INSTANCE_RESPONSE = "AssignItemToCouponInstanceResponse";
    private static final String ASSIGN_ITEM_TO_COUPON_INSTANCE_REQUEST = "AssignItemToCouponInstanceRequest";

    /**
     * Binds this manager to the DESIRED_COUPON_MANAGER entry of ServicesConstant through the
     * superclass.
     */
    DesiredCouponService(Context context) {
        super(context, ServicesConstant.DESIRED_COUPON_MANAGER);
    }

    /**
     * The three strings are checked in order, and && stops at the first failing check, so no
     * request is sent unless every check passes; each check also receives the callback.
     */
    void assignItemToCouponInstance(String couponItemId, String itemId, String eanItem, Response<AssignItemToCouponInstanceResponse> callback) {
        if(isValidString(couponItemId, callback) && isValidString(itemId, callback) && isValidString(eanItem, callback))
            executeAsyncRequest(getAssignItemToCouponInstanceProcessor(couponItemId, itemId, eanItem, callback), ASSIGN_ITEM_TO_COUPON_INSTANCE_METHOD);
    }

    /**
     * Only shop and loyaltyCardId are checked; retailerShopIds, lastCouponId and limit may be null
     * and are replaced by defaults when the envelope is built.
     */
    void getCoupons(Integer loyaltyCardId, RetailerShop shop, RetailerShopIds retailerShopIds, Integer lastCouponId, Integer limit, Response<GetAllCouponsResponse> callback) {
        if(isValidShop(shop, callback) && isValidId(loyaltyCardId, callback))
            executeAsyncRequest(getCouponsProcessor(loyaltyCardId, shop, retailerShopIds, lastCouponId, limit, callback), GET_ALL_COUPONS_METHOD);
    }

    /**
     * The arguments are captured as finals so the anonymous processor can read them whenever it
     * builds the envelope.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, AssignItemToCouponInstanceResponse> getAssignItemToCouponInstanceProcessor(final String couponItemId, final String itemId, final String eanItem, final Response<AssignItemToCouponInstanceResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, AssignItemToCouponInstanceResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The outer o carries the service namespace and method name; the fields below go
                // into the nested object with an empty namespace, not into this one.
                o request = new o(SERVICE_NAME, ASSIGN_ITEM_TO_COUPON_INSTANCE_METHOD);
                o requestObject = new o("", ASSIGN_ITEM_TO_COUPON_INSTANCE_REQUEST);
                request.a(requestObject);
                envelope.setOutputSoapObject(request);

                // Fields are added in the order couponId, barcode, loyaltyCardId, and that order
                // is kept in the nested object.
                n couponCode = new n();
                couponCode.e = n.STRING_CLASS;
                couponCode.a = "couponId";
                couponCode.b = "";
                couponCode.b((Object) couponItemId);
                requestObject.a(couponCode);

                n id = new n();
                id.e = n.STRING_CLASS;
                id.a = "barcode";
                id.b = "";
                // The barcode field is filled from the eanItem argument.
                id.b((Object) eanItem);
                requestObject.a(id);

                n ean = new n();
                ean.e = n.STRING_CLASS;
                ean.a = "loyaltyCardId";
                ean.b = "";
                // The loyaltyCardId field is filled from the itemId argument.
                ean.b((Object) itemId);
                requestObject.a(ean);
                return envelope;
            }

            @Override
            public Response<AssignItemToCouponInstanceResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, Object soapResponse) {
                // Returns whatever getResult produces for AssignItemToCouponInstanceResponse from
                // the raw reply under the expected tag.
                return getResult(AssignItemToCouponInstanceResponse.class, soapResponse, ASSIGN_ITEM_TO_COUPON_INSTANCE_RESPONSE, envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, GetAllCouponsResponse> getCouponsProcessor(final Integer loyaltyCardId, final RetailerShop shop, final RetailerShopIds retailerShopIds, final Integer lastCouponId, final Integer limit, final Response<GetAllCouponsResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GetAllCouponsResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers RetailerShopIds under the name retailerShopIds with an empty
                // namespace, which is the same name as the vector node added below.
                envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o request = new o(SERVICE_NAME, GET_ALL_COUPONS_METHOD);
                envelope.setOutputSoapObject(request);
                o getAllCouponsRequest = new o("", GET_ALL_COUPONS_REQUEST );
                request.a(getAllCouponsRequest);


                n countryAlpha2 = new n();
                countryAlpha2.e = n.STRING_CLASS;
                countryAlpha2.a = "countryAlpha2";
                countryAlpha2.b = "";
                // The country falls back to p.NullSkip when shop or its country code is null;
                // retailerShopIds and lastCouponId below get the same fallback.
                countryAlpha2.b(shop != null && shop.getCountryAlpha2()  != null ? shop.getCountryAlpha2() : p.NullSkip);
                getAllCouponsRequest.a(countryAlpha2);

                n customerLoyaltyCard = new n();
                customerLoyaltyCard.e = n.INTEGER_CLASS;
                customerLoyaltyCard.a = "customerLoyaltyCardId";
                customerLoyaltyCard.b = "";

                customerLoyaltyCard.b(loyaltyCardId);
                getAllCouponsRequest.a(customerLoyaltyCard);

                n currentShop = new n();
                currentShop.e = n.INTEGER_CLASS;
                currentShop.a = "currentShopId";
                currentShop.b = "";
                // Unlike the other optional fields, a missing shop sends a plain null here rather
                // than p.NullSkip.
                currentShop.b(shop != null ? shop.getId() : null);
                getAllCouponsRequest.a(currentShop);

                n retailerShop = new n();
                retailerShop.e = n.VECTOR_CLASS;
                retailerShop.a = "retailerShopIds";
                retailerShop.b = "";
                retailerShop.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
                getAllCouponsRequest.a(retailerShop);

                n includeUsedCoupons = new n();
                includeUsedCoupons.e = n.BOOLEAN_CLASS;
                includeUsedCoupons.a = "includeUsedCoupons";
                includeUsedCoupons.b = "";
                // This flag is fixed at false for every call, so the caller cannot request used
                // coupons.
                includeUsedCoupons.b(false);
                getAllCouponsRequest.a(includeUsedCoupons);

                n lastCouponIdNode = new n();
                lastCouponIdNode.e = n.INTEGER_CLASS;
                lastCouponIdNode.a = "lastCouponId";
                lastCouponIdNode.b = "";
                lastCouponIdNode.b(lastCouponId != null ? lastCouponId : p.NullSkip);
                getAllCouponsRequest.a(lastCouponIdNode);

                // without a limit (null or -1) a page of 25 coupons is requested
                n limitNode = new n();
                limitNode.e = n.INTEGER_CLASS;
                limitNode.a = "limit";
                limitNode.b = "";
                // For example, limit 10 is sent as 10 and limit 0 as 0; only null or -1 become 25.
                limitNode.b(limit != null && limit != -1 ? limit : 25);
                getAllCouponsRequest.a(limitNode);

                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<GetAllCouponsResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, Object soapResponse) {
                // Follows the same decoding path as the assign call, keyed on
                // GetAllCouponsResponse.
                return getResult(GetAllCouponsResponse.class, soapResponse, GET_ALL_COUPONS_RESPONSE, envelope);
            }
        };
    }
}
