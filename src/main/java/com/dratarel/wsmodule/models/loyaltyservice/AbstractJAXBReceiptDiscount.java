/*
 * Carries three values, v, u and d, read from a SOAP-side object and sent back as ksoap properties
 * 0, 1 and 2. v is parsed into a BigDecimal and sent as its string form, u goes through env.get as
 * a Currency, and d is kept as a string. Any field missing from the source stays null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class AbstractJAXBReceiptDiscount extends a_2 implements Serializable, g {

	public BigDecimal v;
	public Currency u;
	public String d;
	
	public AbstractJAXBReceiptDiscount() {		
	}
	
	public AbstractJAXBReceiptDiscount (Object jaxbSoapObject, ExtendedSoapSerializationEnvelope env)
	{
		if(jaxbSoapObject == null)
			return;
		
		// The double cast needs the argument to be both an a_2 and an o, or ClassCastException is
		// thrown.
		o source = (o)(a_2)jaxbSoapObject;
		
		if (source.c("v"))
		{
			Object j_a = source.a("v");
			// For example, the text "12.50" gives a BigDecimal with scale 2, and getProperty sends
			// "12.50" again. Non-numeric text throws NumberFormatException.
			if (j_a != null && j_a.getClass().equals(p.class))
			{
				p j_a_str = (p)j_a;	
				if(j_a_str.toString()!=null)
					this.v =  new BigDecimal(j_a_str.toString());
			}
			else if (j_a != null && j_a instanceof BigDecimal)
			{
				this.v = (BigDecimal)j_a;
			}
		}
		
		if (source.c("u"))
		{
			// The result of env.get is cast to Currency without a type check here, so a result of
			// another type throws ClassCastException.
			this.u =  (Currency)env.get(source.a("u"),Currency.class);
			
		}
		
		if (source.c("d"))
		{
			Object j_d = source.a("d");
			if (j_d != null && j_d.getClass().equals(p.class))
			{
				p j_d_str = (p)j_d;	
				// A null text ends the constructor here; d is read last, so no later field is
				// skipped.
				if(j_d_str.toString()==null)
					return;
				this.d =  j_d_str.toString();
			}
			else if (j_d != null && j_d instanceof String)
			{
				this.d = (String)j_d;
			}
		}
	}
	
	/*###################################################
	BEGIN KSOAP STUFF
	#####################################################*/
	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public Object getProperty(int index)
	{		
		if (index == 0)
		{
			if (v != null)
				return v.toString();
			else
				return p.NullSkip;
		} 
		else if (index == 1)
		{
			// Unlike v, u and d are returned as they are, including null.
			return u;
		}
		else if (index == 2)
		{
			return d;
		}
		
		return null;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable ht, n info)
	{
		if (index == 0)
		{
			info.e = n.STRING_CLASS;
			info.a = "v";
			info.b = "";
		}
		if (index == 1)
		{
			info.e = Currency.class;
			info.a = "u";
			info.b = "";
		}
		if (index == 2)
		{
			info.e = n.STRING_CLASS;
			info.a = "d";
			info.b = "";
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
		
	}
	
	/*###################################################
	END KSOAP STUFF
	#####################################################*/
}
