/*
 * Response to a cancel-transaction call that declares no fields beyond its superclass.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;

@Element(name = "cancelTransactionResponse")
public class CancelTransactionResponse extends ReasonRequiredResponseType {

}
