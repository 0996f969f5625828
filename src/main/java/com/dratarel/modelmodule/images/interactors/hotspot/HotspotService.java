/*
 * Declares the asynchronous hotspot queries: beacon hotspots, geo hotspots near a coordinate, and
 * reporting that a hotspot was reached. Each call takes a Priority and answers through a Callback2
 * typed to its result model rather than returning a value.
 */
package com.dratarel.modelmodule.images.interactors.hotspot;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;

public interface HotspotService extends ResultCallback{

    void getBeaconHotspots(Priority highPriority, Callback2<BeaconHotspots> callback);

    void getNearGeoHotspots(Priority priority, Coordinate coordinate, Callback2<GeoHotspots> callback);

    void reachHotspot(Priority priority, Integer id, Callback2<HotspotActions> callback);
}
