/*
 * Builds the requests of a mobile payment SOAP service, sends them through helpers inherited from
 * ServiceManager, and works out from a retailer shop and the user's own data which provider,
 * tender and payment method combinations can be used. Each private factory returns an anonymous
 * RequestProcessor. Its getSoapEnvelope builds a fresh envelope holding one operation object: a
 * mobileContext part first, then any request parts. Except for checkPaymentPIN, its processResult
 * reads one named reply element into a model class. The package-private methods pass such a
 * processor to executeAsyncRequest, with a label equal to the operation name. isPaymentPossible
 * checks the shop locally, then chains getPaymentSettings and
 * getAllRegisteredPaymentProviderTenders through two inner callback classes that share one result
 * list.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.PaymentMethod;
import com.dratarel.wsmodule.models.PaymentPossibleErrorType;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.ValidPaymentProviderTenderCombination;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentEnablingSetRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINChangeRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINCheckRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINInitializationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmation;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderPreConfirmationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationIdentifier;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationStatus;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderValidationRequest;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilepaymentservice.UserPaymentStatus;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.ArrayList;
import java.util.List;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Client for the mobile payment SOAP service.
 */
class MobilePaymentService extends ServiceManager {

    /**
     * Constructor.
     * @param context Context
     */
    MobilePaymentService(Context context) {
        // Hands the context and ServicesConstant.MOBILE_PAYMENT_SERVICE to ServiceManager.
        // createEnvelope, getResult, encryptAES, isValidPhoneNumber and executeAsyncRequest are
        // used below but not declared in this class, so they come from that superclass chain.
        super(context, ServicesConstant.MOBILE_PAYMENT_SERVICE);
    }

    /**
     * changePaymentPIN
     *
     * Changes 'paymentPIN' to a new value.
     *
     * @param callback          Callback for response.
     * @param userEmail         users e-mail address.
     * @param userPassword      password of user.
     * @param newPaymentPIN     new payment PIN.
     * @param oldPaymentPIN     old payment PIN.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> changePaymentPINProcessor(
            final String userEmail, final String userPassword, final String oldPaymentPIN, final String newPaymentPIN,
            final Response<PaymentSettings> callback) {
        // Nothing is serialized when this factory runs. The anonymous processor captures the
        // email, password and PINs as final parameters and turns them into an envelope only when
        // getSoapEnvelope is called, so each call of that method builds a new envelope from the
        // same values.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Response<PaymentSettings> getCallback() {
                // Returns the callback captured from the factory arguments, unchanged and not
                // wrapped; every processor in this class does the same.
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // The mapping pairs the element name mobileContext, in the empty namespace, with
                // MobileContext.class, which is the same name and class later given to the context
                // part. Each processor here registers this one mapping itself and no other.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                // The second constructor argument is the remote operation name. All operations in
                // this class share the first argument, so one call differs from another only in
                // this name, its parts and the reply element it reads.
                o pmpService = new o("http://payment.mobile.server.example/",
                        "changePaymentPIN");
                // The same pmpService object is also assigned to envelope.bodyOut as the last
                // step, after all parts have been handed to it.
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // For this call, country and language always come from DeviceInfo. Only the
                // tender-related factories accept countryAlpha2 and languageAlpha2 arguments that
                // can override them.
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PaymentPINChangeRequest changePaymentPIN = new PaymentPINChangeRequest();
                changePaymentPIN.setUserEmail(userEmail);
                // The password and both PINs go through encryptAES before being stored in the
                // request, while the email is copied as given. The factory and changePaymentPIN
                // both take oldPaymentPIN before newPaymentPIN, whatever order the javadoc lists
                // them in, so callers must pass the old PIN first.
                changePaymentPIN.setUserPassword(encryptAES(userPassword));
                changePaymentPIN.setOldPaymentPIN(encryptAES(oldPaymentPIN));
                changePaymentPIN.setNewPaymentPIN(encryptAES(newPaymentPIN));

                // The context part is handed to pmpService.a before the request part, and every
                // processor in this class keeps that context-first order. The name string set on
                // it matches the one registered with addMapping above.
                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                // The request part carries the label paymentPINChangeRequest and the
                // PaymentPINChangeRequest class and follows the context part.
                n changePaymentPINPI = new n();
                changePaymentPINPI.b = "";
                changePaymentPINPI.a = "paymentPINChangeRequest";
                changePaymentPINPI.e = PaymentPINChangeRequest.class;
                changePaymentPINPI.b(changePaymentPIN);
                pmpService.a(changePaymentPINPI);

                // Assigning bodyOut is the final step; the returned envelope is what the processor
                // hands back for sending.
                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the paymentSettings element as a PaymentSettings and returns it as is.
                // Unlike the two listing calls, no empty default replaces a null result.
                Object result = getResult(PaymentSettings.class, soapMessage,
                        "paymentSettings", envelope);
                return result;
            }
        };
    }

    /**
     * checkPaymentPIN
     *
     * Checks whether the given payment PIN is valid.
     *
     * @param callback          Callback for response.
     * @param paymentPIN        Payment PIN, encrypted before sending.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> checkPaymentPINProcessor(
            final String paymentPIN, final Response<Void> callback) {
        // Typed with Void, so this call delivers no model object to its callback.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "checkPaymentPIN");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PaymentPINCheckRequest paymentPINCheck = new PaymentPINCheckRequest();
                // Only the PIN is sent, passed through encryptAES. This request has no email or
                // password, unlike changePaymentPIN, and no padding mode, unlike
                // validatePaymentPIN and initializePaymentPIN.
                paymentPINCheck.setPaymentPIN(encryptAES(paymentPIN));

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n paymentPINCheckPI = new n();
                paymentPINCheckPI.b = "";
                paymentPINCheckPI.a = "paymentPINCheckRequest";
                paymentPINCheckPI.e = PaymentPINCheckRequest.class;
                paymentPINCheckPI.b(paymentPINCheck);
                pmpService.a(paymentPINCheckPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // The reply is not read: soapMessage and envelope are ignored, and a fresh Object
                // comes back whatever the reply contains.
                return new Object();
            }
        };
    }

    /**
     * confirmPaymentProviderTender
     *
     * Tries to confirm the given, already registered PaymentProviderTender with the payment provider.
     *
     * @param paymentProviderTender     The PaymentProviderTender to confirm.
     * @param countryAlpha2             ISO 3166-1-alpha-2 country code, e.g. "DE". Optional.
     * @param languageAlpha2            ISO 639-1-alpha-2 language code, e.g. "de". Optional.
     * @param callback                  Response callback.
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderConfirmationResponse>
    confirmPaymentProviderTenderProcessor(
            final PaymentProviderTender paymentProviderTender,
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<PaymentProviderTenderConfirmationResponse> callback) {
        // Confirms a tender given as a PaymentProviderTender, while the pre-confirm, register and
        // validate factories take a PaymentProviderTenderRegistration instead.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderConfirmationResponse>() {

            @Override
            public Response<PaymentProviderTenderConfirmationResponse> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "confirmPaymentProviderTender");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // A null countryAlpha2 or languageAlpha2 falls back to the DeviceInfo value. For
                // example, "DE" is sent as "DE" and null becomes the device country. An empty
                // string is not null, so it is sent unchanged.
                ctx.setCountryAlpha2(countryAlpha2 == null
                        ? DeviceInfo.getCountryAlpha2(context) : countryAlpha2);
                ctx.setLanguageAlpha2(languageAlpha2 == null
                        ? DeviceInfo.getLanguageAlpha2(context) : languageAlpha2);

                PaymentProviderTenderConfirmation confirmation = new PaymentProviderTenderConfirmation();
                // With a null tender the confirmation is still sent, with none of its fields set.
                // Otherwise exactly four fields are copied: provider, tender, user identifier and
                // retailer country id.
                if (paymentProviderTender != null) {
                    confirmation.setPaymentProvider(paymentProviderTender.getPaymentProvider());
                    confirmation.setPaymentTender(paymentProviderTender.getPaymentTender());
                    confirmation.setUserIdentifier(paymentProviderTender.getUserIdentifier());
                    confirmation.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
                }

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n confirmationPI = new n();
                confirmationPI.b = "";
                confirmationPI.a = "paymentProviderTenderConfirmationRequest";
                confirmationPI.e = PaymentProviderTenderConfirmation.class;
                confirmationPI.b(confirmation);
                pmpService.a(confirmationPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the paymentProviderTenderConfirmationResponse element; a null result stays
                // null.
                Object result = getResult(PaymentProviderTenderConfirmationResponse.class, soapMessage,
                        "paymentProviderTenderConfirmationResponse", envelope);
                return result;
            }
        };
    }

    /**
     * deregisterPaymentProviderTender
     *
     * Deregisters the given, already registered PaymentProviderTender with the payment provider.
     *
     * @param paymentProviderTender     The PaymentProviderTender to deregister.
     * @param countryAlpha2             ISO 3166-1-alpha-2 country code, e.g. "DE". Optional.
     * @param languageAlpha2            ISO 639-1-alpha-2 language code, e.g. "de". Optional.
     * @param callback                  Response callback.
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderDeregistrationResponse>
    deregisterPaymentProviderTenderProcessor(
            final PaymentProviderTender paymentProviderTender,
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<PaymentProviderTenderDeregistrationResponse> callback) {
        // Follows the layout of confirmPaymentProviderTenderProcessor, with the deregistration
        // operation, request class and reply element in place of the confirmation ones.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderDeregistrationResponse>() {

            @Override
            public Response<PaymentProviderTenderDeregistrationResponse> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "deregisterPaymentProviderTender");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // Same fallback as in the confirmation call: only a null argument is replaced by
                // the DeviceInfo value.
                ctx.setCountryAlpha2(countryAlpha2 == null
                        ? DeviceInfo.getCountryAlpha2(context) : countryAlpha2);
                ctx.setLanguageAlpha2(languageAlpha2 == null
                        ? DeviceInfo.getLanguageAlpha2(context) : languageAlpha2);

                // Requires a non-null paymentProviderTender, because its getters are called
                // without a guard. A null fails with a NullPointerException when getSoapEnvelope
                // runs, not when the factory or deregisterPaymentProviderTender is called.
                PaymentProviderTenderDeregistrationRequest request = new PaymentProviderTenderDeregistrationRequest();
                request.setPaymentProvider(paymentProviderTender.getPaymentProvider());
                request.setPaymentTender(paymentProviderTender.getPaymentTender());
                request.setUserIdentifier(paymentProviderTender.getUserIdentifier());
                request.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n deregistrationPI = new n();
                deregistrationPI.b = "";
                deregistrationPI.a = "paymentProviderTenderDeregistrationRequest";
                deregistrationPI.e = PaymentProviderTenderDeregistrationRequest.class;
                deregistrationPI.b(request);
                pmpService.a(deregistrationPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the paymentProviderTenderDeregistrationResponse element and returns it
                // without any default.
                Object result =
                        getResult(PaymentProviderTenderDeregistrationResponse.class, soapMessage,
                                "paymentProviderTenderDeregistrationResponse", envelope);
                return result;
            }
        };
    }

    /**
     * getAllPaymentPartnerships
     *
     * Returns all payment partnerships.
     *
     * @param limit             Maximum number of entries; skipped if null.
     * @param offset            Offset of the first entry; skipped if null or 0.
     * @param callback          Callback for response.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPartnerships> getAllPaymentPartnershipsProcessor(
            final Integer limit, final Integer offset, final Response<PaymentPartnerships> callback) {
        // Paged listing in which limit and offset are optional Integer objects. Each is sent as
        // its own part after the context part, limit first.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPartnerships>() {

            @Override
            public Response<PaymentPartnerships> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "getAllPaymentPartnerships");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n limitPI = new n();
                limitPI.b = "";
                limitPI.a = "limit";
                limitPI.e = n.INTEGER_CLASS;
                // Only a null limit is replaced, by p.NullSkip; any other value, 0 included, is
                // sent. For example, limit 20 is sent as 20, while null is sent as p.NullSkip.
                final Object limitPIValue = (limit != null ? limit : p.NullSkip);
                limitPI.b(limitPIValue);
                pmpService.a(limitPI);

                n offsetPI = new n();
                offsetPI.b = "";
                offsetPI.a = "offset";
                offsetPI.e = n.INTEGER_CLASS;
                // The rule for offset differs from limit: both null and 0 become p.NullSkip. The
                // null test runs first, so the Integer is unboxed for the comparison with 0 only
                // when it is not null. Offset 40 is sent as 40.
                final Object offsetPIValue = (offset != null && offset != 0 ? offset : p.NullSkip);
                offsetPI.b(offsetPIValue);
                pmpService.a(offsetPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                Object result = getResult(PaymentPartnerships.class, soapMessage,
                        "paymentPartnerships", envelope);
                // A null from getResult is replaced by a new, empty PaymentPartnerships, so this
                // method itself never returns null.
                return result != null ? result : new PaymentPartnerships();
            }
        };
    }

    /**
     * getAllRegisteredPaymentProviderTenders
     *
     * Returns all registered payment provider tenders of the user.
     *
     * @param limit             Maximum number of entries; skipped if null.
     * @param offset            Offset of the first entry; skipped if null or 0.
     * @param callback          Callback for response.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistrations> getAllRegisteredPaymentProviderTendersProcessor(
            final Integer limit, final Integer offset, final Response<PaymentProviderTenderRegistrations> callback) {
        // Same paging rules as getAllPaymentPartnershipsProcessor, applied to the user's
        // registered tenders.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistrations>() {

            @Override
            public Response<PaymentProviderTenderRegistrations> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "getAllRegisteredPaymentProviderTenders");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n limitPI = new n();
                limitPI.b = "";
                limitPI.a = "limit";
                limitPI.e = n.INTEGER_CLASS;
                // Only null is replaced here. The isPaymentPossible chain calls this with limit 0,
                // which is therefore sent as the value 0.
                final Object limitPIValue = (limit != null ? limit : p.NullSkip);
                limitPI.b(limitPIValue);
                pmpService.a(limitPI);

                n offsetPI = new n();
                offsetPI.b = "";
                offsetPI.a = "offset";
                offsetPI.e = n.INTEGER_CLASS;
                // Null and 0 both become p.NullSkip, so the offset 0 passed by
                // PaymentSettingsResponseCallback is replaced here.
                final Object offsetPIValue = (offset != null && offset != 0 ? offset : p.NullSkip);
                offsetPI.b(offsetPIValue);
                pmpService.a(offsetPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                Object result = getResult(PaymentProviderTenderRegistrations.class, soapMessage,
                        "paymentProviderTenderRegistrations", envelope);
                // A null from getResult is replaced by a new, empty
                // PaymentProviderTenderRegistrations, so this method itself never returns null.
                return result != null ? result : new PaymentProviderTenderRegistrations();
            }
        };
    }

    /**
     * getPaymentProviderTenderRegistration
     *
     * Returns the payment provider tender registration that matches the PaymentProviderTenderRegistrationIdentifier arguments.
     *
     * @param paymentProvider       See arguments.
     * @param paymentTender         See arguments.
     * @param retailerCountryId     See arguments.
     * @param userIdentifier        See arguments.
     * @param countryAlpha2         ISO 3166-1-alpha-2 country code, e.g. "DE". Optional.
     * @param languageAlpha2        ISO 639-1-alpha-2 language code, e.g. "de". Optional.
     * @param callback              Callback for response.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration> getPaymentProviderTenderRegistrationProcessor(
            final PaymentProvider paymentProvider,
            final PaymentTender paymentTender,
            final int retailerCountryId,
            final String userIdentifier,
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<PaymentProviderTenderRegistration> callback) {
        // Unlike the other tender calls, the lookup key arrives as four separate arguments rather
        // than as a tender or registration object. retailerCountryId is a primitive int, so it
        // always carries a value.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

            @Override
            public Response<PaymentProviderTenderRegistration> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "getPaymentProviderTenderRegistration");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // Same null-only fallback to DeviceInfo as in the other tender calls.
                ctx.setCountryAlpha2(countryAlpha2 == null
                        ? DeviceInfo.getCountryAlpha2(context) : countryAlpha2);
                ctx.setLanguageAlpha2(languageAlpha2 == null
                        ? DeviceInfo.getLanguageAlpha2(context) : languageAlpha2);

                // All four key values are stored unchanged. A null provider, tender or user
                // identifier is stored as null, with no check here.
                PaymentProviderTenderRegistrationIdentifier paymentProviderTenderRegistrationIdentifier =
                        new PaymentProviderTenderRegistrationIdentifier();
                paymentProviderTenderRegistrationIdentifier.setPaymentProvider(paymentProvider);
                paymentProviderTenderRegistrationIdentifier.setPaymentTender(paymentTender);
                paymentProviderTenderRegistrationIdentifier.setUserIdentifier(userIdentifier);
                paymentProviderTenderRegistrationIdentifier.setRetailerCountryId(retailerCountryId);

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n identifierPI = new n();
                identifierPI.b = "";
                identifierPI.a = "paymentProviderTenderRegistrationIdentifier";
                identifierPI.e = PaymentProviderTenderRegistrationIdentifier.class;
                identifierPI.b(paymentProviderTenderRegistrationIdentifier);
                pmpService.a(identifierPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the paymentProviderTenderRegistration element and returns it; a null
                // result stays null.
                Object result = getResult(PaymentProviderTenderRegistration.class, soapMessage,
                        "paymentProviderTenderRegistration", envelope);
                return result;
            }
        };
    }

    /**
     * getPaymentSettings
     *
     * Returns the current payment settings of the user.
     *
     * @param callback             Callback for response.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> getPaymentSettingsProcessor(
            final Response<PaymentSettings> callback) {
        // Takes no request arguments: the operation carries only the context part, and the request
        // itself does not name the user.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "getPaymentSettings");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // Country and language always come from DeviceInfo; there is no override parameter
                // for this call.
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                // No request part is added, so bodyOut holds an operation whose only part is
                // mobileContext.
                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // isPaymentPossible reaches this through getPaymentSettings with a
                // PaymentSettingsResponseCallback, which treats a null result as a failure to load
                // the settings.
                Object result = getResult(PaymentSettings.class, soapMessage,
                        "paymentSettings", envelope);
                return result;
            }
        };
    }

    /**
     * preConfirmPaymentProviderTender
     *
     * Tries to pre-confirm the given, already registered PaymentProviderTender with the payment provider.
     *
     * @param paymentProviderTenderRegistration     The registration to pre-confirm.
     * @param countryAlpha2    ISO 3166-1-alpha-2 country code, e.g. "DE". Optional.
     * @param languageAlpha2   ISO 639-1-alpha-2 language code, e.g. "de". Optional.
     * @param callback         Response callback.
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>
    preConfirmPaymentProviderTenderProcessor(
            final PaymentProviderTenderRegistration paymentProviderTenderRegistration,
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<PaymentProviderTenderRegistration> callback) {
        // Works on a full registration rather than a bare tender, because it copies the
        // confirmation data read from the registration.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

            @Override
            public Response<PaymentProviderTenderRegistration> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "preConfirmPaymentProviderTender");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // Only a null argument is replaced by the DeviceInfo value; any other string is
                // sent as given.
                ctx.setCountryAlpha2(countryAlpha2 == null
                        ? DeviceInfo.getCountryAlpha2(context) : countryAlpha2);
                ctx.setLanguageAlpha2(languageAlpha2 == null
                        ? DeviceInfo.getLanguageAlpha2(context) : languageAlpha2);

                PaymentProviderTenderPreConfirmationRequest request = new PaymentProviderTenderPreConfirmationRequest();
                // With a null registration an empty request is sent. Otherwise the four key fields
                // are copied, plus the three confirmation data sets read from the registration. No
                // registration data sets go into this request.
                if (paymentProviderTenderRegistration != null) {
                    request.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
                    request.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
                    request.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
                    request.setRetailerCountryId(paymentProviderTenderRegistration.getRetailerCountryId());
                    request.setDummyBankAccountConfirmationData(
                                paymentProviderTenderRegistration.getDummyBankAccountConfirmationData());
                    request.setDpzBankAccountConfirmationData(
                                paymentProviderTenderRegistration.getDpzBankAccountConfirmationData());
                    request.setConcardisCreditCardConfirmationData(
                                paymentProviderTenderRegistration.getConcardisCreditCardConfirmationData());
                }

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n requestPI = new n();
                requestPI.b = "";
                requestPI.a = "paymentProviderTenderPreConfirmationRequest";
                requestPI.e = PaymentProviderTenderPreConfirmationRequest.class;
                requestPI.b(request);
                pmpService.a(requestPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the reply as a PaymentProviderTenderRegistration under the same element
                // name as the register and lookup calls, and returns it without a default.
                Object result = getResult(
                        PaymentProviderTenderRegistration.class, soapMessage,
                        "paymentProviderTenderRegistration", envelope);
                return result;
            }
        };
    }

    /**
     * registerPaymentProviderTender
     *
     * Tries to register the given PaymentProviderTender with the payment provider.
     *
     * @param paymentProviderTenderRegistration     The registration to send.
     * @param countryAlpha2    ISO 3166-1-alpha-2 country code, e.g. "DE". Optional.
     * @param languageAlpha2   ISO 639-1-alpha-2 language code, e.g. "de". Optional.
     * @param callback         Response callback.
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>
    registerPaymentProviderTenderProcessor(
            final PaymentProviderTenderRegistration paymentProviderTenderRegistration,
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<PaymentProviderTenderRegistration> callback) {
        // Builds the registration request. The package-private registerPaymentProviderTender sends
        // it only after a phone number check when the registration carries the bank account data
        // that holds that number.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentProviderTenderRegistration>() {

            @Override
            public Response<PaymentProviderTenderRegistration> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "registerPaymentProviderTender");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // Only a null argument is replaced by the DeviceInfo value; an empty string is
                // sent unchanged.
                ctx.setCountryAlpha2(countryAlpha2 == null
                        ? DeviceInfo.getCountryAlpha2(context) : countryAlpha2);
                ctx.setLanguageAlpha2(languageAlpha2 == null
                        ? DeviceInfo.getLanguageAlpha2(context) : languageAlpha2);

                PaymentProviderTenderRegistrationRequest request = new PaymentProviderTenderRegistrationRequest();
                // With a null registration an empty request is sent. Otherwise the four key fields
                // and four registration data sets are copied.
                // validatePaymentProviderTenderProcessor copies the same fields except the last
                // data set copied here.
                if (paymentProviderTenderRegistration != null) {
                    request.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
                    request.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
                    request.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
                    request.setRetailerCountryId(paymentProviderTenderRegistration.getRetailerCountryId());
                    request.setDummyBankAccountRegistrationData(
                            paymentProviderTenderRegistration.getDummyBankAccountRegistrationData());
                    request.setConcardisCreditCardRegistrationData(
                            paymentProviderTenderRegistration.getConcardisCreditCardRegistrationData());
                    request.setPaymorrowBankAccountRegistrationData(
                            paymentProviderTenderRegistration.getPaymorrowBankAccountRegistrationData());
                    request.setPaypalRegistrationData(
                            paymentProviderTenderRegistration.getPaypalRegistrationData());
                }

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n requestPI = new n();
                requestPI.b = "";
                requestPI.a = "paymentProviderTenderRegistrationRequest";
                requestPI.e = PaymentProviderTenderRegistrationRequest.class;
                requestPI.b(request);
                pmpService.a(requestPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Returns the registration from the reply, or null, without a default.
                Object result = getResult(
                        PaymentProviderTenderRegistration.class, soapMessage,
                        "paymentProviderTenderRegistration", envelope);
                return result;
            }
        };
    }

    /**
     * setPaymentEnabled
     *
     * Sets payment enabled or disabled.
     *
     * @param callback             Callback for response.
     * @param userEmail            users e-mail address.
     * @param userPassword         password of user.
     * @param paymentEnabled       Whether or not payment shall be enabled.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> setPaymentEnabledProcessor(
            final String userEmail, final String userPassword, final Boolean paymentEnabled,
            final Response<PaymentSettings> callback) {
        // Sends a switch for payment together with user credentials, and returns the resulting
        // PaymentSettings.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "setPaymentEnabled");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // userEmail, userPassword and paymentEnabled are copied into the request as given.
                // No default is applied, so a null Boolean goes into the request as null.
                PaymentEnablingSetRequest paymentEnablingSetRequest = new PaymentEnablingSetRequest();
                paymentEnablingSetRequest.setUserEmail(userEmail);
                paymentEnablingSetRequest.setUserPassword(userPassword);
                paymentEnablingSetRequest.setPaymentEnabled(paymentEnabled);

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n paymentEnablingSetRequestPI = new n();
                paymentEnablingSetRequestPI.b = "";
                paymentEnablingSetRequestPI.a = "paymentEnablingSetRequest";
                paymentEnablingSetRequestPI.e = PaymentEnablingSetRequest.class;
                paymentEnablingSetRequestPI.b(paymentEnablingSetRequest);
                pmpService.a(paymentEnablingSetRequestPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the paymentSettings element, as changePaymentPIN and getPaymentSettings
                // do, and returns it as is.
                Object result = getResult(PaymentSettings.class, soapMessage,
                        "paymentSettings", envelope);
                return result;
            }
        };
    }

    /**
     * initializePaymentPIN
     *
     * Sets new 'paymentPIN' for the given user.
     *
     * @param callback          Callback for response.
     * @param paymentPIN        Payment PIN.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings> setPaymentPINProcessor(
            final String paymentPIN, final Response<PaymentSettings> callback) {
        // Although the Java name is setPaymentPIN, this processor targets the initializePaymentPIN
        // operation, which is also the name in its javadoc title.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentSettings>() {

            @Override
            public Response<PaymentSettings> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "initializePaymentPIN");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PaymentPINInitializationRequest initializePaymentPINRequest = new PaymentPINInitializationRequest();
                // The padding mode PADDING_5 is sent together with the PIN after encryptAES.
                // validatePaymentPINProcessor sends the same padding mode, while
                // checkPaymentPINProcessor sends none.
                initializePaymentPINRequest.setPaddingMode(PaddingMode.PADDING_5);
                initializePaymentPINRequest.setPaymentPin(encryptAES(paymentPIN));

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n initializePaymentPINRequestPI = new n();
                initializePaymentPINRequestPI.b = "";
                initializePaymentPINRequestPI.a = "paymentPINInitializationRequest";
                initializePaymentPINRequestPI.e = PaymentPINInitializationRequest.class;
                initializePaymentPINRequestPI.b(initializePaymentPINRequest);
                pmpService.a(initializePaymentPINRequestPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Returns the PaymentSettings from the reply, or null, without a default.
                Object result = getResult(PaymentSettings.class, soapMessage,
                        "paymentSettings", envelope);
                return result;
            }
        };
    }

    /**
     * validatePaymentPIN
     *
     * Validates 'paymentPIN' for the given user.
     *
     * @param callback          Callback for response.
     * @param paymentPIN        Payment PIN.
     *
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPINValidationResponse> validatePaymentPINProcessor(
            final String paymentPIN, final Response<PaymentPINValidationResponse> callback) {
        // Unlike checkPaymentPINProcessor, which discards the reply, this call delivers a
        // PaymentPINValidationResponse.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, PaymentPINValidationResponse>() {

            @Override
            public Response<PaymentPINValidationResponse> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "validatePaymentPIN");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                ctx.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                ctx.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                PaymentPINValidationRequest validatePaymentPINRequest = new PaymentPINValidationRequest();
                // Same padding mode and encryptAES step as initializePaymentPIN; only the request
                // class and the part label differ.
                validatePaymentPINRequest.setPaddingMode(PaddingMode.PADDING_5);
                validatePaymentPINRequest.setPaymentPIN(encryptAES(paymentPIN));

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n validatePaymentPINRequestPI = new n();
                validatePaymentPINRequestPI.b = "";
                validatePaymentPINRequestPI.a = "paymentPINValidationRequest";
                validatePaymentPINRequestPI.e = PaymentPINValidationRequest.class;
                validatePaymentPINRequestPI.b(validatePaymentPINRequest);
                pmpService.a(validatePaymentPINRequestPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the paymentPINValidationResponse element and returns it without a default.
                Object result = getResult(PaymentPINValidationResponse.class, soapMessage,
                        "paymentPINValidationResponse", envelope);
                return result;
            }
        };
    }

    /**
     * validatePaymentProviderTender
     *
     * Tries to validate the given PaymentProviderTender with the payment provider without registering it.
     *
     * @param paymentProviderTenderRegistration     The registration to validate.
     * @param countryAlpha2    ISO 3166-1-alpha-2 country code, e.g. "DE". Optional.
     * @param languageAlpha2   ISO 639-1-alpha-2 language code, e.g. "de". Optional.
     * @param callback         Response callback.
     * @return Processor as call description.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidRegistrationItems>
    validatePaymentProviderTenderProcessor(
            final PaymentProviderTenderRegistration paymentProviderTenderRegistration,
            final String countryAlpha2,
            final String languageAlpha2,
            final Response<InvalidRegistrationItems> callback) {
        // Sends registration data for checking without registering it. The reply is typed as
        // InvalidRegistrationItems rather than as a registration.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidRegistrationItems>() {

            @Override
            public Response<InvalidRegistrationItems> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o pmpService = new o("http://payment.mobile.server.example/",
                        "validatePaymentProviderTender");
                envelope.setOutputSoapObject(pmpService);

                // Add MobileContext Element
                MobileContext ctx = new MobileContext();
                // Only a null argument is replaced by the DeviceInfo value.
                ctx.setCountryAlpha2(countryAlpha2 == null
                        ? DeviceInfo.getCountryAlpha2(context) : countryAlpha2);
                ctx.setLanguageAlpha2(languageAlpha2 == null
                        ? DeviceInfo.getLanguageAlpha2(context) : languageAlpha2);

                PaymentProviderTenderValidationRequest request = new PaymentProviderTenderValidationRequest();
                // With a null registration an empty request is sent. Otherwise the four key fields
                // and three registration data sets are copied; no confirmation data is included.
                if (paymentProviderTenderRegistration != null) {
                    request.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
                    request.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
                    request.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
                    request.setRetailerCountryId(paymentProviderTenderRegistration.getRetailerCountryId());
                    request.setDummyBankAccountRegistrationData(
                                paymentProviderTenderRegistration.getDummyBankAccountRegistrationData());
                    request.setConcardisCreditCardRegistrationData(
                                paymentProviderTenderRegistration.getConcardisCreditCardRegistrationData());
                    request.setPaymorrowBankAccountRegistrationData(
                                paymentProviderTenderRegistration.getPaymorrowBankAccountRegistrationData());
                }

                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(ctx);
                pmpService.a(mobileContextPI);

                n requestPI = new n();
                requestPI.b = "";
                requestPI.a = "paymentProviderTenderValidationRequest";
                requestPI.e = PaymentProviderTenderValidationRequest.class;
                requestPI.b(request);
                pmpService.a(requestPI);

                envelope.bodyOut = pmpService;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soapMessage) {
                // Reads the invalidRegistrationItems element and returns it as is, null included.
                Object result = getResult(
                        InvalidRegistrationItems.class, soapMessage,
                        "invalidRegistrationItems", envelope);
                return result;
            }
        };
    }

    /**
     * Each wrapper from here on builds its processor and passes it to executeAsyncRequest with the
     * operation name as label. isPaymentPossible and registerPaymentProviderTender run their own
     * checks first.
     */
    void changePaymentPIN(String userEmail, String userPassword, String oldPaymentPIN, String newPaymentPIN,
            Response<PaymentSettings> paymentSettingsResponseCallback) {
        // Arguments are forwarded in the factory's order, old PIN before new PIN.
        executeAsyncRequest(changePaymentPINProcessor(userEmail, userPassword, oldPaymentPIN, newPaymentPIN,
                paymentSettingsResponseCallback), "changePaymentPIN");
    }

    /**
     * Forwards a Response typed with Void, matching the processor, which does not read the reply.
     */
    void checkPaymentPIN(String paymentPIN, Response<Void> paymentPINResponseCallback) {
        executeAsyncRequest(checkPaymentPINProcessor(paymentPIN, paymentPINResponseCallback), "checkPaymentPIN");

    }

    /**
     * The country and language overrides are forwarded unchanged; the processor decides on the
     * DeviceInfo fallback.
     */
    void confirmPaymentProviderTender(PaymentProviderTender paymentProviderTender,
            final String countryAlpha2, final String languageAlpha2,
            Response<PaymentProviderTenderConfirmationResponse> callback) {
        executeAsyncRequest(confirmPaymentProviderTenderProcessor(paymentProviderTender,
                countryAlpha2, languageAlpha2, callback), "confirmPaymentProviderTender");
    }

    /**
     * The tender must be non-null, though a null only fails later, when the processor builds its
     * envelope.
     */
    void deregisterPaymentProviderTender(PaymentProviderTender paymentProviderTender,
            final String countryAlpha2, final String languageAlpha2,
            Response<PaymentProviderTenderDeregistrationResponse> callback) {
        executeAsyncRequest(deregisterPaymentProviderTenderProcessor(paymentProviderTender,
                countryAlpha2, languageAlpha2, callback), "deregisterPaymentProviderTender");
    }

    /**
     * limit and offset are forwarded as Integer objects; the processor decides which of them
     * become p.NullSkip.
     */
    void getAllPaymentPartnerships(Integer limit, Integer offset, Response<PaymentPartnerships> callback) {
        executeAsyncRequest(getAllPaymentPartnershipsProcessor(limit, offset, callback), "getAllPaymentPartnerships");
    }

    /**
     * Forwards paging values unchanged; the isPaymentPossible chain calls this with 0 and 0.
     */
    void getAllRegisteredPaymentProviderTenders(Integer limit, Integer offset,
                                                Response<PaymentProviderTenderRegistrations> callback) {
        executeAsyncRequest(getAllRegisteredPaymentProviderTendersProcessor(limit, offset, callback),
                "getAllRegisteredPaymentProviderTenders");
    }

    /**
     * Forwards the four key values and the two optional overrides to the lookup processor.
     */
    void getPaymentProviderTenderRegistration(PaymentProvider paymentProvider,
            PaymentTender paymentTender, int retailerCountryId, String userIdentifier,
            final String countryAlpha2, final String languageAlpha2,
            Response<PaymentProviderTenderRegistration> callback) {
        executeAsyncRequest(getPaymentProviderTenderRegistrationProcessor(paymentProvider, paymentTender,
                retailerCountryId, userIdentifier, countryAlpha2, languageAlpha2, callback),
                "getPaymentProviderTenderRegistration");
    }

    /**
     * Also the first network step of isPaymentPossible, started with a
     * PaymentSettingsResponseCallback.
     */
    void getPaymentSettings(final Response<PaymentSettings> callback) {
        executeAsyncRequest(getPaymentSettingsProcessor(callback), "getPaymentSettings");
    }

    /**
     * Reports through paymentPossibleCallback either a list of combinations with a null error, or
     * a null list with a PaymentPossibleErrorType. A new, empty tenderList is made on each call,
     * so results of earlier calls never mix in; only the registrations callback adds to it.
     */
    void isPaymentPossible(RetailerShop retailerShop, PaymentPossibleCallback paymentPossibleCallback) {
        List<ValidPaymentProviderTenderCombination> tenderList = new ArrayList<ValidPaymentProviderTenderCombination>();

        // The shop is checked in a fixed order: null shop, payment flag, payment methods, provider
        // tenders. The first failing check decides the error. These four outcomes are reported
        // directly inside this call, before any request is started.
        if (retailerShop == null) {
             paymentPossibleCallback.onFinished(null, PaymentPossibleErrorType.NO_SHOP_DEFINED);
        } else if (retailerShop.getPaymentEnabled() == null || retailerShop.getPaymentEnabled() == false) {
            // getPaymentEnabled is compared with null before false, so a null Boolean is never
            // unboxed. Both null and false give SHOP_NOT_SUPPORTING_PAYMENT.
            paymentPossibleCallback.onFinished(null, PaymentPossibleErrorType.SHOP_NOT_SUPPORTING_PAYMENT);
        } else if (retailerShop.getPaymentMethods() == null || retailerShop.getPaymentMethods().size() == 0) {
            // A null list and an empty list give the same error, and size() runs only when the
            // list is not null.
            paymentPossibleCallback.onFinished(null, PaymentPossibleErrorType.SHOP_NO_PAYMENT_METHODS);
        } else if (retailerShop.getPaymentProviderTenders() == null || retailerShop.getPaymentProviderTenders().size() == 0) {
            // A shop that has payment methods but no provider tenders stops here, with no request
            // made.
            paymentPossibleCallback.onFinished(null, PaymentPossibleErrorType.SHOP_NO_PAYMENT_TENDERS);
        } else  {
            // Only a shop passing all four checks starts the settings request, and the callback
            // carries the shop and the still-empty list forward.
            getPaymentSettings(new PaymentSettingsResponseCallback(paymentPossibleCallback, retailerShop, tenderList));
        }
    }

    /**
     * An inner class, not a static one, so onFinished can call
     * getAllRegisteredPaymentProviderTenders on the enclosing service instance.
     */
    class PaymentSettingsResponseCallback implements Response<PaymentSettings> {

        /**
         * The caller's PaymentPossibleCallback, stored under the name result and used for every
         * outcome of this step.
         */
        private PaymentPossibleCallback result;
        private RetailerShop retailerShop;
        /**
         * The list created in isPaymentPossible. This class never adds to it and only hands it on
         * to the registrations callback.
         */
        private List<ValidPaymentProviderTenderCombination> tenderCombinationList;

        /**
         * The fields are not final here, unlike in
         * PaymentProviderTenderRegistrationsResponseCallback, but nothing in the class assigns
         * them after construction.
         */
        public PaymentSettingsResponseCallback(PaymentPossibleCallback paymentPossibleCallback, RetailerShop retailerShop, List<ValidPaymentProviderTenderCombination> tenderCombinationList) {
            this.result = paymentPossibleCallback;
            this.retailerShop = retailerShop;
            this.tenderCombinationList = tenderCombinationList;
        }

        @Override
        public void onFinished(ServiceResult<PaymentSettings> paymentSettingsServiceResult) {

            // Only a null result counts as a loading failure. The ServiceResult itself is used
            // without a null check.
            if (paymentSettingsServiceResult.getResult() == null) {
                result.onFinished(null, PaymentPossibleErrorType.LOADING_PAYMENT_SETTINGS_FAILED);
            } else if (paymentSettingsServiceResult.getResult().isPaymentPinSet() == null || paymentSettingsServiceResult.getResult().isPaymentPinSet() == false ||
                    paymentSettingsServiceResult.getResult().getPaymentStatus() == null || paymentSettingsServiceResult.getResult().getPaymentStatus() != UserPaymentStatus.ENABLED) {
                // Payment needs both a set PIN and status ENABLED, and each null is tested before
                // the false or != comparison. For example, PIN set true with status ENABLED goes
                // on to the next step, while PIN set true with a null status ends here.
                result.onFinished(null, PaymentPossibleErrorType.PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS);
            } else {
                // Second network step of the chain, started only after the settings allow payment;
                // it gets the same caller callback, shop and list.
                PaymentProviderTenderRegistrationsResponseCallback callback = new PaymentProviderTenderRegistrationsResponseCallback(result, retailerShop, tenderCombinationList);
                // Called with limit 0 and offset 0. Under the processor's rules the limit is sent
                // as 0 and the offset is replaced by p.NullSkip.
                getAllRegisteredPaymentProviderTenders(0, 0, callback);
            }
        }
    }

    /**
     * Last step of isPaymentPossible: matches the user's registrations against the shop's tenders,
     * builds combinations with the shop's payment methods and reports the outcome.
     */
    class PaymentProviderTenderRegistrationsResponseCallback implements Response<PaymentProviderTenderRegistrations> {

        /**
         * Fields are final and set once in the constructor; the list they refer to is still
         * appended to in onFinished.
         */
        private final PaymentPossibleCallback result;
        private final RetailerShop retailerShop;
        private final List<ValidPaymentProviderTenderCombination> tenderCombinationList;

        public PaymentProviderTenderRegistrationsResponseCallback(PaymentPossibleCallback paymentPossibleCallback, RetailerShop retailerShop, List<ValidPaymentProviderTenderCombination> tenderCombinationList) {
            this.result = paymentPossibleCallback;
            this.retailerShop = retailerShop;
            this.tenderCombinationList = tenderCombinationList;
        }

        @Override
        public void onFinished(ServiceResult<PaymentProviderTenderRegistrations> paymentProviderTenderRegistrationsServiceResult) {
            // A null result gives NO_PAYMENT_PROVIDER_TENDER_REGISTRATION. Registrations that
            // exist but match nothing are reported with a different error after the loops.
            if (paymentProviderTenderRegistrationsServiceResult.getResult() == null) {
                result.onFinished(null, PaymentPossibleErrorType.NO_PAYMENT_PROVIDER_TENDER_REGISTRATION);
            } else {


                // Loops over registrations, then shop tenders, then shop payment methods. Example:
                // registration A is ENABLED with provider P and tender T, registration B is not
                // ENABLED, the shop lists P/T and Q/T, and it has methods M1 and M2. A matches
                // only P/T, giving (A,M1) and (A,M2); B is skipped, so two combinations result. If
                // the shop listed P/T twice, each pair would be added twice.
                for (PaymentProviderTenderRegistration paymentProviderTenderRegistration : paymentProviderTenderRegistrationsServiceResult.getResult()) {
                    for (PaymentProviderTender paymentProviderTender : retailerShop.getPaymentProviderTenders()) {
                        // A match needs status ENABLED, and provider and tender are compared with
                        // ==. Retailer country id and user identifier play no part in the match.
                        if (paymentProviderTenderRegistration.getStatus() == PaymentProviderTenderRegistrationStatus.ENABLED && paymentProviderTender.getPaymentProvider() == paymentProviderTenderRegistration.getPaymentProvider() &&
                                paymentProviderTender.getPaymentTender() == paymentProviderTenderRegistration.getPaymentTender()) {
                            // Each matching registration is paired with every payment method of
                            // the shop; methods are not filtered against the tender.
                            for (PaymentMethod paymentMethod : retailerShop.getPaymentMethods()) {
                                ValidPaymentProviderTenderCombination validPaymentProviderTenderCombination = new ValidPaymentProviderTenderCombination();

                                // The new tender takes user identifier, provider and tender from
                                // the registration; its retailer country id is left unset.
                                PaymentProviderTender paymentProviderTenderResult = new PaymentProviderTender();
                                paymentProviderTenderResult.setUserIdentifier(paymentProviderTenderRegistration.getUserIdentifier());
                                paymentProviderTenderResult.setPaymentProvider(paymentProviderTenderRegistration.getPaymentProvider());
                                paymentProviderTenderResult.setPaymentTender(paymentProviderTenderRegistration.getPaymentTender());
                                validPaymentProviderTenderCombination.setPaymentProviderTender(paymentProviderTenderResult);
                                validPaymentProviderTenderCombination.setPaymentMethod(paymentMethod);
                                // Appends to the list created in isPaymentPossible, which both
                                // callbacks have carried forward.
                                tenderCombinationList.add(validPaymentProviderTenderCombination);
                            }
                        }

                    }
                }
                // A non-empty list is reported with a null error. An empty list, including the
                // case where the registrations result had no entries, gives
                // SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS.
                if (tenderCombinationList.size() > 0) {
                    result.onFinished(tenderCombinationList, null);
                } else {
                    result.onFinished(null, PaymentPossibleErrorType.SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS);
                }
            }
        }
    }

    /**
     * Forwards the registration and the overrides; a null registration leads to an empty
     * pre-confirmation request.
     */
    void preConfirmPaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration,
            final String countryAlpha2, final String languageAlpha2,
            Response<PaymentProviderTenderRegistration> callback) {
        executeAsyncRequest(preConfirmPaymentProviderTenderProcessor(paymentProviderTenderRegistration,
                countryAlpha2, languageAlpha2, callback), "preConfirmPaymentProviderTender");
    }

    /**
     * Registers the given tender; registrations with Paymorrow bank account data are only sent
     * if the customer phone number is valid.
     */
    void registerPaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration,
            final String countryAlpha2, final String languageAlpha2,
            Response<PaymentProviderTenderRegistration> callback) {

        // The phone number is checked only when the registration carries that bank account
        // registration data. A null registration or one without that data goes to the else branch.
        if (paymentProviderTenderRegistration != null &&
                paymentProviderTenderRegistration.getPaymorrowBankAccountRegistrationData() != null) {
            String customerPhoneNumber =
                    paymentProviderTenderRegistration.getPaymorrowBankAccountRegistrationData().getCustomerPhoneNumber();
            // isValidPhoneNumber receives the callback as well as the number; when it returns
            // false, this method sends no request.
            if(isValidPhoneNumber(customerPhoneNumber, callback)) {
                executeAsyncRequest(registerPaymentProviderTenderProcessor(paymentProviderTenderRegistration,
                        countryAlpha2, languageAlpha2, callback), "registerPaymentProviderTender");
            }
        } else {
            // Sent without any phone check; a null registration here produces an empty
            // registration request.
            executeAsyncRequest(registerPaymentProviderTenderProcessor(paymentProviderTenderRegistration,
                    countryAlpha2, languageAlpha2, callback), "registerPaymentProviderTender");
        }
    }

    /**
     * Forwards email, password and the Boolean unchanged; a null Boolean reaches the request as
     * null.
     */
    void setPaymentEnabled(String userEmail, String userPassword, Boolean paymentEnabled,
            Response<PaymentSettings> callback) {
        executeAsyncRequest(setPaymentEnabledProcessor(userEmail, userPassword, paymentEnabled, callback), "setPaymentEnabled");
    }

    /**
     * The label passed to executeAsyncRequest is initializePaymentPIN, the operation name, not
     * this method's name.
     */
    void setPaymentPIN(String paymentPIN, Response<PaymentSettings> paymentSettingsResponseCallback) {
        executeAsyncRequest(setPaymentPINProcessor(paymentPIN, paymentSettingsResponseCallback), "initializePaymentPIN");
    }

    /**
     * Forwards the plain PIN; encryptAES is applied only when the processor builds the envelope.
     */
    void validatePaymentPIN(String paymentPIN, Response<PaymentPINValidationResponse> paymentPINResponseCallback) {
        executeAsyncRequest(validatePaymentPINProcessor(paymentPIN, paymentPINResponseCallback), "validatePaymentPIN");
    }

    /**
     * Unlike registerPaymentProviderTender, no phone number check runs before the request is sent,
     * even when the registration carries bank account data.
     */
    void validatePaymentProviderTender(PaymentProviderTenderRegistration paymentProviderTenderRegistration,
            final String countryAlpha2, final String languageAlpha2,
            Response<InvalidRegistrationItems> callback) {
        executeAsyncRequest(validatePaymentProviderTenderProcessor(paymentProviderTenderRegistration,
                countryAlpha2, languageAlpha2, callback), "validatePaymentProviderTender");
    }
}
