/*
 * Holds the discounts of one receipt line as a list of ReceiptItemDiscount. The constructor
 * converts each a_2 entry of the incoming object through envelope.get. The g methods expose the
 * list by position, and every element is described under the name "d".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ReceiptItemDS extends Vector<ReceiptItemDiscount> implements g {

    public ReceiptItemDS() {
        super();
    }

    public ReceiptItemDS(Object receiptItemDSObject,
                         ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (null == receiptItemDSObject) {
            return;
        }

        o soapObject = (o) receiptItemDSObject;

        // Null entries and entries that are not a_2 are skipped, so the list can be shorter than
        // the source count. The kept entries stay in source order.
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object ob = soapObject.getProperty(i);
            if (null != ob && ob instanceof a_2)
                add((ReceiptItemDiscount) envelope.get(
                        (a_2) soapObject.getProperty(i), ReceiptItemDiscount.class));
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
        propertyInfo.a = "d";
        propertyInfo.e = ReceiptItemDiscount.class;
        propertyInfo.b = "";
    }
}
