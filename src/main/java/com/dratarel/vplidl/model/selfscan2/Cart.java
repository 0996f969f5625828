/*
 * Keeps a cart as one flat list of SelfScanPosition entries built from PositionType objects, plus
 * a transaction number, a receipt number and amounts that are stored through plain setters.
 * addPosition appends, and prependPosition inserts at the front, a top-level position followed by
 * its nested positions, with the nested ones flagged as deposit; both skip any position whose
 * stornotyp is not 0. replaceItemAt overwrites entries in place starting at a given index, and
 * removeItem drops an entry together with its nested positions. Lookups match either by
 * PositionType.equals or by id, EAN, item id and deduction kind.
 */
package com.dratarel.vplidl.model.selfscan2;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;

import java.util.ArrayList;
import java.util.List;

public class Cart {
    /**
     * Entries are kept in flat order: a top-level entry is followed directly by its nested
     * entries. replaceItemAt relies on this when it writes nested positions to the slots after the
     * parent.
     */
    private List<SelfScanPosition> items = new ArrayList<>();
    private String transactionNumber;
    private String receiptNumber;
    /**
     * Totals, discount and tax are stored exactly as set and are not recomputed from items.
     */
    private double totalAmount;
    private double discount;
    private double tax;

    /**
     * True when both positions have a deduction or neither has one, so findByPositionType never
     * matches an item with a deduction against one without.
     */
    private static boolean isSameKind(PositionType item, PositionType listItem) {
        return (BarcodeUtils.hasDeduction(item) && BarcodeUtils.hasDeduction(listItem)) || (!BarcodeUtils.hasDeduction(item) && !BarcodeUtils.hasDeduction(listItem));
    }

    /**
     * Returns the index of the first entry whose stornotyp is 0 and that contains the id, or -1 if
     * none does.
     */
    public int findItemIndex(Long itemId) {
        int itemsSize = items.size();
        for (int i = 0; i < itemsSize; i++) {
            if (items.get(i).getPosition().getStornotyp().intValue() == 0 && items.get(i).containsId(itemId)) {
                return i;
            }
        }
        return -1;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void replaceItemAt(int position, PositionType item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // The wrapper is the list's own object, so setPosition below changes the listed entry
        // directly. position must already be a valid index, because ArrayList.get throws
        // otherwise.
        SelfScanPosition selfScanPosition = items.get(position);
        if (selfScanPosition == null) {
            selfScanPosition = new SelfScanPosition();
        }
        selfScanPosition.setPosition(item);
        selfScanPosition.setDeposit(false);
        if (item.getStornotyp().intValue() == 0) {
            items.set(position, selfScanPosition);
        }
        if (item.getPositions() != null && !item.getPositions().isEmpty()) {
            for (int y = 0; y < item.getPositions().size(); y++) {
                PositionType newItem = item.getPositions().get(y);
                // A nested position reuses the first entry that findByPositionType matches on id,
                // EAN, item id and deduction kind; if there is none, it gets a new wrapper.
                SelfScanPosition innerSelfScanPosition = findByPositionType(newItem);
                if (innerSelfScanPosition == null) {
                    innerSelfScanPosition = new SelfScanPosition();
                }
                if (newItem.getStornotyp().intValue() == 0) {
                    innerSelfScanPosition.setPosition(newItem);
                    innerSelfScanPosition.setDeposit(true);
                    // Nested entry y goes to a slot after the parent: with position 2 and two
                    // nested positions, slots 3 and 4 are overwritten. These slots must already
                    // exist, because ArrayList.set does not grow the list.
                    items.set(y + 1 + position, innerSelfScanPosition);
                }
            }
        }
    }

    public void addPosition(PositionType item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        SelfScanPosition selfScanPosition = new SelfScanPosition();
        selfScanPosition.setPosition(item);
        selfScanPosition.setDeposit(false);
        // A position with a nonzero stornotyp is not added, but its nested positions are still
        // checked one by one below.
        if (item.getStornotyp().intValue() == 0) {
            items.add(selfScanPosition);
        }
        if (item.getPositions() != null && !item.getPositions().isEmpty()) {
            for (PositionType type : item.getPositions()) {
                SelfScanPosition innerSelfScanPosition = new SelfScanPosition();
                innerSelfScanPosition.setPosition(type);
                innerSelfScanPosition.setDeposit(true);
                if (type.getStornotyp().intValue() == 0) {
                    items.add(innerSelfScanPosition);
                }
            }
        }
    }

    /**
     * Matches by PositionType.equals and removes only the first matching entry. It then removes
     * one entry per nested position through removePosition. The early return stops the loop from
     * reusing the size it read before the removal.
     */
    public void removeItem(SelfScanPosition item) {
        int itemsSize = items.size();
        for (int i = 0; i < itemsSize; i++) {
            SelfScanPosition checkItem = items.get(i);
            if (checkItem.getPosition().equals(item.getPosition())) {
                items.remove(checkItem);
                if (checkItem.getPosition().getPositions() != null && !checkItem.getPosition().getPositions().isEmpty()) {
                    for (PositionType innerItem : checkItem.getPosition().getPositions()) {
                        removePosition(innerItem);
                    }
                }
                return;
            }
        }
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void prependPosition(PositionType item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        SelfScanPosition selfScanPosition = new SelfScanPosition();
        selfScanPosition.setPosition(item);
        selfScanPosition.setDeposit(false);


        // A fresh list is filled with the new entries and then the old ones. For example, a cart
        // [A, B] plus a new item C with nested D becomes [C, D, A, B].
        List<SelfScanPosition> sortedList = new ArrayList<>();
        if (item.getStornotyp().intValue() == 0) {
            sortedList.add(selfScanPosition);
        }
        if (item.getPositions() != null && !item.getPositions().isEmpty()) {
            for (PositionType type : item.getPositions()) {


                SelfScanPosition innerSelfScanPosition = new SelfScanPosition();
                innerSelfScanPosition.setPosition(type);
                innerSelfScanPosition.setDeposit(true);
                if (type.getStornotyp().intValue() == 0) {
                    sortedList.add(innerSelfScanPosition);
                }
            }
        }
        sortedList.addAll(items);
        // items now points to a new list, so a list obtained earlier from getItems no longer
        // reflects the cart.
        items = sortedList;

    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * Removes only the first entry whose position equals the given one; when nothing matches, the
     * list is left unchanged.
     */
    public void removePosition(PositionType position) {
        int itemsSize = items.size();
        int index = -1;
        for (int i = 0; i < itemsSize; i++) {
            if (items.get(i).getPosition().equals(position)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            items.remove(index);
        }
    }

    /**
     * Returns the first entry whose id compares equal with ==, whose EAN and item id are equal by
     * equals, and whose deduction kind matches, or null when none does.
     */
    public SelfScanPosition findByPositionType(PositionType item) {
        for (SelfScanPosition currentItem : items) {
            if (currentItem.getPosition().getId() == item.getId()) {
                if (currentItem.getPosition().getEan().equals(item.getEan())) {
                    if (currentItem.getPosition().getItemId().equals(item.getItemId())) {
                        if (isSameKind(currentItem.getPosition(), item)) {
                            return currentItem;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike findItemIndex, this matches by PositionType.equals and does not skip entries with a
     * nonzero stornotyp; it returns -1 when nothing matches.
     */
    public int indexOfPosition(PositionType position) {
        int itemsSize = items.size();

        for (int i = 0; i < itemsSize; i++) {
            if (items.get(i).getPosition().equals(position))
                return i;
        }
        return -1;
    }

    public double getDiscountAmount() {
        return discount;
    }

    public double getTax() {
        return tax;
    }

    /**
     * Returns the live list, so any change the caller makes to it changes the cart.
     */
    public List<SelfScanPosition> getItems() {
        return items;
    }


}
