/*
 * Collects RecipeInfo entries from a response object into a Vector and exposes them through g as
 * indexed properties labelled "recipe". The parsing constructor reads every property of the
 * source, skips null and non-a_2 items, and converts the rest with envelope.get, so the result
 * keeps the source order.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

// Java Class for anonymous complex type holding a list of "recipe" elements.
public class RecipeInfos extends Vector<RecipeInfo> implements g {

    public RecipeInfos() {
        super();
    }

    public RecipeInfos(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        o vec = (o) obj;
        int size = vec.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object item = vec.getProperty(i);
            if ((item == null) || (!(item instanceof a_2)))
                continue;
            // The cast expects envelope.get to return a RecipeInfo for RecipeInfo.class; any other
            // result fails with ClassCastException.
            this.add((RecipeInfo) envelope.get((a_2) vec.getProperty(i), RecipeInfo.class));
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
        arg2.a = "recipe";
        arg2.e = RecipeInfo.class;
        arg2.b = "";

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
