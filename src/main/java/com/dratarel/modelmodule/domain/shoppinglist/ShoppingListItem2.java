/*
 * Models one shopping list entry with a name, amount, optional price, validity window, image,
 * checked flag, EAN code and a link to another object given by id and ConnectedObjectType. The
 * convenience constructors delegate to the full constructor, which sets amount 1 and id 0 and
 * replaces a null link type with NONE. The no-argument constructor instead leaves amount 0, id -1
 * and a null link type. The nested enum turns strings into link types.
 */
package com.dratarel.modelmodule.domain.shoppinglist;

import java.util.Arrays;
import java.util.Date;

public class ShoppingListItem2  {


    /**
     * Starts at -1 for the no-argument constructor, is overwritten with 0 by the full constructor,
     * and setItemId assigns any other value.
     */
    private long itemId = -1L;
    private int amount;
    private String name;
    private Double price;

    private Date validFrom;
    private Date validTo;
    private String connectedObjectId;
    private ConnectedObjectType connectedObjectType;
    private byte[] image;
    private boolean checked;
    private String eanCode;

    /**
     * Leaves connectedObjectType null rather than NONE, so items built this way differ from those
     * of the other constructors until setConnectedObjectType is called.
     */
    public ShoppingListItem2() {
        amount = 0;
        price = null;
        validFrom = null;
        validTo = null;
        connectedObjectId = null;
        connectedObjectType = null;
        image = null;
        checked = false;
        eanCode = null;
        name = null;
    }

    /**
     * Passes null for every optional field and false for checked, giving an unchecked item of
     * amount 1 with link type NONE.
     */
    public ShoppingListItem2(String name) {
        this(name, null, null, null, false, null, null, null,null);
    }

    public ShoppingListItem2(String name, String connectedObjectId) {
        this(name, connectedObjectId, null,null, false, null, null, null,null);
    }

    public ShoppingListItem2(String name, String connectedObjectId, ConnectedObjectType connectedObjectType) {
        this(name, connectedObjectId, connectedObjectType, null,false, null, null, null,null);
    }

    /**
     * Creates a new item with amount 1; a null connected object type becomes NONE.
     */
    public ShoppingListItem2(String name, String connectedObjectId,
                            ConnectedObjectType connectedObjectType,
                            byte[] image, boolean checked, String eanCode,
                            Double price,
                            Date validFrom,
                            Date validTo) {

        // Set explicitly, so items from this constructor carry 0 instead of the -1 field
        // initializer.
        this.itemId = 0L;
        this.amount = 1;
        this.name = name;
        this.connectedObjectId = connectedObjectId;
        if (connectedObjectType == null) {
            this.connectedObjectType = ConnectedObjectType.NONE;
        } else {
            this.connectedObjectType = connectedObjectType;
        }

        this.image = image;
        this.checked = checked;
        this.eanCode = eanCode;
        this.price = price;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    public long getItemId() {
        return itemId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setConnectedObjectType(ConnectedObjectType connectedObjectType) {
        // Applies the same null-to-NONE rule as the full constructor, so after this call
        // getConnectedObjectType does not return null.
        this.connectedObjectType = (connectedObjectType == null ? ConnectedObjectType.NONE : connectedObjectType);
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public int getAmount() {
        return amount;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public void setConnectedObjectId(String connectedObjectId) {
        this.connectedObjectId = connectedObjectId;
    }

    public String getName() {
        return name;
    }

    public void setEanCode(String eanCode) {
        this.eanCode = eanCode;
    }

    public String getConnectedObjectId() {
        return connectedObjectId;
    }

    public ConnectedObjectType getConnectedObjectType() {
        return connectedObjectType;
    }

    public byte[] getImage() {
        return image;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getEanCode() {
        return eanCode;
    }

    public Double getPrice() {
        return price;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every image byte, so the output grows with the image size; a null
        // image prints as "null".
        return "ShoppinglistItem{" +
                "id=" + itemId +
                ", amount=" + amount +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", connectedObjectId='" + connectedObjectId + '\'' +
                ", connectedObjectType=" + connectedObjectType +
                ", image=" + Arrays.toString(image) +
                ", checked=" + checked +
                ", eanCode='" + eanCode + '\'' +
                '}';
    }

    public enum ConnectedObjectType {
        NONE,
        RECEIPT,
        FLYER,
        COUPON,
        DCARD,
        OFFER;

        /**
         * Matches constant names ignoring case, so "coupon" gives COUPON; null, empty or unknown
         * strings return NONE instead of null.
         */
        public static ConnectedObjectType parse(String id) {
            for (ConnectedObjectType type : ConnectedObjectType.values()) {
                if (type.name().equalsIgnoreCase(id)) return type;
            }
            return NONE;
        }
    }
}
