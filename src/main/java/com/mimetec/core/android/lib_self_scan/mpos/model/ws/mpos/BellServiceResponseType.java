package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bellServiceResponse")
public class BellServiceResponseType
    extends ResponseType
{

    /**
     * Optional, so this is null when the element is absent and callers must check before use.
     */
    @Element(name = "data", required = false)
    protected String data;

    /**
     * A primitive int that is also required, so a missing statusCode fails parsing. An object
     * built in code writes 0 unless it is set.
     */
    @Element(name = "statusCode", required = true)
    protected int statusCode;

    /**
     * Optional like data, so this is null when the response carries no message.
     */
    @Element(name = "statusMessage", required = false)
    protected String statusMessage;

    /**
     * Ruft den Wert der data-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getData() {
        return data;
    }

    /**
     * Ruft den Wert der statusCode-Eigenschaft ab.
     *
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Ruft den Wert der statusMessage-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Legt den Wert der data-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Legt den Wert der statusCode-Eigenschaft fest.
     *
     */
    public void setStatusCode(int value) {
        this.statusCode = value;
    }

    /**
     * Legt den Wert der statusMessage-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStatusMessage(String value) {
        this.statusMessage = value;
    }

}
