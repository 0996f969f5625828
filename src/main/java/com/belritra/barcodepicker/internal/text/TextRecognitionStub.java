/*
 * A placeholder text recognition module. ENABLED is false, and the constructor, start, setMatrix
 * and applySettings ignore their arguments. Every processFrame call throws a RuntimeException, so
 * frames must not be routed here.
 */
package com.belritra.barcodepicker.internal.text;

import android.content.Context;
import android.graphics.Matrix;

import com.belritra.barcodepicker.internal.CodeFilter;
import com.belritra.barcodepicker.internal.RecognitionModule;
import com.belritra.barcodepicker.internal.RecognitionSink;
import com.belritra.barcodepicker.settings.ScanSettings;
import com.belritra.recognition.RecognitionContext;

import java.lang.ref.WeakReference;

public class TextRecognitionStub implements RecognitionModule {

    public static final boolean ENABLED = false;

    public TextRecognitionStub(WeakReference<Context> context, RecognitionSink sink, RecognitionContext recognitionContext, CodeFilter codeFilter, RecognitionModule.Listener listener) {}

    public void start() {}

    public void setMatrix(Matrix mat) {}

    public void applySettings(ScanSettings settings) {}

    /**
     * Fails on the first frame instead of returning without a result.
     */
    @Override
    public void processFrame(RecognitionModule.Frame frame, int timestamp) {
        throw new RuntimeException("Using the text recognition mode without an OCR build is not supported");
    }

}
