/*
 * Shows the scanned positions of a self scan session as cards, each bound from a SelfScanPosition,
 * and lets the user edit a card's quantity in place. Tapping a card records it in selectedPosition
 * and redraws the list, so only that card shows its edit controls, and binding it copies its
 * quantity into selectedQuantity. The plus and minus buttons change that copy. The done button
 * turns it into a delta, checks the delta against a limit of 200 items from SelfScanModel, and
 * reports either the change or the overrun to the SelfScanCardListener. Deposit rows are
 * read-only.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.uicomponents.fonts.TypefaceHelper;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfscanCardPosItemBinding;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;

import java.util.List;

public class SelfScanCardAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<SelfScanPosition> items;

    /**
     * Adapter position of the card in edit mode, or -1 when none is. setItems, the done button and
     * a second tap on the card reset it.
     */
    private int selectedPosition = -1;
    /**
     * Quantity being edited for the selected card. It is set when that card is bound, changed by
     * plus and minus, and read by done.
     */
    private int selectedQuantity = 0;

    private SelfScanCardListener listener;

    public SelfScanCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        else {
            return 0;
        }
    }

    /**
     * Every card uses the same layout, so viewType is ignored. All listeners are attached in
     * bindViewHolder instead, because they capture the bound item and its quantity.
     */
    public SelfScanCardAdapter.SelfScanCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        final SelfScanCardViewHolder holder = new SelfScanCardViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.selfscan_card_pos_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SelfScanCardViewHolder) holder, position);
    }

    public void setListener(SelfScanCardListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(@NonNull final SelfScanCardViewHolder holder, final int position) {
        final SelfScanPosition scanPosition = items.get(position);
        // Quantity is truncated to an int for display and editing, so 2.0 gives 2 and 0.75 gives
        // 0. Special items show the exact value through their own branch below.
        final int quantity = (int) scanPosition.getPosition().getQuantity();
        final boolean isDeduction = BarcodeUtils.hasDeduction(scanPosition.getPosition());
        final boolean isSpecialItem = BarcodeUtils.isSpecialItem(scanPosition.getPosition());

        holder.getBinding().titleView2.setText(scanPosition.getPosition().getBontext());
        holder.getBinding().setTitle(AppUtils.formatPrice(scanPosition.getPosition().getTotalPriceAfterDeduction()));
        // The subtitle and title colour are reset on every bind so a recycled holder does not keep
        // them from the card it showed before.
        holder.getBinding().subtitleView.setVisibility(View.GONE);
        holder.getBinding().titleView.setTextColor(ContextCompat.getColor(context, R.color.text));

        // The unit price line appears only for more than one unit. INVISIBLE rather than GONE
        // keeps its space in the layout.
        if (quantity > 1) {
            holder.getBinding().unitPriceContainer.setVisibility(View.VISIBLE);
            holder.getBinding().setPrice(AppUtils.formatPrice(scanPosition.getPosition().getUnitPrice()));
            holder.getBinding().priceView.setTextColor(ContextCompat.getColor(context, R.color.self_scan_grey));

            TypefaceHelper.applyTypefaceByName(holder.getBinding().priceView,
                    context, context.getString(R.string.news_gothic_std));
        }
        else {
            holder.getBinding().unitPriceContainer.setVisibility(View.INVISIBLE);
        }

        boolean isSecurityRescan = BarcodeUtils.isSecurityRescan(scanPosition.getPosition());
        boolean hasAgeRestriction = scanPosition.getPosition().getAge() != null;

        // The attention area shows when the position needs a security rescan or has an age limit.
        // Text is filled only for the age case: the age label, a space, then the age, such as 18.
        holder.getBinding().attentionContainer.setVisibility(isSecurityRescan || hasAgeRestriction ?
                View.VISIBLE : View.GONE);
        holder.getBinding().easIcon.setVisibility(isSecurityRescan ? View.VISIBLE : View.GONE);
        holder.getBinding().ageIcon.setVisibility(hasAgeRestriction ? View.VISIBLE : View.GONE);
        holder.getBinding().attentionText.setText(
                hasAgeRestriction ? String.format("%s %s", context.getString(R.string.selfscan_age_restriction),
                        String.valueOf(scanPosition.getPosition().getAge())) : "");

        // Deposit rows get the non-editable quantity background and lose the card click listener
        // and edit controls. The method returns before any selection or button handlers are
        // attached.
        if (scanPosition.isDeposit()) {
            holder.getBinding().quantityView.setBackgroundResource(R.drawable.selfscan_card_quantity_bg_not_editable);
            holder.getBinding().quantityView.setTextColor(ContextCompat.getColor(context, R.color.vp_blue_dark));
            holder.getBinding().getRoot().setOnClickListener(null);
            holder.getBinding().editContainer.setVisibility(View.GONE);
            holder.getBinding().quantityView.setText(String.valueOf(quantity));
            return;
        }

        // Special items show the quantity with three decimals, so 0.75 becomes 0.750 followed by
        // the unit string. Plus and minus are hidden, and the button row's weight sum drops from 4
        // to 2. The unit price is shown even for a single unit.
        if (isSpecialItem) {
            String weightText = String.format("%.3f", scanPosition.getPosition().getQuantity());
            holder.getBinding().quantityView.setText(String.format("%s %s", weightText, context.getString(R.string.selfscan_weight_currency)));
            holder.getBinding().buttonContainer.setWeightSum(2.0f);
            holder.getBinding().addIcon.setVisibility(View.GONE);
            holder.getBinding().removeIcon.setVisibility(View.GONE);
            holder.getBinding().unitPriceContainer.setVisibility(View.VISIBLE);
            holder.getBinding().setPrice(AppUtils.formatPrice(scanPosition.getPosition().getUnitPrice()));
            holder.getBinding().priceView.setTextColor(ContextCompat.getColor(context, R.color.self_scan_grey));
            TypefaceHelper.applyTypefaceByName(holder.getBinding().priceView,
                    context, context.getString(R.string.news_gothic_std));
        }
        else if (isDeduction) {
            holder.getBinding().quantityView.setText(String.valueOf(quantity));
            holder.getBinding().buttonContainer.setWeightSum(2.0f);
            holder.getBinding().addIcon.setVisibility(View.GONE);
            holder.getBinding().removeIcon.setVisibility(View.GONE);
            holder.getBinding().subtitleView.setVisibility(View.VISIBLE);
            holder.getBinding().setSubtitle(AppUtils.formatPrice(scanPosition.getPosition().getUnitPrice()));
            holder.getBinding().subtitleView.setVisibility(View.VISIBLE);
            // OR-ing the flag keeps the existing paint flags and adds strike-through.
            holder.getBinding().subtitleView.setPaintFlags(
                    holder.getBinding().subtitleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.getBinding().unitPriceContainer.setVisibility(View.VISIBLE);
            holder.getBinding().setPrice(AppUtils.formatPrice(scanPosition.getPosition().getTotalPriceAfterDeduction()));
            holder.getBinding().priceView.setTextColor(ContextCompat.getColor(context, R.color.self_scan_red));

            TypefaceHelper.applyTypefaceByName(holder.getBinding().priceView,
                    context, context.getString(R.string.news_gothic_std_bold));
        }
        else {
            holder.getBinding().quantityView.setText(String.valueOf(quantity));
            holder.getBinding().buttonContainer.setWeightSum(4.0f);
            holder.getBinding().addIcon.setVisibility(View.VISIBLE);
            holder.getBinding().removeIcon.setVisibility(View.VISIBLE);
        }

        holder.getBinding().quantityView.setBackgroundResource(R.drawable.selfscan_card_quantity_bg);
        holder.getBinding().quantityView.setTextColor(ContextCompat.getColor(context, R.color.text_slogan));

        // Binding the selected card is what loads selectedQuantity, so a tap calls
        // notifyDataSetChanged before the plus and minus buttons are used.
        if (position == selectedPosition) {
            this.selectedQuantity = quantity;
            holder.getBinding().editContainer.setVisibility(View.VISIBLE);
            holder.getBinding().quantityView.setBackgroundResource(R.drawable.selfscan_card_quantity_bg_active);
            holder.getBinding().quantityView.setTextColor(ContextCompat.getColor(context, R.color.vp_white));
        }
        else {
            holder.getBinding().editContainer.setVisibility(View.GONE);
            holder.getBinding().quantityView.setBackgroundResource(R.drawable.selfscan_card_quantity_bg);
            holder.getBinding().quantityView.setTextColor(ContextCompat.getColor(context, R.color.vp_blue_dark));
        }

        // Tapping a card already in edit mode leaves edit mode and shows the stored quantity
        // again, discarding plus and minus presses; special items keep their weight text. Tapping
        // any other card selects it and rebinds all cards, so only that card shows edit controls.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (holder.getBinding().editContainer.getVisibility() == View.VISIBLE) {
                    selectedPosition = -1;
                    selectedQuantity = 0;

                    if (!isSpecialItem) {
                        holder.getBinding().quantityView.setText(String.valueOf(quantity));
                    }
                    holder.getBinding().editContainer.setVisibility(View.GONE);
                    holder.getBinding().quantityView.setBackgroundResource(R.drawable.selfscan_card_quantity_bg);
                    holder.getBinding().quantityView.setTextColor(ContextCompat.getColor(context, R.color.vp_blue_dark));
                }
                else {
                    // getAdapterPosition gives the card's current index even if the list has
                    // shifted since this listener was attached.
                    selectedPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCardSelected(selectedPosition);
                    }
                }
            }
        });

        // Despite its name, deleteIcon reports onInfoClicked with the bound position object.
        holder.getBinding().deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onInfoClicked(scanPosition);
                }
            }
        });

        holder.getBinding().removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Minus stops at 1: from 2, one press gives 1 and further presses keep it at 1.
                if (selectedQuantity > 1) {
                    selectedQuantity--;
                }
                holder.getBinding().quantityView.setText(String.valueOf(selectedQuantity));
            }
        });

        holder.getBinding().addIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectedQuantity++;
                holder.getBinding().quantityView.setText(String.valueOf(selectedQuantity));
            }
        });

        holder.getBinding().doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                holder.getBinding().editContainer.setVisibility(View.GONE);
                holder.getBinding().quantityView.setBackgroundResource(R.drawable.selfscan_card_quantity_bg);
                holder.getBinding().quantityView.setTextColor(
                        ContextCompat.getColor(context, R.color.vp_blue_dark));

                // Difference between the edited and the stored quantity, so an edited 5 over a
                // stored 3 gives +2. The cast truncates any fraction.
                final int delta = (int) (selectedQuantity - scanPosition.getPosition().getQuantity());

                // Accepted only while the model's item count plus delta stays at or below 200. For
                // example, 199 plus 2 is refused: the old quantity is shown again and
                // onLimitExceeded fires.
                if (SelfScanModel.getInstance().getItemCount() + delta <= 200) {
                    if (listener != null) {
                        // Special items never report a quantity change from here, and a delta of 0
                        // reports nothing either.
                        if (!BarcodeUtils.isSpecialItem(scanPosition.getPosition())) {
                            if (delta != 0) {    // dont change quantity if new and old are the same
                                listener.onQuantityChanged(selectedQuantity, scanPosition);
                            }
                        }
                    }
                }
                else {
                    holder.getBinding().quantityView.setText(String.valueOf(quantity));
                    if (listener != null) {
                        listener.onLimitExceeded();
                    }
                }

                // Edit state is cleared in every case. No rebind is needed because this card's
                // controls were already reset above.
                selectedPosition = -1;
                selectedQuantity = 0;
            }
        });
    }

    /**
     * The selection is cleared first, since the old index could point at a different position in
     * the new list.
     */
    public void setItems(List<SelfScanPosition> items) {
        selectedPosition = -1;
        selectedQuantity = 0;
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    static class SelfScanCardViewHolder extends RecyclerView.ViewHolder {

        private SelfscanCardPosItemBinding binding;

        public SelfScanCardViewHolder(SelfscanCardPosItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SelfscanCardPosItemBinding getBinding() {
            return binding;
        }
    }

    public interface SelfScanCardListener {

        void onCardSelected(int pos);

        void onQuantityChanged(int newQuantity, SelfScanPosition item);

        void onInfoClicked(SelfScanPosition position);

        void onLimitExceeded();
    }
}
