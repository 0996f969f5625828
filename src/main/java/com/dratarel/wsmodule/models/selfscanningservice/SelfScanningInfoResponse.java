/*
 * Holds a reply with a Boolean enabled flag and an Integer trustLevel, and exposes them as two
 * indexed properties: index 0 is enabled and index 1 is trustLevel. The second constructor fills
 * the fields from a passed-in object, and getProperty and getPropertyInfo describe the same two
 * slots under the same names.
 */
package com.dratarel.wsmodule.models.selfscanningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SelfScanningInfoResponse extends a_2 implements Serializable, g {
	private Boolean enabled;
	private Integer trustLevel;

	public SelfScanningInfoResponse(){
	}SelfScanningInfoResponse (Object object, ExtendedSoapSerializationEnvelope envelope){
		if (object == null)
		return;
		o soapObject = (o)object;
		// Boolean.valueOf gives true only for the text "true" in any letter case, so "yes" or "1"
		// becomes false rather than failing.
		if (soapObject.c("enabled"))
		{Object property = soapObject.a("enabled");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() != null)enabled = Boolean.valueOf(primitive.toString());}else if (property != null && property instanceof Boolean)enabled = (Boolean)property;}
		// Text such as "3" parses to 3, while non-numeric text throws NumberFormatException;
		// returning on null text ends the constructor because this is the last field read.
		if (soapObject.c("trustLevel"))
		{Object property = soapObject.a("trustLevel");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() == null)return;trustLevel = Integer.parseInt(primitive.toString());}else if (property != null && property instanceof Integer)trustLevel = (Integer)property;}
	}

	public Boolean getEnabled(){
		return enabled;
	}
	/**
	 * The two slots treat null differently: a null enabled is returned as null, but a null
	 * trustLevel is replaced by p.NullSkip.
	 */
	public java.lang.Object getProperty(int index) {
			if (index == 0)
		return enabled;
			if (index == 1) {
				if (trustLevel != null)
		return trustLevel;
		else
		return p.NullSkip;
		}
		return null;
		}
	public int getPropertyCount() {
		return 2;
	}
	/**
	 * Declares enabled as n.BOOLEAN_CLASS and trustLevel as n.INTEGER_CLASS; an index other than 0
	 * or 1 leaves info unchanged.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
			if (index == 0)
		{
			info.e = n.BOOLEAN_CLASS;
			info.a = "enabled";
		info.b = "";
		}
			if (index == 1)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "trustLevel";
		info.b = "";
		}
	}
	public Integer getTrustLevel(){
		return trustLevel;
	}
	public void setEnabled(Boolean value){
		enabled=value;
	}
	public void setProperty(int index, java.lang.Object value) {
		}
	public void setTrustLevel(Integer value){
		trustLevel=value;
	}
}
