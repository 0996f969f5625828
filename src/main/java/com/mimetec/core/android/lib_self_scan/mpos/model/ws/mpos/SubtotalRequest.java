/*
 * Subtotal request that adds no fields to RequestType. It only fixes the root element name and the
 * namespace declarations it is written with.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * The root name carries the ns2 prefix literally, and that prefix is declared in the list below.
 * The namespace without a prefix becomes the default.
 */
@Root( name = "ns2:subtotalRequest" )
@NamespaceList( {
        @Namespace( prefix = "ns3", reference = "http://www.gk-software.com/ldl/pos/mobile/1.0.10" ),
        @Namespace( reference = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0" ),
        @Namespace( prefix = "ns2", reference = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10" ),
} )
public class SubtotalRequest extends RequestType {
}
