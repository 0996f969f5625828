/*
 * Distinguishes the two location trigger kinds: geofences and beacons.
 */
package com.dratarel.modelmodule.domain.location;

public enum LocationType {

    GEOFENCE, BEACON

}
