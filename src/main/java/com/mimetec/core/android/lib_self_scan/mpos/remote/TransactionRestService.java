/*
 * Retrofit interface for the transaction endpoints. One GET reads the current transaction, and six
 * POSTs each send a request object as the body of an .xml endpoint and read the matching response
 * type. Each method only returns a Retrofit Call, and nothing goes out until the caller executes
 * or enqueues it.
 */
package com.mimetec.core.android.lib_self_scan.mpos.remote;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelPositionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelPositionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ChangeQuantityRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ChangeQuantityResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.FetchTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.FetchTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.ParkTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.ParkTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.StoreValuephoneIDRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.StoreValuephoneIDResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface TransactionRestService {

    /**
     * Sends no query and no body, so nothing in the request itself names which transaction comes
     * back.
     */
    @GET("getTransaction.xml")
    Call<GetTransactionResponse> getTransaction();

    @POST("changeQuantity.xml")
    Call<ChangeQuantityResponse> changeQuantity(@Body ChangeQuantityRequest request);

    @POST("cancelPosition.xml")
    Call<CancelPositionResponse> cancelPosition(@Body CancelPositionRequest request);

    @POST("cancelTransaction.xml")
    Call<CancelTransactionResponse> cancelTransaction(@Body CancelTransactionRequest request);

    @POST("parkTransaction.xml")
    Call<ParkTransactionResponse> parkTransaction(@Body ParkTransactionRequest request);

    @POST("fetchTransaction.xml")
    Call<FetchTransactionResponse> fetchTransaction(@Body FetchTransactionRequest request);

    /**
     * The Java method spells Id in camel case while the path keeps storeValuephoneID.xml, so
     * renaming the method leaves the request unchanged.
     */
    @POST("storeValuephoneID.xml")
    Call<StoreValuephoneIDResponse> storeValuephoneId(@Body StoreValuephoneIDRequest request);
}
