/*
 * Ordered list of NewsletterElement items filled from the children of a parsed object and exposed
 * by index, following the same pattern as Links.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class NewsletterElements extends Vector<NewsletterElement> implements g {

	public NewsletterElements() {
	}

	NewsletterElements(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

		if (soapObject == null)
			return;

		o obj = (o)soapObject;

		int size = obj.getPropertyCount();
		for (int i = 0; i < size; i++) {

			Object object = obj.getProperty(i);

			// Only non-null a_2 children are converted through envelope.get; others are dropped,
			// so size() may be below obj.getPropertyCount().
			if (object != null && object instanceof a_2) {

				NewsletterElement newsletterElement = (NewsletterElement)envelope.get(((a_2)obj.getProperty(i)),NewsletterElement.class);

				this.add(newsletterElement); 
			}

		}

	}

	public Object getProperty(int propertyIndex) {
		return this.get(propertyIndex);
	}

	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * All items share the name element and the NewsletterElement class; propertyIndex is unused.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {

		info.a = "element";
		info.e = NewsletterElement.class;
		info.b = "";

	}

	public void setProperty(int arg0, Object arg1) {
	}
}
