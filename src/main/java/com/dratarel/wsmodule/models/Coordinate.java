/*
 * Holds a latitude and a longitude as BigDecimal values, set either through the setters or by the
 * package-private constructor, which reads them from an o under the keys "latitude" and
 * "longitude". The index-based methods expose both values in a fixed order, latitude at index 0
 * and longitude at index 1, each as a string. getPropertyInfo gives the matching key and
 * n.STRING_CLASS for the same indexes.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Coordinate extends a_2 implements Serializable,g {
	
	private static final String LATITUDE_KEY="latitude";
	private static final String LONGITUDE_KEY="longitude";
	
	private BigDecimal latitude;
    
    public BigDecimal getLatitude() { return latitude; }
   
    private BigDecimal longitude;
    
    public BigDecimal getLongitude() { return longitude; }
    
	public Coordinate() {
    }
    
	/**
	 * A key is read only when innerObject.c reports it. A p value is parsed through its string, so
	 * "12.50" becomes a BigDecimal with scale 2, and a non-numeric string throws
	 * NumberFormatException. A BigDecimal value is used as is, and any other type leaves the field
	 * null. A null property leaves both fields null.
	 */
	Coordinate(Object property, ExtendedSoapSerializationEnvelope envelope){
        if (property == null) {return;}

        o innerObject = (o)property;
        
        if (innerObject.c(LATITUDE_KEY)){
            Object obj = innerObject.a(LATITUDE_KEY);
            if (obj != null && obj.getClass().equals(p.class)) {
                p j =(p) obj;
                if (j.toString() != null){
                    	this.latitude = new BigDecimal(j.toString());
                }
            }
            else if (obj != null && obj instanceof BigDecimal){
                this.latitude = (BigDecimal)obj;
            }
        }
        
        if (innerObject.c(LONGITUDE_KEY)){
            Object obj = innerObject.a(LONGITUDE_KEY);
            if (obj != null && obj.getClass().equals(p.class)) {
                p j =(p) obj;
                if (j.toString() != null){
                	this.longitude = new BigDecimal(j.toString());
                }
            }
            else if (obj != null && obj instanceof BigDecimal){
               this.longitude = (BigDecimal)obj;
            }
        }
	}
	
	@Override
	public Object getProperty(int index) {
		// A null value yields p.NullSkip rather than null, and any index other than 0 or 1 returns
		// null.
		if(index == 0) {
            if (this.latitude != null) {
                return this.latitude.toString();
            }

            return p.NullSkip;
        }

        if (index == 1) {
            if (this.longitude != null) {
                return this.longitude.toString();
            }

            return p.NullSkip;
        }

        return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// Indexes other than 0 and 1 leave info unchanged.
		if (index == 0) {
            info.e = n.STRING_CLASS;
            info.a = LATITUDE_KEY;;
            info.b = "";
        }
        if (index == 1) {
            info.e = n.STRING_CLASS;
            info.a = LONGITUDE_KEY;
            info.b = "";
        }
	}

	@Override
	public void setProperty(int index, Object value) {
	}
    public void setLatitude(BigDecimal value) {
		this.latitude = value;
	}
	
	public void setLongitude(BigDecimal value) {
		this.longitude = value;
	}

}
