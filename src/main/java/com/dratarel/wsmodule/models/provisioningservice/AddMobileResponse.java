package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Response wrapper with a single registration element. Property index 0 is its only slot, so
 * getProperty, getPropertyInfo and getPropertyCount must stay in step.
 */
public class AddMobileResponse extends AttributeContainer implements Serializable, KvmSerializable {

    public MobileDeviceResponse registration;

    public AddMobileResponse() {

    }

    /**
     * Leaves registration null when result is null or has no "registration" child. A result that
     * is not a SoapObject throws ClassCastException.
     */
    public AddMobileResponse(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;
        if (soapResult.hasProperty("registration")) {
            registration = (MobileDeviceResponse) soapEnvelope.get(soapResult.getProperty("registration"),
                    MobileDeviceResponse.class);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // NullSkip makes the serializer omit the element instead of writing an empty one.
                return registration != null ? registration : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = MobileDeviceResponse.class;
                info.name = "registration";
                info.namespace = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
