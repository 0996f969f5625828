package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "analyzeBarcodeResponse")
public class AnalyzeBarcodeResponse extends ResponseType {

    /**
     * Inline, so each barcodeContent element sits directly under the response with no wrapping
     * list element. A response with none leaves the field null.
     */
    @ElementList(name = "barcodeContent", inline = true, required = false)
    protected List<BarcodeContentType> barcodeContents;

    /**
     * Gets the value of the barcodeContent property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. The list is created on first access.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BarcodeContentType }
     */
    public List<BarcodeContentType> getBarcodeContents() {
        // Never returns null. The caller gets the live list, and a null put back through the
        // setter is replaced by a new empty list here.
        if (barcodeContents == null) {
            barcodeContents = new ArrayList<BarcodeContentType>();
        }
        return this.barcodeContents;
    }

    public void setBarcodeContents(List<BarcodeContentType> barcodeContents) {
        this.barcodeContents = barcodeContents;
    }

}
