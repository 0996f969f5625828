/*
 * Holds search parameters that callers fill in one at a time: a distance, a name, a radius, a flag
 * and a from/to date range. Until set, distance is 0, flag is false, and radius, name and both
 * dates are null. The setters store their arguments unchanged, so a Date passed in is the same
 * object later returned by its getter.
 */
package com.dratarel.modelmodule.search;

import java.util.Date;

public class SearchCriteria
{
    private int distance;
    private String name;
    private Double radius;
    private boolean flag;
    private Date from, to;

    //region Getters / Setters
    public int getDistance()
    {
        return distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    public void setRadius(Double radius)
    {
        this.radius = radius;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public void setFrom(Date from)
    {
        this.from = from;
    }
    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
    public String getName()
    {
        return name;
    }
    public void setTo(Date to)
    {
        this.to = to;
    }
    public boolean isFlag()
    {
        return flag;
    }
    public Double getRadius()
    {
        return radius;
    }
    public Date getFrom()
    {
        return from;
    }
    public Date getTo()
    {
        return to;
    }
    //endregion
}
