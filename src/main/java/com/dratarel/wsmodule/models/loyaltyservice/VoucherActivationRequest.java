/*
 * Carries a voucher id and an instance count for one activation request. The fields are filled
 * from a parsed soap object or through the setters, and are exposed by position for serialization.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class VoucherActivationRequest extends a_2 implements g{

	private Integer loyaltyVoucherId;
	private Integer instancesCount;

	public VoucherActivationRequest(){ }

	/**
	 * A key is read only when _soap.c returns true for it. Values of class p are parsed with
	 * Integer.parseInt, Integer values are cast, and any other value leaves the field null. A null
	 * soap leaves both fields null.
	 */
	public VoucherActivationRequest(Object soap, ExtendedSoapSerializationEnvelope _envelope){
		if(soap==null) return;
		o _soap = (o) soap;
		if(_soap.c("loyaltyVoucherId"))
		{
			Object obj = _soap.a("loyaltyVoucherId");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					loyaltyVoucherId=Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				loyaltyVoucherId=(Integer)obj;
			}
		}
		if(_soap.c("instancesCount"))
		{
			Object obj = _soap.a("instancesCount");
			if(obj!=null&& obj.getClass().equals(p.class)) {
				p j =(p) obj;
				if(j.toString()!=null)
					instancesCount=Integer.parseInt(j.toString());
			}
			else if (obj!= null && obj instanceof Integer){
				instancesCount=(Integer)obj;
			}
		}
	}

	public Integer getInstancesCount() {
		return instancesCount;
	}

	public Integer getLoyaltyVoucherId() {
		return loyaltyVoucherId;
	}

	@Override
	public Object getProperty(int property) {
		// Indexes 0 and 1 match the names set in getPropertyInfo, and other indexes return null.
		// An unset field returns plain null, not p.NullSkip as in Transaction.
		if(property == 0){
			return loyaltyVoucherId;
		}
		if(property == 1){
			return instancesCount;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		// Only one of the two checks can match, and an index above 1 leaves info unchanged.
		if(index == 0){
			info.e = n.INTEGER_CLASS;
			info.a = "loyaltyVoucherId";
			info.b = "";
		}
		if(index == 1){
			info.e = n.INTEGER_CLASS;
			info.a = "instancesCount";
			info.b = "";
		}
	}

	public void setInstancesCount(Integer instancesCount) {
		this.instancesCount = instancesCount;
	}

	public void setLoyaltyVoucherId(Integer loyaltyVoucherId) {
		this.loyaltyVoucherId = loyaltyVoucherId;
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
