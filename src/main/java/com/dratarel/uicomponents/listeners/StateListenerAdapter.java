package com.dratarel.uicomponents.listeners;

/**
 * An OnStateListener that ignores every button; callers override the ones they react to.
 */
public abstract class StateListenerAdapter implements ListenerContracts.OnStateListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
