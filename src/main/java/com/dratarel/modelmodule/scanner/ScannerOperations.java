/*
 * Declares two scanner queries, a QR-code lookup for a retailer shop and a product lookup by id,
 * each taking a Priority for queueing and a typed Callback2 for its result, and inherits
 * ResultCallback.
 */
package com.dratarel.modelmodule.scanner;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public interface ScannerOperations extends ResultCallback {

    void getQrCodeInformation(Priority priority, RetailerShop shop, String code, Callback2<QrCodeInformation> callback);

    void getProductInformation(Priority priority, String productId, Callback2<ProductInfo> callback);
}
