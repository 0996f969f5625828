/*
 * Transaction data read from XML: its identifiers, three monetary totals held as doubles, and
 * lists of coupons, customers, payment positions, positions and promotions. When a list field is
 * null, its getter creates an empty list and stores it, so callers can add to the returned list
 * and the entries stay on this object. Setters replace the list reference, including with null.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class TransactionType {

    /**
     * bonNumber, id and the three amounts use the default, required, so each must be present when
     * reading.
     */
    @Element(name = "bonNumber")
    protected String bonNumber;

    /**
     * An inline list has no wrapping element, so each entry appears as a repeated coupon element
     * directly under the transaction. Customers and positions work the same way.
     */
    @ElementList(inline = true, name = "coupon", required = false)
    protected List<PromotionCouponType> coupons;

    @ElementList(inline = true, name = "customer", required = false)
    protected List<RegisteredCustomerType> customers;

    @Element(name = "deduction")
    protected double deduction;

    @Element(name = "id")
    protected String id;

    /**
     * Not inline, so the entries sit inside a wrapping element. Promotions work the same way.
     */
    @ElementList(name = "paymentPosition", required = false)
    protected List<PaymentPositionType> paymentPositions;

    @ElementList(inline = true, name = "position", required = false)
    protected List<PositionType> positions;

    @ElementList(name = "promotion", required = false)
    protected List<PromotionType> promotions;

    /**
     * Values are stored as given, and nothing in this class links sum, deduction and
     * sumAfterDeduction to one another.
     */
    @Element(name = "sum")
    protected double sum;

    @Element(name = "sumAfterDeduction")
    protected double sumAfterDeduction;

    public String getBonNumber() {
        return bonNumber;
    }

    public List<PromotionCouponType> getCoupons() {
        // Null is replaced by a new empty list stored in the field, so later calls return that
        // same instance.
        if (coupons == null) {
            coupons = new ArrayList<PromotionCouponType>();
        }
        return coupons;
    }

    public List<RegisteredCustomerType> getCustomers() {
        if (customers == null) {
            customers = new ArrayList<RegisteredCustomerType>();
        }
        return customers;
    }

    public double getDeduction() {
        return deduction;
    }

    public String getId() {
        return id;
    }

    public List<PaymentPositionType> getPaymentPositions() {
        if (paymentPositions == null) {
            paymentPositions = new ArrayList<PaymentPositionType>();
        }
        return paymentPositions;
    }

    public List<PositionType> getPositions() {
        if (positions == null) {
            positions = new ArrayList<PositionType>();
        }
        return positions;
    }

    public List<PromotionType> getPromotions() {
        if (promotions == null) {
            promotions = new ArrayList<PromotionType>();
        }
        return promotions;
    }

    public double getSum() {
        return sum;
    }

    public double getSumAfterDeduction() {
        return sumAfterDeduction;
    }

    public void setBonNumber(String bonNumber) {
        this.bonNumber = bonNumber;
    }

    /**
     * Passing null here is allowed, and the next getCoupons call then installs a fresh empty list.
     */
    public void setCoupons( List<PromotionCouponType> coupons ) {
        this.coupons = coupons;
    }

    public void setCustomers( List<RegisteredCustomerType> customers ) {
        this.customers = customers;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymentPositions(List<PaymentPositionType> paymentPositions) {
        this.paymentPositions = paymentPositions;
    }

    public void setPositions(List<PositionType> positions) {
        this.positions = positions;
    }

    public void setPromotions(List<PromotionType> promotions) {
        this.promotions = promotions;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setSumAfterDeduction(double sumAfterDeduction) {
        this.sumAfterDeduction = sumAfterDeduction;
    }
}
