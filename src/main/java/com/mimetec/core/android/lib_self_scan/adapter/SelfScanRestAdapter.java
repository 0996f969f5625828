/*
 * Builds a Retrofit wrapper for a self-scan server described by a SelfScanEndpoint. The Builder
 * collects an endpoint plus optional converter factories, HTTP client and request interceptor.
 * build() fills the missing parts with defaults picked by the endpoint name, and "mpos" is the
 * only accepted name. For mpos those defaults are a Simple XML converter, an OkHttp client with a
 * 10-second connect timeout, and a RequestInterceptorMPos. setEndpoint must be called before
 * build(), and services are then obtained through create().
 */
package com.mimetec.core.android.lib_self_scan.adapter;

import android.content.Context;

import com.mimetec.core.android.lib_self_scan.mpos.RequestInterceptorMPos;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.Converter;
import retrofit.Retrofit;
import retrofit.SimpleXmlConverterFactory;

public class SelfScanRestAdapter {

    protected Retrofit retrofit;

    protected SelfScanRestAdapter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Returns a Retrofit-generated implementation of the service interface, whose calls run
     * through the client and interceptor attached in build().
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static class Builder {

        private Context context;
        private List<Converter.Factory> converterFactories;
        private SelfScanEndpoint endpoint;
        private OkHttpClient client;
        private Interceptor requestInterceptor;

        /**
         * Keeps only the application context, which is also what the default interceptor is built
         * from.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Any name other than "mpos" throws IllegalStateException, so an unsupported endpoint
         * fails inside build() and not at the first call.
         */
        private List<Converter.Factory> getConverterFactories(@SelfScanEndpoint.SelfScanEndpointName String name) {
            List<Converter.Factory> converterFactories = new ArrayList<>();
            switch (name) {
                case SelfScanEndpoint.MPOS:
                    converterFactories.add(SimpleXmlConverterFactory.create());
                    break;
                default:
                    throw new IllegalStateException("Unsupported server type/name = " + name);
            }
            return converterFactories;
        }

        private OkHttpClient getDefaultClient(@SelfScanEndpoint.SelfScanEndpointName String name) {
            OkHttpClient defaultClient;
            switch (name) {
                case SelfScanEndpoint.MPOS:
                    defaultClient = new OkHttpClient();
                    defaultClient.setConnectTimeout(10L, TimeUnit.SECONDS);
                    break;
                default:
                    throw new IllegalStateException("Unsupported server type/name = " + name);
            }
            return defaultClient;
        }

        private Interceptor getDefaultRequestInterceptor(@SelfScanEndpoint.SelfScanEndpointName String name) {
            Interceptor defaultRequestInterceptor;
            switch (name) {
                case SelfScanEndpoint.MPOS:
                    defaultRequestInterceptor = new RequestInterceptorMPos(context);
                    break;
                default:
                    throw new IllegalStateException("Unsupported server type/name = " + name);
            }
            return defaultRequestInterceptor;
        }

        /**
         * Caller factories go into a lazily created list, and build() appends the defaults after
         * them, so Retrofit consults the caller's factories first.
         */
        public Builder addConverterFactory(Converter.Factory converterFactory) {
            if (converterFactories == null) {
                converterFactories = new ArrayList<>();
            }
            converterFactories.add(converterFactory);
            return this;
        }

        /**
         * The order matters: base URL and converters come first, then the client is cloned and
         * attached, Retrofit is built, and only after that is the interceptor added to the built
         * Retrofit's client.
         */
        public SelfScanRestAdapter build() {
            if (endpoint == null) {
                throw new IllegalArgumentException("Endpoint may not be null.");
            }

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(endpoint.getUrl());

            if (converterFactories == null) {
                converterFactories = new ArrayList<>();
            }
            // For an unsupported name this throws before any client is created.
            List<Converter.Factory> defaultConverterFactories = getConverterFactories(endpoint.getName());
            if (defaultConverterFactories != null && !defaultConverterFactories.isEmpty()) {
                converterFactories.addAll(defaultConverterFactories);
            }
            if (!converterFactories.isEmpty()) {
                for (Converter.Factory converterFactory : converterFactories) {
                    builder.addConverterFactory(converterFactory);
                }
            }

            if (client == null) {
                client = getDefaultClient(endpoint.getName());
            }
            // clone() gives this Retrofit its own client, which carries over settings such as the
            // 10-second connect timeout.
            builder.client(client.clone());

            Retrofit retrofit = builder.build();

            // A caller-supplied interceptor replaces RequestInterceptorMPos, so the Cookie and
            // session handling happen only if that interceptor provides them.
            if (requestInterceptor == null) {
                requestInterceptor = getDefaultRequestInterceptor(endpoint.getName());
            }
            // Added to the list taken from the built Retrofit's client. That client is a copy, so
            // the caller's own instance and later builds never get it twice.
            retrofit.client().interceptors().add(requestInterceptor);

            return new SelfScanRestAdapter(retrofit);
        }

        /**
         * Optional; without it build() uses the default client for the endpoint name.
         */
        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setEndpoint(SelfScanEndpoint endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setRequestInterceptor(Interceptor requestInterceptor) {
            this.requestInterceptor = requestInterceptor;
            return this;
        }
    }
}
