package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Writes itemID first, then color and size, whatever order the fields are declared in below.
 */
@Root(name = "colorSizeVariant")
@Order(elements = {"itemID", "color", "size"})
public class ColorSizeVariantType {

    @Element(name = "color", required = false)
    protected String color;

    // Required: a variant without itemID fails to parse. color and size may be missing and then
    // stay null.
    @Element(name = "itemID", required = true)
    protected String itemID;

    @Element(name = "size", required = false)
    protected String size;

    /**
     * Ruft den Wert der color-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getColor() {
        return color;
    }

    /**
     * Ruft den Wert der itemID-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getItemID() {
        return itemID;
    }

    /**
     * Ruft den Wert der size-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSize() {
        return size;
    }

    /**
     * Legt den Wert der color-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setColor(String value) {
        this.color = value;
    }

    /**
     * Legt den Wert der itemID-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setItemID(String value) {
        this.itemID = value;
    }

    /**
     * Legt den Wert der size-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSize(String value) {
        this.size = value;
    }

}
