/*
 * A Vector of Confirmation entries that also exposes itself by index, with each element as one
 * property. The constructor walks every property of the incoming object. It converts each a_2
 * child through the envelope into a Confirmation and appends it in order.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Confirmations extends Vector<Confirmation> implements g {

    public Confirmations() {
        super();
    }

    public Confirmations(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        o response = (o) soapObject;

        for (int i = 0; i < response.getPropertyCount(); i++) {
            Object propertyObject = response.getProperty(i);

            // Null children and children that are not a_2 are skipped, so the list can be shorter
            // than the incoming property count.
            if (propertyObject == null) {
                continue;
            }

            if (propertyObject instanceof a_2) {
                Confirmation confirmation =
                        (Confirmation) envelope.get((a_2) propertyObject, Confirmation.class);
                add(confirmation);
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    /**
     * Every element is described the same way, with the key "confirmation", whatever the index.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable properties, n propertyInfo) {
        propertyInfo.a = "confirmation";
        propertyInfo.e = Confirmation.class;
        propertyInfo.b = "";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
