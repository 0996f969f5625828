/*
 * Holds one entry's id, name, postal address, email, website, and phone, fax and mobile numbers as
 * plain fields with matching getters and setters. Each string stays null and the id stays 0 until
 * set, and the setters store values without checking or formatting them.
 */
package com.dratarel.modelmodule.session.offers;

public class OfferInfo
{
    private long id;

    private String name;
    private String street;
    private String city;
    /**
     * Kept as a String, so leading zeros and letters in a postal code are stored as given.
     */
    private String zipCode;
    /**
     * Free text; nothing in this class limits it to a code or a fixed set of values.
     */
    private String country;

    private String email;
    private String website;

    /**
     * Phone, fax and mobile are independent fields, so setting one never fills in or changes the
     * others.
     */
    private String phone;
    private String fax;
    private String mobile;

    //region Getters / Setters
    public void setName(String name)
    {
        this.name = name;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public long getId()
    {
        return id;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public String getStreet()
    {
        return street;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCity()
    {
        return city;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getCountry()
    {
        return country;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getEmail()
    {
        return email;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setFax(String fax)
    {
        this.fax = fax;
    }

    public String getFax()
    {
        return fax;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setWebsite(String website)
    {
        this.website = website;
    }

    public String getWebsite()
    {
        return website;
    }

    //endregion
}
