/*
 * Gives subclasses a RecyclerView adapter skeleton whose holder creation and binding go through
 * createHolder and bindHolder. The defaults return a null holder, a count of zero and an empty
 * bind, so a subclass must override them to show anything.
 */
package com.dratarel.vplidl.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratarel.uicomponents.vpwidgets.VpTextView;

/**
 * Base section adapter.
 */
public abstract class SectionAdapter extends RecyclerView.Adapter
{
  static class SectionViewHolder extends RecyclerView.ViewHolder
  {
    private VpTextView titleView;
    private VpTextView subtitleView;

    private ImageView secondImage;
    private ImageView imageView;

    private VpTextView valueView;
    private VpTextView valueTwoView;

    private VpTextView labelView;
    private VpTextView labelTwoView;
    private VpTextView labelThreeView;
    private VpTextView labelFourView;

    private LinearLayout container;

    /**
     * Replaces the item view's layout params with fixed LinearLayout params of the given width and
     * height.
     */
    public SectionViewHolder(View itemView, int topPadding, int listItemWidth, int listItemHeight)
    {
      super(itemView);
      final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listItemWidth, listItemHeight);
      itemView.setLayoutParams(layoutParams);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type)
  {
    return createHolder(parent, type);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
  {
    // Every holder this adapter binds must be a SectionViewHolder, since the cast fails for any
    // other type.
    bindHolder((SectionViewHolder) holder, position);
  }

  public SectionViewHolder createHolder(final ViewGroup parent, final int type)
  {
    return null;
  }

  @Override
  public int getItemCount()
  {
    return 0;
  }

  public void bindHolder(final SectionViewHolder holder, int position)
  {
  }
}
