package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="output")
public class OutputType {

    /**
     * With no name given, the element names default to the field names, address and type. Both are
     * required, so input missing either element fails deserialization.
     */
    @Element(required = true)
    protected String address;
    @Element(required = true)
    protected OutputAddressType type;

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OutputAddressType }
     *     
     */
    public OutputAddressType getType() {
        return type;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link OutputAddressType }
     *     
     */
    public void setType(OutputAddressType value) {
        this.type = value;
    }
}
