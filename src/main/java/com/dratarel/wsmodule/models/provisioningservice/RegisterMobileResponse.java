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
 * Wraps one RegisterMobileData under the element "r" at index 0.
 */
public class RegisterMobileResponse extends AttributeContainer implements Serializable, KvmSerializable {

    public RegisterMobileData r;

    public RegisterMobileResponse() {

    }

    /**
     * r stays null when result is null or lacks "r". The child is resolved through the envelope as
     * RegisterMobileData.
     */
    public RegisterMobileResponse(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;
        if (soapResult.hasProperty("r")) {
            r = (RegisterMobileData) soapEnvelope.get(soapResult.getProperty("r"), RegisterMobileData.class);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // NullSkip omits the "r" element when no data is set, rather than writing an empty
                // one.
                return r != null ? r : SoapPrimitive.NullSkip;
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
                info.type = RegisterMobileData.class;
                info.name = "r";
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
