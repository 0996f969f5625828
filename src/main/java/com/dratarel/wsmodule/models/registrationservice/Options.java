/*
 * Holds registration options: an activation link and an e-mail format. It converts them to and
 * from an indexed property table. emailType travels as text: getProperty sends the enum name, and
 * the constructor maps it back through EmailType.fromString.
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

public class Options extends a_2 implements
		Serializable, g {

	private String activationLink;
	private EmailType emailType;

	public Options() {

	}

	/**
	 * A null input leaves both fields null; a missing name leaves only its own field unset.
	 */
	public Options(Object input, ExtendedSoapSerializationEnvelope envelope) {

		if (input == null)
			return;
		o source = (o) input;

		if (source.c("activationLink")) {

			Object value = null;
			value = source.a("activationLink");
			// activationLink accepts a p value's text or a String; other types leave it null.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					activationLink = primitive.toString();
				}
			} else if (value instanceof String) {
				activationLink = (String) value;
			}
		}
		if (source.c("emailType")) {

			Object value = null;
			value = source.a("emailType");
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					// Unknown text such as "html" gets null from fromString, leaving emailType
					// unset without an error.
					emailType = EmailType.fromString(primitive.toString());
				}
			} else if (value instanceof EmailType) {
				// An EmailType value is used directly.
				emailType = (EmailType) value;
			}
		}
	}

	public String getActivationLink() {
		return activationLink;
	}

	public EmailType getEmailType() {
		return emailType;
	}

	@Override
	public Object getProperty(int id) {
		// emailType is sent as its name (HTML becomes "HTML"), which is the form fromString
		// accepts and the STRING_CLASS type declared for index 1.
		switch (id) {
		case 0:
			if (activationLink != null)
				return activationLink;
			else
				return p.NullSkip;
		case 1:
			if (emailType != null)
				return emailType.toString();
			else
				return p.NullSkip;

		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// Two, for indices 0 and 1.
		return 2;
	}

	@Override
	public void getPropertyInfo(int id, Hashtable properties, n info) {
		if (id == 0) {
			info.e = n.STRING_CLASS;
			info.a = "activationLink";
			info.b = "";
		}
		if (id == 1) {
			info.e = n.STRING_CLASS;
			info.a = "emailType";
			info.b = "";
		}
	}

	public void setActivationLink(String activationLink) {
		this.activationLink = activationLink;
	}

	public void setEmailType(EmailType emailType) {
		this.emailType = emailType;
	}

	@Override
	public void setProperty(int id, Object value) {

	}

}
