/*
 * Carries one recipe summary: an id, a title, an image id, a rating, and total and preparation
 * times, each time given as hours, minutes and a combined value. The two-argument constructor
 * fills fields from a parsed response object, and each element accepts either a p value, whose
 * text is parsed, or an already typed Java value. For sending, getProperty, getPropertyCount and
 * getPropertyInfo describe the same ten fields under a fixed index order 0 to 9. Change the three
 * together so that index, value and label stay matched.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

// Java Class for RecipeInfo complex type.
public class RecipeInfo extends a_2 implements Serializable, g {

    /**
     * All fields are boxed and start null. A null means the element was absent or not of an
     * accepted type in the parsed object, or was never set.
     */
    private Integer id;
    private String title;
    private Integer imageId;
    private Integer rating;
    /**
     * Nothing derives totalTime from the hours and minutes fields or checks that they agree; each
     * of the three is read and sent on its own.
     */
    private Integer totalTimeHours;
    private Integer totalTimeMinutes;
    private Integer totalTime;
    /**
     * As with the total time fields, the three preparation time fields are independent values with
     * no computed link.
     */
    private Integer prepareTimeHours;
    private Integer prepareTimeMinutes;
    private Integer prepareTime;
    public RecipeInfo() {
        super();
    }

    /**
     * A null obj returns at once and leaves every field null, the same as the no-argument
     * constructor. Each field is then filled in its own block, guarded by wsObj.c with the
     * element's name, so the blocks are independent and a field whose block does not assign stays
     * null.
     */
    public RecipeInfo(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (obj == null)
            return;
        // The cast through a_2 to o throws ClassCastException if obj is not of those types.
        o wsObj = (o) (a_2) obj;
        if (wsObj.c("id")) {
            Object primObj = wsObj.a("id");
            // The exact-class test means only a value whose runtime class is p itself takes the
            // parsing path. A subclass of p, or any type other than Integer, is ignored and the
            // field stays null.
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    // For example, a p whose text is "17" sets id to 17. Text such as "17.5" or
                    // empty text makes Integer.parseInt throw NumberFormatException, which escapes
                    // the constructor.
                    id = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                // An Integer already produced during parsing is kept as it is, without conversion.
                id = (Integer) primObj;
            }
        }
        if (wsObj.c("title")) {
            Object primObj = wsObj.a("title");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    // Unlike the numeric fields, title takes the text unchanged, so no parse error
                    // can occur here.
                    title = j.toString();
                }
            } else if ((primObj != null) && (primObj instanceof String)) {
                title = (String) primObj;
            }
        }
        if (wsObj.c("imageId")) {
            Object primObj = wsObj.a("imageId");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    imageId = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                imageId = (Integer) primObj;
            }
        }
        if (wsObj.c("rating")) {
            Object primObj = wsObj.a("rating");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    rating = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                rating = (Integer) primObj;
            }
        }
        if (wsObj.c("totalTimeHours")) {
            Object primObj = wsObj.a("totalTimeHours");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    totalTimeHours = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                totalTimeHours = (Integer) primObj;
            }
        }
        if (wsObj.c("totalTimeMinutes")) {
            Object primObj = wsObj.a("totalTimeMinutes");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    // Hours and minutes are parsed separately with no range check, so "90" minutes
                    // is stored as 90 and not folded into hours.
                    totalTimeMinutes = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                totalTimeMinutes = (Integer) primObj;
            }
        }
        if (wsObj.c("totalTime")) {
            Object primObj = wsObj.a("totalTime");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    totalTime = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                totalTime = (Integer) primObj;
            }
        }
        if (wsObj.c("prepareTimeHours")) {
            Object primObj = wsObj.a("prepareTimeHours");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    prepareTimeHours = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                prepareTimeHours = (Integer) primObj;
            }
        }
        if (wsObj.c("prepareTimeMinutes")) {
            Object primObj = wsObj.a("prepareTimeMinutes");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    prepareTimeMinutes = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                prepareTimeMinutes = (Integer) primObj;
            }
        }
        if (wsObj.c("prepareTime")) {
            Object primObj = wsObj.a("prepareTime");
            if ((primObj != null) && (primObj.getClass().equals(p.class))) {
                p j = (p) primObj;
                if (j.toString() != null) {
                    prepareTime = Integer.parseInt(j.toString());
                }
            } else if ((primObj != null) && (primObj instanceof Integer)) {
                prepareTime = (Integer) primObj;
            }
        }
    }

    /**
     * Gets the value of the id property.
     * 
     * possible object is {@link Integer }
     */
    public Integer getId() {
        // Returns null when no id was parsed or set.
        return id;
    }

    /**
     * Gets the value of the imageId property.
     * 
     * possible object is {@link Integer }
     */
    public Integer getImageId() {
        return imageId;
    }

    public Integer getPrepareTime() {
        return prepareTime;
    }

    public Integer getPrepareTimeHours() {
        return prepareTimeHours;
    }

    public Integer getPrepareTimeMinutes() {
        return prepareTimeMinutes;
    }

    /**
     * The index order is 0 id, 1 title, 2 imageId, 3 rating, 4 to 6 total time hours, minutes and
     * combined, and 7 to 9 preparation time hours, minutes and combined.
     */
    @Override
    public Object getProperty(int propertyId) {
        // id, title and rating are returned even when null, while the other seven fields return
        // p.NullSkip in place of null.
        if (propertyId == 0) {
            return id;
        } else if (propertyId == 1) {
            return title;
        } else if (propertyId == 2) {
            if (imageId != null) {
                return imageId;
            } else {
                // p.NullSkip stands in for a null imageId, as it does for indexes 4 to 9;
                // getPropertyInfo still describes the index either way.
                return p.NullSkip;
            }
        } else if (propertyId == 3) {
            return rating;
        } else if (propertyId == 4) {
            if (totalTimeHours != null) {
                return totalTimeHours;
            } else {
                return p.NullSkip;
            }
        } else if (propertyId == 5) {
            if (totalTimeMinutes != null) {
                return totalTimeMinutes;
            } else {
                return p.NullSkip;
            }
        }else if (propertyId == 6) {
            if (totalTime != null) {
                return totalTime;
            } else {
                return p.NullSkip;
            }
        }else if (propertyId == 7) {
            if (prepareTimeHours != null) {
                return prepareTimeHours;
            } else {
                return p.NullSkip;
            }
        }else if (propertyId == 8) {
            if (prepareTimeMinutes != null) {
                return prepareTimeMinutes;
            } else {
                return p.NullSkip;
            }
        }else if (propertyId == 9) {
            if (prepareTime != null) {
                return prepareTime;
            } else {
                return p.NullSkip;
            }
        }
        // Any index outside 0 to 9, negatives included, returns null.
        return null;
    }

    /**
     * Must stay equal to the number of indexed cases in getProperty and getPropertyInfo; raising
     * it without adding cases would make the extra indexes return null.
     */
    @Override
    public int getPropertyCount() {
        return 10;
    }

    /**
     * Each index writes the same label the parsing constructor reads, so a value read under
     * "prepareTime" is written back under "prepareTime". title is the only field typed
     * n.STRING_CLASS, and an index outside 0 to 9 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int propertyId, Hashtable h, n info) {
        if (propertyId == 0) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "id"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 1) {
            info.e = n.STRING_CLASS; // Primitive datatype
            info.a = "title"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 2) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "imageId"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 3) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "rating"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 4) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "totalTimeHours"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 5) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "totalTimeMinutes"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 6) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "totalTime"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 7) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "prepareTimeHours"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 8) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "prepareTimeMinutes"; // Label
            info.b = ""; // NameSpace
        }
        if (propertyId == 9) {
            info.e = n.INTEGER_CLASS; // Primitive datatype
            info.a = "prepareTime"; // Label
            info.b = ""; // NameSpace
        }
    }

    /**
     * Gets the value of the rating property.
     * 
     * possible object is {@link Integer }
     */
    public Integer getRating() {
        // rating is passed through as received, and no range is enforced here.
        return rating;
    }

    /**
     * Gets the value of the title property.
     * 
     * possible object is {@link String }
     */
    public String getTitle() {
        return title;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public Integer getTotalTimeHours() {
        return totalTimeHours;
    }

    public Integer getTotalTimeMinutes() {
        return totalTimeMinutes;
    }

    /**
     * Sets the value of the id property.
     * 
     * allowed object is {@link Integer }
     */
    public void setId(Integer value) {
        // A null id is sent as a plain null, since getProperty has no p.NullSkip case for index 0.
        this.id = value;
    }

    /**
     * Sets the value of the imageId property.
     * 
     * allowed object is {@link Integer }
     */
    public void setImageId(Integer value) {
        this.imageId = value;
    }

    /**
     * Setters store the given value, including null, which getProperty then turns into p.NullSkip
     * for this field.
     */
    public void setPrepareTime(Integer prepareTime) {
        this.prepareTime = prepareTime;
    }

    public void setPrepareTimeHours(Integer prepareTimeHours) {
        this.prepareTimeHours = prepareTimeHours;
    }

    public void setPrepareTimeMinutes(Integer prepareTimeMinutes) {
        this.prepareTimeMinutes = prepareTimeMinutes;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    /**
     * Sets the value of the rating property.
     * 
     * allowed object is {@link Integer }
     */
    public void setRating(Integer value) {
        this.rating = value;
    }

    /**
     * Sets the value of the title property.
     * 
     * allowed object is {@link String }
     */
    public void setTitle(String value) {
        // A null title is likewise returned as null by getProperty index 1.
        this.title = value;
    }

    /**
     * totalTime is stored on its own; setting it does not update totalTimeHours or
     * totalTimeMinutes.
     */
    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public void setTotalTimeHours(Integer totalTimeHours) {
        this.totalTimeHours = totalTimeHours;
    }

    public void setTotalTimeMinutes(Integer totalTimeMinutes) {
        this.totalTimeMinutes = totalTimeMinutes;
    }

}
