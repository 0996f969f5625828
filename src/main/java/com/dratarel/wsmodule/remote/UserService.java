/*
 * Issues user-related remote calls asynchronously. Each calling method builds a RequestProcessor
 * and hands it, together with the operation name, to the inherited executeAsyncRequest. The
 * processor supplies the request envelope through getSoapEnvelope, returns the caller's Response
 * through getCallback, and turns the reply into a value through processResult. Envelopes start
 * from createEnvelope and carry a request object named after the same operation. Parameters are
 * added to that request one at a time, in the order the operation lists them. Reply data is pulled
 * out with the inherited getResult, given a model class and a property name.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.userservice.GlobalPaymentLimits;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;
import com.dratarel.wsmodule.models.userservice.UserInformation;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

class UserService extends ServiceManager {

    UserService(Context context) {
        // Binds this manager to the user service constant passed to ServiceManager.
        super(context, ServicesConstant.USER_SERVICE);
    }

    void getRegistrationOptions(Response<RegistrationOptions> callback) {
        // The operation name passed here is the same string that getRegistrationOptionsProcessor
        // puts into its request.
        executeAsyncRequest(getRegistrationOptionsProcessor(callback), "getVPRegistrationOptions");
    }

    void getUserInformation(final Response<UserInformation> callback) {
        executeAsyncRequest(getUserInformationProcessor(callback), "getUserInformation");
    }

    void notifyAppStart(Response<Void> callback) {
        // Sends the notifyPostLogin operation. The device and app details it carries are read when
        // this call builds the processor, not later when the envelope is built.
        executeAsyncRequest(notifyPostLoginProcessor(callback), "notifyPostLogin");
    }

    @SuppressWarnings("unused")
    private void getGlobalPaymentLimitsForCountry(String countryCode, Response<GlobalPaymentLimits> callback) {
        executeAsyncRequest(getGlobalPaymentLimitsForCountryProcessor(countryCode, callback), "getGlobalPaymentLimitsForCountry");
    }

    @SuppressWarnings("unused")
    private void notifyPreLogout(String countryAlpha2, String languageAlpha2, Response<Void> callback) {
        executeAsyncRequest(notifyPreLogoutProcessor(countryAlpha2, languageAlpha2, callback), "notifyPreLogout");
    }

    /**
     * Sends one parameter, countryCode. A null code is replaced by p.NullSkip instead of being
     * passed through, unlike the notify processors, which pass their values as given.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, GlobalPaymentLimits> getGlobalPaymentLimitsForCountryProcessor(final String countryCode, final Response<GlobalPaymentLimits> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GlobalPaymentLimits>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String servicePartWith = "http://user.server.dratarel.com/";
                String methodName = "getGlobalPaymentLimitsForCountry";

                // The request is named with the same operation string that executeAsyncRequest
                // receives, under the namespace held in servicePartWith.
                o request = new o(servicePartWith, methodName);

                envelope.setOutputSoapObject(request);

                // Each parameter is a fresh n whose a, b and e fields are set before its value is
                // given, and it is then attached with request.a.
                n nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "countryCode";
                nsProperty.e = n.STRING_CLASS;

                if (countryCode != null) {
                    nsProperty.b((Object) countryCode);
                } else {
                    nsProperty.b(p.NullSkip);
                }

                request.a(nsProperty);
                // bodyOut is set to the same request already passed to setOutputSoapObject; each
                // processor in this class does both.
                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<GlobalPaymentLimits> getCallback() {
                return callback;
            }

            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Hands the target class, the raw reply, the property name globalPaymentLimit and
                // the envelope to the inherited getResult. The other reading processors differ
                // only in class and name.
                return getResult(GlobalPaymentLimits.class, result, "globalPaymentLimit", envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationOptions> getRegistrationOptionsProcessor(final Response<RegistrationOptions> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationOptions>() {

            @Override
            public Response<RegistrationOptions> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String servicePartWith = "http://user.server.dratarel.com/";
                String methodName = "getVPRegistrationOptions";

                // This operation takes no parameters, so the request goes out without any added.
                o request = new o(servicePartWith, methodName);

                envelope.setOutputSoapObject(request);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(RegistrationOptions.class, result, "options", envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation> getUserInformationProcessor(final Response<UserInformation> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation>() {

            @Override
            public Response<UserInformation> getCallback() {
                return callback;
            }

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String servicePartWith = "http://user.server.dratarel.com/";
                String methodName = "getUserInformation";

                o request = new o(servicePartWith, methodName);

                envelope.setOutputSoapObject(request);

                // Country and language are read from DeviceInfo each time the envelope is built.
                // They are sent together as a single mobileContext parameter typed as
                // MobileContext, not as two strings.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                n nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "mobileContext";
                nsProperty.e = MobileContext.class;
                nsProperty.b(mobileContext);
                request.a(nsProperty);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(UserInformation.class, result, "userInformation", envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyPostLoginProcessor(final Response<Void> callback) {
        // These five values are captured once, when notifyAppStart creates the processor, and
        // reused unchanged if getSoapEnvelope is called again.
        final String countryAlpha2 = DeviceInfo.getCountryAlpha2(context);
        final String languageAlpha2 = DeviceInfo.getLanguageAlpha2(context);
        final String currentApplicationVersion = ApplicationInfo.getAppVersion(context);
        final String currentPlatform = ApplicationInfo.getPlatform(context);
        final int currentPlatformVersion = ApplicationInfo.getPlatformVersion(context);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String servicePartWith = "http://user.server.dratarel.com/";
                String methodName = "notifyPostLogin";

                o request = new o(servicePartWith, methodName);

                envelope.setOutputSoapObject(request);

                // First parameter: countryAlpha2
                n nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "countryAlpha2";
                nsProperty.e = n.STRING_CLASS;
                nsProperty.b((Object) countryAlpha2);
                request.a(nsProperty);

                // Second parameter: languageAlpha2
                nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "languageAlpha2";
                nsProperty.e = n.STRING_CLASS;
                nsProperty.b((Object) languageAlpha2);
                request.a(nsProperty);

                // Third parameter: currentApplicationVersion
                nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "currentApplicationVersion";
                nsProperty.e = n.STRING_CLASS;
                nsProperty.b((Object) currentApplicationVersion);
                request.a(nsProperty);

                // Fourth parameter: currentPlatform
                nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "currentPlatform";
                nsProperty.e = n.STRING_CLASS;
                nsProperty.b((Object) currentPlatform);
                request.a(nsProperty);

                // Fifth parameter: currentPlatformVersion
                nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "currentPlatformVersion";
                nsProperty.e = n.STRING_CLASS;
                // The int version is boxed with Integer.valueOf before being handed to b; the
                // other four values are already strings.
                nsProperty.b(Integer.valueOf(currentPlatformVersion));
                request.a(nsProperty);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // No reply data is read: a new non-null Object is returned whatever the envelope
                // or result holds, whereas notifyPreLogout returns null.
                return new Object();
            }
        };
    }

    /**
     * Takes country and language from the caller instead of DeviceInfo and passes them unchecked,
     * so null values go into the request as given. Its processResult returns null regardless of
     * the reply.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyPreLogoutProcessor(final String countryAlpha2, final String languageAlpha2, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                String servicePartWith = "http://user.server.dratarel.com/";
                String methodName = "notifyPreLogout";

                o request = new o(servicePartWith, methodName);

                envelope.setOutputSoapObject(request);

                n nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "countryAlpha2";
                nsProperty.e = n.STRING_CLASS;
                nsProperty.b((Object) countryAlpha2);

                request.a(nsProperty);

                nsProperty = new n();
                nsProperty.b = "";
                nsProperty.a = "languageAlpha2";
                nsProperty.e = n.STRING_CLASS;
                nsProperty.b((Object) languageAlpha2);

                request.a(nsProperty);

                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return null;
            }
        };
    }
}
