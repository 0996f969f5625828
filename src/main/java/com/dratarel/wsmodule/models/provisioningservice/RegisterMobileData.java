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
 * Four fields are serialized in index order u, p, id, userId. getProperty, getPropertyInfo and
 * getPropertyCount must agree on this order.
 */
public class RegisterMobileData extends AttributeContainer implements Serializable, KvmSerializable {

    public String u;
    public String password;
    public Integer id;
    public Integer userId;

    /**
     * Constructor
     */
    public RegisterMobileData() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result KSoap result object
     * @param envelope envelope used for deserialization
     */
    public RegisterMobileData(Object result, ExtendedSoapSerializationEnvelope envelope) {
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;

        if (soapResult.hasProperty("u")) {
            Object j = soapResult.getProperty("u");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    u = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                u = (String) j;
            }
        }
        // The wire name is "p" and it fills the password field. getPropertyInfo writes it back
        // under "p" as well.
        if (soapResult.hasProperty("p")) {
            Object j = soapResult.getProperty("p");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    password = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                password = (String) j;
            }
        }
        if (soapResult.hasProperty("id")) {
            Object j = soapResult.getProperty("id");
            // Only SoapPrimitive itself is parsed. A value already boxed as Integer is taken as
            // is, and anything else is ignored.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on non-numeric text such as
                    // "7x". That aborts construction, so userId is never read.
                    id = Integer.parseInt(j_p.toString());
                }
            } else if (j != null && j instanceof Integer) {
                id = (Integer) j;
            }
        }
        if (soapResult.hasProperty("userId")) {
            Object j = soapResult.getProperty("userId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    userId = Integer.parseInt(j_p.toString());
                }
            } else if (j != null && j instanceof Integer) {
                userId = (Integer) j;
            }
        }

    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.u != null ? this.u : SoapPrimitive.NullSkip;
            case 1:
                return this.password != null ? this.password : SoapPrimitive.NullSkip;
            case 2:
                return this.id != null ? this.id : SoapPrimitive.NullSkip;
            case 3:
                // userId has no NullSkip fallback. A null userId is passed to the serializer as
                // null, while a null u, password or id is omitted.
                return this.userId;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "u";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "p";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "userId";
                info.namespace = "";
                break;
            default:
                break;
        }
    }

    /**
     * Incoming values are never stored here, so fields are set only by the constructor or by
     * direct assignment.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

}
