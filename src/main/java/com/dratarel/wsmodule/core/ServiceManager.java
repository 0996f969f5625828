package com.dratarel.wsmodule.core;

import android.content.Context;
import android.os.AsyncTask;

import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;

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

    protected ServiceManager(Context context, ServicesConstant service) {
        this.context = context;
        this.service = service;
        this.communicationLayer = new CommunicationLayer(this, context, service.serviceName);
        CacheManager.init(context);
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
    protected Object getResult(Class destClass, Object source, String resultName, ExtendedSoapSerializationEnvelope envelope) {
        if (source instanceof p) {
            return envelope.get(source, destClass);
        }
        if (!(source instanceof o)) {
            return null;
        }
        o reply = (o) source;
        if (reply.c(resultName)) {
            return envelope.get(reply.a(resultName), destClass);
        }
        if (resultName.equals(reply.b())) {
            return envelope.get(reply, destClass);
        }
        return null;
    }

    @Override
    public void updateAuthAndMd5(String userHash, String passHash, Integer userId, Integer registrationId) {
        BasicAuthLayer.saveBasicAuth(context, userHash, passHash, userId, registrationId);
    }

    private String getServiceUrl() {
        return ServiceUpdater.getInstance(context).getEndpoint(service.serviceUpdaterId);
    }

    private MobileApplicationRegistration getRegistration() {
        Object registration = BasicAuthLayer.getBasicAuthentication(context);
        return registration instanceof MobileApplicationRegistration ? (MobileApplicationRegistration) registration : null;
    }
}
