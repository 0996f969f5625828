/*
 * Keeps push-notification state in shared preferences through the SharedPreferenceStore base: the
 * current push token, whether it has been sent, and a rolling notification counter. One instance
 * is built from the first Context passed in, and FCMInstanceIdService writes the token and clears
 * the sent flag on refresh.
 */
package com.dratarel.modelmodule.notification;

import android.content.Context;

import com.dratarel.modelmodule.images.preferences.SharedPreferenceStore;
import com.dratarel.wsmodule.core.Log;

public class NotificationPreferences extends SharedPreferenceStore {

    private final String countKey = "PUSHNOTIFICATION_COUNT";
    private static final String PUSH_TOKEN_SEND = "PUSH_TOKEN_SEND";
    private static final String PUSH_TOKEN = "PUSH_TOKEN";
    private static NotificationPreferences instance;

    private NotificationPreferences(Context context) {
        super(context);
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static NotificationPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationPreferences(context);
        }
        return instance;
    }

    public int nextNotificationCount() {

        int currentCount = getInt(countKey);
        // A value outside 0..9 restarts at 0, so returned counts cycle from 0 to 9. With 9 stored,
        // 9 is returned and 10 is saved; the next call turns 10 into 0, returns 0 and saves 1.
        if (currentCount < 0 || currentCount > 9) {
            currentCount = 0;
        }

        int nextCount = currentCount + 1;
        putInt(countKey, nextCount);

        Log.i(NotificationPreferences.class.getSimpleName(), "PUSHNOTIFICATION_COUNT: currentCount = " + currentCount + " nextCount = " + nextCount);

        return currentCount;
    }

    public void setTokenSent(boolean sent) {
        putBoolean(PUSH_TOKEN_SEND, sent);
    }

    public String getPushToken() {
        return getString(PUSH_TOKEN);
    }


    public boolean isTokenSent() {
        return getBoolean(PUSH_TOKEN_SEND);
    }

    /**
     * Clears the sent flag and the counter but leaves the stored token in place.
     */
    public void reset() {
        setTokenSent(false);
        putInt(countKey, 0);
    }

    public void setPushToken(String pushToken) {
        putString(PUSH_TOKEN, pushToken);
    }
}
