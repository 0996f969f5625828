/*
 * Static checks for registration and payment form values. Most validate methods build a fresh
 * InvalidInputs, add at most one InvalidInput (a RegistrationField key plus an InvalidInputError
 * type) for the first rule the value breaks, and return it, so an empty result means the value
 * passed. validateIban and validatePasswordStrength instead report through a callback interface,
 * calling exactly one of its methods per call. Private helpers supply the PIN easiness test, the
 * IBAN mod-97 checksum, the password character-class test and the repetition stripping behind the
 * password score. No state is shared between calls.
 */
package com.dratarel.modelmodule.util;

import android.os.ParcelFormatException;
import android.support.annotation.NonNull;

import com.dratarel.modelmodule.enums.RegistrationField;
import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.models.InvalidInput;
import com.dratarel.wsmodule.models.InvalidInputError;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.Title;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {


    /**
     * Required first character for validateInternationalPhone.
     */
    public static final String INT_PHONE_PREFIX = "+";
    /**
     * Letter lookup for ibanCountryDigits; a letter's index here plus 10 gives its IBAN numeric
     * value, so 'a' maps to 10 and 'z' to 35.
     */
    private static String alpha = "abcdefghijklmnopqrstuvwxyz";

    /**
     * Only MAN and WOMAN pass; null or any other Title is reported as EMPTY rather than INVALID.
     */
    public static InvalidInputs validateTitle(Title title) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (title == Title.MAN) {
            return invalidInputs;
        } else if (title == Title.WOMAN) {
            return invalidInputs;
        } else {
            addInvalidInput(invalidInputs, RegistrationField.TITLE, InvalidInputError.EMPTY);
        }
        return invalidInputs;
    }

    /**
     * A non-empty street shorter than 5 characters is reported as SHORT; there is no upper limit.
     */
    public static InvalidInputs validateStreet(String street) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(street)) {
            addInvalidInput(invalidInputs, RegistrationField.STREET, InvalidInputError.EMPTY);
        } else if (street.length() < 5) {
            addInvalidInput(invalidInputs, RegistrationField.STREET, InvalidInputError.SHORT);
        }
        return invalidInputs;
    }

    /**
     * Despite its name, prefixError is the prefix the number must start with. When it fails
     * StringUtils.isNotNull, only emptiness is checked.
     */
    public static InvalidInputs validateTelephonePrefix(String telephone, String prefixError) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(telephone)) {
            addTelephoneError(invalidInputs, InvalidInputError.EMPTY);
        } else if (StringUtils.isNotNull(prefixError) && !telephone.startsWith(prefixError)) {
            addTelephoneError(invalidInputs, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: empty, longer than 4,
     * shorter than 4, repeat mismatch, then easy or birthday-based. A PIN must therefore be
     * exactly 4 characters before the easiness rules apply.
     */
    public static InvalidInputs validatePinWithBirthday(String pin, String pinRepeat, Date birthday) {
        boolean containsBirthday = false;
        // The birthday comparison is computed first and guarded against a null pin. A null pin
        // leaves containsBirthday false and is reported as EMPTY below.
        if (birthday != null && pin != null) {
            String ddMM = AppUtils.formatDate(birthday, "ddMM");
            String MMdd = AppUtils.formatDate(birthday, "MMdd");
            String yyyy = AppUtils.formatDate(birthday, "yyyy");
            containsBirthday = pin.equals(ddMM) || pin.equals(MMdd) || pin.equals(yyyy);
        }

        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(pin)) {
            addInvalidInput(invalidInputs, RegistrationField.USER_PIN, InvalidInputError.EMPTY);
        } else if (pin.length() > 4) {
            addInvalidInput(invalidInputs, RegistrationField.USER_PIN, InvalidInputError.LONG);
        } else if (pin.length() < 4) {
            addInvalidInput(invalidInputs, RegistrationField.USER_PIN, InvalidInputError.SHORT);
        } else if (!StringUtils.equalsNullSafe(pin, pinRepeat)) {
            addInvalidInput(invalidInputs, RegistrationField.USER_PIN_REPEAT, InvalidInputError.INVALID);
        } else if (isEasyPin(pin) || containsBirthday) {
            addInvalidInput(invalidInputs, RegistrationField.USER_PIN, InvalidInputError.EASY);
        }


        return invalidInputs;
    }

    /**
     * Requires the user to be at least 18: the birthday is shifted forward 18 years and compared
     * with the current instant.
     */
    public static InvalidInputs validateBirthday(Date birthday) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (birthday == null) {
            addInvalidInput(invalidInputs, RegistrationField.BIRTHDAY, InvalidInputError.EMPTY);
        } else {
            Calendar today = Calendar.getInstance();
            Calendar birthdayCalendar = Calendar.getInstance();
            birthdayCalendar.setTime(birthday);
            birthdayCalendar.add(Calendar.YEAR, 18);
            // after() is strict and both calendars carry a time of day. On the 18th birthday
            // itself, the result depends on whether the current time is past the time stored in
            // the birthday Date.
            if (!today.after(birthdayCalendar)) {
                addInvalidInput(invalidInputs, RegistrationField.BIRTHDAY, InvalidInputError.INVALID);
            }
        }
        return invalidInputs;
    }

    public static InvalidInputs validatePrivacyTerms(boolean privacyTermsAccepted) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (!privacyTermsAccepted) {
            addInvalidInput(invalidInputs, RegistrationField.PRIVACY_TERMS, InvalidInputError.EMPTY);
        }
        return invalidInputs;
    }

    /**
     * Returns str with repeated blocks of length pLen collapsed. At position i, the block starting
     * there is compared with the block pLen characters later. If they match, the first block is
     * skipped; otherwise the single character at i is kept. For pLen 1 and "aab": index 0 matches
     * index 1 and is dropped, 'a' and 'b' are kept, giving "ab". For pLen 2 and "abab": "ab"
     * matches "ab" and is skipped, giving "ab". The caller uses the number of dropped characters
     * as a penalty.
     */
    private static String removeRepetitions(int pLen, String str) {
        boolean repeated;
        String res = "";

        for (int i = 0; i < str.length(); i++) {
            // check Substring from i with len pLen
            repeated = true;

            Log.i("RegistrationValidator", "i=" + i + " str.length=" + str.length());
            int j;

            // The second bound stops the comparison before it runs past the string end, so near
            // the end j can stop short of pLen.
            for (j = 0; j < pLen && (j + i + pLen) < str.length(); j++) {
                Log.i("RegistrationValidator", "j=" + j + " - pLen=" + pLen + " - (j+i+pLen)= " + (j + i + pLen) + " str.length=" + str.length());
                if (repeated && str
                        .charAt(i + j) == str.charAt(j +
                                i + pLen)) {
                    repeated = true;
                } else {
                    repeated = false;
                }


            }
            Log.i("RegistrationValidator", "repeated = " + repeated);
            // A block that could not be compared in full is never treated as a repetition, so the
            // trailing characters are always kept.
            if (j < pLen) {
                Log.i("RegistrationValidator", " j < pLen");
                repeated = false;
                Log.i("RegistrationValidator", "repeated = " + repeated);
            }
            if (repeated) {
                // Adding pLen - 1, plus the loop's own increment, skips the whole repeated block.
                i += pLen - 1;
                Log.i("RegistrationValidator", "i = " + i);
            } else {
                res = res.concat("" + str.charAt(i));
                Log.i("RegistrationValidator", "res length = " + res.length());
            }
        }
        Log.i("checkRepetition", "repeated String length = " + res.length());
        return res;
    }


    /**
     * Every validator adds its error through this method. The key is the field's toString() form,
     * and the list gets exactly one entry per call.
     */
    private static void addInvalidInput(InvalidInputs invalidInputs, @NonNull RegistrationField field, InvalidInputError type) {
        InvalidInput invalidInput = new InvalidInput();
        invalidInput.setKey(field.toString());
        invalidInput.setType(type);
        invalidInputs.add(invalidInput);
    }

    private static void addTelephoneError(InvalidInputs invalidInputs, InvalidInputError type) {
        addInvalidInput(invalidInputs, RegistrationField.TELEPHONE, type);
    }


    /**
     * Accepts only 22-character IBANs starting with uppercase "DE" after spaces are removed.
     * Exactly one callback fires. A null value counts as too short.
     */
    public static void validateIban(String iban, @NonNull IbanCallback callback) {
        // Removing spaces first lets grouped input such as "DE89 3704 ..." be measured and
        // checksummed as one string.
        iban = (iban != null) ? iban.replace(" ", "") : null;

        if (iban == null || iban.length() < 22) {
            callback.onTooShort();
        } else if (iban.length() > 22) {
            callback.onTooLong();
        } else if (!iban.substring(0, 2).equals("DE")) {
            callback.onInvalid();
        } else if (isValidIbanChecksum(iban)) {
            callback.onValid();
        } else {
            callback.onInvalid();
        }
    }

    /**
     * Receives the single verdict of validatePasswordStrength. onTooShort and onNoMixedClasses are
     * the early rejections; the other three are score bands.
     */
    public interface PasswordStrengthCallback {
        void onTooShort();

        void onNoMixedClasses();

        void onWeak();

        void onModerate();

        void onStrong();
    }

    /**
     * Receives the single verdict of validateIban. onTooShort also covers null input.
     */
    public interface IbanCallback {
        void onInvalid();

        void onTooShort();

        void onTooLong();

        void onValid();
    }


    /**
     * Rejects passwords shorter than 8 characters or lacking mixed character classes, and rates a
     * password equal to the email as weak. Otherwise it computes a numeric score and maps it to
     * weak (below 34), moderate (below 68) or strong. Example "Password1": 4*9 = 36, minus 1 for
     * the doubled "s", gives 35; plus 15 for letters with a digit gives 50, which is moderate.
     */
    public static void validatePasswordStrength(String email, String password, PasswordStrengthCallback callback) {
        if (password.length() < 8) {
            callback.onTooShort();
        } else if (!containsMixedClasses(password)) {
            callback.onNoMixedClasses();
        } else if (email.equals(password)) {
            callback.onWeak();
        } else {
            // The score starts at 4 points per character. Each line below subtracts the number of
            // characters removeRepetitions drops for block sizes 1 to 4; those differences are
            // zero or negative.
            int passwordstrength = 0;
            passwordstrength += 4 * password.length();
            passwordstrength += 1 * (removeRepetitions(1, password).length() - password.length());
            passwordstrength += 1 * (removeRepetitions(2, password).length() - password.length());
            passwordstrength += 1 * (removeRepetitions(3, password).length() - password.length());
            passwordstrength += 1 * (removeRepetitions(4, password).length() - password.length());

            // matches() must cover the whole string and the pattern ends in a digit class, so this
            // +5 applies only to passwords with at least three digits that end in a digit.
            Pattern upperCase = Pattern.compile("(.*[0-9].*[0-9].*[0-9])");
            Matcher matcher = upperCase.matcher(password);
            if (matcher.matches())
                passwordstrength += 5;
            // The class also contains commas. As above, the bonus needs at least two listed
            // symbols with the last character being one of them.
            Pattern lowerCase = Pattern.compile("(.*[!,@,#,$,%,^,&,*,?,_,~].*[!,@,#,$,%,^,&,*,?,_,~])");
            matcher = lowerCase.matcher(password);
            if (matcher.matches())
                passwordstrength += 5;
            // The +10 applies only when the password starts with a letter and ends with a letter
            // of the opposite case, because matches() anchors both ends.
            Pattern dupletstart = Pattern.compile("([a-z].*[A-Z])|([A-Z].*[a-z])");
            matcher = dupletstart.matcher(password);
            if (matcher.matches())
                passwordstrength += 10;

            // The three +15 bonuses below use find(), so the characters may appear anywhere. Each
            // rewards one pair of classes: letter with digit, symbol with digit, and symbol with
            // letter.
            Pattern p = Pattern.compile("([a-zA-Z])");
            Pattern p1 = Pattern.compile("([0-9])");
            boolean b = p.matcher(password).find();
            Matcher m1 = p1.matcher(password);
            if (b && m1.find()) {
                passwordstrength += 15;
            }
            Pattern p2 = Pattern.compile("([!,@,#,$,%,^,&,*,?,_,~])");
            Pattern p3 = Pattern.compile("([0-9])");
            b = p2.matcher(password).find();
            m1 = p3.matcher(password);
            if (b && m1.find()) {
                passwordstrength += 15;
            }

            Pattern p4 = Pattern.compile("([!,@,#,$,%,^,&,*,?,_,~])");
            Pattern p5 = Pattern.compile("([a-zA-Z])");
            b = p4.matcher(password).find();
            Matcher m2 = p5.matcher(password);
            if (b && m2.find()) {
                passwordstrength += 15;
            }
            Pattern p6 = Pattern.compile("^\\w+$");
            Pattern p7 = Pattern.compile("[0-9]+");

            Matcher m3 = p6.matcher(password);
            Matcher m4 = p7.matcher(password);
            // Passwords made only of letters (any Character.isLetter, not just ASCII) or only of
            // digits lose 10 points.
            if (isAllLetters(password) || m4.matches()) {
                passwordstrength -= 10;
            }

            if (passwordstrength < 34) {
                callback.onWeak();
            } else if (passwordstrength < 68) {
                callback.onModerate();
            } else {
                callback.onStrong();
            }
        }
    }

    /**
     * Returns true when the first character belongs to one class and some later character belongs
     * to another. The classes are lowercase ASCII, uppercase ASCII, digit and the listed symbols.
     * Because matches() anchors the start, the leading character decides: "Password" and
     * "password1" pass, "passwords" fails, and a password starting with a character from none of
     * these classes always fails.
     */
    private static boolean containsMixedClasses(String password) {
        Pattern upperCaseStartAtIndex0 = Pattern.compile("([a-z].*[A-Z].*)|([A-Z].*[a-z].*)");
        Matcher matcherUpperStartatZero = upperCaseStartAtIndex0.matcher(password);
        if (matcherUpperStartatZero.matches()) {
            return true;
        }

        Pattern upperCaseStartAtIndex1 = Pattern.compile("([A-Z].*[a-z].*)|([a-z].*[A-Z].*)");
        Matcher matcherUpperStartatOne = upperCaseStartAtIndex1.matcher(password);
        if (matcherUpperStartatOne.matches()) {
            return true;
        }

        Pattern upperLowerCase = Pattern.compile("([a-z].*[0-9].*)|([0-9].*[a-z].*)");
        Matcher matcherUpperLowerCase = upperLowerCase.matcher(password);
        if (matcherUpperLowerCase.matches()) {
            return true;
        }

        Pattern lowerNumber = Pattern.compile("(([A-Z].*[0-9].*)|([0-9].*[A-Z].*))");
        Matcher matcherUpperNumber = lowerNumber.matcher(password);
        if (matcherUpperNumber.matches()) {
            return true;
        }
        Pattern lowerSymbol = Pattern.compile("([a-z].*[!,@,#,$,%,^,&,*,?,_,~].*)|([!,@,#,$,%,^,&,*,?,_,~].*[a-z].*)");
        Matcher matcherLowerSymbol = lowerSymbol.matcher(password);
        if (matcherLowerSymbol.matches()) {
            return true;
        }

        Pattern upperSymbol = Pattern.compile("([A-Z].*[!,@,#,$,%,^,&,*,?,_,~].*)|([!,@,#,$,%,^,&,*,?,_,~].*[A-Z].*)");
        Matcher matcherUpperSymbol = upperSymbol.matcher(password);
        if (matcherUpperSymbol.matches()) {
            return true;
        }

        Pattern numberSymbol = Pattern.compile("([0-9].*[!,@,#,$,%,^,&,*,?,_,~].*)|([!,@,#,$,%,^,&,*,?,_,~].*[0-9].*)");
        Matcher matcherNumberSymbol = numberSymbol.matcher(password);
        if (matcherNumberSymbol.matches()) {
            return true;
        }

        return false;
    }


    /**
     * Caller must pass at least 4 characters. A PIN counts as easy when all four are equal, when
     * it forms two pairs such as 1122, when character codes step up by one (1234) or down by one
     * (4321), or when it uses at most two distinct characters, such as 1212 or 1121.
     */
    private static boolean isEasyPin(String pin) {
        //check pin easiness
        if (pin.charAt(0) == pin.charAt(1) && pin.charAt(1) == pin.charAt(2) && pin.charAt(2) == pin.charAt(3)) {
            return true;
        } else if (pin.charAt(0) == pin.charAt(1) && pin.charAt(2) == pin.charAt(3)) {
            return true;
        } else if (pin.charAt(0) == pin.charAt(1) - 1 && pin.charAt(1) == pin.charAt(2) - 1 && pin.charAt(2) == pin.charAt(3) - 1) {
            return true;
        } else if (pin.charAt(0) - 1 == pin.charAt(1) && pin.charAt(1) - 1 == pin.charAt(2) && pin.charAt(2) - 1 == pin.charAt(3)) {
            return true;
        } else {
            // The set of distinct characters is collected in a list. Two or fewer distinct
            // characters is enough to call the PIN easy.
            List<String> vector = new ArrayList();
            for (int i = 0; i < 4; i++) {
                String t = pin.charAt(i) + "";
                if (!vector.contains(t)) vector.add(t);
            }
            if (vector.size() <= 2) return true;
        }
        return false;
    }

    /**
     * An empty string returns true, since the loop has nothing to reject.
     */
    private static boolean isAllLetters(String s) {
        char[] chars = s.toCharArray();

        for (char c : chars) {
            if (!Character.isLetter(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the standard IBAN mod-97 check. The country letters, converted to digits, and "00"
     * are appended after the account part, and 98 minus the remainder must equal the two check
     * digits. BigInteger is needed because the resulting number has about 24 digits.
     */
    private static boolean isValidIbanChecksum(String iban) {
        String checksum = iban.substring(2, 4);
        String tmp = "";

        try {
            // Parsing to BigInteger makes leading zeros irrelevant, so check digits "05" compare
            // equal to a computed 5.
            BigInteger bi = new BigInteger(checksum);
            // For "DE", ibanCountryDigits returns "1314", so tmp is the 18 account digits followed
            // by "131400".
            tmp = iban.substring(4) + ibanCountryDigits(iban) + "00";

            BigInteger ibannumeric = new BigInteger(tmp);
            ibannumeric = ibannumeric.mod(BigInteger.valueOf(97));

            ibannumeric = BigInteger.valueOf(98).subtract(ibannumeric);

            return ibannumeric.equals(bi);

        } catch (ParcelFormatException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Reached when the check digits or account part contain a non-digit, which makes
        // BigInteger throw NumberFormatException; such an IBAN is rejected.
        return false;
    }

    /**
     * Converts the two country letters to their IBAN numbers and concatenates them. D has index 3,
     * giving 13, and E has index 4, giving 14, so "DE" becomes "1314".
     */
    private static String ibanCountryDigits(String iban) {
        String tmp = "";
        String chr = "";
        String digits = "";
        tmp = iban.substring(0, 2);
        for (int j = 0; j < tmp.length(); j++) {
            chr = String.valueOf(tmp.charAt(j));
            // Lowercasing lets uppercase input find its letter in alpha.
            digits += String.valueOf(alpha.indexOf(chr.toLowerCase())
                    + 10);
        }
        return digits;
    }

    /**
     * Only emptiness is checked for city, nationality, security question and answer, captcha and
     * account number below.
     */
    public static InvalidInputs validateCity(String city) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(city)) {
            addInvalidInput(invalidInputs, RegistrationField.CITY, InvalidInputError.EMPTY);
        }

        return invalidInputs;
    }

    public static InvalidInputs validatePaymentPrivacyTerms(boolean paymentPrivacyTermsAccepted) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (!paymentPrivacyTermsAccepted) {
            addInvalidInput(invalidInputs, RegistrationField.PAYMENT_PRIVACY_TERMS, InvalidInputError.EMPTY);
        }

        return invalidInputs;
    }

    /**
     * A street number must have 1 to 5 characters of any kind.
     */
    public static InvalidInputs validateStreetNumber(String streetNumber) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(streetNumber)) {
            addInvalidInput(invalidInputs, RegistrationField.STREET_NUMBER, InvalidInputError.EMPTY);
        } else if (streetNumber.length() > 5) {
            addInvalidInput(invalidInputs, RegistrationField.STREET_NUMBER, InvalidInputError.LONG);
        }

        return invalidInputs;
    }

    public static InvalidInputs validatePaymentSepaTerms(boolean paymentSepaTermsAccepted) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (!paymentSepaTermsAccepted) {
            addInvalidInput(invalidInputs, RegistrationField.PAYMENT_SEPA_TERMS, InvalidInputError.EMPTY);
        }

        return invalidInputs;
    }

    /**
     * Only exactly 5 characters pass; content is not checked for digits.
     */
    public static InvalidInputs validatePlz(String plz) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(plz)) {
            addInvalidInput(invalidInputs, RegistrationField.PLZ, InvalidInputError.EMPTY);
        } else if (plz.length() > 0 && plz.length() < 5) {
            addInvalidInput(invalidInputs, RegistrationField.PLZ, InvalidInputError.SHORT);
        } else if (plz.length() > 5) {
            addInvalidInput(invalidInputs, RegistrationField.PLZ, InvalidInputError.LONG);
        }

        return invalidInputs;
    }

    public static InvalidInputs validateNationality(String nationality) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(nationality)) {
            addInvalidInput(invalidInputs, RegistrationField.NATIONALITY, InvalidInputError.EMPTY);
        }

        return invalidInputs;
    }

    /**
     * Needs at least 7 characters and the fixed prefix "+491". Length is checked before the
     * prefix, so a short value is reported as SHORT even with a wrong prefix.
     */
    public static InvalidInputs validateGermanPhone(String telephone) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(telephone)) {
            addTelephoneError(invalidInputs, InvalidInputError.EMPTY);
        } else if (telephone.length() < 7) {
            addTelephoneError(invalidInputs, InvalidInputError.SHORT);
        } else if (!telephone.startsWith("+491")) {
            addTelephoneError(invalidInputs, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    public static InvalidInputs validateInternationalPhone(String telephone) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(telephone)) {
            addTelephoneError(invalidInputs, InvalidInputError.EMPTY);
        } else if (!telephone.startsWith(InputValidator.INT_PHONE_PREFIX)) {
            addTelephoneError(invalidInputs, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    /**
     * Length 9 to 15 is checked first, then the regex below.
     */
    public static InvalidInputs validatePhoneNumber(String telephone) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(telephone)) {
            addTelephoneError(invalidInputs, InvalidInputError.EMPTY);
        } else if (telephone.length() < 9) {
            addTelephoneError(invalidInputs, InvalidInputError.SHORT);
        } else if (telephone.length() > 15) {
            addTelephoneError(invalidInputs, InvalidInputError.LONG);
        } else {
            // The regex requires "+", a non-zero digit and 8 to 13 more digits, which is 10 to 15
            // characters in all. A 9-character value therefore passes the length checks but is
            // reported as INVALID, as is any value containing spaces or dashes.
            String phoneRegex = "^\\+[1-9][\\d]{8,13}$";
            Pattern phonePattern = Pattern.compile(phoneRegex);
            Matcher matcher = phonePattern.matcher(telephone);
            boolean valid = matcher.matches();
            if (!valid) {
                addTelephoneError(invalidInputs, InvalidInputError.INVALID);
            }

        }
        return invalidInputs;
    }

    /**
     * A first name containing any digit is INVALID. Letters, spaces and punctuation are all
     * allowed.
     */
    public static InvalidInputs validateFirstName(String firstName) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(firstName)) {
            addInvalidInput(invalidInputs, RegistrationField.FIRST_NAME, InvalidInputError.EMPTY);
        } else if (firstName.length() < 1) {
            addInvalidInput(invalidInputs, RegistrationField.FIRST_NAME, InvalidInputError.SHORT);
        } else if (firstName.matches(".*\\d.*")) {
            addInvalidInput(invalidInputs, RegistrationField.FIRST_NAME, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    public static InvalidInputs validateLastName(String lastName) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(lastName)) {
            addInvalidInput(invalidInputs, RegistrationField.LAST_NAME, InvalidInputError.EMPTY);
        } else if (lastName.length() < 1) {
            addInvalidInput(invalidInputs, RegistrationField.LAST_NAME, InvalidInputError.SHORT);
        } else if (lastName.matches(".*\\d.*")) {
            addInvalidInput(invalidInputs, RegistrationField.LAST_NAME, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    /**
     * PatternsCompat.EMAIL_ADDRESS from the support library is applied only after the value
     * reaches 6 characters; shorter values are reported as SHORT.
     */
    public static InvalidInputs validateEmail(String email) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(email)) {
            addInvalidInput(invalidInputs, RegistrationField.EMAIL, InvalidInputError.EMPTY);
        } else if (email.length() < 6) {
            addInvalidInput(invalidInputs, RegistrationField.EMAIL, InvalidInputError.SHORT);
        } else if (!android.support.v4.util.PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            addInvalidInput(invalidInputs, RegistrationField.EMAIL, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    /**
     * Applies the same length and character-class rules as validatePasswordStrength, but returns
     * errors instead of rating strength. A failed class test is reported as INVALID.
     */
    public static InvalidInputs validatePassword(String password) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(password)) {
            addInvalidInput(invalidInputs, RegistrationField.PASSWORD, InvalidInputError.EMPTY);
        } else if (password.length() < 8) {
            addInvalidInput(invalidInputs, RegistrationField.PASSWORD, InvalidInputError.SHORT);
        } else if (!containsMixedClasses(password)) {
            addInvalidInput(invalidInputs, RegistrationField.PASSWORD, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    public static InvalidInputs validatePersonalQuestion(String security_question) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(security_question)) {
            addInvalidInput(invalidInputs, RegistrationField.PERSONAL_QUESTION, InvalidInputError.EMPTY);
        }

        return invalidInputs;

    }

    public static InvalidInputs validatePersonalAnswer(String security_answer) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(security_answer)) {
            addInvalidInput(invalidInputs, RegistrationField.PERSONAL_ANSWER, InvalidInputError.EMPTY);
        }

        return invalidInputs;

    }


    public static InvalidInputs validateCaptcha(String captcha_answer) {
        InvalidInputs invalidInputs = new InvalidInputs();

        if (StringUtils.isNullOrEmpty(captcha_answer)) {
            addInvalidInput(invalidInputs, RegistrationField.CAPTCHA, InvalidInputError.EMPTY);
        }

        return invalidInputs;

    }

    public static InvalidInputs validateAccountNumber(String accountNumber) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(accountNumber)) {
            addInvalidInput(invalidInputs, RegistrationField.ACCOUNT_NUMBER, InvalidInputError.EMPTY);
        }
        return invalidInputs;
    }

    /**
     * Requires at least 8 characters, with no upper bound and no digit check.
     */
    public static InvalidInputs validateBankNumber(String bankNumber) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(bankNumber)) {
            addInvalidInput(invalidInputs, RegistrationField.BANK_NUMBER, InvalidInputError.EMPTY);
        } else if (bankNumber.length() < 8) {
            addInvalidInput(invalidInputs, RegistrationField.BANK_NUMBER, InvalidInputError.INVALID);
        }
        return invalidInputs;
    }

    /**
     * The VAT number is optional: empty or null passes. Any other value must be exactly 9
     * characters.
     */
    public static InvalidInputs validateVatNumber(String vatNumber) {
        InvalidInputs invalidInputs = new InvalidInputs();
        if (StringUtils.isNullOrEmpty(vatNumber)) {
            return invalidInputs;
        } else if (vatNumber.length() != 9) {
            addInvalidInput(invalidInputs, RegistrationField.VAT_NUMBER, InvalidInputError.INVALID);
        }

        return invalidInputs;
    }
}
