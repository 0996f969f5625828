/*
 * Pairs a loyaltyCouponId string with an instancesCount Integer. The two-argument constructor
 * reads both from a SOAP-side object. The ksoap methods send them as property 0, typed as a
 * string, and property 1, typed as an integer. CouponActivationRequests keeps these objects as its
 * elements.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class CouponActivationRequest extends a_2 implements g {

	private String loyaltyCouponId;
	private Integer instancesCount;
	/*
	 * Constructor method.
	 */
	public CouponActivationRequest(){ }
	public CouponActivationRequest(Object jaxbSoapObject,
			ExtendedSoapSerializationEnvelope env) {

		if(jaxbSoapObject == null)
			return;
		
		// The double cast needs the argument to be both an a_2 and an o, or ClassCastException is
		// thrown.
		o source = (o)(a_2)jaxbSoapObject;
		
		if (source.c("loyaltyCouponId"))
		{
			Object j_loyaltyCouponId = source.a("loyaltyCouponId");
			// The id comes either as a p, whose text is used when it is non-null, or as a String.
			// Any other type leaves the id null.
			if (j_loyaltyCouponId != null && j_loyaltyCouponId.getClass().equals(p.class))
			{
				p j_loyaltyCouponId_str = (p)j_loyaltyCouponId;	
				if (j_loyaltyCouponId_str.toString() != null)
					this.loyaltyCouponId = j_loyaltyCouponId_str.toString();
			}
			else if (j_loyaltyCouponId != null && j_loyaltyCouponId instanceof String)
			{
				this.loyaltyCouponId = (String)j_loyaltyCouponId;
			}
		}
		
		if (source.c("instancesCount"))
		{
			Object j_instancesCount = source.a("instancesCount");
			// For example, the text "3" gives 3, while "3.0" or an empty string makes
			// Integer.parseInt throw NumberFormatException. An Integer value is used as it is.
			if (j_instancesCount != null && j_instancesCount.getClass().equals(p.class))
			{
				p j_instancesCount_str = (p)j_instancesCount;	
				// A null text ends the constructor here; instancesCount is read last, so nothing
				// after it is skipped.
				if(j_instancesCount_str.toString()==null)
					return;
				this.instancesCount =  Integer.parseInt(j_instancesCount_str.toString());
			}
			else if (j_instancesCount != null && j_instancesCount instanceof Integer)
			{
				this.instancesCount = (Integer)j_instancesCount;
			}
		}
	}

	public Integer getInstancesCount() {
		return instancesCount;
	}
	public String getLoyaltyCouponId() {
		return loyaltyCouponId;
	}
	public void setInstancesCount(Integer instancesCount) {
		this.instancesCount = instancesCount;
	}

	public void setLoyaltyCouponId(String loyaltyCouponId) {
		this.loyaltyCouponId = loyaltyCouponId;
	}

	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/
	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	@Override
	public Object getProperty(int index)
	{

		if (index == 0) {
			return this.loyaltyCouponId;
		}

		if (index == 1) {
			return this.instancesCount;
		}

		// Indexes other than 0 and 1 yield null.
		return null;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable ht,
			n info) {

		if (index == 0) {
			info.e = n.STRING_CLASS;
			info.a = "loyaltyCouponId";
			info.b = "";
		}

		if (index == 1) {
			info.e = n.INTEGER_CLASS;
			info.a = "instancesCount";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {

	}

	/*###################################################
	END KSOAP STUFF
	#####################################################*/

}
