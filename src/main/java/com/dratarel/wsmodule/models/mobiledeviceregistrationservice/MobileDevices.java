/*
 * Keeps a list of MobileDevice entries in a Vector and presents it as indexed properties, one per
 * element. The constructor walks every property of an incoming o value and turns each a_2 entry
 * into a MobileDevice through the envelope's get. Null entries and entries of other types are
 * skipped.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class MobileDevices extends Vector<MobileDevice> implements g {

    public MobileDevices() {
    }

    MobileDevices(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        o soapObject = (o) obj;
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object obj1 = soapObject.getProperty(i);
            if (obj1 != null && (obj1 instanceof a_2)) {
                add((MobileDevice) extendedSoapSerializationEnvelope.get(
                        (a_2) soapObject.getProperty(i), com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevice.class));
            }
        }
    }

    /**
     * Index i maps straight to element i, so an index outside 0 to size()-1 throws
     * ArrayIndexOutOfBoundsException from Vector.get.
     */
    public Object getProperty(int i) {
        return get(i);
    }

    public int getPropertyCount() {
        return size();
    }

    /**
     * Ignores i, so every element is described with the key "mobileDevice" and the type
     * MobileDevice.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        propertyInfo.a = "mobileDevice";
        propertyInfo.e = MobileDevice.class;
        propertyInfo.b = "";
    }

    public void setProperty(int i, Object obj) {
    }
}
