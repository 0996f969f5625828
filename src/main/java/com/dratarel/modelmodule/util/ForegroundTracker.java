/*
 * Decides whether the app as a whole is in the foreground by watching every activity's lifecycle
 * events once registered on the Application, and tells listeners about each change. Resuming a
 * non-ignored activity while in the background switches to foreground at once. A pause schedules a
 * background check 2 seconds later on the Handler; a later resume cancels it, and a stop cancels
 * it and checks right away. The check switches to background only if the paused or stopped
 * activity is still the last one resumed and is not changing configuration. init or getOrInit must
 * run before getInstance.
 */
package com.dratarel.modelmodule.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.dratarel.wsmodule.core.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "LifecycleHelper";
    /**
     * Milliseconds between a pause and its background check, so a resume within 2 seconds means
     * background is never reported.
     */
    public static final long CHECK_ON_PAUSE_OR_STOP_DELAY = 2_000L;
    private static ForegroundTracker instance;

    /**
     * The two "2" callbacks fire on every resume and pause, including ignored activities and
     * configuration changes; the enter callbacks fire only on a state change.
     */
    public interface ForegroundListener {
        void onEnterForeground();

        void onActivityResumed2(Activity activity);

        void onActivityPaused2(Activity activity);

        void onEnterBackground();
    }

    private ArrayList<ForegroundListener> listeners = new ArrayList<>();
    /**
     * Starts false, so the first qualifying resume reports entering the foreground.
     */
    private boolean isForeground;
    private Handler handler;
    /**
     * The last resumed activity; checkBackground compares against it by identity.
     */
    private Activity currentActivity;
    /**
     * Only the most recently scheduled check is kept, so removeCallbacks cancels just that one.
     */
    private Runnable stopCheckRunnable;
    /**
     * Static and shared; listed classes never bring the app to the foreground, but their pause and
     * stop still run the background check.
     */
    private static List<Class> ignoreList = new ArrayList<>();

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LifecycleHelper not initialized !!");
        }
        return instance;
    }

    /**
     * Registers the callbacks only once; later calls return the existing tracker and ignore the
     * argument.
     */
    public static ForegroundTracker init(Application instance) {
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker();
            instance.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        }
        return ForegroundTracker.instance;
    }

    private void notifyActivityResumed(Activity activity) {
        for (ForegroundListener listener : listeners) {
            listener.onActivityResumed2(activity);
        }
    }

    public static void addIgnoredClass(Class kClass) {
        if (!ignoreList.contains(kClass)) ignoreList.add(kClass);
    }

    /**
     * Handler() binds to the calling thread's Looper, so delayed checks run there and construction
     * needs a thread that has one.
     */
    public ForegroundTracker() {
        handler = new Handler();
    }

    public static ForegroundTracker getOrInit(Application instance) {
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.init(instance);
        }
        return ForegroundTracker.instance;
    }

    private void notifyActivityPaused(Activity activity) {
        for (ForegroundListener listener : listeners) {
            listener.onActivityPaused2(activity);
        }
    }

    /**
     * Example: A pauses and B resumes, so currentActivity is B; A's check then sees A != B and
     * stays in the foreground. A null argument from a cleared weak reference also keeps the
     * foreground state.
     */
    private void checkBackground(Activity activityToCheck) {
        if (isForeground) {
            if (activityToCheck == currentActivity && activityToCheck != null &&
                    !activityToCheck.isChangingConfigurations()) {
                isForeground = false;
                Log.w(TAG, "App went to background.");
                notifyBackground();
            } else {
                Log.i(TAG, "App still in foreground.");
            }
        } else {
            Log.i(TAG, "App still in background.");
        }
    }

    private void notifyForeground() {
        for (ForegroundListener listener : listeners) {
            listener.onEnterForeground();
        }
    }

    /**
     * Matches the exact class only; subclasses of a listed class are not ignored.
     */
    private static boolean isIgnored(Activity activity) {
        return ignoreList.contains(activity.getClass());
    }

    private void notifyBackground() {
        for (ForegroundListener listener : listeners) {
            listener.onEnterBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(final Activity activity) {
        notifyActivityPaused(activity);
        // Activities that change configurations (e.g. rotations) are not checked for backgrounding.

        if (!activity.isChangingConfigurations()) {
            // The weak reference lets the activity be collected during the wait; in that case the
            // check gets null and changes nothing.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            stopCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    Activity activityToCheck = activityRef.get();
                    checkBackground(activityToCheck);
                }
            };
            handler.postDelayed(stopCheckRunnable, CHECK_ON_PAUSE_OR_STOP_DELAY);
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        notifyActivityResumed(activity);
        currentActivity = activity;
        // Cancelling here means switching between activities within the delay never reports
        // background.
        if (stopCheckRunnable != null) {
            handler.removeCallbacks(stopCheckRunnable);
        }

        if (!isForeground && activity != null && !activity.isChangingConfigurations() && !isIgnored(activity)) {
            isForeground = true;
            Log.w(TAG, "App came from background.");
            notifyForeground();
        } else {
            Log.i(TAG, "App still in foreground.");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Cancels the delayed check and decides immediately, so a stop can report background
        // before the 2 seconds pass.
        if (stopCheckRunnable != null) {
            handler.removeCallbacks(stopCheckRunnable);
        }
        checkBackground(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void addListener(ForegroundListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        if (listeners.contains(listener)) listeners.remove(listener);
    }

    /**
     * Is the app in foreground or not?
     */
    public boolean isInForeground() {
        // Between a pause and its delayed check this still reads true.
        return isForeground;
    }

    /**
     * Is the app in background or not?
     */
    public boolean isInBackground() {
        return !isForeground;
    }

}
