package com.google.android.gms.maps;

/** Stand-in for the maps API's map controls settings; there are no controls to show. */
public class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
