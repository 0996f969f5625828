/*
 * Response to a park request, read from a parkTransactionResponse root. The optional parkNumber
 * element is exposed through a plain getter and setter and stays null when the element is absent.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="parkTransactionResponse")
public class ParkTransactionResponse extends ResponseType
{

    @Element(name="parkNumber",required = false)
    protected String parkNumber;


    public String getParkNumber() {
        return parkNumber;
    }

    public void setParkNumber(String parkNumber) {
        this.parkNumber = parkNumber;
    }
}
