/*
 * Carries a captcha's numeric id and its challenge text. The parsing constructor reads them by
 * name from an o instance, and they are exposed by index for serialization as 0 id and 1
 * challenge.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Captcha extends a_2 implements
		Serializable, g {

	private String challenge;
	private Integer id;

	public Captcha() {

	}

	/**
	 * Null input leaves both fields null, and a name missing from the source leaves its field
	 * null.
	 */
	public Captcha(Object input, ExtendedSoapSerializationEnvelope envelope) {

		if (input == null)
			return;
		o source = (o) input;

		if (source.c("id")) {

			Object value = null;
			value = source.a("id");
			// A p value is parsed from its text ("42" gives 42, while non-numeric text throws
			// NumberFormatException), and an Integer is used directly. Other types are ignored.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					id = Integer.parseInt(primitive.toString());
				}
			} else if (value instanceof Integer) {
				id = (Integer) value;
			}
		}
		if (source.c("challenge")) {

			Object value = null;
			value = source.a("challenge");
			// Keeps the text of a p value or a String; any other type leaves challenge null.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					challenge = primitive.toString();
				}
			} else if (value instanceof String) {
				challenge = (String) value;
			}
		}
	}

	public String getChallenge() {
		return challenge;
	}

	public Integer getId() {
		return id;
	}

	@Override
	public Object getProperty(int id) {
		// Fields are returned as they are, so an unset field yields null rather than p.NullSkip.
		// this.id is needed because the parameter id shadows the field.
		switch (id) {
		case 0:
			return this.id;
		case 1:
			return challenge;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Two, matching indices 0 and 1 in getProperty and getPropertyInfo.
		return 2;
	}

	@Override
	public void getPropertyInfo(int id, Hashtable properties, n info) {
		if (id == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (id == 1) {
			info.e = n.STRING_CLASS;
			info.a = "challenge";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int id, Object value) {

	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
