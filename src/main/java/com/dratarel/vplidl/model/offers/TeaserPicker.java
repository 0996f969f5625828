/*
 * Rotates through teasers for each placement. pickTeaser filters the teasers down to one placement
 * and uses a caller-owned counts map as a cursor for each placement. It returns the teaser at the
 * cursor and advances the cursor, wrapping back to the start once the cursor passes the end. The
 * map has the same shape as the one PreferenceSettings saves and loads.
 */
package com.dratarel.vplidl.model.offers;

import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;

import java.util.HashMap;

public class TeaserPicker {

    /**
     * The counts map must already hold an entry for the placement. Example: with three matching
     * teasers and a stored count of 3, the cursor resets to 0, the first teaser is returned and 1
     * is stored. The next call returns the second teaser and stores 2.
     */
    public static Teaser pickTeaser(Teasers teasers, TeaserPlacement placement, HashMap<TeaserPlacement, Integer> counts) {
        Teasers filteredTeasers = filterByPlacement(teasers, placement);
        if (filteredTeasers == null || filteredTeasers.size() == 0) {
            return null;
        }
        int count = counts.get(placement);
        if (count >= filteredTeasers.size()) {
            count = 0;
        }
        counts.put(placement, count + 1);
        Teaser teaser = filteredTeasers.get(count);
        return teaser;
    }

    /**
     * Never returns null: a null list or a null placement gives an empty list.
     */
    static Teasers filterByPlacement(Teasers teasers, TeaserPlacement placement) {
        Teasers filteredTeasers = new Teasers();
        if (teasers == null || placement == null) return filteredTeasers;
        for (int i = 0, size = teasers.size(); i < size; i++) {
            Teaser teaser = teasers.get(i);
            if (placement == teaser.getTeaserPlacement()) {
                filteredTeasers.add(teaser);
            }
        }
        return filteredTeasers;
    }
}
