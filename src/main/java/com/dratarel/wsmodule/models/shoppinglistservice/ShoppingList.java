/*
 * Models one shopping list with an id, a name, its items and a read flag. The package-private
 * constructor reads each field from an incoming object, building the items through
 * ShoppingListItems. getProperty and getPropertyInfo expose the fields at indices 0 to 3 in that
 * order for writing. The read flag has only private accessors, so from outside it is set only by
 * the constructor and leaves only through getProperty.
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

public class ShoppingList extends a_2 implements Serializable, g {

  private Integer id;
  private String name;
  private ShoppingListItems items;
  private Boolean read;

  public ShoppingList() {}

  /**
   * Package-private, so only code in this package can build a list from incoming data.
   */
  ShoppingList(Object o, ExtendedSoapSerializationEnvelope envelope) {
    if (o == null) {
      return;
    }
    o obj = (o)o;

    if (obj.c("id")) {
      Object j = obj.a("id");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null) {
          // NumberFormatException if the id text is not a decimal integer.
          id = Integer.parseInt(j2.toString());
        }
      }
      else if ((j != null) && ((j instanceof Integer))) {
        id = ((Integer)j);
      }
    }

    if (obj.c("name")) {
      Object j = obj.a("name");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null) {
          name = j2.toString();
        }
      }
      else if ((j != null) && ((j instanceof String))) {
        name = ((String)j);
      }
    }

    // Items are read whenever the key is present; a null value gives an empty ShoppingListItems
    // rather than null.
    if (obj.c("items")) {
      Object j = obj.a("items");

      items = new ShoppingListItems(j, envelope);
    }

    if (obj.c("read")) {
      Object j = obj.a("read");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null) {
          // Boolean.valueOf gives true only for "true" in any letter case, false for anything
          // else.
          read = Boolean.valueOf(j2.toString());
        }
      }
      else if ((j != null) && ((j instanceof Boolean))) {
        read = ((Boolean)j);
      }
    }
  }

  private Boolean getRead() {
    return this.read;
  }
  private void setRead(Boolean read) {
    this.read = read;
  }
  public Integer getId() {
    return this.id;
  }

  public ShoppingListItems getItems()
  {
    return this.items;
  }
  public String getName() {
    return this.name;
  }
  public Object getProperty(int index) {
    if (index == 0) {
      return this.id;
    }
    if (index == 1) {
      return this.name;
    }
    // Items and read return p.NullSkip in place of null when unset, while id and name are returned
    // even when null.
    if (index == 2) {
      if (this.items != null) {
        return this.items;
      }
      return p.NullSkip;
    }
    if (index == 3) {
      if (this.read != null) {
        return this.read;
      }
      return p.NullSkip;
    }
    return null;
  }
  public int getPropertyCount() {
    return 4;
  }
  public void getPropertyInfo(int index, Hashtable properties, n info) {
    if (index == 0) {
      info.e = n.INTEGER_CLASS;
      info.a = "id";
      info.b = "";
    }

    if (index == 1) {
      info.e = n.STRING_CLASS;
      info.a = "name";
      info.b = "";
    }

    if (index == 2) {
      // Items are declared as a vector, matching ShoppingListItems extending Vector.
      info.e = n.VECTOR_CLASS;
      info.a = "items";
      info.b = "";
    }
    if (index == 3) {
      info.e = n.BOOLEAN_CLASS;
      info.a = "read";
      info.b = "";
    }
  }
  public void setId(Integer id) {
    this.id = id;
  }

  public void setItems(ShoppingListItems items)
  {
    this.items = items;
  }
  public void setName(String name) {
    this.name = name;
  }

  public void setProperty(int index, Object value)
  {
  }
}
