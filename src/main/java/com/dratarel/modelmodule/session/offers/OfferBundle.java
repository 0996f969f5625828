/*
 * Groups a list of OfferInfo entries under an id, a label and a timestamp, all set and read
 * through plain accessors.
 */
package com.dratarel.modelmodule.session.offers;

import java.util.ArrayList;

public final class OfferBundle
{
    private long id;
    private long timestamp;
    private String label;

    private ArrayList<OfferInfo> items;

    public void setId(long id)
    {
        this.id = id;
    }

    public long getId()
    {
        return id;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setItems(ArrayList<OfferInfo> items)
    {
        this.items = items;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the bundle; it is
     * null until setItems is called.
     */
    public ArrayList<OfferInfo> getItems()
    {
        return this.items;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public String getLabel()
    {
        return label;
    }
}
