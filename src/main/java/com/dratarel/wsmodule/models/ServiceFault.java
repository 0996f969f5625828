/*
 * Carries an error reply as an Exception, holding a message text and a list of identifiers that
 * are read from a parsed source and written back by index: 0 message, 1 identifiers. The
 * constructor parses the message like other string fields. It hands the identifiers element to
 * ServiceFaultIdentifiers, which converts each entry through the envelope.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ServiceFault extends Exception implements Serializable, g {
    /**
     * Starts as an empty list, so it stays non-null when the source has no identifiers element.
     * The constructor replaces it only when that element is present.
     */
    public ServiceFaultIdentifiers identifiers = new ServiceFaultIdentifiers();
    /**
     * This field is separate from the Throwable detail message. No super constructor is given
     * text, so getMessage() returns null and callers must read this field.
     */
    public String message;

    public ServiceFault() {}

    public ServiceFault(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        if (__soapObject.c("message")) {
            Object value = __soapObject.a("message");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() != null) {
                    this.message = primitive.toString();
                }
            } else if (value != null && (value instanceof String)) {
                this.message = (String) value;
            }
        }
        if (__soapObject.c("identifiers")) {
            this.identifiers = new ServiceFaultIdentifiers(__soapObject.a("identifiers"), __envelope);
        }
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.message;
        }
        if (i != 1) {
            return null;
        }
        // A null list, which can only come from assigning the public field, is returned as
        // p.NullSkip.
        return this.identifiers != null ? this.identifiers : p.NullSkip;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "message";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.VECTOR_CLASS;
            propertyInfo.a = "identifiers";
            propertyInfo.b = "";
        }
    }

    @Override
    public void setProperty(int i, Object value) {
    }
}
