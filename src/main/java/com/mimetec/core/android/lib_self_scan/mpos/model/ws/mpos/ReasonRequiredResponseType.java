package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.common.ResponseType;

/**
 * Base of responses to calls that take a reason (cancel transaction); only the result is read.
 */
public class ReasonRequiredResponseType extends ResponseType {
}
