/*
 * Adds one field, the discount type t, to the fields handled by AbstractJAXBReceiptDiscount. The
 * superclass constructor reads its values first, and t is parsed afterwards. On output t takes the
 * index just after the last superclass index: with a base count of 3, t is index 3 and
 * getPropertyCount returns 4.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ReceiptItemDiscount extends AbstractJAXBReceiptDiscount implements Serializable, g {

    public ReceiptItemDiscountType t;

    public ReceiptItemDiscount() {
        super();
    }

    public ReceiptItemDiscount(Object receiptItemObject, ExtendedSoapSerializationEnvelope envelope) {
        // Runs before the null check, so the superclass constructor also receives null when the
        // argument is null.
        super(receiptItemObject, envelope);

        if (null == receiptItemObject) {
            return;
        }

        o soapObject = (o) (a_2) receiptItemObject;
        ReceiptItemDiscountType typeValue;

        if (soapObject.c("t")) {
            Object obj = soapObject.a("t");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // Text that matches no constant, such as "coupon", makes fromString return
                    // null, so t stays null.
                    typeValue = ReceiptItemDiscountType.fromString(j.toString());
                    this.t = typeValue;
                }
            } else if ((null != obj) && (obj instanceof ReceiptItemDiscountType)) {
                typeValue = ((ReceiptItemDiscountType) obj);
                this.t = typeValue;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        int baseCount = super.getPropertyCount();
        if (i == 0 + baseCount) {
            if (null != this.t) {
                return this.t.toString();
            }
            return p.NullSkip;
        } else {
            return super.getProperty(i);
        }
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int ndx, Hashtable properties, n propertyInfo) {
        int baseCount = super.getPropertyCount();

        if (ndx == baseCount + 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "t";
            propertyInfo.b = "";
        }

        // Runs for every index, including the one set above. Any values it writes at that index
        // therefore replace those set for t.
        super.getPropertyInfo(ndx, properties, propertyInfo);
    }
}
