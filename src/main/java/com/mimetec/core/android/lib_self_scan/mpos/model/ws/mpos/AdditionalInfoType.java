package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The additionalInfo element; no caller reads its content, so it is skipped on read.
 */
@Root(name = "additionalInfo", strict = false)
public class AdditionalInfoType implements Serializable {
}
