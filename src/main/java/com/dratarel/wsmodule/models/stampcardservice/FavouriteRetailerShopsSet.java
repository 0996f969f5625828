/*
 * Builds a list of Integer favourite shop ids from a SOAP object. It reads the properties by index
 * and keeps only a_2 instances, parsed from their text. getProperty and getPropertyCount serve the
 * stored ids by position, and setProperty changes nothing.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class FavouriteRetailerShopsSet extends Vector<Integer>
  implements g
{
  public FavouriteRetailerShopsSet() {}
  
  /**
   * Passing null gives an empty list. Passing a non-null value that is not an o throws
   * ClassCastException at the cast.
   */
  public FavouriteRetailerShopsSet(Object soapInnerObject, ExtendedSoapSerializationEnvelope envelope)
  {
    if (soapInnerObject == null) {
      return;
    }
    o pgcObj = (o)soapInnerObject;
    int tmps = pgcObj.getPropertyCount();
    for (int j = 0; j < tmps; j++)
    {
      Object property = pgcObj.getProperty(j);
      // Entries that are null or of another type are dropped, while the rest keep their order. For
      // example, "3", a non-a_2 value, "7" yield [3, 7].
      if ((property != null) && ((property instanceof a_2)))
      {
        a_2 info2 = (a_2)pgcObj.getProperty(j);
        // Text that is not a decimal int, such as "x1", throws NumberFormatException out of the
        // constructor.
        add(Integer.valueOf(Integer.parseInt(info2.toString())));
      }
    }
  }
  
  public Object getProperty(int index)
  {
    return get(index);
  }
  
  public int getPropertyCount()
  {
    return size();
  }
  
  /**
   * The index is not read, so every position reports the same name, favouriteRetailerShopId.
   */
  public void getPropertyInfo(int index, Hashtable properties, n info)
  {
    info.a = "favouriteRetailerShopId";
    info.e = Integer.class;
    info.b = "";
  }
  
  public void setProperty(int i, Object object) {}
}
