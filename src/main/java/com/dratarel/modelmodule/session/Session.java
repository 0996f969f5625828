/*
 * Keeps app-wide session state in one lazily created instance: the selected country, the country
 * lists, a coordinate, an update level and paging values. The first getInstance call creates the
 * instance, and later calls return that same one. reset clears the static reference, so the next
 * getInstance starts over with fresh defaults. Callers that kept a reference from before reset
 * still hold the old object with its old values.
 */
package com.dratarel.modelmodule.session;

import com.dratarel.modelmodule.domain.ModelBootstrap;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.UpdateLevel;

/**
 * Singleton holding the session state; reset() drops the instance so the
 * next getInstance() call creates a new one.
 */
public class Session extends ModelBootstrap
{
    private static Session instance;

    private RetailerCountry selectedCountry;
    private OfferFinderRetailerCountries offerFinderCountries;
    private Coordinate coordinate;
    private RetailerCountries retailerCountries;
    private UpdateLevel updateLevel;

    /**
     * Paging defaults are 25 items per page starting at offset 0, and a Session created after
     * reset begins with these values again.
     */
    private int pageSize = 25;
    private int offset = 0;


    /**
     * Private, so getInstance is the only way to obtain a Session.
     */
    private Session()
    {
        // No-op
    }

    public static Session getInstance()
    {
        if (instance == null)
        {
            instance = new Session();
        }

        return instance;
    }

    //region Getters / Setters

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public void setCoordinate(Coordinate coordinate)
    {
        this.coordinate = coordinate;
    }

    public void setOfferFinderCountries(OfferFinderRetailerCountries offerFinderCountries)
    {
        this.offerFinderCountries = offerFinderCountries;
    }

    public void setRetailerCountries(RetailerCountries retailerCountries)
    {
        this.retailerCountries = retailerCountries;
    }

    public void setSelectedCountry(RetailerCountry selectedCountry)
    {
        this.selectedCountry = selectedCountry;
    }

    public void setUpdateLevel(UpdateLevel updateLevel)
    {
        this.updateLevel = updateLevel;
    }


    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public RetailerCountry getSelectedCountry()
    {
        return this.selectedCountry;
    }

    public OfferFinderRetailerCountries getOfferFinderCountries()
    {
        return this.offerFinderCountries;
    }

    public int getPageSize()
    {
        return this.pageSize;
    }

    public int getOffset()
    {
        return this.offset;
    }

    public void reset()
    {
        // Only the static reference is dropped; this object's fields keep their values, and the
        // next getInstance call builds a new Session.
        instance = null;
    }


    public Coordinate getCoordinate()
    {
        return this.coordinate;
    }

    public RetailerCountries getRetailerCountries()
    {
        return retailerCountries;
    }

    public UpdateLevel getUpdateLevel()
    {
        return updateLevel;
    }

    //endregion
}
