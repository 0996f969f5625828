package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The ns2 prefix in the root name must match the prefix declared in the namespace list below. The
 * entry without a prefix is the default namespace.
 */
@Root(name = "ns2:addCouponRequest")
@NamespaceList(value = {
        @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10", prefix = "ns3"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
})
public class AddCouponRequest extends RequestType {

    // Required, so serializing a request whose coupon number is null fails rather than sending it
    // without one.
    @Element(required = true)
    @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10")
    protected String couponNumber;

    /**
     * Ruft den Wert der couponNumber-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCouponNumber() {
        return couponNumber;
    }

    /**
     * Legt den Wert der couponNumber-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCouponNumber(String value) {
        this.couponNumber = value;
    }

}
