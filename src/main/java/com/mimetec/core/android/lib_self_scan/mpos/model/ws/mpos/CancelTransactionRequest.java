package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The reason element is optional. Leaving it null sends the cancel request without one, and a
 * parsed request without it yields null.
 */
@Root(name = "ns2:cancelTransactionRequest")
@NamespaceList(value = {
        @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10", prefix = "ns3"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
})
public class CancelTransactionRequest extends RequestType {

    /**
     * Reason type describes the reason and information to get or reported to the server in specialized fields of the Message
     *
     */
    @Element(name = "reason", required = false)
    protected ReasonType reason;

    @Element(name = "printerParameters", required = false)
    protected PrintParametersType printerParameters;

    /**
     * Ruft den Wert der printerParameters-Eigenschaft ab.
     *
     * @return possible object is
     * {@link PrintParametersType }
     */
    public PrintParametersType getPrinterParameters() {
        return printerParameters;
    }

    /**
     * Ruft den Wert der reason-Eigenschaft ab.
     *
     * @return possible object is
     * {@link ReasonType }
     */
    public ReasonType getReason() {
        // May return null when no reason was set or parsed.
        return reason;
    }

    /**
     * Legt den Wert der printerParameters-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link PrintParametersType }
     */
    public void setPrinterParameters(PrintParametersType value) {
        this.printerParameters = value;
    }

    /**
     * Legt den Wert der reason-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link ReasonType }
     */
    public void setReason(ReasonType value) {
        // Passing null leaves the reason out when the request is written.
        this.reason = value;
    }

}
