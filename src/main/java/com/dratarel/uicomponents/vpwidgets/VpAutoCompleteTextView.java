/*
 * An AppCompat auto-complete field that gets the shared text styling. Each of its three
 * constructors ends with applyFont, which ORs the subpixel text flag into the paint flags already
 * set, leaving the others intact, and then passes the view, context and attributes to
 * TypefaceHelper.applyTypeface. The code-only constructor passes null attributes.
 */
package com.dratarel.uicomponents.vpwidgets;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import com.dratarel.uicomponents.fonts.TypefaceHelper;

public class VpAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public VpAutoCompleteTextView(Context context) {
        super(context);
        applyFont(context, null);
    }

    public VpAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public VpAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    private void applyFont(Context context, AttributeSet attrs) {
        // Reading the current flags first means adding this one bit does not clear flags the
        // superclass already set.
        int flags = getPaintFlags();
        flags |= Paint.SUBPIXEL_TEXT_FLAG;
        setPaintFlags(flags);
        TypefaceHelper.applyTypeface(this, context, attrs);
    }

    // Intentionally does nothing.
    public void setSuggestionThreshold(int i) {
    }

}
