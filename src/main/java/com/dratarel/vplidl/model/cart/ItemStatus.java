/*
 * A value holder for a flag, a count and an extra number, all set in the constructor.
 */
package com.dratarel.vplidl.model.cart;

public class ItemStatus {
    boolean flag;
    int count;


    public ItemStatus(boolean flag, int count, int extra) {
        this.flag = flag;
        this.count = count;
        this.extra = extra;
    }

    /**
     * Boxed, but the constructor fills it from an int, so it starts non-null.
     */
    Integer extra;

    public boolean getFlag() {
        return flag;
    }

    public int getCount() {
        return count;
    }

    public Integer getExtra() {
        return extra;
    }
}
