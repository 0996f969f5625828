package com.google.android.gms.location;

/** Stand-in for Play services' location settings states. */
public final class LocationSettingsStates {
    private final boolean locationUsable;

    LocationSettingsStates(boolean locationUsable) {
        this.locationUsable = locationUsable;
    }
}
