/*
 * Lets callers ask whether a view is busy and dismiss its progress.
 */
package com.dratarel.vplidl.view.contract;

public interface BaseView {
    boolean isBusy();

    void dismissProgress();
}
