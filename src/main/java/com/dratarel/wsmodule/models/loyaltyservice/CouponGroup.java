/*
 * Holds a coupon group's id, name and the most coupons that can be activated in it, filled either
 * through the setters or from a SOAP-style object in the package-private constructor. The
 * constructor and the index-based methods share one key list in a fixed order: id at 0, name at 1
 * and maxActivableCouponsCount at 2. getProperty, getPropertyInfo and getPropertyCount must
 * therefore change together when a field is added.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class CouponGroup extends a_2 implements Serializable, g{
    private Integer id;
    private String name;
    private Integer maxActivableCouponsCount;

    public CouponGroup()
    {
    }

    /**
     * Each key is read only when soapCoupon.c(key) is true. A value of class p is converted from
     * its text, and an Integer or String is taken as it is. Any other type, or a missing key,
     * leaves the field null, and a null soapObject gives an empty group.
     */
    CouponGroup(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if(soapObject == null )
            return;

        o soapCoupon = (o) soapObject;

        if (soapCoupon.c("id")) {
            Object obj = soapCoupon.a("id");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                // Text such as "12" becomes 12, while non-numeric text makes Integer.parseInt
                // throw NumberFormatException out of the constructor.
                if (primitive.toString() != null)
                    id = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Integer){
                id=(Integer)obj;
            }
        }
        if (soapCoupon.c("name")) {
            Object obj = soapCoupon.a("name");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null)
                    name = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                name=(String)obj;
            }
        }
        if (soapCoupon.c("maxActivableCouponsCount")) {
            Object obj = soapCoupon.a("maxActivableCouponsCount");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                // Returning here skips nothing else only because this field is read last, so
                // moving this block above the others would leave them unset.
                if (primitive.toString() == null) return;
                maxActivableCouponsCount = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Integer){
                maxActivableCouponsCount=(Integer)obj;
            }
        }
    }

    /// <summary>
    /// gültige id für die Gruppe
    /// </summary>
    public Integer getId()
    {
        return id;
    }

    /// <summary>
    /// maximale anzahl an Coupons die in der Gruppe aktiviert werden können
    /// </summary>
    public Integer getMaxActivableCouponsCount()
    {
        return maxActivableCouponsCount;
    }

    /// <summary>
    /// name der Gruppe
    /// </summary>
    public String getName()
    {
        return name;
    }

    @Override
    public Object getProperty(int i) {
        // Only index 2 replaces a null with p.NullSkip, while a null id or name comes back as
        // null. Any index outside 0 to 2 also returns null.
        if(i==0)return id;
        else if(i==1)return name;
        else if(i==2)if (maxActivableCouponsCount != null) return maxActivableCouponsCount; else return p.NullSkip;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * For each index, e gets the n class constant that matches the field's Java type and a gets
     * the same key the constructor reads. b is set to an empty string, and indexes outside 0 to 2
     * leave propertyInfo untouched.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if(i==0) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "id";
            propertyInfo.b = "";
        }
        if(i==1) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "name";
            propertyInfo.b = "";
        }
        if(i==2) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "maxActivableCouponsCount";
            propertyInfo.b = "";
        }
    }

    public void setId(Integer id){
        this.id=id;
    }

    public void setMaxActivableCouponsCount(Integer maxActivableCouponsCount){
        this.maxActivableCouponsCount=maxActivableCouponsCount;
    }

    public void setName (String name){
        this.name=name;
    }

    @Override
    public void setProperty(int i, Object value) {

    }
}
