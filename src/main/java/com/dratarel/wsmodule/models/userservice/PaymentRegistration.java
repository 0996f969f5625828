/*
 * Groups a UserPayment, a UserInfo and a Retailers list read from an incoming object. The
 * package-private constructor converts userPayment and user through the envelope and builds
 * retailers with the Retailers constructor. getProperty and getPropertyInfo describe three slots:
 * userPayment, user and retailers.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.UserPayment;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class PaymentRegistration extends a_2 implements Serializable, g {

	@SuppressWarnings("unused")
	public PaymentRegistration(){
		   
	}
	
	public UserPayment getUserPayment() {
		return userPayment;
	}

	public void setUserPayment(UserPayment userPayment) {
		this.userPayment = userPayment;
	}

	/**
	 * The user info travels under the name user, as the constructor and getPropertyInfo use.
	 */
	public UserInfo getUser() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	/**
	 * Only the constructor and the private setter assign this field, so outside callers can read
	 * it but not replace it.
	 */
	private Retailers retailers = null;

	
	/**
	 * @return the retailers
	 */
	public Retailers getRetailers() {
		return retailers;
	}

	/**
	 * @param retailers the retailers to set
	 */
	private void setRetailers(Retailers retailers) {
		this.retailers = retailers;
	}

	private UserPayment userPayment;
	private UserInfo userInfo;
	
	PaymentRegistration(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
	    	 if (soapObject == null)
                 return;
             o innerObject = (o)(a_2)soapObject;
             if (innerObject.c("userPayment")) {
                 userPayment = (UserPayment)envelope.get(innerObject.a("userPayment"), UserPayment.class);
             }
             if (innerObject.c("user")) {
                 userInfo = (UserInfo)envelope.get(innerObject.a("user"), UserInfo.class);
             }
             
             // Retailers receives the raw child and the envelope and builds its own list. An
             // absent name leaves retailers null.
             if (innerObject.c("retailers")) {
                 Object retailers = innerObject.a("retailers");
                 this.retailers = new Retailers(retailers, envelope);
             }
	}

	@Override
	public Object getProperty(int index) {
		// Index 2 always yields p.NullSkip, whatever retailers holds. Null userPayment or userInfo
		// fields are returned as null.
		if (index == 0){
			return this.userPayment;
		} else if (index == 1){
			return this.userInfo;
		} else if (index == 2){
			return p.NullSkip;
		} else {
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		if (index == 0) {
	         info.e = UserPayment.class;
	         info.a = "userPayment";
	         info.b = "";
	     }
		if (index == 1) {
	         info.e = UserInfo.class;
	         info.a = "user";
	         info.b = "";
	    }
		// Retailers is declared with n.VECTOR_CLASS rather than its own class.
		if (index == 2) {
	         info.e = n.VECTOR_CLASS;
	         info.a = "retailers";
	         info.b = "";
	    }
		
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
