package com.dratarel.vplidl.view.activities;

/**
 * Told whether the user granted location use.
 */
public interface LocationPermissionListener {
    void onPermissionResult(boolean hasPermission);
}
