/*
 * Keeps a list of ReceiptCustomField entries that also implements g. The package-private
 * constructor builds the list from a source object, and the g methods report it back position by
 * position.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class CustomFields extends Vector<ReceiptCustomField> implements g{
    public CustomFields() {
    }

    /**
     * A null obj gives an empty list.
     */
    CustomFields(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        o sourceObject = (o) obj;

        // Each entry that is not an a_2 instance is skipped rather than converted. For example, a
        // source with three entries, one of them not an a_2, yields a list of two.
        for (int i = 0, count = sourceObject.getPropertyCount(); i < count; i++) {
            if (sourceObject.getProperty(i)!=null && sourceObject.getProperty(i) instanceof a_2) {
                add((ReceiptCustomField) envelope.get((a_2) sourceObject
                        .getProperty(i), ReceiptCustomField.class));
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

    /**
     * The index is ignored: every position is described with the same string and
     * ReceiptCustomField.class.
     */
    @Override
    public void getPropertyInfo(int index,
                                @SuppressWarnings("rawtypes") Hashtable properties, n info)
    {
        info.a = "customField";
        info.e = ReceiptCustomField.class;
        info.b = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
