/*
 * Builds a list of Integer values from a deserialized object that is cast to o, parsing the text
 * of each a_2 property, and exposes that list back by index and size through the g methods.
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
public class ImageIds extends Vector<Integer> implements g {

    public ImageIds() {
        // required by the interface g.
        super();
    }

    public ImageIds(Object value, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (value == null) {
            return;
        }

        o soap = (o) value;
        int count = soap.getPropertyCount();

        for (int i = 0; i < count; i++) {

            // Null or non-a_2 properties are skipped, so the list can be shorter than count.
            if ((soap.getProperty(i) != null) && (soap.getProperty(i) instanceof a_2)) {
                // A property whose text is not a decimal integer makes parseInt throw
                // NumberFormatException, which ends construction.
                Integer entry =
                    Integer.parseInt(((a_2) soap.getProperty(i)).toString());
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

    // Every index gets the same settings, since all entries share one element type.
    public void getPropertyInfo(int arg0, Hashtable arg1, n info) {
        info.a = "imageId";
        info.e = Integer.class;
        info.b = "";
    }

    public void setProperty(int arg0, Object arg1) {
    }
}
