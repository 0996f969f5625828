/*
 * Holds a mobile entry's name and phone number as strings and exposes them as two indexed
 * properties, name at 0 and phoneNumber at 1. The public constructor fills both fields by name
 * from an incoming object, taking either a p value's text or an existing String.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MobileInfo extends a_2 implements Serializable, g {

	public MobileInfo(){		
	}
	
	public MobileInfo(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		  if (soapObject == null)
             return;
         // A null soapObject leaves both fields null; an object that fails either cast throws
         // ClassCastException.
         o innerObject = (o)(a_2)soapObject;

         // Each field stays null when its name is absent, its value is null, or the value is
         // neither p nor String.
         if (innerObject.c("name")) {
             Object j = innerObject.a("name");
             if (j != null && j.getClass().equals(p.class)) {
                 p sj = (p)j;
                 if (sj.toString() != null){
                     name = sj.toString();
                 }
             }
             else if (j != null && j instanceof String){
            	 name = (String) j;
             }
         }
         if (innerObject.c("phoneNumber")) {
             Object j = innerObject.a("phoneNumber");
             if (j != null && j.getClass().equals(p.class)) {
                 p sj = (p)j;
                 if (sj.toString() != null)
                	 phoneNumber = sj.toString();
             }
             else if (j != null && j instanceof String)
            	 phoneNumber = (String) j;
         }
	}

	@Override
	public Object getProperty(int index) {
		// Null fields are returned as null. Indexes must match getPropertyInfo, and any index
		// other than 0 or 1 yields null.
		if (index == 0){
			return this.name;
		} else if (index == 1){
			return this.phoneNumber;
		} else {
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable hash, n info) {
		
		// Both slots are declared as strings; an index other than 0 or 1 leaves info untouched.
		if (index == 0) {
            info.e = n.STRING_CLASS;
            info.a = "name";
            info.b = "";
        }
        if (index == 1) {
            info.e = n.STRING_CLASS;
            info.a = "phoneNumber";
            info.b = "";
        }
	}

	@Override
	public void setProperty(@SuppressWarnings("unused") int index, @SuppressWarnings("unused") Object value) {
		
	}
	
	private String name;
	private String phoneNumber;
	public String getName() {
		return name;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
