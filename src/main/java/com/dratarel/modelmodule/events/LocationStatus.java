/*
 * Read-only holder for a flag that says whether location is enabled, plus a Location that the
 * constructor stores as given, null included.
 */
package com.dratarel.modelmodule.events;

import android.location.Location;

public class LocationStatus {

    private boolean enabled;
    private Location location;

    public LocationStatus(boolean enabled, Location location) {
        this.enabled = enabled;
        this.location = location;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Location getLocation() {
        return location;
    }
}
