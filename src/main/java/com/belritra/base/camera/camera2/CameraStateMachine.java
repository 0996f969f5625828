/*
 * Tracks a desired and a current camera state and drives subclasses toward the desired one.
 * Callers may only ask for started or stopped. setDesiredState calls onStart or onStop unless a
 * transition is already under way. Subclasses report progress through setCurrentState, which
 * re-applies the desired state whenever a settled state differs from it, so a request made
 * mid-transition is acted on once that transition ends. forceStop bypasses those checks to move
 * toward stopped.
 */
package com.belritra.base.camera.camera2;

import android.util.Log;

public abstract class CameraStateMachine {
    public final static int STATE_STARTED = 1;
    public final static int STATE_STOPPED = 2;
    public final static int STATE_STARTING = 3;
    public final static int STATE_STOPPING = 4;

    private static final String LOG_TAG = "CameraState";
    private int desiredState = STATE_STOPPED;
    private int currentState = STATE_STOPPED;

    private static boolean isTransitional(int state) {
        return (STATE_STARTING == state || STATE_STOPPING == state);
    }

    private static String stateName(int state) {
        switch (state) {
            case STATE_STARTED:
                return "started";
            case STATE_STOPPED:
                return "stopped";
            case STATE_STARTING:
                return "starting";
            case STATE_STOPPING:
                return "stopping";
            default:
                return "unknown";
        }
    }

    /**
     * setDesiredState and forceStop only ever store started or stopped, so this switch covers
     * every desired value.
     */
    private void applyDesiredState() {
        Log.i(LOG_TAG, String.format("switch to desired state %s (current=%s)", stateName(desiredState), stateName(currentState)));
        switch (desiredState) {
            case STATE_STARTED:
                onStart();
                break;
            case STATE_STOPPED:
                onStop();
                break;
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setDesiredState(int desiredState) {
        if (desiredState != STATE_STOPPED && desiredState != STATE_STARTED) {
            throw new IllegalArgumentException("desired state must either be started or stopped");
        }

        // A repeated request is accepted only if the current state already matches or is still
        // transitioning; a settled state that differs means the subclass did not follow, so it
        // throws.
        if (this.desiredState == desiredState) {
            Log.i(LOG_TAG, String.format("already at desired state %s (current=%s)", stateName(this.desiredState), stateName(currentState)));
            if (currentState != desiredState && !isTransitional(currentState)) {
                throw new IllegalStateException("got into an illegal state");
            }
            return;
        }

        this.desiredState = desiredState;

        // The new desired state differs from the old one, so a current state already equal to it
        // means the machine never reached the previous goal.
        if (currentState == this.desiredState) {
            throw new IllegalStateException(String.format("new desired state %s is different from previous, but current state is %s",
                    stateName(this.desiredState), stateName(currentState)));
        }

        // For example, with desired started and current starting, a stop request is only recorded
        // here; when the subclass later reports started, setCurrentState sees the mismatch and
        // calls onStop.
        if (isTransitional(currentState)) {
            Log.i(LOG_TAG, String.format("already transitioning to %s (current=%s)", stateName(this.desiredState), stateName(currentState)));
            return;
        }

        applyDesiredState();
    }

    public void forceStop() {
        if (desiredState == STATE_STOPPED && currentState == STATE_STOPPED) return;

        Log.i(LOG_TAG, "forcing to stopped state");

        // An unfinished start is counted as started, so the stop is applied from a settled state
        // instead of waiting for it.
        if (currentState == STATE_STARTING)
            currentState = STATE_STARTED;

        desiredState = STATE_STOPPED;
        applyDesiredState();
    }

    protected void setCurrentState(int state) {
        currentState = state;
        Log.i(LOG_TAG, String.format("set current state to %s (desired=%s)", stateName(currentState), stateName(desiredState)));

        if (currentState != desiredState) {
            // Transitional states wait for the subclass to report a settled state before the
            // desired state is applied again.
            if (isTransitional(currentState)) return;
            applyDesiredState();
        }
    }


    protected abstract void onStart();

    protected abstract void onStop();
}
