package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * This class is pretty identical with the RetailerCountries base class, but
 * holds LoyaltyRetailerCountry items.
 * <p/>
 * This class is only kept for deserialization. In your code you should
 * continue to use the Retailer Countries model class.
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class LoyaltyRetailerCountries extends Vector<LoyaltyRetailerCountry> implements g {

    /* ------ CONSTRUCTORS ------ */

    /**
     * Default constructor
     */
    public LoyaltyRetailerCountries() {
        // Required by the interface g
        super();
    }

    /**
     * Deserialization constructor
     * 
     * @param base
     * @param envelope
     */
    LoyaltyRetailerCountries(Object base, ExtendedSoapSerializationEnvelope envelope) {
        // A null base yields an empty list.
        super();

        if (base == null) {
            return;
        }

        o soap = (o) base;

        int count = soap.getPropertyCount();
        for (int i = 0; i < count; i++) {
            // Only a_2 children are converted through envelope.get and others are skipped, so
            // size() can be smaller than count. envelope must be non-null whenever such children
            // exist.
            if ((soap.getProperty(i) != null) && (soap.getProperty(i) instanceof a_2)) {

                LoyaltyRetailerCountry item = (LoyaltyRetailerCountry) envelope.get((a_2) soap
                    .getProperty(i), LoyaltyRetailerCountry.class);
                add(item);
            }
        }
    }

    /* ------ GETTERS/SETTERS ------ */
    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return this.size();
    }

    public void getPropertyInfo(int arg0, Hashtable arg1, n info) {
        info.a = "retailerCountry";
        info.e = LoyaltyRetailerCountry.class;
        info.b = "";
    }

    public void setProperty(int arg0, Object arg1) {
    }

    /* ------ METHODS ------ */

    public RetailerCountries transform() {
        // Builds new, plain RetailerCountry objects holding only id, retailer name, country code
        // and logo id; bonusPrograms is dropped. An empty list gives an empty RetailerCountries,
        // and no element of this list appears in the result.
        RetailerCountries cs = new RetailerCountries();
        if (this != null) {
            for (LoyaltyRetailerCountry lrc : this) {
                RetailerCountry r = new RetailerCountry();
                r.setId(lrc.getId());
                r.setRetailerName(lrc.getRetailerName());
                r.setCountryAlpha2(lrc.getCountryAlpha2());
                r.setLogoImageId(lrc.getLogoImageId());

                cs.add(r);
            }
        }
        return cs;
    }
}
