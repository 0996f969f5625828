/*
 * Maps one receipt line between a loosely typed object and typed fields. The two-argument
 * constructor copies the values under the keys "t", "p", "originalPrice", "discount", "quantity"
 * and "ds" into the public fields. getProperty, getPropertyCount and getPropertyInfo then hand the
 * same six values back out by index 0 to 5. The index order in getProperty must match the one in
 * getPropertyInfo, and the names used there match the keys the constructor reads, so a price
 * written out under "p" is read back into price. Nested discounts under "ds" are built by
 * ReceiptItemDS with the same envelope.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ReceiptItem extends a_2 implements Serializable, g {

    public String t;

    /**
     * Read from, and written under, the key "p" rather than "price".
     */
    public BigDecimal price;

    public BigDecimal originalPrice;

    public BigDecimal discount;

    public Integer quantity;

    public ReceiptItemDS ds;

    public ReceiptItem() {
        super();
    }

    /**
     * A null argument leaves every field null. Any other argument must cast to both a_2 and o, or
     * a ClassCastException is thrown. Each key is handled on its own, so a missing key only leaves
     * its own field null.
     */
    public ReceiptItem(Object objectReceiptItem, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (null == objectReceiptItem) {
            return;
        }

        o soapObject = (o) (a_2) objectReceiptItem;

        String strValue;
        BigDecimal decValue;
        Integer intValue;

        if (soapObject.c("t")) {
            Object obj = soapObject.a("t");
            // The test is on the exact class, not instanceof, so only an object whose class is p
            // itself is converted through toString. Any other value that is not a String is
            // ignored, and t stays null.
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    strValue = j.toString();
                    this.t = strValue;
                }
            } else if ((null != obj) && (obj instanceof String)) {
                strValue = ((String) obj);
                this.t = strValue;
            }
        }

        if (soapObject.c("p")) {
            Object obj = soapObject.a("p");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // new BigDecimal keeps the scale of the text, so "12.50" stays 12.50 and is
                    // written back as "12.50". Text that is not a number throws
                    // NumberFormatException and aborts construction.
                    decValue = new BigDecimal(j.toString());
                    this.price = decValue;
                }
            } else if ((null != obj) && (obj instanceof BigDecimal)) {
                decValue = ((BigDecimal) obj);
                this.price = decValue;
            }
        }

        if (soapObject.c("originalPrice")) {
            Object obj = soapObject.a("originalPrice");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    decValue = new BigDecimal(j.toString());
                    this.originalPrice = decValue;
                }
            } else if ((null != obj) && (obj instanceof BigDecimal)) {
                decValue = ((BigDecimal) obj);
                this.originalPrice = decValue;
            }
        }

        if (soapObject.c("discount")) {
            Object obj = soapObject.a("discount");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    decValue = new BigDecimal(j.toString());
                    this.discount = decValue;
                }
            } else if ((null != obj) && (obj instanceof BigDecimal)) {
                decValue = (BigDecimal) obj;
                this.discount = decValue;
            }
        }

        if (soapObject.c("quantity")) {
            Object obj = soapObject.a("quantity");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // Integer.parseInt accepts only whole numbers such as "3"; "3.0" or an empty
                    // string throws NumberFormatException.
                    intValue = Integer.parseInt(j.toString());
                    this.quantity = intValue;
                }
            } else if ((null != obj) && (obj instanceof Integer)) {
                intValue = ((Integer) obj);
                this.quantity = intValue;
            }
        }

        if (soapObject.c("ds")) {
            Object obj = soapObject.a("ds");
            // Passed on even when obj is null; in that case ReceiptItemDS returns early and the
            // list is empty.
            this.ds = new ReceiptItemDS(obj, envelope);
        }
    }

    /**
     * Decimals are returned as their toString text, and a null decimal or a null ds comes back as
     * p.NullSkip. t and quantity are returned as stored, null included. Any index outside 0 to 5
     * gives null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.t;
        }
        if (i == 1) {
            if (null != this.price) {
                return this.price.toString();
            }
            return p.NullSkip;
        }
        if (i == 2) {
            if (null != this.originalPrice) {
                return this.originalPrice.toString();
            }
            return p.NullSkip;
        }
        if (i == 3) {
            if (null != this.discount) {
                return this.discount.toString();
            }
            return p.NullSkip;
        }
        if (i == 4) {
            return this.quantity;
        }
        if (i == 5) {
            if (null != this.ds) {
                return this.ds;
            }
            return p.NullSkip;
        } else {
            return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes that getProperty and getPropertyInfo handle.
        return 6;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    /**
     * Fills propertyInfo for one index; an index outside 0 to 5 leaves it untouched. The three
     * decimals are declared as STRING_CLASS, which matches the text getProperty returns for them.
     */
    @Override
    public void getPropertyInfo(int ndx, Hashtable properties, n propertyInfo) {
        if (ndx == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "t";
            propertyInfo.b = "";
        }
        if (ndx == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "p";
            propertyInfo.b = "";
        }
        if (ndx == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "originalPrice";
            propertyInfo.b = "";
        }
        if (ndx == 3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "discount";
            propertyInfo.b = "";
        }
        if (ndx == 4) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "quantity";
            propertyInfo.b = "";
        }
        if (ndx == 5) {
            propertyInfo.e = n.VECTOR_CLASS;
            propertyInfo.a = "ds";
            propertyInfo.b = "";
        }
    }
}
