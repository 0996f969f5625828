package com.google.android.gms.maps;

/** Stand-in for the maps API (which needs the Play services app): told when the map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
