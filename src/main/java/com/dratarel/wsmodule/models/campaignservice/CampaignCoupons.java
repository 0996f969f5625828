/*
 * Builds a list of coupons from a received object by converting each child through the envelope,
 * then exposes the list by index for writing out, one entry per coupon under the key "coupon".
 */
package com.dratarel.wsmodule.models.campaignservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

@SuppressWarnings("rawtypes")
public class CampaignCoupons extends Vector<CampaignCoupon> implements g {

	// constructor 
    public CampaignCoupons() {
    	
    }

    public CampaignCoupons(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

        // A null soapObject gives an empty list. Children that are null or not a_2 instances are
        // skipped, so the list can end up shorter than the child count.
        if (soapObject != null) {
	        o jsonObject = (o)soapObject;
            int limit = jsonObject.getPropertyCount();
            for (int i = 0 ; i < limit ; i++) {
                Object campaignCoupon = jsonObject.getProperty(i);
                if (campaignCoupon != null && campaignCoupon instanceof a_2) {
                    // The result of envelope.get is cast to CampaignCoupon, so any other result
                    // type throws ClassCastException and stops the whole conversion.
                    this.add((CampaignCoupon) envelope.get((a_2) jsonObject.getProperty(i), (Class) CampaignCoupon.class));
                }
            }
        }
    }
    
    
    public Object getProperty(int paramInt) {
        // Delegates to Vector.get, so an index outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException instead of returning null.
        return get(paramInt);
    }

    public int getPropertyCount() {
        return size(); // one property per coupon
    }

    @SuppressWarnings("unchecked")
	@Override
    public void setProperty(int paramInt, Object paramObject) {
    }
    
    @Override
    public void getPropertyInfo(int paramInt, Hashtable paramHashtable, n propertyInfo) {
        // The same key and class are set for every index, because every entry is a coupon.
        propertyInfo.a = "coupon";
        propertyInfo.e = CampaignCoupon.class;
        propertyInfo.b = "";
    }

}
