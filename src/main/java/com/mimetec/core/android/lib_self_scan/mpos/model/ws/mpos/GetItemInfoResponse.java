package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "getItemInfoResponse")
@Order(elements = {"itemInfo"})
public class GetItemInfoResponse extends ResponseType {

    // Optional, so a response without itemInfo parses and getItemInfo returns null; callers must
    // check.
    @Element(name = "itemInfo", required = false)
    protected ItemInfoType itemInfo;

    /**
     * Gets the value of the itemInfo property.
     *
     * @return possible object is
     * {@link ItemInfoType }
     */
    public ItemInfoType getItemInfo() {
        return this.itemInfo;
    }

    /**
     * Sets the value of the itemInfo property.
     *
     * @param value allowed object is
     *              {@link ItemInfoType }
     */
    public void setItemInfo(ItemInfoType value) {
        this.itemInfo = value;
    }

}
