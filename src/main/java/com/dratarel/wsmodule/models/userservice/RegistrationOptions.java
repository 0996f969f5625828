/*
 * Bundles the options a registration carries: global payment limits, user, user payment, mobiles,
 * retailers and a payment clearance flag. The package-private constructor reads each one by name.
 * It routes single objects through envelope.get, builds the two lists with the Mobiles and
 * Retailers constructors, and takes the flag from p text or a Boolean. getProperty and
 * getPropertyInfo present six slots in a fixed order, and userPayment, mobiles and retailers are
 * replaced by p.NullSkip when null.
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

public class RegistrationOptions extends a_2 implements Serializable, g {
	
	
	@SuppressWarnings("unused")
	public RegistrationOptions(){
		
	}
	
	/**
	 * Each field is read independently, and any name that is absent leaves its field null.
	 */
	RegistrationOptions(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {		
        if (soapObject == null)
            return;
        o innerObject = (o)(a_2)soapObject;
        if (innerObject.c("globalLimits")) {
            globalLimits = (GlobalPaymentLimits)envelope.get(
                    innerObject.a("globalLimits"), GlobalPaymentLimits.class);
        }
        if (innerObject.c("user")) {
            userInfo = (UserInfo)envelope.get(
                    innerObject.a("user"), UserInfo.class);
        }
        if (innerObject.c("userPayment")) {
            userPayment = (UserPayment)envelope.get(
                    innerObject.a("userPayment"), UserPayment.class);
        }
        
        // The Mobiles constructor returns an empty list for a null child, so a present but null
        // mobiles entry still yields a non-null, empty Mobiles.
        if (innerObject.c("mobiles")) {
            Object mobiles = innerObject.a("mobiles");
            this.mobiles = new Mobiles(mobiles, envelope);
        }
        
        if (innerObject.c("retailers")) {
            Object retailers = innerObject.a("retailers");
            this.retailers = new Retailers(retailers, envelope);
        }
        // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" become
        // false. The return on null text only ends the constructor, which is already at its last
        // field.
        if (innerObject.c("paymentClearance")) {
            Object j = innerObject.a("paymentClearance");
            if (j != null && j.getClass().equals(p.class)) {
                p sj = (p)j;
                if (sj.toString() == null)
                    return;
                paymentClearance = Boolean.valueOf(sj.toString());
            }
            else if (j != null && j instanceof Boolean) {
                paymentClearance = (Boolean) j;
            }
        }
    }
    
	private GlobalPaymentLimits globalLimits;
	private Retailers retailers;
	private Mobiles mobiles;
	private UserInfo userInfo;
	private UserPayment userPayment;
	private Boolean paymentClearance;
	
	public GlobalPaymentLimits getGlobalLimits() {
        return this.globalLimits;
    }
	
	public UserInfo getUser() {
        return this.userInfo;
    }
	
	public UserPayment getUserPayment() {
        return this.userPayment;
    }
	
	/**
	 * Mobiles and retailers have private accessors, so outside code reaches them only through
	 * getProperty.
	 */
	private Mobiles getMobiles() {
        return this.mobiles;
    }
	
	private Retailers getRetailers() {
	    return this.retailers;
	}
	
	public Boolean getPaymentClearance() {
	    return paymentClearance;
	}

	/**
	 * @param mobiles the mobiles to set
	 */
	private void setMobiles(Mobiles mobiles) {
		this.mobiles = mobiles;
	}

	/**
	 * @param retailers the retailers to set
	 */
	private void setRetailers(Retailers retailers) {
		this.retailers = retailers;
	}
	
	public void setGlobalLimits(GlobalPaymentLimits globalLimits) {
	        this.globalLimits = globalLimits;
	    }
	    
	public void setUser(UserInfo userInfo) {
	        this.userInfo = userInfo;
	    }
	public void setUserPayment(UserPayment userPayment) {
	        this.userPayment = userPayment;
	    }
	
	public void setPaymentClearance(Boolean paymentClearance) {
	    this.paymentClearance = paymentClearance;
	}

	@Override
	public Object getProperty(int index) {
		// Indexes 0, 1 and 5 return null fields as null, while 2, 3 and 4 substitute p.NullSkip.
		// The order must match getPropertyInfo.
		if (index == 0) {
			return this.globalLimits;
	    }
		else if (index == 1) {
			return this.userInfo;
	    }
		else if (index == 2) {
			if (this.userPayment != null){
				return this.userPayment;
			} else {
				return p.NullSkip;
			}			
	    }
		else if (index == 3) {
			if (this.mobiles != null){
				return this.mobiles;
			} else {
				return p.NullSkip;
			}
		}
		else if (index == 4) {
			if (this.retailers != null){
				return this.retailers;
			} else {
				return p.NullSkip;
			}
		}
		else if (index == 5) {
            return this.paymentClearance;
		}
		else {
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		// Mobiles and retailers are declared with n.VECTOR_CLASS, and the clearance flag with
		// n.BOOLEAN_CLASS. An index outside 0 to 5 leaves info untouched.
		if (index == 0) {
            info.e = GlobalPaymentLimits.class;
            info.a = "globalLimits";
            info.b = "";
        }
		if (index == 1) {
            info.e = UserInfo.class;
            info.a = "user";
            info.b = "";
        }
		if (index == 2) {
            info.e = UserPayment.class;
            info.a = "userPayment";
            info.b = "";
        }
		if (index == 3) {
            info.e = n.VECTOR_CLASS;
            info.a = "mobiles";
            info.b = "";
        }
		if (index == 4) {
            info.e = n.VECTOR_CLASS;
            info.a = "retailers";
            info.b = "";
        }
		if (index == 5) {
		    info.e = n.BOOLEAN_CLASS;
            info.a = "paymentClearance";
            info.b = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
