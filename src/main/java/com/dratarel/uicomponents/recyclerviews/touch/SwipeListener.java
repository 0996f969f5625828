package com.dratarel.uicomponents.recyclerviews.touch;

/**
 * What a list adapter does when SwipeCallback reports a swipe or a drag of one of its rows.
 */
public interface SwipeListener {
    void onSwipeLeft(int position);

    void onSwipeRight(int position);

    /** One step of a drag; true when the adapter moved the row. */
    boolean onItemMove(int fromPosition, int toPosition);

    /** The drag ended. */
    void onMoveFinished();
}
