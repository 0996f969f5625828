/*
 * Describes one side of an item conflict: the ItemAction taken, the field it touched and the new
 * and old values of that field, exposed as four indexed properties in that order. The second
 * constructor fills the fields from a passed-in object, turning action text back into an enum with
 * ItemAction.fromString. getProperty sends the action as its name and every field as text, so
 * getPropertyInfo declares all four slots as strings.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ItemConflictCause extends a_2 implements Serializable, g {
	/**
	 * Defaults to DELETE, so a cause with no action element reads as a delete.
	 */
	public ItemAction action = ItemAction.DELETE;
	public String field;
	public String fieldValue;
	public String oldFieldValue;

	public ItemConflictCause(){
	}public ItemConflictCause (Object object, ExtendedSoapSerializationEnvelope envelope){
		if (object == null)
		return;
		o soapObject = (o)object;
		// "NEW" maps to NEW, but text that ItemAction.fromString does not match, such as "new",
		// sets action to null and replaces the DELETE default.
		if (soapObject.c("action"))
		{Object property = soapObject.a("action");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)action = ItemAction.fromString(primitive.toString());}else if (property != null && property instanceof ItemAction)action = (ItemAction)property;}
		if (soapObject.c("field"))
		{Object property = soapObject.a("field");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)field = primitive.toString();}else if (property != null && property instanceof String)field = (String)property;}
		if (soapObject.c("fieldValue"))
		{Object property = soapObject.a("fieldValue");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)fieldValue = primitive.toString();}else if (property != null && property instanceof String)fieldValue = (String)property;}
		// Returning on null text only ends the constructor, since oldFieldValue is the last field
		// read.
		if (soapObject.c("oldFieldValue"))
		{Object property = soapObject.a("oldFieldValue");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() == null)return;oldFieldValue = primitive.toString();}else if (property != null && property instanceof String)oldFieldValue = (String)property;}
	}

	/**
	 * Every slot returns p.NullSkip instead of null when its field is null, including an action
	 * set to null by an unmatched name; a set action goes out as its toString name, which
	 * ItemAction.fromString reads back.
	 */
	public java.lang.Object getProperty(int index) {
			if (index == 0) {
				if (action != null)
		return action.toString();
		else
		return p.NullSkip;
		}
			if (index == 1) {
				if (field != null)
		return field;
		else
		return p.NullSkip;
		}
			if (index == 2) {
				if (fieldValue != null)
		return fieldValue;
		else
		return p.NullSkip;
		}
			if (index == 3) {
				if (oldFieldValue != null)
		return oldFieldValue;
		else
		return p.NullSkip;
		}
		return null;
		}
	public int getPropertyCount() {
		return 4;
	}
	/**
	 * Declares action as n.STRING_CLASS because getProperty sends its name rather than the enum
	 * itself.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
			if (index == 0)
		{
			info.e = n.STRING_CLASS;
			info.a = "action";
		info.b = "";
		}
			if (index == 1)
		{
			info.e = n.STRING_CLASS;
			info.a = "field";
		info.b = "";
		}
			if (index == 2)
		{
			info.e = n.STRING_CLASS;
			info.a = "fieldValue";
		info.b = "";
		}
			if (index == 3)
		{
			info.e = n.STRING_CLASS;
			info.a = "oldFieldValue";
		info.b = "";
		}
	}
	public void setProperty(int index, java.lang.Object value) {
		}
}
