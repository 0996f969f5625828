/*
 * Holds one text value, dummy, read from and described under the element name "dummy". It exposes
 * a single property at index 0.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class DummyBankAccountRegistrationData extends a_2 implements Serializable, g
{
	private String dummy;

	public DummyBankAccountRegistrationData()
	{

	}

	DummyBankAccountRegistrationData(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if(soapObject == null)
		{
			return;
		}
		o __esp = (o) soapObject;
		// This class uses the element name "dummy", unlike the two other dummy classes, which use
		// "identifier".
		if(__esp.c("dummy"))
		{
			Object __obj = __esp.a("dummy");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					dummy = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				dummy = (String) __obj;
			}
		}
	}

	public String getDummy()
	{
		return dummy;
	}

	public Object getProperty(int __index)
	{
		// Returns dummy unchanged, including null. Every other index returns null.
		if(__index == 0)
		{
			return dummy;
		}
		return null;
	}

	public int getPropertyCount()
	{
		return 1;
	}

	public void getPropertyInfo(int __index, Hashtable __table, n __info)
	{
		// Index 0 is described as a string named "dummy". Any other index leaves __info unchanged.
		if(__index == 0)
		{
			__info.e = n.STRING_CLASS;
			__info.a = "dummy";
			__info.b = "";
		}
	}

	public void setDummy(String dummy)
	{
		this.dummy = dummy;
	}

	public void setProperty(int index, Object value)
	{

	}
}
