/*
 * Response to the StoreValuephoneID request with no fields of its own, matched against a
 * StoreValuephoneIDResponse root element.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

import org.simpleframework.xml.Root;

@Root(name = "StoreValuephoneIDResponse")
public class StoreValuephoneIDResponse extends ResponseType
{

    public StoreValuephoneIDResponse()
    {
        super();
    }
}
