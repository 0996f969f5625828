package com.mimetec.core.android.lib_self_scan.adapter;

import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the server name and base URL that SelfScanRestAdapter.Builder uses to pick its defaults.
 */
public class SelfScanEndpoint {

    /**
     * Declaration of the server type/name i.e. 'mpos'
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelfScanEndpointName {}

    /**
     * The only name the builder accepts. Any other name makes build() throw IllegalStateException.
     */
    public static final String MPOS = "mpos";

    /**
     * The name of the server i.e. mpos
     */
    private String name;
    /**
     * The base url of the server
     */
    private String url;

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setName (@SelfScanEndpointName String name) {
        this.name = name;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }
}
