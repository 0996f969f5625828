package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for the maps API's camera change: shows bounds (centred) or sets a zoom level. */
public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final float zoom;

    CameraUpdate(LatLngBounds bounds, float zoom) {
        this.bounds = bounds;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        return bounds != null ? new CameraPosition(bounds.getCenter(), current.zoom)
                : new CameraPosition(current.target, zoom);
    }
}
