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
 * Property order 0..2 (i, n, s) must agree across getProperty, getPropertyInfo and
 * getPropertyCount.
 */
public class Mobile extends AttributeContainer implements Serializable, KvmSerializable {

    public Integer i;
    public String name;
    public String s;

    /**
     * Constructor
     */
    public Mobile() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result     KSoap result object
     * @param envelope   envelope used for deserialization
     */
    public Mobile(Object result, ExtendedSoapSerializationEnvelope envelope) {
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;

        if (soapResult.hasProperty("i")) {
            Object j = soapResult.getProperty("i");
            // This is an exact class match, so a SoapPrimitive subclass falls through to the
            // Integer check and is ignored.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    // Throws NumberFormatException if the text is not a decimal int, e.g. "12a",
                    // which aborts construction.
                    i = Integer.parseInt(j_p.toString());
                }
            } else if (j != null && j instanceof Integer) {
                i = (Integer) j;
            }
        }

        // The wire name is "n", not "name", so a child called "name" is not read.
        if (soapResult.hasProperty("n")) {
            Object j = soapResult.getProperty("n");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    name = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                name = (String) j;
            }
        }

        if (soapResult.hasProperty("s")) {
            Object j = soapResult.getProperty("s");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    s = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                s = (String) j;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Unlike s, a null i or name is returned as null rather than NullSkip.
                return this.i;
            case 1:
                return this.name;
            case 2:
                return this.s != null ? this.s : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "i";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "n";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "s";
                info.namespace = "";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // nop
    }
}
