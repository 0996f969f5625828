package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;

/**
 * Reply of a successful deregistration; the reply carries no data that the app reads.
 */
public class MobileApplicationDeregistrationResponse implements Serializable {

    public MobileApplicationDeregistrationResponse() {
    }

    MobileApplicationDeregistrationResponse(Object obj, ExtendedSoapSerializationEnvelope envelope) {
    }
}
