/*
 * Shows a mixed list of loyalty entries in a RecyclerView, where each LoyaltyItem's getType value
 * is also its view type. createHolder picks a layout for each type and wires up click handling.
 * bindViewHolder then fills the matching binding from the item at the same position. Even types 0
 * to 6 use the header layout, 1 is a shop row, and odd types 3, 5 and 7 use the card layout.
 * setItems replaces the list and redraws everything, and taps go to the optional
 * LoyaltyClickListener.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.DataBindingUtil;

import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ListItemHeaderBinding;
import com.dratarel.vplidl.databinding.ListItemLoyaltyBinding;
import com.dratarel.vplidl.databinding.ShopListItemBinding;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.wsmodule.models.ImagePoolType;

import java.util.List;

/**
 * LoyaltyAdapter
 * RecyclerView adapter for the loyalty screen.
 */
public class LoyaltyAdapter extends RecyclerView.Adapter
{
  private final Context context;
  private List<LoyaltyItem> items;
  private LoyaltyClickListener listener;

  public LoyaltyAdapter(Context context)
  {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    bindViewHolder((LoyaltyViewHolder) holder, position);
  }

  @Override
  public int getItemViewType(int position)
  {
    // With no list set, type 0 is reported, but getItemCount is then 0, so RecyclerView never asks
    // for a position.
    if (items != null)
    {
      return items.get(position).getType();
    }
    else
    {
      return 0;
    }
  }

  @Override
  public int getItemCount()
  {
    if (items != null)
    {
      return items.size();
    }
    else
    {
      return 0;
    }
  }

  /**
   * Packs view with correct data depending also on type of view passed
   *
   * @param holder   view to be packed with data
   * @param position position within list
   */
  public void bindViewHolder(LoyaltyViewHolder holder, int position)
  {

    // The item and the view type both come from the same position, so the binding used below is
    // the one createHolder built for this type.
    LoyaltyItem item = items.get(position);

    // Depending on the item type we select the right binding view.
    switch (getItemViewType(position))
    {
      // The header types differ only in background color and title: type 0 uses dark grey, while
      // types 2 and 4 use dark blue.
      case 0: // the shop header
        holder.getHeaderBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.vp_grey_dark));
        holder.getHeaderBinding().title.setText(context.getString(R.string.loyalty_next_store_title));
        break;
      case 1: // the shop
        holder.getShopBinding().storeName.setText(item.getTitle());
        holder.getShopBinding().storeStreet.setText(item.getDescription());
        holder.getShopBinding().storeLocation.setText(item.getLocation());
        // Both branches set visibility because holders are recycled; without the else, a row with
        // no extra info could keep the type label of a row shown earlier. INVISIBLE keeps the
        // label's space, unlike the distance view, which is always GONE.
        if (item.getExtraInfo() != null && !item.getExtraInfo().isEmpty())
        {
          holder.getShopBinding().storeType.setVisibility(View.VISIBLE);
          holder.getShopBinding().storeTypeImg.setVisibility(View.VISIBLE);
          holder.getShopBinding().storeType.setText(item.getExtraInfo());
        }
        else
        {
          holder.getShopBinding().storeType.setVisibility(View.INVISIBLE);
          holder.getShopBinding().storeTypeImg.setVisibility(View.INVISIBLE);
        }
        holder.getShopBinding().storeDistance.setVisibility(View.GONE);
        holder.getShopBinding().storeArrowImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info));
        break;

      case 2: // the coupon header
        holder.getHeaderBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.vp_blue_dark));
        holder.getHeaderBinding().title.setText(context.getString(R.string.loyalty_coupons_title));
        break;
      case 3: // the coupon
        // In this branch the item's type is 3, so COUPON is chosen; the same expression in the
        // gift certificate branch sees 5 and picks GIFT_CERTIFICATE.
        ImagePoolType couponType = item.getType() == 3 ? ImagePoolType.COUPON : ImagePoolType.GIFT_CERTIFICATE;
        ImageDownloader.getInstance(context).loadPreDraw(1, holder.getLoyaltyBinding().loyaltyImage, item.getImageId(), couponType);
        holder.getLoyaltyBinding().titleText.setText(item.getTitle());
        holder.getLoyaltyBinding().descriptionText.setText(item.getDescription());
        holder.getLoyaltyBinding().validityText.setText(item.getExtraInfo());
        break;

      case 4: // the gift certificates header
        holder.getHeaderBinding().rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.vp_blue_dark));
        holder.getHeaderBinding().title.setText(context.getString(R.string.loyalty_giftCertificates_title));
        break;
      case 5: // the gift certificate
        ImagePoolType gfType = item.getType() == 3 ? ImagePoolType.COUPON : ImagePoolType.GIFT_CERTIFICATE;
        ImageDownloader.getInstance(context).loadPreDraw(1, holder.getLoyaltyBinding().loyaltyImage, item.getImageId(), gfType);
        holder.getLoyaltyBinding().titleText.setText(item.getTitle());
        holder.getLoyaltyBinding().descriptionText.setText(item.getDescription());
        holder.getLoyaltyBinding().validityText.setText(item.getExtraInfo());
        break;
    }
  }

  public LoyaltyViewHolder createHolder(ViewGroup parent, int viewType)
  {
    // Select the view depending on the view type.
    switch (viewType)
    {

      // Type 0 gets exactly the same header layout as types 2, 4 and 6; only the binding step
      // tells them apart.
      case 0: // then this means it is a Header
        ListItemHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_header, parent, false);
        return new LoyaltyViewHolder(headerBinding);
      case 1: // then this means it is a Shop
        ShopListItemBinding shopBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_shop, parent, false);
        LoyaltyViewHolder shopHolder = new LoyaltyViewHolder(shopBinding);
        // Shop taps pass no item or position to the listener.
        shopHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            if (listener != null)
            {
              listener.onShopClick();
            }
          }
        });
        return shopHolder;

      // Types 6 and 7 get header and card holders here, while bindViewHolder fills only types 0 to
      // 5.
      case 2: // then this means it is a Header
      case 4: // then this means it is a Header
      case 6: // then this means it is a Header
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_header, parent, false);
        return new LoyaltyViewHolder(headerBinding);
      // The card holder is final so the click listener below can read the same holder's position
      // later.
      case 3: // then this means it is a card
      case 5: // then this means it is a card
      case 7: // then this means it is a card
        ListItemLoyaltyBinding loyaltyBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_loyalty, parent, false);
        final LoyaltyViewHolder cardHolder = new LoyaltyViewHolder(loyaltyBinding);
        cardHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            // The position is read at tap time rather than captured at creation, because a
            // recycled holder shows different items over time. NO_POSITION means the holder is no
            // longer tied to a list entry, so the tap is ignored.
            int position = cardHolder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION)
            {
              listener.onItemClick(position, items.get(position));
            }
          }
        });
        cardHolder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);
        return cardHolder;
    }
    // Any view type outside 0 to 7 reaches this return and yields null.
    return null;
  }

  /**
   * Sets the list of {@link LoyaltyItem} entries.
   * Then notifies the adapter that data set has changed
   *
   * @param items entries to be shown
   */
  public void setItems(List<LoyaltyItem> items)
  {
    // The list is kept by reference, so later changes made to it by the caller appear only after
    // another notify.
    this.items = items;
    notifyDataSetChanged();
  }

  public void setListener(LoyaltyClickListener listener)
  {
    this.listener = listener;
  }

  public interface LoyaltyClickListener
  {
    void onHeaderAction();
    void onItemClick(int position, LoyaltyItem item);
    void onShopClick();
  }

  /**
   * Each holder keeps only the one binding its constructor received; the other two stay null, so
   * reading a binding that does not match the view type returns null.
   */
  static class LoyaltyViewHolder extends RecyclerView.ViewHolder
  {
    ListItemHeaderBinding headerBinding;
    ListItemLoyaltyBinding loyaltyBinding;
    ShopListItemBinding shopBinding;

    public LoyaltyViewHolder(ListItemLoyaltyBinding binding)
    {
      super(binding.getRoot());
      loyaltyBinding = binding;
    }

    public LoyaltyViewHolder(ShopListItemBinding binding)
    {
      super(binding.getRoot());
      shopBinding = binding;
    }

    public LoyaltyViewHolder(ListItemHeaderBinding binding)
    {
      super(binding.getRoot());
      headerBinding = binding;
    }

    public ListItemLoyaltyBinding getLoyaltyBinding()
    {
      return loyaltyBinding;
    }

    public ShopListItemBinding getShopBinding()
    {
      return shopBinding;
    }

    public ListItemHeaderBinding getHeaderBinding()
    {
      return headerBinding;
    }
  }
}
