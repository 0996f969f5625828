package com.dratarel.uicomponents.recyclerviews.touch;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The swipe and drag callback of the shopping lists screen; it works as SwipeCallback does.
 */
public class ItemTouchCallback extends SwipeCallback {

    public ItemTouchCallback(SwipeListener listener, boolean longPressDrag, Drawable leftIcon, Drawable rightIcon,
                             String label, int backgroundColor, List<Integer> selectedPositions) {
        super(listener, longPressDrag, leftIcon, rightIcon, label, backgroundColor, selectedPositions);
    }
}
