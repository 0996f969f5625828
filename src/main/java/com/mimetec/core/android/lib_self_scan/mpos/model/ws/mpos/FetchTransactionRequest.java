package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * All four fields are optional. They are written after requestId in the order parkingNumber,
 * bonNumber, workstationId, customerNumber, which differs from the field order below.
 */
@Root(name = "ns2:fetchTransactionRequest")
@NamespaceList(value = {
        @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10", prefix = "ns3"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
})
@Order(elements = {"requestId", "parkingNumber", "bonNumber", "workstationId", "customerNumber"})
public class FetchTransactionRequest extends RequestType {

    // Optional, so a null bonNumber is left out of the request.
    @Element(name = "bonNumber", required = false)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")

    protected String bonNumber;

    @Element(name = "customerNumber", required = false)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected String customerNumber;

    @Element(name = "parkingNumber", required = false)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected String parkingNumber;

    // A boxed Long, so leaving it null omits the element, where a primitive would always send 0.
    @Element(name = "workstationId", required = false)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected Long workstationId;

    /**
     * Ruft den Wert der bonNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBonNumber() {
        return bonNumber;
    }

    /**
     * Ruft den Wert der customerNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * Ruft den Wert der parkingNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParkingNumber() {
        return parkingNumber;
    }

    /**
     * Ruft den Wert der workstationId-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getWorkstationId() {
        // May return null. Unboxing the result into a long throws NullPointerException.
        return workstationId;
    }

    /**
     * Legt den Wert der bonNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBonNumber(String value) {
        this.bonNumber = value;
    }

    /**
     * Legt den Wert der customerNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCustomerNumber(String value) {
        this.customerNumber = value;
    }

    /**
     * Legt den Wert der parkingNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParkingNumber(String value) {
        this.parkingNumber = value;
    }

    /**
     * Legt den Wert der workstationId-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setWorkstationId(Long value) {
        // Passing null removes workstationId from the written request.
        this.workstationId = value;
    }

}
