package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "externalStock")
public class ExternalStockType {

    /**
     * Primitive, so it reads 0.0 when never set and cannot mark an unknown value. The boxed stock
     * fields below can be null for that.
     */
    @Element(name = "actualStock", required = false)
    protected double actualStock;

    @Element(name = "city", required = false)
    protected String city;

    /**
     * Also primitive: an unset distance is 0.0 and looks the same as a store at zero distance.
     */
    @Element(name = "distance", required = false)
    protected double distance;

    /**
     * Boxed Double: null means no value, which is distinct from a stock of 0.0.
     */
    @Element(name = "inTransitStock", required = false)
    protected Double inTransitStock;

    @Element(name = "postalCode", required = false)
    protected String postalCode;

    /**
     * Boxed like inTransitStock, so null means no reserved figure rather than zero.
     */
    @Element(name = "reservedStock", required = false)
    protected Double reservedStock;

    @Element(name = "storeDescription", required = false)
    protected String storeDescription;

    /**
     * Required: an externalStock element without storeID fails to parse.
     */
    @Element(name = "storeID", required = true)
    protected String storeID;

    @Element(name = "street", required = false)
    protected String street;

    @Element(name = "telephoneNumber", required = false)
    protected String telephoneNumber;

    /**
     * Boxed, so null means no transfer figure rather than 0.0.
     */
    @Element(name = "transferStock", required = false)
    protected Double transferStock;

    /**
     * Ruft den Wert der actualStock-Eigenschaft ab.
     *
     */
    public double getActualStock() {
        // Never null; 0.0 also covers the case where no value was ever set.
        return actualStock;
    }

    /**
     * Ruft den Wert der city-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCity() {
        return city;
    }

    /**
     * Ruft den Wert der distance-Eigenschaft ab.
     *
     */
    public double getDistance() {
        return distance;
    }

    /**
     * Ruft den Wert der inTransitStock-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getInTransitStock() {
        // May return null. Assigning the result to a double unboxes it and throws
        // NullPointerException.
        return inTransitStock;
    }

    /**
     * Ruft den Wert der postalCode-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Ruft den Wert der reservedStock-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getReservedStock() {
        // May return null, so keep the result as a Double or check it before unboxing.
        return reservedStock;
    }

    /**
     * Ruft den Wert der storeDescription-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStoreDescription() {
        return storeDescription;
    }

    /**
     * Ruft den Wert der storeID-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStoreID() {
        return storeID;
    }

    /**
     * Ruft den Wert der street-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStreet() {
        return street;
    }

    /**
     * Ruft den Wert der telephoneNumber-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    /**
     * Ruft den Wert der transferStock-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Double }
     *
     */
    public Double getTransferStock() {
        // May return null, like the other boxed stock values.
        return transferStock;
    }

    /**
     * Legt den Wert der actualStock-Eigenschaft fest.
     *
     */
    public void setActualStock(double value) {
        this.actualStock = value;
    }

    /**
     * Legt den Wert der city-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Legt den Wert der distance-Eigenschaft fest.
     *
     */
    public void setDistance(double value) {
        this.distance = value;
    }

    /**
     * Legt den Wert der inTransitStock-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setInTransitStock(Double value) {
        this.inTransitStock = value;
    }

    /**
     * Legt den Wert der postalCode-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Legt den Wert der reservedStock-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setReservedStock(Double value) {
        this.reservedStock = value;
    }

    /**
     * Legt den Wert der storeDescription-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStoreDescription(String value) {
        this.storeDescription = value;
    }

    /**
     * Legt den Wert der storeID-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStoreID(String value) {
        this.storeID = value;
    }

    /**
     * Legt den Wert der street-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStreet(String value) {
        this.street = value;
    }

    /**
     * Legt den Wert der telephoneNumber-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTelephoneNumber(String value) {
        this.telephoneNumber = value;
    }

    /**
     * Legt den Wert der transferStock-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Double }
     *
     */
    public void setTransferStock(Double value) {
        this.transferStock = value;
    }

}
