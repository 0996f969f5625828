package com.dratarel.vplidl.view.activities;

import com.dratarel.vplidl.presenter.SelfScanPresenter;

/**
 * Told before the main screen leaves the current tab (or goes to the background, with a null
 * callback); runs the callback when the switch may go on.
 */
public interface SelectionListener {
    void onSelection(SelfScanPresenter.DoneCallback callback);
}
