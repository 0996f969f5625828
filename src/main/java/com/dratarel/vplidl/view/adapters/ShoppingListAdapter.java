/*
 * Lists shopping lists to choose from, with a fixed first row that asks to create a new list,
 * followed by one row per Record. Row 0 maps to the new-list entry and row n maps to lists.get(n -
 * 1), both in bindItem and in the click handler. Clicks go to a ShoppingListListener. setLists
 * does not notify the RecyclerView.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ReceiptsChooseSlBinding;
import com.dratarel.vplidl.model.list.entity.Record;

import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter {

    private final Context context;

    /**
     * Null until setLists is called; the new-list row still shows.
     */
    private List<Record> lists;

    private ShoppingListListener listener;

    public ShoppingListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // For example, 3 lists give 4 rows, and with no lists only the new-list row is shown.
        return lists != null ? lists.size() + 1 : 1;    // Include the new_shoppinglist_button_title
    }

    public ShoppingListViewHolder createShoppingListViewHolder (ViewGroup parent, int viewType){

        ReceiptsChooseSlBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_receipts_choose_sl, parent,
                false);
        final ShoppingListViewHolder holder = new ShoppingListViewHolder(binding);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener is set or the row has no position, such as
                // while it is being removed.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                    int position = holder.getAdapterPosition();

                    // Row 0 passes the whole list, which is null if setLists was never called.
                    if (position == 0) {
                        // First row is the new shoppinglist entry
                        listener.onNewListRequested(lists);
                    } else {
                        // Lists start from index 1
                        listener.onListSelected(lists.get(position - 1));
                    }
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        bindItem((ShoppingListViewHolder) holder, position);
    }

    public void setListener (ShoppingListListener listener) {
        this.listener = listener;
    }

    public void bindItem (ShoppingListViewHolder holder, int position){

        if (position == 0) {
            // Set first element always as the add new shoppinglist title.
            holder.getBinding().slName.setTextColor(ContextCompat.getColor(context, R.color.vp_green));
            holder.getBinding().slName.setText(context.getString(R.string.receipts_new_shoppinglist_button_title));
        } else {
            // Set shoppinglists after the add new shoppinglist title.
            Record item = lists.get(position-1);
            // Text color is set in both branches because one holder can be reused for the new-list
            // row and for list rows.
            holder.getBinding().slName.setTextColor(ContextCompat.getColor(context, R.color.vp_blue_light));
            holder.getBinding().slName.setText(item.getTitle());
        }

    }

    public void setLists (List<Record> items) {
        this.lists = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        return createShoppingListViewHolder(parent, viewType);
    }

    public interface ShoppingListListener {
        void onListSelected (Record list);
        void onNewListRequested (List<Record> lists);
    }

    static class ShoppingListViewHolder extends RecyclerView.ViewHolder {

        ReceiptsChooseSlBinding binding;

        public ShoppingListViewHolder(ReceiptsChooseSlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ReceiptsChooseSlBinding getBinding() {
            return binding;
        }
    }
}
