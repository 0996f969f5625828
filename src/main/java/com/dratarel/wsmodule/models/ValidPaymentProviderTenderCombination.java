/*
 * Pairs a payment method with a payment provider tender and lets Android pass the pair between
 * components through a Parcel. The constructor that takes a Parcel must read the values in the
 * same order writeToParcel writes them: first the method as an int, then the tender. The method is
 * stored by its enum ordinal, with -1 standing for null.
 */
package com.dratarel.wsmodule.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;

public class ValidPaymentProviderTenderCombination implements Parcelable
{
    /**
     * Parcel uses this to rebuild instances; each one is read through the protected Parcel
     * constructor.
     */
    public static final Creator<ValidPaymentProviderTenderCombination> CREATOR = new Creator<ValidPaymentProviderTenderCombination>()
    {
        @Override
        public ValidPaymentProviderTenderCombination createFromParcel(Parcel in)
        {
            return new ValidPaymentProviderTenderCombination(in);
        }

        @Override
        public ValidPaymentProviderTenderCombination[] newArray(int size)
        {
            return new ValidPaymentProviderTenderCombination[size];
        }
    };

    private PaymentMethod paymentMethod;
    private PaymentProviderTender paymentProviderTender;

    public ValidPaymentProviderTenderCombination()
    {

    }

    protected ValidPaymentProviderTenderCombination(Parcel in)
    {
        int tmpPaymentMethod = in.readInt();
        // The ordinal indexes PaymentMethod.values(), so reordering the enum's constants between
        // writing and reading decodes a different method, and an index past the end throws
        // ArrayIndexOutOfBoundsException.
        paymentMethod = tmpPaymentMethod == -1 ? null : PaymentMethod.values()[tmpPaymentMethod];
        paymentProviderTender = in.readParcelable(PaymentProviderTender.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public PaymentMethod getPaymentMethod()
    {
        return paymentMethod;
    }

    public PaymentProviderTender getPaymentProviderTender()
    {
        return paymentProviderTender;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod)
    {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentProviderTender(PaymentProviderTender paymentProviderTender)
    {
        this.paymentProviderTender = paymentProviderTender;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // -1 is written for a null method because valid ordinals start at 0.
        dest.writeInt(paymentMethod == null ? -1 : paymentMethod.ordinal());
        dest.writeParcelable(paymentProviderTender, flags);
    }
}
