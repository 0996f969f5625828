/*
 * Mutable holder pairing a Newsletter with a Date and a SelectionType, where the type marks the
 * entry as either a selector or an item.
 */
package com.dratarel.modelmodule.selection;

import com.dratarel.wsmodule.models.commonservice.Newsletter;

import java.util.Date;

public class NewsletterSelection {
    public enum SelectionType {
        /**
         * toString returns the label rather than the constant name, so SELCTOR prints as
         * "SELECTOR".
         */
        SELCTOR("SELECTOR", 0), ITEM("ITEM", 1);

        private String label;
        private int index;

        SelectionType(String label, int index) {
            this.label = label;
            this.index = index;
        }


        @Override
        public String toString() {
            return label;
        }
    }

    private Date date;
    private Newsletter newsletter;
    private SelectionType type;

    /**
     * Every field starts null, so a fresh instance returns null from getDate, getType and
     * getNewsletter until the setters run.
     */
    public NewsletterSelection() {

    }

    public Date getDate() {
        return date;
    }

    public void setType(SelectionType type) {
        this.type = type;
    }

    public void setNewsletter(Newsletter newsletter) {
        this.newsletter = newsletter;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public SelectionType getType() {
        return type;
    }

    public Newsletter getNewsletter() {
        return newsletter;
    }
}
