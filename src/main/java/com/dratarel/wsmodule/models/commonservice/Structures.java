/*
 * Collects Structure elements from a response's child properties and presents the list itself to
 * the g interface. Its size serves as the property count and each element as one property.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class Structures extends Vector<Structure> implements g{

    public Structures()
    {

    }
    
    Structures(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
        if( response==null)
            return;
        
        o pStructures = (o)response;
        
        int count = pStructures.getPropertyCount();
        // Children that are null or not a_2 are skipped, so list positions can differ from
        // response positions: with children s0, null, s2, the element for s2 ends up at index 1.
        for (int i = 0; i < count; i++)
        {
            Object child = pStructures.getProperty(i);
            if( child==null||!(child instanceof a_2) )
                continue;
            
            // Each child is converted by multiSerialization.get with Structure.class, and the
            // result is cast to Structure before it is appended.
            add((Structure)multiSerialization.get((a_2)pStructures.getProperty(i), Structure.class));
        }
    }

    public Object getProperty(int __index) {
        return get(__index);
    }

    public int getPropertyCount() {
        return size();
    }

    /**
     * Every index gets the same description, since all elements share one name and type.
     */
    public void getPropertyInfo(int index, Hashtable __table, n __info)
    {
        __info.a = "structure";
        __info.e = Structure.class;
        __info.b = "";

    }

    public void setProperty(int index, Object value) {
        
    }

    
}
