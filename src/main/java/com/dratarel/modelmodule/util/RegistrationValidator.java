/*
 * Validates registration form fields one at a time and reports failures as
 * InvalidRegistrationItems, each naming a ProfileField and a ValidationViolation. Every method
 * builds and returns a new list that is empty when the input passes, so a caller can merge the
 * results of several calls. The checks share no state and need no call order. The bank identifier
 * check delegates to InputValidator, whose callbacks append to the list that the method returns.
 */
package com.dratarel.modelmodule.util;

import android.support.annotation.NonNull;

import com.dratarel.modelmodule.enums.ProfileField;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItem;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.ValidationViolation;

import java.util.Calendar;
import java.util.Date;

public class RegistrationValidator {

	/**
	 * Only presence is checked: any title that hasText accepts yields an empty list.
	 */
	public static InvalidRegistrationItems validateTitle(final String title) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(title)) {
			final InvalidRegistrationItem emptyTitle = new InvalidRegistrationItem();
			emptyTitle.setName(ProfileField.TITLE.toString());
			emptyTitle.setViolation(ValidationViolation.EMPTY);
			items.add(emptyTitle);
		}
		return items;
	}

	public static InvalidRegistrationItems validateFirstName(final String firstName) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(firstName)) {
			final InvalidRegistrationItem invalidName = new InvalidRegistrationItem();
			invalidName.setName(ProfileField.FIRST_NAME.toString());
			invalidName.setViolation(ValidationViolation.EMPTY);
			items.add(invalidName);
		} else if (firstName.matches(".*\\d.*")) {
			final InvalidRegistrationItem invalidName = new InvalidRegistrationItem();
			invalidName.setName(ProfileField.FIRST_NAME.toString());
			invalidName.setViolation(ValidationViolation.INVALID);
			items.add(invalidName);
		}
		return items;
	}

	public static InvalidRegistrationItems validateLastName(final String lastName) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		// Same rules as validateFirstName, reported under LAST_NAME.
		if (!StringUtils.hasText(lastName)) {
			final InvalidRegistrationItem invalidName = new InvalidRegistrationItem();
			invalidName.setName(ProfileField.LAST_NAME.toString());
			invalidName.setViolation(ValidationViolation.EMPTY);
			items.add(invalidName);
		} else if (lastName.matches(".*\\d.*")) {
			final InvalidRegistrationItem invalidName = new InvalidRegistrationItem();
			invalidName.setName(ProfileField.LAST_NAME.toString());
			invalidName.setViolation(ValidationViolation.INVALID);
			items.add(invalidName);
		}
		return items;
	}

	public static InvalidRegistrationItems validateBirthday(final Date birthday) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		// The item is built up front and added only on failure; a null birthday is reported as
		// INVALID, not EMPTY.
		final InvalidRegistrationItem invalidBirthday = new InvalidRegistrationItem();
		invalidBirthday.setName(ProfileField.BIRTHDAY.toString());
		invalidBirthday.setViolation(ValidationViolation.INVALID);
		if (birthday == null) {
			items.add(invalidBirthday);
		} else {
			final Calendar now = Calendar.getInstance();
			final Calendar birth = Calendar.getInstance();
			birth.setTime(birthday);
			// Moving the birth date forward 18 years turns the age test into one comparison of two
			// instants. It passes only when now is strictly after that instant, so the exact
			// moment of the 18th birthday fails. Both calendars use the default time zone.
			birth.add(Calendar.YEAR, 18);
			// the user must be older than 18 years
			if (!now.after(birth)) {
				items.add(invalidBirthday);
			}
		}
		return items;

	}

	public static InvalidRegistrationItems validateStreet(final String street) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		// Presence only; validateStreetMinLength adds a lower length bound.
		if (!StringUtils.hasText(street)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateStreetMinLength(final String street, final int minLength) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(street)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		} else if (street.length() < minLength) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET.toString());
			item.setViolation(ValidationViolation.SHORT);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateStreetNumber(final String streetNumber) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(streetNumber)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET_NUMBER.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		} else if (streetNumber.length() > 5) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET_NUMBER.toString());
			item.setViolation(ValidationViolation.LONG);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateStreetNumberMaxLength(final String streetNumber, final int maxLength) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(streetNumber)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET_NUMBER.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		} else if (streetNumber.length() > maxLength) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.STREET_NUMBER.toString());
			item.setViolation(ValidationViolation.LONG);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validatePostalCode(final String postalCode) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(postalCode)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.PLZ.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		} else if (postalCode.length() > 0 && postalCode.length() < 5) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.PLZ.toString());
			item.setViolation(ValidationViolation.SHORT);
			items.add(item);
		} else if (postalCode.length() > 5) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.PLZ.toString());
			item.setViolation(ValidationViolation.LONG);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateCity(final String city) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		// Presence only.
		if (!StringUtils.hasText(city)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.CITY.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateBankIdentifier(final String iBan) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!StringUtils.hasText(iBan)) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.BANK_ACCOUND_IDENTIFIER.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		} else {
			// The anonymous callback captures the final items list. Each failure callback appends
			// one item with its own violation, and onValid adds nothing, which leaves the list
			// empty.
			InputValidator.validateIban(iBan, new InputValidator.IbanCallback() {
				@Override public void onTooShort() {
					final InvalidRegistrationItem item = new InvalidRegistrationItem();
					item.setName(ProfileField.BANK_ACCOUND_IDENTIFIER.toString());
					item.setViolation(ValidationViolation.SHORT);
					items.add(item);
				}

				@Override public void onInvalid() {
					final InvalidRegistrationItem item = new InvalidRegistrationItem();
					item.setName(ProfileField.BANK_ACCOUND_IDENTIFIER.toString());
					item.setViolation(ValidationViolation.INVALID);
					items.add(item);
				}

				@Override public void onTooLong() {
					final InvalidRegistrationItem item = new InvalidRegistrationItem();
					item.setName(ProfileField.BANK_ACCOUND_IDENTIFIER.toString());
					item.setViolation(ValidationViolation.LONG);
					items.add(item);
				}

				@Override public void onValid() {
				}
			});
		}
		return items;
	}

	public static InvalidRegistrationItems validatePrivacyTerms(final boolean isAccepted) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		// An unaccepted checkbox is reported as EMPTY; validateSepaTerms follows the same rule for
		// PAYMENT_SEPA_TERMS.
		if (!isAccepted) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.PAYMENT_PRIVACY_TERMS.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateSepaTerms(final boolean isAccepted) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		if (!isAccepted) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.PAYMENT_SEPA_TERMS.toString());
			item.setViolation(ValidationViolation.EMPTY);
			items.add(item);
		}
		return items;
	}

	public static InvalidRegistrationItems validateTelephone(final String phoneNumber) {
		final InvalidRegistrationItems items = new InvalidRegistrationItems();
		// Whitespace is stripped before every check, so "+49 151 12345" is judged as
		// "+4915112345". Null or whitespace-only input is EMPTY.
		if (phoneNumber == null || !StringUtils.hasText(phoneNumber.replaceAll("\\s", ""))) {
			items.add(createEmptyTelephoneItem());
		} else if (phoneNumber.replaceAll("\\s", "").length() < 7) {
			final InvalidRegistrationItem item = new InvalidRegistrationItem();
			item.setName(ProfileField.TELEPHONE.toString());
			item.setViolation(ValidationViolation.SHORT);
			items.add(item);
		} else if (phoneNumber.replaceAll("\\s", "").startsWith("+491") && phoneNumber.replaceAll("\\s", "").matches("[+]{1}\\d+\\b")) {
			// everything ok
		} else {
			// Reached when the stripped number has 7 or more characters but does not start with
			// "+491", or is not a single plus sign followed only by digits. For example,
			// "01511234567" and "+49-15112345" are both INVALID.
			items.add(createInvalidTelephoneItem());
		}
		return items;
	}

	/**
	 * Each call returns a new item, so separate result lists never share an instance.
	 */
	@NonNull private static InvalidRegistrationItem createInvalidTelephoneItem() {
		final InvalidRegistrationItem invalidItem = new InvalidRegistrationItem();
		invalidItem.setName(ProfileField.TELEPHONE.toString());
		invalidItem.setViolation(ValidationViolation.INVALID);
		return invalidItem;
	}

	@NonNull private static InvalidRegistrationItem createEmptyTelephoneItem() {
		final InvalidRegistrationItem emptyItem = new InvalidRegistrationItem();
		emptyItem.setName(ProfileField.TELEPHONE.toString());
		emptyItem.setViolation(ValidationViolation.EMPTY);
		return emptyItem;
	}
}
