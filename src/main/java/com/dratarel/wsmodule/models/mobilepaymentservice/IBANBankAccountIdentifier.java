/*
 * Wraps one account number string, exchanged under the element name "iban". The constructor reads
 * it from a soapObject, and index 0 of the property methods exposes it for writing back.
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

public class IBANBankAccountIdentifier extends a_2 implements Serializable, g
{
	private String iban;

	public IBANBankAccountIdentifier()
	{

	}

	IBANBankAccountIdentifier(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// With no source object, iban stays null, which getProperty later reports as "".
		if(soapObject == null)
		{
			return;
		}
		o __esp = (o) soapObject;
		if(__esp.c("iban"))
		{
			Object __obj = __esp.a("iban");
			// Takes the text of a p value, or a plain String. A value of any other type leaves
			// iban null.
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					iban = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				iban = (String) __obj;
			}
		}
	}

	public String getIban()
	{
		return iban;
	}

	/**
	 * Index 0 never yields null: a missing iban becomes "". Any other index returns null.
	 */
	public Object getProperty(int __index)
	{
		if(__index == 0)
		{
			if(iban != null)
			{
				return iban;
			}
			else
			{
				return "";
			}
		}
		return null;
	}

	public int getPropertyCount()
	{
		return 1;
	}

	/**
	 * Only index 0 is described, as a string named "iban", the same name the constructor reads.
	 */
	public void getPropertyInfo(int __index, Hashtable __table, n __info)
	{
		if(__index == 0)
		{
			__info.e = n.STRING_CLASS;
			__info.a = "iban";
			__info.b = "";
		}
	}

	public void setIban(String iban)
	{
		this.iban = iban;
	}

	public void setProperty(int index, Object value)
	{

	}
}
