/*
 * Requests shopping tokens and shopping cancel tokens from a SOAP shopping service. Each public
 * method builds a RequestProcessor whose getSoapEnvelope assembles a mobileContext parameter and
 * one request object, then passes the processor to executeAsyncRequest from ServiceManager. Two of
 * the three paths send the same requestShoppingToken operation and differ only in the PIN they
 * place in the payment registration requirement: one runs the plain PIN through encryptAES, the
 * other uses a hash unchanged. Optional inputs that are null are left unset in the request objects
 * rather than rejected.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.mobileshoppingservice.MobilePaymentProviderTenderRegistrationRequirement;
import com.dratarel.wsmodule.models.mobileshoppingservice.ReceiptIdentifier;
import com.dratarel.wsmodule.models.mobileshoppingservice.RetailerPOSTransactionIdentifier;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingCancelTokenRequest;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingTokenRequest;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.a.a.n;
import org.a.a.o;

class MobileShoppingService extends ServiceManager {

    MobileShoppingService(Context context) {
        // The constructor is package-private, and the superclass receives the shopping service
        // constant with the context.
        super(context, ServicesConstant.MOBILE_SHOPPING_SERVICE);
    }

    //--- service calls
    void requestShoppingCancelToken(final Integer receiptId, final Integer retailerPOSTransactionId,
                                    final Response<ShoppingToken> callback) {
        // No argument is checked here; either identifier may be null, and a null one is then left
        // out of the cancel request when the envelope is built.
        executeAsyncRequest(requestShoppingCancelTokenProcessor(receiptId, retailerPOSTransactionId, callback),
                "requestShoppingCancelToken");
    }

    void requestShoppingToken(final RetailerShop retailerShop,
                              final PaymentProviderTender paymentProviderTender, final String pin,
                              final String paymentMetaData, final Response<ShoppingToken> callback) {
        // The plain PIN stays in the processor until the envelope is built, and it is encrypted
        // only then; nothing is validated here.
        executeAsyncRequest(requestShoppingTokenProcessor(retailerShop, paymentProviderTender, pin, paymentMetaData
                , callback), "requestShoppingToken");
    }


    void requestShoppingTokenWithPinHash(final RetailerShop retailerShop,
                                         final PaymentProviderTender paymentProviderTender, final String pinHash,
                                         final String paymentMetaData, final Response<ShoppingToken> callback) {
        // The name passed to executeAsyncRequest is requestShoppingToken, the same as on the plain
        // PIN path, and the SOAP operation built below has the same name too. Neither name can
        // therefore tell the two paths apart.
        executeAsyncRequest(requestShoppingTokenWithPinHashProcessor(retailerShop, paymentProviderTender, pinHash,
                paymentMetaData, callback), "requestShoppingToken");
    }

    //--- Request processors
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingCancelTokenProcessor(
            final Integer receiptId, final Integer retailerPOSTransactionId, final Response<ShoppingToken> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // A new envelope and new request objects are made each time this method runs, and
                // nothing is shared between calls.
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "mobileContext",
                        MobileContext.class);

                o soapRequest =
                        new o("http://shopping.mobile.appserver.shopapp.example/",
                                "requestShoppingCancelToken");
                // soapRequest is attached before its parameters are added; bodyOut is set to the
                // completed object at the end.
                env.setOutputSoapObject(soapRequest);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // The request is filled below only with the identifiers that are present. With
                // receiptId 42 and retailerPOSTransactionId null, it carries a ReceiptIdentifier
                // and no transaction identifier. With both null, it is sent with no identifier
                // set.
                ShoppingCancelTokenRequest request = new ShoppingCancelTokenRequest();

                if (receiptId != null) {
                    ReceiptIdentifier receiptIdentifier = new ReceiptIdentifier();
                    receiptIdentifier.setReceiptId(receiptId);
                    request.setReceiptIdentifier(receiptIdentifier);
                }

                if (retailerPOSTransactionId != null) {
                    RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier = new RetailerPOSTransactionIdentifier();
                    retailerPOSTransactionIdentifier.setRetailerPOSTransactionId(retailerPOSTransactionId);
                    request.setRetailerPOSTransactionIdentifier(retailerPOSTransactionIdentifier);
                }
                // The parameters follow the same steps as in the other processors and are added in
                // the order mobileContext, then shoppingCancelTokenRequest.
                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(mobileContext);
                soapRequest.a(mobileContextPI);

                n shoppingCancelTokenRequestPI = new n();
                shoppingCancelTokenRequestPI.b = "";
                shoppingCancelTokenRequestPI.a = "shoppingCancelTokenRequest";
                shoppingCancelTokenRequestPI.e = ShoppingCancelTokenRequest.class;
                shoppingCancelTokenRequestPI.b(request);
                soapRequest.a(shoppingCancelTokenRequestPI);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Response<ShoppingToken> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope env,
                                        final Object response) {
                // The reply is read under the name shoppingCancelToken, but as the same
                // ShoppingToken class that the token requests return.
                return getResult(ShoppingToken.class, response, "shoppingCancelToken", env);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenProcessor(
            final RetailerShop retailerShop, final PaymentProviderTender providerTender,
            final String pin, final String paymentMetaData, final Response<ShoppingToken> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "mobileContext",
                        MobileContext.class);

                o soapRequest =
                        new o("http://shopping.mobile.appserver.shopapp.example/",
                                "requestShoppingToken");
                env.setOutputSoapObject(soapRequest);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // the plain PIN is sent AES-encrypted
                MobilePaymentProviderTenderRegistrationRequirement paymentProviderTenderRegistrationRequirement = null;
                // The requirement is only built when both a tender and a PIN are given. If either
                // one is null, the requirement stays null and is set as null on the request, so
                // paymentMetaData is not sent either.
                if (providerTender != null && pin != null) {
                    paymentProviderTenderRegistrationRequirement = new
                            MobilePaymentProviderTenderRegistrationRequirement();
                    // Provider, tender, user identifier and retailer country are copied from the
                    // tender one at a time, so fields added to PaymentProviderTender are not sent
                    // unless they are copied here.
                    paymentProviderTenderRegistrationRequirement.setPaymentProvider(providerTender.getPaymentProvider());
                    paymentProviderTenderRegistrationRequirement.setPaymentTender(providerTender.getPaymentTender());
                    paymentProviderTenderRegistrationRequirement.setUserIdentifier(providerTender.getUserIdentifier());
                    paymentProviderTenderRegistrationRequirement.setRetailerCountryId(providerTender.getRetailerCountryId());
                    // encryptAES runs each time the envelope is built, not when
                    // requestShoppingToken is called.
                    paymentProviderTenderRegistrationRequirement.setPaymentPin(encryptAES(pin));
                    // paymentMetaData is copied as given and may be null even when the requirement
                    // is built.
                    paymentProviderTenderRegistrationRequirement.setPaymentMetaData(paymentMetaData);
                }

                ShoppingTokenRequest request = new ShoppingTokenRequest();

                // Without a shop, no shop id is set, but the request is still sent.
                if (retailerShop != null) {
                    request.setRetailerShopId(retailerShop.getId());
                }
                request.setMobilePaymentProviderTenderRegistrationRequirement(paymentProviderTenderRegistrationRequirement);


                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(mobileContext);
                soapRequest.a(mobileContextPI);

                // In the request, mobileContext comes first, then shoppingTokenRequest.
                n shoppingTokenRequestPI = new n();
                shoppingTokenRequestPI.b = "";
                shoppingTokenRequestPI.a = "shoppingTokenRequest";
                shoppingTokenRequestPI.e = ShoppingTokenRequest.class;
                shoppingTokenRequestPI.b(request);
                soapRequest.a(shoppingTokenRequestPI);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Response<ShoppingToken> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope env,
                                        final Object response) {
                // Both token paths read the reply under the name shoppingToken as a ShoppingToken.
                return getResult(ShoppingToken.class, response, "shoppingToken", env);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenWithPinHashProcessor(
            final RetailerShop retailerShop, final PaymentProviderTender providerTender,
            final String pinHash, final String paymentMetaData, final Response<ShoppingToken> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "mobileContext",
                        MobileContext.class);

                o soapRequest =
                        new o("http://shopping.mobile.appserver.shopapp.example/",
                                "requestShoppingToken");
                env.setOutputSoapObject(soapRequest);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // the PIN hash is sent as given
                MobilePaymentProviderTenderRegistrationRequirement paymentProviderTenderRegistrationRequirement = null;
                // The rule is the same as on the plain PIN path: both a tender and a pinHash are
                // needed, otherwise neither the requirement nor paymentMetaData is sent.
                if (providerTender != null && pinHash != null) {
                    paymentProviderTenderRegistrationRequirement = new
                            MobilePaymentProviderTenderRegistrationRequirement();
                    paymentProviderTenderRegistrationRequirement.setPaymentProvider(providerTender.getPaymentProvider());
                    paymentProviderTenderRegistrationRequirement.setPaymentTender(providerTender.getPaymentTender());
                    paymentProviderTenderRegistrationRequirement.setUserIdentifier(providerTender.getUserIdentifier());
                    paymentProviderTenderRegistrationRequirement.setRetailerCountryId(providerTender.getRetailerCountryId());
                    // The other path fills this same setter with the encrypted PIN, and nothing
                    // set in this request marks which of the two forms it holds.
                    paymentProviderTenderRegistrationRequirement.setPaymentPin(pinHash);
                    paymentProviderTenderRegistrationRequirement.setPaymentMetaData(paymentMetaData);
                }

                ShoppingTokenRequest request = new ShoppingTokenRequest();

                if (retailerShop != null) {
                    request.setRetailerShopId(retailerShop.getId());
                }
                // From here on this processor mirrors the plain PIN path; the two differ only in
                // how paymentPin is filled.
                request.setMobilePaymentProviderTenderRegistrationRequirement(paymentProviderTenderRegistrationRequirement);


                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(mobileContext);
                soapRequest.a(mobileContextPI);

                n shoppingTokenRequestPI = new n();
                shoppingTokenRequestPI.b = "";
                shoppingTokenRequestPI.a = "shoppingTokenRequest";
                shoppingTokenRequestPI.e = ShoppingTokenRequest.class;
                shoppingTokenRequestPI.b(request);
                soapRequest.a(shoppingTokenRequestPI);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Response<ShoppingToken> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope env,
                                        final Object response) {
                return getResult(ShoppingToken.class, response, "shoppingToken", env);
            }
        };
    }
}
