package com.dratarel.wsmodule.models.offerfinderservice;

/**
 * How a recommendation was passed on; only the name is sent.
 */
public enum ReceivingService {
    EMAIL,
    SMS,
    OTHER;

    public String getValue() {
        return name();
    }
}
