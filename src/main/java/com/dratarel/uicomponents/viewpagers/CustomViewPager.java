/*
 * Lets a ViewPager's swiping be switched off and on at run time. Both touch hooks hand events to
 * the stock pager only while the enabled flag is set; the flag starts true in the constructor and
 * is changed through setPagingEnabled.
 */
package com.dratarel.uicomponents.viewpagers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private boolean enabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = false;
        // While disabled the pager never intercepts, so its child pages still receive the touches
        // directly.
        if (this.enabled) {
            ret = super.onInterceptTouchEvent(event);
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        // While disabled the event is left unconsumed and goes back up to the parent.
        if (this.enabled) {
            ret = super.onTouchEvent(event);
        }
        return ret;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
