/*
 * Holds a list of RetailerInfo items read from a source object and hands them back by position
 * through the g methods. The constructor converts each child with envelope.get, and every index
 * reports the same element description.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RegistrationOptionsRetailers extends Vector<RetailerInfo>
  implements g
{
  public RegistrationOptionsRetailers()
  {
  }

  public RegistrationOptionsRetailers(Object source, ExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null)
      return;
    o soapObject = (o)source;
    int count = soapObject.getPropertyCount();
    for (int index = 0; index < count; index++)
    {
      Object property = soapObject.getProperty(index);
      // Null children and children that are not a_2 are skipped, so a source with three children,
      // one of them null, gives a list of two.
      if ((property != null) && ((property instanceof a_2)))
        add((RetailerInfo)envelope.get((a_2)soapObject.getProperty(index), RetailerInfo.class));
    }
  }

  @Override
  public Object getProperty(int index)
  {
    return get(index);
  }

  @Override
  public int getPropertyCount()
  {
    return size();
  }

  @Override
  public void getPropertyInfo(int index, Hashtable properties, n info)
  {
    info.a = "retailer";
    info.e = RetailerInfo.class;
    info.b = "";
  }

  @Override
  public void setProperty(int index, Object value)
  {
  }
}
