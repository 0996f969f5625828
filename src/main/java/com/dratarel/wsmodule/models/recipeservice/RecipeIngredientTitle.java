/*
 * Holds two strings, singular and plural, read from an a_2 that must also be an o, and written
 * back through the g methods as two indexed properties. Index 0 is singular and index 1 is plural
 * in both getProperty and getPropertyInfo, so those two methods must stay in step, and
 * getPropertyCount returns 2 to match.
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

public class RecipeIngredientTitle extends a_2 implements Serializable, g {

	private String singular; 
	private String plural; 

//---------------------------------------------
// Konstuktoren ...
//---------------------------------------------

public RecipeIngredientTitle() {
}

/**
 * Each field is set only when soapobj.c returns true for its key. A p value is turned into text
 * with toString, and a String is taken as is. Any other value leaves the field null.
 */
public RecipeIngredientTitle(Object obj, ExtendedSoapSerializationEnvelope envelope) { 
	if (obj == null) {
		return;
	}
	a_2 drop = (a_2) obj;
	o soapobj = (o) drop;

	if (soapobj.c("singular")) {
		Object defaultobj = soapobj.a( "singular");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			singular = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			singular = (String) defaultobj;
		}
	}
	if (soapobj.c("plural")) {
		Object defaultobj = soapobj.a( "plural");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			plural = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			plural = (String) defaultobj;
		}
	}

}

//------------------------------------------------
//
//--- GETTER AND SETTER
//
//------------------------------------------------
public String getPlural() {
	return plural;
}


@Override
public Object getProperty(int arg0) {
	// Only index 1 swaps a null field for p.NullSkip, while a null singular at index 0 goes out as
	// null. Indexes other than 0 and 1 return null.
	if (arg0 == 0)
	      return this.singular;
	else if (arg0 == 1) {
	    if (this.plural != null)
	      return this.plural;
	    else
	      return p.NullSkip;
	    }
	
	return null;
}

public int getPropertyCount() {
	return 2;
}

/**
 * The Hashtable parameter named p obscures the class p inside this method, so p.NullSkip written
 * here would resolve to the Hashtable variable.
 */
public void getPropertyInfo(int ip, Hashtable p, n pi) {
   // Both indexes use the same key strings the constructor reads, and any other index leaves pi
   // untouched.
   if (ip == 0) {
      pi.e = n.STRING_CLASS;
      pi.a = "singular";
      pi.b = "";
   }
   if (ip == 1) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "plural";
	  pi.b = "";
   }
}

public String getSingular() {
	return singular;
}

public void setPlural(String plural) {
	this.plural = plural;
}

@Override
public void setProperty(int index, Object value) {
	
}

public void setSingular(String singular) {
	this.singular = singular;
}

}
