/*
 * Wraps one RegisterMobileData under the element name "r". The constructor converts that element
 * through the envelope when it is present, and the getProperty methods expose it as the single
 * property at index 0, returning p.NullSkip while it is null. setProperty ignores its input, so a
 * response built with the no-argument constructor keeps r null until r is assigned directly.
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

public class RegisterMobileResponse extends a_2 implements Serializable, g {

    public RegisterMobileData r;

    public RegisterMobileResponse() {

    }

    public RegisterMobileResponse(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // A null result yields an empty response. A non-null result that is not an o throws
        // ClassCastException at the cast.
        if (result == null) {
            return;
        }
        o soapResult = (o) result;
        if (soapResult.c("r")) {
            r = (RegisterMobileData) soapEnvelope.get(soapResult.a("r"), RegisterMobileData.class);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return r != null ? r : p.NullSkip;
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
                // The declared type is RegisterMobileData.class, matching the object that the
                // constructor stores and getProperty returns at index 0.
                info.e = RegisterMobileData.class;
                info.a = "r";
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
