/*
 * Retrofit interface that registers a scanned item: it POSTs a RegisterItemRequest as the body of
 * registerItem.xml and reads a RegisterItemResponseType back.
 */
package com.mimetec.core.android.lib_self_scan.mpos.remote;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface RegistrationRestService {

    @POST("registerItem.xml")
    Call<RegisterItemResponseType> registerItem(@Body RegisterItemRequest request);
}
