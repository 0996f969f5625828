/*
 * Holds a registration's customer, bank account and address details and maps them to and from a
 * SOAP object graph. Incoming data arrives through the package-private constructor, which reads
 * each named element of an o object. Outgoing data is pulled by index through getPropertyCount,
 * getProperty and getPropertyInfo, which append this class's eleven entries after those of the
 * superclass. setProperty does nothing, so the fields change only through that constructor and the
 * plain setters, and null means a field is absent.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.DatePattern;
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

/**
 * The eleven fields below are served at indices super.getPropertyCount() through
 * super.getPropertyCount() + 10, in declaration order; getProperty, getPropertyInfo and
 * getPropertyCount must keep that same order and count.
 */
public class PaymorrowBankAccountRegistrationData extends AbstractPaymentProviderTenderRegistrationData implements Serializable, g {

    private String customerPhoneNumber;
    private String iban;
    private GenderType customerGender;
    private String customerFirstName;
    private String customerLastName;
    private Date customerDateOfBirth;
    private String addressStreet;
    private String addressHouseNo;
    private String addressPostalCode;
    private String addressCity;
    private String countryCode;

    public PaymorrowBankAccountRegistrationData() {}

    /**
     * A null object leaves every field null. Each element is read only when oj.c returns true for
     * its wire name. A value is copied only if its class is exactly p, converted through toString,
     * or if it already has the field's own type; any other value, or null, leaves the field unset.
     */
    PaymorrowBankAccountRegistrationData(Object object, ExtendedSoapSerializationEnvelope envelope) {
        if (object == null) {
            return;
        }

        // Throws ClassCastException when object is not an a_2 and an o.
        o oj = (o) (a_2) object;
        // Field: customerPhoneNumber
        if (oj.c("customerPhoneNumber")) {
            Object j = oj.a("customerPhoneNumber");
            // getClass().equals matches p exactly, so an instance of a subclass of p is not taken
            // by this branch and is ignored.
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.customerPhoneNumber = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.customerPhoneNumber = (String) j;
            }
        }

        // Field: iban
        if (oj.c("IBAN")) {
            // The wire name is "IBAN" while the field is iban; getPropertyInfo writes the same
            // spelling at offset 1, and the two must stay in step.
            Object j = oj.a("IBAN");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.iban = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.iban = (String) j;
            }
        }

        // Field: customerGender
        if (oj.c("customerGender")) {
            Object j = oj.a("customerGender");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    // Text becomes the enum through GenderType.fromString, and getProperty sends
                    // it back with toString, so a value survives a read and a write only if
                    // fromString accepts what toString produces.
                    this.customerGender = GenderType.fromString(j2.toString());
                }
            } else if (j != null && j instanceof GenderType) {
                this.customerGender = (GenderType) j;
            }
        }

        // Field: customerFirstName
        if (oj.c("customerFirstName")) {
            Object j = oj.a("customerFirstName");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.customerFirstName = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.customerFirstName = (String) j;
            }
        }

        // Field: customerLastName
        if (oj.c("customerLastName")) {
            Object j = oj.a("customerLastName");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.customerLastName = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.customerLastName = (String) j;
            }
        }

        // Field: customerDateOfBirth
        if (oj.c("customerDateOfBirth")) {
            Object j = oj.a("customerDateOfBirth");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    // Date text is parsed by Helper.ConvertFromWebService, while getProperty
                    // writes the date through DatePattern.yyyyMMdd, so reading and writing use
                    // different converters.
                    this.customerDateOfBirth = Helper.ConvertFromWebService(j2.toString());
                }
            } else if (j != null && j instanceof Date) {
                this.customerDateOfBirth = (Date) j;
            }
        }

        // Field: addressStreet
        if (oj.c("addressStreet")) {
            Object j = oj.a("addressStreet");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.addressStreet = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.addressStreet = (String) j;
            }
        }

        // Field: addressHouseNo
        if (oj.c("addressHouseNo")) {
            Object j = oj.a("addressHouseNo");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.addressHouseNo = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.addressHouseNo = (String) j;
            }
        }

        // Field: addressPostalCode
        if (oj.c("addressPostalCode")) {
            Object j = oj.a("addressPostalCode");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.addressPostalCode = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.addressPostalCode = (String) j;
            }
        }

        // Field: addressCity
        if (oj.c("addressCity")) {
            Object j = oj.a("addressCity");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.addressCity = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.addressCity = (String) j;
            }
        }

        // Field: countryCode
        if (oj.c("countryCode")) {
            Object j = oj.a("countryCode");
            if (j != null && j.getClass().equals(p.class)) {
                p j2 = (p) j;
                if (j2.toString() != null) {
                    this.countryCode = j2.toString();
                }
            } else if (j != null && j instanceof String) {
                this.countryCode = (String) j;
            }
        }
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressHouseNo() {
        return addressHouseNo;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the stored Date reference itself, so a caller who changes that Date changes this
     * object.
     */
    public Date getCustomerDateOfBirth() {
        return customerDateOfBirth;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public GenderType getCustomerGender() {
        return customerGender;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public String getIban() {
        return iban;
    }

    /**
     * Serves this class's entries at offsets 0 to 10 past super.getPropertyCount() and hands every
     * other index to super.getProperty. For example, with a superclass count of 4, index 4 yields
     * customerPhoneNumber, index 14 yields countryCode, and indices 0 to 3 or 15 and up go to the
     * superclass.
     */
    @Override
    public Object getProperty(int index) {
        int propertyCount = super.getPropertyCount();
		
        // Property: customerPhoneNumber
        if (index == (propertyCount + 0)) {
            return this.customerPhoneNumber;
        }

        // Property: iban
        if (index == (propertyCount + 1)) {
            return this.iban;
        }

        // Property: customerGender
        if (index == (propertyCount + 2)) {
            // The enum goes out as its toString text, which matches the STRING_CLASS type that
            // getPropertyInfo declares for offset 2.
            if (this.customerGender != null) {
                return this.customerGender.toString();
            }
            return p.NullSkip;
        }

        // Property: customerFirstName
        if (index == (propertyCount + 3)) {
            if (this.customerFirstName != null) {
                return this.customerFirstName;
            }
            return p.NullSkip;
        }

        // Property: customerLastName
        if (index == (propertyCount + 4)) {
            if (this.customerLastName != null) {
                return this.customerLastName;
            }
            return p.NullSkip;
        }

        // Property: customerDateOfBirth
        if (index == (propertyCount + 5)) {
            if (this.customerDateOfBirth != null) {
                // The date goes out as text formatted by DatePattern.yyyyMMdd, consistent with
                // STRING_CLASS at offset 5.
                return DatePattern.yyyyMMdd.convert(this.customerDateOfBirth);
            }
            return p.NullSkip;
        }

        // Property: addressStreet
        if (index == (propertyCount + 6)) {
            if (this.addressStreet != null) {
                return this.addressStreet;
            }
            return p.NullSkip;
        }

        // Property: addressHouseNo
        if (index == (propertyCount + 7)) {
            if (this.addressHouseNo != null) {
                return this.addressHouseNo;
            }
            return p.NullSkip;
        }

        // Property: addressPostalCode
        if (index == (propertyCount + 8)) {
            if (this.addressPostalCode != null) {
                return this.addressPostalCode;
            }
            return p.NullSkip;
        }

        // Property: addressCity
        if (index == (propertyCount + 9)) {
            if (this.addressCity != null) {
                return this.addressCity;
            }
            return p.NullSkip;
        }

        // Property: countryCode
        if (index == (propertyCount + 10)) {
            if (this.countryCode != null) {
                return this.countryCode;
            }
            return p.NullSkip;
        }

        return super.getProperty(index);
    }

    /**
     * Adds eleven, one for each field served by getProperty; changing the field list means
     * changing this count, both offset chains and the constructor together.
     */
    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 11;
    }

    /**
     * Discards every value, so writes by index never reach the fields.
     */
    @Override
    public void setProperty(int i, Object o) {
        //NOP
    }

    /**
     * For offsets 0 to 10, sets the type to STRING_CLASS, a to the wire name the constructor
     * reads, and b to an empty string. super.getPropertyInfo still runs afterwards for every
     * index, including those just filled, so anything it writes lands after these assignments.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, n propertyInfo) {
        int propertyCount = super.getPropertyCount();
		
        // Property: customerPhoneNumber
        if (index == (propertyCount + 0)) {
            // Every entry is declared STRING_CLASS, including the gender enum and the date,
            // because getProperty sends both as text.
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "customerPhoneNumber";
            propertyInfo.b = "";
        }

        // Property: iban
        if (index == (propertyCount + 1)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "IBAN";
            propertyInfo.b = "";
        }

        // Property: customerGender
        if (index == (propertyCount + 2)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "customerGender";
            propertyInfo.b = "";
        }

        // Property: customerFirstName
        if (index == (propertyCount + 3)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "customerFirstName";
            propertyInfo.b = "";
        }

        // Property: customerLastName
        if (index == (propertyCount + 4)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "customerLastName";
            propertyInfo.b = "";
        }

        // Property: customerDateOfBirth
        if (index == (propertyCount + 5)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "customerDateOfBirth";
            propertyInfo.b = "";
        }

        // Property: addressStreet
        if (index == (propertyCount + 6)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "addressStreet";
            propertyInfo.b = "";
        }

        // Property: addressHouseNo
        if (index == (propertyCount + 7)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "addressHouseNo";
            propertyInfo.b = "";
        }

        // Property: addressPostalCode
        if (index == (propertyCount + 8)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "addressPostalCode";
            propertyInfo.b = "";
        }

        // Property: addressCity
        if (index == (propertyCount + 9)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "addressCity";
            propertyInfo.b = "";
        }

        // Property: countryCode
        if (index == (propertyCount + 10)) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "countryCode";
            propertyInfo.b = "";
        }

        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    /**
     * Setters store the given value as is. A null clears the field, which getProperty then reports
     * as p.NullSkip, or as null for the phone number and IBAN.
     */
    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public void setAddressHouseNo(String addressHouseNo) {
        this.addressHouseNo = addressHouseNo;
    }

    public void setAddressPostalCode(String addressPostalCode) {
        this.addressPostalCode = addressPostalCode;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
     * here.
     */
    public void setCustomerDateOfBirth(Date customerDateOfBirth) {
        this.customerDateOfBirth = customerDateOfBirth;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerGender(GenderType customerGender) {
        this.customerGender = customerGender;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
