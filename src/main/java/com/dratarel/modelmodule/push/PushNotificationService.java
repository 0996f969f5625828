package com.dratarel.modelmodule.push;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;

/**
 * Both calls return void. The outcome arrives only through the Callback2, typed Object because the
 * remote reply is a ServiceResult<Void>.
 */
public interface PushNotificationService extends ResultCallback {
    /**
     * Enables the push message notifications
     *
     * @param priority
     * @param registrationId
     * @param callback
     */
    void enablePushNotification(Priority priority, final String registrationId,
                                final Callback2<Object> callback);
    /**
     * Disables the push message notifications
     *
     * @param priority
     * @param callback
     */
    void disablePushNotification(Priority priority,
                                 final Callback2<Object> callback);
}
