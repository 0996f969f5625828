package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of Mobile entries. Each element's list index doubles as its SOAP property index.
 */
public class GUMResponse extends Vector<Mobile> implements KvmSerializable {

    public GUMResponse() {

    }

    public GUMResponse(Object result, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (result == null) {
            return;
        }
        SoapObject soapResult = (SoapObject) result;
        int nSize = soapResult.getPropertyCount();
        for (int i = 0; i < nSize; i++) {
            Object child = soapResult.getProperty(i);
            if (child == null) {
                continue;
            }
            // Skips primitive children such as text nodes, so only structured entries become
            // Mobile objects, kept in document order.
            if (!(child instanceof AttributeContainer)) {
                continue;
            }

            this.add((Mobile) soapEnvelope.get((AttributeContainer) soapResult.getProperty(i),
                    Mobile.class));
        }
    }

    @Override
    public Object getProperty(int index) {
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    /**
     * The index is ignored because every element is written as "m" of type Mobile.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "m";
        info.type = Mobile.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
        // nop
    }
}
