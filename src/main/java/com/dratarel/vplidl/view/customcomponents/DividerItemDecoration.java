/*
 * Draws a drawable divider after each visible child of a RecyclerView and reserves room for it
 * through item offsets. In vertical mode the divider goes below each row; in horizontal mode it
 * goes to the right of each column. The constructors map two extra mode constants onto
 * VERTICAL_LIST with flags: one draws the divider after the last row too, the other skips the
 * first visible row. setOrientation stores only HORIZONTAL_LIST or VERTICAL_LIST. The onDraw and
 * getItemOffsets overrides use the position-based RecyclerView overloads.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratarel.vplidl.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private static final int[] ATTRS = new int[]{
      android.R.attr.listDivider
  };

  public static final int HORIZONTAL_LIST = 0;
  public static final int VERTICAL_LIST = 1;
  /**
   * The values 3 and 4 are only understood by the constructors, which translate them; they are
   * never stored as the orientation.
   */
  public static final int VERTICAL_LIST_ENDDIVIDER = 3;
  public static final int VERTICAL_LIST_NO_FIRST_ITEMDIVIDER_NO_ENDDIVIDER = 4;

  private Drawable divider;
  private int orientation;
  /**
   * This is the number of last visible children that get no divider in vertical mode, unless
   * drawEndDivider is set.
   */
  private int trailingCount = 1;

  private boolean drawEndDivider = false;
  /**
   * This is the visible child index where divider drawing starts; 1 skips the topmost child on
   * screen, not adapter position 0.
   */
  private int firstChildIndex=0;

  public DividerItemDecoration(Context context, int orientation) {
    // The translation must run before setOrientation, which would throw for 3 or 4.
    if(orientation==VERTICAL_LIST_ENDDIVIDER)
    {
      orientation=VERTICAL_LIST;
      drawEndDivider=true;
    }
    if(orientation==VERTICAL_LIST_NO_FIRST_ITEMDIVIDER_NO_ENDDIVIDER)
    {
      orientation=VERTICAL_LIST;
      firstChildIndex=1;
    }

      // The divider always comes from the app's list_divider drawable in this constructor.
      divider = context.getResources().getDrawable(R.drawable.list_divider);
      setOrientation(orientation);
    }


  /**
   * The same mode translation applies here, but the caller supplies the drawable resource id.
   */
  public DividerItemDecoration(Context context, int orientation, int drawable) {
    if(orientation==VERTICAL_LIST_ENDDIVIDER)
    {
      orientation=VERTICAL_LIST;
      drawEndDivider=true;
    }
    if(orientation==VERTICAL_LIST_NO_FIRST_ITEMDIVIDER_NO_ENDDIVIDER)
    {
      orientation=VERTICAL_LIST;
      firstChildIndex=1;
    }

      divider = context.getResources().getDrawable(drawable);
      setOrientation(orientation);
    }


  /**
   * For example, a trailingCount of 2 with 5 visible children draws dividers under children 0, 1
   * and 2 only.
   */
  public void setTrailingCount(int trailingCount) {
    this.trailingCount = trailingCount;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent) {
    if (orientation == VERTICAL_LIST) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }

  @Override
  public void getItemOffsets(android.graphics.Rect outRect, int itemPosition, RecyclerView parent) {
    if (orientation == VERTICAL_LIST) {
      // Every item reserves the divider's height, including items for which drawVertical skips
      // drawing, so spacing stays even.
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
  }

  public void setOrientation(int orientation) {
    // Passing 3 or 4 here directly throws; only the constructors accept those.
    if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
      throw new IllegalArgumentException("invalid orientation");
    }
    this.orientation = orientation;
  }

  public void drawVertical(Canvas c, RecyclerView parent) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    final int childCount = parent.getChildCount();
    // Example: 4 children, firstChildIndex 1, trailingCount 1 and no end divider give dividers
    // under children 1 and 2.
    for (int i = firstChildIndex; i < childCount; i++) {
      if(drawEndDivider || i<childCount-trailingCount) {
        final View child = parent.getChildAt(i);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider starts just past the child's bottom margin and spans the parent width inside
        // its padding.
        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
    }
  }

  public void drawHorizontal(Canvas c, RecyclerView parent) {
    int top = parent.getPaddingTop();
    int bottom = parent.getHeight() - parent.getPaddingBottom();

    final int childCount = parent.getChildCount();
    // Horizontal mode ignores trailingCount and drawEndDivider, and the constructors only change
    // firstChildIndex for vertical modes, so every child gets a divider.
    for (int i = firstChildIndex; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      final int left = child.getRight() + params.rightMargin;
      final int right = left + divider.getIntrinsicWidth();
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }
}
