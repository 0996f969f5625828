/*
 * Request that names one transaction line by its index. Simple XML writes it under the
 * ns2-prefixed root, with positionIndex placed after requestId.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import java.math.BigInteger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ns2:cancelPositionRequest")
@NamespaceList(value = {
        @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10", prefix = "ns3"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
})
@Order(elements = {"requestId", "positionIndex"})
public class CancelPositionRequest extends RequestType {

    // The index is required, so serializing while it is null fails instead of leaving the element
    // out. BigInteger keeps it unbounded.
    @Element(name = "positionIndex", required = true)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected BigInteger positionIndex;

    /**
     * Ruft den Wert der positionIndex-Eigenschaft ab.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getPositionIndex() {
        // May be null until setPositionIndex is called.
        return positionIndex;
    }

    /**
     * Legt den Wert der positionIndex-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setPositionIndex(BigInteger value) {
        this.positionIndex = value;
    }

}
