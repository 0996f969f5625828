/*
 * Shows retailer shops in a RecyclerView, one row per entry of the RetailerShops passed to
 * setShops. onCreateViewHolder inflates a data-bound row and attaches a click handler that looks
 * up the shop at the row's current position when tapped and hands it to the OnShopClickListener.
 * onBindViewHolder fills in the logo, name, address, optional distance and the self-scan marker.
 * setShops replaces the whole data set and triggers a full rebind.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ShopListItemBinding;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

public class RetailerShopAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Null until setShops is called; getItemCount reports 0 then, so no row is bound without data.
     */
    private RetailerShops shops;
    private OnShopClickListener listener;

    public RetailerShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {

        if (shops != null) {
            return shops.size();
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return this.createShopHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        this.bindShop((ShopViewHolder) holder, position);
    }

    public void setOnShopClickListener(OnShopClickListener listener) {
        this.listener = listener;
    }

    public ShopViewHolder createShopHolder(ViewGroup parent, int viewType) {

        ShopListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_shop, parent, false);
        final ShopViewHolder holder = new ShopViewHolder(binding);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The position is read at click time, not captured at creation, because the holder
                // is reused for different rows; a row being removed reports NO_POSITION and is
                // ignored.
                int position = holder.getAdapterPosition();
                if (listener != null && shops != null && position != RecyclerView.NO_POSITION) {
                    listener.onShopClick(shops.get(position));
                }
            }
        });

        // The selector background is set once per holder here, so bindShop does not need to set
        // it.
        holder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);

        return holder;
    }

    public void bindShop(ShopViewHolder holder, int position) {

        // A null entry leaves the row's views as they are.
        RetailerShop shop = shops.get(position);

        if (shop != null) {

            // Loads the shop logo by its image id from the RETAILER_SHOP pool into storeImg,
            // passing the default store drawable along with it.
            ImageDownloader.getInstance(context).loadPreDrawWithDrawable(1, holder.getBinding().storeImg, shop.getLogoImageId(), ImagePoolType.RETAILER_SHOP, ContextCompat.getDrawable(context, R.drawable.store));
            holder.getBinding().storeName.setText(shop.getName());
            holder.getBinding().storeStreet.setText(shop.getStreet());
            holder.getBinding().storeLocation.setText(shop.getZipCode() + " " + shop.getLocation());

            if (shop.getDistance() != null) {

                // Rounds to one decimal: a distance of 2.345 gives round(23.45) = 23, and 23 /
                // 10.0 = 2.3. The row then reads "2,3 km", and a whole 3 reads "3,0 km".
                int decimalPlaces = 1;
                double decimal = Math.pow(10, decimalPlaces);

                String displayDistance = String.valueOf(Math.round(shop.getDistance().doubleValue() * decimal) / decimal);

                //noinspection ConstantConditions
                displayDistance = displayDistance.replaceAll("\\.", ",");

                // Visibility is set on both branches because a recycled holder may still carry
                // GONE from an earlier shop.
                holder.getBinding().storeDistance.setVisibility(View.VISIBLE);
                holder.getBinding().storeDistance.setText(displayDistance + " km");
            }
            else {

                holder.getBinding().storeDistance.setVisibility(View.GONE);
            }

            if (ShopUtils.hasSelfscan(shop)) {
                holder.getBinding().storeTypeContainer.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE rather than GONE keeps the container's space, so rows with and without
                // self-scan lay out alike.
                holder.getBinding().storeTypeContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setShops(RetailerShops shops) {

        this.shops = shops;
        notifyDataSetChanged();
    }

    public interface OnShopClickListener {

        void onShopClick(RetailerShop retailerShop);
    }

    static class ShopViewHolder extends RecyclerView.ViewHolder {

        ShopListItemBinding binding;

        public ShopViewHolder(ShopListItemBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }

        public ShopListItemBinding getBinding() {
            return binding;
        }
    }
}
