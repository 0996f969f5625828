/*
 * Request body that sends only what RequestType supplies, since it declares no elements of its
 * own, under the root ns2:breakPaymentRequest.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The root name spells out the ns2 prefix, which the namespace list binds to the mobile 1.0.10
 * namespace; the entry without a prefix becomes the default namespace.
 */
@Root(name = "ns2:breakPaymentRequest")
@NamespaceList(value = {
        @Namespace(reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10", prefix = "ns3"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0"),
        @Namespace(reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10", prefix = "ns2")
})
public class BreakPaymentRequest extends RequestType {

}
