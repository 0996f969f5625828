/*
 * Carries one status change of a token: its id, its time, whether it is the latest, the payment
 * method type, the status and its reason. It extends a_2 directly and numbers its six elements 0
 * to 5 with no superclass offset, a numbering shared by getProperty, getPropertyInfo and
 * getPropertyCount. Values come in through the package-private constructor, which reads each
 * element by name, or through the setters; setProperty ignores writes.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymorrowTokenStatusUpdate extends a_2 implements Serializable, g {
    private String statusChangeId;
    private Date updatedDateTime;
    private Boolean latestStatusInd;
    private String paymentMethodType;
    private String status;
    private String statusReason;

    public PaymorrowTokenStatusUpdate() {}

    /**
     * A null object leaves every field null. For each name for which oj.c is true, a value whose
     * class is exactly p is converted from its text, and a value that already has the field's type
     * is taken directly; any other value leaves the field null.
     */
    PaymorrowTokenStatusUpdate(Object object, ExtendedSoapSerializationEnvelope envelope) {
        if (object == null) {
            return;
        }

        o oj = (o) (a_2) object;
        // Field: statusChangeId
        if (oj.c("statusChangeId")) {
            Object j = oj.a("statusChangeId");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.statusChangeId = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.statusChangeId = (String) j;
            }
        }

        // Field: updatedDateTime
        if (oj.c("updatedDateTime")) {
            Object j = oj.a("updatedDateTime");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    // Inbound text is parsed by Helper.ConvertFromWebService, while getProperty
                    // formats with Helper.getDateFormat(), so reading and writing go through
                    // separate converters.
                    this.updatedDateTime = Helper.ConvertFromWebService(j2.toString());
                }
            } else if (j != null && j instanceof Date) {
                this.updatedDateTime = (Date) j;
            }
        }

        // Field: latestStatusInd
        if (oj.c("latestStatusInd")) {
            Object j = oj.a("latestStatusInd");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    // Boolean.parseBoolean yields true only for "true" in any letter case; "1",
                    // "yes" or an empty string become false, not null.
                    this.latestStatusInd = Boolean.parseBoolean(j2.toString());
                }
            } else if (j != null && j instanceof Boolean) {
                this.latestStatusInd = (Boolean) j;
            }
        }

        // Field: paymentMethodType
        if (oj.c("paymentMethodType")) {
            Object j = oj.a("paymentMethodType");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.paymentMethodType = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.paymentMethodType = (String) j;
            }
        }

        // Field: status
        if (oj.c("status")) {
            Object j = oj.a("status");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.status = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.status = (String) j;
            }
        }

        // Field: statusReason
        if (oj.c("statusReason")) {
            Object j = oj.a("statusReason");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.statusReason = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.statusReason = (String) j;
            }
        }
    }

    public Boolean getLatestStatusInd() {
        return latestStatusInd;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    /**
     * Each case returns its field, or p.NullSkip when the field is null; an index outside 0 to 5
     * falls out of the switch and returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            // Property: statusChangeId
            if (this.statusChangeId != null) {
                return this.statusChangeId;
            }
            return p.NullSkip;
        case 1:
            // Property: updatedDateTime
            if (this.updatedDateTime != null) {
                // updatedDateTime goes out as a formatted string, matching STRING_CLASS in
                // getPropertyInfo, while case 2 returns a Boolean object, matching BOOLEAN_CLASS.
                return Helper.getDateFormat().format(this.updatedDateTime);
            }
            return p.NullSkip;
        case 2:
            // Property: latestStatusInd
            if (this.latestStatusInd != null) {
                return this.latestStatusInd;
            }
            return p.NullSkip;
        case 3:
            // Property: paymentMethodType
            if (this.paymentMethodType != null) {
                return this.paymentMethodType;
            }
            return p.NullSkip;
        case 4:
            // Property: status
            if (this.status != null) {
                return this.status;
            }
            return p.NullSkip;
        case 5:
            // Property: statusReason
            if (this.statusReason != null) {
                return this.statusReason;
            }
            return p.NullSkip;
        }
        return null;
    }

    /**
     * Six, equal to the cases 0 to 5 in getProperty and getPropertyInfo; all three must change
     * together.
     */
    @Override
    public int getPropertyCount() {
        return 6;
    }

    /**
     * For indices 0 to 5, sets the type, sets a to the wire name and sets b to an empty string;
     * any other index leaves propertyInfo as the caller passed it.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        switch (index) {
        case 0:
            // Property: statusChangeId
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "statusChangeId";
            propertyInfo.b = "";
            break;
        case 1:
            // Property: updatedDateTime
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "updatedDateTime";
            propertyInfo.b = "";
            break;
        case 2:
            // Property: latestStatusInd
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a = "latestStatusInd";
            propertyInfo.b = "";
            break;
        case 3:
            // Property: paymentMethodType
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "paymentMethodType";
            propertyInfo.b = "";
            break;
        case 4:
            // Property: status
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "status";
            propertyInfo.b = "";
            break;
        case 5:
            // Property: statusReason
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "statusReason";
            propertyInfo.b = "";
            break;
        }
    }

    public String getStatus() {
        return status;
    }

    public String getStatusChangeId() {
        return statusChangeId;
    }

    public String getStatusReason() {
        return statusReason;
    }

    /**
     * Returns the stored Date reference itself, so a caller who changes it changes this object.
     */
    public Date getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setLatestStatusInd(Boolean latestStatusInd) {
        this.latestStatusInd = latestStatusInd;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    /**
     * Writes by index are discarded, so fields can only be changed through the named setters.
     */
    @Override
    public void setProperty(int i, Object o) {
        // NOP
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusChangeId(String statusChangeId) {
        this.statusChangeId = statusChangeId;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setUpdatedDateTime(Date updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }
}
