/*
 * Robolectric tests of InputValidator's field checks and its password-strength rating. Each check
 * returns InvalidInputs, and assertError requires exactly one entry, keyed by the field's
 * toString() and holding the error type. A value that breaks several rules must therefore report
 * only one. strength() records which callbacks ran as their names.
 */
package com.dratarel.modelmodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratarel.modelmodule.enums.RegistrationField;
import com.dratarel.wsmodule.models.InvalidInputError;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.Title;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks of the registration and login forms, and the password strength shown while typing. */
@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {

    @Test
    public void formFieldsAreRefusedWithTheFirstRuleTheyBreak() {
        assertError(RegistrationField.EMAIL, InvalidInputError.EMPTY, InputValidator.validateEmail(""));
        assertError(RegistrationField.EMAIL, InvalidInputError.SHORT, InputValidator.validateEmail("a@b.c"));
        assertError(RegistrationField.EMAIL, InvalidInputError.INVALID, InputValidator.validateEmail("rita@example"));
        assertTrue(InputValidator.validateEmail("rita@example.org").isEmpty());

        // A null password counts as EMPTY rather than throwing.
        assertError(RegistrationField.PASSWORD, InvalidInputError.EMPTY, InputValidator.validatePassword(null));
        // Four characters of mixed kinds are still refused as SHORT.
        assertError(RegistrationField.PASSWORD, InvalidInputError.SHORT, InputValidator.validatePassword("Ab1#"));
        // Letters alone are one kind of character, so the password is INVALID.
        assertError(RegistrationField.PASSWORD, InvalidInputError.INVALID, InputValidator.validatePassword("sardinhas"));
        // two kinds of characters, but the first is none of the counted ones
        assertError(RegistrationField.PASSWORD, InvalidInputError.INVALID, InputValidator.validatePassword("-sardinhA"));
        // Lower-case letters with a digit are accepted.
        assertTrue(InputValidator.validatePassword("sardinha1").isEmpty());

        // Phone checks: "+3519123" has 8 characters and is SHORT, and "+3519123456789012" has 17
        // and is LONG.
        assertError(RegistrationField.TELEPHONE, InvalidInputError.SHORT, InputValidator.validatePhoneNumber("+3519123"));
        assertError(RegistrationField.TELEPHONE, InvalidInputError.LONG, InputValidator.validatePhoneNumber("+3519123456789012"));
        // A country code starting with 0, and a 00 prefix instead of +, are both INVALID.
        assertError(RegistrationField.TELEPHONE, InvalidInputError.INVALID, InputValidator.validatePhoneNumber("+0351912345"));
        assertError(RegistrationField.TELEPHONE, InvalidInputError.INVALID, InputValidator.validatePhoneNumber("00351912345678"));
        // "+35191234" has nine characters, one more than the SHORT case, yet it is still refused
        // as INVALID.
        assertError(RegistrationField.TELEPHONE, InvalidInputError.INVALID, InputValidator.validatePhoneNumber("+35191234"));
        assertTrue(InputValidator.validatePhoneNumber("+351912345678").isEmpty());

        assertError(RegistrationField.FIRST_NAME, InvalidInputError.EMPTY, InputValidator.validateFirstName(""));
        // A digit in a last name makes it INVALID.
        assertError(RegistrationField.LAST_NAME, InvalidInputError.INVALID, InputValidator.validateLastName("S4ntos"));
        // No title selected counts as EMPTY.
        assertError(RegistrationField.TITLE, InvalidInputError.EMPTY, InputValidator.validateTitle(null));
        assertTrue(InputValidator.validateTitle(Title.WOMAN).isEmpty());
        // Privacy terms not accepted count as EMPTY.
        assertError(RegistrationField.PRIVACY_TERMS, InvalidInputError.EMPTY, InputValidator.validatePrivacyTerms(false));
        // the VAT number is optional, else nine characters
        assertTrue(InputValidator.validateVatNumber("").isEmpty());
        // Eight characters are INVALID, and nine are accepted.
        assertError(RegistrationField.VAT_NUMBER, InvalidInputError.INVALID, InputValidator.validateVatNumber("12345678"));
        assertTrue(InputValidator.validateVatNumber("123456789").isEmpty());
    }

    @Test
    public void passwordStrengthIsRatedByLengthRepetitionsAndKindsOfCharacters() {
        // Four characters are rated short before anything else is judged.
        assertEquals("short", strength("Rita", "Ab1#"));
        // Letters only are rated as not mixed.
        assertEquals("not mixed", strength("Rita", "sardinhas"));
        // the name typed above the password, as the password
        assertEquals("weak", strength("Sardinha1", "Sardinha1"));
        // 8 * 4, less 13 for repeated letters and 10 for letters only, plus 10 for the case change at both ends
        assertEquals("weak", strength("Rita", "aaaaaaaB"));
        // 9 * 4, less 1 for "ss", 15 for letters with a digit
        assertEquals("moderate", strength("Rita", "Password1"));
        // Thirteen characters with upper- and lower-case letters, a symbol and digits rate as
        // strong.
        assertEquals("strong", strength("Rita", "Sardinha#2024"));
    }

    /**
     * Matches the key against field.toString(), the form InvalidInputs stores it in.
     */
    private static void assertError(RegistrationField field, InvalidInputError type, InvalidInputs inputs) {
        assertEquals(1, inputs.size());
        assertEquals(field.toString(), inputs.get(0).getKey());
        assertEquals(type, inputs.get(0).getType());
    }

    /**
     * Appends each invoked callback's name, so the result also shows if more than one callback
     * ran.
     */
    private static String strength(String name, String password) {
        StringBuilder rating = new StringBuilder();
        InputValidator.validatePasswordStrength(name, password, new InputValidator.PasswordStrengthCallback() {
            @Override
            public void onTooShort() {
                rating.append("short");
            }

            @Override
            public void onNoMixedClasses() {
                rating.append("not mixed");
            }

            @Override
            public void onWeak() {
                rating.append("weak");
            }

            @Override
            public void onModerate() {
                rating.append("moderate");
            }

            @Override
            public void onStrong() {
                rating.append("strong");
            }
        });
        // An empty string means no callback was invoked.
        return rating.toString();
    }
}
