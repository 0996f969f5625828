/*
 * Wraps one MetaDataElements value and exposes it as the only indexed property, index 0. The
 * package-private constructor passes the raw "metaDataElements" entry to envelope.get together
 * with MetaDataElements.class, and casts the result to MetaDataElements.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class UserInformation extends a_2
  implements Serializable, g
{
  private MetaDataElements metaDataElements;

  public UserInformation()
  {
  }

  UserInformation(Object source, ExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null)
      return;
    o soapObject = (o)(a_2)source;
    // Without this key the field stays null, and getProperty(0) then returns null rather than a
    // placeholder.
    if (soapObject.c("metaDataElements"))
      this.metaDataElements = ((MetaDataElements)envelope.get(soapObject.a("metaDataElements"), MetaDataElements.class));
  }

  public MetaDataElements getMetaDataElements()
  {
    return this.metaDataElements;
  }

  @Override
  public Object getProperty(int index)
  {
    if (index == 0)
      return this.metaDataElements;
    return null;
  }

  @Override
  public int getPropertyCount()
  {
    return 1;
  }

  @Override
  public void getPropertyInfo(int index, Hashtable properties, n info)
  {
    if (index == 0)
    {
      info.e = MetaDataElements.class;
      info.a = "metaDataElements";
      info.b = "";
    }
  }

  public void setMetaDataElements(MetaDataElements metaDataElements)
  {
    this.metaDataElements = metaDataElements;
  }

  @Override
  public void setProperty(int index, Object value)
  {
  }
}
