/*
 * Receives each Firebase Cloud Messaging message delivered to this service, logs it, and hands the
 * RemoteMessage to the listener registered on PushManager.
 */
package com.dratarel.modelmodule.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dratarel.wsmodule.core.Log;

public class FCMMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(getClass().getSimpleName(), "FCM Message Received");
        // If no listener is registered, the message is logged and then dropped.
        if (PushManager.getInstance().getListener() != null) {
            PushManager.getInstance().getListener().onMessageReceived(remoteMessage);
        }
    }
}
