/*
 * Gets the device location through the fused location API using GoogleApiManager's shared client.
 * Each fix is stored in Session as a Coordinate, posted to the pending LocationResultListener and
 * passed to the map's LocationSource listener. getCurrentLocation checks Play services, then uses
 * the last known location when connected, or requests updates with a 10-second timeout. When not
 * connected it subscribes to GoogleApiManager and connects, and onConnected reruns the lookup with
 * the stored callback. Updates stop after the first fix or on timeout.
 */
package com.dratarel.modelmodule.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.LocationSource;
import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.executor.MainThreadPoster;
import com.dratarel.modelmodule.executor.RunnablePoster;
import com.dratarel.wsmodule.models.Coordinate;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Timer;
import java.util.TimerTask;

public class LocationProvider implements LocationListener, LocationSource, GoogleApiManager.ConnectionCallbacks {
    /**
     * Milliseconds; used both as the fix timeout and as the requested update interval.
     */
    private static final int TIMEOUT_FOR_LOCATION = 10 * 1000; /* 10 secs */
    /**
     * Built by the first getInstance; the Context passed later is ignored.
     */
    private static LocationProvider instance;

    private Location lastLocation = null;
    /**
     * A single slot: each getCurrentLocation or requestLocationUpdates replaces it, and
     * onConnected reads it to resume.
     */
    private LocationResultListener pendingCallback = null;
    private LocationSource.OnLocationChangedListener mapCallback;
    private Context context;
    /**
     * Results for LocationResultListener go through this poster; being protected, a subclass can
     * swap it.
     */
    protected RunnablePoster taskRunner;


    private LocationProvider(Context context) {
        this.context = context;
        taskRunner = new MainThreadPoster();
    }

    public static LocationProvider getInstance(Context context) {
        if(instance == null) {
            instance = new LocationProvider(context);
        }
        return instance;
    }

    /**
     * A new request cancels the previous timer before it schedules a new one.
     */
    Timer timeoutTimer = null;

    /**
     * Uses request code 1.
     */
    public static void startResolution(Context context, Status status) {
        startResolutionForResult(context, status, 1);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startResolutionForResult(Context context, Status status, int requestCode) {
        try {
            status.startResolutionForResult((Activity) context, requestCode);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    /**
     * Runs on the Timer's own thread after 10 seconds without a fix. It stops updates, cancels its
     * timer and posts onLocationUnavailable. It holds the callback from its own request, even if
     * pendingCallback has changed since.
     */
    class LocationTimeoutTask extends TimerTask {
        private LocationResultListener callback;

        public LocationTimeoutTask(LocationResultListener callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            removeLocationUpdates();
            timeoutTimer.cancel();
            taskRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onLocationUnavailable();
                }
            });
        }
    }

    /**
     * The posted runnable reads pendingCallback when it runs, not when it is posted.
     */
    private void handleLocation(final Location location) {
        lastLocation = location;
        Coordinate coordinate = new Coordinate();
        // DECIMAL64 rounds the double's exact binary value to 16 significant digits.
        coordinate.setLatitude(new BigDecimal(location.getLatitude(), MathContext.DECIMAL64));
        coordinate.setLongitude(new BigDecimal(location.getLongitude(), MathContext.DECIMAL64));
        Session.getInstance().setCoordinate(coordinate);
        if (pendingCallback != null) {
            taskRunner.post(new Runnable() {
                @Override
                public void run() {
                    pendingCallback.onLocationReceived(location);
                }
            });
        }
        // Unlike pendingCallback, the map listener is called directly on the current thread.
        if (mapCallback != null) {
            mapCallback.onLocationChanged(location);
        }
    }


    /**
     * When the client is not connected this only stores the callback and does nothing else.
     */
    public void requestLocationUpdates(LocationResultListener callback) {
        pendingCallback = callback;
        if (GoogleApiManager.getInstance().isConnected()) {

            // A denial is reported to the callback, which is now pendingCallback, and no timeout
            // is started.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (pendingCallback != null) pendingCallback.onPermissionDenied();
                return;
            }
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new LocationTimeoutTask(callback), TIMEOUT_FOR_LOCATION);

            //noinspection MissingPermission
            LocationServices.FusedLocationApi.requestLocationUpdates(GoogleApiManager.getInstance().sGoogleApiClient,
                    createLocationRequest(), this);
        }
    }

    /**
     * From KitKat, LOCATION_MODE is read; a missing setting leaves 0, which is LOCATION_MODE_OFF,
     * so it reports disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Before KitKat, any non-empty allowed-providers string counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Returns false on any failure; the error dialog, which needs context to be an Activity, shows
     * only for user-recoverable codes.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }

        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context,
                    1);
            if (dialog != null) {
                dialog.show();
            }
        }
        return false;
    }

    /**
     * A 10-second interval, 3 seconds fastest, balanced power; checkLocationSettings uses the same
     * request so the settings check matches.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval((long) TIMEOUT_FOR_LOCATION);
        locationRequest.setFastestInterval(3000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return locationRequest;
    }

    /**
     * Skipped when disconnected.
     */
    private void removeLocationUpdates() {
        if (GoogleApiManager.getInstance().isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(GoogleApiManager.getInstance().sGoogleApiClient, this);
        }
    }

    /**
     * Disconnection is ignored; a running request ends only by a fix or the timeout.
     */
    @Override
    public void onDisconnected() {
    }

    @Override
    public void deactivate() {
        mapCallback = null;
    }


    /**
     * Pushes the cached fix at once, so a map shows the last location before any new update.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mapCallback = listener;
        if (lastLocation != null) mapCallback.onLocationChanged(lastLocation);
    }

    /**
     * Cancelling the timer first keeps the timeout from firing; removing updates afterward limits
     * each request to one fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        handleLocation(location);
        removeLocationUpdates();
    }


    /**
     * A Play services failure posts onLocationUnavailable and leaves pendingCallback unchanged.
     */
    public void getCurrentLocation(final LocationResultListener callback) {
        if (!checkPlayServices()) {
            if (callback != null)
                taskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLocationUnavailable();
                    }
                });
            return;
        }

        pendingCallback = callback;
        if (GoogleApiManager.getInstance().isConnected()) {
            @SuppressWarnings("MissingPermission")
            Location mLastLocation;
            try {
                //noinspection MissingPermission
                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(GoogleApiManager.getInstance().sGoogleApiClient);
            } catch (SecurityException e) {
                if (callback != null) callback.onPermissionDenied();
                return;
            }
            // Overwrites the cached fix, even with null.
            lastLocation = mLastLocation;
            if (mLastLocation != null) {
                handleLocation(mLastLocation);
                return;
            } else {
                // No cached fix, so it falls back to live updates under the timeout.
                requestLocationUpdates(callback);
            }
        } else {
            // addListener skips duplicates, so repeated calls while connecting register once.
            GoogleApiManager.getInstance().addListener(this);
            GoogleApiManager.getInstance().connect();
        }
    }

    public void checkLocationSettings(final LocationSettingsListener listener) {
        if (!checkPlayServices()) {
            if (listener != null)
                taskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            return;
        }

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest());
        settingsBuilder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        GoogleApiManager.getInstance().sGoogleApiClient,
                        settingsBuilder.build()
                );

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                locationSettingsResult.getLocationSettingsStates();
                // RESOLUTION_REQUIRED passes the status on so the caller can give it to
                // startResolution; SETTINGS_CHANGE_UNAVAILABLE passes null; any other code
                // notifies nobody.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        if (listener != null) listener.onSettingsSatisfied();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        if (listener != null) {
                            listener.onSettingsUnsatisfied(status);
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        if (listener != null) {
                            listener.onSettingsUnsatisfied(null);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reached through GoogleApiManager's listener list; since this class never unregisters, each
     * later connection reruns the lookup until GoogleApiManager.disconnect clears the list.
     */
    @Override
    public void onConnected() {
        getCurrentLocation(pendingCallback);
    }


    /**
     * onLocationReceived and onLocationUnavailable arrive through taskRunner; onPermissionDenied
     * is called directly on the calling thread.
     */
    public interface LocationResultListener {
        public void onLocationUnavailable();

        public void onLocationReceived(Location location);

        public void onPermissionDenied();
    }

    /**
     * onSettingsUnsatisfied gets a resolvable Status, or null when no resolution exists.
     */
    public interface LocationSettingsListener {
        void onSettingsSatisfied();

        void onSettingsUnsatisfied(Status status);
    }

}
