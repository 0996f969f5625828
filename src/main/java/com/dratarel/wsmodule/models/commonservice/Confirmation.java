/*
 * Pairs a numeric id with a LegalAction for one confirmation entry. The constructor reads both
 * values from an incoming object by key. The indexed accessors expose them as 0 id and 1
 * legalAction, and the action is sent as its constant name. setProperty ignores its arguments, so
 * only the constructor and the setters change the fields.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Confirmation extends a_2 implements Serializable, g {

    private static final String ID_SOAP_KEY = "id";
    private static final String LEGAL_ACTION_SOAP_KEY = "legalAction";

    private Integer id;
    private LegalAction legalAction;

    public Confirmation() {
        super();
    }

    /**
     * Null input leaves both fields null, and an absent key leaves its own field null.
     */
    public Confirmation(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (soapObject == null) {
            return;
        }

        o entry = (o) soapObject;

        if (entry.c(ID_SOAP_KEY)) {
            // The text under "id" is parsed as a decimal integer, so "7" gives 7; non-numeric text
            // throws NumberFormatException.
            id = Integer.valueOf(entry.b(ID_SOAP_KEY));
        }

        if (entry.c(LEGAL_ACTION_SOAP_KEY)) {
            String validAction = entry.b(LEGAL_ACTION_SOAP_KEY);
            legalAction = LegalAction.fromString(validAction);
        }
    }

    public Integer getId() {
        return id;
    }

    public LegalAction getLegalAction() {
        return legalAction;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return id;
            case 1:
                // Sends the constant name as text, matching the string type declared in
                // getPropertyInfo; a null action gives null.
                return legalAction == null ? null : legalAction.name();
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Unknown indices leave info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, n info) {
        switch (index) {
            case 0:
                info.a = ID_SOAP_KEY;
                info.e = n.INTEGER_CLASS;
                info.b = "";
                break;
            case 1:
                info.a = LEGAL_ACTION_SOAP_KEY;
                info.e = n.STRING_CLASS;
                info.b = "";
                break;
        }
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLegalAction(LegalAction legalAction) {
        this.legalAction = legalAction;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
