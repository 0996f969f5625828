package com.dratarel.vplidl.view.activities;

/**
 * Back press handler of a fragment: false consumes the press, true lets the activity go on.
 */
public interface BackHandler {
    boolean handleBack();
}
