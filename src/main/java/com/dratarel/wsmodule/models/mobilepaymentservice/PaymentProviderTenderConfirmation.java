/*
 * Carries the data for confirming a payment-provider tender registration. On top of the base
 * fields it holds one optional confirmation block each for the Concardis credit-card, DPZ
 * bank-account and dummy bank-account cases. It declares no constructor from an o object and no
 * property methods. Its three fields are therefore set only through the setters here and are not
 * added to any property list by this class.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import java.io.Serializable;

public class PaymentProviderTenderConfirmation extends AbstractPaymentProviderTenderRegistrationBase implements Serializable {
    private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;
    private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
    private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
    
    public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
        return concardisCreditCardConfirmationData;
    }
    
    public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
        return dpzBankAccountConfirmationData;
    }
    
    public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
        return dummyBankAccountConfirmationData;
    }
    
    public void setConcardisCreditCardConfirmationData(ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
        this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
    }
    
    public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
        this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
    }
    
    public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
        this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
    }
}
