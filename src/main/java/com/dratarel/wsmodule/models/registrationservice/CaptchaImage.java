/*
 * Carries a captcha id with its image as a string. A package-private constructor fills them from
 * an o instance, and they are exposed by index as 0 id and 1 image.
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

public class CaptchaImage implements
		Serializable, g {

	private Integer id;
	private String image;

	public CaptchaImage() {

	}

	/**
	 * Package-private, so only classes in this package build one from parsed data. A null input
	 * leaves both fields null.
	 */
	CaptchaImage(Object input, ExtendedSoapSerializationEnvelope envelope) {

		if (input == null)
			return;
		o source = (o) input;

		if (source.c("id")) {

			Object value = null;
			value = source.a("id");
			// A p value is parsed from its text ("7" gives 7), and an Integer is used directly.
			// Non-numeric text throws NumberFormatException; other types are ignored.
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
		if (source.c("image")) {

			Object value = null;
			value = source.a("image");
			// The image is kept only from a p value's text or a String.
			if (value == null) {

			} else if (value.getClass().equals(p.class)) {

				p primitive = (p) value;
				if (primitive.toString() == null) {

				} else {
					image = primitive.toString();
				}
			} else if (value instanceof String) {
				image = (String) value;
			}
		}
	}

	public Integer getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	@Override
	public Object getProperty(int id) {
		// An unset field is returned as null. this.id refers to the field, since the parameter id
		// shadows it.
		switch (id) {
		case 0:
			return this.id;
		case 1:
			return image;

		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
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
			info.a = "image";
			info.b = "";
		}
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	@Override
	public void setProperty(int id, Object value) {

	}

}
