/*
 * Models a retailer with an integer id and a card number, set through the setters or read from a
 * source object by the package-private constructor. The constructor checks each key on its own, so
 * a source may carry either key, both or neither, and any field not found stays null. getProperty
 * and getPropertyInfo share the index order 0 = id, 1 = cardNumber, and that order must stay the
 * same in both when fields are added.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Retailer extends a_2
  implements Serializable, g
{
  private String cardNumber;
  private Integer id;

  public Retailer()
  {
  }

  Retailer(Object source, ExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null)
      return;
    o soapObject = (o)(a_2)source;
    if (soapObject.c("id"))
    {
      Object idValue = soapObject.a("id");
      // Only a value whose class is exactly p is parsed as text; any other value that is not an
      // Integer is ignored and leaves id null.
      if ((idValue != null) && (idValue.getClass().equals(p.class)))
      {
        p primitive = (p)idValue;
        // The text goes through Integer.parseInt, so "42" gives 42, while "4a" throws
        // NumberFormatException out of the constructor.
        if (primitive.toString() != null)
          this.id = Integer.valueOf(Integer.parseInt(primitive.toString()));
      }
      else if ((idValue != null) && ((idValue instanceof Integer)))
      {
        this.id = ((Integer)idValue);
      }
    }
    if (soapObject.c("cardNumber"))
    {
      Object cardNumberValue = soapObject.a("cardNumber");
      if ((cardNumberValue != null) && (cardNumberValue.getClass().equals(p.class)))
      {
        p primitive = (p)cardNumberValue;
        if (primitive.toString() != null)
          this.cardNumber = primitive.toString();
      }
      else if ((cardNumberValue != null) && ((cardNumberValue instanceof String)))
      {
        this.cardNumber = ((String)cardNumberValue);
      }
    }
  }

  public String getCardNumber()
  {
    return this.cardNumber;
  }

  public Integer getId()
  {
    return this.id;
  }

  @Override
  public Object getProperty(int index)
  {
    if (index == 0)
      return this.id;
    if (index == 1)
      return this.cardNumber;
    // Indexes other than 0 and 1 return null, and getPropertyInfo leaves info unchanged for them.
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    return 2;
  }

  @Override
  public void getPropertyInfo(int index, Hashtable properties, n info)
  {
    if (index == 0)
    {
      info.e = n.INTEGER_CLASS;
      info.a = "id";
      info.b = "";
    }
    if (index == 1)
    {
      info.e = n.STRING_CLASS;
      info.a = "cardNumber";
      info.b = "";
    }
  }

  public void setCardNumber(String cardNumber)
  {
    this.cardNumber = cardNumber;
  }

  public void setId(Integer id)
  {
    this.id = id;
  }

  @Override
  public void setProperty(int index, Object value)
  {
  }
}
