/*
 * Holds a Receipt together with a title and a SelectionType marking it as a selector or an item.
 * The class also extends an ArrayList of its own type, so each instance can carry further
 * ReceiptSelection entries alongside its own fields.
 */
package com.dratarel.modelmodule.selection;

import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;

import java.util.ArrayList;

public class ReceiptSelection extends ArrayList<ReceiptSelection> {
    public enum SelectionType {
        SELECTOR("SELECTOR", 0), ITEM("ITEM", 1);

        private String label;
        private int index;

        SelectionType(String label, int index) {
            this.label = label;
            this.index = index;
        }

        /**
         * Returns the label, which here matches the constant name.
         */
        @Override
        public String toString() {
            return label;
        }
    }

    private String title;
    private Receipt receipt;
    private SelectionType type;

    /**
     * The list starts empty, and title, receipt and type start null.
     */
    public ReceiptSelection() {

    }

    public String getTitle() {
        return title;
    }

    public void setType(SelectionType type) {
        this.type = type;
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SelectionType getType() {
        return type;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
