/*
 * Wraps a header, coupon or offer for a list and tags it with one of the int type constants.
 * Equality and hash come from the wrapped Coupon's or Offer's id, which is re-derived each time
 * the item or the type is set. Sorting with compareTo looks only at the type, so headers (0) come
 * before coupons (1), which come before offers (2).
 */
package com.dratarel.modelmodule.listing;

import android.support.annotation.NonNull;

import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;

import java.io.Serializable;

public class ListItem implements Serializable, Comparable
{
    public static final int HEADER = 0;
    public static final int COUPON = 1;
    public static final int OFFER = 2;

    /**
     * Any item that is neither a Coupon nor an Offer, such as a header or a null item, resolves to
     * this null id. Any two such items are therefore equal under equals and share hash code 0.
     */
    private static final String HEADER_ID = null;

    private int type;
    private Object item;
    private String id;

    private String resolveId(Object item)
    {
        if (item instanceof Coupon)
        {
            return ((Coupon) item).getId();
        }
        else if (item instanceof Offer)
        {
            return ((Offer) item).getId();
        }
        else
        {
            return HEADER_ID;
        }
    }


    //region Getters / Setters

    public Object getItem()
    {
        return item;
    }

    public void setType(int type)
    {
        this.type = type;
        // The id is recomputed from whatever item is currently held, so calling this before
        // setItem leaves the id null.
        this.id = resolveId(this.item);
    }

    public void setItem(Object item)
    {
        this.item = item;
        this.id = resolveId(this.item);
    }

    public int getType()
    {
        return type;
    }

    //endregion

    @Override
    public int compareTo(@NonNull Object o)
    {
        ListItem item = (ListItem) o;
        // Items of the same type compare as 0 whatever their ids, so a stable sort keeps their
        // existing relative order.
        if (this.getType() == item.getType())
        {
            return 0;
        }
        else if (this.getType() > item.getType())
        {
            return 1;
        }
        else
        {
            return -1;
        }
    }

    @Override
    public boolean equals(Object that)
    {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        ListItem listItem = (ListItem) that;

        // Header items have no id
        return this.id != null ? this.id.equals(listItem.id) : listItem.id == null;
    }

    @Override
    public int hashCode()
    {
        return id != null ? id.hashCode() : 0;
    }
}
