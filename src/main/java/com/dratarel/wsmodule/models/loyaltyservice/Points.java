/*
 * Holds a point balance, the points earned per euro and the time of the last update. The
 * package-private constructor reads each of the three entries from an incoming object. For an
 * element of type p it parses the text, using Integer.parseInt for the integers and
 * Helper.ConvertFromWebService for the date. An Integer or Date value is taken as is. The values
 * go back out as indexed properties 0 points, 1 pointsPerEuro and 2 lastUpdate, and
 * getPropertyInfo supplies their names and types.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Points extends a_2 implements Serializable, g {
	private Date lastUpdate;
	private Integer points;
	private Integer pointsPerEuro;
	
	public Points() {
	}
	
	Points (Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		o soapObject = (o) obj;
		
		if (soapObject.c("points")) {
            Object j =soapObject.a("points"); 
            // Text such as "12.5" or "" makes Integer.parseInt throw NumberFormatException, which
            // propagates out of the constructor, so no object results.
            if (j != null && j.getClass().equals(p.class)) {
                p j2 =(p) j;
                if(j2.toString()!=null)
                   points = Integer.parseInt(j2.toString());
            }
            else if(j!= null && j instanceof Integer){
                points = (Integer)j;
                   }
        }
        if (soapObject.c("pointsPerEuro")) {
            Object j =soapObject.a("pointsPerEuro"); 
            if (j != null && j.getClass().equals(p.class)) {
                p j2 =(p) j;
                if(j2.toString()!=null)
                  	pointsPerEuro = Integer.parseInt(j2.toString());
            }
            else if(j!= null && j instanceof Integer){
            	pointsPerEuro = (Integer)j;
                   }
        }
        if (soapObject.c("lastUpdate")) {
            Object j =soapObject.a("lastUpdate"); 
            // Date text is converted through Helper.ConvertFromWebService, while a value that is
            // already a Date is kept without conversion.
            if (j != null && j.getClass().equals(p.class)) {
                p j2 =(p) j;
                if(j2.toString()!=null)
                	   lastUpdate = Helper.ConvertFromWebService(j2.toString());
            }
            else if(j!= null && j instanceof Date){
            	lastUpdate = (Date)j;
                   }
        }	
	}
	
	public Date getLastUpdate() {
		return lastUpdate;
	}
	
	public Integer getPoints() {
		return points;
	}
	
	public Integer getPointsPerEuro() {
		return pointsPerEuro;
	}
	
	/**
	 * Index 1 gives p.NullSkip when pointsPerEuro is unset, whereas indexes 0 and 2 return their
	 * field even when it is null.
	 */
	public Object getProperty(int key) {
        if (key == 0)
        {
            return this.points;
        }
        if (key == 1)
        {
            if (this.pointsPerEuro != null)
            {
                return this.pointsPerEuro;
            }
            return p.NullSkip;
        }
        if (key == 2)
        {
            return this.lastUpdate;
        }
        return null;
    }
	
	public int getPropertyCount() {
		return 3;
	}
	
	/**
	 * Each index fills info on its own; indexes outside 0 to 2 leave it untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
        if (index == 0)
        {
            info.e = n.INTEGER_CLASS;
            info.a ="points";
            info.b ="";
        }
        if (index == 1)
        {
            info.e = n.INTEGER_CLASS;
            info.a ="pointsPerEuro";
            info.b ="";
        }
        if (index == 2)
        {
            info.e = n.STRING_CLASS;
            info.a ="lastUpdate";
            info.b ="";
        }
	}
	
	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	
	public void setPoints(Integer points) {
		this.points = points;
	}
	
	public void setPointsPerEuro(Integer pointsPerEuro) {
		this.pointsPerEuro = pointsPerEuro;
	}
	
	public void setProperty(int index, Object value) {
	}
}
