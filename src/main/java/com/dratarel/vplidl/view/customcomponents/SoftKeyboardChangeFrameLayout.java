/*
 * Frame layout that judges whether the on-screen keyboard is visible from changes in height
 * between measure passes, and reports this to one optional listener.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reports the keyboard as shown when the offered height is below the last measured height, as
 * hidden when it is above, and repeats the last reported state when it is equal, on every measure pass.
 */
public class SoftKeyboardChangeFrameLayout extends FrameLayout {

    public interface SoftKeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    private SoftKeyboardListener listener;
    /**
     * Kept across passes so that an unchanged height repeats the earlier state; it starts false,
     * so every pass before the first shrink reports hidden.
     */
    boolean keyboardOpen=false;

    public SoftKeyboardChangeFrameLayout(Context context) {
        super(context);
    }

    public SoftKeyboardChangeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardChangeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public SoftKeyboardChangeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

  @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a listener no heights are compared and keyboardOpen keeps its value.
        if (listener != null) {
            int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
            // getMeasuredHeight still holds the result of the previous pass here, so 1800 measured
            // before and 1000 offered now reads as shown; this is why super.onMeasure runs last.
            if(this.getMeasuredHeight() > proposedheight){
                keyboardOpen=true;
            }
            else if(this.getMeasuredHeight() < proposedheight){
                keyboardOpen=false;
            }
            if(keyboardOpen){
                listener.onKeyboardShown();
            }
            else{
                listener.onKeyboardHidden();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public final void setOnSoftKeyboardListener(SoftKeyboardListener listener) {

        this.listener = listener;
    }
}
