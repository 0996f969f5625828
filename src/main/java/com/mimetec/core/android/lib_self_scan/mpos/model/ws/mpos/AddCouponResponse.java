package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root name has no namespace prefix, unlike the requests.
 */
@Root(name = "addCouponResponse")
public class AddCouponResponse extends ResponseType {

    /**
     * Optional, so a response without a transaction element still parses and getTransaction
     * returns null.
     */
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
