/*
 * Customer record read from a "customer" XML element, holding address, card and name data as plain
 * strings with getters and setters. Because strict is false, the parser skips unknown child
 * elements instead of failing on them.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "customer", strict = false)
public class RegisteredCustomerType {

    /**
     * No name attribute is given, so each XML element name is the field name.
     */
    @Element(required = false)
    protected String addressLine1;
    @Element(required = false)
    protected String addressLine2;

    /**
     * addressType and cardNumber are the only required elements, so reading a customer element
     * without either one fails.
     */
    @Element(required = true)
    protected String addressType;

    @Element(required = true)
    protected String cardNumber;

    /**
     * Like the other optional elements, this may be null whenever the element is absent.
     */
    @Element(required = false)
    protected String country;

    @Element(required = false)
    protected String customerIdentificationDescription;

    @Element(required = false)
    protected String imageUrl;

    @Element(required = false)
    protected String name;
    @Element(required = false)
    protected String place;

    @Element(required = false)
    protected String surname;
    @Element(required = false)
    protected String zip;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerIdentificationDescription() {
        return customerIdentificationDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPlace() {
        return place;
    }

    public String getSurname() {
        return surname;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Setters store the value as given with no checks, so even a required field can be set to null
     * here.
     */
    public void setAddressLine1( String addressLine1 ) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2( String addressLine2 ) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressType( String addressType ) {
        this.addressType = addressType;
    }

    public void setCardNumber( String cardNumber ) {
        this.cardNumber = cardNumber;
    }

    public void setCountry( String country ) {
        this.country = country;
    }

    public void setCustomerIdentificationDescription( String customerIdentificationDescription ) {
        this.customerIdentificationDescription = customerIdentificationDescription;
    }

    public void setImageUrl( String imageUrl ) {
        this.imageUrl = imageUrl;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setPlace( String place ) {
        this.place = place;
    }

    public void setSurname( String surname ) {
        this.surname = surname;
    }

    public void setZip( String zip ) {
        this.zip = zip;
    }
}
