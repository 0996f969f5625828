/*
 * Request for parking a transaction, serialized to XML by the Simple framework under an
 * ns2-prefixed root with namespaced children. The class also holds the namespace strings that the
 * other request models in this package point their elements at, so editing those constants changes
 * how their elements are qualified as well. All three fields are optional, so any left null is
 * left out of the written XML.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PrintParametersType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.ScannerStatistics;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.RequestType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * These prefix declarations must stay in step with the literal ns2 in the Root name, because
 * Simple writes that name as given.
 */
@NamespaceList({
        @Namespace(prefix="ns2", reference="http://www.gk-software.com/ldl/pos/mobile/1.0.10"),
        @Namespace(prefix="ns3", reference="http://www.gk-software.com/gkretail/pos/mobile/1.0.10"),
        @Namespace(reference="http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0")
})
@Root(name="ns2:parkTransactionRequest")
@Order(elements={"requestId","parkNumber","printerParameters"})
public class ParkTransactionRequest extends RequestType
{

    // Same URI as the ns2 prefix. RegisterEmptiesRequest, RegisterItemRequest and
    // StoreValuephoneIDRequest reference this constant, so their elements reuse the ns2 prefix
    // declared on their roots.
    public static final String GK_LDL_POS_NAMESPACE = "http://www.gk-software.com/ldl/pos/mobile/1.0.10";
    // Matches the ns3 URI. RegisterItemRequest uses it for its promotionTrigger entries.
    static final String GK_RETAIL_POS_NAMESPACE_1010 = "http://www.gk-software.com/gkretail/pos/mobile/1.0.10" ;

    static final String GR_RETAIL_POS_NAMESPACE_1000 = "http://www.gk-software.com/gkretail/pos/mobile/common/1.0.0";

    @Element(name="printerParameters",required = false)
    @Namespace(reference = GK_LDL_POS_NAMESPACE)
    protected PrintParametersType printerParameters;

    @Element(name="parkNumber",required = false)
    @Namespace(reference = GK_LDL_POS_NAMESPACE)
    protected String parkNumber;

    @Element(name="statisticsData",required = false)
    @Namespace(reference = GK_LDL_POS_NAMESPACE)
    protected ScannerStatistics statisticsData;


    public String getParkNumber()
    {
        return parkNumber;
    }

    public PrintParametersType getPrinterParameters()
    {
        return printerParameters;
    }

    public ScannerStatistics getStatisticsData()
    {
        return statisticsData;
    }

    public void setParkNumber(String parkNumber)
    {
        this.parkNumber = parkNumber;
    }

    public void setPrinterParameters(PrintParametersType printerParameters)
    {
        this.printerParameters = printerParameters;
    }

    public void setStatisticsData(ScannerStatistics statisticsData)
    {
        this.statisticsData = statisticsData;
    }


}
