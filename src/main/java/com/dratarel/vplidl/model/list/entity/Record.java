/*
 * Holds a basic entry with an id, a title, an integer type and two independent boolean flags, all
 * read and written through plain getters and setters.
 */
package com.dratarel.vplidl.model.list.entity;

/**
 * Basic Record Entity
 *
 */
public class Record
{
    private String  title;
    private long    id;
    private int type;
    private boolean primary;
    private boolean secondary;

    public Record()
    {
    }

    /**
     * Sets only id, title and type; primary and secondary stay false until their setters are
     * called, just as every field keeps its default value after the empty constructor.
     */
    public Record(long id, String title, int type)
    {
        this.title = title;
        this.id = id;
        this.type = type;
    }

    public String getTitle()
    {
        return title;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setPrimary(boolean primary)
    {
        this.primary = primary;
    }

    public long getId()
    {
        return id;
    }

    public void setSecondary(boolean secondary)
    {
        this.secondary = secondary;
    }

    public int getType()
    {
        return type;
    }

    public boolean isPrimary()
    {
        return this.primary;
    }

    public boolean isSecondary()
    {
        return this.secondary;
    }
}
