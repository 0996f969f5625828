/*
 * Holds an originator string, an Integer imageId and a videoUrl string, read from an a_2 that is
 * also an o and written back through the g methods at indexes 0, 1 and 2 in that order.
 * getProperty and getPropertyInfo share that index order, and getPropertyCount returns 3 to match.
 * A null field is handed out as p.NullSkip, not as null.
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

public class RecipeLicence extends a_2 implements Serializable, g {

	private String originator;
	private Integer imageId;
	private String videoUrl;

//---------------------------------------------
// Konstuktoren ...
//---------------------------------------------

public RecipeLicence() {
}

/**
 * A null obj leaves all three fields null. Otherwise obj must be an a_2 and an o, or a cast throws
 * ClassCastException.
 */
public RecipeLicence(Object obj, ExtendedSoapSerializationEnvelope envelope) { 
	if (obj == null) {
		return;
	}
	a_2 drop = (a_2) obj;
	o soapobj = (o) drop;

	// Each key is read only when soapobj.c returns true for it. A value of any type other than p
	// or the field's own type leaves the field null.
	if (soapobj.c("originator")) {
		Object defaultobj = soapobj.a( "originator");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			originator = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			originator = (String) defaultobj;
		}
	}
	if (soapobj.c("imageId")) {
		Object defaultobj = soapobj.a( "imageId");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			// The p text is parsed with Integer.parseInt, so "42" gives 42, and text such as "4.2"
			// or "abc" throws NumberFormatException out of the constructor.
			imageId = nullDefaultobj.toString() != null ? 
					Integer.parseInt(nullDefaultobj.toString()) : null;
		} else if (defaultobj != null && defaultobj instanceof Integer) {
			imageId = (Integer)defaultobj;
		}
	}
	if (soapobj.c("videoUrl")) {
		Object defaultobj = soapobj.a( "videoUrl");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			videoUrl = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			videoUrl = (String) defaultobj;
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

public String getOriginator() {
	return originator;
}

@Override
public Object getProperty(int arg0) {
	// All three indexes turn a null field into p.NullSkip, and index 3 or more falls through to
	// null.
	if (arg0 == 0) {
		if (this.originator != null)
	      return this.originator;
		else
		  return p.NullSkip;
	}
	else if (arg0 == 1) {
	    if (this.imageId != null)
	      return this.imageId;
	    else
	      return p.NullSkip;
	}
	else if (arg0 == 2) {
	    if (this.videoUrl != null)
	      return this.videoUrl;
	    else
	      return p.NullSkip;
	}
	
	return null;
}

public int getPropertyCount() {
	return 3;
}

/**
 * The Hashtable parameter named p obscures the class p here. Only index 1 is declared
 * INTEGER_CLASS, matching the Integer that getProperty returns there.
 */
public void getPropertyInfo(int ip, Hashtable p, n pi) {
   if (ip == 0) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "originator";
	  pi.b = "";
   }
   if (ip == 1) {
	  pi.e = n.INTEGER_CLASS;
	  pi.a = "imageId";
	  pi.b = "";
   }
   if (ip == 2) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "videoUrl";
	  pi.b = "";
   }
}

public String getVideoUrl() {
	return videoUrl;
}

public void setImageId(Integer imageId) {
	this.imageId = imageId;
}

public void setOriginator(String originator) {
	this.originator = originator;
}

@Override
public void setProperty(int index, Object value) {
	
}

public void setVideoUrl(String videoUrl) {
	this.videoUrl = videoUrl;
}

}
