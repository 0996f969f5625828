/*
 * Holds a user's payment settings and maps them to a fixed list of twelve indexed properties. The
 * package-private constructor fills fields from a soap object by name, converting each value from
 * its string form or taking it as is when it already has the field's type. getPropertyCount,
 * getProperty and getPropertyInfo then expose the same fields by index 0 to 11, so the index order
 * in getProperty and getPropertyInfo must stay aligned. Null fields are mostly written as
 * p.NullSkip, but some indices substitute empty strings, "0" or a raw null instead, and a set IBAN
 * blanks the account and bank numbers.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.userservice.TimePeriod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class UserPayment extends a_2 implements Serializable, g {

    /**
     * Defaults to 1500 and keeps it when the constructor gets a null soap object or finds no
     * usable transactionLimit entry; a BigDecimal built from an int has scale 0, so getProperty(0)
     * then yields "1500".
     */
    private BigDecimal transactionLimit = new BigDecimal(1500);

    /**
     * Same 1500 default and same fallback rules as transactionLimit.
     */
    private BigDecimal timeLimitValue = new BigDecimal(1500);

    /**
     * Defaults to MONTH and is replaced only by a readable timeLimitPeriod entry or the
     * package-private setter.
     */
    private TimePeriod timeLimitPeriod = TimePeriod.MONTH;

    private String bankInstitute;

    private String accountNumber;

    private String bankNumber;

    private String userPin;

    private Boolean policyAccepted;

    private String phoneNumber;

    private String personalId;

    private Integer nationalityId;

    /**
     * When non-null, changes how indices 4 and 5 are written in getProperty and is itself written
     * at index 6.
     */
    private String iban;

    public UserPayment() {

    }

    /**
     * Returns at once for a null soapObject, leaving every field at its declared default;
     * otherwise soapObject must be an o, or the cast throws ClassCastException. Each field is
     * handled the same way: soap.a(name) is read only when soap.c(name) is true, a value whose
     * class is exactly p is converted from its toString, a value already of the field's type is
     * assigned directly, and anything else, including null, leaves the field unchanged.
     */
    UserPayment(final Object soapObject, final ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (soapObject == null) {
            return;
        }
        o soap = (o) soapObject;
        Object obj;
        p primitive;
        if (soap.c("transactionLimit")) {
            obj = soap.a("transactionLimit");
            // getClass().equals is used rather than instanceof, so a subclass of p is not
            // converted and, not being a BigDecimal, is ignored.
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    // A non-numeric string such as "abc" makes new BigDecimal throw
                    // NumberFormatException, aborting the whole constructor before later fields
                    // are read; "250.50" gives 250.50, and getProperty(0) later returns "250.50".
                    this.transactionLimit = new BigDecimal(primitive.toString());
                }
            } else if (obj != null && obj instanceof BigDecimal) {
                this.transactionLimit = (BigDecimal) obj;
            }

        }
        if (soap.c("timeLimitValue")) {
            obj = soap.a("timeLimitValue");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.timeLimitValue = new BigDecimal(primitive.toString());
                }
            } else if (obj != null && obj instanceof BigDecimal) {
                this.timeLimitValue = (BigDecimal) obj;
            }
        }
        if (soap.c("timeLimitPeriod")) {
            obj = soap.a("timeLimitPeriod");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    // The text is converted by TimePeriod.fromString, and whatever it returns
                    // replaces the MONTH default.
                    this.timeLimitPeriod = TimePeriod.fromString(primitive.toString());
                }
            } else if (obj != null && obj instanceof TimePeriod) {
                this.timeLimitPeriod = (TimePeriod) obj;
            }
        }
        if (soap.c("bankInstitute")) {
            obj = soap.a("bankInstitute");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.bankInstitute = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.bankInstitute = (String) obj;
            }
        }
        if (soap.c("accountNumber")) {
            obj = soap.a("accountNumber");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.accountNumber = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.accountNumber = (String) obj;
            }
        }
        if (soap.c("bankNumber")) {
            obj = soap.a("bankNumber");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.bankNumber = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.bankNumber = (String) obj;
            }
        }
        if (soap.c("userPin")) {
            obj = soap.a("userPin");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.userPin = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.userPin = (String) obj;
            }
        }
        if (soap.c("policyAccepted")) {
            obj = soap.a("policyAccepted");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    // Boolean.valueOf yields true only for "true" in any letter case; "yes" or "1"
                    // become false rather than leaving the field null.
                    this.policyAccepted = Boolean.valueOf(primitive.toString());
                }
            } else if (obj != null && obj instanceof Boolean) {
                this.policyAccepted = (Boolean) obj;
            }
        }
        if (soap.c("phoneNumber")) {
            obj = soap.a("phoneNumber");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.phoneNumber = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.phoneNumber = (String) obj;
            }
        }
        if (soap.c("personalId")) {
            obj = soap.a("personalId");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.personalId = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.personalId = (String) obj;
            }
        }
        if (soap.c("nationalityId")) {
            obj = soap.a("nationalityId");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException for text such as "12.0" or a
                    // number above Integer.MAX_VALUE, which stops the constructor before iban is
                    // read.
                    this.nationalityId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                this.nationalityId = (Integer) obj;
            }
        }
        if (soap.c("iban")) {
            obj = soap.a("iban");
            if (obj != null && obj.getClass().equals(p.class)) {
                primitive = (p) obj;
                if (primitive.toString() != null) {
                    this.iban = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                this.iban = (String) obj;
            }
        }

    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getBankInstitute() {
        return this.bankInstitute;
    }

    public String getBankNumber() {
        return this.bankNumber;
    }

    /**
     * Gets the IBAN.
     *
     * @return The IBAN, may be null if IBAN is not set.
     */
    public String getIban() {
        return iban;
    }

    public Integer getNationalityId() {
        return this.nationalityId;
    }

    public String getPersonalId() {
        return this.personalId;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Returns the value for index i in the order also used by getPropertyInfo: 0 transactionLimit,
     * 1 timeLimitValue, 2 timeLimitPeriod, 3 bankInstitute, 4 accountNumber, 5 bankNumber, 6 iban,
     * 7 userPin, 8 policyAccepted, 9 phoneNumber, 10 personalId, 11 nationalityId. The two
     * BigDecimals and the period are returned as strings, and any index outside 0 to 11 returns
     * null.
     */
    @Override
    public Object getProperty(final int i) {
        if (i == 0) {
            if (this.transactionLimit != null) {
                return this.transactionLimit.toString();
            } else {
                // p.NullSkip stands in for a null field at indices 0 to 3, 6 and 11, while indices
                // 7, 8 and 9 return the field even when it is null.
                return p.NullSkip;
            }
        }
        if (i == 1) {
            if (this.timeLimitValue != null) {
                return this.timeLimitValue.toString();
            } else {
                return p.NullSkip;
            }
        }
        if (i == 2) {
            if (this.timeLimitPeriod != null) {
                return this.timeLimitPeriod.toString();
            } else {
                return p.NullSkip;
            }
        }
        if (i == 3) {
            if (this.bankInstitute != null) {
                return this.bankInstitute;
            } else {
                return p.NullSkip;
            }
        }
        // When an IBAN is set, account and bank number are sent empty
        if (i == 4) {
            if (iban != null) {
                return "";
            }
            // With iban null, the account number is returned as is, so a null account number
            // yields null here rather than p.NullSkip; the same holds for bankNumber at index 5.
            return this.accountNumber;
        }
        if (i == 5) {
            if (iban != null) {
                return "";
            }
            return this.bankNumber;
        }
        if (i == 6) {
            if (iban != null) {
                return iban;
            } else {
                return p.NullSkip;
            }
        }
        if (i == 7) {
            return this.userPin;
        }
        if (i == 8) {
            return this.policyAccepted;
        }
        if (i == 9) {
            return this.phoneNumber;
        }
        if (i == 10) {
            if (this.personalId != null) {
                return this.personalId;
            } else {
                // A missing personalId is written as the string "0", so index 10 never returns
                // null.
                return "0";
            }
        }
        if (i == 11) {
            if (this.nationalityId != null) {
                // Returned as an Integer, matching the integer type declared for index 11 in
                // getPropertyInfo.
                return this.nationalityId;
            } else {
                return p.NullSkip;
            }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices handled by getProperty and getPropertyInfo; raising it
        // without adding branches makes getProperty return null for the new index.
        return 12;
    }

    /**
     * Sets the name, the type constant and an empty b for index i, in the same index order as
     * getProperty; an index outside 0 to 11 leaves propertyInfo untouched.
     */
    @Override
    public void getPropertyInfo(final int i, final Hashtable hashtable, final n propertyInfo) {
        if (i == 0) {
            // The BigDecimal and TimePeriod fields are declared with the string type because
            // getProperty returns their toString values.
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "transactionLimit";
            propertyInfo.b = "";
        }
        if (i == 1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "timeLimitValue";
            propertyInfo.b = "";
        }
        if (i == 2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "timeLimitPeriod";
            propertyInfo.b = "";
        }
        if (i == 3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "bankInstitute";
            propertyInfo.b = "";
        }
        if (i == 4) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "accountNumber";
            propertyInfo.b = "";
        }
        if (i == 5) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "bankNumber";
            propertyInfo.b = "";
        }
        if (i == 6) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "iban";
            propertyInfo.b = "";
        }
        if (i == 7) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "userPin";
            propertyInfo.b = "";
        }
        if (i == 8) {
            // Only policyAccepted and nationalityId (index 11) are declared with a type other than
            // string.
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a = "policyAccepted";
            propertyInfo.b = "";
        }
        if (i == 9) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "phoneNumber";
            propertyInfo.b = "";
        }
        if (i == 10) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "personalId";
            propertyInfo.b = "";
        }
        if (i == 11) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "nationalityId";
            propertyInfo.b = "";
        }
    }

    public TimePeriod getTimeLimitPeriod() {
        return this.timeLimitPeriod;
    }

    public BigDecimal getTimeLimitValue() {
        return this.timeLimitValue;
    }

    public BigDecimal getTransactionLimit() {
        return this.transactionLimit;
    }

    public String getUserPin() {
        return this.userPin;
    }

    public Boolean isPolicyAccepted() {
        return this.policyAccepted;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankInstitute(final String bankInstitute) {
        this.bankInstitute = bankInstitute;
    }

    public void setBankNumber(final String bankNumber) {
        this.bankNumber = bankNumber;
    }

    /**
     * Sets the IBAN.
     *
     * @param iban The IBAN.
     */
    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setNationalityId(final Integer nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setPersonalId(final String personalId) {
        this.personalId = personalId;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPolicyAccepted(final Boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    @Override
    public void setProperty(final int i, final Object obj) {

    }

    /**
     * The three limit setters are package-private, so code outside this package can read the
     * limits through the getters but cannot call these setters.
     */
    void setTimeLimitPeriod(final TimePeriod timeLimitPeriod) {
        this.timeLimitPeriod = timeLimitPeriod;
    }

    void setTimeLimitValue(final BigDecimal timeLimitValue) {
        this.timeLimitValue = timeLimitValue;
    }

    void setTransactionLimit(final BigDecimal transactionLimit) {
        this.transactionLimit = transactionLimit;
    }

    public void setUserPin(final String userPin) {
        this.userPin = userPin;
    }
}
