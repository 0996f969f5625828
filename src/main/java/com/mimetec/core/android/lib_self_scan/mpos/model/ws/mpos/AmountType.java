package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A money amount (subtotal, item prices). Serializable, so ItemInfoType can write it to a Parcel.
 */
@Root(strict = false)
public class AmountType implements Serializable {

    @Element(name = "amount")
    protected double amount;

    public double getAmount() {
        return amount;
    }
}
