/*
 * Carries a single text value, stored as dummyInfo but exchanged under the element name
 * "identifier". It exposes one property at index 0.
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

public class DummyBankAccountClientData extends a_2 implements Serializable, g
{
	private String dummyInfo;

	public DummyBankAccountClientData()
	{

	}

	DummyBankAccountClientData(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// A null soapObject leaves dummyInfo null.
		if(soapObject == null)
		{
			return;
		}
		o __esp = (o) soapObject;
		// The element name here is "identifier", not the field's name. It must stay equal to the
		// name set in getPropertyInfo.
		if(__esp.c("identifier"))
		{
			Object __obj = __esp.a("identifier");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					dummyInfo = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				dummyInfo = (String) __obj;
			}
		}
	}

	public String getDummyInfo()
	{
		return dummyInfo;
	}

	public Object getProperty(int __index)
	{
		// Returns dummyInfo even when it is null, with no "" fallback. Every index other than 0
		// returns null.
		if(__index == 0)
		{
			return dummyInfo;
		}
		return null;
	}

	public int getPropertyCount()
	{
		return 1;
	}

	public void getPropertyInfo(int __index, Hashtable __table, n __info)
	{
		// Only index 0 is described. For any other index, __info is left unchanged.
		if(__index == 0)
		{
			__info.e = n.STRING_CLASS;
			__info.a = "identifier";
			__info.b = "";
		}
	}

	public void setDummyInfo(String dummyInfo)
	{
		this.dummyInfo = dummyInfo;
	}

	public void setProperty(int index, Object value)
	{

	}
}
