/*
 * Keeps a request counter and a server session id in the app's default SharedPreferences.
 * RequestFactory takes the next counter value through increaseAndStoreRequestId.
 * RequestInterceptorMPos reads the session id to send as a Cookie header, and after an identify
 * call it stores a new id and resets the counter to 0. getInstance lazily creates a single
 * instance, but the values themselves live in preferences.
 */
package com.mimetec.core.android.lib_self_scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

public class SelfScanLibManager {

    private static final String KEY_REQUEST_ID = "prefKeyRequestId";
    private static final String KEY_SERVER_SESSION_ID = "prefKeyServerSessionId";

    private static SelfScanLibManager instance;

    public static SelfScanLibManager getInstance() {
        if (instance == null) {
            instance = new SelfScanLibManager();
        }
        return instance;
    }

    /**
     * An empty id means no session, and the interceptor then sends no Cookie header.
     */
    public void closeSession(@NonNull Context context) {
        setServerSessionId(context, "");
    }

    public long getRequestId(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(KEY_REQUEST_ID, 0);
    }

    public String getServerSessionId(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_SERVER_SESSION_ID, "");
    }

    /**
     * Synchronized so that two callers on this instance cannot read the same value and both store
     * it plus one. A stored 4 becomes 5, which is committed and returned, so the first id after a
     * reset is 1.
     */
    public synchronized long increaseAndStoreRequestId(@NonNull Context context) {
        long reqId = getRequestId(context);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong(KEY_REQUEST_ID, ++reqId).commit();
        return reqId;
    }

    public void resetRequestId(@NonNull Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KEY_REQUEST_ID, 0).commit();
    }

    public void setServerSessionId(@NonNull Context context, @NonNull String serverSessionId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_SERVER_SESSION_ID, serverSessionId).commit();
    }

}
