/*
 * Holds a person count, a portion type and a nested RecipeIngredientGroups list, read from an a_2
 * that is also an o and written back through the g methods at indexes 0, 1 and 2. The constructor
 * passes the ingredientGroups value on to the RecipeIngredientGroups constructor with the same
 * envelope, so building one quantity fills the whole nested group list.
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

public class RecipeQuantity extends a_2 implements Serializable, g {

	private Integer personCount;
	private String portionType;
	private RecipeIngredientGroups ingredientGroups;

//---------------------------------------------
// Konstuktoren ...
//---------------------------------------------

public RecipeQuantity() {
}

/**
 * A null obj leaves every field null. Each key is read only when soapobj.c returns true for it.
 */
public RecipeQuantity(Object obj, ExtendedSoapSerializationEnvelope envelope) { 
	if (obj == null) {
		return;
	}
	a_2 drop = (a_2) obj;
	o soapobj = (o) drop;

	if (soapobj.c("personCount")) {
		Object defaultobj = soapobj.a( "personCount");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			// Integer.parseInt turns "4" into 4 and throws NumberFormatException for text such as
			// "four", ending construction.
			personCount = nullDefaultobj.toString() != null ? 
					Integer.parseInt(nullDefaultobj.toString()) : null;
		} else if (defaultobj != null && defaultobj instanceof Integer) {
			personCount = (Integer)defaultobj;
		}
	}
	if (soapobj.c("portionType")) {
		Object defaultobj = soapobj.a( "portionType");
		if (defaultobj != null && defaultobj.getClass().equals(p.class)) {
			p nullDefaultobj = (p) defaultobj;
			portionType = (nullDefaultobj.toString() != null) ? nullDefaultobj.toString() : null;
		} else if (defaultobj != null && defaultobj instanceof String) {
			portionType = (String) defaultobj;
		}
	}
	// The value is passed on without a type check. A null value gives an empty list rather than a
	// null field, while a missing key leaves ingredientGroups null.
	if (soapobj.c("ingredientGroups")) {
		// Liste der Ingredienten
		Object defaultobj = soapobj.a( "ingredientGroups");
		ingredientGroups = new RecipeIngredientGroups(defaultobj, envelope);
	}

}

//------------------------------------------------
//
//--- GETTER AND SETTER
//
//------------------------------------------------
public RecipeIngredientGroups getIngredientGroups() {
	return ingredientGroups;
}

public Integer getPersonCount() {
	return personCount;
}


public String getPortionType() {
	return portionType;
}


@Override
public Object getProperty(int arg0) {
	// Only portionType is swapped for p.NullSkip when null. personCount and ingredientGroups go
	// out as they are, null included, and any index past 2 returns null.
	if (arg0 == 0)
      return this.personCount;
	else if (arg0 == 1) {
	    if (this.portionType != null)
	      return this.portionType;
	    else
	      return p.NullSkip;
	    }
	else if (arg0 == 2)
	      return this.ingredientGroups;
	return null;

}

public int getPropertyCount() {
	return 3;
}

public void getPropertyInfo(int ip, Hashtable p, n pi) {
   if (ip == 0) {
      pi.e = n.INTEGER_CLASS;
      pi.a = "personCount";
      pi.b = "";
   }
   if (ip == 1) {
	  pi.e = n.STRING_CLASS;
	  pi.a = "portionType";
	  pi.b = "";
   }
   // Index 2 is declared as VECTOR_CLASS, while getProperty hands out the RecipeIngredientGroups
   // object itself, which is a Vector.
   if (ip == 2) {
	      pi.e = n.VECTOR_CLASS;
	      pi.a = "ingredientGroups";
	      pi.b = "";
	   }

}

public void setIngredientGroups(RecipeIngredientGroups ingredientGroups) {
	this.ingredientGroups = ingredientGroups;
}

public void setPersonCount(Integer personCount) {
	this.personCount = personCount;
}

public void setPortionType(String portionType) {
	this.portionType = portionType;
}

@Override
public void setProperty(int index, Object value) {
}

}
