/*
 * A Vector of VpFriend entries filled from a SOAP-side object and exposed to ksoap with one
 * property per element, each named "user". The property count and values come straight from the
 * vector's size and contents.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.shoppinglistservice.VpFriend;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Users extends Vector<VpFriend> implements g
{
	public Users() 
	{
	}
	public Users(Object jaxbSoapObject, ExtendedSoapSerializationEnvelope env) 
	{
		if (jaxbSoapObject == null)
			return;
		
		o source = (o) jaxbSoapObject;
		
		// Each non-null a_2 entry becomes a VpFriend through env.get, and other entries are
		// skipped. For example, a source with three properties, one of them null, yields two
		// users.
		for (int i = 0, l = source.getPropertyCount(); i < l; i++)
			if (source.getProperty(i) != null && source.getProperty(i) instanceof a_2)
				this.add((VpFriend)env.get((a_2)source.getProperty(i), VpFriend.class));
	}
	@Override
	public void getPropertyInfo(int index,@SuppressWarnings("rawtypes") Hashtable ht, n info)
	{

        // The index is ignored: every element is described as a "user" of type VpFriend.
        info.a = "user";
        info.e = VpFriend.class;
        info.b= "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}
	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/
	@Override
	public Object getProperty(int index)
	{
		// Valid indexes run from 0 to size()-1, matching getPropertyCount. Outside that range
		// Vector.get throws ArrayIndexOutOfBoundsException.
		return this.get(index);
	} 

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
