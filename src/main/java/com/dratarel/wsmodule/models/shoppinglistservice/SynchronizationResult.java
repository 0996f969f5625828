/*
 * Holds one synchronization reply made of a session number, a ShoppingListResults and a
 * SynchronizationConflict, filled from the soapObject passed to the second constructor or through
 * the setters. The constructor reads each of the three entries only when rootSoap.c returns true
 * for its name. A missing entry leaves session at 0 and the other two fields at null.
 * getPropertyCount, getPropertyInfo and getProperty describe the same three slots by index 0 to 2,
 * in the order session, shoppingLists, conflicts, so the three methods must change together.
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

public class SynchronizationResult extends a_2 implements Serializable,g
{
    // properties
    public Integer session = 0;
    public ShoppingListResults shoppingLists;
    public SynchronizationConflict conflicts;

    public SynchronizationResult() { }

    public SynchronizationResult(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null soapObject keeps the defaults: session 0 and both objects null.
        if (soapObject == null)
            return;
        // The cast throws ClassCastException when soapObject is not an o.
        o rootSoap = (o)soapObject;
        if (rootSoap.c("session"))
        {
            Object j = rootSoap.a("session");
            // session arrives either as a p whose text is parsed, so "42" gives 42, or as an
            // Integer taken as is. Integer.parseInt throws NumberFormatException on text such as
            // "4x", and that exception leaves the constructor.
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()!=null)
                    session = Integer.parseInt(j2.toString());
            }
            else if (j!=null && j instanceof Integer){
                session = (int)j;
            }
        }
        if (rootSoap.c("shoppingLists"))
        {
            Object j  =rootSoap.a("shoppingLists");
            // ShoppingListResults is built by its own constructor from the raw entry and the same
            // envelope, while conflicts goes through envelope.get.
            shoppingLists = new ShoppingListResults(j, envelope);
        }
        if (rootSoap.c("conflicts"))
        {
            Object j  =rootSoap.a("conflicts");
            conflicts = (SynchronizationConflict)envelope.get(j, SynchronizationConflict.class);
        }
    }

    public SynchronizationConflict getConflicts() {
        return conflicts;
    }

    @Override
    public Object getProperty(int i) {
        if(i ==0){
            return this.session;
        }else if (i == 1){
            // An absent list or conflict yields p.NullSkip rather than null, but session at index
            // 0 is returned as is even when it is null.
            if(this.shoppingLists != null)
                return this.shoppingLists;
            else
                return p.NullSkip;
        }
        else if (i == 2){
            if(this.conflicts != null)
                return this.conflicts;
            else
                return p.NullSkip;
        }
        // Any index outside 0 to 2 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int i, @SuppressWarnings("rawtypes") Hashtable hashtable, n propertyInfo) {
        // Each index sets e to a class, a to the property name and b to an empty string. An index
        // outside 0 to 2 leaves propertyInfo unchanged.
        if (i == 0)
        {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a ="session";
            propertyInfo.b ="";
        }
        if (i == 1)
        {
            propertyInfo.e = n.VECTOR_CLASS;
            propertyInfo.a ="shoppingLists";
            propertyInfo.b ="";
        }
        if (i == 2)
        {
            propertyInfo.e = SynchronizationConflict.class;
            propertyInfo.a ="conflicts";
            propertyInfo.b ="";
        }
    }

    public Integer getSession() {
        return session;
    }

    public ShoppingListResults getShoppingLists() {
        return shoppingLists;
    }

    public void setConflicts(SynchronizationConflict conflicts) {
        this.conflicts = conflicts;
    }

    /**
     * Ignores both arguments, so values can only be set through the constructor and the setters.
     */
    @Override
    public void setProperty(int i, Object o) {
    }

    public void setSession(Integer session) {
        this.session = session;
    }

    public void setShoppingLists(ShoppingListResults shoppingLists) {
        this.shoppingLists = shoppingLists;
    }

}
