/*
 * Subtotal response that carries an optional transaction next to the result inherited from
 * ResponseType.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "subtotalResponse")
@Order(elements = { "transaction" })
public class SubtotalResponse
        extends ResponseType
{
    // Optional, so getTransaction returns null when the response has no transaction element.
    @Element(name = "transaction", required = false)
    protected TransactionType transaction;

    public TransactionType getTransaction() {
        return transaction;
    }

    public void setTransaction(TransactionType transactionType) {
        this.transaction = transactionType;
    }
}
