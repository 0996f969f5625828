/*
 * Holds a list of VpFriend entries as a Vector. The second constructor walks the children of the
 * passed-in object and converts each child that is an a_2 instance through envelope.get into a
 * VpFriend; other children are skipped. When written out, every element is given the name
 * userInfo.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class JaxbUserInfos extends Vector<VpFriend> implements g{
	public JaxbUserInfos(){
		super();
	}
	public JaxbUserInfos(Object object, ExtendedSoapSerializationEnvelope envelope){
		super();
		if (object == null)  return;
		
		o soapObject = (o)object;
		int propertyCount =  soapObject.getPropertyCount();	// the number of objects (which are 'key=value')
		
		for (int i = 0; i < propertyCount; ++i) {
			Object property = soapObject.getProperty(i);
			if (property != null && property instanceof a_2) {
				// The result of envelope.get is cast to VpFriend and added as is, so the list
				// keeps the children's order.
				VpFriend temp =
						 (VpFriend) envelope.get((a_2) (soapObject.getProperty(i)),VpFriend.class);
				this.add(temp);		// add the user info
			}
		}
	}
	/**
	 * Backed by Vector.elementAt, so an index outside 0 to size minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public java.lang.Object getProperty(int index) {
		return this.elementAt(index);
	}
	public int getPropertyCount() {
		return this.size();
	}
	/**
	 * Ignores index, because every entry shares the same name and type.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "userInfo";		// name of object
		info.e = VpFriend.class;		// class associated with this object
		info.b = "";	// namespace
	}
	public void setProperty(int index, java.lang.Object value) {
	}
}
