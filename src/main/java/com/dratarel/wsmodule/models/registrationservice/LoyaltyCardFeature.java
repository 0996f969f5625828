/*
 * Holds a loyalty card number, birthday and zip code. They are read by name from an o instance and
 * exposed by index as 0 cardNumber, 1 birthday and 2 zipCode. An unset field is returned as
 * p.NullSkip rather than null.
 */
package com.dratarel.wsmodule.models.registrationservice;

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

public class LoyaltyCardFeature extends a_2 implements
		Serializable, g {

	private String cardNumber;
	private Date birthday;
	private String zipCode;

	public LoyaltyCardFeature() {

	}

	/**
	 * Package-private; a null input leaves all three fields null, as does a missing name for its
	 * own field.
	 */
	LoyaltyCardFeature(Object input, ExtendedSoapSerializationEnvelope envelope) {

		if (input == null)
			return;
		o source = (o) input;

		if (source.c("cardNumber")) {

			Object value = null;
			value = source.a("cardNumber");
			// Only a p value's text or a String is accepted; anything else leaves cardNumber null.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					cardNumber = primitive.toString();
				}
			} else if (value instanceof String) {
				cardNumber = (String) value;
			}
		}
		if (source.c("birthday")) {

			Object value = null;
			value = source.a("birthday");
			// Text from a p value goes through Helper.ConvertFromWebService to become a Date, and
			// a Date is kept as is. Other types leave birthday null.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					birthday = Helper.ConvertFromWebService(primitive.toString());
				}
			} else if (value instanceof Date) {
				birthday = (Date) value;
			}
		}
		if (source.c("zipCode")) {

			Object value = null;
			value = source.a("zipCode");
			// Same rule as cardNumber: a p value's text or a String, otherwise null.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					zipCode = primitive.toString();
				}
			} else if (value instanceof String) {
				zipCode = (String) value;
			}
		}
	}

	public Date getBirthday() {
		return birthday;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	@Override
	public Object getProperty(int id) {
		// Each case substitutes p.NullSkip for a null field; an id outside 0 to 2 returns null.
		switch (id) {
		case 0:
			if (cardNumber != null)
				return cardNumber;
			else
				return p.NullSkip;
		case 1:
			if (birthday != null)
				return birthday;
			else
				return p.NullSkip;
		case 2:
			if (zipCode != null)
				return zipCode;
			else
				return p.NullSkip;

		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Three, one per field index in getProperty.
		return 3;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int id, Hashtable properties, n info) {
		// The names set here are the same ones the constructor looks up, so a value written under
		// one index is read back into the same field.
		if (id == 0) {
			info.e = n.STRING_CLASS;
			info.a = "cardNumber";
			info.b = "";
		}
		if (id == 1) {
			info.e = n.STRING_CLASS;
			info.a = "birthday";
			info.b = "";
		}
		if (id == 2) {
			info.e = n.STRING_CLASS;
			info.a = "zipCode";
			info.b = "";
		}
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setProperty(int id, Object value) {

	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
