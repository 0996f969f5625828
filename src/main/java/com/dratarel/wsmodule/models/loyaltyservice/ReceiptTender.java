/*
 * Holds one payment on a receipt: its amount, tender type and tender name. The package-private
 * constructor fills the fields from the keys "amount", "tenderType" and "tenderName", parsing text
 * with BigDecimal and TenderType.fromString. The g methods write the fields back out by index 0 to
 * 2 under the same names. Unlike the other receipt models shown, the fields are private and are
 * reached through getters and setters.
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

public class ReceiptTender implements Serializable, g {

    private BigDecimal amount;

    private TenderType tenderType;

    private String tenderName;

    public ReceiptTender() {
        super();
    }

    /**
     * Package-private, so only code in this package can use it. A null argument leaves all fields
     * null; any other argument must cast to both a_2 and o.
     */
    ReceiptTender(Object tenderObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (null == tenderObject) {
            return;
        }

        o soapObject = (o) (a_2) tenderObject;

        BigDecimal decValue;
        TenderType typeValue;
        String strValue;

        if (soapObject.c("amount")) {
            Object obj = soapObject.a("amount");
            if ((null != obj) && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // Text that is not a number, such as "ten", throws NumberFormatException;
                    // "10.00" keeps its two decimals.
                    decValue = new BigDecimal(j.toString());
                    this.amount = decValue;
                }
            } else if ((null != obj) && (obj instanceof BigDecimal)) {
                decValue = ((BigDecimal) obj);
                this.amount = decValue;
            }
        }

        if (soapObject.c("tenderType")) {
            Object obj = soapObject.a("tenderType");
            if ((null != obj) && obj.getClass().equals(p.class)) {
                p j = (p) obj;
                if (null != j.toString()) {
                    // fromString matches exact names only, so "valuephone" gives null and
                    // tenderType stays null.
                    typeValue = TenderType.fromString(j.toString());
                    this.tenderType = typeValue;
                }
            } else if ((null != obj) && (obj instanceof TenderType)) {
                typeValue = ((TenderType) obj);
                this.tenderType = typeValue;
            }
        }

        if (soapObject.c("tenderName")) {
            Object obj = soapObject.a("tenderName");
            if ((null != obj) && (obj.getClass().equals(p.class))) {
                p j = (p) obj;
                if (null != j.toString()) {
                    strValue = j.toString();
                    this.tenderName = strValue;
                }
            } else if ((null != obj) && (obj instanceof String)) {
                strValue = ((String) obj);
                this.tenderName = strValue;
            }
        }
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Returns the fields as stored, with no conversion to text and no NullSkip for nulls. Indexes
     * outside 0 to 2 give null.
     */
    @Override
    public Object getProperty(int i) {
        if (i == 0) {
            return this.amount;
        }
        if (i == 1) {
            return this.tenderType;
        }
        if (i == 2) {
            return this.tenderName;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    /**
     * tenderType is declared with TenderType.class, while amount and tenderName use STRING_CLASS.
     * An index outside 0 to 2 leaves propertyInfo unchanged.
     */
    @Override
    public void getPropertyInfo(int ndx, Hashtable properties, n propertyInfo) {
        if (ndx == 0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "amount";
            propertyInfo.b = "";
        }
        if (ndx == 1) {
            propertyInfo.a = "tenderType";
            propertyInfo.e = TenderType.class;
            propertyInfo.b = "";
        }
        if (ndx == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "tenderName";
            propertyInfo.b = "";
        }
    }

    public String getTenderName() {
        return tenderName;
    }

    public TenderType getTenderType() {
        return tenderType;
    }

    /**
     * The setters change what getProperty returns, so the values set here are the ones written
     * out.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }


    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public void setTenderType(TenderType tenderType) {
        this.tenderType = tenderType;
    }
}
