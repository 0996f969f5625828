/*
 * Drives TeaserPicker.pickTeaser with three teasers over two placements and a map of per-placement
 * counters, which the picker updates. The picker takes the teaser at the counter's position among
 * that placement's teasers and stores the next position. So ON_STORES alternates 1, 3, 1, while
 * ON_COUPONS, with one teaser, gives 2 each time here.
 */
package com.dratarel.vplidl.model.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;

import java.util.HashMap;

import org.junit.Test;

public class TeaserPickerTest {

    /** Each placement's teasers take turns, counted per placement; a count past the end starts over. */
    @Test
    public void eachPlacementsTeasersTakeTurns() {
        Teasers teasers = new Teasers();
        teasers.add(teaser(1, TeaserPlacement.ON_STORES));
        teasers.add(teaser(2, TeaserPlacement.ON_COUPONS));
        teasers.add(teaser(3, TeaserPlacement.ON_STORES));
        // The map carries the counts from call to call, and each placement asked for gets an entry
        // first.
        HashMap<TeaserPlacement, Integer> counts = new HashMap<>();
        counts.put(TeaserPlacement.ON_STORES, 0);
        counts.put(TeaserPlacement.ON_COUPONS, 0);

        assertEquals(1, pick(teasers, TeaserPlacement.ON_STORES, counts));
        assertEquals(2, pick(teasers, TeaserPlacement.ON_COUPONS, counts));
        assertEquals(3, pick(teasers, TeaserPlacement.ON_STORES, counts));
        // Trace: the count stood at 2 after teasers 1 and 3, which is past ON_STORES' two teasers,
        // so it starts over at index 0 and gives teaser 1.
        assertEquals(1, pick(teasers, TeaserPlacement.ON_STORES, counts));
        assertEquals(2, pick(teasers, TeaserPlacement.ON_COUPONS, counts));
        // a count stored while the placement had more teasers
        counts.put(TeaserPlacement.ON_STORES, 5);
        // A count of 5 is past the two ON_STORES teasers, so the picker starts over at teaser 1
        // and stores 1, the next position to use.
        assertEquals(1, pick(teasers, TeaserPlacement.ON_STORES, counts));
        assertEquals(1, (int) counts.get(TeaserPlacement.ON_STORES));
        // none for the placement: nothing picked, nothing counted
        counts.put(TeaserPlacement.ON_APPSTART, 0);
        // pickTeaser is called directly because the pick helper would dereference the null result.
        assertNull(TeaserPicker.pickTeaser(teasers, TeaserPlacement.ON_APPSTART, counts));
        assertEquals(0, (int) counts.get(TeaserPlacement.ON_APPSTART));
    }

    private static int pick(Teasers teasers, TeaserPlacement placement, HashMap<TeaserPlacement, Integer> counts) {
        // Reduces a pick to its id; this throws when nothing is found.
        return TeaserPicker.pickTeaser(teasers, placement, counts).getId();
    }

    private static Teaser teaser(int id, TeaserPlacement placement) {
        Teaser teaser = new Teaser();
        teaser.setId(id);
        teaser.setTeaserPlacement(placement);
        return teaser;
    }
}
