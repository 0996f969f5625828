package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

/**
 * Reply of a successful deregistration; the reply carries no data that the app reads.
 */
public class MobileDeviceDeregistrationResponse implements Serializable {

    public MobileDeviceDeregistrationResponse() {
    }

    MobileDeviceDeregistrationResponse(Object obj, ExtendedSoapSerializationEnvelope envelope) {
    }
}
