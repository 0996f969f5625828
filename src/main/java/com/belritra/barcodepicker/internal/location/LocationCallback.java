package com.belritra.barcodepicker.internal.location;

import android.location.Location;

/**
 * Callback for location updates.
 */
public interface LocationCallback {
    /**
     * Called with a new location.
     * @param location The new location
     */
    void onLocationChanged(Location location);
}
