/*
 * Holds one PaymentTender plus at most one client-data object of four kinds, with clientDataType
 * recording which kind the reading constructor found. The constructor reads the tender from either
 * a p value or a PaymentTender. It then takes the first client-data entry present, in a fixed
 * order, and converts it through the envelope's get method. The indexed-property methods expose
 * the tender as its name() string and three of the client-data objects; clientDataType and the
 * dummy bank data have no index. Client-data lookup keys are the ClientDataType constant names, so
 * renaming a constant changes what is read.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentTender;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SupportedPaymentTender extends a_2 implements Serializable, g
{
    /**
     * The reading constructor sets at most one of the four client-data fields; the others stay
     * null.
     */
    private DummyBankAccountClientData dummyBankAccountClientData;
    private DPZBankAccountClientData dpzBankAccountClientData;
    private ConcardisCreditCardClientData concardisCreditCardClientData;
    private PaymentTender paymentTender;
    /**
     * Names which client-data field the constructor filled. It is null when none was found or
     * soapObject was null, and the client-data setters do not update it.
     */
    private ClientDataType clientDataType;
    private PaymorrowClientData paymorrowClientData;

    public SupportedPaymentTender()
    {
        super();
    }

    /**
     * Package-private, so only code in this package builds instances from incoming data. A null
     * soapObject leaves all fields null, and an object that is not both a_2 and o throws
     * ClassCastException at the cast.
     */
    SupportedPaymentTender(Object soapObject, ExtendedSoapSerializationEnvelope response)
    {
        if (soapObject == null)
        {
            return;
        }
        o isupportedpaymenttender = (o) (a_2) soapObject;
        if (isupportedpaymenttender.c("paymentTender"))
        {
            Object itype = isupportedpaymenttender.a("paymentTender");
            // A value whose class is exactly p is turned into a tender through
            // PaymentTender.fromString. A value already of type PaymentTender is kept as is.
            // Anything else leaves paymentTender null.
            if (itype != null && itype.getClass().equals(p.class))
            {
                p ipaymenttender = (p) itype;
                if (ipaymenttender.toString() != null)
                {
                    paymentTender = PaymentTender.fromString(ipaymenttender.toString());
                }
            }
            else if (itype != null && itype instanceof PaymentTender)
            {
                paymentTender = (PaymentTender) itype;
            }
        }
        // The else-if chain keeps only the first match, in the order Dummy, DPZ, Concardis,
        // Paymorrow. Example: if both DPZBankAccountClientData and PaymorrowClientData are
        // present, only dpzBankAccountClientData is set and clientDataType becomes
        // DPZBankAccountClientData.
        if (isupportedpaymenttender.c(ClientDataType.DummyBankAccountClientData.name()))
        {
            // The raw value from a is passed to the envelope's get with the target class, and the
            // result is cast to that class.
            dummyBankAccountClientData = ((DummyBankAccountClientData) response.get(isupportedpaymenttender.a(ClientDataType.DummyBankAccountClientData.name()), DummyBankAccountClientData.class));
            clientDataType = ClientDataType.DummyBankAccountClientData;
        }
        else if (isupportedpaymenttender.c(ClientDataType.DPZBankAccountClientData.name()))
        {
            dpzBankAccountClientData = ((DPZBankAccountClientData) response.get(isupportedpaymenttender.a(ClientDataType.DPZBankAccountClientData.name()), DPZBankAccountClientData.class));
            clientDataType = ClientDataType.DPZBankAccountClientData;
        }
        else if (isupportedpaymenttender.c(ClientDataType.ConcardisCreditCardClientData.name()))
        {
            concardisCreditCardClientData = ((ConcardisCreditCardClientData) response.get(isupportedpaymenttender.a(ClientDataType.ConcardisCreditCardClientData.name()), ConcardisCreditCardClientData.class));
            clientDataType = ClientDataType.ConcardisCreditCardClientData;
        }
        else if (isupportedpaymenttender.c(ClientDataType.PaymorrowClientData.name()))
        {
            paymorrowClientData = ((PaymorrowClientData) response.get(isupportedpaymenttender.a(ClientDataType.PaymorrowClientData.name()), PaymorrowClientData.class));
            clientDataType = ClientDataType.PaymorrowClientData;
        }
    }

    public ClientDataType getClientDataType()
    {
        return clientDataType;
    }

    public ConcardisCreditCardClientData getConcardisCreditCardClientData()
    {
        return concardisCreditCardClientData;
    }

    public DPZBankAccountClientData getDpzBankAccountClientData()
    {
        return dpzBankAccountClientData;
    }

    public DummyBankAccountClientData getDummyBankAccountClientData()
    {
        return dummyBankAccountClientData;
    }

    public PaymentTender getPaymentTender()
    {
        return paymentTender;
    }

    public PaymorrowClientData getPaymorrowClientData()
    {
        return paymorrowClientData;
    }

    /**
     * Index 0 returns the tender's name() string, matching the n.STRING_CLASS type given in
     * getPropertyInfo, or null when no tender is set. Indexes 1 to 3 return the client-data
     * objects as they are, or null if absent.
     */
    public Object getProperty(int i)
    {
        switch (i)
        {
            case 0:
                return paymentTender != null ? paymentTender.name() : null;
            case 1:
                return dpzBankAccountClientData;
            case 2:
                return concardisCreditCardClientData;
            case 3:
                return paymorrowClientData;
            default:
                return null;
        }
    }

    /**
     * Counts the tender plus three client-data slots; dummyBankAccountClientData has no index.
     */
    public int getPropertyCount()
    {
        return 4;
    }

    /**
     * The names at indexes 1 to 3 are literal copies of the ClientDataType constant names the
     * constructor reads by, and the types match what getProperty returns. An index outside 0 to 3
     * leaves properties unchanged.
     */
    public void getPropertyInfo(int propIndex, Hashtable props, n properties)
    {
        switch (propIndex)
        {
            case 0:
                properties.e = n.STRING_CLASS;
                properties.a = "paymentTender";
                properties.b = "";
                break;
            case 1:
                properties.e = DPZBankAccountClientData.class;
                properties.a = "DPZBankAccountClientData";
                properties.b = "";
                break;
            case 2:
                properties.e = ConcardisCreditCardClientData.class;
                properties.a = "ConcardisCreditCardClientData";
                properties.b = "";
                break;
            case 3:
                properties.e = PaymorrowClientData.class;
                properties.a = "PaymorrowClientData";
                properties.b = "";
                break;
        }
    }

    /**
     * Set this together with the matching client-data setter, since neither one updates the other.
     */
    public void setClientDataType(ClientDataType value)
    {
        clientDataType = value;
    }

    public void setConcardisCreditCardClientData(ConcardisCreditCardClientData value)
    {
        concardisCreditCardClientData = value;
    }

    public void setDpzBankAccountClientData(DPZBankAccountClientData value)
    {
        dpzBankAccountClientData = value;
    }

    public void setDummyBankAccountClientData(DummyBankAccountClientData value)
    {
        dummyBankAccountClientData = value;
    }

    public void setPaymentTender(PaymentTender value)
    {
        paymentTender = value;
    }

    public void setPaymorrowClientData(PaymorrowClientData value)
    {
        paymorrowClientData = value;
    }


    public void setProperty(int index, Object value)
    {
    }
}
