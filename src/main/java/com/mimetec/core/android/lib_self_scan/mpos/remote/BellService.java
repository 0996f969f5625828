package com.mimetec.core.android.lib_self_scan.mpos.remote;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.BellServiceResponseType;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Calls a cashier to the customer (the shop's bell).
 */
public interface BellService {

    @GET("ringBell.xml")
    Call<BellServiceResponseType> ringBellServer(@Query("id") String id, @Query("text") String text);
}
