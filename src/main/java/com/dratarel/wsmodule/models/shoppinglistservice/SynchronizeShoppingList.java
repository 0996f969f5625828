/*
 * Carries a list of ShoppingList objects and a teamlistSupported flag, read from a soap object by
 * the second constructor and exposed through index-based property methods. Index 0 is always
 * teamlistSupported, and indexes 1 to size are the list items in order, so getPropertyCount
 * returns the list size plus one, or 1 when the list is null. The list is built by walking every
 * property of the root and keeping those whose a equals shoppingList. Repeated entries therefore
 * give one list item each, in document order.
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

public class SynchronizeShoppingList extends a_2 implements Serializable,g
{
    /**
     * Null until a soap object with a shoppingList entry is read or setShoppingList is called.
     */
    public ArrayList<ShoppingList> shoppingList;
    public Boolean teamlistSupported;

    public SynchronizeShoppingList() { }

    public SynchronizeShoppingList(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if (soapObject == null)
            return;
        o rootSoap = (o)soapObject;
        if (rootSoap.c("shoppingList"))
        {
            // Every property of the root is visited, not only the list entries. For example, a
            // root with teamlistSupported and two shoppingList entries gives a size of 3 and a
            // list of two items.
            int size = rootSoap.getPropertyCount();
            shoppingList = new ArrayList<ShoppingList>();
            for(int i=0;  i<size; i++){
                n pi = new n();
                rootSoap.a(i, pi);
                // Entries whose pi.h() is null are skipped, and each match goes through
                // envelope.get to become a ShoppingList.
                if (pi.h() != null){
                    if (pi.a.equals("shoppingList")) {
                        ShoppingList j2 = (ShoppingList)envelope.get(pi.h(), ShoppingList.class);
                        shoppingList.add(j2);
                    }
                }
            }

        }
        if (rootSoap.c("teamlistSupported"))
        {
            Object j  =rootSoap.a("teamlistSupported");
            if (j != null && j.getClass().equals(p.class))
            {
                p j2 =(p)j;
                if (j2.toString()==null)
                    return;
                // Boolean.valueOf gives true only for "true" in any letter case, and any other
                // text, such as "yes", gives false.
                teamlistSupported = Boolean.valueOf(j2.toString());
            }
            else if (j!=null && j instanceof Boolean){
                teamlistSupported = (boolean)j;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        if(i == 0){
            if(this.teamlistSupported!=null){
                return this.teamlistSupported;
            }
            return p.NullSkip;
        }
        else if (i>=1 && this.shoppingList!=null && i<this.shoppingList.size()+1){
            int position = i-1;
            return shoppingList.get(position);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // For example, three lists give 4, which matches the indexes 0 to 3 that getProperty
        // answers.
        return this.shoppingList==null ? 1 : this.shoppingList.size()+1;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if (i==0){
            propertyInfo.e = n.BOOLEAN_CLASS;
            propertyInfo.a ="teamlistSupported";
            propertyInfo.b ="";
        }
        // Every index from 1 up gets the ShoppingList class and the same name, shoppingList, so
        // all items go out under one element name. This line reads shoppingList.size(), so the
        // list must be set before it runs.
        if (i>=1 && i<=this.shoppingList.size()+1){
            propertyInfo.e = ShoppingList.class;
            propertyInfo.a ="shoppingList";
            propertyInfo.b ="";
        }
    }

    public ArrayList<ShoppingList> getShoppingList() {
        return shoppingList;
    }

    public Boolean isTeamlistSupported() {
        return teamlistSupported;
    }

    @Override
    public void setProperty(int i, Object o) {
    }

    public void setShoppingList(ArrayList<ShoppingList> shoppingList) {
        this.shoppingList = shoppingList;
    }

    public void setTeamlistSupported(Boolean teamlistSupported) {
        this.teamlistSupported = teamlistSupported;
    }

}
