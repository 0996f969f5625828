/*
 * Carries a chosen resolution for a conflict: a hash, a Solution value and an optional new name,
 * exposed as three indexed properties in that order. The second constructor fills the fields from
 * a passed-in object, turning solution text back into a constant with Solution.fromString. On the
 * way out, getProperty sends solution as its toString text, which is why getPropertyInfo declares
 * all three slots as strings.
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

public class ConflictSolution extends a_2 implements Serializable, g {
	public String hash;
	public Solution solution;
	public String newName;

	public ConflictSolution(){
	}public ConflictSolution (Object object, ExtendedSoapSerializationEnvelope envelope){
		if (object == null)
		return;
		o soapObject = (o)object;
		if (soapObject.c("hash"))
		{Object property = soapObject.a("hash");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)hash = primitive.toString();}else if (property != null && property instanceof String)hash = (String)property;}
		// Text is mapped through Solution.fromString, while a value that is already a Solution is
		// used directly.
		if (soapObject.c("solution"))
		{Object property = soapObject.a("solution");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)solution = Solution.fromString(primitive.toString());}else if (property != null && property instanceof Solution)solution = (Solution)property;}
		// Returning on null text only ends the constructor, since newName is the last field read.
		if (soapObject.c("newName"))
		{Object property = soapObject.a("newName");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() == null)return;newName = primitive.toString();}else if (property != null && property instanceof String)newName = (String)property;}
	}

	public String getHash(){
		return hash;
	}
	public String getNewName(){
		return newName;
	}
	/**
	 * Of the three slots, only newName is replaced by p.NullSkip when null; a null hash is
	 * returned as null.
	 */
	public java.lang.Object getProperty(int index) {
			if (index == 0)
		return hash;
			if (index == 1)
		return solution.toString();
			if (index == 2) {
				if (newName != null)
		return newName;
		else
		return p.NullSkip;
		}
		return null;
		}
	public int getPropertyCount() {
		return 3;
	}
	/**
	 * Declares solution as n.STRING_CLASS to match the text form getProperty returns for it.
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
			info.a = "solution";
		info.b = "";
		}
			if (index == 2)
		{
			info.e = n.STRING_CLASS;
			info.a = "newName";
		info.b = "";
		}
	}
	public Solution getSolution(){
		return solution;
	}
	public void setHash(String value){
		hash=value;
	}
	public void setNewName(String value){
		newName=value;
	}
	public void setProperty(int index, java.lang.Object value) {
		}
	public void setSolution(Solution value){
		solution=value;
	}
}
