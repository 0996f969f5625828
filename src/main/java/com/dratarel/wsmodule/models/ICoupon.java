package com.dratarel.wsmodule.models;

import android.os.Parcelable;

import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Description of the ICoupon Interface.
 * 
 */
@SuppressWarnings("rawtypes") public interface ICoupon extends Parcelable {

    /* ------ GETTERS/SETTERS ------ */
    /**
     * @return id
     */
    public String getId();

    /**
     * @return title
     */
    public String getTitle();

    /**
     * @return headline
     */
    public String getHeadline();

    /**
     * @return longDescription
     */
    public String getLongDescription();

    /**
     * Gets the valid from.
     * 
     * @return the valid from
     */
    public Date getValidFrom();

    /**
     * Gets the valid till.
     * 
     * @return the valid till
     */
    public Date getValidTill();

    /**
     * @return value
     */
    public BigDecimal getValue();

    /**
     * @return ValueUnit
     */
    public ValueUnit getValueUnit();

    /**
     * @return couponOrigin
     */
    public CouponOrigin getCouponOrigin();

    /**
     * @return Currency
     */
    public Currency getCurrency();

}
