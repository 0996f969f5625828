/*
 * Callback with a single method, called on entering the foreground.
 */
package com.dratarel.vplidl.view.settings.callbacks;

public interface SheetItemListener {
    void onEnterForeground();
}
