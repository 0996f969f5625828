/*
 * Builds a Vector of Product by going through a source object's indexed properties and turning
 * each a_2 entry into a Product with env.get. The list is then exposed by index through the
 * property methods.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * Is a dynamic array object for products.
 */
@SuppressWarnings("serial")
public class Products extends Vector<Product> implements g
{
	@SuppressWarnings({ "rawtypes", "unchecked" })
	Products(Object from, ExtendedSoapSerializationEnvelope env)
	{
		// A null source leaves the list empty.
		if (from == null)
			return;
		o soapObject = (o) from;
		
		for (int i =0; i < soapObject.getPropertyCount(); i++)
		{	
			// Null entries and entries that are not a_2 are dropped, so the list size can be
			// smaller than the source's property count.
			if(soapObject.getProperty(i) != null && soapObject.getProperty(i) instanceof a_2)
				this.add((Product)env.get((a_2)soapObject.getProperty(i), Product.class));
		}		
	}
	
    public Products()
	{
    }	

	@SuppressWarnings("rawtypes")
	@Override
    public Object getProperty(int arg0)
	{
        // An index outside 0 to size()-1 makes Vector.get throw.
        return this.get(arg0);
    }

	@Override
    public int getPropertyCount()
	{
        return this.size();
    }
	
	@SuppressWarnings("rawtypes")
	@Override
    public void getPropertyInfo(int arg0, Hashtable arg1, n arg2)
	{
		// arg0 is ignored, so each element gets the same "product" and Product.class values.
		arg2.a = "product";
		arg2.e = Product.class;
		arg2.b = "";
    }

	/**
	 * Writes by index do nothing.
	 */
	@SuppressWarnings("rawtypes")
	@Override
    public void setProperty(int arg0, Object arg1)
	{
    }
	
}
