/*
 * Declares the asynchronous receipt operations: fetch one receipt by id, fetch a page of receipts
 * by index and count, and hide a receipt. Each takes a Priority and reports through a Callback2
 * instead of returning a value.
 */
package com.dratarel.modelmodule.receipt;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

public interface ReceiptService extends ResultCallback {

    void getReceipt(Priority priority, Integer id, Callback2<FormattedReceipt> callback);

    void getReceipts(Priority priority, Integer index, Integer count,
                     Callback2<ReceiptsList> callback);

    void makeReceiptInvisible(Priority priority, Integer id, Callback2<Object> callback);
}
