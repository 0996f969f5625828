/*
 * Lists the lines of a receipt, drawing separator lines as dividers and other lines as left and
 * right text, and ends with one extra row holding a remove button. getItemViewType picks the row
 * kind from the position and the line type, and onCreateViewHolder inflates the matching layout.
 * bindItem fills only text rows, coloring discount amounts differently from normal ones. The
 * remove button reports to the ReceiptLineListener. setItems does not notify the RecyclerView.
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
import com.dratarel.vplidl.databinding.DividerLayoutBinding;
import com.dratarel.vplidl.databinding.ReceiptLineItemsBinding;
import com.dratarel.vplidl.databinding.ReceiptRemoveBinding;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItems;
import com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType;

public class ReceiptLineAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in createReceiptLineViewHolder.
     */
    private static final int ITEM = 0;
    private static final int SEPARATOR = 1;
    private static final int REMOVE = 3;

    private final Context context;

    /**
     * Null until setItems is called, in which case there are no rows at all, not even the remove
     * row.
     */
    private FormattedReceiptItems items;

    private ReceiptLineListener listener;

    public ReceiptLineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for the remove button; for example, 5 lines give 6 rows, with the button
        // at position 5.
        return items != null ? items.size() + 1 : 0;
    }

    public ReceiptLineViewHolder createReceiptLineViewHolder (ViewGroup parent, int viewType){

        ReceiptLineItemsBinding binding;
        ReceiptRemoveBinding removeBinding;

        switch (viewType) {
            case ITEM :
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_receipt_line_items,
                        parent, false);

                final ReceiptLineViewHolder holder = new ReceiptLineViewHolder(binding);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Line items have no click action
                    }
                });

                return holder;

            case SEPARATOR :
                DividerLayoutBinding dividerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.divider_layout, parent, false);
                // Dividers are not bound afterwards, so this holder keeps neither lineBinding nor
                // removeBinding.
                return new ReceiptLineViewHolder(dividerBinding);

            case REMOVE :
                removeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_receipt_remove,
                        parent, false);
                final ReceiptLineViewHolder removeHolder = new ReceiptLineViewHolder(removeBinding);
                removeHolder.getRemoveBinding().removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, the button does nothing.
                        if (listener != null) {
                            listener.onRemoveClicked();
                        }
                    }
                });
                return removeHolder;

        }

        return null;
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        bindItem((ReceiptLineViewHolder) holder, position);
    }

    public void setListener (ReceiptLineListener listener) {
        this.listener = listener;
    }

    public void bindItem (ReceiptLineViewHolder holder, int position){

        // The remove row at position items.size() has no line to read, so only real lines are
        // bound.
        if (position < items.size()) {
            FormattedReceiptItem item = items.get(position);

            if (getItemViewType(position) == ITEM){
                // The right-hand text color is set on every bind, black for NORMAL and green for
                // DISCOUNT, so a recycled holder does not keep the other color.
                switch (item.getLineType()) {
                    case NORMAL:
                        holder.getLineBinding().textLeft.setText(item.getLeftSide());
                        holder.getLineBinding().textRight.setText(item.getRightSide());
                        holder.getLineBinding().textRight.setTextColor(ContextCompat.getColor(context,
                                R.color.vp_black));
                        break;
                    case DISCOUNT:
                        holder.getLineBinding().textLeft.setText(item.getLeftSide());
                        holder.getLineBinding().textRight.setText(item.getRightSide());
                        holder.getLineBinding().textRight.setTextColor(ContextCompat.getColor(context,
                                R.color.vp_green));
                        break;
                }
            }
        }
    }

    public void setItems (FormattedReceiptItems items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the line count is the remove row, a line of type SEPARATOR becomes
        // a divider, and every other line is a text row.
        if (items.size() == position) {
            return REMOVE;
        } else if (items != null && items.get(position).getLineType() == ItemLineType.SEPARATOR) {
            return SEPARATOR;
        } else {
            return ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        return createReceiptLineViewHolder(parent, viewType);
    }

    /**
     * One holder class serves all three row kinds, and which binding is non-null depends on the
     * constructor used. getLineBinding therefore holds a value only for ITEM rows, and
     * getRemoveBinding only for REMOVE rows.
     */
    static class ReceiptLineViewHolder extends RecyclerView.ViewHolder {

        ReceiptLineItemsBinding lineBinding;
        ReceiptRemoveBinding removeBinding;

        public ReceiptLineViewHolder(DividerLayoutBinding binding) {
            super(binding.getRoot());
        }

        public ReceiptLineViewHolder(ReceiptLineItemsBinding binding) {
            super(binding.getRoot());
            this.lineBinding = binding;
        }

        public ReceiptLineViewHolder(ReceiptRemoveBinding removeBinding) {
            super(removeBinding.getRoot());
            this.removeBinding = removeBinding;
        }

        ReceiptRemoveBinding getRemoveBinding() {
            return removeBinding;
        }

        ReceiptLineItemsBinding getLineBinding() {
            return lineBinding;
        }
    }

    public interface ReceiptLineListener {
        void onRemoveClicked ();
    }
}
