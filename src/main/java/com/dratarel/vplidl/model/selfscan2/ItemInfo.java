/*
 * Serializable holder for one item's code, name, description, quantity, date and price. The
 * constructor sets all six and takes description as its last argument. Afterwards only name and
 * description can be changed, and the Date kept is the same object that was passed in.
 */
package com.dratarel.vplidl.model.selfscan2;

import java.io.Serializable;
import java.util.Date;

public class ItemInfo implements Serializable {
    private String code;
    private String name;
    private String description;
    private int quantity;
    private Date date;
    private double price;

    public ItemInfo(String code, String name, int quantity, Date date, double price, String description) {
        this.code = code;
        this.name = name;
        this.quantity = quantity;
        this.date = date;
        this.price = price;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQuantity() {
        return quantity;
    }

    public Date getDate() {
        return date;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
