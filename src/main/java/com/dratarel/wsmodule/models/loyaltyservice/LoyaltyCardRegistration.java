/*
 * Read-only holder of the data that registers a loyalty card: provider and card number, login
 * credentials, contact and personal data, and a postal address. Each part is reached through its
 * own getter.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.models.Title;

import java.io.Serializable;

/**
 * The customer data that registers a loyalty card.
 */
public class LoyaltyCardRegistration implements Serializable {
    private String loyaltyProvider;
    private String cardNumber;
    private String username;
    private String password;
    private String email;
    private Title title;
    private String firstName;
    private String lastName;
    /**
     * java.util.Date is mutable, and getBirthday hands out this same instance, so a caller that
     * changes it changes the registration.
     */
    private java.util.Date birthday;
    private String street;
    private String houseNumber;
    private String zipCode;
    private String city;
    /**
     * The country is held twice, as country and countryAlpha2, and neither value is derived from
     * the other here.
     */
    private String country;
    private String countryAlpha2;

    /**
     * Every getter returns its field as stored, with no null check, default or copy.
     */
    public String getLoyaltyProvider() {
        return loyaltyProvider;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public Title getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public java.util.Date getBirthday() {
        return birthday;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryAlpha2() {
        return countryAlpha2;
    }
}
