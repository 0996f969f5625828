/*
 * Base for interactors: it sends PrioritizedRequests to the shared PriorityTaskExecutor and turns
 * each ServiceResult into a success or failure callback, delivered through a RunnablePoster (the
 * main thread by default). handleResult pulls the user message and passes it on to handleResponse,
 * which stores the result's update level in Session and maps the HTTP status to a ResponseStatus
 * code. Only a null result or status 200 removes the request key from the executor's pending map.
 * Every failure status leaves the key pending, so retryFirst can resend it.
 */
package com.dratarel.modelmodule.images;

import android.content.Context;

import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.executor.MainThreadPoster;
import com.dratarel.modelmodule.executor.PriorityTaskExecutor;
import com.dratarel.modelmodule.executor.RunnablePoster;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.core.ServiceResult;

public abstract class BaseInteractor<T> {

    private static final String LOG_TAG = "BaseInteractorImpl";
    protected final Context context;
    /**
     * Every callback is delivered through this poster and never directly on the thread that
     * produced the result.
     */
    protected RunnablePoster poster;

    protected BaseInteractor(Context context) {
        this.context = context;
        poster = new MainThreadPoster();
    }

    /**
     * Package-private constructor that lets a caller supply its own poster in place of the
     * main-thread one.
     */
    BaseInteractor(Context context, RunnablePoster poster) {
        this.context = context;
        this.poster = poster;
    }

    protected void enqueueRequest(PrioritizedRequest request) {
        PriorityTaskExecutor.getInstance().enqueue(request);
    }

    /**
     * The message is null when the result is null. The method's own type parameter T hides the
     * class's T.
     */
    protected <T> void handleResult(final String requestId, final ServiceResult<T> result, final Callback2<T> callback) {
        String message = null;
        if (result != null) {
            message = result.getUserMessage();
        }
        handleResponse(requestId, message, result, callback);
    }


    protected <T> void handleResponse(final String requestId, final String message, final ServiceResult<T> result, final Callback2<T> callback) {
        Log.i(LOG_TAG, "Request: id " + requestId + " serviceResult == null :  " + (result == null));

        // A null result marks the task finished, which also clears the executor's failure flag,
        // and the callback is never called.
        if (result == null) {
            PriorityTaskExecutor.getInstance().onTaskFinished(requestId);
            return;
        }
        // Runs before the status switch, so the Session gets the update level from every non-null
        // result, failures included.
        Session.getInstance().setUpdateLevel(result.getUpdateLevel());

        switch (result.getHttpStatus()) {
            // Status 0 is sorted by substrings of the SOAP fault. A host lookup failure gives
            // NETWORK_ERROR, "Read timed out" gives SERVER_MAINTAINANCE, and anything else,
            // including a null fault, gives RESPONSE_500. The request stays pending.
            case 0: //Error in network connection
                // No callback means nothing is posted. The pending entry stays either way, because
                // this branch never calls onTaskFinished.
                if (callback == null)
                    return;
                if (result.getSoapFault() != null && (result.getSoapFault().contains("Unable to resolve host") || result.getSoapFault().contains("No address associated with hostname"))) {
                    poster.post(new Runnable() {
                        public void run() {
                            ResponseStatus responseStatus = new ResponseStatus();
                            responseStatus.setUpdateLevel(result.getUpdateLevel());
                            responseStatus.setMessage(message);
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.NETWORK_ERROR);
                            callback.onFailure(responseStatus);
                        }
                    });
                } else if (result.getSoapFault() != null && result.getSoapFault().contains("Read timed out")) {
                    poster.post(new Runnable() {
                        public void run() {
                            ResponseStatus responseStatus = new ResponseStatus();
                            responseStatus.setUpdateLevel(result.getUpdateLevel());
                            responseStatus.setMessage(message);
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.SERVER_MAINTAINANCE);
                            callback.onFailure(responseStatus);
                        }
                    });
                } else {
                    poster.post(new Runnable() {
                        public void run() {
                            ResponseStatus responseStatus = new ResponseStatus();
                            responseStatus.setUpdateLevel(result.getUpdateLevel());
                            responseStatus.setMessage(message);
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.RESPONSE_500);
                            callback.onFailure(responseStatus);
                        }
                    });
                }
                return;
            case 200:
                // The success path releases the pending entry before it checks the callback, so
                // the entry is removed even when no callback is given.
                PriorityTaskExecutor.getInstance().onTaskFinished(requestId);
                if (callback == null)
                    return;
                poster.post(new Runnable() {
                    public void run() {
                        callback.onSuccess(result.getResult());
                    }
                });
                return;
            case 500:
                if (callback == null)
                    return;
                // In a 500 the checks run in order and the first match wins: shop not found (both
                // substrings needed), invalid PIN, PIN reset, invalid tender registration, then
                // the maximum registrations exception. The last three look at the complete fault
                // string, not the SOAP fault.
                poster.post(new Runnable() {
                    public void run() {
                        ResponseStatus responseStatus = new ResponseStatus();
                        responseStatus.setUpdateLevel(result.getUpdateLevel());
                        if (result.getSoapFault() != null && result.getSoapFault().contains("Retailer shop with identifier") && result.getSoapFault().contains("was not found")) {
                            responseStatus.setMessage(result.getSoapFault());
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.RETAILER_SHOP_NOT_FOUND);
                        } else if (result.getSoapFault() != null && result.getSoapFault().contains("Invalid payment PIN")) {
                            String errorMsg = "";
                            // Takes the one character right after the opening tag. For
                            // "<paymentAuthenticationFailuresCount>2<" the message becomes "2". A
                            // count such as 12 yields only "1".
                            if ((result.getCompleteServerFaultString() != null) && (result.getCompleteServerFaultString().contains("<paymentAuthenticationFailuresCount>"))) {
                                int startPosition = result.getCompleteServerFaultString().indexOf("<paymentAuthenticationFailuresCount>");
                                startPosition += "<paymentAuthenticationFailuresCount>".length();
                                errorMsg = result.getCompleteServerFaultString().substring(startPosition, startPosition + 1);
                                responseStatus.setMessage(errorMsg);
                            } else {
                                responseStatus.setMessage(result.getSoapFault());
                            }
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.INVALID_PAYMENT_PIN);
                        } else if ((result.getCompleteServerFaultString() != null) && (result.getCompleteServerFaultString().contains("PaymentPINResetException"))) {
                            responseStatus.setMessage(result.getSoapFault());
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.PAYMENT_PIN_RESET);
                        } else if ((result.getCompleteServerFaultString() != null) && (result.getCompleteServerFaultString().contains("InvalidPaymentProviderTenderRegistrationException"))) {
                            responseStatus.setMessage(result.getSoapFault());
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.INVALID_PAYMENT_PROVIDER_TENDER_REGISTRATION);
                        } else if ((result.getCompleteServerFaultString() != null) && (result.getCompleteServerFaultString().contains("MaxPaymentRegistrationsCountExceededException"))) {
                            responseStatus.setMessage(result.getSoapFault());
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.MAX_PAYMENT_REGISTRATION_COUNT);
                        } else {
                            // The fallback message is the complete server fault string, not the
                            // user message.
                            responseStatus.setMessage(result.getCompleteServerFaultString());
                            responseStatus.setResponseCode(ResponseStatus.ResponseCode.RESPONSE_500);
                        }
                        callback.onFailure(responseStatus);
                    }
                });
                return;
            // 401 maps to AUTHORIZATION_ERROR, with the user message.
            case 401:
                if (callback == null)
                    return;
                poster.post(new Runnable() {
                    public void run() {
                        ResponseStatus responseStatus = new ResponseStatus();
                        responseStatus.setUpdateLevel(result.getUpdateLevel());
                        responseStatus.setMessage(message);
                        responseStatus.setResponseCode(ResponseStatus.ResponseCode.AUTHORIZATION_ERROR);
                        callback.onFailure(responseStatus);
                    }
                });
                return;
            // 503 gives SERVER_MAINTAINANCE, the same code that a read timeout gives under status
            // 0.
            case 503:
                if (callback == null)
                    return;
                poster.post(new Runnable() {
                    public void run() {
                        ResponseStatus responseStatus = new ResponseStatus();
                        responseStatus.setUpdateLevel(result.getUpdateLevel());
                        responseStatus.setMessage(message);
                        responseStatus.setResponseCode(ResponseStatus.ResponseCode.SERVER_MAINTAINANCE);
                        callback.onFailure(responseStatus);
                    }
                });
                return;
            // Any other status, 404 for example, is reported as RESPONSE_500.
            default:
                if (callback == null)
                    return;
                poster.post(new Runnable() {
                    public void run() {
                        ResponseStatus responseStatus = new ResponseStatus();
                        responseStatus.setUpdateLevel(result.getUpdateLevel());
                        responseStatus.setMessage(message);
                        responseStatus.setResponseCode(ResponseStatus.ResponseCode.RESPONSE_500);
                        callback.onFailure(responseStatus);
                    }
                });
                return;

        }
    }

    /**
     * True only for a non-null result with status 200.
     */
    protected <T> boolean isSuccess(ServiceResult<T> serviceResult) {
        return serviceResult != null && serviceResult.getHttpStatus() == 200;
    }
}
