package com.dratarel.vplidl.model.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.AnalyzeBarcodeResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;

/**
 * Holds only callback interfaces for the self-scan flow. Implementers must define every method,
 * including each overload where a name repeats.
 */
public class SelfScanListeners {

    public interface GetTransactionListener {
        void onTransactionResponse(retrofit.Response<GetTransactionResponse> response);
        void onTransactionFailed(String msg);
        void onTransactionError();
    }

    public interface TransactionStepListener {
        void onStepCompleted();
        void onStepFailed();
        void onStepCancelled();
    }

    public interface AnalyzeBarcodeListener {
        void onAnalyzeResponse(retrofit.Response<AnalyzeBarcodeResponse> response);
        void onAnalyzeError();
    }

    /**
     * Two callbacks carry the raw response, while onRegisterFailed carries none, so it cannot
     * report response details.
     */
    public interface RegisterItemListener {
        void onRegisterStarted();
        void onRegistered(String barcode);
        void onRegisterResponse(retrofit.Response<RegisterItemResponseType> response);
        void onRegisterFailedResponse(retrofit.Response<RegisterItemResponseType> response);
        void onRegisterFailed();
    }

    /**
     * The no-argument and identifier-taking onSessionStart are separate methods, and callers may
     * invoke either.
     */
    public interface SessionListener {
        void onSessionStart();
        void onSessionStart(String uIdentifier);
        void onSessionEnd();
        void onSessionError();
        void onSessionTimeout();
    }

    public interface CloseListener {
        void onCloseRequested();
        void onClose();
    }

    public interface ConfirmListener {
        void onCancel();
        void onConfirm();
        void onConfirm(String barcode);
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface BarcodeScanListener {
        void onScanCancelled();
        void onScanned(String barcode);
        void onScanStarted();
    }

    /**
     * onError has a no-detail overload and a message overload, and onErrorMessage takes a caption.
     * All three must be handled.
     */
    public interface ErrorListener {
        void onError();
        void onError(String errorMessage);
        void onErrorMessage(String caption);
    }

    public interface PaymentListener {
        void onSuccess();
        void onSuccess(String mode);
        void onFailure();
        void onFailure(String errorMessage);
    }

    public interface LoginListener {
        void onLogin(String loginMode);
        void onLoginCancelled();
        void onLoginSuccess();
    }

    public interface ItemAddedListener {
        void onItemAdded(String eanCode);
        void onCancel();
        void onFinish();
    }

}
