/*
 * An AppCompat text view given the same treatment as the other widgets here. Every constructor
 * finishes by ORing the subpixel text flag into the current paint flags, keeping the rest, and
 * then handing the view, context and any attributes (null when created from code) to
 * TypefaceHelper.applyTypeface.
 */
package com.dratarel.uicomponents.vpwidgets;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dratarel.uicomponents.fonts.TypefaceHelper;

public class VpTextView extends AppCompatTextView {

    public VpTextView(Context context) {
        super(context);
        applyFont(context, null);
    }

    public VpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public VpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
