/*
 * Extends a stamp card with its associated card instance, held in a settable field.
 */
package com.dratarel.modelmodule.domain.types;

import com.dratarel.wsmodule.models.stampcardservice.StampCard;
import com.dratarel.wsmodule.models.stampcardservice.StampCardInstance;

public class StampCardEntry extends StampCard {

    /**
     * Null until setInstance is called.
     */
    private StampCardInstance instance;

    public StampCardInstance getInstance() {
        return instance;
    }

    public void setInstance(StampCardInstance instance) {
        this.instance = instance;
    }
}
