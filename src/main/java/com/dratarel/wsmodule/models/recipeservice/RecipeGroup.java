package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

// Java Class for RecipeGroup complex type.
public class RecipeGroup extends a_2 implements Serializable, g {

    private RecipeGroupCategories categories;
    private RecipeInfos recipes;
    private Integer count;

    public RecipeGroup() {
        super();
    }

    /**
     * Builds the group from a response object; a null obj leaves every field null. Each field is
     * read only when wsObj.c returns true for its name, so absent elements stay null rather than
     * empty.
     */
    public RecipeGroup(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        o wsObj = (o) (a_2) obj;
        if (wsObj.c("categories")) {
            Object complexObj = wsObj.a("categories");
            categories = new RecipeGroupCategories(complexObj, envelope);
        }
        if (wsObj.c("recipes")) {
            Object complexObj = wsObj.a("recipes");
            recipes = new RecipeInfos(complexObj, envelope);
        }
        if (wsObj.c("count")) {
            Object primObj = wsObj.a("count");
            // The getClass test matches p exactly, not a subclass of it. An Integer is taken as
            // is, and any other type leaves count null.
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    // Throws NumberFormatException for text such as "4.5" or "2147483648", which
                    // is past int range, and that ends the whole constructor.
                    count = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                count = (Integer) primObj;
            }
        }
    }

    /**
     * Gets the value of the categories property.
     * 
     * possible object is {@link RecipeGroupCategories }
     * 
     */
    public RecipeGroupCategories getCategories() {
        return categories;
    }

    /**
     * Gets the value of the count property.
     * 
     * possible object is {@link Integer }
     */
    public Integer getCount() {
        return count;
    }

    @Override
    public Object getProperty(int propertyId) {
        // Indices 0 to 2 must stay in step with getPropertyInfo and with the 3 returned by
        // getPropertyCount.
        if (propertyId == 0) {
            if (categories != null) {
                return categories;
            } else {
                return p.NullSkip;
            }
        } else if (propertyId == 1) {
            if (recipes != null) {
                return recipes;
            } else {
                return p.NullSkip;
            }
        } else if (propertyId == 2) {
            // Unlike the two lists, a null count is returned as null, not as p.NullSkip.
            return count;
        }
        // Any index outside 0 to 2 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyId, Hashtable h, n info) {
        if (propertyId == 0) {
            info.e = n.VECTOR_CLASS; // Type
            info.a = "categories"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 1) {
            info.e = n.VECTOR_CLASS; // Type
            info.a = "recipes"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 2) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "count"; // Label
            info.b = ""; // NameSpace
        }
    }

    /**
     * Gets the value of the recipes property.
     * 
     * possible object is {@link RecipeInfos }
     */
    public RecipeInfos getRecipes() {
        return recipes;
    }

    /**
     * Sets the value of the categories property.
     * 
     * allowed object is {@link RecipeGroupCategories }
     */
    public void setCategories(RecipeGroupCategories value) {
        this.categories = value;
    }

    /**
     * Sets the value of the count property.
     * 
     * allowed object is {@link Integer }
     */
    public void setCount(Integer value) {
        this.count = value;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Sets the value of the recipes property.
     * 
     * allowed object is {@link RecipeInfos }
     */
    public void setRecipes(RecipeInfos value) {
        this.recipes = value;
    }

}
