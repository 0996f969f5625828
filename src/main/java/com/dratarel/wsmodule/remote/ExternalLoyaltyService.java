/*
 * Sends two asynchronous SOAP calls to the external-loyalty endpoint: one switches an external
 * coupon's active state for a loyalty card, and the other fetches the external coupons for a card.
 * Each entry method builds an anonymous RequestProcessor and passes it with the method name to
 * executeAsyncRequest, without checking its arguments first. Fields are added directly to the
 * outer o rather than to a nested request object. Each reply is turned into its model by getResult
 * under a literal response tag.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.loyaltyservice.ActivateExternalCouponsResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ExternalCoupons;

import org.a.a.n;
import org.a.a.o;

class ExternalLoyaltyService extends ServiceManager {

    /**
     * Namespace for both outer o objects built here.
     */
    private static final String EXTERNALLOYALTY_MOBILE_SERVICE = "http://externalloyalty.mobile.server.vendor.example/";
    private static final String ACTIVATE_EXTERNAL_COUPONS_METHOD = "activateExternalCoupons";

    private static final String GET_EXTERNAL_COUPONS_METHOD = "getExternalCoupons";
    
    /**
     * Binds to the EXTERNAL_LOYALTY_SERVICE entry of ServicesConstant; the constructor is public
     * even though the class itself is package-private.
     */
    public ExternalLoyaltyService(Context context) {
        super(context, ServicesConstant.EXTERNAL_LOYALTY_SERVICE);
    }

    /**
     * No argument checks happen here, so a null couponId or customerLoyaltyCardId is passed into
     * the envelope as it is.
     */
    void activateExternalCoupon(String couponId, Integer customerLoyaltyCardId, boolean active, Response<ActivateExternalCouponsResponse> callback) {
        executeAsyncRequest(activateExternalCouponProcessor(couponId, customerLoyaltyCardId, active, callback), ACTIVATE_EXTERNAL_COUPONS_METHOD);
    }

    /**
     * Here the card id is a primitive int, so unlike in activateExternalCoupon it can never be
     * null.
     */
    void getExternalCoupons(int customerLoyaltyCardId, Response<ExternalCoupons> callback) {
        executeAsyncRequest(getExternalCouponsProcessor(customerLoyaltyCardId, callback), GET_EXTERNAL_COUPONS_METHOD);
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ActivateExternalCouponsResponse> activateExternalCouponProcessor(final String couponId, final Integer customerLoyaltyCardId, final boolean active, final Response<ActivateExternalCouponsResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ActivateExternalCouponsResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Fields go straight into this outer object; no nested request object is created,
                // unlike in the coupon service.
                o request = new o(EXTERNALLOYALTY_MOBILE_SERVICE, ACTIVATE_EXTERNAL_COUPONS_METHOD);
                envelope.setOutputSoapObject(request);

                // Fields are added in the order couponId, customerLoyaltyCardId, active.
                n couponIdNode = new n();
                couponIdNode.e = n.STRING_CLASS;
                couponIdNode.a = "couponId";
                couponIdNode.b = "";
                couponIdNode.b((Object) couponId);
                request.a(couponIdNode);

                n customerLoyaltyCardNode = new n();
                customerLoyaltyCardNode.e = n.INTEGER_CLASS;
                customerLoyaltyCardNode.a = "customerLoyaltyCardId";
                customerLoyaltyCardNode.b = "";
                customerLoyaltyCardNode.b(customerLoyaltyCardId);
                request.a(customerLoyaltyCardNode);

                n activeNode = new n();
                activeNode.e = n.BOOLEAN_CLASS;
                activeNode.a = "active";
                activeNode.b = "";
                // Because active is a primitive, this field always carries true or false.
                activeNode.b(active);
                request.a(activeNode);

                return envelope;
            }

            @Override
            public Response<ActivateExternalCouponsResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, Object soapResponse) {
                // The reply is looked up under the literal tag activateExternalCouponsResponse,
                // which starts with a lower-case letter.
                return getResult(ActivateExternalCouponsResponse.class, soapResponse, "activateExternalCouponsResponse", envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ExternalCoupons> getExternalCouponsProcessor(final int customerLoyaltyCardId, final Response<ExternalCoupons> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ExternalCoupons>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                final ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o request = new o(EXTERNALLOYALTY_MOBILE_SERVICE, GET_EXTERNAL_COUPONS_METHOD);
                envelope.setOutputSoapObject(request);

                n customerLoyaltyCardNode = new n();
                customerLoyaltyCardNode.e = n.INTEGER_CLASS;
                customerLoyaltyCardNode.a = "customerLoyaltyCardId";
                customerLoyaltyCardNode.b = "";
                // The card id is the only field in this request.
                customerLoyaltyCardNode.b(customerLoyaltyCardId);
                request.a(customerLoyaltyCardNode);

                return envelope;
            }

            @Override
            public Response<ExternalCoupons> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope envelope, Object soapResponse) {
                // The reply is read under the tag externalCoupons and turned into an
                // ExternalCoupons model.
                return getResult(ExternalCoupons.class, soapResponse, "externalCoupons", envelope);
            }
        };
    }
}
