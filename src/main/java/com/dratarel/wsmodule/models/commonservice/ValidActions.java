/*
 * Builds a list of LegalAction values from a response's indexed entries and exposes that list
 * through the g interface.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class ValidActions extends Vector<LegalAction> implements g{

    public ValidActions()
    {

    }
    
    ValidActions(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
        if( response==null)
            return;
        
        o param = (o)response;
        int count = param.getPropertyCount();
        for (int i = 0; i < count; i++)
        {
            // Each entry is cast to String, which throws ClassCastException for any other type,
            // and then passed through LegalAction.fromString. No entry is skipped, so the list
            // size equals the response's property count.
            add(LegalAction.fromString((String)param.a(i)));
        }
    }

    public Object getProperty(int __index) {
        return get(__index);
    }

    public int getPropertyCount() {
        return size();
    }

    public void getPropertyInfo(int index, Hashtable __table, n __info)
    {
        // Every index is described with the LegalAction class and its fully qualified class name.
        __info.a = LegalAction.class.getName();
        __info.e = LegalAction.class;
        __info.b = "";

    }

    public void setProperty(int index, Object value) {
        
    }

    
}
