/*
 * Runs when Firebase issues a new instance token: the token is saved in NotificationPreferences,
 * the sent flag is cleared, and the token is forwarded to whatever listener PushManager currently
 * holds.
 */
package com.dratarel.modelmodule.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.wsmodule.core.Log;

public class FCMInstanceIdService extends FirebaseInstanceIdService {

    /**
     * Stores the refreshed token, marks it as not yet sent and passes it to the push listener.
     */
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(getClass().getSimpleName(), "Refreshed token: " + refreshedToken);

        NotificationPreferences.getInstance(this).setPushToken(refreshedToken);
        NotificationPreferences.getInstance(this).setTokenSent(false);
        // The listener is optional; if none is registered, the token is still stored and flagged
        // as unsent.
        if (PushManager.getInstance().getListener() != null) {
            PushManager.getInstance().getListener().onTokenReceived(refreshedToken);
        }
    }

}
