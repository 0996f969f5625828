/*
 * Plain value holder for a limit, a start index, an end index, a total and a rate.
 */
package com.dratarel.modelmodule.selection;

public class Quantities {
    private int limit;
    /**
     * Both indices default to -1, and total and rate default to 0, so an untouched instance
     * reports -1 for each index and 0 for both amounts.
     */
    private int startIndex = -1;
    private double total = 0;
    private int endIndex = -1;
    private double rate = 0;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public double getRate() {
        return rate;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
