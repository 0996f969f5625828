/*
 * Holds two Integers, rating and ratingCount, read from an a_2 that is also an o and written back
 * through the g methods at indexes 0 and 1. Both indexes are declared as INTEGER_CLASS, and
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

public class RecipeRating extends a_2 implements Serializable, g {

	private Integer rating;
	private Integer ratingCount;

//---------------------------------------------
// Konstuktoren ...
//---------------------------------------------

public RecipeRating() {
}

/**
 * A null obj leaves both fields null. Each key is read only when soapobj.c returns true for it,
 * and a value that is neither a p nor an Integer leaves the field null.
 */
public RecipeRating(Object obj, ExtendedSoapSerializationEnvelope envelope) { 
	if (obj == null) {
		return;
	}
	a_2 rat = (a_2) obj;
	o soapobj = (o) rat;

	if (soapobj.c("rating")) {
		Object defaultobj = soapobj.a( "rating");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			// Integer.parseInt turns "4" into 4, but "4.5" or any non-integer text throws
			// NumberFormatException out of the constructor.
			rating = nullDefaultobj.toString() != null ? 
					Integer.parseInt(nullDefaultobj.toString()) : null;
		} else if (defaultobj != null && defaultobj instanceof Integer) {
			rating = (Integer)defaultobj;
		}
	}
	if (soapobj.c("ratingCount")) {
		Object defaultobj = soapobj.a( "ratingCount");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			ratingCount = nullDefaultobj.toString() != null ? 
					Integer.parseInt(nullDefaultobj.toString()) : null;
		} else if (defaultobj != null && defaultobj instanceof Integer) {
			ratingCount = (Integer)defaultobj;
		}
	}

}

//------------------------------------------------
//
//--- GETTER AND SETTER
//
//------------------------------------------------
public Integer getRating() {
	return rating;
}

public Integer getRatingCount() {
	return ratingCount;
}

@Override
public Object getProperty(int arg0) {
	// Neither field is swapped for p.NullSkip, so a null rating or ratingCount goes out as null.
	// Index 2 or more also returns null.
	if (arg0 == 0) {
	    return this.rating;
	}
	else if (arg0 == 1) {
	    return this.ratingCount;
	}
	
	return null;
}

public int getPropertyCount() {
	return 2;
}

public void getPropertyInfo(int ip, Hashtable p, n pi) {
   // The Hashtable parameter named p obscures the class p here. Any index other than 0 or 1 leaves
   // pi untouched.
   if (ip == 0) {
	  pi.e = n.INTEGER_CLASS;
	  pi.a = "rating";
	  pi.b = "";
   }
   if (ip == 1) {
	  pi.e = n.INTEGER_CLASS;
	  pi.a = "ratingCount";
	  pi.b = "";
   }
}

@Override
public void setProperty(int index, Object value) {
}

public void setRating(Integer rating) {
	this.rating = rating;
}

public void setRatingCount(Integer ratingCount) {
	this.ratingCount = ratingCount;
}

}
