/*
 * Carries one shopping list id and any number of user ids to take off that list. The constructor
 * reads the id from its key, then gathers the user ids by scanning every indexed property named
 * "userId". getProperty lays them out flat: the list id at index 0 and the user ids from index 1
 * onward, each written under the repeated name "userId".
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class RemoveTeamListMembers extends a_2 implements Serializable, g{
  public RemoveTeamListMembers() {}
  public ArrayList<Integer> userId;
  public Integer shoppingListId;

  public RemoveTeamListMembers(Object o, ExtendedSoapSerializationEnvelope envelope) {
    if (o == null) {
      return;
    }
    o os = (o)o;

    if (os.c("shoppingListId")) {
      Object j = os.a("shoppingListId");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null) {
          // parseInt throws NumberFormatException when the text is not a decimal integer.
          shoppingListId = Integer.parseInt(j2.toString());
        }
      }
      else if ((j != null) && ((j instanceof Integer))) {
        shoppingListId = (Integer)j;
      }
    }

    // The key check only decides whether to scan. The scan then walks all properties and keeps
    // every one named "userId" in order, so three userId entries give a list of three.
    if (os.c("userId")) {
      int size = os.getPropertyCount();
      userId = new ArrayList<Integer>();
      for (int i = 0; i < size; i++) {
        n info = new n();
        os.a(i, info);
        // Properties whose info.h() is null are skipped before the name test.
        if (info.h() == null)
          continue;
        if (info.a.equals("userId")) {
          Integer list = Integer.parseInt(info.h().toString());
          userId.add(list);
        }
      }
    }
  }

  public Object getProperty(int index) {

    if (index == 0) {
      return shoppingListId;
    }

    // User id k sits at index k+1; with two ids, indices 1 and 2 map to userId.get(0) and
    // userId.get(1).
    if ((index >= 1) && (index < userId.size() + 1)) {
      return userId.get(index - 1);
    }
    return null;
  }

  public int getPropertyCount() {
    // One slot for the list id plus one per user id, so with no list the count is 1.
    return (userId == null) ? 1 : userId.size() + 1;
  }

  public void getPropertyInfo(int index, Hashtable properties, n info) {

    if (index == 0) {
      info.e = n.INTEGER_CLASS;
      info.a = "shoppingListId";
      info.b = "";
    }
    if ((index < 1) || (index > userId.size() + 1))
      return;
    info.e = n.INTEGER_CLASS;
    info.a = "userId";
    info.b = "";
  }

  public Integer getShoppingListId()
  {
    return this.shoppingListId;
  }
  public ArrayList<Integer> getUserId() {
    return this.userId;
  }

  public void setProperty(int index, Object value)
  {
  }
  public void setShoppingListId(Integer shoppingListId)
  {
    this.shoppingListId = shoppingListId;
  }
  public void setUserId(ArrayList<Integer> userId)
  {
    this.userId = userId;
  }
}
