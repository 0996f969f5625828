/*
 * Exposes hotspot lookups by forwarding every call, with its arguments unchanged, to one
 * RetailerService held for the object's lifetime. That service does the remote work and answers
 * through the Response callback the caller passes in.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;

public class Advertisements {
    private RetailerService retailerService;

    public Advertisements(Context context) {
        retailerService = new RetailerService(context);
    }

    /**
     * Package-private constructor that reuses a RetailerService built elsewhere instead of
     * building one from a Context.
     */
    Advertisements(RetailerService retailerService) {
        this.retailerService = retailerService;
    }

    public void getBeaconHotspots(Response<BeaconHotspots> response) {
        retailerService.getBeaconHotspots(response);
    }

    public void getNearGeoHotspots(Coordinate customerLocation, Integer hotspotLimit,
                                   Response<GeoHotspots> response) {
        retailerService.getNearGeoHotspots(customerLocation, hotspotLimit, response);
    }

    public void reachHotspot(Integer hotspotId, Response<HotspotActions> response) {
        retailerService.reachHotspot(hotspotId, response);
    }
}
