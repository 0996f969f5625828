/*
 * Carries an old and a new payment PIN, each with its own padding mode, placed after the parent
 * authentication request's properties. The constructor reads each PIN and, when it arrives as a p
 * value, its paddingMode attribute. getProperty writes each PIN back as a new p element carrying a
 * paddingMode attribute. Indexes are offset by super.getPropertyCount(), so the old PIN follows
 * the parent's last property and the new PIN comes after it, and getPropertyInfo declares both as
 * p.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentPINChangeRequest extends AbstractPaymentUserAuthenticationRequest implements Serializable, g {

    private String oldPaymentPIN;
    private PaddingMode oldPinPaddingMode;
    private String newPaymentPIN;
    private PaddingMode newPinPaddingMode;

    public PaymentPINChangeRequest()
    {
    }

    PaymentPINChangeRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // The parent constructor runs first, even for a null soapObject.
        super(soapObject, envelope);
        if (soapObject == null)
            return;
        o source = (o)soapObject;
        if (source.c("oldPaymentPIN"))
        {
            Object oldValue = source.a("oldPaymentPIN");
            if (oldValue != null && oldValue.getClass().equals(p.class))
            {
                p oldPrimitive = (p)oldValue;
                if (oldPrimitive.toString() != null)
                    oldPaymentPIN = oldPrimitive.toString();
                // The padding mode is read only from a p value, so a plain String PIN leaves
                // oldPinPaddingMode null. Attribute text that PaddingMode.fromString does not
                // match also gives null.
                if (oldPrimitive.hasAttribute("paddingMode"))
                {
                    oldPinPaddingMode = PaddingMode.fromString(oldPrimitive.getAttributeAsString("paddingMode"));
                }
            } else
            if (oldValue != null && (oldValue instanceof String))
                oldPaymentPIN = (String)oldValue;
        }
        if (source.c("newPaymentPIN"))
        {
            Object newValue = source.a("newPaymentPIN");
            if (newValue != null && newValue.getClass().equals(p.class))
            {
                p newPrimitive = (p)newValue;
                if (newPrimitive.toString() != null)
                    newPaymentPIN = newPrimitive.toString();
                // The new PIN follows the same rule: only a p value can supply newPinPaddingMode,
                // and it stays null otherwise.
                if (newPrimitive.hasAttribute("paddingMode"))
                {
                    newPinPaddingMode = PaddingMode.fromString(newPrimitive.getAttributeAsString("paddingMode"));
                }
            } else
            if (newValue != null && (newValue instanceof String))
                newPaymentPIN = (String)newValue;
        }
    }

    public String getNewPaymentPIN()
    {
        return newPaymentPIN;
    }

    public PaddingMode getNewPinPaddingMode()
    {
        return newPinPaddingMode;
    }

    public String getOldPaymentPIN()
    {
        return oldPaymentPIN;
    }

    public PaddingMode getOldPinPaddingMode()
    {
        return oldPinPaddingMode;
    }

    public java.lang.Object getProperty(int i)
    {
        int propertyCount = super.getPropertyCount();
        // With a parent count of 3, index 3 yields the old PIN, index 4 the new PIN, and any other
        // index is passed to the parent.
        if (i == propertyCount + 0)
        {
            p oldPinElement = new p("", "", oldPaymentPIN);
            // When no mode is set, the attribute value is the string "PADDING_5"; otherwise the
            // PaddingMode constant itself is passed. The attribute's value type therefore depends
            // on whether a mode was set.
            oldPinElement.addAttribute("paddingMode", oldPinPaddingMode == null ? PaddingMode.PADDING_5.name() : oldPinPaddingMode);
            return oldPinElement;
        }
        if (i == propertyCount + 1)
        {
            p newPinElement = new p("", "", newPaymentPIN);
            newPinElement.addAttribute("paddingMode", newPinPaddingMode == null ? PaddingMode.PADDING_5.name() : newPinPaddingMode);
            return newPinElement;
        } else
        {
            return super.getProperty(i);
        }
    }

    public int getPropertyCount()
    {
        return super.getPropertyCount() + 2;
    }

    public void getPropertyInfo(int i, Hashtable hashtable, n propertyinfo)
    {
        int propertyCount = super.getPropertyCount();
        // The two checks are separate ifs, but their indexes differ, so at most one of them fills
        // propertyinfo. The parent call after them runs for every index.
        if (i == propertyCount + 0)
        {
            propertyinfo.e = p.class;
            propertyinfo.a = "oldPaymentPIN";
            propertyinfo.b = "";
        }
        if (i == propertyCount + 1)
        {
            propertyinfo.e = p.class;
            propertyinfo.a = "newPaymentPIN";
            propertyinfo.b = "";
        }
        super.getPropertyInfo(i, hashtable, propertyinfo);
    }

    public void setNewPaymentPIN(String newPaymentPIN)
    {
        this.newPaymentPIN = newPaymentPIN;
    }

    public void setNewPinPaddingMode(PaddingMode paddingMode)
    {
        newPinPaddingMode = paddingMode;
    }

    public void setOldPaymentPIN(String oldPaymentPIN)
    {
        this.oldPaymentPIN = oldPaymentPIN;
    }

    public void setOldPinPaddingMode(PaddingMode paddingMode)
    {
        oldPinPaddingMode = paddingMode;
    }

    public void setProperty(int i, java.lang.Object obj)
    {
    }
}
