/*
 * Holds a name and an Integer imageId, read from an a_2 that is also an o and written back through
 * the g methods at indexes 0 and 1. getPropertyCount returns 2, and getProperty and
 * getPropertyInfo use the same index order. A null field is handed out as p.NullSkip.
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

public class RecipePartner extends a_2 implements Serializable, g {

	private String name;
	private Integer imageId;

//---------------------------------------------
// Konstuktoren ...
//---------------------------------------------

public RecipePartner() {
}

/**
 * A null obj leaves both fields null. Each key is read only when soapobj.c returns true for it,
 * and a value of an unexpected type leaves the field null.
 */
public RecipePartner(Object obj, ExtendedSoapSerializationEnvelope envelope) { 
	if (obj == null) {
		return;
	}
	a_2 part = (a_2) obj;
	o soapobj = (o) part;

	if (soapobj.c("name")) {
		Object defaultobj = soapobj.a( "name");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			name = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			name = (String) defaultobj;
		}
	}
	if (soapobj.c("imageId")) {
		Object defaultobj = soapobj.a( "imageId");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			// Integer.parseInt turns "7" into 7, but non-numeric text or text with a decimal point
			// throws NumberFormatException out of the constructor.
			imageId = nullDefaultobj.toString() != null ? 
					Integer.parseInt(nullDefaultobj.toString()) : null;
		} else if (defaultobj != null && defaultobj instanceof Integer) {
			imageId = (Integer)defaultobj;
		}
	}

}

//------------------------------------------------
//
//--- GETTER AND SETTER
//
//------------------------------------------------
public Integer getImageId() {
	return imageId;
}

public String getName() {
	return name;
}


@Override
public Object getProperty(int arg0) {
	if (arg0 == 0) {
		if (this.name != null)
	      return this.name;
	    else
	      return p.NullSkip;
	}
	else if (arg0 == 1) {
	    if (this.imageId != null)
	      return this.imageId;
	    else
	      return p.NullSkip;
	}
	
	// Indexes other than 0 and 1 return null.
	return null;
}

public int getPropertyCount() {
	return 2;
}

/**
 * The Hashtable parameter named p obscures the class p here. Any index other than 0 or 1 leaves pi
 * untouched.
 */
public void getPropertyInfo(int ip, Hashtable p, n pi) {
   if (ip == 0) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "name";
	  pi.b = "";
   }
   if (ip == 1) {
	  pi.e = n.INTEGER_CLASS;
	  pi.a = "imageId";
	  pi.b = "";
   }
}

public void setImageId(Integer imageId) {
	this.imageId = imageId;
}

public void setName(String name) {
	this.name = name;
}

@Override
public void setProperty(int index, Object value) {
	
}

}
