/*
 * Describes a conflict on one shopping-list item: its hash, list name and item name, the
 * server-side and mobile-side causes as ItemConflictCause objects, and the allowed solutions as an
 * ItemConflictSolutions list. The second constructor reads the text fields directly, converts each
 * cause through envelope.get and builds the solutions list by passing the raw child to the
 * ItemConflictSolutions constructor. getProperty and getPropertyInfo expose the six fields in one
 * fixed index order from 0 to 5, which both methods must keep.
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

public class ItemConflict extends a_2 implements Serializable, g {
	public String hash;
	public String listName;
	public String name;
	public ItemConflictCause serverAction;
	public ItemConflictCause mobileAction;
	public ItemConflictSolutions solutions;

	public ItemConflict(){
	}public ItemConflict (Object object, ExtendedSoapSerializationEnvelope envelope){
		if (object == null)
		return;
		o soapObject = (o)object;
		if (soapObject.c("hash"))
		{Object property = soapObject.a("hash");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)hash = primitive.toString();}else if (property != null && property instanceof String)hash = (String)property;}
		if (soapObject.c("listName"))
		{Object property = soapObject.a("listName");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)listName = primitive.toString();}else if (property != null && property instanceof String)listName = (String)property;}
		if (soapObject.c("name"))
		{Object property = soapObject.a("name");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)name = primitive.toString();}else if (property != null && property instanceof String)name = (String)property;}
		// Both causes go through envelope.get with ItemConflictCause.class, so serverAction and
		// mobileAction are built the same way.
		if (soapObject.c("serverAction"))
		{Object property = soapObject.a("serverAction");
		serverAction = (ItemConflictCause)envelope.get(property,ItemConflictCause.class);}
		if (soapObject.c("mobileAction"))
		{Object property = soapObject.a("mobileAction");
		mobileAction = (ItemConflictCause)envelope.get(property,ItemConflictCause.class);}
		// solutions is built by calling the ItemConflictSolutions constructor directly, passing
		// along the same envelope; that constructor returns an empty list for a null property.
		if (soapObject.c("solutions"))
		{Object property = soapObject.a("solutions");
		solutions = new ItemConflictSolutions(property, envelope);}
	}

	public String getHash(){
		return hash;
	}
	public String getListName(){
		return listName;
	}
	public ItemConflictCause getMobileAction(){
		return mobileAction;
	}
	public String getName(){
		return name;
	}
	/**
	 * Returns each field as is, nulls included, and null for any index outside 0 to 5.
	 */
	public java.lang.Object getProperty(int index) {
			if (index == 0)
		return hash;
			if (index == 1)
		return listName;
			if (index == 2)
		return name;
			if (index == 3)
		return serverAction;
			if (index == 4)
		return mobileAction;
			if (index == 5)
		return solutions;
		return null;
		}
	public int getPropertyCount() {
		return 6;
	}
	/**
	 * Names and types must follow getProperty's order; for example index 3 is serverAction and
	 * index 4 is mobileAction, both typed ItemConflictCause.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
			if (index == 0)
		{
			info.e = n.STRING_CLASS;
			info.a = "hash";
		info.b = "";
		}
			if (index == 1)
		{
			info.e = n.STRING_CLASS;
			info.a = "listName";
		info.b = "";
		}
			if (index == 2)
		{
			info.e = n.STRING_CLASS;
			info.a = "name";
		info.b = "";
		}
			if (index == 3)
		{
			info.e = ItemConflictCause.class;
			info.a = "serverAction";
		info.b = "";
		}
			if (index == 4)
		{
			info.e = ItemConflictCause.class;
			info.a = "mobileAction";
		info.b = "";
		}
			if (index == 5)
		{
			// Typed as n.VECTOR_CLASS because ItemConflictSolutions extends Vector and supplies
			// its own element name and type.
			info.e = n.VECTOR_CLASS;
			info.a = "solutions";
		info.b = "";
		}
	}
	public ItemConflictCause getServerAction(){
		return serverAction;
	}
	public ItemConflictSolutions getSolutions(){
		return solutions;
	}
	public void setHash(String value){
		hash=value;
	}
	public void setListName(String value){
		listName=value;
	}
	public void setMobileAction(ItemConflictCause value){
		mobileAction=value;
	}
	public void setName(String value){
		name=value;
	}
	public void setProperty(int index, java.lang.Object value) {
		}
	public void setServerAction(ItemConflictCause value){
		serverAction=value;
	}
	public void setSolutions(ItemConflictSolutions value){
		solutions=value;
	}
}
