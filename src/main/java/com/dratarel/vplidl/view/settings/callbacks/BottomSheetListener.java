/*
 * Callbacks that report when sharing is chosen or the sheet is dismissed.
 */
package com.dratarel.vplidl.view.settings.callbacks;

public interface BottomSheetListener {
    void onShareSelected();
    void onDismissed();
}
