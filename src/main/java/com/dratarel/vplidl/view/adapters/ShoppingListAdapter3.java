/*
 * Drives a shopping list RecyclerView over a List<Proposal> in an EditState mode, with
 * swipe-to-delete with undo, drag reordering, inline renaming and an entry row for adding
 * products. In ADD mode setItems puts a placeholder Proposal flagged archived at index 0, and
 * getItemViewType maps it to the entry row; the other items use the detail row. State shared
 * between callbacks lives in adapter fields: editPosition for the row being renamed,
 * selectedPosition for the swiped row awaiting delete or undo, and touchPosition and dropPosition
 * for drags. Click handlers built in createHolder and bindItem read and change these fields. User
 * actions are reported through the ShoppingListListener given to setListener.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FilterQueryProvider;
import android.widget.TextView;

import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.uicomponents.recyclerviews.touch.ItemTouchViewHolder;
import com.dratarel.uicomponents.recyclerviews.touch.SwipeListener;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SlDetailItemBinding;
import com.dratarel.vplidl.databinding.SlDetailItemNewBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.view.customcomponents.SimpleTextWatcher;
import com.dratarel.vplidl.view.fragments.ListItemsFragment;
import com.dratarel.wsmodule.core.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shopping list recycler view adapter.
 */
public class ShoppingListAdapter3 extends RecyclerView.Adapter implements SwipeListener {

    /**
     * View types returned by getItemViewType: TYPE_NEW_ITEM for the archived placeholder entry
     * row, TYPE_ITEM for every other item.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NEW_ITEM = 1;
    /**
     * One instance of each animation is shared by every row, so setting the fade-out listener in
     * bindItem replaces the one set by the previous bind.
     */
    private AlphaAnimation slideInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private Context context;
    private List<Proposal> items;
    private ShoppingListListener listener;
    /**
     * Set together with items in setItems, so it is non-null whenever there are rows to bind;
     * bindItem switches on it.
     */
    private ListItemsFragment.EditState mode;
    /**
     * Holder last bound at editPosition in EDIT mode; its EditText supplies the pending title when
     * an edit is committed or taken.
     */
    private ShoppingListViewHolder editingHolder;
    /**
     * Direction of the latest swipe; bindItem uses it to pick which side's clear icon to show on
     * the sent row.
     */
    private boolean swipeLeft;
    /**
     * True from entering ADD mode until the entry row's first bind, which clears the field and
     * toggles the keyboard once per ADD session.
     */
    private boolean pendingFocus = true;
    /**
     * Check state of the entry row; it is sent with the next added product and then reset to
     * false.
     */
    private boolean newItemChecked = false;
    private int editPosition = -1;
    /**
     * Row swiped and showing delete/undo, or -1. selectItem keeps at most one, deleting the
     * previous one before it marks a new one.
     */
    private int selectedPosition = -1;

    public ShoppingListAdapter3(Context context) {

        this.context = context;

        // Fades from 0 to full opacity over 1000 ms after a 250 ms delay; fadeOutAnimation does
        // the reverse.
        slideInAnimation = new AlphaAnimation(0.0f, 1.0f);
        slideInAnimation.setDuration(1000);
        slideInAnimation.setStartOffset(250);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1000);
        fadeOutAnimation.setStartOffset(250);
    }

    /**
     * touchPosition is the adapter position, read at ACTION_DOWN, of the row whose grip was
     * pressed. dropPosition is the last target passed to onItemMove. onMoveFinished uses both to
     * keep editPosition on the edited item.
     */
    private int touchPosition = -1;
    private int dropPosition = -1;

    @Override
    public int getItemCount() {

        if (items != null) {
            return items.size();
        }

        return 0;
    }

    /**
     * Attaches handlers that need no bound item once per holder; handlers that capture the bound
     * Proposal are attached in bindItem. An unknown viewType gives null.
     */
    public ShoppingListViewHolder createHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM: {

                SlDetailItemBinding detailBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sl_detail_item, parent, false);
                final ShoppingListViewHolder holder = new ShoppingListViewHolder(detailBinding);

                holder.getDetailBinding().itemUndo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Undo clears the selection and the sent flag and tells the listener which
                        // row reopened; the adapter sends no change notification here.
                        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

                            selectedPosition = -1;
                            items.get(holder.getAdapterPosition()).setSent(false);
                            listener.onItemOpened(holder.getAdapterPosition());
                        }
                    }
                });

                holder.getDetailBinding().itemDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Acts on selectedPosition, not on this holder's position. The listener
                        // gets the item before it leaves the list, and notifyItemRemoved uses the
                        // same index.
                        if (selectedPosition != -1) {

                            listener.onItemDeleted(items.get(selectedPosition));
                            items.remove(selectedPosition);
                            notifyItemRemoved(selectedPosition);
                            selectedPosition = -1;
                        }
                    }
                });

                holder.getDetailBinding().itemNameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.getDetailBinding().itemNameEdit.setSingleLine();
                holder.getDetailBinding().itemNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_DONE) {

                            // editPosition is cleared before notifyItemChanged so the rebind shows
                            // the plain name instead of the editor.
                            int position = editPosition;
                            editPosition = -1;

                            notifyItemChanged(position);

                            if (listener != null) {

                                // The title is only overwritten with non-empty text. An emptied
                                // field still counts as a change: with title "Milk" and text "",
                                // onItemEdited is sent with "Milk" kept. onEditModeChanged(false)
                                // is sent only when the text differs.
                                if (!StringUtils.equalsNullSafe(editingHolder.getDetailBinding().itemNameEdit.getText().toString(), items.get(position).getTitle())) {

                                    if (StringUtils.hasText(editingHolder.getDetailBinding().itemNameEdit.getText().toString())) {
                                        items.get(position).setTitle(editingHolder.getDetailBinding().itemNameEdit.getText().toString());
                                    }

                                    listener.onItemEdited(items.get(position));
                                    listener.onEditModeChanged(false);
                                }
                            }

                            handled = true;
                        }

                        return handled;
                    }
                });

                return holder;
            }
            case TYPE_NEW_ITEM: {

                SlDetailItemNewBinding newBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sl_detail_item_new, parent, false);
                ShoppingListViewHolder holder = new ShoppingListViewHolder(newBinding);
                holder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);
                return holder;
            }
            default:
                //something's wrong
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        this.bindItem((ShoppingListViewHolder) holder, position);
    }

    public void setListener(ShoppingListListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds a possibly recycled holder completely. For detail rows it first resets clickability,
     * visibility and text, then applies check state, sent state and the mode's handlers; for the
     * entry row it wires input, suggestions and the check toggle.
     */
    public void bindItem(final ShoppingListViewHolder holder, int position) {

        final Proposal item = items.get(position);
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_ITEM:
                holder.getDetailBinding().getRoot().setClickable(false);
                holder.getDetailBinding().textContainer.setClickable(false);
                holder.getDetailBinding().itemChecked.setClickable(false);
                holder.getDetailBinding().itemNameEdit.setVisibility(View.GONE);
                holder.getDetailBinding().itemName.setVisibility(View.VISIBLE);
                holder.getDetailBinding().itemGrapper.setVisibility(View.GONE);
                holder.getDetailBinding().itemName.setText(item.getTitle());
                holder.getDetailBinding().itemNameEdit.setText(item.getTitle());

                if (item.isActive()) {

                    holder.getDetailBinding().itemChecked.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.box_checked));
                    holder.getDetailBinding().itemName.setTextColor(ContextCompat.getColor(context, R.color.text_neutral));
                    // Strike-through is added with OR and removed with AND NOT so the TextView's
                    // other paint flags are kept.
                    holder.getDetailBinding().itemName.setPaintFlags(holder.getDetailBinding().itemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else {

                    holder.getDetailBinding().itemChecked.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.box_unchecked));
                    holder.getDetailBinding().itemName.setTextColor(ContextCompat.getColor(context, R.color.text));
                    holder.getDetailBinding().itemName.setPaintFlags(holder.getDetailBinding().itemName.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // A sent row is the swiped one: its normal content is hidden and the delete/undo
                // strip fades in.
                if (item.isSent()) {

                    holder.getDetailBinding().clipItem.setVisibility(View.GONE);
                    holder.getDetailBinding().clipDelete.setVisibility(View.VISIBLE);
                    // Row height as last laid out, used below to size the clear icon to the row.
                    int height = holder.itemView.getBottom() - holder.itemView.getTop();
                    holder.getDetailBinding().clipDeleteContent.setAlpha(1.0f);
                    holder.getDetailBinding().clipDeleteContent.startAnimation(slideInAnimation);

                    Log.i(ShoppingListAdapter3.class.getSimpleName(), "isSwipe left: " + swipeLeft);

                    // A left swipe shows the right-hand icon and a right swipe the left-hand one.
                    if (swipeLeft) {

                        holder.getDetailBinding().clipDeleteImageLeft.setVisibility(View.GONE);
                        holder.getDetailBinding().clipDeleteImageRight.setVisibility(View.VISIBLE);
                        holder.getDetailBinding().clipDeleteImageRight.setAlpha(1.0f);

                        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // View animations do not keep their end alpha, so the alpha is set
                                // to 0 here to keep the icon hidden after the fade.
                                holder.getDetailBinding().clipDeleteImageRight.setAlpha(0.0f);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        holder.getDetailBinding().clipDeleteImageRight.startAnimation(fadeOutAnimation);
                        holder.getDetailBinding().clipDeleteImageRight.getLayoutParams().height = height;
                        holder.getDetailBinding().clipDeleteImageRight.requestLayout();
                        holder.getDetailBinding().clipDeleteImageRight.setImageResource(R.drawable.ic_action_clear_card);
                    }
                    else {

                        holder.getDetailBinding().clipDeleteImageRight.setVisibility(View.GONE);
                        holder.getDetailBinding().clipDeleteImageLeft.setVisibility(View.VISIBLE);
                        holder.getDetailBinding().clipDeleteImageLeft.setAlpha(1.0f);

                        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                holder.getDetailBinding().clipDeleteImageLeft.setAlpha(0.0f);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        holder.getDetailBinding().clipDeleteImageLeft.startAnimation(fadeOutAnimation);
                        holder.getDetailBinding().clipDeleteImageLeft.getLayoutParams().height = height;
                        holder.getDetailBinding().clipDeleteImageLeft.requestLayout();
                        holder.getDetailBinding().clipDeleteImageLeft.setImageResource(R.drawable.ic_action_clear_card);
                    }
                }
                else {

                    holder.getDetailBinding().clipItem.setVisibility(View.VISIBLE);
                    holder.getDetailBinding().clipDelete.setVisibility(View.GONE);
                }

                switch (mode) {

                    case EDIT:
                        holder.getDetailBinding().textContainer.setClickable(true);
                        holder.getDetailBinding().itemChecked.setClickable(true);

                        // Only the row at editPosition shows the EditText, focused, with the
                        // cursor at the end of the title.
                        if (editPosition == position) {

                            editingHolder = holder;

                            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // toggleSoftInput flips the keyboard's state rather than forcing it
                            // shown, so how many times it is called decides whether the keyboard
                            // ends up visible.
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                            holder.getDetailBinding().itemNameEdit.setVisibility(View.VISIBLE);
                            holder.getDetailBinding().itemName.setVisibility(View.GONE);
                            holder.getDetailBinding().itemNameEdit.requestFocus();
                            holder.getDetailBinding().itemNameEdit.setText(item.getTitle());
                            holder.getDetailBinding().itemNameEdit.setSelection(holder.getDetailBinding().itemNameEdit.getText().length());
                        }

                        // Passes the holder's current position and the item captured at this bind.
                        holder.getDetailBinding().itemChecked.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dispatchItemClick(holder.getAdapterPosition(), item);
                            }
                        });

                        holder.getDetailBinding().textContainer.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Tapping a row while another edit is open first commits that edit
                                // by the same rules as the Done key. Then editPosition moves to
                                // the tapped row and a full rebind closes the old editor and opens
                                // the new one.
                                if (editPosition != -1) {

                                    if (listener != null) {

                                        if (!StringUtils.equalsNullSafe(editingHolder.getDetailBinding().itemNameEdit.getText().toString(), items.get(editPosition).getTitle())) {

                                            if (StringUtils.hasText(editingHolder.getDetailBinding().itemNameEdit.getText().toString())) {
                                                items.get(editPosition).setTitle(editingHolder.getDetailBinding().itemNameEdit.getText().toString());
                                            }

                                            listener.onItemEdited(items.get(editPosition));
                                        }
                                    }

                                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                }

                                editPosition = holder.getAdapterPosition();
                                notifyDataSetChanged();

                                if (listener != null) {
                                    listener.onEditModeChanged(true);
                                }
                            }
                        });

                        holder.getDetailBinding().itemGrapper.setVisibility(View.VISIBLE);
                        holder.getDetailBinding().itemGrapper.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {

                                // On ACTION_DOWN on the grip, the row's position is recorded for
                                // onMoveFinished and the listener is asked to start the drag.
                                // Returning false lets the event carry on.
                                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                                    touchPosition = holder.getAdapterPosition();
                                    listener.onDragStarted(holder);
                                }

                                return false;
                            }
                        });

                        break;
                    // Outside EDIT mode, a tap on the whole row toggles the item's check state
                    // through dispatchItemClick.
                    default:
                        holder.getDetailBinding().getRoot().setClickable(false);
                        holder.getDetailBinding().getRoot().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dispatchItemClick(holder.getAdapterPosition(), item);
                            }
                        });
                        break;
                }
                break;
            case TYPE_NEW_ITEM:
                int resId = newItemChecked ? R.drawable.box_checked : R.drawable.box_unchecked;
                holder.getNewBinding().itemChecked.setImageResource(resId);

                // Only the first bind after entering ADD clears the field and toggles the
                // keyboard; later rebinds, such as those after each added product, just refocus
                // the field.
                if (pendingFocus) {

                    pendingFocus = false;

                    holder.getNewBinding().newItemEditText.getText().clear();
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }

                holder.getNewBinding().newItemEditText.requestFocus();

                holder.getNewBinding().newItemEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.getNewBinding().newItemEditText.setSingleLine();
                holder.getNewBinding().newItemEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                        if (actionId == EditorInfo.IME_ACTION_DONE) {

                            String newItemText = holder.getNewBinding().newItemEditText.getText().toString();

                            // Empty text, or no listener, returns false and leaves the Done key to
                            // default handling. Otherwise the field is cleared and refocused, the
                            // title is sent with a null scan code and the current check state, and
                            // the check resets.
                            if (newItemText != null && !newItemText.isEmpty()) {

                                if (listener != null) {

                                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                                    holder.getNewBinding().newItemEditText.getText().clear();
                                    holder.getNewBinding().newItemEditText.requestFocus();

                                    listener.onProductAdded(newItemText, null, newItemChecked);
                                    newItemChecked = false;

                                    return true;
                                }
                            }
                        }

                        return false;
                    }
                });

                holder.getNewBinding().itemChecked.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        newItemChecked = !newItemChecked;
                        holder.getNewBinding().itemChecked.setImageResource(newItemChecked ? R.drawable.box_checked : R.drawable.box_unchecked);
                    }
                });

                // The suggestion adapter is made once per holder, seeded with the query "", and
                // reused on later binds.
                if (holder.proposalAdapter == null) {
                    holder.proposalAdapter = new ProposalCursorAdapter(context, AppStoreImpl.getInstance(context).queryCursor(""), false);
                }
                final ProposalCursorAdapter adapter = holder.proposalAdapter;

                // The previous watcher is removed before a new one is added, so each bind leaves
                // exactly one watcher on the field.
                holder.getNewBinding().newItemEditText.removeTextChangedListener(holder.proposalWatcher);
                holder.getNewBinding().newItemEditText.addTextChangedListener(holder.proposalWatcher = new SimpleTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable editable) {

                        // Text set by picking a suggestion is skipped so it does not start another
                        // filter.
                        if (holder.getNewBinding().newItemEditText.isPerformingCompletion()) {
                            return;
                        }

                        // The highlight length is the typed length, so typing "mil" highlights 3
                        // characters in each suggestion.
                        adapter.setHighlightLength(editable.toString().length());
                        adapter.setFilterQueryProvider(new FilterQueryProvider() {

                            @Override
                            public Cursor runQuery(CharSequence filter) {

                                return AppStoreImpl.getInstance(context).queryCursor(filter.toString());
                            }
                        });

                        holder.getNewBinding().newItemEditText.setAdapter(adapter);

                        holder.getNewBinding().newItemEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // The chosen suggestion's DESCRIPTION and SCANCODE are read from
                                // the cursor row at the clicked position. The field is cleared
                                // even when there is no listener.
                                Cursor cursor = adapter.getCursor();
                                cursor.moveToPosition(position);

                                if (listener != null) {

                                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                                    holder.getNewBinding().newItemEditText.requestFocus();
                                    listener.onProductAdded(cursor.getString(cursor.getColumnIndex("DESCRIPTION")),
                                            cursor.getString(cursor.getColumnIndex("SCANCODE")),
                                            newItemChecked);
                                    newItemChecked = false;
                                }

                                holder.getNewBinding().newItemEditText.getText().clear();
                            }
                        });
                    }
                });
                break;
        }
    }

    public void setItems(List<Proposal> items, ListItemsFragment.EditState mode) {

        // Leaving EDIT mode drops any open edit.
        if (mode != ListItemsFragment.EditState.EDIT && this.mode == ListItemsFragment.EditState.EDIT) {
            editPosition = -1;
        }

        // In ADD mode a new list is built, so the caller's list gets no placeholder. The caller's
        // [A, B] becomes [placeholder, A, B], which puts A at adapter position 1.
        if (mode == ListItemsFragment.EditState.ADD) {

            // The entry row's state resets only on entering ADD, not on each setItems call made
            // while already in ADD.
            if (this.mode != ListItemsFragment.EditState.ADD) {
                newItemChecked = false;
                pendingFocus = true;
            }

            List<Proposal> newItems = new ArrayList<>();

            Proposal newItem = new Proposal();
            newItem.setArchived(true);
            newItems.add(newItem);

            newItems.addAll(items);
            this.items = newItems;
        }
        else {
            // Other modes use the caller's list directly, so removals and swaps made by this
            // adapter also change that list.
            this.items = items;
        }

        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void onSwipeRight(int position) {
        this.swipeLeft = false;
        selectItem(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // dropPosition keeps the latest target so onMoveFinished knows where the dragged row
        // ended.
        dropPosition = toPosition;
        Collections.swap(items, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwipeLeft(int position) {
        swipeLeft = true;
        selectItem(position);
    }

    @Override
    public void onMoveFinished() {

        // Keeps editPosition on the edited item after a drag. With [a,b,c,d,e] and c edited at 2,
        // moving a from 0 to 4 gives [b,c,d,e,a], and the second rule moves editPosition to 1;
        // moving e from 4 to 1 moves it to 3. With editPosition -1, neither rule applies, because
        // dropPosition is never below 0.
        if (touchPosition == editPosition) {
            editPosition = dropPosition;
        }
        else {

            if (touchPosition > editPosition && dropPosition <= editPosition) {
                editPosition = editPosition + 1;
            }
            if(touchPosition < editPosition && dropPosition >= editPosition){
                editPosition = editPosition - 1;
            }
        }

        if (listener != null) {

            listener.onItemsReordered(items);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // -1 is returned only when items is null, and getItemCount is then 0.
        if (items != null) {

            return items.get(position).isArchived() ? TYPE_NEW_ITEM : TYPE_ITEM;
        }

        return -1;
    }

    /**
     * Returns the item under edit with the typed title applied, or null if there is no edit, no
     * editing holder or no change; empty text returns the item with its old title. editPosition is
     * left as it is.
     */
    public Proposal takeEditedItem() {

        if (editPosition != -1 && editingHolder != null && !StringUtils.equalsNullSafe(editingHolder.getDetailBinding().itemNameEdit.getText().toString(), items.get(editPosition).getTitle())) {

            if (StringUtils.hasText(editingHolder.getDetailBinding().itemNameEdit.getText().toString())) {
                items.get(editPosition).setTitle(editingHolder.getDetailBinding().itemNameEdit.getText().toString());
            }

            return items.get(editPosition);
        } else {
            return null;
        }
    }

    private void dispatchItemClick(int position, Proposal item) {

        // The position comes from the holder at click time and the item from the last bind. An
        // unchecked item reports onItemChecked and a checked one onItemUnchecked; NO_POSITION is
        // ignored.
        if (listener != null && position != RecyclerView.NO_POSITION) {

            if (!item.isActive()) {

                listener.onItemChecked(position, item, items);
            }
            else {

                listener.onItemUnchecked(position, item, items);
            }
        }
    }

    /**
     * Nothing happens without a listener. Swiping another row deletes the one already selected and
     * shifts the index: with 2 selected, a swipe on 5 removes row 2 and marks the row now at 4.
     * Swiping the selected row again just marks it once more.
     */
    private void selectItem(int position) {

        if (listener != null) {

            if (selectedPosition != -1 && selectedPosition != position) {

                listener.onItemDeleted(items.get(selectedPosition));
                items.remove(selectedPosition);
                notifyItemRemoved(selectedPosition);

                if (position > selectedPosition) {
                    position = position - 1;
                }
            }

            items.get(position).setSent(true);

            selectedPosition = position;
            listener.onItemFocused(items.get(position), position);
            notifyDataSetChanged();
        }
    }

    public List<Proposal> getItems() {
        return items;
    }

    public boolean clearSelection() {

        // Returns true only when a selection existed; its sent flag is cleared and the row rebound
        // to drop the delete strip.
        if (selectedPosition != -1) {

            items.get(selectedPosition).setSent(false);
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
            return true;
        }

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ListItemsFragment.EditState getMode() {
        return mode;
    }

    /**
     * Serves both row types: the constructor used sets one binding and leaves the other null.
     * proposalAdapter and proposalWatcher belong to the entry row and persist across its binds.
     */
    public static class ShoppingListViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        SlDetailItemBinding detailBinding;
        SlDetailItemNewBinding newBinding;
        ProposalCursorAdapter proposalAdapter;
        SimpleTextWatcher proposalWatcher;

        public ShoppingListViewHolder(SlDetailItemBinding detailBinding) {

            super(detailBinding.getRoot());
            this.detailBinding = detailBinding;
        }

        public ShoppingListViewHolder(SlDetailItemNewBinding newBinding) {

            super(newBinding.getRoot());
            this.newBinding = newBinding;
        }

        public SlDetailItemBinding getDetailBinding() {
            return detailBinding;
        }

        public SlDetailItemNewBinding getNewBinding() {
            return newBinding;
        }

        /**
         * The ItemTouchViewHolder select and clear callbacks do nothing for these rows.
         */
        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    /**
     * Callbacks for user actions on the list; positions passed are adapter positions, which
     * include the placeholder row in ADD mode.
     */
    public interface ShoppingListListener {

        void onProductAdded(String title, String scanCode, boolean checked);

        void onItemChecked(int position, Proposal item, List<Proposal> items);

        void onItemUnchecked(int position, Proposal item, List<Proposal> items);

        void onItemFocused(Proposal item, int position);

        void onItemOpened(int position);

        void onItemDeleted(Proposal item);

        void onItemEdited(Proposal item);

        void onItemsReordered(List<Proposal> items);

        void onEditModeChanged(boolean isEdit);

        void onDragStarted(ShoppingListViewHolder holder);
    }
}
