/*
 * A Vector of Apps that also acts as a ksoap property container. The constructor fills it from a
 * SOAP-side object, and each element is reported as a property named "app" of type Apps.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class UsedApps extends Vector<Apps> implements g {
	
	public UsedApps() 
	{
	}
	
	public UsedApps(Object jaxbSoapObject,
			ExtendedSoapSerializationEnvelope env) {
		if (jaxbSoapObject == null)
			return;
		
		o source = (o) jaxbSoapObject;
		
		// Only non-null a_2 entries are passed to env.get with Apps.class and added after the
		// cast. Other entries are dropped, so the list can be shorter than the source's property
		// count.
		for(int i = 0, l = source.getPropertyCount(); i < l; i++)
			if(source.getProperty(i) != null && source.getProperty(i) instanceof a_2)
				this.add((Apps)env.get((a_2)source.getProperty(i), Apps.class));
		
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable ht, n info) {

        // The index is ignored because every element has the same name and type.
        info.a = "app";
        info.e = Apps.class;
        info.b= "";
	}

	@Override
	public void setProperty(int arg0, Object arg1) {

	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

}
