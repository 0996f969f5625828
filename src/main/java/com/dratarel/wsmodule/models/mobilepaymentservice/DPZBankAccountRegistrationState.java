/*
 * Extends AbstractPaymentProviderTenderRegistrationState with a reference number and a commit
 * timestamp, appended after the base class's entries. Every index for these two is computed as an
 * offset from super.getPropertyCount(), so they move automatically if the base gains or loses
 * entries. The constructor lets the base read its part of the soapObject first, then reads the two
 * extra elements itself.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class DPZBankAccountRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements Serializable,
		g
{
	
	private String referenceNumber;
	
	private Date secureCodesCommitDateTime;
	
	public DPZBankAccountRegistrationState()
	{

	}

	DPZBankAccountRegistrationState(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		// Runs before the null check, so the base constructor also receives a null soapObject and
		// must cope with it.
		super(soapObject, __envelope);
		
		if(soapObject == null)
		{
			return;
		}
		
		o __esp = (o) soapObject;
		if(__esp.c("referenceNumber"))
		{
			Object __obj = __esp.a("referenceNumber");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					referenceNumber = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				referenceNumber = (String) __obj;
			}
		}
		if(__esp.c("secureCodesCommitDateTime"))
		{
			Object __obj = __esp.a("secureCodesCommitDateTime");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					// The text form is parsed with Helper.ConvertFromWebService. A value that is
					// already a Date is taken as is in the other branch.
					secureCodesCommitDateTime = Helper.ConvertFromWebService(primitive
							.toString());
				}

			}
			else if(__obj != null && __obj instanceof Date)
			{
				secureCodesCommitDateTime = (Date) __obj;
			}
		}
	}

	/**
	 * Example: if the base reported 3 entries, index 3 gives referenceNumber, index 4 gives the
	 * timestamp, and indices 0 to 2 go to the base. Both values are returned as stored, so a null
	 * field comes back as null rather than "".
	 */
	public Object getProperty(int __index)
	{
		// own properties are indexed after those of the base class
		if(__index == (super.getPropertyCount() + 0))
		{
			return referenceNumber;
		}
		if(__index == (super.getPropertyCount() + 1))
		{
			return secureCodesCommitDateTime;
		}
		
		return super.getProperty(__index);
	}

	public int getPropertyCount()
	{
		// Adds exactly the two entries that getProperty and getPropertyInfo handle at offsets 0
		// and 1.
		return super.getPropertyCount() + 2;
	}

	public void getPropertyInfo(int __index, Hashtable __table, n __info)
	{
		// The base is called for every index, including the two extra ones. For those, the
		// assignments below then overwrite e, a and b.
		super.getPropertyInfo(__index, __table, __info);
		
		if(__index == (super.getPropertyCount() + 0))
		{
			__info.e = n.STRING_CLASS;
			__info.a = "referenceNumber";
			__info.b = "";
		}
		if(__index == (super.getPropertyCount() + 1))
		{
			__info.e = n.STRING_CLASS;
			__info.a = "secureCodesCommitDateTime";
			__info.b = "";
		}
	}
	
	public String getReferenceNumber()
	{
		return referenceNumber;
	}

	public Date getSecureCodesCommitDateTime()
	{
		return secureCodesCommitDateTime;
	}

	public void setProperty(int index, Object value)
	{
	}

	public void setReferenceNumber(String referenceNumber)
	{
		this.referenceNumber = referenceNumber;
	}

	public void setSecureCodesCommitDateTime(Date secureCodesCommitDateTime)
	{
		this.secureCodesCommitDateTime = secureCodesCommitDateTime;
	}
}
