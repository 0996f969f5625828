package com.belritra.barcodepicker.internal;

import com.belritra.base.camera.frame.FrameMetadata;
import com.belritra.base.camera.frame.FrameSource;

/**
 * Told after a frame went through recognition, with the codes tracked in it.
 */
public interface FrameListener {
    void onFrameProcessed(FrameSource frameSource, FrameMetadata frameMetadata, CodeFilter codeFilter);
}
