/*
 * Builds and sends the SOAP calls of the provisioning service: reading device properties (gUM),
 * registering the phone (regM, addMobile) and switching push notifications on or off. Each
 * package-level method gets an anonymous RequestProcessor from a private factory and hands it to
 * executeAsyncRequest together with the operation name. In each processor, getSoapEnvelope builds
 * the request from the captured arguments, processResult turns the reply into the typed result,
 * and getCallback returns the caller's callback. The shorter overloads delegate with null for the
 * omitted arguments. Only enablePushNotification can answer the callback without sending a
 * request.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.provisioningservice.AddMobileResponse;
import com.dratarel.wsmodule.models.provisioningservice.GUMResponse;
import com.dratarel.wsmodule.models.provisioningservice.MobileData;
import com.dratarel.wsmodule.models.provisioningservice.RegisterMobileResponse;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Relies on ServiceManager for createEnvelope, getResult, executeAsyncRequest and the context
 * field that enablePushNotification reads.
 */
class ProvisioningService extends ServiceManager {

    /*package*/ ProvisioningService(Context context) {
        // The PROVISIONING_SERVICE constant is what ServiceManager receives for this service;
        // every operation below goes through that same base instance.
        super(context, ServicesConstant.PROVISIONING_SERVICE);
    }

    /**
     * The arguments are final so the anonymous processor can capture them. They are read only when
     * getSoapEnvelope runs, not when the processor is created.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse> gUMprocessor(final String u, final String p, final Response<GUMResponse> callback) {

        RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse>() {

            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The operation name "gUM" given here is the same string gUM passes to
                // executeAsyncRequest; a renamed operation must change both.
                o request = new o("http://provisioning.server.dratarel.com/", "gUM");

                envelope.setOutputSoapObject(request);

                // the parameter p hides the class p, so the class is qualified here
                n i = new n();
                i.b = "";
                i.a = "u";
                i.e = n.STRING_CLASS;
                // A null argument is never set directly: it is replaced by the NullSkip constant.
                // Through the one-argument gUM overload, both u and p take this path.
                i.b((u != null) ? u : org.a.a.p.NullSkip);

                request.a(i);

                n i2 = new n();
                i2.b = "";
                i2.a = "p";
                i2.e = n.STRING_CLASS;
                i2.b((p != null) ? p : org.a.a.p.NullSkip);

                request.a(i2);

                envelope.bodyOut = request;

                return envelope;
            }

            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Each operation passes its own key to getResult: "gUMResponse" here, "r" for regM
                // and "registration" for addMobile.
                return getResult(GUMResponse.class, result, "gUMResponse", envelope);
            }

            public Response<GUMResponse> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Abruf der Geräteproperties.
     * @param u Nutzername ja/nein
     * @param p Passwort ja/nein
     */
    /*package*/ void gUM(String u, String p, Response<GUMResponse> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse> processor = gUMprocessor(u, p, callback);
        // The processor is only built here; the SOAP envelope itself is created later, when the
        // processor's getSoapEnvelope is called.
        executeAsyncRequest(processor,"gUM");
    }

    /**
     * Abruf der Geräteproperties.
     */
    /*package*/ void gUM(Response<GUMResponse> callback) {
        // Both credentials are null, so both values sent are NullSkip (see gUMprocessor).
        RequestProcessor<ExtendedSoapSerializationEnvelope, GUMResponse> processor = gUMprocessor(null, null, callback);
        executeAsyncRequest(processor,"gUM");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse> regMProcessor(final String u, final String p, final Integer m, final MobileApplication r, final Response<RegisterMobileResponse> callback) {

        RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse>() {

            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The name "r" and the MobileApplication class are registered on the envelope
                // before the request is built. They match the name and class given to the fourth
                // value below, so renaming one requires renaming the other.
                envelope.addMapping("", "r", MobileApplication.class);

                o request = new o("http://provisioning.server.dratarel.com/", "regM");

                envelope.setOutputSoapObject(request);

                n i = new n();
                i.b = "";
                i.a = "u";
                i.e = n.STRING_CLASS;
                i.b((u != null) ? u : org.a.a.p.NullSkip);

                request.a(i);

                n i2 = new n();
                i2.b = "";
                i2.a = "p";
                i2.e = n.STRING_CLASS;
                i2.b((p != null) ? p : org.a.a.p.NullSkip);

                request.a(i2);

                n i3 = new n();
                i3.b = "";
                i3.a = "m";
                i3.e = n.INTEGER_CLASS;
                // Unlike u, p and r, the Integer m gets no NullSkip substitution, so a null m is
                // passed through as null.
                i3.b(m);

                request.a(i3);

                n i4 = new n();
                i4.b = "";
                i4.a = "r";
                i4.e = MobileApplication.class;
                i4.b((r != null) ? r : org.a.a.p.NullSkip);

                request.a(i4);

                envelope.bodyOut = request;

                return envelope;
            }

            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result key "r" is the same string as the fourth request value's name.
                return getResult(RegisterMobileResponse.class, result, "r", envelope);
            }

            public Response<RegisterMobileResponse> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Registrierung des Mobiltelefons im System.
     * @param u Nutzername ja/nein
     * @param p Passwort ja/nein
     * @param m Mobigate ID ja/nein
     * @param r MobileApplication ja/nein
     */
    /*package*/ void regM(String u, String p, Integer m, MobileApplication r, Response<RegisterMobileResponse> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse> processor = regMProcessor(u, p, m, r, callback);
        executeAsyncRequest(processor, "regM");
    }

    /**
     * Registrierung des Mobiltelefons im System.
     * @param m Mobigate ID ja/nein
     */
    /*package*/ void regM(Integer m, Response<RegisterMobileResponse> callback) {
        // Only m is supplied; u, p and r become NullSkip, while m is passed as given.
        RequestProcessor<ExtendedSoapSerializationEnvelope, RegisterMobileResponse> processor = regMProcessor(null, null, m, null, callback);
        executeAsyncRequest(processor, "regM");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse> addMobileProcessor(final String user, final String password, final String locale, final MobileData mobile, final Response<AddMobileResponse> callback) {

        RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse>() {

            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // As in regMProcessor, the mapping name "mobile" must match the name of the fourth
                // value added below.
                envelope.addMapping("", "mobile", MobileData.class);

                o request = new o("http://provisioning.server.dratarel.com/", "addMobile");

                envelope.setOutputSoapObject(request);

                n i = new n();
                i.b = "";
                i.a = "user";
                i.e = n.STRING_CLASS;
                // No parameter here is called p, so the class p can be used unqualified, unlike in
                // gUMprocessor and regMProcessor.
                i.b((user != null) ? user : p.NullSkip);

                request.a(i);

                n i2 = new n();
                i2.b = "";
                i2.a = "password";
                i2.e = n.STRING_CLASS;
                i2.b((password != null) ? password : p.NullSkip);

                request.a(i2);

                n i3 = new n();
                i3.b = "";
                i3.a = "locale";
                i3.e = n.STRING_CLASS;
                i3.b((locale != null) ? locale : p.NullSkip);

                request.a(i3);

                n i4 = new n();
                i4.b = "";
                i4.a = "mobile";
                i4.e = MobileData.class;
                i4.b((mobile != null) ? mobile : p.NullSkip);

                request.a(i4);

                envelope.bodyOut = request;

                return envelope;
            }

            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply is read under "registration", not under the operation name.
                return getResult(AddMobileResponse.class, result, "registration", envelope);
            }

            public Response<AddMobileResponse> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Registrierung des Mobiltelefons im System.
     * @param user Nutzername ja/nein
     * @param password Passwort ja/nein
     * @param locale Locale als ISO-String ja/nein
     * @param mobile MobileData - Kontakts (device) ja/nein
     */
    /*package*/ void addMobile(String user, String password, String locale, MobileData mobile, Response<AddMobileResponse> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse> processor = addMobileProcessor(user, password, locale, mobile, callback);
        executeAsyncRequest(processor, "addMobile");
    }

    /**
     * Registrierung des Mobiltelefons im System.
     */
    /*package*/ void addMobile(Response<AddMobileResponse> callback) {
        // All four values are null, so every one is replaced by NullSkip.
        RequestProcessor<ExtendedSoapSerializationEnvelope, AddMobileResponse> processor = addMobileProcessor(null, null, null, null, callback);
        executeAsyncRequest(processor, "addMobile");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> enablePushNotificationProcessor(final String deviceToken, final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o request = new o("http://provisioning.server.dratarel.com/", "enablePushNotification");

                envelope.setOutputSoapObject(request);

                n i = new n();
                i.b = "";
                i.a = "deviceToken";
                i.e = n.STRING_CLASS;
                // The token is set without NullSkip substitution. enablePushNotification, the only
                // caller of this factory, replaces a null token before building the processor.
                i.b(deviceToken);

                request.a(i);

                envelope.bodyOut = request;

                return envelope;
            }

            public Object processResult(ExtendedSoapSerializationEnvelope worker, Object result) {
                // The reply is not read: a new non-null Object is returned whatever the envelope
                // or result holds.
                return new Object();
            }

            public Response<Void> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Aktiviere Push-Notification
     * @param deviceToken String ja/nein Zum Versenden von Push-Notifications (Google-Push ...)
     */
    /*package*/ void enablePushNotification(String deviceToken, Response<Void> callback) {

        // A null argument falls back to DeviceInfo.getDeviceToken(context). Example:
        // enablePushNotification(null, cb) with a stored token sends that token, while
        // enablePushNotification(null, cb) with no stored token sends nothing and reports an error
        // to cb instead.
        if(deviceToken == null) {
            if(DeviceInfo.getDeviceToken(context) == null) {
                ServiceResult<Void> serviceResult = new ServiceResult<Void>();
                // The error result carries HTTP status 0 plus a fault text and a user message from
                // string resources. onFinished is called directly on the caller's thread, before
                // this method returns.
                serviceResult.setHttpStatus(0);
                serviceResult.setSoapFault(context.getResources().getString(R.string.enable_push_soapfault));
                serviceResult.setUserMessage(context.getResources().getString(R.string.enable_push_usermessage));
                callback.onFinished(serviceResult);
                // Returning here keeps a request with no token from being built.
                return;
            } else
                deviceToken = DeviceInfo.getDeviceToken(context);
        }
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = enablePushNotificationProcessor(deviceToken, callback);
        executeAsyncRequest(processor, "enablePushNotification");
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> disablePushNotificationProcessor(final Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // disablePushNotification sends no values at all; the request has only the
                // operation name.
                o request = new o("http://provisioning.server.dratarel.com/", "disablePushNotification");

                envelope.setOutputSoapObject(request);
                envelope.bodyOut = request;

                return envelope;
            }

            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return new Object();
            }

            public Response<Void> getCallback() {
                return callback;
            }
        };
        return processor;
    }

    /**
     * Deaktiviere Push-Notification.
     */
    /*package*/ void disablePushNotification(Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor = disablePushNotificationProcessor(callback);
        executeAsyncRequest(processor, "disablePushNotification");
    }
}
