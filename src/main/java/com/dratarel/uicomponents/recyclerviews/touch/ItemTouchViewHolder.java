package com.dratarel.uicomponents.recyclerviews.touch;

/**
 * A row that reacts when it is picked up for a swipe or drag and when it is let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
