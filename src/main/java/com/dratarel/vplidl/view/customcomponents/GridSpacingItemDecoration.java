/*
 * Spaces grid items by column. The first adapter item gets only bottom spacing. Items in span
 * index 0 get left, right and bottom spacing, and span index 1 gets right and bottom. Top is
 * always 0. The layout manager must be a GridLayoutManager, or the cast throws.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public GridSpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);

    GridLayoutManager layout = (GridLayoutManager) parent.getLayoutManager();
    int spanCount = layout.getSpanCount();
    // Despite its name, this holds the column index from getSpanIndex, not a span size.
    int spanSize = layout.getSpanSizeLookup().getSpanIndex(position, spanCount);

    if (position == 0) {
      outRect.left = 0;
      outRect.right = 0;
      outRect.top = 0;
      outRect.bottom = spacing;
    } else {
      // For span index 2 or higher, left, right and bottom are left as received; only top is set.
      if (spanSize == 0) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        outRect.right = spacing;
      } else if (spanSize == 1) {
        outRect.left = 0;
        outRect.bottom = spacing;
        outRect.right = spacing;
      }
      outRect.top = 0;
    }
  }
}
