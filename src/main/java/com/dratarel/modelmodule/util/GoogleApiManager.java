package com.dratarel.modelmodule.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one process-wide API client and passes its connection events on to registered listeners.
 * Both a suspended and a failed connection reach listeners as onDisconnected.
 */
@SuppressWarnings("ALL")
/**
 * Manager class for connection to Google API
 */
public class GoogleApiManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static GoogleApiManager ourInstance;
    /**
     * Notifications walk this list with for-each. A listener must not add a new listener or remove
     * one from inside onConnected or onDisconnected, or ArrayList throws
     * ConcurrentModificationException.
     */
    private List<ConnectionCallbacks> listeners = new ArrayList<>();

    public static GoogleApiClient sGoogleApiClient;

    public static GoogleApiManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new GoogleApiManager();
        }
        return ourInstance;
    }

    private GoogleApiManager() {
    }

    private void notifyConnected() {
        for (ConnectionCallbacks listener : this.listeners) {
            listener.onConnected();
        }
    }

    private void notifyDisconnected() {
        for (ConnectionCallbacks listener : this.listeners) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        notifyDisconnected();
    }

    /**
     * Creates the Google API client if needed.
     *
     * @param context context used to build the client
     */
    public void initClient(Context context) {
        // The client is built only once. Later calls reuse it, even with another context, and
        // connect() does nothing until this has run.
        if (sGoogleApiClient == null) {
            sGoogleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        notifyConnected();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        notifyDisconnected();
    }

    /**
     * Adds connection callback listener. Prevents duplicates.
     *
     * @param listener listener to add, ignored if null
     */
    public void addListener(ConnectionCallbacks listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Connects the Google API client if it exists and is not connected yet.
     */
    public void connect() {
        if (sGoogleApiClient != null && !sGoogleApiClient.isConnected()) {
            sGoogleApiClient.connect();
        }
    }

    /**
     * Removes a connection callback listener.
     *
     * @param listener listener to remove, ignored if null
     */
    public void removeListener(ConnectionCallbacks listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Disconnects the Google API client if it is connected and clears all registered listeners.
     */
    public void disconnect() {
        if (sGoogleApiClient != null && sGoogleApiClient.isConnected()) {
            sGoogleApiClient.disconnect();
        }
        // Replacing the list drops every listener, even when no client exists, so callers must
        // register again after a disconnect.
        listeners = new ArrayList<>();
    }

    /**
     * @return Returns true if Google client connected
     */

    public boolean isConnected() {
        // Without a client this reports false. Otherwise it returns whatever isConnected() returns, the same
        // check that connect and disconnect use.
        if (sGoogleApiClient != null) return sGoogleApiClient.isConnected();
        return false;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onDisconnected();
    }
}
