/*
 * A vector of ShoppingListItem values that builds itself from an incoming object by converting
 * each indexed entry through envelope.get, and writes every element under the name "item".
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ShoppingListItems extends Vector<ShoppingListItem> implements g {

  public ShoppingListItems() {}

  public ShoppingListItems(Object o, ExtendedSoapSerializationEnvelope envelope) {
    if (o == null) {
      return;
    }

    o soap = (o)o;
    int size = soap.getPropertyCount();
    for (int i = 0; i < size; i++) {
      Object info = soap.getProperty(i);
      // Null and non-a_2 entries are dropped, so positions can shift; for example, five entries
      // with one null give four items.
      if ((info == null) || (!(info instanceof a_2)))
        continue;
      add((ShoppingListItem)envelope.get((a_2)soap.getProperty(i), ShoppingListItem.class));
    }
  }

  public Object getProperty(int index) {
    return get(index);
  }

  public int getPropertyCount() {
    return size();
  }

  /**
   * Every index gets the same name and type, since all elements are items.
   */
  public void getPropertyInfo(int index, Hashtable properties, n info) {
    info.a = "item";
    info.e = ShoppingListItem.class;
    info.b = "";
  }

  public void setProperty(int index, Object value)
  {
  }
}
