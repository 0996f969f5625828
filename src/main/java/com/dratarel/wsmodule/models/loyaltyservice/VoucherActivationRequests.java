/*
 * Holds the VoucherActivationRequest items of a request, built from the children of a parsed soap
 * object or added directly. Each item is exposed by index under the element name
 * loyaltyVoucherInstanceActivationRequest.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class VoucherActivationRequests extends Vector<VoucherActivationRequest> implements g{

	public VoucherActivationRequests(){}

	@SuppressWarnings("unchecked")
	public VoucherActivationRequests(Object soap, ExtendedSoapSerializationEnvelope _envelope){
		if(soap==null) return;
		o _soap = (o) soap;
		int cnt = _soap.getPropertyCount();
		// Null and non-a_2 children are dropped, so an index in this list can differ from the same
		// child's index in _soap.
		for(int i =0; i<cnt;i++)
		{
			Object obj = _soap.getProperty(i);
			if(obj!= null && obj instanceof a_2){
				this.add(((VoucherActivationRequest)_envelope.get((a_2)_soap.getProperty(i), VoucherActivationRequest.class)));
			}
		}

	}

	@Override
	public Object getProperty(int pos) {
		// A null element stored in the list is returned as p.NullNilElement. An index outside the
		// list throws from Vector.get.
		if(get(pos)!= null){
			return get(pos);
		}
		else{
			return p.NullNilElement;
		}
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a="loyaltyVoucherInstanceActivationRequest";
		info.e=VoucherActivationRequest.class;
		info.b="";
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
