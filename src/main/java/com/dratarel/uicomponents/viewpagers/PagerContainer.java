/*
 * Wraps a ViewPager, which must be its first child, in a frame that lets pages draw past the
 * pager's bounds and sends touches from anywhere in the frame to the pager. Once inflated, the
 * container registers itself as the pager's page-change listener. Scroll state then drives
 * redraws, and each page selection resets the pager background. onSizeChanged records the frame's
 * centre, and onTouchEvent shifts each event of a gesture by the distance from its down point to
 * that centre before dispatching it to the pager.
 */
package com.dratarel.uicomponents.viewpagers;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dratarel.uicomponents.R;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private View contentView;
    /**
     * Set from scroll-state callbacks: true from the first non-idle state until the pager settles
     * back to idle.
     */
    boolean isScrolling = false;
    private Point pageCenter = new Point();
    private Point lastTouch = new Point();

    public PagerContainer(Context context) {
        super(context);
        setup();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup(){
        // Children may draw outside their own bounds, so pages next to the current one show beside
        // the pager.
        setClipChildren(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        isScrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws the container on every scroll step while the pager moves, so content drawn
        // outside the pager's bounds keeps up.
        if(isScrolling) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        try {
            getViewPager().setBackgroundColor(getResources().getColor(R.color.transparent_white_90));
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A missing first child makes the listener call fail on null, and a child of another type
        // fails the cast; both end up as the IllegalStateException below.
        try {
            viewPager = (ViewPager) getChildAt(0);
            viewPager.addOnPageChangeListener(this);
            // Keeps three pages on each side of the current one alive and puts 20 pixels between
            // pages.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageMargin(20);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer halves, e.g. a 1081 by 600 frame gives a centre of (540, 300).
        pageCenter.x = w / 2;
        pageCenter.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the down point is stored, so every later event in the gesture gets the same shift.
        // With centre (500, 200) and a down at (120, 150) the shift is (380, 50), and a move to
        // (80, 150) reaches the pager at (460, 200), keeping the 40-pixel drag.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouch.x = (int) ev.getX();
            lastTouch.y = (int) ev.getY();
        }

        // Shift the event so the pager receives it relative to its centred page
        ev.offsetLocation(pageCenter.x - lastTouch.x, pageCenter.y - lastTouch.y);

        return viewPager.dispatchTouchEvent(ev);
    }
}
