/*
 * Pairs one loyalty voucher with the number of points spent on it and maps both to and from the
 * indexed property form: 0 loyaltyVoucher, 1 usedPointsCount. The constructor builds the nested
 * voucher by passing its element and the same envelope to LoyaltyVoucher, then parses the count.
 * getProperty returns both fields as they are, even when null, and returns null for any other
 * index.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SingleExchangedLoyaltyVoucher extends a_2 implements g {
    private LoyaltyVoucher loyaltyVoucher;
    private Integer usedPointsCount;

    public SingleExchangedLoyaltyVoucher() {}

    public SingleExchangedLoyaltyVoucher(Object source, ExtendedSoapSerializationEnvelope __envelope) {
        if (source == null) {
            return;
        }
        o __soapObject = (o) source;
        if (__soapObject.c("loyaltyVoucher")) {
            // The voucher is built only when c reports the element, so a source without it leaves
            // loyaltyVoucher null.
            this.loyaltyVoucher = new LoyaltyVoucher(__soapObject.a("loyaltyVoucher"), __envelope);
        }
        if (__soapObject.c("usedPointsCount")) {
            Object value = __soapObject.a("usedPointsCount");
            if (value != null && value.getClass().equals(p.class)) {
                p primitive = (p) value;
                if (primitive.toString() == null) {
                    return;
                }
                // Text such as "250" becomes 250. Non-numeric text throws NumberFormatException
                // out of the constructor.
                this.usedPointsCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
            } else if (value == null || !(value instanceof Integer)) {
                // These returns only end the constructor, because the count is the last field. A
                // null or non-Integer value leaves usedPointsCount null.
                return;
            } else {
                this.usedPointsCount = (Integer) value;
            }
        }
    }

    public LoyaltyVoucher getLoyaltyVoucher() {
        return this.loyaltyVoucher;
    }

    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.loyaltyVoucher;
        }
        if (i == 1) {
            return this.usedPointsCount;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i == 0) {
            propertyInfo.e = LoyaltyVoucher.class;
            propertyInfo.a = "loyaltyVoucher";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "usedPointsCount";
            propertyInfo.b = "";
        }
    }

    public Integer getUsedPointsCount() {
        return this.usedPointsCount;
    }

    public void setLoyaltyVoucher(LoyaltyVoucher loyaltyVoucher) {
        this.loyaltyVoucher = loyaltyVoucher;
    }

    @Override
    public void setProperty(int i, Object value) {
    }

    public void setUsedPointsCount(Integer usedPointsCount) {
        this.usedPointsCount = usedPointsCount;
    }
}
