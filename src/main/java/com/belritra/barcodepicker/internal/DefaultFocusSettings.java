package com.belritra.barcodepicker.internal;

import com.belritra.base.camera.FocusParams;

/**
 * The focus a scan starts with: autofocus on the centre of the preview.
 */
public final class DefaultFocusSettings {
    private DefaultFocusSettings() {
    }

    public static FocusParams create() {
        return FocusParams.autoRegion(FocusParams.Region.of(0.25f, 0.25f, 0.5f, 0.5f));
    }
}
