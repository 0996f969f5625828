/*
 * Ordered list of RetailerShop objects that is built from a source object and read back by index.
 * The constructor keeps only a_2 elements and converts each one through the envelope. getProperty,
 * getPropertyCount and getPropertyInfo describe every element under the key "retailerShop".
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RetailerShops extends Vector<RetailerShop> implements g
{
	public RetailerShops()
	{
	}

	RetailerShops(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
		{
			return;
		}

		// Elements that are not a_2 are dropped, so size() can be smaller than cnt. A failed cast
		// of the source or of envelope.get's result throws ClassCastException.
		o vector = (o)soapObject;

		int cnt = vector.getPropertyCount();

		for (int i = 0; i < cnt; i++)
		{
			Object o = vector.getProperty(i);

			if (o != null && o instanceof a_2)
			{
					this.add((RetailerShop)envelope.get((a_2)vector.getProperty(i), RetailerShop.class));
			}
		}
	}

	@Override
	public Object getProperty(int arg0)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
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
        arg2.a = "retailerShop";
        arg2.e = RetailerShop.class;
        arg2.b = "";
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}
}
