/*
 * Extends NewsletterInfo with one more property, the element list, appended after the parent's
 * properties so the parent's own indexes stay unchanged. Parsing, reading and describing each
 * defer to the parent first or for every other index.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Newsletter extends NewsletterInfo implements Serializable, g {

	private NewsletterElements newsletterElements;

	public Newsletter() {
	}

	Newsletter(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

		// The parent gets the same arguments before the null check here, so inherited fields are
		// handled first.
		super(soapObject, envelope);

		if (soapObject == null)
			return;

		o obj = (o)soapObject;

		if (obj.c("elements")) {
			Object j = obj.a("elements");
			newsletterElements = new NewsletterElements(j,envelope);

		}
	}

	/**
	 * Gets the value of newsletterElements
	 * 
	 * @return the newsletterElements
	 */

	public NewsletterElements getNewsletterElements() {
		return newsletterElements;
	}

	public Object getProperty(int propertyIndex) {

		// The new property's index equals the parent's count; for example, if the parent reports
		// 5, index 5 is the elements and 0 to 4 go to the parent.
		if (propertyIndex == super.getPropertyCount() + 0) {
			return newsletterElements != null ? newsletterElements : p.NullSkip;
		} else {
			return super.getProperty(propertyIndex);
		}
	}

	public int getPropertyCount() {
		return super.getPropertyCount() + 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {

		if (propertyIndex == super.getPropertyCount() + 0) {
			info.e = n.VECTOR_CLASS;
			info.a = "elements";
			info.b = "";
		}

		// Called for every index, including the one just filled above.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	/**
	 * Sets the value of newsletterElements
	 * 
	 * @param aNewsletterElements
	 *            the newsletterElements
	 */

	public void setNewsletterElements(NewsletterElements aNewsletterElements) {
		newsletterElements = aNewsletterElements;
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
