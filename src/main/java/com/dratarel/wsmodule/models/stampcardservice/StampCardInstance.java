/*
 * Holds one stamp card instance: its order number, its stamp count, and its created and modified
 * values kept as text. The public constructor reads these four keys with the same present-check
 * and two-shape pattern that StampCard uses. getPropertyCount, getProperty and getPropertyInfo
 * describe the same four properties by shared index 0 to 3, so they must change together.
 * setProperty ignores its input, so fields change only through the constructor or the setters.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * This is the model for stamp card instances
 */
public class StampCardInstance extends a_2 implements Serializable, g {

    private Integer orderNumber;
    private Integer stampsCount;
    /**
     * Stored exactly as the response text, with no date conversion, unlike the validity dates in
     * StampCard.
     */
    private String created;
    private String modified;

    public StampCardInstance(){

    }

    /**
     * Public, unlike StampCard's constructor. A null Response leaves all four fields null, and a
     * Response that is not an a_2 throws ClassCastException on the first cast.
     */
    public StampCardInstance(Object Response, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (Response == null) return;
        a_2 inputresponse = (a_2) Response;

        o response = (o) inputresponse;

        // A key for which response.c is false is skipped, and a value of exactly class p is
        // converted from its text. A value already of the field's type is cast. Anything else
        // leaves the field null.
        if (response.c("orderNumber")) {
            Object o = response.a("orderNumber");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    // Text that is not a plain integer, such as "3.0" or an empty string, throws
                    // NumberFormatException out of the constructor.
                    this.orderNumber= Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.orderNumber= (Integer) o;
            }

        }

        if (response.c("stampsCount")) {
            Object o = response.a("stampsCount");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.stampsCount= Integer.parseInt(j.toString());
                }
            } else if (o != null && o instanceof Integer) {
                this.stampsCount= (Integer) o;
            }

        }

        if (response.c("created")) {
            Object o = response.a("created");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.created= j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.created= (String) o;
            }

        }

        if (response.c("modified")) {
            Object o = response.a("modified");
            if (o != null && o.getClass().equals(p.class)) {
                p j = (p) o;
                if (j.toString() != null) {
                    this.modified= j.toString();
                }
            } else if (o != null && o instanceof String) {
                this.modified= (String) o;
            }

        }
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    /**
     * Unset fields come back as plain null, with no p.NullSkip as in StampCard, and any index
     * outside 0 to 3 also returns null.
     */
    @Override
    public java.lang.Object getProperty(int i) {
        if (i==0){
            return orderNumber;
        }
        if (i==1){
            return stampsCount;
        }
        if (i==2){
            return created;
        }
        if (i==3){
            return modified;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the four indices handled in getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        // Indices match getProperty. An index outside 0 to 3 leaves propertyInfo unchanged, and
        // the hashtable argument is never read.
        if(i==0)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="orderNumber";
            propertyInfo.b="";

        }
        if(i==1)
        {
            propertyInfo.e =  n.INTEGER_CLASS;
            propertyInfo.a="stampsCount";
            propertyInfo.b="";

        }
        if(i==2)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="created";
            propertyInfo.b="";

        }
        if(i==3)
        {
            propertyInfo.e =  n.STRING_CLASS;
            propertyInfo.a="modified";
            propertyInfo.b="";

        }

    }

    /**
     * The number of stamps this card currently has
     * @return The number of stamps
     */
    public Integer getStampsCount() {
        // Null when the response lacked the stampsCount key.
        return stampsCount;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Ignores both arguments, so only the constructor and the setters change fields.
     */
    @Override
    public void setProperty(int i, java.lang.Object o) {

    }

    public void setStampsCount(Integer stampsCount) {
        this.stampsCount = stampsCount;
    }
}
