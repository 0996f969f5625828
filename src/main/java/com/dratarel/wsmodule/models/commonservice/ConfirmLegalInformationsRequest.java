/*
 * Wraps a single Confirmations list as the only indexed property of a request that confirms legal
 * information. The constructor builds that list from the nested value under the "confirmations"
 * key. getProperty returns the list, or p.NullSkip when no list was set.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ConfirmLegalInformationsRequest implements g {

    public static final String CONFIRMATIONS_SOAP_KEY = "confirmations";

    private Confirmations confirmations;

    public ConfirmLegalInformationsRequest() {
        super();
    }

    public ConfirmLegalInformationsRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        o response = (o) soapObject;

        if (response.c(CONFIRMATIONS_SOAP_KEY)) {
            Object confirmsSoapObject = response.a(CONFIRMATIONS_SOAP_KEY);
            // The nested value goes to the Confirmations constructor, so a null value there yields
            // an empty list rather than a null field.
            confirmations = new Confirmations(confirmsSoapObject, envelope);
        }
    }

    public Confirmations getConfirmations() {
        return confirmations;
    }

    /**
     * The index is ignored, so every index returns the same result.
     */
    @Override
    public Object getProperty(int index) {
        if (confirmations != null) {
            return confirmations;
        }

        return p.NullSkip;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        info.a = CONFIRMATIONS_SOAP_KEY;
        info.e = Confirmations.class;
        info.b = "";
    }

    public void setConfirmations(Confirmations confirmations) {
        this.confirmations = confirmations;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

}
