/*
 * Mutable holder for one list row: a title, subtitle, code and drawable image. Equality and
 * hashing use only the title and the code, so two items that differ only in subtitle or image
 * count as equal.
 */
package com.dratarel.vplidl.model.items;

import android.graphics.drawable.Drawable;

public class ListItem {

    private String title;
    private String subtitle;
    private String code;
    private Drawable image;

    public ListItem(String title, String subtitle, String code, Drawable image) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Drawable getImage() {
        return image;
    }

    /**
     * Compares only title and code, and a null field matches only another null field. Because it
     * uses getClass() rather than instanceof, a subclass instance is never equal to a plain
     * ListItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListItem listItem = (ListItem) o;
        if (title != null ? !title.equals(listItem.title) : listItem.title != null) return false;
        return code != null ? code.equals(listItem.code) : listItem.code == null;
    }

    /**
     * Hashes the same two fields that equals compares, with null counting as 0, so equal items get
     * equal hashes. Changing the title or code through a setter changes the hash of an item
     * already stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }
}
