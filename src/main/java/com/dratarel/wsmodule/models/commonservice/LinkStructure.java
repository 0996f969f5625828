package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Holds structure and link lists plus a count. Indices 0–2 must mean the same field in getProperty
 * and getPropertyInfo.
 */
public class LinkStructure extends a_2 implements Serializable, g {

	private Structures structures;
	private Links links;
	private Integer count;

	public LinkStructure() {
	}

	LinkStructure(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {


		if (soapObject == null)
			return;
		
		o obj = (o)soapObject;
		
		// The value is passed on as is, including null. For links, the Links constructor then
		// stays empty.
		if (obj.c("structures")) {
			Object j = obj.a("structures");
			structures = new Structures(j,envelope);

			}

		if (obj.c("links")) {
			Object j = obj.a("links");
			links = new Links(j,envelope);

			}

		if (obj.c("count"))
			{
			Object j = obj.a("count");
			if (j != null && j.getClass().equals(p.class)) {

				p j2 = (p)j;

				// These returns end the constructor early, but count is the last element read, so
				// no other field is skipped.
				if (j2.toString() == null) 
					return;
					
					count = Integer.parseInt(j2.toString());

			} else if(j != null && j instanceof Integer){

				count = (Integer)j; 
			}
			else {
				return;
			}

			}

	}

	/**
	 * Gets the value of count
	 * 
	 * @return the count
	 */

	public Integer getCount() {
		return count;
	}

	/**
	 * Gets the value of links
	 * 
	 * @return the links
	 */

	public Links getLinks() {
		return links;
	}

	public Object getProperty(int propertyIndex) {

		if (propertyIndex == 0) {
			return structures != null ? structures : p.NullSkip;
		} else if (propertyIndex == 1) {
			return links != null ? links : p.NullSkip;
		} else if (propertyIndex == 2) {
			// count is sent even when null, unlike the two lists, which give p.NullSkip.
			return count;
		}

		return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1, n info) {

		if (propertyIndex == 0) {
			info.e = n.VECTOR_CLASS;
			info.a = "structures";
			info.b = "";
		}
		if (propertyIndex == 1) {
			info.e = n.VECTOR_CLASS;
			info.a = "links";
			info.b = "";
		}

		if (propertyIndex == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "count";
			info.b = "";
		}
	}

	/**
	 * Gets the value of structures
	 * 
	 * @return the structures
	 */

	public Structures getStructures() {
		return structures;
	}

	/**
	 * Sets the value of count
	 * 
	 * @param aCount
	 *            the count
	 */

	public void setCount(Integer aCount) {
		count = aCount;
	}

	/**
	 * Sets the value of links
	 * 
	 * @param aLink
	 *            the links
	 */

	public void setLinks(Links aLink) {
		links = aLink;
	}

	public void setProperty(int arg0, Object arg1) {
	}

	/**
	 * Sets the value of structures
	 * 
	 * @param aStructure
	 *            the structures
	 */

	public void setStructures(Structures aStructure) {
		structures = aStructure;
	}
}
