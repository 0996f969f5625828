/*
 * Forwards requests to enable and disable push notifications, with their callbacks, to a
 * ProvisioningService that it either creates or is given.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;

/**
 * Enables and disables push notifications.
 */

public class Notification {
    private ProvisioningService provisioningService;
    
    public Notification(Context context) {
        // The application context is passed on instead of the given context, so the service
        // receives the application context even when an activity is passed in.
        provisioningService = new ProvisioningService(context.getApplicationContext());
    }

    Notification(ProvisioningService provisioningService) {
        this.provisioningService = provisioningService;
    }

    public void disablePushNotification(Response<Void> callback) {
        provisioningService.disablePushNotification(callback);
    }

    public void enablePushNotification(String pushToken, Response<Void> callback) {
        provisioningService.enablePushNotification(pushToken, callback);
    }
}
