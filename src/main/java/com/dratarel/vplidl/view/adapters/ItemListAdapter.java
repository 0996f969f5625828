/*
 * Drives a RecyclerView over a list of Record rows whose look and actions depend on the current
 * Mode. In ADD mode a primary record is kept first and shown as an input row for new titles. In
 * EDIT mode rows can be renamed inline and dragged by a grip. In other modes a swipe puts a row
 * into a secondary undo/delete state. The fields editPosition, focusedHolder, swipedPosition,
 * touchedPosition and movedPosition are shared by the click, editor, touch and swipe callbacks to
 * track the edited, swiped or dragged row, and each change ends in a notify call that rebinds rows
 * and reports to ItemListener.
 */
package com.dratarel.vplidl.view.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.uicomponents.recyclerviews.touch.ItemTouchViewHolder;
import com.dratarel.uicomponents.recyclerviews.touch.SwipeListener;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SlItemBinding;
import com.dratarel.vplidl.databinding.SlItemNewBinding;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.view.fragments.ShoppingListFragment.Mode;
import com.dratarel.wsmodule.core.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter implements
		SwipeListener {

	/**
	 * Used to inflate row layouts and to reach the InputMethodManager that shows and hides the
	 * keyboard.
	 */
	private Context context;
    /**
     * getItemViewType returns TYPE_NEW_ITEM for a primary record and TYPE_ITEM for every other
     * record.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NEW_ITEM= 1;

	private List<Record> items;
	private ItemListener listener;
	private Mode mode;
	/**
	 * Adapter position of the row being renamed in EDIT mode, or -1 when no row is being edited.
	 */
	private int editPosition = -1;
	/**
	 * Holder whose edit field currently shows the row at editPosition; the editor, click and
	 * getEditedItem code read the typed title from it.
	 */
	private ItemViewHolder focusedHolder;
    /**
     * Set on entering ADD mode so that only the first bind of the input row clears the field and
     * forces the keyboard open.
     */
    private boolean needsFocus = true;

	/**
	 * Direction of the latest swipe; it picks whether the right or the left delete icon is shown.
	 */
	private boolean swipeLeft;
	/**
	 * Row currently shown as swiped and waiting for undo or delete, or -1; handleSwipe deletes an
	 * earlier one first, so it holds at most one position.
	 */
	private int swipedPosition = -1;
    /**
     * touchedPosition is where a drag started and movedPosition is its latest target.
     * onMoveFinished uses both to keep editPosition on the same record.
     */
    private int touchedPosition = -1;
    private int movedPosition = -1;
	/**
	 * Both fades are shared by every row and run for 1000 ms after a 250 ms delay.
	 */
	private AlphaAnimation fadeIn;
	private AlphaAnimation fadeOut;

	public ItemListAdapter(Context context) {
		this.context = context;

		fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(1000);
		fadeIn.setStartOffset(250);

		fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(1000);
		fadeOut.setStartOffset(250);
	}

	// A previously swiped item is deleted before the new one is marked as swiped
	private void handleSwipe(int position) {
		// Without a listener the swipe is ignored and no row is marked.
		if (listener != null) {
			if (swipedPosition != -1) {
				listener.onItemDeleted(items.get(swipedPosition));
				items.remove(swipedPosition);
				notifyItemRemoved(swipedPosition);
				// Removing the earlier row moves every later row up by one. For example, with
				// swipedPosition 2 and a new swipe at 5, the new row is now at 4.
				if (position > swipedPosition)
					position--;
			}
			// A secondary record is bound with the undo and delete layer instead of its normal
			// content.
			items.get(position).setSecondary(true);

			swipedPosition = position;
			listener.onItemMoved(items.get(position), position);

			// A full refresh is used because both a removal and a state change happened; rebinding
			// reads swipeLeft to choose the icon side.
			notifyDataSetChanged();
		}
	}

	@Override
    public int getItemCount() {
        // Before the first setItems call the list is null and the adapter shows no rows.
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    /**
     * Listeners attached here stay with the recycled holder, so they read
     * holder.getAdapterPosition() or the adapter fields at click time, not the position of one
     * bind. Any viewType other than the two known types yields null.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ItemViewHolder holder;

        switch (viewType) {
            case TYPE_ITEM:
                final SlItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sl_item, parent, false);
                holder = new ItemViewHolder(binding);

                binding.itemUndo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the holder is no longer tied to a row, for example
                        // during a removal, so the click is dropped.
                        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // Clearing swipedPosition stops the next swipe from deleting this
                            // restored row.
                            swipedPosition = -1;

                            items.get(holder.getAdapterPosition()).setSecondary(false);
                            listener.onItemsReordered(items);
                        }
                    }
                });

                binding.itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete acts on swipedPosition rather than on the clicked holder's
                        // position, and it does nothing when no row is swiped.
                        if (swipedPosition != -1) {
                            listener.onItemDeleted(items.get(swipedPosition));
                            items.remove(swipedPosition);
                            notifyItemRemoved(swipedPosition);
                            swipedPosition = -1;
                        }
                    }
                });

                // With the Done action on a single line, pressing the key ends the rename instead
                // of adding a line break.
                binding.itemNameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                binding.itemNameEdit.setSingleLine();
                binding.itemNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // The position is copied before editPosition is cleared, so the rebind
                            // from notifyItemChanged shows the plain label while the code below
                            // still knows which record was edited.
                            int position = editPosition;
                            editPosition = -1;
                            notifyItemChanged(position);

                            // The listener is told only when the typed text differs from the
                            // stored title. Blank text keeps the old title but still reports a
                            // rename: title "Milk" with the field emptied stays "Milk".
                            if (listener != null && !StringUtils.equalsNullSafe(focusedHolder.getBinding().itemNameEdit.getText().toString(), items.get(position).getTitle())) {
                                if (StringUtils.hasText(focusedHolder.getBinding().itemNameEdit.getText().toString())) {
                                    items.get(position).setTitle(focusedHolder.getBinding().itemNameEdit.getText().toString());
                                }

                                listener.onItemRenamed(items.get(position));
                                listener.onEditFinished();
                            }

                            // Returning true marks Done as handled; any other action returns
                            // false.
                            return true;
                        }

                        return false;
                    }
                });

                break;
            case TYPE_NEW_ITEM:
                final SlItemNewBinding newBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sl_item_new, parent, false);
                holder = new ItemViewHolder(newBinding);

                break;
            default:
                return null;
        }

        // Both view types get the same selector background.
        holder.itemView.setBackgroundResource(R.drawable.light_blue_row_selector_background);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder that createItemViewHolder returns is an ItemViewHolder.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Holders are recycled, so each bind first hides the optional views and resets clickability,
     * then the mode branch shows what it needs.
     */
    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        final Record record = items.get(position);

        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                // A recycled holder that is bound to a row other than editPosition stops being
                // focusedHolder, so text is not read from the wrong row.
                if (holder == focusedHolder && position != editPosition)
                    focusedHolder = null;
                holder.getBinding().getRoot().setClickable(false);
                holder.getBinding().textContainer.setClickable(false);
                holder.getBinding().itemNameEdit
                        .setVisibility(View.GONE);
                holder.getBinding().itemName.setVisibility(View.VISIBLE);
                holder.getBinding().itemGrapper.setVisibility(View.GONE);
                holder.getBinding().itemArrow.setVisibility(View.GONE);
                holder.getBinding().itemCount.setVisibility(View.GONE);

                holder.getBinding().itemName.setText(record.getTitle());
                holder.getBinding().itemNameEdit.setText(record.getTitle());

                // EDIT shows the grip and inline rename; every other mode shows the arrow, the
                // count and the swipe state.
                switch (mode) {
                    case EDIT:

                        holder.getBinding().clipItem.setVisibility(View.VISIBLE);
                        holder.getBinding().clipDelete.setVisibility(View.GONE);

                        holder.getBinding().itemGrapper.setVisibility(View.VISIBLE);

                        // ACTION_DOWN on the grip records touchedPosition for onMoveFinished and
                        // passes the holder to the listener. Returning false lets the event go on
                        // to other handlers.
                        holder.getBinding().itemGrapper.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                    touchedPosition = holder.getAdapterPosition();
                                    listener.onHolderTouched(holder);
                                }
                                return false;
                            }
                        });

                        holder.getBinding().textContainer.setClickable(true);

                        // For the edited row the keyboard is forced open and the edit field
                        // replaces the label. The cursor goes to the end of the text, so "Eggs"
                        // gets selection 4.
                        if (editPosition == position) {
                            focusedHolder = holder;
                            ((InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                    InputMethodManager.SHOW_FORCED, 0);

                            holder.getBinding().itemNameEdit
                                    .setVisibility(View.VISIBLE);
                            holder.getBinding().itemName.setVisibility(View.GONE);

                            holder.getBinding().itemNameEdit.requestFocus();
                            holder.getBinding().itemNameEdit.setText(record.getTitle());
                            holder.getBinding().itemNameEdit.setSelection(holder.getBinding().itemNameEdit.getText().length());
                        }

                        // Tapping a row first commits a pending rename of the previously edited
                        // row, using the same rules as Done, and hides the keyboard. It then makes
                        // this row the edited one and rebinds every row, so the old row shows its
                        // label and this row shows the field.
                        holder.getBinding().textContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editPosition != -1) {

                                    if (listener != null && focusedHolder != null && !StringUtils.equalsNullSafe(focusedHolder.getBinding().itemNameEdit.getText().toString(), items.get(editPosition).getTitle())) {
                                        if (StringUtils.hasText(focusedHolder.getBinding().itemNameEdit.getText().toString())) {
                                            items.get(editPosition).setTitle(focusedHolder.getBinding().itemNameEdit.getText().toString());
                                        }

                                        listener.onItemRenamed(items.get(editPosition));
                                    }

                                    ((InputMethodManager) context
                                            .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                            InputMethodManager.HIDE_NOT_ALWAYS, 0);
                                }
                                editPosition = holder.getAdapterPosition();

                                notifyDataSetChanged();
                                if (listener != null)
                                    listener.onItemFocused(editPosition);
                            }
                        });

                        holder.getBinding().itemGrapper.setVisibility(View.VISIBLE);
                        holder.getBinding().itemGrapper.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                    touchedPosition = holder.getAdapterPosition();
                                    listener.onHolderTouched(holder);
                                }

                                return false;
                            }
                        });

                        break;
                    default:
                        // A secondary record hides its normal content and shows the delete layer,
                        // with the undo and delete buttons fading in at full alpha.
                        if (record.isSecondary()) {
                            holder.getBinding().clipItem.setVisibility(View.GONE);
                            holder.getBinding().clipDelete.setVisibility(View.VISIBLE);

                            // The icon height is taken from the row's current layout, so the
                            // delete icon matches the row.
                            final int rowHeight = holder.itemView.getBottom()
                                    - holder.itemView.getTop();

                            holder.getBinding().itemUndo.setAlpha(1.f);
                            holder.getBinding().itemUndo.startAnimation(fadeIn);

                            holder.getBinding().itemDelete.setAlpha(1.f);
                            holder.getBinding().itemDelete.startAnimation(fadeIn);

                            Log.i(ShoppingListAdapter3.class.getSimpleName(), "isSwipe left: "
                                    + swipeLeft);
                            // Each branch shows one icon side, fades it out, and sets alpha 0 when
                            // the fade ends so the icon stays hidden instead of returning to alpha
                            // 1.
                            if (swipeLeft) {
                                holder.getBinding().clipDeleteImageLeft.setVisibility(View.GONE);
                                holder.getBinding().clipDeleteImageRight.setVisibility(View.VISIBLE);
                                holder.getBinding().clipDeleteImageRight.setAlpha(1.f);
                                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(
                                            Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(
                                            Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(
                                            Animation animation) {
                                        holder.getBinding().clipDeleteImageRight.setAlpha(0.f);
                                    }
                                });

                                holder.getBinding().clipDeleteImageRight.startAnimation(fadeOut);
                                holder.getBinding().clipDeleteImageRight.getLayoutParams().height = rowHeight;
                                holder.getBinding().clipDeleteImageRight.requestLayout();

                                holder.getBinding().clipDeleteImageRight.setImageResource(R.drawable.ic_action_clear_card);
                            } else {
                                holder.getBinding().clipDeleteImageRight.setVisibility(View.GONE);
                                holder.getBinding().clipDeleteImageLeft.setVisibility(View.VISIBLE);
                                holder.getBinding().clipDeleteImageLeft.setAlpha(1.f);
                                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(
                                            Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(
                                            Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(
                                            Animation animation) {
                                        holder.getBinding().clipDeleteImageLeft.setAlpha(0.f);
                                    }
                                });

                                holder.getBinding().clipDeleteImageLeft.startAnimation(fadeOut);
                                holder.getBinding().clipDeleteImageLeft.getLayoutParams().height = rowHeight;
                                holder.getBinding().clipDeleteImageLeft.requestLayout();

                                holder.getBinding().clipDeleteImageLeft.setImageResource(R.drawable.ic_action_clear_card);
                            }
                        } else {
                            holder.getBinding().clipItem.setVisibility(View.VISIBLE);
                            holder.getBinding().clipDelete.setVisibility(View.GONE);
                        }

                        holder.getBinding().itemArrow.setVisibility(View.VISIBLE);
                        holder.getBinding().itemCount.setVisibility(View.VISIBLE);
                        // String.valueOf is needed because TextView.setText with an int looks up a
                        // string resource instead of showing the number.
                        holder.getBinding().itemCount.setText(String.valueOf(record.getType()));
                        holder.getBinding().getRoot().setClickable(false);
                        // setOnClickListener makes the root clickable again after the line above,
                        // so a tap sends the record captured at this bind to onItemClicked.
                        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null)
                                    listener.onItemClicked(record);
                            }
                        });
                }

                break;
            case TYPE_NEW_ITEM:
                // Only the first bind after entering ADD mode clears the field and forces the
                // keyboard open; later rebinds keep the typed text and only request focus.
                if (needsFocus) {
                    needsFocus = false;
                    holder.getNewBinding().newItemEditText.getText().clear();
                    ((InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, 1);
                }
                holder.getNewBinding().newItemEditText.requestFocus();

                holder.getNewBinding().newItemEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.getNewBinding().newItemEditText.setSingleLine();
                // Done with non-empty text clears the field, keeps focus and the keyboard for the
                // next entry, and passes the text to the listener. Done with empty text is
                // consumed and has no effect.
                holder.getNewBinding().newItemEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String inputData = holder.getNewBinding().newItemEditText.getText().toString();

                            if (inputData != null && !inputData.isEmpty() && listener != null) {
                                ((InputMethodManager) context
                                        .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                                        InputMethodManager.SHOW_FORCED, 1);
                                holder.getNewBinding().newItemEditText.getText().clear();
                                holder.getNewBinding().newItemEditText.requestFocus();

                                listener.onNewItemAdded(inputData);
                            }

                            return true;
                        }

                        return false;
                    }
                });

                break;
        }
    }

    /**
     * Replaces the list and the mode together, then rebinds every row; bind reads both.
     */
    public void setItems(List<Record> items, Mode mode) {
		// Leaving EDIT drops the edited row.
		if (mode != Mode.EDIT && this.mode == Mode.EDIT) {
            editPosition = -1;
            this.items = items;
		}

		// When EDIT stays active with a row being edited, that position is reported to the
		// listener again.
		if (listener != null && mode == Mode.EDIT && this.mode == Mode.EDIT && editPosition != -1)
			listener.onItemFocused(editPosition);

        // ADD prepends a primary input record unless the first record is already primary, so
        // repeated calls do not stack input rows. For example, [A, B] becomes [input, A, B], while
        // [input, A] is copied unchanged. The prepend goes into a new list, so the caller's list
        // is not changed by it.
        if (mode == Mode.ADD) {
            // needsFocus is raised only when switching into ADD, not on refreshes within it.
            if (this.mode != Mode.ADD)
                needsFocus = true;

            List<Record> newList = new ArrayList<>();

            // The first row holds the input field for a new item
            if (items.size() == 0 || !items.get(0).isPrimary()) {
                Record record = new Record();
                record.setPrimary(true);
                newList.add(record);
            }

            newList.addAll(items);
            this.items = newList;
        } else {
            this.items = items;
        }

		this.mode = mode;

		notifyDataSetChanged();
	}

	@Override
	public void onSwipeRight(int position) {
		// A right swipe shows the left-side icon on rebind.
		swipeLeft = false;
		handleSwipe(position);
	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
        // touchedPosition keeps the drag's start from ACTION_DOWN, while movedPosition follows the
        // latest target of each move step.
        movedPosition = toPosition;
		Collections.swap(items, fromPosition, toPosition);
		notifyItemMoved(fromPosition, toPosition);
		// Returning true accepts the move.
		return true;
	}

	@Override
	public int getItemViewType(int position) {
        if (items != null) {
            // A primary record becomes the new-item input row.
            return items.get(position).isPrimary() ? TYPE_NEW_ITEM : TYPE_ITEM;
        }

		return -1;
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // Keeps the edited position in step with a finished drag
    @Override
	public void onMoveFinished() {
        // If the edited row itself was dragged, the edit position follows it. If another row moved
        // from below to at or above it, the edited row shifts down: edit 2, touched 5, moved 1
        // gives 3. If another row moved from above to at or below it, the edited row shifts up:
        // edit 2, touched 1, moved 4 gives 1.
        if (touchedPosition == editPosition)
            editPosition = movedPosition;
        else {
            if (touchedPosition > editPosition && movedPosition <= editPosition)
                editPosition++;

            if (touchedPosition < editPosition && movedPosition >= editPosition)
                editPosition--;
        }

        // The whole reordered list is reported after every finished drag.
        if (listener != null)
		    listener.onItemsUpdated(items);
	}

	/**
	 * Returns the edited record after writing the typed title into it, and only when the text
	 * differs from the stored title; otherwise it returns null. Blank text keeps the old title but
	 * still returns the record.
	 */
	public Record getEditedItem() {
		if (editPosition != -1  && focusedHolder != null && !StringUtils.equalsNullSafe(focusedHolder.getBinding().itemNameEdit.getText().toString(), items.get(editPosition).getTitle())) {
            if (StringUtils.hasText(focusedHolder.getBinding().itemNameEdit.getText().toString())) {
                items.get(editPosition).setTitle(focusedHolder.getBinding().itemNameEdit.getText().toString());
            }

			return items.get(editPosition);
		} else
			return null;
	}

	@Override
	public void onSwipeLeft(int position) {
		// A left swipe shows the right-side icon on rebind.
		swipeLeft = true;
		handleSwipe(position);

	}

	/**
	 * Returns the adapter's own list; in ADD mode it includes the primary input record.
	 */
	public List<Record> getItems() {
		return items;
	}

	/**
	 * Restores the swiped row to its normal look and returns true, or returns false when no row is
	 * swiped; the rename state is left as it is.
	 */
	public boolean cancelEdit() {
		if (swipedPosition != -1) {
			items.get(swipedPosition).setSecondary(false);
			notifyItemChanged(swipedPosition);
			swipedPosition = -1;
			return true;
		} else
			return false;
	}

	/**
	 * Holds one of the two bindings, chosen by the constructor, and leaves the other null, so
	 * callers must use the getter that matches the row's view type. Selection and clear callbacks
	 * do nothing.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

		SlItemBinding binding;
		SlItemNewBinding newBinding;

		public ItemViewHolder(SlItemBinding b) {
			super(b.getRoot());

			binding = b;
		}

		public ItemViewHolder(SlItemNewBinding b) {
			super(b.getRoot());

			newBinding = b;
		}

		public SlItemBinding getBinding() {
			return binding;
		}

		public SlItemNewBinding getNewBinding() {
			return newBinding;
		}

		@Override
		public void onItemSelected() {}

		@Override
		public void onItemClear() {}
	}

	/**
	 * handleSwipe calls onItemMoved with the swiped record, undo calls onItemsReordered, and a
	 * finished drag calls onItemsUpdated; each of these passes the adapter's list or record.
	 */
	public interface ItemListener {
		void onItemDeleted(Record record);

		void onItemRenamed(Record record);

		void onItemFocused(int position);

		void onItemsUpdated(List<Record> items);

		void onItemsReordered(List<Record> items);

		void onItemMoved(Record record, int position);

		void onItemClicked(Record record);

		void onNewItemAdded(String title);

		void onEditFinished();

        void onHolderTouched(ItemViewHolder item);
	}
}
