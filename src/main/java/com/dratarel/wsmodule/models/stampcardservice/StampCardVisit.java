/*
 * Holds a visit's stamp card id and retailer shop id as nullable Integers and exposes them as two
 * indexed properties: stampCardId at index 0 and retailerShopId at index 1. The package-private
 * constructor fills both fields by name from an incoming object. It accepts either a p value,
 * whose text goes through Integer.parseInt, or an Integer that is already in place.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class StampCardVisit extends a_2 implements Serializable, g {

	@SuppressWarnings("unused")
	public StampCardVisit(){		
	}
	
	@Override
	public Object getProperty(int index) {
		// Indexes must stay in step with getPropertyInfo, where 0 is stampCardId and 1 is
		// retailerShopId; any other index yields null.
		if (index == 0)
			return stampCardId;
		else if (index == 1)
			return retailerShopId;
		else
			return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "stampCardId";
			info.b = "";
		}
		if (index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "retailerShopId";
			info.b = "";
		}		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
	Integer retailerShopId;
	Integer stampCardId;

	public Integer getRetailerShopId() {
		return retailerShopId;
	}

	public Integer getStampCardId() {
		return stampCardId;
	}

	public void setRetailerShopId(Integer retailerShopId) {
		this.retailerShopId = retailerShopId;
	}

	public void setStampCardId(Integer stampCardId) {
		this.stampCardId = stampCardId;
	}

	/**
	 * A field stays null when its name is absent or its value is neither p nor Integer. p text
	 * "12" gives 12, while "12a" makes Integer.parseInt throw NumberFormatException and aborts
	 * construction.
	 */
	StampCardVisit(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		o innerObject = (o) soapObject;
		if (innerObject.c("stampCardId")) {
			Object j = innerObject.a("stampCardId");
			if (j != null && j.getClass().equals(p.class)) {
				p sj = (p) j;
				if (sj.toString() != null) {
					stampCardId = Integer.parseInt(sj.toString());
				}
			} else if (j != null  && j instanceof Integer) {
				stampCardId = (Integer) j;
			}
		}		
		if (innerObject.c("retailerShopId")) {
			Object j = innerObject.a("retailerShopId");
			if (j != null && j.getClass().equals(p.class)) {
				p sj = (p) j;
				if (sj.toString() != null)
					retailerShopId = Integer.parseInt(sj.toString());
			} else if (j != null  && j instanceof Integer) {
				retailerShopId = (Integer) j;
			}
		}
	}
	
	
}
