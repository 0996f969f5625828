/*
 * Shows receipt lines as a checklist in which clicking a row toggles that line in or out of a
 * selection and reports the change to a ReceiptItemListener. The selection is held in
 * selectedItems, an identity-based set, so it belongs to the item objects rather than to recycled
 * row views. bindItem reads the set back into each holder's flag and checkbox image. setItems
 * supplies the list without notifying the RecyclerView, so callers refresh it themselves.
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
import com.dratarel.vplidl.databinding.ReceiptSlItemsBinding;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ReceiptItemAdapter extends RecyclerView.Adapter {

    private final Context context;

    /**
     * Null until setItems is called; getItemCount then reports zero.
     */
    private List<FormattedReceiptItem> items;

    private ReceiptItemListener listener;

    /**
     * Compares items by reference, so two items that are equal by equals, such as two identical
     * lines on one receipt, are selected separately.
     */
    private final Set<FormattedReceiptItem> selectedItems =
            Collections.newSetFromMap(new IdentityHashMap<FormattedReceiptItem, Boolean>());

    public ReceiptItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public ReceiptItemViewHolder createReceiptItemViewHolder(ViewGroup parent, int viewType){

        ReceiptSlItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_receipt_sl_items, parent,
                false);
        final ReceiptItemViewHolder holder = new ReceiptItemViewHolder(binding);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row being removed or not yet laid out has no position, so the click is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                FormattedReceiptItem clickedItem = items.get(holder.getAdapterPosition());

                // With no listener set, the click does nothing at all, so the selection changes
                // only while a listener is attached.
                if (listener != null) {

                    // The holder's flag mirrors whether this item is in selectedItems, as bindItem
                    // set it, and decides which way to toggle.
                    if (!holder.isSelected()) {
                        holder.setSelected(true);
                        selectedItems.add(clickedItem);
                        holder.getBinding().checkbox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.box_checked));
                        listener.onItemSelected(clickedItem);
                    } else {
                        holder.setSelected(false);
                        selectedItems.remove(clickedItem);
                        holder.getBinding().checkbox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.box_unchecked));
                        listener.onItemDeselected(clickedItem);
                    }
                }
            }
        });
        holder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ReceiptItemViewHolder) holder, position);
    }

    public void setListener(ReceiptItemListener listener) {
        this.listener = listener;
    }

    public void bindItem(ReceiptItemViewHolder holder, int position){
        FormattedReceiptItem item = items.get(position);

        // The item's left side text and its selection state are bound here.
        holder.getBinding().name.setText(item.getLeftSide());
        // Selection is read from the set rather than kept on the holder, so a recycled holder is
        // reset to the state of the item it now shows.
        boolean isSelected = selectedItems.contains(item);
        holder.setSelected(isSelected);
        holder.getBinding().checkbox.setImageDrawable(ContextCompat.getDrawable(context,
                isSelected ? R.drawable.box_checked : R.drawable.box_unchecked));
    }

    /**
     * Does not notify the RecyclerView, and selectedItems keeps any entries for items no longer in
     * the list.
     */
    public void setItems(List<FormattedReceiptItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReceiptItemViewHolder(parent, viewType);
    }

    public interface ReceiptItemListener {
        void onItemSelected(FormattedReceiptItem item);
        void onItemDeselected(FormattedReceiptItem item);
    }

    /**
     * Carries the row binding and a selected flag that bindItem overwrites on every bind.
     */
    static class ReceiptItemViewHolder extends RecyclerView.ViewHolder {

        ReceiptSlItemsBinding binding;

        /** By default at first the item has no selection */
        private boolean selected = false;

        public ReceiptItemViewHolder(ReceiptSlItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ReceiptSlItemsBinding getBinding() {
            return binding;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
