/*
 * Names the sign-up form fields, each with a label returned by toString and an index equal to its
 * declaration position, 0 to 22. Most labels carry a "user." or "payment." prefix, but the last
 * four have none.
 */
package com.dratarel.modelmodule.enums;

public enum RegistrationField
{
    TITLE("user.title", 0),
    FIRST_NAME("user.firstName", 1),
    LAST_NAME("user.lastName", 2),
    EMAIL("user.email", 3),
    PASSWORD("user.password", 4),
    PRIVACY_TERMS("user.terms", 5),
    STREET("user.street", 6),
    STREET_NUMBER("user.streetnumber", 7),
    PLZ("user.zip", 8),
    CITY("user.city", 9),
    NATIONALITY("user.nationality", 10),
    BIRTHDAY("user.birthday", 11),
    TELEPHONE("user.phoneNumber", 12),
    USER_PIN("payment.userPin", 13),
    USER_PIN_REPEAT("payment.userPin.reenter", 14),
    BANK_NUMBER("payment.bankNumber", 15),
    ACCOUNT_NUMBER("payment.accountNumber", 16),
    PAYMENT_PRIVACY_TERMS("payment.terms", 17),
    PAYMENT_SEPA_TERMS("payment.sepa", 18),
    PERSONAL_QUESTION("personal_question", 19),
    PERSONAL_ANSWER("personal_answer", 20),
    CAPTCHA("capcha", 21),
    VAT_NUMBER("vat_nr", 22);

    private String label;
    private int index;
    RegistrationField(String label, int index)
    {
        this.label = label;
        this.index = index;
    }

    /**
     * Gives the label rather than name(), so concatenation and logging show, for example,
     * "payment.userPin.reenter" for USER_PIN_REPEAT.
     */
    public String toString()
    {
        return label;
    }
}
