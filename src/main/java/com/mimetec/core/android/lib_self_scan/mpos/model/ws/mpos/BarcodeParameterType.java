package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * The barcodeParameter element; no caller reads its content, so it is skipped on read.
 */
@Root(name = "barcodeParameter", strict = false)
public class BarcodeParameterType implements Serializable {
}
