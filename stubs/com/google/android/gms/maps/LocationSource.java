package com.google.android.gms.maps;

import android.location.Location;

/** Stand-in for the maps API's location source, which a map asks for the device position. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
