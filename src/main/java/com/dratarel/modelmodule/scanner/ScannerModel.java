package com.dratarel.modelmodule.scanner;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.remote.Scanner;

/**
 * Each method wraps exactly one Scanner call in a PrioritizedRequest and returns immediately. The
 * result comes back through handleResult under the same tag the request was queued with.
 */
public class ScannerModel extends BaseInteractor implements ScannerOperations {

    private static final String GET_QR_CODE_INFORMATION = "getQRCodeInformation";
    private static final String GET_PRODUCT_INFORMATION = "getProductInformation";

    /**
     * Final and set by either constructor, so every request of one model uses the same endpoint.
     */
    private final Scanner scanner;


    public ScannerModel(Context context) {
        super(context);
        this.scanner = new Scanner(context);
    }

    /**
     * Uses the given Scanner endpoint instead of creating one.
     *
     * @param context android.content.Context
     * @param scanner Scanner endpoint to use
     */
    ScannerModel(Context context, Scanner scanner) {
        super(context);
        this.scanner = scanner;
    }

    /**
     * Queries the information of a QR code.
     *
     * @param priority Priority of this request
     * @param store    Retailer shop
     * @param qrCode   QRCode value to process
     * @param callback Callback function where you wait result
     */
    @Override
    public void getQrCodeInformation(Priority priority, final RetailerShop store, final String qrCode, final Callback2<QrCodeInformation> callback) {
        // store and qrCode are captured at call time. The Scanner call runs only when the queue
        // executes this request, and GET_QR_CODE_INFORMATION tags both the request and its result.
        PrioritizedRequest request = new PrioritizedRequest(GET_QR_CODE_INFORMATION) {

            @Override
            public void run() {
                scanner.getQRCodeInformation(store, qrCode, new Response<QrCodeInformation>() {
                    @Override
                    public void onFinished(ServiceResult<QrCodeInformation> result) {
                        handleResult(GET_QR_CODE_INFORMATION, result, callback);
                    }
                });
            }
        };
        // The request is fully configured before enqueueRequest, so it is complete when it enters
        // the queue.
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Queries the product information of a product.
     *
     * @param priority  Priority of this request
     * @param productId Product id
     * @param callback  Callback function where you wait result
     */
    @Override
    public void getProductInformation(Priority priority, final String productId, final Callback2<ProductInfo> callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_PRODUCT_INFORMATION) {
            @Override
            public void run() {
                scanner.getProductInformation(productId, new Response<ProductInfo>() {
                    @Override
                    public void onFinished(ServiceResult<ProductInfo> result) {
                        handleResult(GET_PRODUCT_INFORMATION, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }
}
