/*
 * Holds a named group of RecipeIngredient entries. The parsing constructor reads name and then
 * scans every property of the source, converting each one labelled "ingredient" with envelope.get.
 * For sending, name sits at index 0 and the ingredients at 1 to size, so the count is always size
 * plus one.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

// Java Class for anonymous complex type with a name and repeated "ingredient" elements.
public class RecipeIngredientGroup extends a_2 implements Serializable, g {

    /**
     * Starts as an empty list so that getPropertyCount and getProperty work on an instance built
     * without parsing.
     */
    private ArrayList< RecipeIngredient> ingredient = new ArrayList<RecipeIngredient>();
    private String name;

    public RecipeIngredientGroup() {
        super();
    }

    public RecipeIngredientGroup(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        o wsObj = (o) (a_2) obj;
        if (wsObj.c("name")) {
            Object primObj = wsObj.a("name");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    name = j.toString();
                }
            } else if ((primObj != null) && (primObj instanceof String)) {
                name = (String) primObj;
            }
        }
        // When this check fails the block is skipped and the initial empty list stays, so the list
        // is never null after parsing.
        if (wsObj.c("ingredient")) {
            int size = wsObj.getPropertyCount();
            this.ingredient = new ArrayList< RecipeIngredient>();
            for (int i = 0; i < size; i++) {
                n ingredientRes = new n();
                wsObj.a(i, ingredientRes);
                // Entries whose label field a is not "ingredient", such as one labelled "name",
                // and entries whose h() is null are skipped.
                if ((ingredientRes.h() != null) && (ingredientRes.a.equals("ingredient"))) {
                    RecipeIngredient ingredientObj = (RecipeIngredient) envelope.get(ingredientRes.h(),
                            RecipeIngredient.class);
                    this.ingredient.add(ingredientObj);
                }
            }

        }
    }

    public ArrayList< RecipeIngredient> getIngredient() {
        return ingredient;
    }

    /**
     * Gets the value of the name property.
     * 
     * possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    @Override
    public Object getProperty(int propertyId) {
        if (propertyId == 0) {
            // With two ingredients, for example, index 0 gives name, 1 gives ingredient.get(0) and
            // 2 gives ingredient.get(1), while 3 or any negative index gives null.
            return name;
        } else if ((propertyId >= 1) && (propertyId < (ingredient.size() + 1))) {
            return ingredient.get(propertyId - 1);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // The extra one counts the name at index 0.
        return ingredient.size() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyId, Hashtable h, n info) {
        if (propertyId == 0) {
            info.e = n.STRING_CLASS; // Primitive datatype
            info.a = "name"; // Label
            info.b = ""; // NameSpace
        }
        if ((propertyId >= 1) && (propertyId <= (ingredient.size() + 1))) {
            info.e = RecipeIngredient.class; // Type
            info.a = "ingredient"; // Label
            info.b = ""; // NameSpace
        }
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through.
     * Passing null makes getPropertyCount and getProperty throw NullPointerException.
     */
    public void setIngredient(ArrayList< RecipeIngredient> ingredient) {
        this.ingredient = ingredient;
    }

    /**
     * Sets the value of the name property.
     * 
     * allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
