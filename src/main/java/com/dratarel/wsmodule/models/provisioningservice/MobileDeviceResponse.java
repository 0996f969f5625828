/*
 * Pairs a Mobile with an InvalidInputs value, filling each from its element when that element is
 * present. getProperty and getPropertyInfo expose "mobile" at index 0 and "invalidInputItems" at
 * index 1, and getProperty substitutes p.NullSkip for either one when it is null. Either field can
 * stay null after construction if its element is absent or the result is null.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.InvalidInputs;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MobileDeviceResponse extends a_2 implements Serializable, g {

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
        o soapResult = (o) result;
        if (soapResult.c("mobile")) {
            // The Mobile is converted through envelope.get. The invalid-input element, by
            // contrast, is passed as it is, together with the envelope, to the InvalidInputs
            // constructor.
            mobile = (Mobile) envelope.get(soapResult.a("mobile"), Mobile.class);
        }

        if (soapResult.c("invalidInputItems")) {
            Object j = soapResult.a("invalidInputItems");
            invalidInputItems = new InvalidInputs(j, envelope);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.mobile != null ? this.mobile : p.NullSkip;
            case 1:
                return this.invalidInputItems != null ? this.invalidInputItems : p.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.e = Mobile.class;
                info.a = "mobile";
                info.b = "";
                break;
            case 1:
                // The declared type is n.VECTOR_CLASS rather than InvalidInputs.class, unlike
                // index 0, which declares its concrete class.
                info.e = n.VECTOR_CLASS;
                info.a = "invalidInputItems";
                info.b = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
