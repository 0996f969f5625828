/*
 * Holds a recipe category's id, title and optional image id, and converts them to and from the
 * indexed property form used by the base type a_2 and the interface g. The two-argument
 * constructor reads id, title and imageId in that order, using the same exact-p-or-typed-value
 * rule as Recipe. getProperty, getPropertyInfo and getPropertyCount expose the same three
 * properties at indexes 0 to 2.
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

/**
 * This represents a recipe category.
 * 
 */
public class RecipeCategoryInfo extends a_2 implements Serializable, g {

	private Integer id;
	/**
	 * This is an OPTIONAL image id
	 */
	private Integer imageId;

	private String title;

	/**
	 * Empty constructor
	 */
	public RecipeCategoryInfo() {
	}
	
	/**
	 * set all attributes from the SoapObject
	 * 
	 * @param pr
	 *            SoapObject
	 * @param envelope
	 */
	public RecipeCategoryInfo(Object pr, ExtendedSoapSerializationEnvelope envelope) {
		
		if (pr == null) {
			return;
		}
		o soapObject = (o) pr;

		if (soapObject.c("id")) {
			Object property = soapObject.a("id");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					// Text that is not a whole number makes Integer.parseInt throw, and title and
					// imageId are then never read.
					id = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				id = (Integer) property;
			}
		}
		if (soapObject.c("title")) {
			Object property = soapObject.a("title");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					title = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				title = (String) property;
			}
		}
		if (soapObject.c("imageId")) {
			Object property = soapObject.a("imageId");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					imageId = Integer.parseInt(primitive.toString());
				} else {
					// These returns end the constructor when imageId is present but cannot be
					// used. Because this is the last block, nothing is skipped now, but any block
					// added after it would be skipped in those cases.
					return;
				}
			} else if (property != null && property instanceof Integer) {
				imageId = (Integer) property;
			} else {
				return;
			}
		}
		
		
	}	

	public Integer getId() {
		return id;
	}

	/**
	 * Returns the optional image id of the category.
	 * 
	 * @return id of Image
	 */
	public Integer getImageId() {
		return imageId;
	}

	/**
	 * id and title are returned even when null; only imageId is replaced by p.NullSkip when
	 * absent. An index other than 0 to 2 returns null.
	 */
	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return id;
		}
		if (index == 1) {
			return title;
		}
		if(index == 2) {
			return (imageId != null ? imageId : p.NullSkip);
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "id";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.STRING_CLASS;
			info.a = "title";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "imageId";
			info.b = "";
		}
	}

	public String getTitle() {
		return title;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
