/*
 * Pairs a server position with a deposit flag and a list of booked ids, which
 * SelfScanModel.findPosition searches via containsId. Equality and hash code use only the position
 * and the deposit flag, so holders that differ only in their ids are equal.
 */
package com.dratarel.vplidl.model.selfscan2;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder combining a position from the api with a deposit flag and a list of ids.
 */
public class SelfScanPosition {

    private PositionType position;
    private boolean isDeposit;
    /**
     * Null until the first addId, so getIds may return null.
     */
    private List<Long> bookedIds;

    public PositionType getPosition() {
        return position;
    }

    public void setPosition(PositionType position) {
        this.position = position;
    }

    public void addId(Long id) {
        if (bookedIds == null) bookedIds = new ArrayList<>();
        bookedIds.add(id);
    }

    public void setDeposit(boolean isDeposit) {
        this.isDeposit = isDeposit;
    }

    /**
     * The Long argument selects List.remove(Object): the first equal id is removed, not an index.
     */
    public void removeId(Long itemId) {
        if (bookedIds != null) {
            bookedIds.remove(itemId);
        }
    }

    public boolean isDeposit() {
        return isDeposit;
    }

    public List<Long> getIds() {
        return bookedIds;
    }

    /**
     * False when no id was ever added.
     */
    public boolean containsId(Long id) {
        if(bookedIds==null)return false;

        return bookedIds.contains(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelfScanPosition that = (SelfScanPosition) o;

        if (isDeposit != that.isDeposit) return false;
        return position != null ? position.equals(that.position) : that.position == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping the two consistent.
        int result = position != null ? position.hashCode() : 0;
        result = 31 * result + (isDeposit ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelfScanPosition{" +
                "position=" + position +
                ", isDeposit=" + isDeposit +
                '}';
    }
}
