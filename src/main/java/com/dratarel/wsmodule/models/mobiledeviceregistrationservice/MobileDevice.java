/*
 * Models a mobile device with an id, name, serial number and number, filled from an incoming o
 * value and sent back out through three indexed properties. The constructor reads "id" either as p
 * text parsed to an int or as an Integer. It reads "name" and "serialNumber" either as p text or
 * as a String. number is set only through setNumber and has no property index. The property
 * methods share the order id, name, serialNumber.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MobileDevice extends a_2 implements Serializable, g {

    private Integer id;
    private String name;
    private String serialNumber;
    private String number;

    public MobileDevice() {
    }

    /**
     * Package-private. Null input leaves every field null, and a value that is not an o throws
     * ClassCastException.
     */
    MobileDevice(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        o soapObject = (o) ((a_2) obj);
        if (soapObject.c("id")) {
            Object obj1 = soapObject.a("id");
            if (obj1 != null && obj1.getClass().equals(p.class)) {
                p soapPrimitive = (p) obj1;
                if (soapPrimitive.toString() != null) {
                    // Text that is not a decimal integer, such as "7x", makes Integer.parseInt
                    // throw NumberFormatException out of the constructor.
                    id = Integer.parseInt(soapPrimitive.toString());
                }
            } else if (obj1 != null && (obj1 instanceof Integer)) {
                id = (Integer) obj1;
            }
        }

        if (soapObject.c("name")) {
            Object obj2 = soapObject.a("name");
            if (obj2 != null && obj2.getClass().equals(p.class)) {
                p soapPrimitive2 = (p) obj2;
                if (soapPrimitive2.toString() != null) {
                    name = soapPrimitive2.toString();
                }
            } else if (obj2 != null && (obj2 instanceof String)) {
                name = (String) obj2;
            }
        }

        if (soapObject.c("serialNumber")) {
            Object obj3 = soapObject.a("serialNumber");
            if (obj3 != null && obj3.getClass().equals(p.class)) {
                p soapPrimitive3 = (p) obj3;
                // These returns only end the constructor because serialNumber is the last key
                // read. Any read added after this block would be skipped when the entry holds null
                // text or a non-String.
                if (soapPrimitive3.toString() == null) {
                    return;
                }
                serialNumber = soapPrimitive3.toString();
            } else {
                if (obj3 == null || !(obj3 instanceof String)) {
                    return;
                }
                serialNumber = (String) obj3;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProperty(int i, Object obj) {
    }

    /**
     * id and name are returned even when null, whereas a null serialNumber yields p.NullSkip. Any
     * other index gives null.
     */
    public Object getProperty(int i) {
        if (i == 0) {
            return id;
        }
        if (i == 1) {
            return name;
        }
        if (i == 2) {
            if (serialNumber != null) {
                return serialNumber;
            } else {
                return p.NullSkip;
            }
        } else {
            return null;
        }
    }

    public int getPropertyCount() {
        return 3;
    }

    /**
     * Index 0 is declared INTEGER_CLASS, and indices 1 and 2 STRING_CLASS. An out-of-range index
     * leaves propertyInfo unchanged.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "id";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "name";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "serialNumber";
            propertyInfo.b = "";
        }
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
