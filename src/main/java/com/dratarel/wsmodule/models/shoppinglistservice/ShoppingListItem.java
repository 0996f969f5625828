/*
 * Models one entry in a list: its name and whether it is checked. The constructor reads both from
 * the keys "name" and "checked", and getProperty and getPropertyInfo write them back at indices 0
 * and 1 under the same two names.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class ShoppingListItem extends a_2 implements Serializable, g {
  private String name;
  private Boolean isChecked;

  public ShoppingListItem() {}

  public ShoppingListItem(Object o, ExtendedSoapSerializationEnvelope envelope) {
    if (o == null) {
      return;
    }
    o obj = (o)o;

    if (obj.c("name")) {
      Object j = obj.a("name");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.name = j2.toString();
      }
      else if ((j != null) && ((j instanceof String))) {
        this.name = ((String)j);
      }
    }

    // The key is "checked" while the field is isChecked, and both directions use "checked". Text
    // values become true only for "true" in any letter case.
    if (obj.c("checked")) {
      Object j = obj.a("checked");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.isChecked = Boolean.valueOf(j2.toString());
      }
      else if ((j != null) && ((j instanceof Boolean))) {
        this.isChecked = ((Boolean)j);
      }
    }
  }

  public String getName()
  {
    return this.name;
  }

  public Object getProperty(int index) {
    if (index == 0) {
      return this.name;
    }
    // Unlike ShoppingList's optional fields, an unset checked state is returned as null rather
    // than p.NullSkip.
    if (index == 1) {
      return this.isChecked;
    }

    return null;
  }

  public int getPropertyCount()
  {
    return 2;
  }

  public void getPropertyInfo(int index, Hashtable properties, n info) {
    if (index == 0) {
      info.e = n.STRING_CLASS;
      info.a = "name";
      info.b = "";
    }
    if (index == 1) {
      info.e = n.BOOLEAN_CLASS;
      info.a = "checked";
      info.b = "";
    }
  }

  public Boolean isChecked()
  {
    return this.isChecked;
  }

  public void setChecked(Boolean isChecked) {
    this.isChecked = isChecked;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setProperty(int index, Object value)
  {
  }
}
