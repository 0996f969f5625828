package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class NewsletterElement extends a_2 implements Serializable, g {

	private String title;
	private ContentType contentType;
	private String content;
	private String copyright;

	public NewsletterElement() {
	}

	NewsletterElement(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

		if (soapObject == null)
			return;

		o obj = (o)soapObject;

		// Fields are read independently; when the guard fails or the value is neither p nor
		// String, title stays null.
		if (obj.c("title")) {
			Object j = obj.a("title");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() != null)
					title = j2.toString();

			} else if(j != null && j instanceof String){
				title = (String)j;
				}

		}

		if (obj.c("contentType")) {
			Object j = obj.a("contentType");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				// Text goes through ContentType.fromString, while a value that is already a
				// ContentType is kept as is, so either form is accepted.
				if (j2.toString() != null)
					contentType = ContentType.fromString(j2.toString());

			} else  if(j != null && j instanceof ContentType){
				contentType = (ContentType) j;

			}
			
		}
		
		
		if (obj.c("content")) {
			Object j = obj.a("content");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() != null)
					content = j2.toString();

			} else if(j != null && j instanceof String){
				content = (String)j;
				}

		}
		
		
		if (obj.c("copyright"))
			{
			Object j = obj.a("copyright");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				if (j2.toString() == null) 
					return;
					
					copyright = j2.toString();

			} else if(j != null && j instanceof String){

				copyright = (String)j; 
			}
			else {
				return;
			}

			}
	}

	/**
	 * Gets the value of content
	 * 
	 * @return the content
	 */

	public String getContent() {
		return content;
	}

	/**
	 * Gets the value of contentType
	 * 
	 * @return the contentType
	 */

	public ContentType getContentType() {
		return contentType;
	}

	/**
	 * Gets the value of copyright
	 * 
	 * @return the copyright
	 */

	public String getCopyright() {
		return copyright;
	}

	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return title != null ? title : p.NullSkip;
		} else if (propertyIndex == 1) {
			return contentType != null ? contentType.toString() : p.NullSkip;
		} else if (propertyIndex == 2 ) {
			return content;
		} else if (propertyIndex == 3) {
			return copyright != null ? copyright : p.NullSkip;
		}

		return null;
	}

	public int getPropertyCount() {
		return 4;
	}

	/**
	 * Every index is declared as STRING_CLASS, contentType included, matching getProperty, which
	 * returns its toString text rather than the enum.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {

		if (propertyIndex == 0) {
			info.e = n.STRING_CLASS;
			info.a = "title";
			info.b = "";
		}

		if (propertyIndex == 1) {
			info.e = n.STRING_CLASS;
			info.a = "contentType";
			info.b = "";
		}

		if (propertyIndex == 2) {
			info.e = n.STRING_CLASS;
			info.a = "content";
			info.b = "";
		}

		if (propertyIndex == 3) {
			info.e = n.STRING_CLASS;
			info.a = "copyright";
			info.b = "";
		}
	}

	/**
	 * Gets the value of title
	 * 
	 * @return the title
	 */

	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of content
	 * 
	 * @param aContent
	 *            the content
	 */

	public void setContent(String aContent) {
		content = aContent;
	}

	/**
	 * Sets the value of contentType
	 * 
	 * @param aContentType
	 *            the contentType
	 */

	public void setContentType(ContentType aContentType) {
		contentType = aContentType;
	}

	/**
	 * Sets the value of copyright
	 * 
	 * @param aCopyright
	 *            the copyright
	 */

	public void setCopyright(String aCopyright) {
		copyright = aCopyright;
	}

	/**
	 * Incoming values are ignored; fields are filled only by the constructor and the setters.
	 */
	public void setProperty(int arg0, Object arg1) {
		
	}

	/**
	 * Sets the value of title
	 * 
	 * @param aTitle
	 *            the title
	 */

	public void setTitle(String aTitle) {
		title = aTitle;
	}
}
