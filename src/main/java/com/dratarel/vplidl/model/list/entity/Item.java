/*
 * Holds one list entry with an id, a name, a count and a selection flag that callers toggle
 * through setSelected.
 */
package com.dratarel.vplidl.model.list.entity;

public class Item
{
    private long   id;
    private String name;
    private boolean selected;
    private int count;

    /**
     * New items always start unselected; the id, name and count are stored exactly as given.
     */
    public Item(long id, String name, int count)
    {
        this.id = id;
        this.name = name;
        this.selected = false;
        this.count = count;
    }

    public long getId()
    {
        return id;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public int getCount()
    {
        return count;
    }

}
