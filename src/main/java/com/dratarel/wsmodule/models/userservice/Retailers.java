/*
 * Works like RegistrationOptionsRetailers but holds Retailer elements. The package-private
 * constructor turns every non-null a_2 child of the source into a Retailer through envelope.get,
 * and the property methods return the list by position.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Retailers extends Vector<Retailer>
  implements g
{
  public Retailers()
  {
  }

  Retailers(Object source, ExtendedSoapSerializationEnvelope envelope)
  {
    if (source == null)
      return;
    o soapObject = (o)source;
    int count = soapObject.getPropertyCount();
    for (int index = 0; index < count; index++)
    {
      Object property = soapObject.getProperty(index);
      if ((property != null) && ((property instanceof a_2)))
        add((Retailer)envelope.get((a_2)soapObject.getProperty(index), Retailer.class));
    }
  }

  @Override
  public Object getProperty(int index)
  {
    // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException from Vector.get,
    // instead of returning null as the single-object classes do.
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
    info.e = Retailer.class;
    info.b = "";
  }

  @Override
  public void setProperty(int index, Object value)
  {
  }
}
