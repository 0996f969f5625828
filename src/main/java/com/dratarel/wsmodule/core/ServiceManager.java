package com.dratarel.wsmodule.core;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import com.dratarel.wsmodule.R;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.lang.reflect.Field;
import java.security.SecureRandom;

import org.a.a.o;
import org.a.a.p;

/**
 * Base of the remote services: finds the service's endpoint through the ServiceUpdater and the
 * Basic auth credentials (registering an anonymous application on first use), runs the operation
 * through the CommunicationLayer and keeps the credentials that registration replies carry.
 */
public abstract class ServiceManager implements ICommunicationLayer {
    protected Context context;
    private final ServicesConstant service;
    private final CommunicationLayer communicationLayer;
    /** what a call that lacks its retailer country delivers */
    protected ServiceResult missingTagsServiceResult = new ServiceResult();

    protected ServiceManager(Context context, ServicesConstant service) {
        this.context = context;
        this.service = service;
        this.communicationLayer = new CommunicationLayer(this, context, service.serviceName);
        CacheManager.init(context);
        missingTagsServiceResult.setUserMessage(context.getString(R.string.missing_tags));
    }

    protected static ApplicationType getApplicationType(Context context) {
        return SDKPreferences.getApplicationType(context);
    }

    protected static String getBrandType(Context context) {
        return SDKPreferences.getBrandType(context);
    }

    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        return new ExtendedSoapSerializationEnvelope();
    }

    /** The endpoint (or null) and the credentials are looked up off the main thread. */
    protected <T> void executeAsyncRequest(final RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, final String methodName) {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... params) {
                return new Object[] {getServiceUrl(), getRegistration()};
            }

            @Override
            protected void onPostExecute(Object[] found) {
                communicationLayer.executeAsync(service.serviceName, methodName, (String) found[0], processor, (MobileApplicationRegistration) found[1]);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Runs the operation on the calling thread and returns its ServiceResult. */
    protected <T> Object executeSyncRequest(RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, String methodName) {
        Object result = communicationLayer.executeSync(service.serviceName, methodName, getServiceUrl(), processor, getRegistration());
        return communicationLayer.sendResultBack(result, methodName);
    }

    /**
     * Runs an operation without credentials on the calling thread (the anonymous registration that
     * yields them) and keeps the credentials of a registration it returns.
     */
    protected <T> Object executeBasicAuthRequestSync(RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, String methodName) {
        Object result = communicationLayer.executeSync(service.serviceName, methodName, getServiceUrl(), processor);
        if (result instanceof MobileApplicationRegistration) {
            MobileApplicationRegistration registration = (MobileApplicationRegistration) result;
            updateAuthAndMd5(registration.getUserHash(), registration.getPassHash(), registration.getUserId(), registration.getRegistrationId());
        }
        return result;
    }

    /** Delivers result (a value, a ServiceError or null) to callback on the main thread. */
    protected <T> void sendResultBackViaCallback(T result, Response<T> callback, String methodName) {
        communicationLayer.sendResultBackViaCallback(result, callback, methodName);
    }

    /** Hands the endpoint URL of this service (null when none is known) to callback on the main thread. */
    protected void getEndpointUrl(final com.dratarel.wsmodule.remote.TaskCallback callback) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return getServiceUrl();
            }

            @Override
            protected void onPostExecute(String url) {
                callback.onResult(url);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Converts the part of a reply named resultName into destClass: a property of that name, or
     * the reply itself when it carries that name.
     */
    protected <T> T getResult(Class<T> destClass, Object source, String resultName, ExtendedSoapSerializationEnvelope envelope) {
        if (source instanceof p) {
            return (T) envelope.get(source, destClass);
        }
        if (!(source instanceof o)) {
            return null;
        }
        o reply = (o) source;
        if (reply.c(resultName)) {
            return (T) envelope.get(reply.a(resultName), destClass);
        }
        if (resultName.equals(reply.b())) {
            return (T) envelope.get(reply, destClass);
        }
        return null;
    }

    protected <T> boolean isValidShop(RetailerShop shop, Response<T> callback) {
        return isValid(shop != null && shop.getId() != null, "shop", callback);
    }

    protected <T> boolean isValidId(Integer id, Response<T> callback) {
        return isValid(id != null, "id", callback);
    }

    protected <T> boolean isValidString(String value, Response<T> callback) {
        return isValid(!TextUtils.isEmpty(value), "value", callback);
    }

    protected <T> boolean isValidPhoneNumber(String phoneNumber, Response<T> callback) {
        return isValid(phoneNumber != null && Patterns.PHONE.matcher(phoneNumber).matches(), "phone number", callback);
    }

    protected <T> boolean retailerCountriesAreValid(RetailerCountries retailerCountries, Response<T> callback) {
        return isValid(retailerCountries != null && !retailerCountries.isEmpty(), "retailer countries", callback);
    }

    /** An invalid argument is answered at once with status 400 and no request is sent. */
    private <T> boolean isValid(boolean valid, String what, Response<T> callback) {
        if (!valid) {
            ServiceError error = new ServiceError();
            error.setHttpStatus(400);
            error.setSoapFault("invalid " + what);
            communicationLayer.sendResultBackViaCallback((T) error, callback, "");
        }
        return valid;
    }

    /** Sets the declared field name of target (a request bean) to value. */
    protected static <T> void setField(T target, Object value, String name, Class<T> clazz) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /** AES-256 with the user's MD5 as key; Base64 of a random IV followed by the cipher text. */
    protected String encryptAES(String clearText) {
        if (clearText == null) return null;
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] cipher = AES256Clipher.encrypt(iv, clearText.getBytes("UTF-8"), SDKPreferences.getUserMd5(context).getBytes("UTF-8"));
            byte[] out = new byte[iv.length + cipher.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(cipher, 0, out, iv.length, cipher.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void updateAuthAndMd5(String userHash, String passHash, Integer userId, Integer registrationId) {
        BasicAuthLayer.saveBasicAuth(context, userHash, passHash, userId, registrationId);
        SDKPreferences.setUserMd5(context, AES256Clipher.md5(userHash + ":" + passHash));
    }

    /** The Basic auth user name of this installation (registering it on first use), or null. */
    protected static String getUsername(Context context) {
        Object registration = BasicAuthLayer.getBasicAuthentication(context);
        return registration instanceof MobileApplicationRegistration ? ((MobileApplicationRegistration) registration).getUserHash() : null;
    }

    /** The Basic auth password of this installation (registering it on first use), or null. */
    protected static String getPassword(Context context) {
        Object registration = BasicAuthLayer.getBasicAuthentication(context);
        return registration instanceof MobileApplicationRegistration ? ((MobileApplicationRegistration) registration).getPassHash() : null;
    }

    /** The endpoint URL of this service (null when none is known), looked up on the calling thread. */
    protected Object getEndpointSync() {
        return getServiceUrl();
    }

    protected UpdateLevel getUpdateLevel() {
        return ServiceUpdater.getInstance(context).getUpdateLevel();
    }

    private String getServiceUrl() {
        return ServiceUpdater.getInstance(context).getEndpoint(service.serviceUpdaterId);
    }

    private MobileApplicationRegistration getRegistration() {
        Object registration = BasicAuthLayer.getBasicAuthentication(context);
        return registration instanceof MobileApplicationRegistration ? (MobileApplicationRegistration) registration : null;
    }
}
