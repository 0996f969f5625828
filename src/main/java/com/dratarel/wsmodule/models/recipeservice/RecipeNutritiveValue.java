/*
 * Holds a name, a BigDecimal value and a unit, read from an a_2 that is also an o and written back
 * through the g methods at indexes 0, 1 and 2. The value is kept as a BigDecimal in the object but
 * is declared as STRING_CLASS in getPropertyInfo, which is why getProperty hands it out as text.
 * getPropertyCount returns 3, matching the indexes both methods handle.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RecipeNutritiveValue extends a_2 implements Serializable, g {

	private String name;
	private BigDecimal value;
	private String unit;

//---------------------------------------------
// Konstuktoren ...
//---------------------------------------------

public RecipeNutritiveValue() {
}

/**
 * A null obj leaves every field null. For each key, reading happens only when soapobj.c returns
 * true, and a value of an unexpected type leaves the field null.
 */
public RecipeNutritiveValue(Object obj, ExtendedSoapSerializationEnvelope envelope) { 
	if (obj == null) {
		return;
	}
	a_2 nutritive = (a_2) obj;
	o soapobj = (o) nutritive;

	if (soapobj.c("name")) {
		Object defaultobj = soapobj.a( "name");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			name = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			name = (String) defaultobj;
		}
	}
	if (soapobj.c("value")) {
		Object defaultobj = soapobj.a( "value");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			// new BigDecimal keeps the scale of the text, so "12.50" has scale 2. Text that is not
			// a number throws NumberFormatException out of the constructor, while a ready
			// BigDecimal is used as is.
			value = nullDefaultobj.toString() != null ? new BigDecimal(nullDefaultobj.toString()) : null;
		} else if (defaultobj != null && defaultobj instanceof BigDecimal) {
			value = (BigDecimal) defaultobj;
		}
	}
	if (soapobj.c("unit")) {
		Object defaultobj = soapobj.a( "unit");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			unit = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			unit = (String) defaultobj;
		}
	}

}

public String getName() {
	return name;
}

@Override
public Object getProperty(int arg0) {
	// Only index 1 swaps a null field for p.NullSkip. A null name or unit goes out as null, as
	// does any index past 2.
	if (arg0 == 0)
	      return this.name;
	else if (arg0 == 1) {
	    // Value is sent as text to match STRING_CLASS in getPropertyInfo, never in exponent
	    // form: new BigDecimal("1E+3") gives "1000".
	    if (this.value != null)
	      return this.value.toPlainString();
	    else
	      return p.NullSkip;
	    }
	else if (arg0 == 2)
	      return this.unit;
	return null;
}

public int getPropertyCount() {
	return 3;
}

// nutritive info
public void getPropertyInfo(int ip, Hashtable p, n pi) {
   // Every index declares STRING_CLASS, including index 1, whose field is a BigDecimal. The
   // Hashtable parameter p obscures the class p in this method.
   if (ip == 0) {
      pi.e = n.STRING_CLASS;
      pi.a = "name";
      pi.b = "";
   }
   if (ip == 1) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "value";
	  pi.b = "";
   }
   if (ip == 2) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "unit";
	  pi.b = "";
   }
}

public String getUnit() {
	return unit;
}

public BigDecimal getValue() {
	return value;
}

public void setName(String name) {
	this.name = name;
}

@Override
public void setProperty(int index, Object value) {
	
}

public void setUnit(String unit) {
	this.unit = unit;
}

public void setValue(BigDecimal value) {
	this.value = value;
}

}
