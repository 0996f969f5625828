/*
 * Names the profile fields, each with a label returned by toString and an index that matches its
 * declaration position, 0 to 12.
 */
package com.dratarel.modelmodule.enums;

public enum ProfileField
{
    TITLE("title", 0),
    FIRST_NAME("firstName", 1),
    LAST_NAME("lastName", 2),
    TELEPHONE("phoneNumber", 3),
    BIRTHDAY("birthday", 4),
    STREET("addressStreet", 5),
    STREET_NUMBER("addressStreetNumber", 6),
    CITY("city", 7),
    PLZ("zip", 8),
    COUNTRY_CODE("countryCode", 9),
    BANK_ACCOUND_IDENTIFIER("bankAccountIdentifier", 10),
    PAYMENT_PRIVACY_TERMS("terms", 11),
    PAYMENT_SEPA_TERMS("sepa", 12);

    private String label;
    private int index;
    ProfileField(String label, int index)
    {
        this.label = label;
        this.index = index;
    }

    /**
     * Returns the label, not the constant name; for example, PLZ gives "zip" and TELEPHONE gives
     * "phoneNumber".
     */
    public String toString()
    {
        return label;
    }
}
