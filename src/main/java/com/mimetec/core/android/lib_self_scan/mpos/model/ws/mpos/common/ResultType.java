package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Result of an mPOS call: code 0 means success, other codes are listed in SelfScanConstants.
 * Serializable, so ResponseType can write it to a Parcel.
 */
@Root(name = "result", strict = false)
public class ResultType implements Serializable {

    @Element(name = "code")
    protected int code;

    public int getCode() {
        return code;
    }
}
