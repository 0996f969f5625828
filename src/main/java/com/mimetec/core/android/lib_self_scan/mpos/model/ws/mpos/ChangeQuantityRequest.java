package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import java.math.BigInteger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ns2:changeQuantityRequest")
@NamespaceList(value = {
        @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10", prefix = "ns3"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
})
@Order(elements = {"requestId", "positionIndex", "quantity"})
public class ChangeQuantityRequest extends RequestType {

    // Required, so a null index fails serialization.
    @Element(name = "positionIndex", required = true)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected BigInteger positionIndex;

    // A primitive double cannot be null, so an unset quantity is written as 0.0 and must be set
    // before sending. Fractional values pass through unchanged, e.g. 1.5.
    @Element(name = "quantity", required = true)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected double quantity;

    /**
     * Ruft den Wert der positionIndex-Eigenschaft ab.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getPositionIndex() {
        return positionIndex;
    }

    /**
     * Ruft den Wert der quantity-Eigenschaft ab.
     */
    public double getQuantity() {
        return quantity;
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

    /**
     * Legt den Wert der quantity-Eigenschaft fest.
     */
    public void setQuantity(double value) {
        this.quantity = value;
    }

}
