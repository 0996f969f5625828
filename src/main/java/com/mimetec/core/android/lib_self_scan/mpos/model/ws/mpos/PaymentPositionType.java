/*
 * Maps one paymentPosition XML element to a payment line holding amounts, tender and currency
 * codes, a transaction id and the stornopos and stornotyp values. The Simple XML framework fills
 * the fields and, since no names are given, takes each element name from the field name.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Strict mode is left at its default, so an element with no matching field makes the read fail,
 * even though every field is optional.
 */
@Root(name="paymentPosition")
public class PaymentPositionType {

    /**
     * The primitives amount, basicCurrencyAmount and id read as 0 when their element is absent, so
     * a missing amount cannot be told apart from a zero one.
     */
    @Element(required=false)
    protected double amount;
    @Element(required=false)
    protected double basicCurrencyAmount;
    @Element(required=false)
    protected String currencyId;
    @Element(required=false)
    protected String description;
    @Element(required=false)
    protected int id;
    /**
     * Boxed, unlike id, so an absent stornopos or stornotyp stays null. Callers must check for
     * null before unboxing the getter result into an int, or the unboxing throws
     * NullPointerException.
     */
    @Element(required=false)
    protected Integer stornopos;
    @Element(required=false)
    protected Integer stornotyp;
    @Element(required=false)
    protected String tenderCode;
    @Element(required=false)
    protected String tenderGroup;
    @Element(required=false)
    protected String transactionId;

    public double getAmount() {
        return amount;
    }

    public double getBasicCurrencyAmount() {
        return basicCurrencyAmount;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public Integer getStornopos() {
        return stornopos;
    }

    public Integer getStornotyp() {
        return stornotyp;
    }

    public String getTenderCode() {
        return tenderCode;
    }

    public String getTenderGroup() {
        return tenderGroup;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBasicCurrencyAmount(double basicCurrencyAmount) {
        this.basicCurrencyAmount = basicCurrencyAmount;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStornopos(Integer stornopos) {
        this.stornopos = stornopos;
    }

    public void setStornotyp(Integer stornotyp) {
        this.stornotyp = stornotyp;
    }

    public void setTenderCode(String tenderCode) {
        this.tenderCode = tenderCode;
    }

    public void setTenderGroup(String tenderGroup) {
        this.tenderGroup = tenderGroup;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
