package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "getTransactionResponse")
public class GetTransactionResponse extends ResponseType {

    /**
     * Optional, so a missing transaction element leaves this null. No element order is declared
     * for this response.
     */
    @Element(name = "transaction", required = false)
    protected TransactionType transaction;

    /**
     * Ruft den Wert der transaction-Eigenschaft ab.
     *
     * @return possible object is
     * {@link TransactionType }
     */
    public TransactionType getTransaction() {
        return transaction;
    }

    /**
     * Legt den Wert der transaction-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link TransactionType }
     */
    public void setTransaction(TransactionType value) {
        this.transaction = value;
    }

}
