/*
 * Adds one gender field on top of AbstractJAXBFriendSettings and fills it in the two-argument
 * constructor, after the superclass constructor has read the same object. The ksoap methods add
 * gender as one extra property placed after all of the superclass's properties. Each of them finds
 * the gender index through super.getPropertyCount(), so the inherited and the added properties
 * stay in step.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.mobilepaymentservice.GenderType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class OutputFriendSettings extends AbstractJAXBFriendSettings implements Serializable, g
{
	public GenderType gender;
	
	public OutputFriendSettings() 
	{
	}

	public OutputFriendSettings (Object jaxbSoapObject, ExtendedSoapSerializationEnvelope env)
	{
		super(jaxbSoapObject, env);
		
		if (jaxbSoapObject == null)
			return;
		
		// The double cast needs the argument to be both an a_2 and an o; any other object throws
		// ClassCastException.
		o obj = (o)(a_2)jaxbSoapObject;
		
		if (obj.c("gender"))
		{
			Object j_gender = obj.a("gender");
			// GenderType arrives either as a p value, whose text goes through GenderType.fromString, or as
			// a GenderType already. Any other type leaves gender null.
			if (j_gender != null && j_gender.getClass().equals(p.class))
			{
				p j_gender_str = (p)j_gender;	
				if(j_gender_str.toString()==null)
					return;
				this.gender =  GenderType.fromString(j_gender_str.toString());
			}
			else if (j_gender != null && j_gender instanceof GenderType)
			{
				this.gender = (GenderType)j_gender;
			}
		}
	}
	
	public GenderType getGender() {
		return gender;
	}

	public void setGender(GenderType gender) {
		this.gender = gender;
	}

	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/

	@Override
	public int getPropertyCount() {
		// Gender is appended after the inherited properties. For example, if the superclass
		// reports 3 properties, this returns 4 and index 3 is gender.
		return super.getPropertyCount()+1;
	}

	@Override
	public Object getProperty(int index)
	{		
		if (index == super.getPropertyCount()+0)
		{
			// A null gender is sent as p.NullSkip rather than as null.
			if (gender != null)
				return gender.toString();
			else
				return p.NullSkip;
		} 
		
		return super.getProperty(index);
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable ht, n info)
	{
		if (index == super.getPropertyCount()+0)
		{
			// Typed as a string because getProperty sends gender.toString(), not the GenderType
			// itself.
			info.e = n.STRING_CLASS;
			info.a = "gender";
			info.b = "";
		}
		super.getPropertyInfo(index, ht, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
		
	}
	
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
