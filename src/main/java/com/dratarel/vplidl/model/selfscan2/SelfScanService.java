/*
 * Wraps mPOS web service calls as static methods that use the services held by the SelfScanModel
 * singleton. Each method first checks that the service it needs exists; if not, it reports to the
 * listener at once and sends nothing. Otherwise it builds a request, mostly through
 * RequestFactory, enqueues it with a Retrofit callback and maps the returned result code onto the
 * listener's methods. For fetch, get, subtotal, change-quantity and cancel-position, a successful
 * result first writes the returned transaction into SelfScanModel, so the listener sees the
 * updated model. The static parkTransactionDone flag shows whether a park request is still
 * pending.
 */
package com.dratarel.vplidl.model.selfscan2;

import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.AnalyzeBarcodeResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.BellServiceResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelPositionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelPositionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.CancelTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ChangeQuantityRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ChangeQuantityResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.FetchTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.FetchTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ReasonType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ScannerStatistics;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.SubtotalRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.SubtotalResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.IdentifyResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.ParkTransactionRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.ParkTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.StoreValuephoneIDRequest;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.StoreValuephoneIDResponse;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.AnalyzeBarcodeListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.BarcodeScanListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.CloseListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.ConfirmListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.ErrorListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.GetTransactionListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.ItemAddedListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.LoginListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.PaymentListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.RegisterItemListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.SessionListener;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners.TransactionStepListener;
import com.dratarel.wsmodule.core.Log;

import java.math.BigInteger;

import retrofit.Callback;
import retrofit.Response;

/**
 * Offers easy to use methods for accessing the mPOS WebService
 */
public class SelfScanService {
    /**
     * Tag passed to every Log.i call in this class.
     */
    private static final String LOG_TAG = "e";
    /**
     * Starts true and is set to false by parkTransaction2 just before it enqueues a request. Both
     * park callbacks set it back to true, so other code can poll it to wait for a pending park
     * request.
     */
    public static boolean parkTransactionDone = true;

    /**
     * Sends an absolute new quantity for one position. Result 0 updates the local model before
     * onSuccess, 2101 calls onDetailsRequired and 2102 calls onTimeout. Any other code or a
     * transport failure gives the default error text. Without a transaction service nothing is
     * sent and onFailure is called at once.
     */
    public static void changeQuantity2(double value, PositionType position, boolean deposit, SessionListener listener) {

        // Not logged in yet
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            // This report happens synchronously, before anything is enqueued, and it dereferences
            // listener without a null check, unlike the callbacks below.
            listener.onFailure();
            return;
        }

        // value is sent as given, so changeQuantityByOne works out the new total before it calls
        // here. The position id is converted to BigInteger for the request.
        ChangeQuantityRequest request = RequestFactory.createChangeQuantityRequest(LidlApplication.getAppContext(), BigInteger.valueOf(position.getId()), value);

        SelfScanModel.getInstance().getTransactionService().changeQuantity(request).enqueue(new Callback<ChangeQuantityResponse>() {
            @Override
            public void onResponse(Response<ChangeQuantityResponse> response) {
                Log.i(LOG_TAG, "changeQuantity success " + response);
                // A response with no parsed body goes to onFailure, not onError, and the result
                // code is never read.
                if (response.body() == null) {
                    listener.onFailure();
                } else {
                    int code = response.body().getResult().getCode();

                    switch (code) {
                        case 2101:
                            if (listener != null) {
                                listener.onDetailsRequired();
                            }
                            break;
                        case 2102:
                            if (listener != null) {
                                listener.onTimeout();
                            }
                            break;

                        case 0:
                            // The model is updated before onSuccess, and the deposit flag is
                            // passed on so the model can tell which kind of entry it is updating.
                            SelfScanModel.getInstance().updatePosition(response.body().getTransaction(), position, deposit);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            break;
                        default:
                            if (listener != null) {
                                listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));

                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "changeQuantity error " + t);
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));

                }
            }
        });
    }

    /**
     * Cancels the current transaction. Any response with a body counts as success: its result code
     * is not inspected. A missing body or a transport failure calls onError, and a missing
     * transaction service calls onError synchronously.
     */
    public static void cancelTransaction2(ReasonType reason, final CloseListener listener) {
        // check if valid
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            listener.onError();
            return;
        }

        // When no reason is given, a fixed ReasonType is built with preset code, type, texts and
        // order 10. A reason supplied by the caller is sent unchanged.
        if (reason == null) {
            reason = new ReasonType();
            reason.setReasonCode("123");
            reason.setReasonType("XY");
            reason.setDescription("Reason Description");
            reason.setShortText("Reason short");
            reason.setReasonOrder(BigInteger.valueOf(10));
        }

        CancelTransactionRequest request = RequestFactory.createCancelTransactionRequest(LidlApplication.getAppContext());
        // The reason is attached to the request after RequestFactory has built it.
        request.setReason(reason);

        SelfScanModel.getInstance().getTransactionService().cancelTransaction(request).enqueue(new Callback<CancelTransactionResponse>() {
            @Override
            public void onResponse(Response<CancelTransactionResponse> response) {
                Log.i(LOG_TAG, "cancelTransaction success " + response);
                if (response.body() == null) {
                    listener.onError();
                } else if (listener != null) {
                    // no error
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "cancelTransaction error " + t);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Registers one item. Result 0 calls onSuccess, 1201 calls onUnknown and 1302 calls
     * onResponse, both passing the full response where given. 12001 and 1204 give specific
     * messages, and any other code gives the default error text.
     */
    public static void registerItem2(RegisterItemRequest request, final RegisterItemListener listener) {

        // Not logged in
        if (SelfScanModel.getInstance().getRegistrationService() == null) {
            // This checks the registration service, not the transaction service used by most other
            // calls here.
            listener.onFailure();
            return;
        }

        // The request is built by the caller and sent as given. On codes 0 and 1302 the listener
        // receives the whole Retrofit response, so it can read the registered item itself.
        SelfScanModel.getInstance().getRegistrationService().registerItem(request).enqueue(new Callback<RegisterItemResponseType>() {
            @Override
            public void onResponse(Response<RegisterItemResponseType> response) {
                Log.i(LOG_TAG, "registerItem success " + response);
                if (response.body() == null) {
                    listener.onFailure();
                } else {
                    int code = response.body().getResult().getCode();

                    switch (code) {
                        case 0:
                            if (listener != null) {
                                listener.onSuccess(response);
                            }
                            break;
                        case 1201:
                            if (listener != null) {
                                listener.onUnknown();
                            }
                            break;
                        // Codes are matched exactly, so 12001 and 1201 are separate cases with
                        // different listener calls.
                        case 12001:
                            if (listener != null) {
                                listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_register_item_time_restriction));
                            }

                            break;
                        case 1204:
                            if (listener != null) {
                                listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_item_unknown_or_not_allowed));
                            }
                            break;
                        case 1302:
                            if (listener != null) {
                                listener.onResponse(response);
                            }
                            break;
                        default:
                            if (listener != null) {
                                listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "registerItem error " + t);
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Fetches the transaction for the raw code held by the model. Result 0 loads or updates the
     * model before onSuccess, 1315 goes to onDeclined, and anything else gives the default
     * error text.
     */
    public static void fetchTransaction2(final PaymentListener listener) {

        // Not logged in
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            listener.onFailure();
            return;
        }

        // The raw code is read from the model when this method runs, not when the response
        // arrives.
        FetchTransactionRequest request = RequestFactory.createFetchTransactionRequest(LidlApplication.getAppContext()
                , SelfScanModel.getInstance().getRawCode());

        SelfScanModel.getInstance().getTransactionService().fetchTransaction(request).enqueue(new Callback<FetchTransactionResponse>() {

            @Override
            public void onResponse(Response<FetchTransactionResponse> response) {

                Log.i(LOG_TAG, "FetchTransaction success " + response);
                if(response.body() == null){
                    listener.onFailure();
                    return;
                }
                // When the body carries no result object, no listener method is called at all.
                if (response.body().result != null) {

                    int code = response.body().result.getCode();

                    switch (code) {
                        case 0:
                            // update transaction data
                            if (SelfScanModel.getInstance().getPositionList() == null || SelfScanModel.getInstance().getPositionList().size() <= 0) {
                                SelfScanModel.getInstance().loadTransaction(response.body().getTransaction());
                            } else {
                                SelfScanModel.getInstance().updateTransaction(response.body().getTransaction());
                            }
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            break;
                        case 1315:
                            if (listener != null) {
                                listener.onDeclined(LidlApplication.getAppContext().getString(R.string.selfscan_mpos_error_1315));
                            }
                            break;
                        default:
                            if (listener != null) {
                                listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "Fetch transaction error " + t);
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Fetches the current transaction without a request body. Result 0 writes it into the model
     * and passes the full Retrofit response to onSuccess; any other code and any transport failure
     * give the default error text, while a missing body gives onFailure.
     */
    public static void getTransaction2(final GetTransactionListener listener) {

        // Not logged in
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            listener.onFailure();
            return;
        }

        SelfScanModel.getInstance().getTransactionService().getTransaction().enqueue(new Callback<GetTransactionResponse>() {
            @Override
            public void onResponse(Response<GetTransactionResponse> response) {
                Log.i(LOG_TAG, "getTransaction success " + response);
                if (response.body() == null) {
                    listener.onFailure();
                } else {
                    // update transaction data
                    if (response.body().getResult().getCode() == 0) {
                        // Unlike fetchTransaction2, the model loads only when it has no positions
                        // holder and its list is empty. If a holder exists but the list is empty,
                        // the transaction is merged with updateTransaction.
                        if (SelfScanModel.getInstance().getPositionsHolder() == null && SelfScanModel.getInstance().getPositionList().size() <= 0) {
                            SelfScanModel.getInstance().loadTransaction(response.body().getTransaction());
                        } else {
                            SelfScanModel.getInstance().updateTransaction(response.body().getTransaction());
                        }

                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    } else {
                        // error
                        if (listener != null) {
                            listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "getTransaction error " + t);
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Identifies the client through the auth service. Result 0 calls onSuccess and 1105 calls
     * onCode1105. A missing body, any other code or a transport failure calls onError, which
     * carries no message here.
     */
    public static void identifyClient2(final TransactionStepListener listener) {

        // Guard clause
        if (SelfScanModel.getInstance().getAuthService() == null) {
            listener.onError();
            return;
        }

        SelfScanModel.getInstance().getAuthService().identifyClient().enqueue(new Callback<IdentifyResponseType>() {
            @Override
            public void onResponse(Response<IdentifyResponseType> response) {
                Log.i(LOG_TAG, "identify success " + response);

                if (response.body() == null) {
                    listener.onError();
                } else {
                    int code = response.body().getResult().getCode();
                    if (code == 0) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else if (code == 1105) {
                        if (listener != null) {
                            listener.onCode1105();
                        }
                    } else {
                        // With no listener there is nothing to report, so the callback simply
                        // ends.
                        if (listener == null) {
                            return;
                        }

                        listener.onError();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "identify error " + t);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Requests a subtotal through the payment service. Result 0 writes the returned transaction
     * into the model before onSuccess; any other code and any transport failure give the default
     * error text, and a missing body gives onFailure.
     */
    public static void subtotal2(final LoginListener listener) {

        // not ready
        if (SelfScanModel.getInstance().getPaymentService() == null) {
            listener.onFailure();
            return;
        }

        // The request is sent with only its request id set.
        SubtotalRequest request = RequestFactory.createSubtotalRequest(LidlApplication.getAppContext());

        SelfScanModel.getInstance().getPaymentService().subtotal(request).enqueue(new Callback<SubtotalResponse>() {
            @Override
            public void onResponse(Response<SubtotalResponse> response) {
                Log.i(LOG_TAG, "subtotal success " + response);
                if (response.body() == null) {
                    listener.onFailure();
                } else if (response.body().getResult().getCode() == 0) {
                    // This uses the same load-or-update rule as getTransaction2: load only when
                    // there is no positions holder and the list is empty.
                    if (SelfScanModel.getInstance().getPositionsHolder() == null && SelfScanModel.getInstance().getPositionList().size() <= 0) {
                        SelfScanModel.getInstance().loadTransaction(response.body().getTransaction());
                    } else {
                        SelfScanModel.getInstance().updateTransaction(response.body().getTransaction());
                    }

                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "subtotal error " + t);
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Cancels one position by its id. Result 0 passes the returned transaction and the given
     * position to SelfScanModel.addPosition before onSuccess. Any other code and any failure give
     * the default error text, and a missing transaction service gives onFailure synchronously.
     */
    public static void cancelPosition2(final SelfScanPosition position, final ConfirmListener listener) {

        // not ready
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            listener.onFailure();
            return;
        }

        // The request is built on the calling thread and is final, so the Runnable below can
        // capture it.
        final CancelPositionRequest request = RequestFactory.createCancelPositionRequest(LidlApplication.getAppContext(), BigInteger.valueOf(position.getPosition().getId()));

        // execute in background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The transaction service is read again here on the new thread, after the null
                // check was made on the calling thread.
                SelfScanModel.getInstance().getTransactionService().cancelPosition(request).enqueue(new Callback<CancelPositionResponse>() {
                    @Override
                    public void onResponse(Response<CancelPositionResponse> response) {
                        Log.i(LOG_TAG, "cancelPosition success " + response);
                        if (response.body() == null) {
                            listener.onFailure();

                        } else {
                            // valid response
                            if (response.body().getResult().getCode() == 0) {
                                // update the transaction data
                                SelfScanModel.getInstance().addPosition(response.body().getTransaction(), position);
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                // error
                                if (listener != null) {
                                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.i(LOG_TAG, "cancelPosition error " + t);
                        if (listener != null) {
                            listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends a code to be stored with the transaction. A missing body gives onFailure, result 0
     * onSuccess, and any other result code and any failure are reported through onError.
     */
    public static void storeValuephoneId2(String code, final BarcodeScanListener listener) {
        // The code is logged before the service check, so it appears in the log even when nothing
        // is sent.
        Log.i(LOG_TAG, "storeValuephoneID: " + code);
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            listener.onFailure();
            return;
        }

        StoreValuephoneIDRequest request = RequestFactory.createStoreValuephoneIDRequest(LidlApplication.getAppContext(), code);

        // Unlike most calls here, neither callback writes a log entry.
        SelfScanModel.getInstance().getTransactionService().storeValuephoneId(request).enqueue(new Callback<StoreValuephoneIDResponse>() {
            @Override
            public void onResponse(Response<StoreValuephoneIDResponse> response) {

                if (response.body() == null) {
                    listener.onFailure();
                    return;
                }
                if (response.body().getResult().getCode() == 0) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Analyzes a scanned code through the input service. Result 0 passes the full response to
     * onSuccess. A missing body, any other code, a transport failure or a missing input service
     * calls onError without a message.
     */
    public static void analyzeBarcode2(String code, String typ, final AnalyzeBarcodeListener listener) {

        if (SelfScanModel.getInstance().getInputService() == null) {
            listener.onError();
            return;
        }

        // ensures that the code is free of "_" character
        if (code.contains("_")) {
            // Every underscore is removed before sending, so for example "12_34" is sent as
            // "1234".
            code = code.replace("_", "");
        }

        SelfScanModel.getInstance().getInputService().analyzeBarcode(code, typ).enqueue(new Callback<AnalyzeBarcodeResponse>() {
            @Override
            public void onResponse(Response<AnalyzeBarcodeResponse> response) {
                Log.i(LOG_TAG, "analyzeBarcode success " + response);
                if (response.body() == null) {
                    listener.onError();
                } else {
                    // check result code
                    if (response.body().getResult().getCode() == 0) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    } else {
                        // error
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "analyzeBarcode error " + t);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Rings the bell service with the selected id and text. A missing bell service calls onFinish
     * synchronously. A failed call reports through onItemAdded with the default error text, and a
     * successful one calls onCancel.
     */
    public static void ringBellServer2(String selectedId, String selectedText, final ItemAddedListener listener) {
        if (SelfScanModel.getInstance().getBellService() == null) {
            listener.onFinish();
            return;
        }

        SelfScanModel.getInstance().getBellService().ringBellServer(selectedId, selectedText).enqueue(new Callback<BellServiceResponseType>() {
            @Override
            public void onResponse(Response<BellServiceResponseType> response) {
                // Success requires a non-null response, a body and a status code of 200 inside
                // that body. The status code is the body's own field, read through getStatusCode.
                if (response == null
                        || response.body() == null
                        || response.body().getStatusCode() != 200) {
                    // The error text goes to onItemAdded, and the method returns so that onCancel
                    // is not reached.
                    listener.onItemAdded(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                    return;
                }

                listener.onCancel();
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onItemAdded(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
            }
        });

    }

    /**
     * Parks the current transaction. send decides whether scanner statistics go with the request.
     * Result 0 passes the park number to onSuccess; any other code and any transport failure give
     * the default error text, and a missing body gives onFailure.
     */
    public static void parkTransaction2(boolean send, int newHours, int newMins, final ErrorListener listener) {

        // check if we are up and running
        if (SelfScanModel.getInstance().getTransactionService() == null) {
            listener.onFailure();
            return;
        }

        ParkTransactionRequest request = RequestFactory.createParkTransactionRequest(LidlApplication.getAppContext());
        if (send) {
            // Statistics are built from newHours and newMins only when send is true; otherwise the
            // request goes without them.
            request.setStatisticsData(ScannerStatistics.createStatistics(newHours, newMins));
        }

        // Set only after the service check, so an early return leaves the flag as it was. It is
        // cleared just before the request is enqueued.
        parkTransactionDone = false;

        SelfScanModel.getInstance().getTransactionService().parkTransaction(request).enqueue(new Callback<ParkTransactionResponse>() {
            @Override
            public void onResponse(Response<ParkTransactionResponse> response) {
                Log.i(LOG_TAG, "parkTransaction success " + response);
                if (response.body() == null) {
                    listener.onFailure();
                } else if (response.body().getResult().getCode() != 0) {
                    if (listener != null) {
                        listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                    }
                } else {
                    // no error
                    if (listener != null) {
                        // The park number comes from the response body and is passed on unchanged.
                        listener.onSuccess(response.body().getParkNumber());
                    }
                }

                // set parking status back
                parkTransactionDone = true;
            }

            @Override
            public void onFailure(Throwable t) {
                Log.i(LOG_TAG, "parkTransaction error " + t);
                if (listener != null) {
                    listener.onError(LidlApplication.getAppContext().getString(R.string.selfscan_default_error));
                }
                // Reset on transport failure too, so a failed park does not leave the flag false.
                parkTransactionDone = true;
            }

        });
    }

    /**
     * Turns a one-step change into the absolute quantity that changeQuantity2 sends. For example,
     * a quantity of 3 sends 4 when increasing and 2 when decreasing. Decreasing from 1 sends 0.
     */
    public static void changeQuantityByOne(boolean increase, SelfScanPosition position, boolean deposit, SessionListener listener) {

        double value;
        if (increase) {
            // increase
            value = position.getPosition().getQuantity() + 1.0d;
        } else {
            // decrease
            value = position.getPosition().getQuantity() - 1.0d;
        }
        // The quantity is read from the position's current PositionType, so it reflects the model
        // as it was before this change.
        changeQuantity2(value, position.getPosition(), deposit, listener);
    }

    /**
     * Does the same as getTransaction2 with the same listener, including the model update on
     * result 0.
     */
    public static void refreshTransaction(GetTransactionListener listener) {
        getTransaction2(listener);
    }
}
