/*
 * Maps a bank account registration record, made of an account identifier object plus personal and
 * address details, between in-memory fields and SOAP elements. The package-private constructor
 * fills the fields from an incoming soapObject. getPropertyCount, getProperty and getPropertyInfo
 * describe the same twelve entries by a shared index. Index i in getProperty yields the value
 * whose element name getPropertyInfo assigns for that same i. Anyone adding, removing or
 * reordering a field must change all three methods, and the constructor's element names, together.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class DPZBankAccountRegistrationData extends a_2 implements Serializable, g
{
	
	/**
	 * Filled from a nested element through the envelope. getProperty returns p.NullSkip rather
	 * than an empty string when this is null.
	 */
	private NumeralBankAccountIdentifier numeralBankAccountIdentifier;
	
	/**
	 * Handled exactly like numeralBankAccountIdentifier: read through the envelope, and replaced
	 * by p.NullSkip when null.
	 */
	private IBANBankAccountIdentifier ibanBankAccountIdentifier;
	
	private String title;

	private String firstName;

	private String lastName;

	private String phoneNumber;

	/**
	 * Kept as a Date in memory. It becomes a "yyyy-MM-dd" string only when it is read through
	 * getProperty.
	 */
	private Date birthday;

	private String addressStreet;

	private String addressStreetNumber;

	private String city;

	private String postalCode;
	
	private String countryCode;

	/**
	 * Leaves every field null, so a fresh instance reports "" or p.NullSkip for every index in
	 * getProperty.
	 */
	public DPZBankAccountRegistrationData()
	{

	}

	/**
	 * Each field is assigned only when __esp.c returns true for its element name. An element that
	 * is absent, or whose value matches neither accepted type, leaves its field null.
	 */
	DPZBankAccountRegistrationData(Object soapObject, ExtendedSoapSerializationEnvelope __envelope)
	{
		if(soapObject == null)
		{
			// With no source object, every field stays null, just as with the public constructor.
			return;
		}
		// Any non-null soapObject must be an o. Any other type throws a ClassCastException here.
		o __esp = (o) soapObject;
		if(__esp.c("NumeralBankAccountIdentifier"))
		{
			// Nested structures are handed to __envelope.get along with the target class, rather
			// than being cast from __esp.a directly.
			numeralBankAccountIdentifier = (NumeralBankAccountIdentifier) __envelope.get(__esp.a("NumeralBankAccountIdentifier"),
					NumeralBankAccountIdentifier.class);
		}
		if(__esp.c("IBANBankAccountIdentifier"))
		{
			ibanBankAccountIdentifier = (IBANBankAccountIdentifier) __envelope.get(__esp.a("IBANBankAccountIdentifier"),
					IBANBankAccountIdentifier.class);
		}
		if(__esp.c("title"))
		{
			Object __obj = __esp.a("title");
			// The first branch needs the value's exact class to be p, so a subclass of p is not
			// taken there. Because such a value is also not a String, the field stays null.
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					title = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				title = (String) __obj;
			}
		}
		if(__esp.c("firstName"))
		{
			Object __obj = __esp.a("firstName");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					firstName = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				firstName = (String) __obj;
			}
		}
		if(__esp.c("lastName"))
		{
			Object __obj = __esp.a("lastName");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					lastName = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				lastName = (String) __obj;
			}
		}
		if(__esp.c("phoneNumber"))
		{
			Object __obj = __esp.a("phoneNumber");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					phoneNumber = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				phoneNumber = (String) __obj;
			}
		}
		if(__esp.c("birthday"))
		{
			Object __obj = __esp.a("birthday");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					// Only this field is converted with Helper.ConvertFromWebService instead of
					// being copied as text. Its fallback branch accepts a value that is already a
					// Date, not a String.
					birthday = Helper.ConvertFromWebService(primitive.toString());
				}

			}
			else if(__obj != null && __obj instanceof Date)
			{
				birthday = (Date) __obj;
			}
		}
		if(__esp.c("addressStreet"))
		{
			Object __obj = __esp.a("addressStreet");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					addressStreet = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				addressStreet = (String) __obj;
			}
		}
		if(__esp.c("addressStreetNumber"))
		{
			Object __obj = __esp.a("addressStreetNumber");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					addressStreetNumber = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				addressStreetNumber = (String) __obj;
			}
		}
		if(__esp.c("city"))
		{
			Object __obj = __esp.a("city");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					city = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				city = (String) __obj;
			}
		}
		if(__esp.c("postalCode"))
		{
			Object __obj = __esp.a("postalCode");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					postalCode = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				postalCode = (String) __obj;
			}
		}
		if(__esp.c("countryCode"))
		{
			Object __obj = __esp.a("countryCode");
			if(__obj != null && __obj.getClass().equals(p.class))
			{
				p primitive = (p) __obj;
				if(primitive.toString() != null)
				{
					countryCode = primitive.toString();
				}

			}
			else if(__obj != null && __obj instanceof String)
			{
				countryCode = (String) __obj;
			}
		}
	}
	
	

	public String getAddressStreet()
	{
		return addressStreet;
	}

	public String getAddressStreetNumber()
	{
		return addressStreetNumber;
	}

	public Date getBirthday()
	{
		return birthday;
	}

	public String getCity()
	{
		return city;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public IBANBankAccountIdentifier getIbanBankAccountIdentifier()
	{
		return ibanBankAccountIdentifier;
	}

	public String getLastName()
	{
		return lastName;
	}

	public NumeralBankAccountIdentifier getNumeralBankAccountIdentifier()
	{
		return numeralBankAccountIdentifier;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	/**
	 * Index order is fixed: 0 and 1 are the identifiers, 2 to 11 are the text fields in
	 * declaration order. Any other index, including a negative one, returns null.
	 */
	public Object getProperty(int __index)
	{
		switch(__index)
		{
			case 0:
				if(numeralBankAccountIdentifier != null)
				{
					return numeralBankAccountIdentifier;
				}
				else
				{
					// The two object entries fall back to p.NullSkip, while every string entry
					// below falls back to "".
					return p.NullSkip;
				}
			case 1:
				if(ibanBankAccountIdentifier != null)
				{
					return ibanBankAccountIdentifier;
				}
				else
				{
					return p.NullSkip;
				}
			case 2:
				if(title != null)
				{
					return title;
				}
				else
				{
					return "";
				}
			case 3:
				if(firstName != null)
				{
					return firstName;
				}
				else
				{
					return "";
				}
			case 4:
				if(lastName != null)
				{
					return lastName;
				}
				else
				{
					return "";
				}
			case 5:
				if(phoneNumber != null)
				{
					return phoneNumber;
				}
				else
				{
					return "";
				}
			case 6:
				if(birthday != null)
				{
					// Example: a birthday set to the 5th of March 1990 is returned as the string
					// "1990-03-05". A null birthday yields "" from the else branch.
					return Helper.ConvertForWebService(birthday, "yyyy-MM-dd");
				}
				else
				{
					return "";
				}
			case 7:
				if(addressStreet != null)
				{
					return addressStreet;
				}
				else
				{
					return "";
				}
			case 8:
				if(addressStreetNumber != null)
				{
					return addressStreetNumber;
				}
				else
				{
					return "";
				}
			case 9:
				if(city != null)
				{
					return city;
				}
				else
				{
					return "";
				}
			case 10:
				if(postalCode != null)
				{
					return postalCode;
				}
				else
				{
					return "";
				}
			case 11:
				if(countryCode != null)
				{
					return countryCode;
				}
				else
				{
					return "";
				}
			default:
				return null;
		}
	}

	/**
	 * Must equal the number of cases in getProperty and getPropertyInfo, which is twelve, indices
	 * 0 to 11.
	 */
	public int getPropertyCount()
	{
		return 12;
	}

	/**
	 * For each index, sets __info.e to a type, __info.a to the same element name the constructor
	 * reads, and __info.b to "". An unknown index leaves __info untouched.
	 */
	public void getPropertyInfo(int __index, Hashtable __table, n __info)
	{
		switch(__index)
		{
			case 0:
				__info.e = NumeralBankAccountIdentifier.class;
				__info.a = "NumeralBankAccountIdentifier";
				__info.b = "";
				break;
			case 1:
				__info.e = IBANBankAccountIdentifier.class;
				__info.a = "IBANBankAccountIdentifier";
				__info.b = "";
				break;
			case 2:
				__info.e = n.STRING_CLASS;
				__info.a = "title";
				__info.b = "";
				break;
			case 3:
				__info.e = n.STRING_CLASS;
				__info.a = "firstName";
				__info.b = "";
				break;
			case 4:
				__info.e = n.STRING_CLASS;
				__info.a = "lastName";
				__info.b = "";
				break;
			case 5:
				__info.e = n.STRING_CLASS;
				__info.a = "phoneNumber";
				__info.b = "";
				break;
			case 6:
				// Typed as n.STRING_CLASS even though the field is a Date, which matches the
				// formatted string that getProperty returns for index 6.
				__info.e = n.STRING_CLASS;
				__info.a = "birthday";
				__info.b = "";
				break;
			case 7:
				__info.e = n.STRING_CLASS;
				__info.a = "addressStreet";
				__info.b = "";
				break;
			case 8:
				__info.e = n.STRING_CLASS;
				__info.a = "addressStreetNumber";
				__info.b = "";
				break;
			case 9:
				__info.e = n.STRING_CLASS;
				__info.a = "city";
				__info.b = "";
				break;
			case 10:
				__info.e = n.STRING_CLASS;
				__info.a = "postalCode";
				__info.b = "";
				break;
			case 11:
				__info.e = n.STRING_CLASS;
				__info.a = "countryCode";
				__info.b = "";
				break;
			default:
				break;
		}
	}
	
	public String getTitle()
	{
		return title;
	}

	public void setAddressStreet(String addressStreet)
	{
		this.addressStreet = addressStreet;
	}

	public void setAddressStreetNumber(String addressStreetNumber)
	{
		this.addressStreetNumber = addressStreetNumber;
	}

	public void setBirthday(Date birthday)
	{
		this.birthday = birthday;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public void setIbanBankAccountIdentifier(IBANBankAccountIdentifier ibanBankAccountIdentifier)
	{
		this.ibanBankAccountIdentifier = ibanBankAccountIdentifier;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public void setNumeralBankAccountIdentifier(NumeralBankAccountIdentifier numeralBankAccountIdentifier)
	{
		this.numeralBankAccountIdentifier = numeralBankAccountIdentifier;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	public void setProperty(int index, Object value)
	{

	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
