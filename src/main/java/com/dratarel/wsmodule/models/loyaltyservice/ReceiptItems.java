/*
 * Holds receipt lines as a list of ReceiptItem. The constructor converts each a_2 entry of the
 * incoming object through envelope.get with ReceiptItem.class. getProperty, getPropertyCount and
 * getPropertyInfo expose the elements by position under the name "i".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ReceiptItems extends Vector<ReceiptItem> implements g {

    public ReceiptItems() {
        super();
    }

    public ReceiptItems(Object receiptItemsObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        // A null source gives an empty list rather than an exception.
        if (null == receiptItemsObject) {
            return;
        }

        o soapObject = (o) receiptItemsObject;

        // Entries that are null or not a_2 are dropped, so a position here may differ from the
        // same element's position in the source.
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object ob = soapObject.getProperty(i);
            if (null != ob && ob instanceof a_2)
                add((ReceiptItem) envelope.get(
                        (a_2) soapObject.getProperty(i), ReceiptItem.class));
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
        propertyInfo.a = "i";
        propertyInfo.e = ReceiptItem.class;
        propertyInfo.b = "";
    }
}
