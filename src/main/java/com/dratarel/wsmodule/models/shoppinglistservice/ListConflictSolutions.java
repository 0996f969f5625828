/*
 * A vector of Solution values that reads itself from an incoming object by index and writes every
 * element under the name "solution".
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ListConflictSolutions extends Vector<Solution> implements g {

  public ListConflictSolutions() {}

  public ListConflictSolutions(Object o, ExtendedSoapSerializationEnvelope envelope) {
    if (o == null) {
      return;
    }

    o soap = (o)o;
    int size = soap.getPropertyCount();
    // Entries that are null or not a_2 instances are skipped, so the list can be shorter than
    // size. Each kept entry's text is converted by Solution.fromString.
    for (int i = 0; i < size; i++) {
      Object info = soap.getProperty(i);
      if ((info == null) || (!(info instanceof a_2)))
        continue;
      add(Solution.fromString(((a_2)soap.getProperty(i)).toString()));
    }
  }

  public Object getProperty(int index) {
    return get(index);
  }

  public int getPropertyCount() {
    return size();
  }

  /**
   * Every index gets the same name and type, since all elements are solutions.
   */
  public void getPropertyInfo(int index, Hashtable properties, n info) {
    info.a = "solution";
    info.e = Solution.class;
    info.b = "";
  }

  public void setProperty(int index, Object value)
  {
  }
}
