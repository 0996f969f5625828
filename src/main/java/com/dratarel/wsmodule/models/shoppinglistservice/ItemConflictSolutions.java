/*
 * Holds the proposed solutions for an item conflict as a Vector of ItemProposedSolution. The
 * second constructor walks the children of the passed-in object, keeps those that are a_2
 * instances, and maps each one's toString text through ItemProposedSolution.fromString. When
 * written out, every element is given the name solution.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ItemConflictSolutions extends Vector<ItemProposedSolution> implements g{
	public ItemConflictSolutions(){
		super();
	}
	public ItemConflictSolutions(Object object, ExtendedSoapSerializationEnvelope envelope){
		super();
		if (object == null)  return;
		
		o soapObject = (o)object;
		int propertyCount =  soapObject.getPropertyCount();	// the number of objects (which are 'key=value')
		
		for (int i = 0; i < propertyCount; ++i) {
			Object property = soapObject.getProperty(i);
			if (property != null && property instanceof a_2) {
				// Unmatched text makes fromString return null, and that null is still added, so
				// the list length equals the number of a_2 children.
				ItemProposedSolution temp =
						 ItemProposedSolution.fromString(  ((a_2) soapObject.getProperty(i)).toString());
				this.add(temp);		// add the solution
			}
		}
	}
	/**
	 * Backed by Vector.elementAt, so an index outside 0 to size minus one throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	public java.lang.Object getProperty(int index) {
		return this.elementAt(index);
	}
	public int getPropertyCount() {
		return this.size();
	}
	/**
	 * Ignores index, because every element shares the same name and type.
	 */
	public void getPropertyInfo(int index, Hashtable properties, n info) {
		info.a = "solution";		// name of object
		info.e = ItemProposedSolution.class;		// class associated with this object
		info.b = "";	// namespace
	}
	public void setProperty(int index, java.lang.Object value) {
	}
}
