/*
 * Shows a list of receipts in a RecyclerView. Each row's layout comes from ReceiptItem.getType: a
 * self checkout header, a title header, or one of two kinds of receipt row. setItems installs the
 * list and redraws it. onCreateViewHolder inflates a layout for each type and wires its click
 * handlers once. onBindViewHolder fills a row from the item at its position. A swipe reported
 * through SwipeListener stores its direction in swipeLeft, marks the item selected and notifies
 * the ReceiptActionListener. A selected row is later bound with cancel and delete buttons and a
 * fading icon on the swiped side.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.uicomponents.fonts.TypefaceHelper;
import com.dratarel.uicomponents.recyclerviews.touch.SwipeListener;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ListItemHeaderBinding;
import com.dratarel.vplidl.databinding.ReceiptsBinding;
import com.dratarel.vplidl.databinding.ReceiptsHeaderSelfCheckoutBinding;
import com.dratarel.vplidl.view.binding.ReceiptItem;
import com.dratarel.wsmodule.core.Log;

import java.util.Date;
import java.util.List;

/**
 * The adapter is raw, so onCreateViewHolder and onBindViewHolder work with RecyclerView.ViewHolder
 * and cast to ReceiptViewHolder.
 */
public class ReceiptsAdapter extends RecyclerView.Adapter implements SwipeListener {

    private final Context context;
    /**
     * Null until setItems is called. getItemCount and getItemViewType treat null as an empty list,
     * but bindReceiptViewHolder and selectItem index it directly.
     */
    private List<ReceiptItem> items;
    /**
     * Optional. Every callback path checks it for null, and selectItem changes nothing when it is
     * absent.
     */
    private ReceiptActionListener listener;

    /**
     * The fade-in is built once and shared by every row; each row's icon fade-out is built anew with
     * the same timing. Each waits 250 ms and then fades for 1000 ms, so it ends 1250 ms after it is
     * started.
     */
    private AlphaAnimation fadeInAnimation;
    /**
     * Direction of the most recent swipe. It is one flag for the whole adapter, not one per row,
     * and it decides which icon a selected row shows when it is bound.
     */
    private boolean swipeLeft;

    public ReceiptsAdapter(Context context) {
        this.context = context;

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);
        fadeInAnimation.setStartOffset(250);
    }

    /**
     * Returns a fresh instance on each call because each one gets its own end listener that clears
     * one particular row's icon. A shared instance would keep only the listener set last.
     */
    private AlphaAnimation newFadeOutAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setStartOffset(250);
        return animation;
    }

    /**
     * Reordering is refused: the move always reports false and the list is left unchanged.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    /**
     * Does nothing without a listener. It calls no notify method itself, so the row shows as
     * selected only when it is next bound.
     */
    private void selectItem(int position) {
        // select item and trigger listener
        if (this.listener != null) {
            items.get(position).setSelected(true);
            listener.onItemSwiped(position, items.get(position));
        }
    }

    /**
     * Nothing to finish, since onItemMove never moves anything.
     */
    @Override
    public void onMoveFinished() {
    }

    /**
     * swipeLeft is set before selectItem so it already holds this direction when the selected row
     * is next bound.
     */
    @Override
    public void onSwipeLeft(int position) {
        swipeLeft = true;
        selectItem(position);
    }

    @Override
    public void onSwipeRight(int position) {
        swipeLeft = false;
        selectItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 when no list is set. In that case getItemCount is 0, so RecyclerView itself
        // asks for no positions.
        if (items != null) {
            ReceiptItem item = items.get(position);
            return item.getType();
        }
        else {
            return -1;
        }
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
     * Inflates the layout for viewType and attaches click handlers once per holder. The handlers
     * look the item up by getAdapterPosition at click time, so they stay correct after the holder
     * is rebound to another position.
     */
    public ReceiptsAdapter.ReceiptViewHolder createReceiptViewHolder(ViewGroup parent, int viewType) {
        ReceiptsAdapter.ReceiptViewHolder receiptViewHolder;

        // 0: self checkout header, 1: title header, 2 and 3: receipt rows
        switch (viewType) {
            case 1:
                ListItemHeaderBinding headerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_header, parent, false);
                receiptViewHolder = new ReceiptViewHolder(headerItemBinding);
                break;
            case 0:
                ReceiptsHeaderSelfCheckoutBinding headerSelfCheckoutItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_receipts_header_self_checkout, parent, false);
                receiptViewHolder = new ReceiptViewHolder(headerSelfCheckoutItemBinding);
                // A header click carries no item and is forwarded only if a listener is set.
                receiptViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (ReceiptsAdapter.this.listener != null) {
                            ReceiptsAdapter.this.listener.onHeaderClicked();
                        }
                    }
                });
                break;
            case 2:
            case 3:
                ReceiptsBinding selfCheckoutItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_receipts, parent, false);
                receiptViewHolder = new ReceiptViewHolder(selfCheckoutItemBinding);
                // Only an unselected row reacts to a tap: type 2 reports onItemClicked and type 3
                // reports onItemSelected. A selected row ignores the tap and offers its cancel and
                // delete buttons instead.
                receiptViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        int position = receiptViewHolder.getAdapterPosition();
                        // NO_POSITION is checked before indexing, so a tap during a layout change
                        // or after removal never reaches items.get(-1).
                        if (listener != null && items != null && position != RecyclerView.NO_POSITION && !items.get(position).isSelected()) {
                            if (viewType == 2) {
                                listener.onItemClicked(items.get(receiptViewHolder.getAdapterPosition()));
                            }
                            else {
                                listener.onItemSelected(items.get(receiptViewHolder.getAdapterPosition()));
                            }
                        }
                    }
                });

                // Cancel acts only on a selected row. It clears the selected flag before telling
                // the listener, so the next bind of that row draws the normal content again.
                receiptViewHolder.getReceiptBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        int position = receiptViewHolder.getAdapterPosition();
                        if (listener != null && items != null && position != RecyclerView.NO_POSITION && items.get(position).isSelected()) {
                            items.get(receiptViewHolder.getAdapterPosition()).setSelected(false);
                            listener.onItemCancelled(receiptViewHolder.getAdapterPosition());
                        }
                    }
                });

                // Delete also requires a selected row. Unlike cancel, it leaves the selected flag
                // set and passes both the item and its position to the listener.
                receiptViewHolder.getReceiptBinding().deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        int position = receiptViewHolder.getAdapterPosition();
                        if (listener != null && items != null && position != RecyclerView.NO_POSITION && items.get(position).isSelected()) {
                            listener.onItemDeleted(items.get(receiptViewHolder.getAdapterPosition()), receiptViewHolder.getAdapterPosition());
                        }
                    }
                });

                break;
            default:
                // Types other than 0 to 3 produce no holder.
                receiptViewHolder = null;
                break;
        }

        return receiptViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createReceiptViewHolder creates only ReceiptViewHolder instances.
        bindReceiptViewHolder((ReceiptViewHolder)holder, position);
    }

    public void setListener(ReceiptActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both receipt row types share one selected look: the content is hidden, cancel and delete
     * fade in, and the icon on the swiped side is sized to the row and fades out. Unselected type
     * 2 shows the date, the time and data from getReceipt. Unselected type 3 shows the date and
     * time from getSelfScanTransaction with a different icon. The self checkout header type falls
     * to default and needs no binding.
     */
    public void bindReceiptViewHolder(ReceiptViewHolder viewHolder, final int position) {
        final ReceiptItem item = items.get(position);

        switch (getItemViewType(position)) {
            case 1:
                viewHolder.getHeaderBinding().title.setText(item.getTitle());
                break;

            case 2:
                if (item.isSelected()) {
                    viewHolder.getReceiptBinding().selectedContainer.setVisibility(View.VISIBLE);
                    viewHolder.getReceiptBinding().contentContainer.setVisibility(View.GONE);

                    // Height of the row as currently laid out. A holder that has not been laid out
                    // yet gives 0, and the icon height is then left as it was.
                    final int height = viewHolder.itemView.getBottom() - viewHolder.itemView.getTop();

                    viewHolder.getReceiptBinding().cancelButton.setAlpha(1.0f);
                    viewHolder.getReceiptBinding().cancelButton.startAnimation(this.fadeInAnimation);
                    viewHolder.getReceiptBinding().deleteButton.setAlpha(1.0f);
                    viewHolder.getReceiptBinding().deleteButton.startAnimation(this.fadeInAnimation);

                    Log.i(ShoppingListAdapter3.class.getSimpleName(), "isSwipe left: " + swipeLeft);
                    // Only the icon on the swiped side is shown. The other is hidden so a recycled
                    // holder does not keep the icon from an earlier swipe the other way.
                    if (this.swipeLeft) {
                        viewHolder.getReceiptBinding().swipeRightIcon.setVisibility(View.GONE);
                        viewHolder.getReceiptBinding().swipeLeftIcon.setVisibility(View.VISIBLE);
                        // Alpha is reset to 1 before the fade because an earlier fade's end
                        // listener left this view at 0.
                        viewHolder.getReceiptBinding().swipeLeftIcon.setAlpha(1.0f);
                        final AlphaAnimation iconFadeOut = newFadeOutAnimation();
                        iconFadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationStart(Animation animation) {
                            }

                            @Override public void onAnimationEnd(Animation animation) {
                                // After the fade ends, the view's own alpha is set to 0 so the
                                // icon stays invisible once the animation no longer applies.
                                viewHolder.getReceiptBinding().swipeLeftIcon.setAlpha(0);
                            }

                            @Override public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        viewHolder.getReceiptBinding().swipeLeftIcon.startAnimation(iconFadeOut);
                        // Stretches the icon to the full row height. For example, a row with top
                        // 100 and bottom 260 makes the icon 160 px tall; requestLayout applies the
                        // new params.
                        if (height > 0) {
                            viewHolder.getReceiptBinding().swipeLeftIcon.getLayoutParams().height = height;
                            viewHolder.getReceiptBinding().swipeLeftIcon.requestLayout();
                        }
                        viewHolder.getReceiptBinding().swipeLeftIcon.setImageResource(R.drawable.ic_action_clear_card);
                    }
                    else {
                        // Mirror of the left branch for a right swipe, using swipeRightIcon.
                        viewHolder.getReceiptBinding().swipeLeftIcon.setVisibility(View.GONE);
                        viewHolder.getReceiptBinding().swipeRightIcon.setVisibility(View.VISIBLE);
                        viewHolder.getReceiptBinding().swipeRightIcon.setAlpha(1.0f);
                        final AlphaAnimation iconFadeOut = newFadeOutAnimation();
                        iconFadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationStart(Animation animation) {
                            }

                            @Override public void onAnimationEnd(Animation animation) {
                                viewHolder.getReceiptBinding().swipeRightIcon.setAlpha(0);
                            }

                            @Override public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        viewHolder.getReceiptBinding().swipeRightIcon.startAnimation(iconFadeOut);
                        if (height > 0) {
                            viewHolder.getReceiptBinding().swipeRightIcon.getLayoutParams().height = height;
                            viewHolder.getReceiptBinding().swipeRightIcon.requestLayout();
                        }
                        viewHolder.getReceiptBinding().swipeRightIcon.setImageResource(R.drawable.ic_action_clear_card);
                    }
                }
                else {
                    viewHolder.getReceiptBinding().selectedContainer.setVisibility(View.GONE);
                    viewHolder.getReceiptBinding().contentContainer.setVisibility(View.VISIBLE);

                    // The same Date feeds both fields, formatted once with the date pattern and
                    // once with the hour-minute pattern.
                    final Date date = item.getReceipt().getDateAndTime();
                    viewHolder.getReceiptBinding().dateText.setText(GermanDateFormat.ddMMyyyy.getFormatter().format(date));
                    viewHolder.getReceiptBinding().timeText.setText(GermanDateFormat.HHmm.getFormatter().format(date));
                    viewHolder.getReceiptBinding().setReceipt(item.getReceipt());
                    // Type 2 rows show labelText, while type 3 rows always hide it.
                    viewHolder.getReceiptBinding().labelText.setVisibility(View.VISIBLE);
                    viewHolder.getReceiptBinding().typeIcon.setImageResource(R.drawable.ic_myreceipts_list);
                }
                break;
            case 3:
                // Hidden in both states of a type 3 row, though its typeface is still switched
                // below.
                viewHolder.getReceiptBinding().labelText.setVisibility(View.GONE);

                if (item.isSelected()) {
                    viewHolder.getReceiptBinding().selectedContainer.setVisibility(View.VISIBLE);
                    viewHolder.getReceiptBinding().contentContainer.setVisibility(View.GONE);
                    // Selected type 3 rows get the bold typeface and the primary colour
                    // background. The unselected branch restores the regular typeface and the
                    // selector background, so a holder that changes state always ends with
                    // matching settings.
                    TypefaceHelper.applyTypefaceByName(viewHolder.getReceiptBinding().labelText, context, context.getString(R.string.news_gothic_std_bold));

                    viewHolder.itemView.setBackgroundResource(R.color.colorPrimary);

                    final int height = viewHolder.itemView.getBottom() - viewHolder.itemView.getTop();

                    viewHolder.getReceiptBinding().cancelButton.setAlpha(1.0f);
                    viewHolder.getReceiptBinding().cancelButton.startAnimation(this.fadeInAnimation);
                    viewHolder.getReceiptBinding().deleteButton.setAlpha(1.0f);
                    viewHolder.getReceiptBinding().deleteButton.startAnimation(this.fadeInAnimation);

                    Log.i(ShoppingListAdapter3.class.getSimpleName(), "isSwipe left: " + swipeLeft);
                    if (this.swipeLeft) {
                        viewHolder.getReceiptBinding().swipeRightIcon.setVisibility(View.GONE);
                        viewHolder.getReceiptBinding().swipeLeftIcon.setVisibility(View.VISIBLE);
                        viewHolder.getReceiptBinding().swipeLeftIcon.setAlpha(1.0f);
                        final AlphaAnimation iconFadeOut = newFadeOutAnimation();
                        iconFadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationStart(Animation animation) {
                            }

                            @Override public void onAnimationEnd(Animation animation) {
                                viewHolder.getReceiptBinding().swipeLeftIcon.setAlpha(0);
                            }

                            @Override public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        viewHolder.getReceiptBinding().swipeLeftIcon.startAnimation(iconFadeOut);
                        if (height > 0) {
                            viewHolder.getReceiptBinding().swipeLeftIcon.getLayoutParams().height = height;
                            viewHolder.getReceiptBinding().swipeLeftIcon.requestLayout();
                        }
                        viewHolder.getReceiptBinding().swipeLeftIcon.setImageResource(R.drawable.ic_action_clear_card);
                    }
                    else {
                        viewHolder.getReceiptBinding().swipeLeftIcon.setVisibility(View.GONE);
                        viewHolder.getReceiptBinding().swipeRightIcon.setVisibility(View.VISIBLE);
                        viewHolder.getReceiptBinding().swipeRightIcon.setAlpha(1.0f);
                        final AlphaAnimation iconFadeOut = newFadeOutAnimation();
                        iconFadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationStart(Animation animation) {
                            }

                            @Override public void onAnimationEnd(Animation animation) {
                                viewHolder.getReceiptBinding().swipeRightIcon.setAlpha(0);
                            }

                            @Override public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        viewHolder.getReceiptBinding().swipeRightIcon.startAnimation(iconFadeOut);
                        if (height > 0) {
                            viewHolder.getReceiptBinding().swipeRightIcon.getLayoutParams().height = height;
                            viewHolder.getReceiptBinding().swipeRightIcon.requestLayout();
                        }
                        viewHolder.getReceiptBinding().swipeRightIcon.setImageResource(R.drawable.ic_action_clear_card);
                    }
                }
                else {
                    viewHolder.getReceiptBinding().selectedContainer.setVisibility(View.GONE);
                    viewHolder.getReceiptBinding().contentContainer.setVisibility(View.VISIBLE);
                    TypefaceHelper.applyTypefaceByName(viewHolder.getReceiptBinding().labelText, context, context.getString(R.string.news_gothic_std));

                    viewHolder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);

                    // Both strings come from the one transaction date, formatted separately as
                    // date and time.
                    final String dateText = GermanDateFormat.ddMMyyyy.getFormatter().format(item.getSelfScanTransaction().getDate());
                    final String timeText = GermanDateFormat.HHmm.getFormatter().format(item.getSelfScanTransaction().getDate());
                    viewHolder.getReceiptBinding().dateText.setText(dateText);
                    viewHolder.getReceiptBinding().timeText.setText(timeText);
                    viewHolder.getReceiptBinding().typeIcon.setImageResource(R.drawable.ic_myreceipts_qr);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReceiptViewHolder(parent, viewType);
    }

    /**
     * Returns the adapter's own reference, not a copy. Changing it without calling a notify method
     * leaves the shown rows stale.
     */
    public List<ReceiptItem> getItems() {
        return items;
    }

    /**
     * Replaces the whole list and redraws every row. A null list shows nothing.
     */
    public void setItems(List<ReceiptItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Keeps only the binding that matches the view type it was created for, and the other getter
     * returns null. The self checkout header constructor keeps neither binding.
     */
    static class ReceiptViewHolder extends RecyclerView.ViewHolder {

        ListItemHeaderBinding headerBinding;
        ReceiptsBinding receiptBinding;

        public ReceiptViewHolder(ListItemHeaderBinding binding) {
            super(binding.getRoot());
            headerBinding = binding;
        }

        public ReceiptViewHolder(ReceiptsHeaderSelfCheckoutBinding binding) {
            super(binding.getRoot());
        }

        public ReceiptViewHolder(ReceiptsBinding binding) {
            super(binding.getRoot());
            receiptBinding = binding;
        }

        public ListItemHeaderBinding getHeaderBinding() {
            return headerBinding;
        }

        public ReceiptsBinding getReceiptBinding() {
            return receiptBinding;
        }
    }

    /**
     * onItemSwiped is called after the item is already marked selected, and onItemCancelled after
     * its selected flag has been cleared.
     */
    public interface ReceiptActionListener {

        void onItemSwiped(int position, ReceiptItem receiptItem);

        void onItemSelected(ReceiptItem receiptItem);

        void onItemDeleted(ReceiptItem receiptItem, int position);

        void onItemCancelled(int position);

        void onItemClicked(ReceiptItem listItem);

        void onHeaderClicked();
    }
}
