package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.InvalidInputs;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds the registered mobile and any invalid input items. Index 0 is mobile and index 1 is
 * invalidInputItems.
 */
public class MobileDeviceResponse extends AttributeContainer implements Serializable, KvmSerializable {

    public Mobile mobile;
    public InvalidInputs invalidInputItems;

    public MobileDeviceResponse() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result KSoap result object
     * @param envelope envelope used for deserialization
     */
    public MobileDeviceResponse(Object result, ExtendedSoapSerializationEnvelope envelope) {
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;
        if (soapResult.hasProperty("mobile")) {
            // Resolved through the envelope, which maps the element to the Mobile class.
            mobile = (Mobile) envelope.get(soapResult.getProperty("mobile"), Mobile.class);
        }

        // Built directly with the InvalidInputs constructor rather than through the envelope. It
        // is created whenever the element exists, even if its value is null.
        if (soapResult.hasProperty("invalidInputItems")) {
            Object j = soapResult.getProperty("invalidInputItems");
            invalidInputItems = new InvalidInputs(j, envelope);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.mobile != null ? this.mobile : SoapPrimitive.NullSkip;
            case 1:
                return this.invalidInputItems != null ? this.invalidInputItems : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = Mobile.class;
                info.name = "mobile";
                info.namespace = "";
                break;
            case 1:
                // Unlike index 0, the declared type is the generic vector class, not the model
                // class.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "invalidInputItems";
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
