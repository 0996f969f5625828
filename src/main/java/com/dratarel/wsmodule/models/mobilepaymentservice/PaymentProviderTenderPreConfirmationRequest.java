/*
 * Pre-confirmation request that adds three optional confirmation data blocks (dummy bank account,
 * DPZ bank account, Concardis credit card) after the base registration properties. The constructor
 * looks up each block by the same capitalized name that getPropertyInfo assigns. getProperty and
 * getPropertyInfo place the blocks at offsets 0, 1 and 2 past super.getPropertyCount(). Reordering
 * or renaming a block therefore has to be done in the constructor, getProperty and getPropertyInfo
 * together.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentProviderTenderPreConfirmationRequest extends AbstractPaymentProviderTenderRegistrationBase implements Serializable, g {
    private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
    private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
    private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;
    
    public PaymentProviderTenderPreConfirmationRequest () {
    }
    
    /**
     * The base reads its fields before the null check, so a null soapObject still reaches super.
     * Each block is then set only if multiRef.c reports its name, with conversion left to
     * transformer.get, and absent blocks stay null.
     */
    PaymentProviderTenderPreConfirmationRequest (Object soapObject, ExtendedSoapSerializationEnvelope transformer) {
        super(soapObject, transformer);
        if (soapObject == null)
            return;
        o multiRef = (o) soapObject;
        if (multiRef.c("DummyBankAccountConfirmationData")) {
            dummyBankAccountConfirmationData = (DummyBankAccountConfirmationData) transformer.get(multiRef.a("DummyBankAccountConfirmationData"), DummyBankAccountConfirmationData.class);
        }
        if (multiRef.c("DPZBankAccountConfirmationData")) {
            dpzBankAccountConfirmationData = (DPZBankAccountConfirmationData) transformer.get(multiRef.a("DPZBankAccountConfirmationData"), DPZBankAccountConfirmationData.class);
        }
        if (multiRef.c("ConcardisCreditCardConfirmationData")) {
            concardisCreditCardConfirmationData = (ConcardisCreditCardConfirmationData) transformer.get(multiRef.a("ConcardisCreditCardConfirmationData"), ConcardisCreditCardConfirmationData.class);
        }
    }
    
    public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData () {
        return concardisCreditCardConfirmationData;
    }
    
    public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData () {
        return dpzBankAccountConfirmationData;
    }
    
    public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData () {
        return dummyBankAccountConfirmationData;
    }
    
    @Override
    public Object getProperty (int i) {
        int inheritedCount = super.getPropertyCount();
        if (i == inheritedCount + 0) {
            if (dummyBankAccountConfirmationData == null)
                return p.NullSkip;
            return dummyBankAccountConfirmationData;
        }
        if (i == inheritedCount + 1) {
            if (dpzBankAccountConfirmationData == null)
                return p.NullSkip;
            return dpzBankAccountConfirmationData;
        }
        if (i == inheritedCount + 2) {
            if (concardisCreditCardConfirmationData == null)
                return p.NullSkip;
            return concardisCreditCardConfirmationData;
        }
        return super.getProperty(i);
    }
    
    @Override
    public int getPropertyCount() {
        // Must stay the base count plus 3, to cover the three offsets handled in getProperty and
        // getPropertyInfo.
        return super.getPropertyCount() + 3;
    }
    
    @Override
    public void getPropertyInfo (int index, Hashtable hashtable, n propertyInfo) {
        int inheritedCount = super.getPropertyCount();
        if (index == inheritedCount + 0) {
            propertyInfo.e = DummyBankAccountConfirmationData.class;
            propertyInfo.a = "DummyBankAccountConfirmationData";
            propertyInfo.b = "";
        }
        if (index == inheritedCount + 1) {
            propertyInfo.e = DPZBankAccountConfirmationData.class;
            propertyInfo.a = "DPZBankAccountConfirmationData";
            propertyInfo.b = "";
        }
        if (index == inheritedCount + 2) {
            propertyInfo.e = ConcardisCreditCardConfirmationData.class;
            propertyInfo.a = "ConcardisCreditCardConfirmationData";
            propertyInfo.b = "";
        }
        // Called for every index after the own-block checks, so for the three block indexes any
        // writes by the base come last.
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }
    
    public void setConcardisCreditCardConfirmationData (ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
        this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
    }
    
    public void setDpzBankAccountConfirmationData (DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
        this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
    }
    
    public void setDummyBankAccountConfirmationData (DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
        this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
    }
    
    @Override
    public void setProperty (int i, Object o) {
    }
}
