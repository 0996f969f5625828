/*
 * Wraps one TeaserPlacement in a mutable holder; the setter replaces the placement in place, so
 * everyone sharing the holder sees the new value.
 */
package com.dratarel.vplidl.model.cart;

import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;

public class TeaserHolder {

    private TeaserPlacement teaserPlacement;

    public TeaserHolder(TeaserPlacement teaserPlacement) {
        this.teaserPlacement = teaserPlacement;
    }

    public TeaserPlacement getTeaserPlacement() {
        return teaserPlacement;
    }

    public void setTeaserPlacement(TeaserPlacement teaserPlacement) {
        this.teaserPlacement = teaserPlacement;
    }
}
