/*
 * Request model that carries a single valuephoneID value. Simple writes it under an ns2 root whose
 * name starts with an uppercase letter, unlike the other requests here, with children ordered
 * requestId then valuephoneID.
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
@Root(name="ns2:StoreValuephoneIDRequest")
@Order(elements={"requestId","valuephoneID"})
public class StoreValuephoneIDRequest extends RequestType
{

    public StoreValuephoneIDRequest()
    {
        super();
    }

    // This element is required, so the value must be set before serialization. It takes the ns2
    // namespace through the constant shared with ParkTransactionRequest.
    @Element(name="valuephoneID")
    @Namespace(reference = ParkTransactionRequest.GK_LDL_POS_NAMESPACE)
    protected String valuephoneID;


    public String getValuephoneID()
    {
        return valuephoneID;
    }

    public void setValuephoneID(String valuephoneID)
    {
        this.valuephoneID = valuephoneID;
    }

}
