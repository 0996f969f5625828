/*
 * Describes one side of a conflict: the list name, the ListAction taken on it and, optionally, the
 * previous name. The constructor reads each key when present and parses the action from its text
 * with ListAction.fromString. getProperty and getPropertyInfo write the three fields back at
 * indices 0 to 2, sending the action as its constant name so both directions use the same text.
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

public class ListConflictCause extends a_2 implements Serializable, g {
  public String name;
  public ListAction action;
  public String oldName;

  public ListConflictCause() {}

  public ListConflictCause(Object o, ExtendedSoapSerializationEnvelope envelope)
  {
    if (o == null)
      return;
    o obj = (o)o;

    if (obj.c("name"))
    {
      Object j = obj.a("name");
      if ((j != null) && (j.getClass().equals(p.class)))
      {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.name = j2.toString();
      } else if ((j != null) && ((j instanceof String)))
        this.name = ((String)j);
    }
    // Action text that matches no constant name leaves action null, because fromString returns
    // null; for example "renamed" in lowercase gives null.
    if (obj.c("action"))
    {
      Object j = obj.a("action");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.action = ListAction.fromString(j2.toString());
      } else if ((j != null) && ((j instanceof ListAction))) {
        this.action = ((ListAction)j);
      }

    }

    if (obj.c("oldName"))
    {
      Object j = obj.a("oldName");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.oldName = j2.toString();
      } else if ((j != null) && ((j instanceof String)))
        this.oldName = ((String)j);
    }
  }

  public ListAction getAction()
  {
    return this.action;
  }

  public String getName()
  {
    return this.name;
  }

  public String getOldName()
  {
    return this.oldName;
  }

  public Object getProperty(int index) {
    if (index == 0) {
      return this.name;
    }
    // The action is sent by name, for example RENAMED becomes "RENAMED", which matches the
    // STRING_CLASS type declared for index 1. When action is null, p.NullSkip is returned in its
    // place.
    if (index == 1) {
      if (this.action != null) {
        return this.action.toString();
      }
      return p.NullSkip;
    }

    // oldName likewise yields p.NullSkip when unset, whereas name at index 0 is returned even when
    // null.
    if (index == 2) {
      if (this.oldName != null) {
        return this.oldName;
      }
      return p.NullSkip;
    }

    return null;
  }

  public int getPropertyCount() {
    return 3;
  }

  /**
   * Index 1 is typed as a string, not ListAction, because getProperty hands out the constant's
   * name.
   */
  public void getPropertyInfo(int index, Hashtable properties, n info) {
    if (index == 0) {
      info.e = n.STRING_CLASS;
      info.a = "name";
      info.b = "";
    }
    if (index == 1) {
      info.e = n.STRING_CLASS;
      info.a = "action";
      info.b = "";
    }
    if (index == 2) {
      info.e = n.STRING_CLASS;
      info.a = "oldName";
      info.b = "";
    }
  }

  public void setAction(ListAction action)
  {
    this.action = action;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOldName(String oldName)
  {
    this.oldName = oldName;
  }

  public void setProperty(int index, Object value)
  {
  }
}
