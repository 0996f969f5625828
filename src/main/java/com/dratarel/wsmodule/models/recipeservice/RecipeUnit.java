/*
 * Holds the singular and plural wording of a recipe unit, read from a parsed a_2 structure. Both
 * are exposed as indexed properties, singular at 0 and plural at 1.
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

public class RecipeUnit extends a_2 implements Serializable, g {

	public RecipeUnit(Object o, ExtendedSoapSerializationEnvelope soap) {
		if (o == null) {
			return;
		}

		// The argument must be castable to a_2 and then to o, otherwise ClassCastException is
		// thrown.
		o soapob = (o) (a_2) o;

		if (soapob.c("singular")) {
			Object singular = (Object) soapob.a("singular");
			// Only an exact p instance goes through toString. A String is taken as is, and any
			// other type leaves singular null.
			if (singular != null && singular.getClass().equals(p.class)) {

				p j = (p) singular;
				if (j.toString() != null) {
					this.singular = j.toString();
				}
			} else if (singular != null && singular instanceof String) {
				this.singular = (String) singular;
			}
		}
		if (soapob.c("plural")) {
			Object plural = (Object) soapob.a("plural");
			if (plural != null && plural.getClass().equals(p.class)) {

				p j = (p) plural;
				if (j.toString() != null) {
					this.plural = j.toString();
				} else {
					return;
				}
			} else if (plural != null && plural instanceof String) {
				this.plural = (String) plural;
			} else {
				return;
			}
		}

	}

	public RecipeUnit() {
		super();
	}

	public String getPlural() {
		return plural;
	}

	/**
	 * A null singular is returned as null, while a null plural becomes p.NullSkip. Indices beyond
	 * 1 return null.
	 */
	public Object getProperty(int index) {

		if (index == 0) {
			return singular;
		}

		if (index == 1) {
			if (this.plural != null) {
				return plural;
			} else {
				return p.NullSkip;
			}
		}

		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	/**
	 * Both indices report STRING_CLASS, so the element names are the only difference between the
	 * two entries.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getPropertyInfo(int index, Hashtable arg1, n info) {

		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "singular";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "plural";
			info.b = "";
		}

	}

	public String getSingular() {
		return singular;
	}

	public void setPlural(String plural) {
		this.plural = plural;
	}

	public void setProperty(int index, Object value) {
	}

	public void setSingular(String singular) {
		this.singular = singular;
	}

	private String plural;
	private String singular;
}
