package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "changeQuantityResponse")
@Order(elements = {"transaction"})
public class ChangeQuantityResponse extends ResponseType {

    // Optional, so a response without a transaction element parses and leaves this null.
    @Element(name = "transaction", required = false)
    protected TransactionType transaction;

    /**
     * Gets the value of the transaction property.
     *
     * @return possible object is
     * {@link TransactionType }
     */
    public TransactionType getTransaction() {
        return this.transaction;
    }

    /**
     * Sets the value of the transaction property.
     *
     * @param value allowed object is
     *              {@link TransactionType }
     */
    public void setTransaction(TransactionType value) {
        this.transaction = value;
    }

}
