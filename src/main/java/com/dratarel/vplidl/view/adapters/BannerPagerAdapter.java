/*
 * Feeds a ViewPager one page per banner, each sized to the width and height given at construction.
 * Each page is inflated through data binding and shows either the bundled start image or one
 * loaded through ImageDownloader. Taps are reported to an optional listener. Because
 * getItemPosition returns POSITION_NONE, each setBanners call makes the pager drop all pages and
 * rebuild them from the new list.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.GridBannerImgMainBinding;
import com.dratarel.vplidl.model.offers.BannerUtils;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.offerfinderservice.Banner;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;

/**
 * This is an adapter for the banner images.
 *
 */
public class BannerPagerAdapter extends PagerAdapter
{

  private Context context;
  private Banners banners = null;
  private BannerClickListener listener;
  private int itemWidth;
  private int itemHeight;

  public BannerPagerAdapter(Context context, int itemWidth, int itemHeight, Banners banners)
  {
    this.context = context;
    this.banners = null;
    this.itemWidth = itemWidth;
    this.itemHeight = itemHeight;
    this.banners = banners;
  }

  /**
   * Reference to a click observer
   */
  public void setListener(BannerClickListener listener)
  {
    this.listener = listener;
  }

  /**
   * Sets the banners to be shown.
   * Indicates with notifyDataSetChanged() that the content changed and the view should be repainted.
   */
  public void setBanners(Banners _banners)
  {
    this.banners = _banners;
    this.notifyDataSetChanged();
  }

  /**
   * The object removed here is the root view returned by instantiateItem, so that layout's root
   * must be a FrameLayout for this cast and the one in isViewFromObject to succeed.
   */
  @Override
  public void destroyItem(ViewGroup group, int position, Object object)
  {
    ((ViewPager) group).removeView((FrameLayout) object);
  }

  @Override
  public int getCount()
  {
    if (banners == null)
    {
      return 0;
    }
    else
    {
      return banners.size();
    }
  }

  @Override
  public int getItemPosition(Object object)
  {
    return POSITION_NONE;
  }

  @Override
  public Object instantiateItem(ViewGroup group, final int position)
  {
    GridBannerImgMainBinding b = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid_banner_img_main, group, false);
    // Width and height are written into the root's existing layout params, then requestLayout
    // makes the new size take effect.
    b.rootLayout.getLayoutParams().width = itemWidth;
    b.rootLayout.getLayoutParams().height = itemHeight;
    b.rootLayout.requestLayout();
    b.rootLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        if (listener != null)
        {
          // The position is captured when the page is built, but the banner is looked up in
          // whatever list is current at click time.
          listener.onBannerClick(banners.get(position));
        }
      }
    });

    // A banner whose id equals BannerUtils.DEFAULT_BANNER shows the local start image with its
    // content overlay visible. Any other banner hands its image id to the downloader, passes the
    // start image drawable along with it, and hides the overlay.
    if (banners.get(position).getId() == BannerUtils.DEFAULT_BANNER)
    {
      b.bannerGridImg.setImageResource(R.drawable.start_banner);
      b.bannerContent.setVisibility(View.VISIBLE);
    }
    else
    {
      ImageDownloader.getInstance(context).loadPreDrawWithDrawable(1, b.bannerGridImg, banners.get(position).getImageId(), ImagePoolType.APP_BANNER, ContextCompat.getDrawable(context, R.drawable.start_banner));
      b.bannerContent.setVisibility(View.GONE);
    }

    ((ViewPager) group).addView(b.getRoot(), 0);
    return b.getRoot();
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == ((FrameLayout) object);
  }

  public interface BannerClickListener
  {
    void onBannerClick(Banner banner);
  }
}
