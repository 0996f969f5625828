/*
 * Process-wide holder for one PushListener, which the Firebase services in this package call when
 * a token or a message arrives.
 */
package com.dratarel.modelmodule.fcm;

import com.google.firebase.messaging.RemoteMessage;

public class PushManager {

    private static PushManager instance;
    private PushListener listener;

    public static PushManager getInstance() {
        // Created lazily on the first call and reused afterwards.
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener; passing null stops the services from forwarding anything.
     */
    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    public PushListener getListener() {
        return listener;
    }

    public interface PushListener {
        void onTokenReceived(String pushToken);
        void onTokenRefreshed();
        void onMessageReceived(RemoteMessage remoteMessage);
    }

}
