/*
 * Collects integer image ids from a response object into a Vector and exposes them through g as
 * indexed properties, each described with the label "imageId" and type Integer.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

public class RecipeImages extends Vector<Integer> implements g {

    public RecipeImages() {
        super();
    }

    public RecipeImages(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        o vec = (o) obj;
        int size = vec.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object item = vec.getProperty(i);
            if ((item == null) || (!(item instanceof a_2)))
                continue;
            // The text of each kept item is parsed as a decimal integer, so "42" becomes 42; text
            // such as "4.2" or blank text makes Integer.parseInt throw NumberFormatException,
            // which ends construction.
            this.add(Integer.parseInt(((a_2) vec.getProperty(i)).toString()));
        }
    }

    @Override
    public Object getProperty(int arg0) {
        return this.get(arg0);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, n arg2) {
        arg2.a = "imageId";
        arg2.e = Integer.class;
        arg2.b = "";

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
