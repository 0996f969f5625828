/*
 * Carries a session number, a team-list flag and a list of conflict solutions. The constructor
 * reads session and the flag from their keys and collects every property named "conflictSolution",
 * converting each through envelope.get. For writing, index 0 is session, 1 is the flag and 2
 * onward are the solutions, and getPropertyCount sizes that layout.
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

public class ResolveConflicts
  extends a_2
  implements Serializable, g
{
  public Boolean teamlistSupported;
  public Integer session;
  public ArrayList<ConflictSolution> conflictSolution;

  public ResolveConflicts() {}

  public ResolveConflicts(Object o, ExtendedSoapSerializationEnvelope envelope)
  {
    if (o == null)
      return;
    o obj = (o)o;

    if (obj.c("session"))
    {
      Object j = obj.a("session");
      if ((j != null) && (j.getClass().equals(p.class)))
      {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.session = Integer.parseInt(j2.toString());
      } else if ((j != null) && ((j instanceof Integer)))
        this.session = ((Integer)j);
    }
    // Solutions are collected by scanning all properties for the name "conflictSolution", so
    // repeated elements keep their order; properties whose info.h() is null are skipped.
    if (obj.c("conflictSolution"))
    {
      int size = obj.getPropertyCount();
      this.conflictSolution = new ArrayList<ConflictSolution>();
      for (int i = 0; i < size; i++)
      {
        n info = new n();
        obj.a(i, info);
        if (info.h() == null)
          continue;
        if (info.a.equals("conflictSolution"))
        {
          ConflictSolution list = (ConflictSolution)envelope.get(info.h(), ConflictSolution.class);
          this.conflictSolution.add(list);
        }
      }
    }

    // Boolean.valueOf gives true only for "true" in any letter case; any other text, such as "1",
    // gives false.
    if (obj.c("teamlistSupported"))
    {
      Object j = obj.a("teamlistSupported");
      if ((j != null) && (j.getClass().equals(p.class))) {
        p j2 = (p)j;
        if (j2.toString() != null)
          this.teamlistSupported = Boolean.valueOf(j2.toString());
      } else if ((j != null) && ((j instanceof Boolean)))
        this.teamlistSupported = ((Boolean)j);
    }
  }

  public ArrayList<ConflictSolution> getConflictSolution()
  {
    return this.conflictSolution;
  }

  public Object getProperty(int index)
  {
    if (index == 0) {
      return this.session;
    }

    // An unset flag returns p.NullSkip in place of null, while session at index 0 is returned as
    // is.
    if (index == 1) {
      if (this.teamlistSupported != null) {
        return this.teamlistSupported;
      }
      return p.NullSkip;
    }

    // Solution k sits at index k+2. With three solutions, indices 2, 3 and 4 map to get(0) through
    // get(2), and index 5 returns null.
    if ((index >= 2) && (this.conflictSolution != null) && (index < this.conflictSolution.size() + 2)) {
      return this.conflictSolution.get(index - 2);
    }
    return null;
  }

  public int getPropertyCount()
  {
    // Two fixed slots plus the number of solutions, which counts as zero when the list is null.
    return 2 + (this.conflictSolution == null ? 0 : this.conflictSolution.size());
  }

  public void getPropertyInfo(int index, Hashtable properties, n info) {
    if (index == 0) {
      info.e = n.INTEGER_CLASS;
      info.a = "session";
      info.b = "";
    }

    if (index == 1) {
      info.e = n.BOOLEAN_CLASS;
      info.a = "teamlistSupported";
      info.b = "";
    }

    // Indices 0 and 1 return here after filling their own fields, so the solution name and type
    // are set only from index 2.
    if ((index < 2) || (index > this.conflictSolution.size() + 2))
      return;
    info.e = ConflictSolution.class;
    info.a = "conflictSolution";
    info.b = "";
  }

  public Integer getSession()
  {
    return this.session;
  }

  public Boolean isTeamlistSupported()
  {
    return this.teamlistSupported;
  }

  public void setConflictSolution(ArrayList<ConflictSolution> conflictSolution)
  {
    this.conflictSolution = conflictSolution;
  }

  public void setProperty(int index, Object value)
  {
  }

  public void setSession(Integer session)
  {
    this.session = session;
  }

  public void setTeamlistSupported(Boolean teamlistSupported)
  {
    this.teamlistSupported = teamlistSupported;
  }
}
