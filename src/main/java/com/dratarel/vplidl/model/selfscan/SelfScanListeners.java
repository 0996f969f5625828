package com.dratarel.vplidl.model.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.AnalyzeBarcodeResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;

/**
 * Holds only callback interfaces for the self-scan flow, one for each request of SelfScanService and CancelPositionsTask.
 */
public class SelfScanListeners {

    /**
     * onFailure: no answer or an empty one; onError: any other failure, with the text to show.
     */
    public interface GetTransactionListener {
        void onSuccess(retrofit.Response<GetTransactionResponse> response);
        void onFailure();
        void onError(String message);
    }

    /**
     * onCode1105: the host answered with result 1105.
     */
    public interface TransactionStepListener {
        void onSuccess();
        void onError();
        void onCode1105();
    }

    public interface AnalyzeBarcodeListener {
        void onSuccess(retrofit.Response<AnalyzeBarcodeResponse> response);
        void onError();
    }

    /**
     * onSuccess and onResponse (the item was rejected) carry the raw response; onUnknown: the
     * host does not know the item.
     */
    public interface RegisterItemListener {
        void onSuccess(retrofit.Response<RegisterItemResponseType> response);
        void onResponse(retrofit.Response<RegisterItemResponseType> response);
        void onError(String message);
        void onFailure();
        void onUnknown();
    }

    /**
     * onDetailsRequired: the quantity limit is reached; onTimeout: the change is not allowed.
     */
    public interface SessionListener {
        void onSuccess();
        void onError(String message);
        void onFailure();
        void onDetailsRequired();
        void onTimeout();
    }

    public interface CloseListener {
        void onSuccess();
        void onError();
    }

    public interface ConfirmListener {
        void onSuccess();
        void onError(String message);
        void onFailure();
    }

    public interface ReadyListener {
        void onSuccess();
    }

    public interface BarcodeScanListener {
        void onSuccess();
        void onError(String message);
        void onFailure();
    }

    public interface ErrorListener {
        void onSuccess(String parkNumber);
        void onError(String message);
        void onFailure();
    }

    /**
     * onDeclined: the host refused the transaction (result 1315), with the text to show.
     */
    public interface PaymentListener {
        void onSuccess();
        void onError(String message);
        void onFailure();
        void onDeclined(String message);
    }

    public interface LoginListener {
        void onSuccess();
        void onError(String message);
        void onFailure();
    }

    public interface ItemAddedListener {
        void onItemAdded(String eanCode);
        void onCancel();
        void onFinish();
    }

}
