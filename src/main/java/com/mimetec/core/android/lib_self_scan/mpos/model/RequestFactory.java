/*
 * Static builders for the mpos request models. Each one creates a request object, stamps it with
 * the next value of the persisted request counter, and copies in the given arguments. The counter
 * comes from SelfScanLibManager.increaseAndStoreRequestId, so every create call commits an
 * increment even if the request is never sent. After the identify call resets the counter, the
 * next request built carries id 1.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mimetec.core.android.lib_self_scan.SelfScanLibManager;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.AddCouponRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.BreakPaymentRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelPositionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ChangeQuantityRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.FetchTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetPositionInfoRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.SubtotalRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.ParkTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterEmptiesRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.StoreValuephoneIDRequest;

import java.math.BigInteger;

public class RequestFactory {

    /**
     * With a stored counter of 7, the coupon request made here carries id 8 and the counter stays
     * at 8.
     */
    public static AddCouponRequest createAddCouponRequest(@NonNull Context context, @NonNull String couponNumber) {
        AddCouponRequest addCouponRequest = new AddCouponRequest();
        addCouponRequest.setRequestId(increaseRequestId(context));
        addCouponRequest.setCouponNumber(couponNumber);
        return addCouponRequest;
    }

    /**
     * Carries only the request id, so the context is the sole argument needed.
     */
    public static BreakPaymentRequest createBreakPaymentRequest(@NonNull Context context) {
        BreakPaymentRequest breakPaymentRequest = new BreakPaymentRequest();
        breakPaymentRequest.setRequestId(increaseRequestId(context));
        return breakPaymentRequest;
    }

    /**
     * positionIndex is passed through as given, with no range check in this class.
     */
    public static CancelPositionRequest createCancelPositionRequest(@NonNull Context context, @NonNull BigInteger positionIndex) {
        CancelPositionRequest cancelPositionRequest = new CancelPositionRequest();
        cancelPositionRequest.setRequestId(increaseRequestId(context));
        cancelPositionRequest.setPositionIndex(positionIndex);
        return cancelPositionRequest;
    }

    public static CancelTransactionRequest createCancelTransactionRequest(@NonNull Context context) {
        CancelTransactionRequest cancelTransactionRequest = new CancelTransactionRequest();
        cancelTransactionRequest.setRequestId(increaseRequestId(context));
        return cancelTransactionRequest;
    }

    /**
     * quantity is a primitive double, so it cannot be null, and it is stored as given with no
     * rounding or range check here.
     */
    public static ChangeQuantityRequest createChangeQuantityRequest(
            @NonNull Context context, @NonNull BigInteger positionIndex, @NonNull double quantity) {
        ChangeQuantityRequest changeQuantityRequest = new ChangeQuantityRequest();
        changeQuantityRequest.setRequestId(increaseRequestId(context));
        changeQuantityRequest.setPositionIndex(positionIndex);
        changeQuantityRequest.setQuantity(quantity);
        return changeQuantityRequest;
    }

    /**
     * The parking number is copied unchanged alongside a fresh request id.
     */
    public static FetchTransactionRequest createFetchTransactionRequest(@NonNull Context context, @NonNull String parkingNumber) {
        FetchTransactionRequest fetchTransactionRequest = new FetchTransactionRequest();
        fetchTransactionRequest.setRequestId(increaseRequestId(context));
        fetchTransactionRequest.setParkingNumber(parkingNumber);
        return fetchTransactionRequest;
    }

    /**
     * Each call consumes an id, so building position-info requests in a loop advances the counter
     * once per request.
     */
    public static GetPositionInfoRequest createGetPositionInfoRequest(@NonNull Context context, @NonNull BigInteger positionIndex) {
        GetPositionInfoRequest getPositionInfoRequest = new GetPositionInfoRequest();
        getPositionInfoRequest.setRequestId(increaseRequestId(context));
        getPositionInfoRequest.setPositionIndex(positionIndex);
        return getPositionInfoRequest;
    }

    public static ParkTransactionRequest createParkTransactionRequest(@NonNull Context context) {
        ParkTransactionRequest parkTransactionRequest = new ParkTransactionRequest();
        parkTransactionRequest.setRequestId(increaseRequestId(context));
        return parkTransactionRequest;
    }

    /**
     * The deposit EAN, the barcode type and the request id are set on the request built here.
     */
    public static RegisterEmptiesRequest createRegisterEmptiesRequest(
            @NonNull Context context, @NonNull String depositEan, @NonNull String barcodeType) {
        RegisterEmptiesRequest registerEmptiesRequest = new RegisterEmptiesRequest();
        registerEmptiesRequest.setRequestId(increaseRequestId(context));
        registerEmptiesRequest.setEan(depositEan);
        registerEmptiesRequest.setBarcodeType(barcodeType);
        return registerEmptiesRequest;
    }

    /**
     * Only the request id is set here; any other fields keep their defaults unless the caller sets
     * them on the returned object.
     */
    public static RegisterItemRequest createRegisterItemRequest(Context context) {
        RegisterItemRequest registerItemRequst = new RegisterItemRequest();
        registerItemRequst.setRequestId(increaseRequestId(context));
        return registerItemRequst;
    }

    /**
     * The valuephone id is copied unchanged alongside a fresh request id.
     */
    public static StoreValuephoneIDRequest createStoreValuephoneIDRequest(
            @NonNull Context context, @NonNull String valuephoneID) {
        StoreValuephoneIDRequest storeValuephoneIDRequest = new StoreValuephoneIDRequest();
        storeValuephoneIDRequest.setRequestId(increaseRequestId(context));
        storeValuephoneIDRequest.setValuephoneID(valuephoneID);
        return storeValuephoneIDRequest;
    }

    public static SubtotalRequest createSubtotalRequest(@NonNull Context context) {
        SubtotalRequest subtotalRequest = new SubtotalRequest();
        subtotalRequest.setRequestId(increaseRequestId(context));
        return subtotalRequest;
    }

    /**
     * Passes the application context to the manager; the counter lives in the default
     * SharedPreferences, so the value read does not depend on which context the caller holds. The
     * increment is synchronized and committed before returning, so two requests built one after
     * the other get consecutive ids, for example 3 then 4.
     */
    private static long increaseRequestId(Context context) {
        SelfScanLibManager lib = SelfScanLibManager.getInstance();
        return lib.increaseAndStoreRequestId(context.getApplicationContext());
    }
}
