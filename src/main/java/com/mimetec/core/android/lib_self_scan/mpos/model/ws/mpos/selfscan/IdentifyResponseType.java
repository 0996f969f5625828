/*
 * Response model with no fields of its own; both constructors just hand construction, including
 * restoring from a Parcel, to ResponseType.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan;

import android.os.Parcel;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

public class IdentifyResponseType extends ResponseType
{


    public IdentifyResponseType()
    {
        super();
    }

    protected IdentifyResponseType(final Parcel parcel)
    {
        super(parcel);
    }
}
