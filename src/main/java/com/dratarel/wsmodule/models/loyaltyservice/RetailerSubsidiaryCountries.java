/*
 * A list of RetailerSubsidiaryCountry entries. The constructor converts each a_2 entry of the
 * incoming object through envelope.get. getProperty, getPropertyCount and getPropertyInfo expose
 * the elements by position, each described under the name "retailerCountry" with
 * RetailerSubsidiaryCountry.class.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerSubsidiaryCountries extends Vector<RetailerSubsidiaryCountry> implements g {

    public RetailerSubsidiaryCountries() {
        super();
    }

    public RetailerSubsidiaryCountries(Object rtSubCountriesObject,
                                       ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (null == rtSubCountriesObject) {
            return;
        }

        o soapObject = (o) rtSubCountriesObject;

        // Entries that are null or not a_2 are skipped, and the kept entries stay in source order.
        for (int i = 0; i < soapObject.getPropertyCount(); i++) {
            Object ob = soapObject.getProperty(i);
            if (null != ob && ob instanceof a_2)
                add((RetailerSubsidiaryCountry) envelope.get(
                        (a_2) soapObject.getProperty(i), RetailerSubsidiaryCountry.class));
        }
    }

    @Override
    public Object getProperty(int i) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index at or above size().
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
        propertyInfo.a = "retailerCountry";
        propertyInfo.e = RetailerSubsidiaryCountry.class;
        propertyInfo.b = "";
    }
}
