/*
 * Describes one application entry with its type, brand and name, filled from a response object and
 * serialized through the index-based g methods. The fields are public, so callers can also assign
 * them directly. getProperty and getPropertyInfo share the order 0 mobileApplicationType, 1 brand,
 * 2 name. All three are declared as strings, so the enum is emitted as its toString text.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class Apps extends a_2 implements Serializable, g
{
    public Apps()
    {
    }
    
    public String name, brand;
    public ApplicationType mobileApplicationType;
    
    public Apps(Object response, ExtendedSoapSerializationEnvelope multiSerialization)
    {
        if (response == null)
            return;
        o _apps = (o)(a_2)response;
        
        // mobileApplicationType accepts a p converted with ApplicationType.fromString, or an
        // ApplicationType; other types leave it null.
        if (_apps.c("mobileApplicationType"))
        {
            Object omobileApplicationType = _apps.a("mobileApplicationType");
            if (omobileApplicationType != null && omobileApplicationType.getClass().equals(p.class))
            {
                p j_mobileApplicationType = (p)omobileApplicationType;
                if (j_mobileApplicationType.toString() == null)
                {
                }
                else
                    this.mobileApplicationType = ApplicationType.fromString(j_mobileApplicationType.toString());
            }
            else if (omobileApplicationType != null && omobileApplicationType instanceof ApplicationType)
            {
                this.mobileApplicationType = (ApplicationType)omobileApplicationType;
            }
        }
        
        // brand and name each accept a p, read through toString, or a String; any other type is
        // skipped.
        if (_apps.c("brand"))
        {
            Object obrand = _apps.a("brand");
            if (obrand != null && obrand.getClass().equals(p.class))
            {
                p j_brand = (p)obrand;
                if (j_brand.toString() == null)
                {
                }
                else
                    this.brand = j_brand.toString();
            }
            else if (obrand != null && obrand instanceof String)
            {
                this.brand = (String)obrand;
            }
        }
        
        if (_apps.c("name"))
        {
            Object oname = _apps.a("name");
            if (oname != null && oname.getClass().equals(p.class))
            {
                p j_name = (p)oname;
                if (j_name.toString() == null)
                {
                }
                else
                    this.name = j_name.toString();
            }
            else if (oname != null && oname instanceof String)
            {
                this.name = (String)oname;
            }
        }
    }
    
    @Override
    public Object getProperty(int __index)
    {
        if (__index == 0)
        {
            // Each of the three slots substitutes p.NullSkip for a null field, and the enum is
            // turned into text with toString.
            if (mobileApplicationType != null)
                return mobileApplicationType.toString();
            else
                return p.NullSkip;
        }
        if (__index == 1)
        {
            // toString on a String returns the same text, so brand is emitted unchanged.
            if (brand != null)
                return brand.toString();
            else
                return p.NullSkip;
        }
        if (__index == 2)
        {
            if (name != null)
                return name;
            else
                return p.NullSkip;
        }
        // Indices outside 0 to 2 yield null.
        return null;
        
    }
    
    @Override
    public int getPropertyCount()
    {
        return 3;
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, n info)
    {
        if (index == 0)
        {
            info.e = n.STRING_CLASS;
            info.a = "mobileApplicationType";
            info.b = "";
        }
        if (index == 1)
        {
            info.e = n.STRING_CLASS;
            info.a = "brand";
            info.b = "";
        }
        if (index == 2)
        {
            info.e = n.STRING_CLASS;
            info.a = "name";
            info.b = "";
        }
    }
    
    /**
     * Writes are ignored; fields change only by direct assignment or through the response
     * constructor.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
        
    }
    
}
