/*
 * List of strings built from the a_2 elements of a source object and exposed by index, with each
 * element described under the key "storegroup" as a String.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ShopGroups extends Vector<String> implements g
{

	public ShopGroups()
	{
	}

	public ShopGroups(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
		{
			return;
		}

		o vector = (o)soapObject;

		int cnt = vector.getPropertyCount();

		for (int i = 0; i < cnt; i++)
		{
			Object o = vector.getProperty(i);

			// Each kept element is stored as its toString text and other types are skipped, so
			// three elements of which one is not a_2 give a list of two.
			if (o != null && o instanceof a_2)
			{
					this.add(((a_2)vector.getProperty(i)).toString());
			}
		}
	}

	@Override
	public Object getProperty(int arg0)
	{
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
		return this.get(arg0);
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, n arg2)
	{
		// Gives the same description for every index; arg0 and arg1 are not read.
		arg2.a = "storegroup";
		arg2.e = String.class;
		arg2.b = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
