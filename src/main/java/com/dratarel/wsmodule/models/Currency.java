/*
 * Holds a currency symbol and a Boolean leftSymbol flag, which are set directly or read from an o
 * under the short keys "s" and "l". The index-based methods expose the symbol at index 0 as a
 * string and the flag at index 1 as a Boolean, matching the types given by getPropertyInfo.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Currency extends a_2 implements Serializable,g {
	
	private static final String SYMBOL_KEY = "s";
	private static final String LEFT_SYMBOL_KEY = "l";
	
	private String symbol;
    public String getSymbol() { return symbol; }
    public void setSymbol(String value) { this.symbol = value; }   
	private Boolean leftSymbol;
    
    public Boolean getLeftSymbol() { return leftSymbol; }
   
    
	public Currency() {
	}
    
	/**
	 * A null property leaves both fields null. A p symbol is taken through its toString, and a
	 * String symbol is used as is.
	 */
	public Currency(Object property, ExtendedSoapSerializationEnvelope envelope){
        if (property == null) {return;}

        o innerObject = (o)property;
        
        if (innerObject.c(SYMBOL_KEY)){
            Object obj = innerObject.a(SYMBOL_KEY);
            if (obj != null && obj.getClass().equals(p.class)) {
                p j =(p) obj;
                if (j.toString() != null){
                	this.symbol = j.toString();
                }
            }
            else if (obj != null && obj instanceof String){
                this.symbol = (String)obj;
            }
        }
        
        // The flag is parsed with Boolean.valueOf, so only "true" in any letter case gives TRUE,
        // and every other string, such as "yes" or "1", gives FALSE. A Boolean value is taken as
        // is.
        if (innerObject.c(LEFT_SYMBOL_KEY)){
            Object obj = innerObject.a(LEFT_SYMBOL_KEY);

            if (obj != null && obj.getClass().equals(p.class)) {
                p j =(p) obj;
                // Returning here only skips the rest of the constructor, since the flag is the
                // last field read.
                if (j.toString() == null){
                    return;
                }
                this.leftSymbol = Boolean.valueOf(j.toString());
            }
            else if (obj != null && obj instanceof Boolean){
               this.leftSymbol = (Boolean)obj;
            }
        }
	}
	
	@Override
	public Object getProperty(int index) {

		// A missing value is returned as null here, not as p.NullSkip.
		if(index == 0) {

            return this.symbol;
        }

        if (index == 1) {

            return this.leftSymbol;
        }

        return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		if (index == 0) {
            info.e = n.STRING_CLASS;
            info.a = SYMBOL_KEY;
            info.b = "";
        }
        if (index == 1) {
            info.e = n.BOOLEAN_CLASS;
            info.a = LEFT_SYMBOL_KEY;
            info.b = "";
        }
	}

	@Override
	public void setProperty(int index, Object value) {
	    
	}
    public void setLeftSymbol(Boolean value) {
		this.leftSymbol = value;
	}
}
