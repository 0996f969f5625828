package com.dratarel.vplidl.view.activities;

/**
 * Action run when the user confirms a message (BaseFragment.showMessage).
 */
public interface ActionCallback {
    void invoke();
}
