/*
 * Request model for registering an empties item by its scanned code. Simple writes it under the
 * ns2 root, with children ordered requestId, ean, barcodeType.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix="ns2", reference="http://www.gk-software.com/ldl/pos/mobile/1.0.10"),
        @Namespace(prefix="ns3", reference="http://www.gk-software.com/gkretail/pos/mobile/1.0.10"),
        @Namespace(reference="http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0")
})
@Root(name="ns2:registerEmptiesRequest")
@Order(elements={"requestId","ean","barcodeType"})
public class RegisterEmptiesRequest extends RequestType
{

    public RegisterEmptiesRequest()
    {
        super();
    }

    // Unlike most elements in these models, ean and barcodeType carry no required = false. Simple
    // therefore treats both as mandatory, so each must be set before the object is serialized.
    // Both share the ns2 namespace through the constant in ParkTransactionRequest.
    @Element(name="ean")
    @Namespace(reference = ParkTransactionRequest.GK_LDL_POS_NAMESPACE)
    protected String ean;

    @Element(name="barcodeType")
    @Namespace(reference = ParkTransactionRequest.GK_LDL_POS_NAMESPACE)
    protected String barcodeType;


    public String getBarcodeType()
    {
        return barcodeType;
    }

    public String getEan()
    {
        return ean;
    }

    public void setBarcodeType(String barcodeType)
    {
        this.barcodeType = barcodeType;
    }

    public void setEan(String ean)
    {
        this.ean = ean;
    }

}
