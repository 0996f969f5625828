/*
 * Gives callers one self-scanning operation: it forwards the request for a retailer country's
 * self-scanning info, with its callback, unchanged to a SelfScanningService that it builds from a
 * Context or takes as given.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

/**
 * Self-scanning: what the backend tells about self-scanning for a retailer country.
 */
public class SelfScanning {

    private SelfScanningService selfScanningService;

    public SelfScanning(Context context) {
        this.selfScanningService = new SelfScanningService(context);
    }

    /**
     * Package-private, so code in the same package can pass in its own service instead of one
     * built from a Context.
     */
    SelfScanning(SelfScanningService selfScanningService) {
        this.selfScanningService = selfScanningService;
    }

    public void getSelfScanningInfo(Integer retailerCountryId, Response<SelfScanningInfoResponse> callback) {
        selfScanningService.getSelfScanningInfo(retailerCountryId, callback);
    }
}
