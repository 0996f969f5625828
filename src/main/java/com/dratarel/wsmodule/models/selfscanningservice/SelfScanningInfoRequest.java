/*
 * Holds a request made of a MobileContext and an integer retailerCountryId, and exposes them as
 * two indexed properties: index 0 is mobileContext and index 1 is retailerCountryId. The second
 * constructor fills the fields from a passed-in object, while getProperty and getPropertyInfo
 * describe the same two slots, so their indexes and names must stay in step.
 */
package com.dratarel.wsmodule.models.selfscanningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.MobileContext;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class SelfScanningInfoRequest extends a_2 implements Serializable, g {
	private MobileContext mobileContext;
	private Integer retailerCountryId;

	public SelfScanningInfoRequest(){
	}SelfScanningInfoRequest (Object object, ExtendedSoapSerializationEnvelope envelope){
		if (object == null)
		return;
		o soapObject = (o)object;
		if (soapObject.c("mobileContext"))
		{Object property = soapObject.a("mobileContext");
		// Unlike retailerCountryId, mobileContext is not parsed here but handed to envelope.get
		// together with the target class.
		mobileContext = (MobileContext)envelope.get(property,MobileContext.class);}
		// Text held in a p value is parsed, so "12" gives 12, and non-numeric text makes
		// Integer.parseInt throw NumberFormatException; a value that is already an Integer is
		// taken as is.
		if (soapObject.c("retailerCountryId"))
		{Object property = soapObject.a("retailerCountryId");if (property != null && property.getClass().equals(p.class)){p primitive = (p)property;if (primitive.toString() == null)return;retailerCountryId = Integer.parseInt(primitive.toString());}else if (property != null && property instanceof Integer)retailerCountryId = (Integer)property;}}

	public MobileContext getMobileContext(){
		return mobileContext;
	}
	public java.lang.Object getProperty(int index) {
			if (index == 0)
		return mobileContext;
			if (index == 1)
		return retailerCountryId;
		return null;
		}
	public int getPropertyCount() {
		return 2;
	}
	/**
	 * Fills info only for indexes 0 and 1, matching getPropertyCount of 2; any other index leaves
	 * info unchanged.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
			if (index == 0)
		{
			info.e = MobileContext.class;
			info.a = "mobileContext";
		info.b = "";
		}
			if (index == 1)
		{
			info.e = n.INTEGER_CLASS;
			info.a = "retailerCountryId";
		info.b = "";
		}
	}
	public Integer getRetailerCountryId(){
		return retailerCountryId;
	}
	public void setMobileContext(MobileContext value){
		mobileContext=value;
	}
	public void setProperty(int index, java.lang.Object value) {
		}
	public void setRetailerCountryId(Integer value){
		retailerCountryId=value;
	}
}
