/*
 * State of an item registration: an optional last position and a required subtotal amount.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;

public class RegistrationStateType
{
    @Element(name = "lastPosition", required = false)
    protected PositionType lastPosition;

    /**
     * Required, so a registration state element without a subtotal fails to parse.
     */
    @Element(name = "subtotal", required = true)
    protected AmountType subtotal;

    public PositionType getLastPosition() {
        return lastPosition;
    }

    public AmountType getSubtotal() {
        return subtotal;
    }

    public void setLastPosition(PositionType positionType) {
        this.lastPosition = positionType;
    }

    public void setSubtotal(AmountType amountType) {
        this.subtotal = amountType;
    }
}
