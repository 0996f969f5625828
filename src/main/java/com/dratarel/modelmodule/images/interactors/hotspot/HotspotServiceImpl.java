/*
 * Implements the hotspot queries by wrapping each remote call to an Advertisements client in a
 * named PrioritizedRequest and handing it to the queue inherited from BaseInteractor. Nothing is
 * sent when a method is called; the remote call starts only when the queued request's run method
 * executes. The client's response goes to the inherited handleResult along with the request name
 * and the caller's callback, so all three methods share one result path. All three build,
 * configure and enqueue their request in the same order.
 */
package com.dratarel.modelmodule.images.interactors.hotspot;

import android.content.Context;

import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.retailerservice.BeaconHotspots;
import com.dratarel.wsmodule.models.retailerservice.GeoHotspots;
import com.dratarel.wsmodule.models.retailerservice.HotspotActions;
import com.dratarel.wsmodule.remote.Advertisements;

public class HotspotServiceImpl extends BaseInteractor implements HotspotService {

    /**
     * One client instance is reused for every request this object enqueues.
     */
    private Advertisements advertisements;

    public HotspotServiceImpl(Context context) {
        super(context);
        advertisements = new Advertisements(context);
    }

    /**
     * Package-private constructor that takes an already built Advertisements client instead of
     * creating one from the context.
     */
    HotspotServiceImpl(Context context, Advertisements advertisements) {
        super(context);
        this.advertisements = advertisements;
    }

    @Override
    public void getBeaconHotspots(Priority highPriority, final Callback2<BeaconHotspots> callback) {
        PrioritizedRequest request = new PrioritizedRequest("getBeaconHotspots") {
            @Override
            public void run() {
                advertisements.getBeaconHotspots(new Response<BeaconHotspots>() {
                    @Override
                    public void onFinished(ServiceResult<BeaconHotspots> result) {
                        HotspotServiceImpl.this.handleResult("getBeaconHotspots", result, callback);
                    }
                });
            }
        };
        // Priority settings are copied onto the request before enqueueRequest, so they are in
        // place when the queue receives it.
        request.setPriority(highPriority.getPriority());
        request.setCancelled(highPriority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void getNearGeoHotspots(Priority highPriority, final Coordinate coordinate, final Callback2<GeoHotspots> callback) {
        PrioritizedRequest request = new PrioritizedRequest("getNearGeoHotspots") {
            @Override
            public void run() {
                // The selected country id is read from the Session when the request runs, not when
                // getNearGeoHotspots is called, so a country change in between affects this query.
                advertisements.getNearGeoHotspots(coordinate, Session.getInstance().getSelectedCountry().getId(), new Response<GeoHotspots>() {
                    @Override
                    public void onFinished(ServiceResult<GeoHotspots> result) {
                        HotspotServiceImpl.this.handleResult("getNearGeoHotspots", result, callback);
                    }
                });
            }
        };
        request.setPriority(highPriority.getPriority());
        request.setCancelled(highPriority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void reachHotspot(Priority highPriority, final Integer hotspotId, final Callback2<HotspotActions> callback) {
        PrioritizedRequest request = new PrioritizedRequest("reachHotspot") {
            @Override
            public void run() {
                advertisements.reachHotspot(hotspotId, new Response<HotspotActions>() {
                    @Override
                    public void onFinished(ServiceResult<HotspotActions> result) {
                        // The name passed here matches the request name, so the result is labelled
                        // with the same operation that was queued.
                        HotspotServiceImpl.this.handleResult("reachHotspot", result, callback);
                    }
                });
            }
        };
        request.setPriority(highPriority.getPriority());
        request.setCancelled(highPriority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

}
