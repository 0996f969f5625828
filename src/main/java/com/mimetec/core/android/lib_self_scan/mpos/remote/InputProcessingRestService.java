/*
 * Retrofit interface with one GET of analyzeBarcode.xml that sends the scanned barcode and its
 * type as query parameters and reads an AnalyzeBarcodeResponse.
 */
package com.mimetec.core.android.lib_self_scan.mpos.remote;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.AnalyzeBarcodeResponse;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface InputProcessingRestService {

    @GET("analyzeBarcode.xml")
    Call<AnalyzeBarcodeResponse> analyzeBarcode(@Query("barcode") String barcode, @Query("barcodeType") String barcodeType);
}
