/*
 * Extends the registration response with three optional confirmation result blocks, one per
 * payment case, placed after the base's properties. The constructor lets the base read its own
 * fields first and then reads the three blocks by name. getProperty and getPropertyInfo compute
 * their indexes from super.getPropertyCount(), so the base's count must stay the same between
 * calls. The three names used in the constructor and in getPropertyInfo must also match.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentProviderTenderConfirmationResponse extends AbstractPaymentProviderTenderRegistrationResponse implements Serializable, g {
    private DummyBankAccountConfirmationResponseData dummyBankAccountConfirmationResponseData;
    private DPZBankAccountConfirmationResponseData dpzBankAccountConfirmationResponseData;
    private ConcardisCreditCardConfirmationResponseData concardisCreditCardConfirmationResponseData;

    public PaymentProviderTenderConfirmationResponse () {}
    /**
     * super runs before the null check, so the base also receives a null soapObject and handles it
     * on its own. After that, a null soapObject leaves all three blocks null. Each block is read
     * only when multiRef.c is true for its capitalized name, and it is converted by
     * transformer.get.
     */
    PaymentProviderTenderConfirmationResponse (Object soapObject, ExtendedSoapSerializationEnvelope transformer) {
        super (soapObject, transformer);
        if (soapObject == null)
            return;
        o multiRef = (o)soapObject;
        if (multiRef.c("DummyBankAccountConfirmationResponseData")) {
            dummyBankAccountConfirmationResponseData = (DummyBankAccountConfirmationResponseData) transformer.get(multiRef.a("DummyBankAccountConfirmationResponseData"), DummyBankAccountConfirmationResponseData.class);
        }
        if (multiRef.c("DPZBankAccountConfirmationResponseData")) {
            dpzBankAccountConfirmationResponseData = (DPZBankAccountConfirmationResponseData) transformer.get(multiRef.a("DPZBankAccountConfirmationResponseData"), DPZBankAccountConfirmationResponseData.class);
        }
        if (multiRef.c("ConcardisCreditCardConfirmationResponseData")) {
            concardisCreditCardConfirmationResponseData = (ConcardisCreditCardConfirmationResponseData) transformer.get(multiRef.a("ConcardisCreditCardConfirmationResponseData"), ConcardisCreditCardConfirmationResponseData.class);
        }
    }
    
    public ConcardisCreditCardConfirmationResponseData getConcardisCreditCardConfirmationResponseData() {
        return concardisCreditCardConfirmationResponseData;
    }
    
    public DPZBankAccountConfirmationResponseData getDpzBankAccountConfirmationResponseData() {
        return dpzBankAccountConfirmationResponseData;
    }
    
    public DummyBankAccountConfirmationResponseData getDummyBankAccountConfirmationResponseData () {
        return dummyBankAccountConfirmationResponseData;
    }
    
    @Override
    public Object getProperty (int i) {
        int inheritedCount = super.getPropertyCount();
        if (i == inheritedCount + 0) {
            if (dummyBankAccountConfirmationResponseData == null)
                return p.NullSkip;
            return dummyBankAccountConfirmationResponseData;
        }
        if (i == inheritedCount + 1) {
            if (dpzBankAccountConfirmationResponseData == null)
                return p.NullSkip;
            return dpzBankAccountConfirmationResponseData;
        }
        if (i == inheritedCount + 2) {
            if (concardisCreditCardConfirmationResponseData == null)
                return p.NullSkip;
            return concardisCreditCardConfirmationResponseData;
        }
        return super.getProperty(i);
    }
    
    @Override
    public int getPropertyCount() {
        // Adds the three blocks to the inherited count. The offsets 0 to 2 used in getProperty and
        // getPropertyInfo rely on this being exactly 3.
        return super.getPropertyCount() + 3;
    }
    
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        int inheritedCount = super.getPropertyCount();
        if (index == inheritedCount + 0) {
            propertyInfo.e = DummyBankAccountConfirmationResponseData.class;
            propertyInfo.a = "DummyBankAccountConfirmationResponseData";
            propertyInfo.b = "";
        }
        if (index == inheritedCount + 1) {
            propertyInfo.e = DPZBankAccountConfirmationResponseData.class;
            propertyInfo.a = "DPZBankAccountConfirmationResponseData";
            propertyInfo.b = "";
        }
        if (index == inheritedCount + 2) {
            propertyInfo.e = ConcardisCreditCardConfirmationResponseData.class;
            propertyInfo.a = "ConcardisCreditCardConfirmationResponseData";
            propertyInfo.b = "";
        }
        // Called for every index, including the three set above, and after those assignments, so
        // anything the base writes for those indexes takes effect last.
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }
    
    public void setConcardisCreditCardConfirmationResponseData(ConcardisCreditCardConfirmationResponseData concardisCreditCardConfirmationResponseData) {
        this.concardisCreditCardConfirmationResponseData = concardisCreditCardConfirmationResponseData;
    }
    
    public void setDpzBankAccountConfirmationResponseData(DPZBankAccountConfirmationResponseData dpzBankAccountConfirmationResponseData) {
        this.dpzBankAccountConfirmationResponseData = dpzBankAccountConfirmationResponseData;
    }
    
    public void setDummyBankAccountConfirmationResponseData(DummyBankAccountConfirmationResponseData dummyBankAccountConfirmationResponseData) {
        this.dummyBankAccountConfirmationResponseData = dummyBankAccountConfirmationResponseData;
    }
}
