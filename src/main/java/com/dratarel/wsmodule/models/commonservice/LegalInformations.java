/*
 * A Vector of LegalInformation entries that also exposes itself by index, with one element per
 * property. The constructor reads the property count once. It converts each a_2 child through the
 * envelope into a LegalInformation and appends it in order. Null children and other children are
 * skipped, so the size can be below the count.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class LegalInformations extends Vector<LegalInformation> implements g {

    public LegalInformations() {
        super();
	}

    public LegalInformations(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

		o response = (o) soapObject;

        int count = response.getPropertyCount();

        for (int i = 0; i < count; i++) {
            Object propertyObject = response.getProperty(i);

            if (propertyObject == null) {
                continue;
            }

            if (propertyObject instanceof a_2) {
                LegalInformation legalInformation =
                        (LegalInformation) envelope.get((a_2) propertyObject, LegalInformation.class);
                add(legalInformation);
            }
		}
	}

	/**
	 * The index must be below size(), or get throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Object getProperty(int i) {
        return get(i);
	}

	@Override
	public int getPropertyCount() {
        return size();
	}

	/**
	 * Every element is described with the key "item", whatever the index.
	 */
	@Override
	public void getPropertyInfo(int i, Hashtable properties, n propertyInfo) {
		propertyInfo.a = "item";
		propertyInfo.e = LegalInformation.class;
		propertyInfo.b = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
