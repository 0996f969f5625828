/*
 * Holds a list of registrations that can be read through the same indexed property methods as the
 * single objects. The constructor adds every non-null a_2 entry of the input to the list after
 * converting it through the parser. The property methods then expose the list's elements by
 * position, with the element count as the property count.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class PaymentProviderTenderRegistrations extends Vector<PaymentProviderTenderRegistration> implements g {

    public PaymentProviderTenderRegistrations() {
    }

    /**
     * Method which deserializes the given soap object to an array list
     */
    PaymentProviderTenderRegistrations(Object input, ExtendedSoapSerializationEnvelope parser) {

        if (input == null)
            return;

        // The input must be an o. Entries that are null or not a_2 are skipped, so size() can end
        // up smaller than propertyCount.
        o soapObject = (o) input;

        int propertyCount = soapObject.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            if (soapObject.getProperty(i) != null) {
                if (soapObject.getProperty(i) instanceof a_2) {
                    this.add((PaymentProviderTenderRegistration) parser.get((a_2) soapObject.getProperty(i),
                            PaymentProviderTenderRegistration.class));
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, n info) {
        // The index is ignored here: every element gets the same name and class.
        info.a = "paymentProviderTenderRegistration";
        info.e = PaymentProviderTenderRegistration.class;
        info.b = "";
    }

    @Override
    public void setProperty(int index, Object arg1) {
    }

}
