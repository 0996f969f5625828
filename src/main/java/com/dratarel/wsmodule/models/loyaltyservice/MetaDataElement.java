/*
 * Holds one metadata entry made of a string key, a string value and a Boolean visible flag. The
 * public constructor reads each field from an incoming object. It takes the toString text of an
 * element of type p, or the entry itself when that is already a String (a Boolean for visible). A
 * field whose key is absent, or whose entry has another type, stays null. The three fields go back
 * out as indexed properties 0 key, 1 value and 2 visible, and getPropertyInfo gives their names
 * and types.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class MetaDataElement extends a_2 implements Serializable, g {
	private String key;
    private String value;
    private Boolean visible;
    
    public MetaDataElement() {
    }
    
    public MetaDataElement(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		o soapObject = (o) obj;
		if (soapObject.c("key")) {
	        Object j = soapObject.a("key"); 
	        // The class test is exact, so a subclass of p is not treated as p: it can only match
	        // the String branch, and otherwise key stays null.
	        if (j != null && j.getClass().equals(p.class)) {
	            p j2 =(p) j;
	            if(j2.toString()!=null)
	            	key = j2.toString();
	        }
	        else if(j!= null && j instanceof String){
	            key = (String)j;
	        }
          }
          if (soapObject.c("value")) {
              Object j = soapObject.a("value"); 
              if (j != null && j.getClass().equals(p.class)) {
                  p j2 =(p) j;
                  if(j2.toString()!=null)
                  	value = j2.toString();
              }
              else if(j!= null && j instanceof String){
                  value = (String)j;
              }
          }
          if (soapObject.c("visible")) {
              Object j =soapObject.a("visible"); 
              // Boolean.valueOf gives true only for the text "true" in any letter case, so "1" or
              // "yes" becomes false rather than null.
              if (j != null && j.getClass().equals(p.class)) {
                  p j2 =(p) j;
                  if(j2.toString()!=null)
                    visible = Boolean.valueOf(j2.toString());
              }
              else if(j!= null && j instanceof Boolean){
            	  visible = (Boolean)j;
                     }
          }
	}
    
	public String getKey() {
		return key;
	}
	/**
	 * The parameter named key is the property index, not the key field; 0, 1 and 2 return key,
	 * value and visible, and any other index returns null.
	 */
	public Object getProperty(int key) {
        if (key == 0)
        {
            return this.key;
        }
        if (key == 1)
        {
            return this.value;
        }
        if (key == 2)
        {
            return this.visible;
        }
        return null;
    }
    public int getPropertyCount() {
		return 3;
	}
    
    
    /**
     * Each index sets info on its own; an index outside 0 to 2 leaves info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable properties, n info){
        if (index == 0)
        {
            info.e = n.STRING_CLASS;
            info.a ="key";
            info.b ="";
        }
        if (index == 1)
        {
            info.e = n.STRING_CLASS;
            info.a ="value";
            info.b ="";
        }
        if (index == 2)
        {
            info.e = n.BOOLEAN_CLASS;
            info.a ="visible";
            info.b ="";
        }
    }
	public String getValue() {
		return value;
	}
	public Boolean isVisible() {
		return visible;
	}
	public void setKey(String key) {
		this.key = key;
	}
	
	public void setProperty(int index, Object value) {	
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	
	
}
