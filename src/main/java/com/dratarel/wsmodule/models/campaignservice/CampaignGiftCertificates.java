/*
 * A list of CampaignGiftCertificate items built from the children of an o and exposed back through
 * the same index-based property methods. Every index is described with the name "giftCertificate".
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class CampaignGiftCertificates extends Vector<CampaignGiftCertificate> implements g {
    public CampaignGiftCertificates() {
    }

    public CampaignGiftCertificates(Object object, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (object == null) {
            return;
        }

        o root = (o) object;
        int propertyCount = root.getPropertyCount();
        for (int i = 0; i < propertyCount; i++) {
            Object sp = root.getProperty(i);
            // Only children that are a_2 instances are converted, through
            // extendedSoapSerializationEnvelope.get, and appended in their original order. Other
            // children are dropped, so size() can be smaller than propertyCount.
            if (sp != null && sp instanceof a_2) {
                CampaignGiftCertificate item = (CampaignGiftCertificate) extendedSoapSerializationEnvelope.get((a_2) root.getProperty(i), CampaignGiftCertificate.class);
                this.add(item);
            }
        }
    }

    public Object getProperty(int index) {
        // Uses Vector.get, so an index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException
        // instead of returning null.
        return get(index);
    }

    public int getPropertyCount() {
        return size();
    }

    public void getPropertyInfo(int index, Hashtable properties, n info) {
        info.a = "giftCertificate";
        info.e = CampaignGiftCertificate.class;
        info.b = "";
    }

    public void setProperty(int index, Object value) {
    }
}
