/*
 * An AppCompat edit field whose constructors, once the superclass has finished, each call
 * applyFont. applyFont sets the subpixel text bit on top of the paint flags already present and
 * passes the view, context and XML attributes to TypefaceHelper.applyTypeface. When built from
 * code alone, those attributes are null.
 */
package com.dratarel.uicomponents.vpwidgets;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.dratarel.uicomponents.fonts.TypefaceHelper;

public class VpEditText extends AppCompatEditText {

    public VpEditText(Context context) {
        super(context);
        applyFont(context, null);
    }

    public VpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public VpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        int flags = getPaintFlags();
        flags |= Paint.SUBPIXEL_TEXT_FLAG;
        setPaintFlags(flags);
        TypefaceHelper.applyTypeface(this, context, attrs);
    }

}
