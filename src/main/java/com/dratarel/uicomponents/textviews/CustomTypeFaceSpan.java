/*
 * Applies one of the app's fonts to the spanned text. The typeface is fetched once, through
 * TypefaceHelper's shared cache, when the span is made. Measuring and drawing both set it, so line
 * metrics match the glyphs. When the font is missing, the paint keeps its typeface.
 */
package com.dratarel.uicomponents.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import com.dratarel.uicomponents.fonts.TypefaceHelper;

/**
 * Shows the spanned text in one of the app's fonts, named as for TypefaceHelper.
 */
public class CustomTypeFaceSpan extends MetricAffectingSpan {
    /**
     * Null when no font asset of that name could be loaded.
     */
    private final Typeface typeface;

    public CustomTypeFaceSpan(Context context, String fontName) {
        typeface = TypefaceHelper.getTypeface(context, fontName);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
