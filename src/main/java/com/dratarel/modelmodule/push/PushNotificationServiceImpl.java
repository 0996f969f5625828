/*
 * Turns push notifications on or off by queuing named PrioritizedRequests whose run() calls the
 * remote Notification client. Each method sets the request's priority and cancelled flag from the
 * Priority argument, attaches the callback, and enqueues it. When the client reports back, its
 * Void result goes through AppUtils.copyResultStatus before the inherited handleResult delivers it
 * to the callback.
 */
package com.dratarel.modelmodule.push;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.remote.Notification;

public class PushNotificationServiceImpl extends BaseInteractor implements PushNotificationService {
    /**
     * Remote client used from each request's run(); it is assigned in one of the two constructors.
     */
    private Notification notification;

    @SuppressWarnings("unused")
    public PushNotificationServiceImpl(Context context) {
        super(context);
        notification = new Notification(context);
    }

    /**
     * Package-private constructor that takes an existing Notification client instead of building
     * one from the context.
     */
    PushNotificationServiceImpl(Context context, Notification notification) {
        super(context);
        this.notification = notification;
    }

    @Override
    public void disablePushNotification(Priority priority, final Callback2<Object> callback) {
        final PrioritizedRequest request = new PrioritizedRequest("disablePushNotification") {
            @Override
            public void run() {
                notification.disablePushNotification(new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // The Void result is passed through AppUtils.copyResultStatus before
                        // handleResult, whereas the offers service passes its typed results
                        // straight through.
                        handleResult("disablePushNotification", AppUtils.copyResultStatus(result), callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void enablePushNotification(Priority priority, final String registrationId, final Callback2<Object> callback) {
        final PrioritizedRequest request = new PrioritizedRequest("enablePushNotification") {
            @Override
            public void run() {
                // The registrationId is captured when enablePushNotification is called and is only
                // sent once the request's run() is invoked.
                notification.enablePushNotification(registrationId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        handleResult("enablePushNotification", AppUtils.copyResultStatus(result), callback);
                    }
                });
            }
        };
        // Same setup as the disable call: numeric priority, the urgent flag as the cancelled flag,
        // then the callback, all before enqueueRequest.
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }
}
