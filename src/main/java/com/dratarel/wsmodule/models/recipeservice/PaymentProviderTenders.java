/*
 * Holds a list of PaymentProviderTender records and exposes it by index for writing out. The
 * constructor walks every property of the incoming record and converts each a_2 entry through
 * env.get. getPropertyCount and getProperty read straight from the vector.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class PaymentProviderTenders extends Vector<PaymentProviderTender> implements g {
    public PaymentProviderTenders() {

    }

    public PaymentProviderTenders(Object obj, ExtendedSoapSerializationEnvelope env) {
        if (obj == null) {
            return;
        }
        o rec = (o) obj;
        int itemCount = rec.getPropertyCount();
        for (int i = 0; i < itemCount; i++) {
            // Entries that are null or not a_2 instances are skipped, so the list can end up
            // shorter than itemCount.
            if (rec.getProperty(i) != null && rec.getProperty(i) instanceof a_2) {
                add((PaymentProviderTender) env.get((a_2) rec.getProperty(i), PaymentProviderTender.class));
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        return get(i);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyDescriptor) {
        // Every index gets the same descriptor, since all elements share one type and element
        // name.
        propertyDescriptor.e = PaymentProviderTender.class;
        propertyDescriptor.a = "paymentProviderTender";
        propertyDescriptor.b = "";
    }

    @Override
    public void setProperty(int i, Object o) {
    }
}
