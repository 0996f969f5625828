package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so elements inside a barcodeContent that have no field here are skipped on read
 * instead of failing the parse.
 */
@Root(name = "barcodeContent", strict = false)
public class BarcodeContentType {

    /**
     * Required: a barcodeContent without contentType fails to parse.
     */
    @Element(name = "contentType", required = true)
    protected String contentType;

    @ElementList(name = "barcodeParameter", inline = true, required = false)
    protected List<BarcodeParameterType> barcodeParameters;

    public List<BarcodeParameterType> getBarcodeParameters() {
        // Lazy creation means the getter never returns null, and additions to the returned list
        // stay on this object.
        if (barcodeParameters == null) {
            barcodeParameters = new ArrayList<BarcodeParameterType>();
        }
        return this.barcodeParameters;
    }

    public void setBarcodeParameters(List<BarcodeParameterType> barcodeParameters) {
        this.barcodeParameters = barcodeParameters;
    }

    /**
     * Gets the value of the contentType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getContentType() {
        return this.contentType;
    }

    /**
     * Sets the value of the contentType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

}
