/*
 * Linear layout that reports keyboard visibility to one optional listener from two sources: the
 * hardware keyboard state on configuration changes, and height changes seen while measuring.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SoftKeyboardChangeLayout extends LinearLayout {

    public interface SoftKeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    private SoftKeyboardListener listener;

    public SoftKeyboardChangeLayout(Context context) {
        super(context);
    }

    public SoftKeyboardChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public SoftKeyboardChangeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(listener != null) {
            // KEYBOARDHIDDEN_UNDEFINED fires neither callback.
            if(newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
                listener.onKeyboardShown();
            } else if(newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
                listener.onKeyboardHidden();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps no state, so equal heights fire nothing. getHeight is the last laid-out height and
        // is 0 before the first layout, so the first pass with a positive offered height reports
        // hidden.
        if (listener != null) {
            int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            int actualHeight = getHeight();
            if(actualHeight > proposedheight){
                listener.onKeyboardShown();
            }
            else if(actualHeight < proposedheight){
                listener.onKeyboardHidden();
            }
        }

        // Runs after the comparison; the callbacks can fire on every measure pass, so the listener
        // may receive the same state several times.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public final void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        this.listener = listener;

    }
}
