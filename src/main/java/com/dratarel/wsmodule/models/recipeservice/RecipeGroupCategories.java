/*
 * Holds RecipeCategoryInfo entries parsed from a response object and exposes them again through g
 * as an indexed property list. The parsing constructor converts each a_2 item with envelope.get,
 * and getProperty and getPropertyCount read the Vector directly, so property i is element i.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;

// Java Class for anonymous complex type holding a list of "category" elements.
public class RecipeGroupCategories extends Vector<RecipeCategoryInfo> implements g {

    public RecipeGroupCategories() {
        super();
    }

    public RecipeGroupCategories(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        o vec = (o) obj;
        int size = vec.getPropertyCount();
        for (int i = 0; i < size; i++) {
            Object item = vec.getProperty(i);
            // Null and non-a_2 entries are skipped, so the list may hold fewer items than the
            // source reports.
            if ((item == null) || (!(item instanceof a_2)))
                continue;
            this.add((RecipeCategoryInfo) envelope.get((a_2) vec.getProperty(i),
                    RecipeCategoryInfo.class));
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
        // Every index gets the same description, with the label "category".
        arg2.a = "category";
        arg2.e = RecipeCategoryInfo.class;
        arg2.b = "";

    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
