/*
 * A list of ReceiptTender. Each a_2 entry of the incoming object is converted through
 * envelope.get, and each element is exposed under the name "receiptTender".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ReceiptTenders extends Vector<ReceiptTender> implements g {

    public ReceiptTenders() {
        super();
    }

    /**
     * Package-private; a null source gives an empty list.
     */
    ReceiptTenders(Object tendersObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (null == tendersObject) {
            return;
        }

        o soapObject = (o) tendersObject;
        // Null entries and entries that are not a_2 are skipped, so the size can be smaller than
        // the source's property count.
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object ob = soapObject.getProperty(i);
            if (null != ob && ob instanceof a_2)
                add((ReceiptTender) envelope.get((a_2) soapObject.getProperty(i), ReceiptTender.class));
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
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int ndx, Hashtable properties, n propertyInfo) {
        propertyInfo.a = "receiptTender";
        propertyInfo.e = ReceiptTender.class;
        propertyInfo.b = "";
    }
}
