/*
 * Retrofit interface that POSTs a SubtotalRequest as the body of subtotal.xml and reads the reply
 * as a SubtotalResponse.
 */
package com.mimetec.core.android.lib_self_scan.mpos.remote;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.SubtotalRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.SubtotalResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.POST;

public interface PaymentRestService {

    @POST("subtotal.xml")
    Call<SubtotalResponse> subtotal(@Body SubtotalRequest request);
}
