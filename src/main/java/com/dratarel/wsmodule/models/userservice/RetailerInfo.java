/*
 * Carries a retailer's id and name, read from a source object or set directly through the public
 * fields. Unlike Retailer, id starts at 0, so a source without an "id" entry leaves 0 rather than
 * null. Each key is looked up on its own: a p value is converted from its text, an Integer or
 * String value is taken as it is, and anything else is ignored. Index 0 is id and index 1 is name
 * in both getProperty and getPropertyInfo.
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

public class RetailerInfo extends a_2
  implements Serializable, g
{
  public Integer id = Integer.valueOf(0);
  public String name;

  public RetailerInfo()
  {
  }

  public RetailerInfo(Object source, ExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null)
      return;
    o soapObject = (o)(a_2)source;
    if (soapObject.c("id"))
    {
      Object idValue = soapObject.a("id");
      if ((idValue != null) && (idValue.getClass().equals(p.class)))
      {
        p primitive = (p)idValue;
        // Integer.parseInt throws NumberFormatException on text such as "abc", which ends the
        // construction.
        if (primitive.toString() != null)
          this.id = Integer.valueOf(Integer.parseInt(primitive.toString()));
      }
      else if ((idValue != null) && ((idValue instanceof Integer)))
      {
        this.id = ((Integer)idValue);
      }
    }
    if (soapObject.c("name"))
    {
      Object nameValue = soapObject.a("name");
      if ((nameValue != null) && (nameValue.getClass().equals(p.class)))
      {
        p primitive = (p)nameValue;
        if (primitive.toString() != null)
          this.name = primitive.toString();
      }
      else if ((nameValue != null) && ((nameValue instanceof String)))
      {
        this.name = ((String)nameValue);
      }
    }
  }

  @Override
  public Object getProperty(int index)
  {
    if (index == 0)
      return this.id;
    if (index == 1)
      return this.name;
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
      info.a = "name";
      info.b = "";
    }
  }

  @Override
  public void setProperty(int index, Object value)
  {
  }
}
