package com.dratarel.uicomponents.recyclerviews.touch;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * Reports swipes (left or right) and drags (up or down) of list rows to a SwipeListener. Only rows
 * whose positions are in selectedPositions (the screens fill it) can be swiped, each once. While a
 * row is swiped, the uncovered area shows the background colour, the icon of that side and the
 * label.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    private final SwipeListener listener;
    private final boolean longPressDrag;
    private final boolean swipeEnabled;
    private final Drawable leftIcon;
    private final Drawable rightIcon;
    private final String label;
    private final List<Integer> selectedPositions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean moved;

    public SwipeCallback(SwipeListener listener, boolean longPressDrag, boolean swipeEnabled) {
        this(listener, longPressDrag, swipeEnabled, null, null, null, 0, null);
    }

    public SwipeCallback(SwipeListener listener, boolean longPressDrag, Drawable leftIcon, Drawable rightIcon,
                         String label, int backgroundColor, List<Integer> selectedPositions) {
        this(listener, longPressDrag, true, leftIcon, rightIcon, label, backgroundColor, selectedPositions);
    }

    private SwipeCallback(SwipeListener listener, boolean longPressDrag, boolean swipeEnabled, Drawable leftIcon,
                          Drawable rightIcon, String label, int backgroundColor, List<Integer> selectedPositions) {
        this.listener = listener;
        this.longPressDrag = longPressDrag;
        this.swipeEnabled = swipeEnabled;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.selectedPositions = selectedPositions;
        paint.setColor(backgroundColor);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDrag;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        boolean swipeable = swipeEnabled && (selectedPositions == null || selectedPositions.contains(position));
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                swipeable ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        boolean handled = listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        moved |= handled;
        return handled;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (selectedPositions != null) {
            selectedPositions.remove(Integer.valueOf(position));
        }
        if (direction == ItemTouchHelper.LEFT) {
            listener.onSwipeLeft(position);
        } else {
            listener.onSwipeRight(position);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
        if (moved) {
            moved = false;
            listener.onMoveFinished();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            View row = viewHolder.itemView;
            float left = dX > 0 ? row.getLeft() : row.getRight() + dX;
            float right = dX > 0 ? row.getLeft() + dX : row.getRight();
            c.drawRect(left, row.getTop(), right, row.getBottom(), paint);
            Drawable icon = dX > 0 ? leftIcon : rightIcon;
            if (icon != null) {
                int size = Math.min(icon.getIntrinsicHeight(), row.getHeight());
                int top = row.getTop() + (row.getHeight() - size) / 2;
                int x = dX > 0 ? row.getLeft() + size / 2 : row.getRight() - size * 3 / 2;
                icon.setBounds(x, top, x + size, top + size);
                icon.draw(c);
            }
            if (label != null) {
                Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
                text.setColor(0xFFFFFFFF);
                text.setTextSize(row.getHeight() / 3f);
                c.drawText(label, left + row.getHeight() / 2f, row.getTop() + row.getHeight() * 0.6f, text);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
