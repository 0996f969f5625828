package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "cancelPositionResponse")
@Order(elements = {"transaction"})
public class CancelPositionResponse extends ResponseType {

    // Optional: a response without a transaction element still parses, and getTransaction then
    // returns null, so callers must check.
    @Element(name = "transaction", required = false)
    protected TransactionType transaction;

    /**
     * Gets the value of the transaction.
     *
     * @return possible object is
     * {@link TransactionType }
     */
    public TransactionType getTransaction() {
        return this.transaction;
    }

    /**
     * Sets the value of the transaction.
     *
     * @param value allowed object is
     *              {@link TransactionType }
     */
    public void setTransaction(TransactionType value) {
        this.transaction = value;
    }

}
