/*
 * Holds a list of Transaction objects built from the children of a parsed soap object, and exposes
 * each element by index with the same element name, transaction.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Transactions extends Vector<Transaction> implements g{

	public Transactions(){}

	@SuppressWarnings("unchecked")
	Transactions(Object soap, ExtendedSoapSerializationEnvelope _envelope){
		if(soap==null) return;
		o _soap = (o) soap;
		int cnt = _soap.getPropertyCount();
		// Children that are null or not a_2 instances are skipped, so the list can hold fewer than
		// cnt entries. Each kept child is passed to _envelope.get with Transaction.class.
		for(int i =0; i<cnt;i++)
		{
			Object obj = _soap.getProperty(i);
			if(obj!= null && obj instanceof a_2){
				this.add(((Transaction)_envelope.get((a_2)_soap.getProperty(i), Transaction.class)));
			}
		}

	}

	@Override
	public Object getProperty(int pos) {
		// Vector.get throws ArrayIndexOutOfBoundsException for pos outside 0 to size()-1.
		return get(pos);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a="transaction";
		info.e=Transaction.class;
		info.b="";
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
