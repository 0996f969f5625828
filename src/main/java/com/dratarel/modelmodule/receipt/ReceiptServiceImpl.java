/*
 * Implements the receipt operations by wrapping each call to the remote Receipts client in a
 * PrioritizedRequest and handing it to the queue inherited from BaseInteractor. When the queue
 * runs a request, its run() starts the remote call. The client's Response callback then passes the
 * ServiceResult, tagged with the operation name, to the inherited handleResult together with the
 * caller's Callback2. All three methods repeat the same steps: build the request, copy the
 * Priority onto it, attach the callback, then enqueue it.
 */
package com.dratarel.modelmodule.receipt;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;
import com.dratarel.wsmodule.remote.Receipts;

public class ReceiptServiceImpl extends BaseInteractor implements ReceiptService {

    /**
     * Remote client shared by every request this instance queues; whichever constructor runs sets
     * it once, and each request's run() reads it later.
     */
    Receipts receipts;
    /**
     * Operation tags: each is given to the PrioritizedRequest constructor and again to
     * handleResult when that request's result arrives.
     */
    private static final String GET_RECEIPT = "getReceipt";
    private static final String GET_RECEIPTS = "getReceipts";
    private static final String MAKE_RECEIPT_INVISIBLE = "getReceipts";

    public ReceiptServiceImpl(Context context) {
        super(context);
        this.receipts = new Receipts(context);
    }

    /**
     * Package-private constructor that takes a ready Receipts client instead of building one from
     * the context.
     */
    ReceiptServiceImpl(Context context, Receipts svc) {
        super(context);
        this.receipts = svc;
    }

    /**
     * Parameters are final because the anonymous PrioritizedRequest and Response classes capture
     * them; nothing is fetched until the queue runs the request.
     */
    @Override
    public void getReceipt(Priority priority, final Integer id, final Callback2<FormattedReceipt> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_RECEIPT) {
            @Override
            public void run() {
                receipts.getReceipt(id, new Response<FormattedReceipt>() {
                    @Override
                    public void onFinished(ServiceResult<FormattedReceipt> result) {
                        handleResult(GET_RECEIPT, result, callback);
                    }
                });
            }
        };
        // The request is fully configured from the Priority and the callback before enqueueRequest
        // hands it over, so it is complete once queued.
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    @Override
    public void getReceipts(Priority priority, final Integer index, final Integer count, final Callback2<ReceiptsList> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(GET_RECEIPTS) {
            @Override
            public void run() {
                receipts.getReceipts(index, count, new Response<ReceiptsList>() {
                    @Override
                    public void onFinished(ServiceResult<ReceiptsList> result) {
                        handleResult(GET_RECEIPTS, result, callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }

    @Override
    public void makeReceiptInvisible(Priority priority, final Integer id, final Callback2<Object> callback) {
        PrioritizedRequest prioritizedRequest = new PrioritizedRequest(MAKE_RECEIPT_INVISIBLE) {
            @Override
            public void run() {
                receipts.makeReceiptInvisible(id, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // The remote call answers with ServiceResult<Void> while the caller holds
                        // a Callback2<Object>, so the result goes through
                        // AppUtils.copyResultStatus before handleResult.
                        handleResult(MAKE_RECEIPT_INVISIBLE, AppUtils.copyResultStatus(result), callback);
                    }
                });
            }
        };
        prioritizedRequest.setPriority(priority.getPriority());
        prioritizedRequest.setCancelled(priority.isUrgent());
        prioritizedRequest.setRequest(callback);
        enqueueRequest(prioritizedRequest);
    }
}
