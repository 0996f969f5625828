/*
 * Holds a user's contact and address data and converts it between a source object and an indexed
 * property form. The package-private constructor looks up each of ten keys on its own. It reads a
 * p value through its text and takes a value already of the field's type as it is; a missing key
 * or any other value leaves the field null. getProperty, getPropertyCount and getPropertyInfo must
 * agree on the index order email, title, firstName, lastName, addressStreet, addressStreetNumber,
 * city, postalCode, countryCode, birthday.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.Title;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class UserInfo extends a_2
  implements Serializable, g
{
  private String addressStreet;
  private String addressStreetNumber;
  private Date birthday;
  private String city;
  private String countryCode;
  private String email;
  private String firstName;
  private String lastName;
  private String postalCode;
  /**
   * Stored as a Title, but getProperty sends it out as title.toString().
   */
  private Title title;

  public UserInfo()
  {
  }

  UserInfo(Object source, ExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null)
      return;
    // The double cast requires the source to be both an a_2 and an o; any other object throws
    // ClassCastException.
    o soapObject = (o)(a_2)source;
    // When a key is absent the field keeps its default null, so a source carrying only email gives
    // a UserInfo whose other nine fields are null.
    if (soapObject.c("email"))
    {
      Object value = soapObject.a("email");
      // The exact class comparison means a subclass of p falls through to the String test and,
      // failing that, is ignored.
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.email = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.email = ((String)value);
      }
    }
    if (soapObject.c("title"))
    {
      Object value = soapObject.a("title");
      // Title text goes through Title.fromString, and the field takes whatever that returns,
      // including for text it does not recognise.
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.title = Title.fromString(primitive.toString());
      }
      else if ((value != null) && ((value instanceof Title)))
      {
        this.title = ((Title)value);
      }
    }
    if (soapObject.c("firstName"))
    {
      Object value = soapObject.a("firstName");
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.firstName = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.firstName = ((String)value);
      }
    }
    if (soapObject.c("lastName"))
    {
      Object value = soapObject.a("lastName");
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.lastName = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.lastName = ((String)value);
      }
    }
    if (soapObject.c("addressStreet"))
    {
      Object value = soapObject.a("addressStreet");
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.addressStreet = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.addressStreet = ((String)value);
      }
    }
    if (soapObject.c("addressStreetNumber"))
    {
      Object value = soapObject.a("addressStreetNumber");
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.addressStreetNumber = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.addressStreetNumber = ((String)value);
      }
    }
    if (soapObject.c("city"))
    {
      Object value = soapObject.a("city");
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        // The field takes primitive.toString() exactly, so a p whose text is "Berlin" stores
        // "Berlin".
        if (primitive.toString() != null)
          this.city = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.city = ((String)value);
      }
    }
    if (soapObject.c("postalCode"))
    {
      Object value = soapObject.a("postalCode");
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.postalCode = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.postalCode = ((String)value);
      }
    }
    if (soapObject.c("countryCode"))
    {
      Object value = soapObject.a("countryCode");
      // The country code is stored as received, with no check on length or case.
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.countryCode = primitive.toString();
      }
      else if ((value != null) && ((value instanceof String)))
      {
        this.countryCode = ((String)value);
      }
    }
    if (soapObject.c("birthday"))
    {
      Object value = soapObject.a("birthday");
      // Birthday text is passed to Helper.ConvertFromWebService to become a Date, while a value
      // that is already a Date is stored directly.
      if ((value != null) && (value.getClass().equals(p.class)))
      {
        p primitive = (p)value;
        if (primitive.toString() != null)
          this.birthday = Helper.ConvertFromWebService(primitive.toString());
      }
      else if ((value != null) && ((value instanceof Date)))
      {
        this.birthday = ((Date)value);
      }
    }
  }

  public String getAddressStreet()
  {
    return this.addressStreet;
  }

  public String getAddressStreetNumber()
  {
    return this.addressStreetNumber;
  }

  public Date getBirthday()
  {
    return this.birthday;
  }

  public String getCity()
  {
    return this.city;
  }

  public String getCountryCode()
  {
    return this.countryCode;
  }

  public String getEmail()
  {
    return this.email;
  }

  public String getFirstName()
  {
    return this.firstName;
  }

  public String getLastName()
  {
    return this.lastName;
  }

  public String getPostalCode()
  {
    return this.postalCode;
  }

  @Override
  public Object getProperty(int index)
  {
    // Email, firstName and lastName are returned as they are, even when null; the optional fields
    // further down return p.NullSkip in place of null.
    if (index == 0)
      return this.email;
    if (index == 1)
    {
      // Sending the name out through toString keeps the value a String, which matches the
      // STRING_CLASS declared for index 1 in getPropertyInfo.
      if (this.title != null)
        return this.title.toString();
      return p.NullSkip;
    }
    if (index == 2)
      return this.firstName;
    if (index == 3)
      return this.lastName;
    if (index == 4)
    {
      if (this.addressStreet != null)
        return this.addressStreet;
      return p.NullSkip;
    }
    if (index == 5)
    {
      if (this.addressStreetNumber != null)
        return this.addressStreetNumber;
      return p.NullSkip;
    }
    if (index == 6)
    {
      if (this.city != null)
        return this.city;
      return p.NullSkip;
    }
    if (index == 7)
    {
      if (this.postalCode != null)
        return this.postalCode;
      return p.NullSkip;
    }
    if (index == 8)
    {
      if (this.countryCode != null)
        return this.countryCode;
      return p.NullSkip;
    }
    if (index == 9)
    {
      // The birthday is returned as the Date object itself, not as text.
      if (this.birthday != null)
        return this.birthday;
      return p.NullSkip;
    }
    // Any index outside 0 to 9 returns null.
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    // This must equal the number of indexes handled by getProperty and getPropertyInfo; raising it
    // without adding cases would send out null entries.
    return 10;
  }

  @Override
  public void getPropertyInfo(int index, Hashtable properties, n info)
  {
    // Each index sets info.e, info.a and info.b. The names in info.a are the same keys the
    // constructor reads, so renaming a key means changing it in both places.
    if (index == 0)
    {
      info.e = n.STRING_CLASS;
      info.a = "email";
      info.b = "";
    }
    if (index == 1)
    {
      info.e = n.STRING_CLASS;
      info.a = "title";
      info.b = "";
    }
    if (index == 2)
    {
      info.e = n.STRING_CLASS;
      info.a = "firstName";
      info.b = "";
    }
    if (index == 3)
    {
      info.e = n.STRING_CLASS;
      info.a = "lastName";
      info.b = "";
    }
    if (index == 4)
    {
      info.e = n.STRING_CLASS;
      info.a = "addressStreet";
      info.b = "";
    }
    if (index == 5)
    {
      info.e = n.STRING_CLASS;
      info.a = "addressStreetNumber";
      info.b = "";
    }
    if (index == 6)
    {
      info.e = n.STRING_CLASS;
      info.a = "city";
      info.b = "";
    }
    if (index == 7)
    {
      info.e = n.STRING_CLASS;
      info.a = "postalCode";
      info.b = "";
    }
    if (index == 8)
    {
      info.e = n.STRING_CLASS;
      info.a = "countryCode";
      info.b = "";
    }
    // For an index outside 0 to 9 no branch runs, and info keeps whatever it held before.
    if (index == 9)
    {
      info.e = n.STRING_CLASS;
      info.a = "birthday";
      info.b = "";
    }
  }

  /**
   * Returns the stored Title, not the string that getProperty sends out.
   */
  public Title getTitle()
  {
    return this.title;
  }

  public void setAddressStreet(String addressStreet)
  {
    this.addressStreet = addressStreet;
  }

  public void setAddressStreetNumber(String addressStreetNumber)
  {
    this.addressStreetNumber = addressStreetNumber;
  }

  /**
   * Stores the reference itself, so later changes to the passed Date show through getBirthday and
   * getProperty.
   */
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

  public void setEmail(String email)
  {
    this.email = email;
  }

  public void setFirstName(String firstName)
  {
    this.firstName = firstName;
  }

  public void setLastName(String lastName)
  {
    this.lastName = lastName;
  }

  public void setPostalCode(String postalCode)
  {
    this.postalCode = postalCode;
  }

  @Override
  public void setProperty(int index, Object value)
  {
  }

  /**
   * A null title makes getProperty send out p.NullSkip for index 1.
   */
  public void setTitle(Title title)
  {
    this.title = title;
  }
}
