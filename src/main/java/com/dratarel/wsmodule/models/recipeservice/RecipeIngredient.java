package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

// Java Class for RecipeIngredient complex type.
public class RecipeIngredient extends a_2 implements Serializable, g {

    /**
     * Property order is unit 0, quantity 1, title 2, ean 3, hint 4. getProperty, getPropertyInfo
     * and getPropertyCount all depend on it.
     */
    private RecipeUnit unit;
    private BigDecimal quantity;
    private RecipeIngredientTitle title;
    private String ean;
    private String hint;

    public RecipeIngredient() {
        super();
    }

    /**
     * A null obj leaves every field null. Each field is read only when wsObj.c returns true for
     * its name.
     */
    public RecipeIngredient(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        o wsObj = (o) (a_2) obj;
        if (wsObj.c("unit")) {
            Object complexObj = wsObj.a("unit");
            // The envelope result is cast straight to RecipeUnit; a result of any other type
            // throws ClassCastException.
            unit = (RecipeUnit) envelope.get(complexObj, RecipeUnit.class);
        }
        if (wsObj.c("quantity")) {
            Object primObj = wsObj.a("quantity");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    // new BigDecimal keeps the scale of the text, so "1.50" stays 1.50 and is not
                    // equal to 1.5 under equals. Text that is not a decimal number throws
                    // NumberFormatException.
                    quantity = new BigDecimal(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof BigDecimal)) {
                quantity = (BigDecimal) primObj;
            }
        }
        if (wsObj.c("title")) {
            // Unlike the primitive fields, no type check comes first; the envelope result is cast
            // directly to RecipeIngredientTitle.
            title = (RecipeIngredientTitle) envelope.get(wsObj.a("title"), RecipeIngredientTitle.class);
        }
        if (wsObj.c("ean")) {
            Object primObj = wsObj.a("ean");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    // ean is kept as text, so leading zeros survive: "0401" stays "0401".
                    ean = j.toString();
                }
            } else if ((primObj != null) && (primObj instanceof String)) {
                ean = (String) primObj;
            }
        }
        if (wsObj.c("hint")) {
            Object primObj = wsObj.a("hint");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    hint = j.toString();
                }
            } else if ((primObj != null) && (primObj instanceof String)) {
                hint = (String) primObj;
            }
        }
    }

    /**
     * Gets the value of the ean property.
     * 
     * possible object is {@link String }
     * 
     */
    public String getEan() {
        return ean;
    }

    /**
     * Gets the value of the hint property.
     * 
     * possible object is {@link String }
     */
    public String getHint() {
        return hint;
    }

    @Override
    public Object getProperty(int propertyId) {
        if (propertyId == 0) {
            if (unit != null) {
                return unit;
            } else {
                return p.NullSkip;
            }
        } else if (propertyId == 1) {
            if (quantity != null) {
                // Sent as text, matching STRING_CLASS in getPropertyInfo; keep the two in step.
                // toPlainString never uses exponent form, e.g. new BigDecimal("1E+3") gives
                // "1000".
                return quantity.toPlainString();
            } else {
                return p.NullSkip;
            }
        } else if (propertyId == 2) {
            // title is returned even when null, unlike the other four, which give p.NullSkip.
            return title;
        } else if (propertyId == 3) {
            if (ean != null) {
                return ean;
            } else {
                return p.NullSkip;
            }
        } else if (propertyId == 4) {
            if (hint != null) {
                return hint;
            } else {
                return p.NullSkip;
            }
        }

        // Any index outside 0 to 4 yields null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }

    @Override
    public void getPropertyInfo(int propertyId, Hashtable h, n info) {
        if (propertyId == 0) {
            info.e = RecipeUnit.class; // Type
            info.a = "unit"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 1) {
            info.e = n.STRING_CLASS; // Primitive datatype
            info.a = "quantity"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 2) {
            info.e = RecipeIngredientTitle.class; // Type
            info.a = "title"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 3) {
            info.e = n.STRING_CLASS; // Primitive datatype
            info.a = "ean"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 4) {
            info.e = n.STRING_CLASS; // Primitive datatype
            info.a = "hint"; // Label
            info.b = ""; // NameSpace
        }
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Gets the value of the title property.
     * 
     * possible object is {@link RecipeIngredientTitle }
     */
    public RecipeIngredientTitle getTitle() {
        return title;
    }

    /**
     * Gets the value of the unit property.
     * 
     * possible object is {@link RecipeUnit }
     */
    public RecipeUnit getUnit() {
        return unit;
    }

    /**
     * Sets the value of the ean property.
     * 
     * allowed object is {@link String }
     */
    public void setEan(String value) {
        this.ean = value;
    }

    /**
     * Sets the value of the hint property.
     * 
     * allowed object is {@link String }
     */
    public void setHint(String value) {
        this.hint = value;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setQuantity(BigDecimal value) {
        // The scale is kept as given and shows in the text that getProperty sends.
        this.quantity = value;
    }

    /**
     * Sets the value of the title property.
     * 
     * allowed object is {@link RecipeIngredientTitle }
     */
    public void setTitle(RecipeIngredientTitle value) {
        this.title = value;
    }

    /**
     * Sets the value of the unit property.
     * 
     * allowed object is {@link RecipeUnit }
     */
    public void setUnit(RecipeUnit value) {
        this.unit = value;
    }

}
