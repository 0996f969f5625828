package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

/**
 * The list itself is the value: each element is one property, and every element is described as a
 * Hotspot named "hotspot".
 */
public class Hotspots extends Vector<Hotspot> implements g {
    
    /**
     * Konstruktor (nacten ze SOAP).
     * 
     * @param source
     */    
    Hotspots(Object source, ExtendedSoapSerializationEnvelope env) {
        
        // A null source yields an empty list.
        if (source == null)
            return;

        o soapObject = (o) source;
        int size = soapObject.getPropertyCount();
        for (int index = 0; index < size; index++) {
            Object object = soapObject.getProperty(index);
            
            if (object == null)
                continue;
            
            // Null elements and elements that are not a_2 are skipped, so the list can be shorter
            // than the source's property count.
            if (object instanceof a_2) {
                // The result of env.get is cast to Hotspot and throws ClassCastException if it is
                // any other type.
                this.add((Hotspot) env.get(
                        (a_2) soapObject.getProperty(index),
                        Hotspot.class));
            }
            
        }
    }

    /**
     * Vraci parametr na danem indexu.
     * 
     * @param index Index parametru.
     * @return      Parametr.
     */
    @Override
    public Object getProperty(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from Vector.get.
        return this.get(index);
    }

    /**
     * Vraci pocet parametru
     * 
     * @return Pocet parametru.
     */
    @Override
    public int getPropertyCount() {
        return this.size();
    }

    /**
     * Vraci informace pro jeden parameter.
     * 
     * @param index Index parametru.
     * @param hashtable Hashovaci tabulka.
     * @param info      Parametr.
     */
    @Override
    public void getPropertyInfo(int index,
            @SuppressWarnings("rawtypes") Hashtable hashtable, n info) {
        info.a = "hotspot";
        info.e = Hotspot.class;
        info.b = "";
    }

    /**
     * Nastavuje hodnotu parametru.
     * 
     * @param index 	     Index parametru.
     * @param paramsObject   Hodnota parametru.
     */
    @Override
    public void setProperty(int index, Object paramsObject) {}
}
