package com.mimetec.core.android.lib_self_scan.mpos.remote;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.IdentifyResponseType;

import retrofit.Call;
import retrofit.http.GET;

/**
 * Opens a client session; RequestInterceptorMPos keeps the cookie that identify.xml sets.
 */
public interface AuthorizationRestService {

    @GET("identify.xml")
    Call<IdentifyResponseType> identifyClient();
}
