package com.belritra.barcodepicker.internal.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * Simple static class to get the best last known {@link android.location.Location Location}.
 */
public class LocationHelper {
    // Desired location accuracy in meters
    private static final int DESIRED_ACCURACY = 50;

    /**
     * Gets the best last known location of the enabled providers.
     * @param context the application context
     * @return the best last known location, or null
     */
    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked.
        List<String> providers = locationManager.getProviders(true);

        if (providers == null) {
            return null;
        }

        Location bestLocation = null;

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        try {
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                // The first provider's location is taken even when it is null; a later non-null
                // one then replaces it.
                if (bestLocation == null) {
                    bestLocation = location;
                    continue;
                }
                if (location == null) {
                    continue;
                }

                // A positive value means the candidate is more accurate. Example: best 80 m,
                // candidate 20 m gives 60, so it is kept. A candidate of 40 m gives 40, which is
                // under 50 and is treated as equal.
                float accuracyDiff = 0;
                if (bestLocation.hasAccuracy() && location.hasAccuracy()) {
                    // Lower value means better accuracy
                    accuracyDiff = bestLocation.getAccuracy() - location.getAccuracy();

                    // The difference is only relevant if it reaches DESIRED_ACCURACY
                    if (Math.abs(accuracyDiff) < DESIRED_ACCURACY) {
                        accuracyDiff = 0;
                    }
                }

                // The timestamp difference between last two measurements
                long timeDiff = location.getTime() - bestLocation.getTime();
                // A candidate replaces the best only if it is not older and not clearly less
                // accurate. A much more accurate but older one is dropped.
                if (timeDiff < 0 || !(accuracyDiff >= 0)) {
                    // Older or clearly less accurate measurement, do not use
                    continue;
                }
                bestLocation = location;
            }
        } catch (SecurityException e) {
            // Location permission missing
            return null;
        }

        return bestLocation;
    }

}
