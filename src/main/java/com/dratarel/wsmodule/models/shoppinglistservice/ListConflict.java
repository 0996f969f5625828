/*
 * Holds one list conflict: a hash, the cause seen on the server, the cause seen on the mobile
 * side, and a vector of solutions. The constructor reads each key from an incoming object,
 * converting the two causes through envelope.get and the solutions through the
 * ListConflictSolutions constructor. getProperty and getPropertyInfo expose the same four fields
 * in one fixed order, indices 0 to 3, for writing. A field whose key is absent stays null.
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

public class ListConflict extends a_2 implements Serializable, g {
  public String hash;
  public ListConflictCause serverCause;
  public ListConflictCause mobileCause;
  public ListConflictSolutions solutions;

  public ListConflict() {}

  public ListConflict(Object o, ExtendedSoapSerializationEnvelope envelope)
  {
    // A null source leaves every field null, the same as the no-argument constructor.
    if (o == null)
      return;
    o obj = (o)o;

    if (obj.c("hash"))
    {
      Object j = obj.a("hash");
      // The hash may arrive as an instance of exactly p (class equality, not instanceof) or as a
      // plain String; any other type leaves it null.
      if ((j != null) && (j.getClass().equals(p.class)))
      {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.hash = j2.toString();
      } else if ((j != null) && ((j instanceof String)))
        this.hash = ((String)j);
    }
    if (obj.c("serverCause"))
      this.serverCause = ((ListConflictCause)envelope.get(obj.a("serverCause"), ListConflictCause.class));

    if (obj.c("mobileCause"))
      this.mobileCause = ((ListConflictCause)envelope.get(obj.a("mobileCause"), ListConflictCause.class));

    // Unlike the causes, the solutions are built by a direct constructor call, which returns an
    // empty list when the value is null.
    if (obj.c("solutions"))
    {
      Object j = obj.a("solutions");
      this.solutions = new ListConflictSolutions(j, envelope);
    }
  }

  public String getHash()
  {
    return this.hash;
  }

  public ListConflictCause getMobileCause()
  {
    return this.mobileCause;
  }

  /**
   * Index order must match getPropertyInfo: 0 hash, 1 serverCause, 2 mobileCause, 3 solutions. Any
   * other index returns null.
   */
  public Object getProperty(int index) {
    if (index == 0) {
      return this.hash;
    }
    if (index == 1) {
      return this.serverCause;
    }
    if (index == 2) {
      return this.mobileCause;
    }
    if (index == 3) {
      return this.solutions;
    }

    return null;
  }

  public int getPropertyCount() {
    return 4;
  }

  /**
   * Fills name and type only for the given index; an index outside 0 to 3 leaves info untouched.
   */
  public void getPropertyInfo(int index, Hashtable properties, n info) {
    if (index == 0) {
      info.e = n.STRING_CLASS;
      info.a = "hash";
      info.b = "";
    }
    if (index == 1) {
      info.e = ListConflictCause.class;
      info.a = "serverCause";
      info.b = "";
    }
    if (index == 2) {
      info.e = ListConflictCause.class;
      info.a = "mobileCause";
      info.b = "";
    }
    if (index == 3) {
      info.e = n.VECTOR_CLASS;
      info.a = "solutions";
      info.b = "";
    }
  }

  public ListConflictCause getServerCause()
  {
    return this.serverCause;
  }

  public ListConflictSolutions getSolutions()
  {
    return this.solutions;
  }

  public void setHash(String hash)
  {
    this.hash = hash;
  }

  public void setMobileCause(ListConflictCause mobileCause)
  {
    this.mobileCause = mobileCause;
  }

  public void setProperty(int index, Object value)
  {
  }

  public void setServerCause(ListConflictCause serverCause)
  {
    this.serverCause = serverCause;
  }

  public void setSolutions(ListConflictSolutions solutions)
  {
    this.solutions = solutions;
  }
}
