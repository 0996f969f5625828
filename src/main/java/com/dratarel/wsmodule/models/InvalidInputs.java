/*
 * Collects InvalidInput entries from a deserialized object cast to o, converting each a_2 property
 * through envelope.get, and returns them by index and size through the g methods.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class InvalidInputs extends Vector<InvalidInput> implements g {

    public InvalidInputs() {
        // required by the interface g.
        super();
    }

    public InvalidInputs(Object base, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (base == null) {
            return;
        }

        o soap = (o) base;

        int count = soap.getPropertyCount();
        for (int i = 0; i < count; i++) {
            // Null or non-a_2 properties are skipped, so size() can be smaller than count.
            if ((soap.getProperty(i) != null) && (soap.getProperty(i) instanceof a_2)) {

                // The cast throws ClassCastException if envelope.get returns an object of another
                // type. The envelope must be non-null whenever at least one a_2 property is
                // present.
                InvalidInput entry =
                    (InvalidInput) envelope.get((a_2) soap.getProperty(i), InvalidInput.class);
                add(entry);
            }
        }
    }

    public Object getProperty(int arg0) {
        return this.get(arg0);
    }

    public int getPropertyCount() {
        return this.size();
    }

    // The same settings apply to every index, because all elements are InvalidInput.
    public void getPropertyInfo(int arg0, Hashtable arg1, n info) {
        info.a = "item";
        info.e = InvalidInput.class;
        info.b = "";
    }

    public void setProperty(int arg0, Object arg1) {
    }
}
