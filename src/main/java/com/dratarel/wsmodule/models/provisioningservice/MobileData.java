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
 * Fields map by index: 0 phoneName, 1 phoneNumber, 2 serialNumber. Keep the three switch methods
 * and the count in step.
 */
public class MobileData extends AttributeContainer implements Serializable, KvmSerializable {

    public String phoneName;
    public String phoneNumber;
    public String serialNumber;

    /**
     * Constructor
     */
    public MobileData() {

    }

    /**
     * Constructor which takes a KSoap result object and deserialize it to its
     * own values
     *
     * @param result KSoap result object
     */
    public MobileData(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // A null result leaves all three fields null. Absent elements also leave their field null.
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;

        if (soapResult.hasProperty("phoneName")) {
            Object j = soapResult.getProperty("phoneName");
            // getClass().equals matches SoapPrimitive only, not subclasses. Any other value that
            // is not a String is ignored.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    phoneName = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                phoneName = (String) j;
            }
        }
        if (soapResult.hasProperty("phoneNumber")) {
            Object j = soapResult.getProperty("phoneNumber");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    phoneNumber = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                phoneNumber = (String) j;
            }
        }
        if (soapResult.hasProperty("serialNumber")) {
            Object j = soapResult.getProperty("serialNumber");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_p = (SoapPrimitive) j;
                if (j_p != null && j_p.toString() != null) {
                    serialNumber = j_p.toString();
                }
            } else if (j != null && j instanceof String) {
                serialNumber = (String) j;
            }
        }

    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.phoneName != null ? this.phoneName : SoapPrimitive.NullSkip;
            case 1:
                // phoneNumber has no NullSkip fallback. A null value is handed to the serializer
                // as null, while a null phoneName or serialNumber is omitted.
                return this.phoneNumber;
            case 2:
                return this.serialNumber != null ? this.serialNumber : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases handled in getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneName";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phoneNumber";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "serialNumber";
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
