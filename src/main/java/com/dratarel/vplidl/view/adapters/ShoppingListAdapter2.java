/*
 * Shows the titles of shopping list records in a self scan screen and reports a tapped record to a
 * ShoppingListListener. The list is passed in at construction and never replaced, and getItemCount
 * calls size on it, so it must not be null. The click handler is attached once per holder and
 * looks the record up by its current adapter position.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfScanShoppingListItemBinding;
import com.dratarel.vplidl.model.list.entity.Record;

import java.util.List;

public class ShoppingListAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private ShoppingListListener listener;

    /**
     * The caller's list is kept by reference, so later changes to it show only after the adapter
     * is notified.
     */
    private List<Record> items;

    public ShoppingListAdapter2(Context context, List<Record> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * viewType is ignored because every row shares one layout.
     */
    public ShoppingListAdapter2.ShoppingListViewHolder createShoppingListViewHolder(ViewGroup parent, int viewType) {
        final SelfScanShoppingListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.selfscan_shoppinglist_item, parent, false);
        final ShoppingListAdapter2.ShoppingListViewHolder holder = new ShoppingListAdapter2.ShoppingListViewHolder(binding);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click whose getAdapterPosition() index is at or past the list size is ignored instead of
                // throwing.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && holder.getAdapterPosition() < items.size()) {
                    listener.onItemClicked(items.get(holder.getAdapterPosition()));
                }
            }
        });

        // The background is set once at creation, since it does not depend on the record.
        holder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ShoppingListViewHolder)holder, position);
    }

    public void setListener(ShoppingListListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(final ShoppingListViewHolder viewHolder, final int position) {
        // A position at or past the list's end leaves the row as it was instead of throwing.
        if (position < items.size()) {
            viewHolder.getBinding().itemNameText.setText(items.get(position).getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShoppingListViewHolder(parent, viewType);
    }

    static class ShoppingListViewHolder extends RecyclerView.ViewHolder {

        SelfScanShoppingListItemBinding binding;

        public ShoppingListViewHolder(SelfScanShoppingListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SelfScanShoppingListItemBinding getBinding() {
            return binding;
        }
    }

    public interface ShoppingListListener {

        void onItemClicked(Record listItem);

    }
}
