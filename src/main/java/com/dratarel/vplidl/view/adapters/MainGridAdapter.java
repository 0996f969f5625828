/*
 * Lays out a home screen RecyclerView of HomeListItem rows, where view type 1 is a tile half the
 * screen wide and any other type is a full-width banner ViewPager. Every row is a third of the
 * parent's measured height. setTiles supplies the list, onCreateViewHolder sizes and wires each
 * holder, and bindItem either fills a tile with text and an image or hands the row to bindBanner.
 * The current banner page lives in bannerPosition, which page swipes and advanceBanner write and
 * bindBanner checks. Tile clicks, banner clicks and page changes are forwarded to the single
 * MainGridListener if one is set.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.GridBannerPagerBinding;
import com.dratarel.vplidl.databinding.GridItemMainBinding;
import com.dratarel.vplidl.view.binding.HomeListItem;
import com.dratarel.wsmodule.models.offerfinderservice.Banner;

import java.util.List;

public class MainGridAdapter extends RecyclerView.Adapter {

    private final Context context;

    /**
     * Null until setTiles is called; getItemCount then reports zero, but getItemViewType and
     * advanceBanner read the list directly and need it set.
     */
    private List<HomeListItem> items;
    /**
     * Row height in pixels, a third of the parent's measured height, recomputed each time a holder
     * is created; bindBanner also uses it for the pager and its pages.
     */
    private int itemHeight;
    /**
     * Width of each tile in pixels; for example, a 1080 px screen gives 540.
     */
    private int halfWidth;
    private int heightRemainder;
    /**
     * Index of the current banner page, moved by swipes and by advanceBanner; bindBanner resets it
     * to 0 when it no longer fits the banner list.
     */
    private int bannerPosition = 0;
    /**
     * Pixel spacing from the main_grid_spacing dimension, split between tile paddings in bindItem.
     */
    private int gridSpacing;

    /**
     * Pager of the most recently created banner holder; advanceBanner and bindBanner act on this
     * one field, so only one banner row is tracked at a time.
     */
    private ViewPager bannerPager;
    /**
     * Kept so the next bindBanner can remove it before it adds a new one.
     */
    private ViewPager.OnPageChangeListener bannerPageListener;

    private MainGridListener listener;

    public MainGridAdapter(Context context) {
        this.context = context;
        this.halfWidth = SystemUtils.getScreenWidth(context)/2;
        this.gridSpacing = context.getResources().getDimensionPixelSize(R.dimen.main_grid_spacing);
    }

    /**
     * Sizes the banner row to the full screen width and one row height. It then gives the pager a
     * fresh BannerPagerAdapter for the item's banners, plus a page listener that records the page
     * and reports it.
     */
    private void bindBanner(HomeListItem item, GridBannerPagerBinding pagerBinding) {
        pagerBinding.bannerLayout.getLayoutParams().width = SystemUtils.getScreenWidth(context);
        pagerBinding.bannerLayout.getLayoutParams().height = itemHeight;
        pagerBinding.bannerLayout.requestLayout();

        // A missing or shrunk banner list would leave bannerPosition past the end; for example,
        // with 2 banners and position 3, it falls back to 0.
        if(item.getBanners() == null || bannerPosition >= item.getBanners().size()) {
            bannerPosition = 0;
        }

        // Removing the old listener first stops rebinds from stacking listeners, each of which
        // would report every page change again.
        bannerPager.removeOnPageChangeListener(bannerPageListener);
        bannerPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, so the next advanceBanner moves on from
                // the page the user left.
                MainGridAdapter.this.bannerPosition = position;
                if (MainGridAdapter.this.listener != null) {
                    MainGridAdapter.this.listener.onBannerPageChanged();
                }
            }
        };
        bannerPager.addOnPageChangeListener(bannerPageListener);

        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, SystemUtils.getScreenWidth(context), itemHeight, item.getBanners());
        bannerPagerAdapter.setListener(new BannerPagerAdapter.BannerClickListener() {
            @Override
            public void onBannerClick(Banner banner) {
                if (MainGridAdapter.this.listener != null) {
                    MainGridAdapter.this.listener.onBannerClicked(banner);
                }
            }
        });

        bannerPager.setAdapter(bannerPagerAdapter);

        // The page indicator is shown only when there are two or more banners; with one or none it
        // is hidden.
        if (item.getBanners() != null && item.getBanners().size() > 1){
            pagerBinding.gridIndicator.setVisibility(View.VISIBLE);
            pagerBinding.gridIndicator.setViewPager(pagerBinding.bannerGrid);
        } else {
            pagerBinding.gridIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public GridViewHolder createGridViewHolder(@NonNull ViewGroup parent, int viewType){

        // Height comes from the parent's measured height, so the parent must already be measured;
        // for example, 1000 px gives itemHeight 333 and heightRemainder 1.
        int screenHeight = parent.getMeasuredHeight();
        itemHeight = screenHeight/3;
        heightRemainder = screenHeight%3;

        // view type 1 is a grid tile, anything else the banner pager
        if (viewType == 1) {
            GridItemMainBinding gridItemMainBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid_item_main, parent,
                    false);
            final GridViewHolder holder = new GridViewHolder(gridItemMainBinding, halfWidth, itemHeight);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // NO_POSITION means the row is being removed or the data changed since
                        // layout, so the click is dropped instead of indexing the list.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The callback is chosen by the item's own getPosition value, not by its
                        // row index; values other than 0 to 5 trigger nothing.
                        switch(items.get(adapterPosition).getPosition()){
                            case 0:
                                listener.onTileZeroClicked();
                                break;
                            case 1:
                                listener.onTileOneClicked();
                                break;
                            case 2:
                                listener.onTileTwoClicked();
                                break;
                            case 3:
                                listener.onTileThreeClicked();
                                break;
                            case 4:
                                listener.onTileFourClicked();
                                break;
                            case 5:
                                listener.onTileFiveClicked();
                                break;
                        }
                    }
                }
            });
            return holder;
        } else {
            GridBannerPagerBinding pagerBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grid_banner_pager, parent, false);
            // Only the latest banner holder's pager is remembered; creating another replaces it.
            bannerPager = pagerBinding.bannerGrid;
            return new GridViewHolder(pagerBinding, itemHeight, heightRemainder);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GridViewHolder) holder, position);
    }

    public void setListener(MainGridListener listener) {
        this.listener = listener;
    }


    /**
     * Tiles at rows 1 to 4 get padding that spaces the two columns evenly. With spacing 16, rows 1
     * and 3 get 16 left and 8 right, and rows 2 and 4 get 8 left and 16 right, so the gap between
     * columns totals 16, matching the outer edges. Other rows keep their layout padding.
     */
    public void bindItem(GridViewHolder holder, int position){
        HomeListItem item = items.get(position);
        if (getItemViewType(position) == 1) {
            switch (position) {
                case 1:
                case 3:
                    holder.getItemBinding().getRoot().setPadding(gridSpacing, gridSpacing, gridSpacing / 2, 0);
                    break;
                case 2:
                case 4:
                    holder.getItemBinding().getRoot().setPadding(gridSpacing / 2, gridSpacing, gridSpacing, 0);
                    break;
            }

            // An empty title or subtitle hides its view, so a recycled holder shows no stale text.
            if (StringUtils.hasText(item.getTitle())) {
                holder.getItemBinding().titleText.setText(item.getTitle());
                holder.getItemBinding().titleText.setVisibility(View.VISIBLE);
            } else {
                holder.getItemBinding().titleText.setVisibility(View.GONE);
            }

            if (StringUtils.hasText(item.getSubtitle())) {
                holder.getItemBinding().subtitleText.setText(item.getSubtitle());
                holder.getItemBinding().subtitleText.setVisibility(View.VISIBLE);
            } else {
                holder.getItemBinding().subtitleText.setVisibility(View.GONE);
            }

            // The item's count value is passed as the drawable resource id for the tile image.
            holder.getItemBinding().mainImage.setImageDrawable(ContextCompat.getDrawable(context, item.getCount()));
        } else {
            bindBanner(item, holder.getBannerBinding());
        }
    }

    /**
     * Replaces the list and notifies a full data change, so every row is rebound.
     */
    public void setTiles(List<HomeListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read straight from the item, so setTiles must have been called before the
        // RecyclerView asks.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGridViewHolder(parent, viewType);
    }

    /**
     * Acts only when the first item is the banner. The counter wraps to 0 after the last
     * banner.
     */
    public void advanceBanner(){
        // view type 0 is the banner pager
        if(items.get(0).getType() == 0) {
            // With 3 banners, the counter goes 0, 1, 2, then back to 0; an empty banner list
            // leaves it at 0, since 0 >= -1.
            if (bannerPosition >= items.get(0).getBanners().size() - 1) {
                bannerPosition = 0;
            } else {
                bannerPosition++;
            }
            // If no banner holder has been created yet, only the counter moves.
            if (bannerPager != null) {
                bannerPager.setCurrentItem(bannerPosition, true);
            }
        }
    }

    public List<HomeListItem> getItems() {
        return items;
    }

    /**
     * Holds either a tile binding or a banner binding; the one not passed to the constructor stays
     * null, so callers must use the getter that matches the view type.
     */
    static class GridViewHolder extends RecyclerView.ViewHolder {

        GridItemMainBinding itemBinding;

        GridBannerPagerBinding bannerBinding;

        /**
         * Banner rows fill the parent's width, with a height based on itemHeight.
         */
        public GridViewHolder(GridBannerPagerBinding binding, int itemHeight, int heightRemainder) {
            super(binding.getRoot());

            this.bannerBinding = binding;

            int height = itemHeight;
            if (getAdapterPosition() == 0){
                height += heightRemainder;
            }
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }

        /**
         * Tiles take the explicit size, half the screen wide by one row high.
         */
        public GridViewHolder(GridItemMainBinding binding, int width, int height) {
            super(binding.getRoot());

            this.itemBinding = binding;
            itemView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }

        public GridItemMainBinding getItemBinding() {
            return itemBinding;
        }

        public GridBannerPagerBinding getBannerBinding() {
            return bannerBinding;
        }
    }

    /**
     * Tile callbacks correspond to HomeListItem getPosition values 0 through 5, and banner
     * callbacks come from the pager adapter and the page listener.
     */
    public interface MainGridListener{
        void onTileZeroClicked();
        void onTileOneClicked();
        void onTileTwoClicked();
        void onTileThreeClicked();
        void onTileFourClicked();
        void onTileFiveClicked();
        void onBannerClicked(Banner banner);
        void onBannerPageChanged();
    }
}
