/*
 * Records one visit to a coupon: the coupon id, the retailer shop, the kind of view and the time.
 * It is built either through setters or from a SOAP-style object whose keys couponId,
 * retailerShopId, view and dateAndTime also name positions 0 to 3 in getProperty and
 * getPropertyInfo. The view text is turned into viewType by ViewType.fromString, and the date text
 * by Helper.ConvertFromWebService, so both of those wire formats are settled outside this class.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

public class CouponVisit extends a_2 implements Serializable, g {

    private Date dateAndTime = null;
    private String couponId;
    private Integer retailerShopId;
    private ViewType viewType;

    public CouponVisit(){
    }

    /**
     * Fields are read in the order couponId, retailerShopId, view, dateAndTime, each only when
     * soapCouponVisit.c(key) is true. A value of an unexpected type leaves its field null, and a
     * null soapObject leaves every field unset.
     */
    CouponVisit(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
    {
        if(soapObject == null )
            return;

        o soapCouponVisit = (o) soapObject;

        if (soapCouponVisit.c("couponId")) {
            Object obj = soapCouponVisit.a("couponId");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null)
                    couponId = primitive.toString();
            }
            else if (obj != null && obj instanceof String){
                couponId=(String)obj;
            }
        }
        if (soapCouponVisit.c("retailerShopId")) {
            Object obj = soapCouponVisit.a("retailerShopId");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null)
                    retailerShopId = Integer.parseInt(primitive.toString());
            }
            else if (obj != null && obj instanceof Integer){
                retailerShopId=(Integer)obj;
            }
        }
        if (soapCouponVisit.c("view")) {
            // The wire key is view, not viewType, and getPropertyInfo uses the same name at index
            // 2, so the two must be renamed together.
            Object obj = soapCouponVisit.a("view");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;
                if (primitive.toString() != null)
                    viewType = ViewType.fromString(primitive.toString());
            }
            else if (obj != null && obj instanceof ViewType){
                viewType=(ViewType)obj;
            }
        }
        if (soapCouponVisit.c("dateAndTime")) {
            Object obj = soapCouponVisit.a("dateAndTime");
            if(obj != null && obj.getClass().equals(p.class)) {
                p primitive = (p) obj;

                // Because dateAndTime is read last, this early return comes only after the other
                // three fields have been filled.
                if (primitive.toString() == null) return;
                dateAndTime = Helper.ConvertFromWebService(primitive.toString());
            }
            else if (obj != null && obj instanceof Date){
                dateAndTime=(Date)obj;
            }
        }
    }

    public String getCouponId()
    {
        return couponId;
    }

    public Date getDateAndTime() {
        return dateAndTime;
    }

    @Override
    public Object getProperty(int i) {
        // viewType is sent as its toString text and dateAndTime as the Date itself. A null in
        // either is replaced by p.NullSkip, while a null couponId or retailerShopId is returned as
        // null, and indexes outside 0 to 3 give null.
        if(i==0)return couponId;
        else if(i==1)return retailerShopId;
        else if(i==2)if (viewType != null)return viewType.toString();else return p.NullSkip;
        else if(i==3)if (dateAndTime != null)return dateAndTime;else return p.NullSkip;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, n propertyInfo) {
        if(i==0) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "couponId";
            propertyInfo.b = "";
        }
        if(i==1) {
            propertyInfo.e = n.INTEGER_CLASS;
            propertyInfo.a = "retailerShopId";
            propertyInfo.b = "";
        }
        if(i==2) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "view";
            propertyInfo.b = "";
        }
        if(i==3) {
            propertyInfo.e = n.STRING_CLASS;
            propertyInfo.a = "dateAndTime";
            propertyInfo.b = "";
        }
    }

    public Integer getRetailerShopId()
    {
        return retailerShopId;
    }

    public ViewType getViewType()
    {
        return viewType;
    }

    public void setCouponId(String couponId){
        this.couponId = couponId;
    }

    /**
     * setDateAndTime and setRetailerShopId are package-private, so code outside this package can
     * read these values but cannot change them.
     */
    void setDateAndTime(Date dateAndTime){
        this.dateAndTime=dateAndTime;
    }

    @Override
    public void setProperty(int i, Object value) {

    }

    void setRetailerShopId (Integer retailerShopId){
        this.retailerShopId=retailerShopId;
    }

    public void setViewType(ViewType viewType){
        this.viewType=viewType;
    }
}
