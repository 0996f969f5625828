/*
 * Builds a recipe tip with name, description and imageId from a parsed a_2 structure and exposes
 * them as three indexed properties in that order. Fields whose names soapob.c does not report stay
 * null. getProperty, getPropertyCount and getPropertyInfo share that index order, so adding a
 * field means changing all three plus the count of 3.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RecipeTip extends a_2 implements Serializable, g {

	public RecipeTip(Object o, ExtendedSoapSerializationEnvelope soap) {
		if (o == null) {
			return;
		}

		// The argument must be castable to a_2 and then to o, otherwise ClassCastException is
		// thrown before any field is read.
		o soapob = (o) (a_2) o;

		if (soapob.c("name")) {
			Object name = (Object) soapob.a("name");
			if (name != null && name.getClass().equals(p.class)) {

				p j = (p) name;
				if (j.toString() != null) {
					this.name = j.toString();
				}
			} else if (name != null && name instanceof String) {
				this.name = (String) name;
			}
		}
		if (soapob.c("description")) {
			Object description = (Object) soapob.a("description");
			if (description != null && description.getClass().equals(p.class)) {

				p j = (p) description;
				if (j.toString() != null) {
					this.description = j.toString();
				}
			} else if (description != null && description instanceof String) {
				this.description = (String) description;
			}
		}
		if (soapob.c("imageId")) {
			Object imageId = (Object) soapob.a("imageId");
			// An exact p instance is parsed from its text, so "7" gives imageId 7, and non-numeric
			// text throws NumberFormatException. An Integer is taken directly.
			if (imageId != null && imageId.getClass().equals(p.class)) {

				p j = (p) imageId;
				if (j.toString() != null) {
					this.imageId = Integer.parseInt(j.toString());
				} else {
					return;
				}
			} else if (imageId != null && imageId instanceof Integer) {
				this.imageId = (Integer) imageId;
			} else {
				return;
			}
		}

	}

	public RecipeTip() {
		super();
	}

	public String getDescription() {
		return description;
	}

	public Integer getImageId() {
		return imageId;
	}

	public String getName() {
		return name;
	}

	/**
	 * name and description are returned even when null, and a null imageId is returned as
	 * p.NullSkip. Any other index returns null.
	 */
	public Object getProperty(int index) {

		if (index == 0) {
			return name;
		}

		if (index == 1) {
			return description;
		}

		if (index == 2) {
			if (this.imageId != null) {
				return imageId;
			} else {
				return p.NullSkip;
			}
		}

		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	/**
	 * Indices 0 to 2 set info.a, info.e and an empty info.b; other indices leave info untouched.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getPropertyInfo(int index, Hashtable arg1, n info) {

		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "name";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "description";
			info.b = "";
		}

		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = "";
		}

	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProperty(int index, Object value) {
	}

	private String description;
	private Integer imageId;
	private String name;

}
