package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "getPositionInfoResponse")
@Order(elements = {"positionInfo"})
public class GetPositionInfoResponse extends ResponseType {

    // Optional, so a response without positionInfo parses and getPositionInfo returns null.
    @Element(name = "positionInfo", required = false)
    protected PositionType positionInfo;

    /**
     * Gets the value of the positionInfo property.
     *
     * @return possible object is
     * {@link PositionType }
     */
    public PositionType getPositionInfo() {
        return this.positionInfo;
    }

    /**
     * Sets the value of the positionInfo property.
     *
     * @param value allowed object is
     *              {@link PositionType }
     */
    public void setPositionInfo(PositionType value) {
        this.positionInfo = value;
    }

}
