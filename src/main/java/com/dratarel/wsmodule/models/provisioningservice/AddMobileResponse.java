/*
 * Wraps one MobileDeviceResponse under the element name "registration". The two-argument
 * constructor reads it from a parsed result through the envelope, and getProperty,
 * getPropertyCount and getPropertyInfo expose that single field at index 0. setProperty ignores
 * its arguments, so the field is filled only by that constructor or by direct assignment.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class AddMobileResponse extends a_2 implements Serializable, g {

    public MobileDeviceResponse registration;

    public AddMobileResponse() {

    }

    /**
     * A null result leaves registration null. A non-null result that is not an o throws
     * ClassCastException at the cast.
     */
    public AddMobileResponse(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (result == null) {
            return;
        }
        o soapResult = (o) result;
        // The field is set only when c("registration") is true, and the child is converted by
        // soapEnvelope.get into a MobileDeviceResponse.
        if (soapResult.c("registration")) {
            registration = (MobileDeviceResponse) soapEnvelope.get(soapResult.a("registration"),
                    MobileDeviceResponse.class);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field is returned as p.NullSkip rather than as null.
                return registration != null ? registration : p.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.e = MobileDeviceResponse.class;
                info.a = "registration";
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
