package com.dratarel.vplidl.view.fragments;

/**
 * Holds the tutorial's host contract that the main screen implements; the tutorial pages are
 * TutorialFragment.
 */
public interface TutorialFragment2 {
    interface TutorialListener extends FragmentHost {
        void onLoginRequested();

        void onFinishRequested();
    }
}
