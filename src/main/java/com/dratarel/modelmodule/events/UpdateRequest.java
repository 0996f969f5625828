/*
 * Request that carries one Target, which names the area to refresh: UI, news, gift certificates or
 * points.
 */
package com.dratarel.modelmodule.events;

public class UpdateRequest {

    public enum Target {
        UPDATE_UI,
        UPDATE_NEWS,
        UPDATE_GIFTCERTIFICATES,
        UPDATE_POINTS
    }

    private Target target;

    public UpdateRequest(Target target) {
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }
}
