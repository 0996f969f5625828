/*
 * Shows the stored shopping lists in a RecyclerView and switches among three modes: DEFAULT lists
 * them, ADD lets a new title be typed, and EDIT lets titles be changed. Every mode change runs
 * refresh, which sets the toolbar items, cancels any open adapter edit and reloads all records
 * from AppStoreImpl into updateList. Row events come back through the ItemListener set in
 * onViewCreated to rename, delete, reorder or open a list. Opening a list replaces this fragment
 * with ListItemsFragment through the host callbacks. onCreateView and onViewCreated must run
 * before any mode change, since refresh and updateList use the binding and adapter they create.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.uicomponents.recyclerviews.touch.ItemTouchCallback;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentShoppingListBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.view.activities.BackHandler;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ItemListAdapter;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;
import com.dratarel.vplidl.view.dialogs.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * shopping list fragment
 */
public class ShoppingListFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "ah";

    /**
     * Host contract; onAttach casts the context to it, so the activity must implement it. It adds
     * nothing to FragmentHost, whose replaceFragment, showMenu and hideMenu are called here.
     */
    public interface ShoppingListCallbacks extends FragmentHost {

    }

    /**
     * Screen mode; updateMenuItems maps DEFAULT to neither close nor done, EDIT to done only and
     * ADD to close only.
     */
    public enum Mode {
        DEFAULT,
        ADD,
        EDIT
    }

    /**
     * Record to open right after the view is created; onViewCreated opens it once and resets it to
     * null, so a later view creation does not reopen it.
     */
    private Record pendingItem = null;

    /**
     * Null until onViewCreated sets DEFAULT.
     */
    private Mode mode;
    private ShoppingListCallbacks callbacks;
    private ItemListAdapter adapter;
    private FragmentShoppingListBinding binding;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Toolbar items captured in onCreateOptionsMenu; both are null before the menu exists, which
     * updateMenuItems checks.
     */
    private MenuItem closeItem;
    private MenuItem doneItem;

    /**
     * The same list object is passed to ItemTouchCallback in onViewCreated; this field is only
     * cleared and refilled, never reassigned. updateList fills it from the mode, and the delete
     * and move callbacks fill it from the adapter rows.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    /**
     * create new instance of the fragment
     * @param record shopping list to open once the view is created, may be null
     * @return the new fragment
     */
    public static ShoppingListFragment newInstance(Record record) {
        // The record goes into a field, not into the arguments, so it belongs to this instance
        // only.
        ShoppingListFragment fragment = new ShoppingListFragment();
        fragment.setPendingItem(record);
        return fragment;
    }

    /**
     * start edit mode
     */
    private void startEditMode()
    {
        // Hides the soft keyboard before entering EDIT; refresh then cancels any open adapter edit
        // and reloads the lists.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        mode = Mode.EDIT;
        refresh();
    }

    /**
     * update the name if not exists
     * @param item item to update
     * @param finish whether to leave the edit mode and refresh afterwards
     */
    private void saveItem(Record item, boolean finish) {
        // A rename is stored only when the title is free. With finish true, EDIT and DEFAULT end
        // in DEFAULT and the lists reload, while ADD is kept; with finish false, as from
        // onItemRenamed, mode and list stay as they are.
        if (AppStoreImpl.getInstance(getContext()).isListTitleFree(item.getTitle())) {
            AppStoreImpl.getInstance(getContext()).renameItem(item.getId(), item.getTitle());
            if (finish) {
                if (mode != Mode.ADD) {
                    mode = Mode.DEFAULT;
                }
                refresh();
            }
        } else {
            // Taken title: nothing is stored and the mode is kept, so a done press in EDIT stays
            // in EDIT; the dialog's listener does nothing.
            DialogHelper.showSingleButtonDialog(getContext(),
                    getString(R.string.information),
                    getString(R.string.shopping_list_sl_exists),
                    getString(R.string.okay),
                    false,
                    new ListenerContracts.OnDoneListener() {
                        @Override
                        public void onDone() {
                        }
                    });
        }
    }

    /**
     * add a new shopping list
     * @param name the new shopping list name
     */
    private void addShoppingList(String name) {
        updateMenuItems();
        // On a free title the record is stored and the id returned by addItem opens the new list
        // at once, with true as the last flag where opening an existing list passes false. The
        // mode stays ADD; onResume turns it back to DEFAULT when this fragment shows again.
        if (AppStoreImpl.getInstance(getContext()).isListTitleFree(name)) {
            Record item = new Record();
            item.setTitle(name);
            long id = AppStoreImpl.getInstance(getContext()).addItem(item);

            if (callbacks != null) {
                callbacks.replaceFragment(ListItemsFragment.newInstance(item.getTitle(), id, ListItemsFragment.Mode.SHOPPING_LIST, true), ListItemsFragment.FRAGMENT_TAG);
            }
        } else {
            // Taken title: only the information dialog shows; nothing is stored and no fragment
            // opens.
            DialogHelper.showSingleButtonDialog(getContext(),
                    getString(R.string.information),
                    getString(R.string.shopping_list_sl_exists),
                    getString(R.string.okay),
                    false,
                    new ListenerContracts.OnDoneListener() {
                        @Override
                        public void onDone() {
                        }
                    });
        }
    }

    /**
     * update the adapter with a new list
     * @param items the shopping lists
     */
    private void updateList(List<Record> items) {
        // Null or empty data shows the empty container, except in ADD, where the list stays
        // visible.
        if ((items == null || items.size() <= 0) && mode != Mode.ADD) {
            binding.shoppingItemsList.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.shoppingItemsList.setVisibility(View.VISIBLE);
            binding.emptyContainer.setVisibility(View.GONE);

            // With three records, DEFAULT fills positions 0, 1, 2, ADD shifts them by the offset
            // to 1, 2, 3, and EDIT leaves the list empty.
            int offset = mode == Mode.ADD ? 1 : 0;
            selectedPositions.clear();

            if (mode != Mode.EDIT) {
                for (int i = offset; offset != 0 ? i < items.size() + 1 : i < items.size(); i++) {
                    selectedPositions.add(i);
                }
            }

            adapter.setItems(items, mode);

            // Only in ADD does the list scroll back to row 0.
            if (offset != 0) {
                binding.shoppingItemsList.scrollToPosition(0);
            }
        }
    }

    /**
     * show or hide the close item, the done item is always shown
     */
    private void setCloseItemVisible(boolean visible) {
        // Called from adapter focus events; close follows the argument, while done is made visible
        // whatever the mode.
        closeItem.setVisible(visible);
        doneItem.setVisible(true);
    }

    /**
     * start add mode
     */
    private void startAddMode()
    {
        mode = Mode.ADD;
        refresh();
    }

    public void setPendingItem(Record record)
    {
        pendingItem = record;
    }

    /**
     * refresh gui
     */
    private void refresh()
    {
        // Menu items follow the mode first; any open adapter edit is cancelled before all records
        // are read again from the store. The adapter is null only before onViewCreated.
        updateMenuItems();
        if (adapter != null) {
            adapter.cancelEdit();
        }

        updateList(AppStoreImpl.getInstance(getContext()).getAllItems());
    }

    /**
     * update menu items
     */
    private void updateMenuItems() {
        // Nothing to do before onCreateOptionsMenu has captured the items; that method calls this
        // again once they exist.
        if (closeItem == null || doneItem == null) return;
        switch (mode) {
            case DEFAULT:
                closeItem.setVisible(false);
                doneItem.setVisible(false);
                break;
            case EDIT:
                closeItem.setVisible(false);
                doneItem.setVisible(true);
                break;
            case ADD:
                closeItem.setVisible(true);
                doneItem.setVisible(false);
                break;
        }
    }

    /**
     * In ADD or EDIT a back press returns to DEFAULT, reloads and returns false; in DEFAULT it
     * returns true. It is registered in onResume and removed in onStop.
     */
    private BackHandler backPressListener = new BackHandler()
    {
        @Override
        public boolean handleBack()
        {
            if (mode != Mode.DEFAULT)
            {
                mode = Mode.DEFAULT;
                refresh();
                updateMenuItems();
                return false;
            }
            return true;
        }
    };

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements ShoppingListCallbacks; onDetach
        // sets callbacks back to null, which is why each use checks it.
        callbacks = (ShoppingListCallbacks)context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_shoppinglist, menu);

        // Close and done are kept for updateMenuItems, while the share item from the same menu
        // resource is always hidden on this screen.
        closeItem = menu.findItem(R.id.itemClose);
        doneItem = menu.findItem(R.id.itemDone);

        MenuItem shareItem = menu.findItem(R.id.itemShare);
        shareItem.setVisible(false);

        updateMenuItems();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_list, container, false);
        // The toolbar setup casts the activity, so the host must be MainActivity.
        setupTitleToolbar((MainActivity)getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.shopping_list_title));

        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        callbacks = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The keyboard is hidden for any menu item before it is handled.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        switch(item.getItemId())
        {
            //User has pressed close, stop all modes
            case R.id.itemClose:
            {
                // Close ends every mode the same way, in DEFAULT with a reload.
                switch (mode)
                {
                    case ADD:
                    case EDIT:
                    case DEFAULT:
                    {
                        mode = Mode.DEFAULT;
                        refresh();
                    }
                }
            }
            break;

            //User has pressed done
            case R.id.itemDone:
            {
                // Done in EDIT saves only when the adapter holds an edited record; saveItem then
                // ends in DEFAULT on a free title but stays in EDIT on a taken one. Without a
                // record the mode simply returns to DEFAULT.
                switch (mode)
                {
                    case DEFAULT:
                    case ADD:
                    {
                        mode = Mode.DEFAULT;
                        refresh();
                    }
                    break;

                    case EDIT:
                    {
                        Record record = adapter.getEditedItem();
                        if (record != null)
                        {
                            saveItem(record, true);
                        }
                        else
                        {
                            mode = Mode.DEFAULT;
                            refresh();
                        }
                    }
                    break;
                }
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause()
    {
        // Whenever the fragment pauses, the keyboard is hidden and any open edit is cancelled.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        adapter.cancelEdit();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        ((MainActivity)getActivity()).setBackPressHandler(backPressListener);

        // Coming back in ADD, as after addShoppingList opened the new list, the screen is reset to
        // DEFAULT.
        if (mode == Mode.ADD)
        {
            mode = Mode.DEFAULT;
            updateMenuItems();
            refresh();
        }
    }

    @Override
    public void onStop()
    {
        // The back handler set in onResume is removed here, so MainActivity stops routing presses
        // to this fragment.
        super.onStop();
        ((MainActivity)getActivity()).setBackPressHandler((BackHandler)null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Set before the refresh below, whose updateMenuItems and updateList read it.
        mode = Mode.DEFAULT;

        adapter = new ItemListAdapter(getContext());
        adapter.setListener(new ItemListAdapter.ItemListener() {
            @Override
            public void onItemClicked(Record item) {
                if (callbacks != null) {
                    // An existing list opens with false as the last flag, unlike a newly added
                    // one.
                    callbacks.replaceFragment(ListItemsFragment.newInstance(item.getTitle(), item.getId(), ListItemsFragment.Mode.SHOPPING_LIST, false), ListItemsFragment.FRAGMENT_TAG);
                }
            }

            @Override
            public void onItemRenamed(Record item) {
                // A rename from a row is stored if the title is free, without leaving the mode or
                // reloading.
                saveItem(item, false);
            }

            @Override
            public void onItemDeleted(Record item) {
                // After the store delete, positions are rebuilt from the adapter rows, skipping
                // primary and secondary rows and counting the rest from zero with b: rows
                // [primary, A, B] give 0, 1.
                AppStoreImpl.getInstance(getContext()).deleteItem(item.getId());
                selectedPositions.clear();
                for (int i = 0, b = 0; i < adapter.getItems().size(); i++) {
                    if (!adapter.getItems().get(i).isPrimary() && !adapter.getItems().get(i).isSecondary()) {
                        selectedPositions.add(b);
                        b++;
                    }
                }
                // With one row or none left, the empty container is shown without reloading.
                if (adapter.getItemCount() <= 1) {
                    binding.shoppingItemsList.setVisibility(View.GONE);
                    binding.emptyContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemMoved(Record item, int offset) {
                // Here positions are the actual indexes of rows that are neither primary nor
                // secondary: rows [primary, A, B] give 1, 2.
                selectedPositions.clear();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (!adapter.getItems().get(i).isPrimary() && !adapter.getItems().get(i).isSecondary()) {
                        selectedPositions.add(i);
                    }
                }
            }

            @Override
            public void onItemFocused(int position) {
                setCloseItemVisible(true);
            }

            @Override
            public void onEditFinished() {
                setCloseItemVisible(false);
            }

            @Override
            public void onNewItemAdded(String text) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                addShoppingList(text);
            }

            @Override
            public void onHolderTouched(ItemListAdapter.ItemViewHolder viewHolder) {
                // itemTouchHelper is assigned further down in onViewCreated, before any touch
                // event can arrive.
                itemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onItemsUpdated(List<Record> items) {
                // The records reported here are deleted from the store.
                AppStoreImpl.getInstance(getContext()).deleteItems(items);
            }

            @Override
            public void onItemsReordered(List<Record> items) {
                // Reordered records only go through updateList, which redraws and recomputes
                // positions; nothing is written to the store here.
                updateList(items);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.shoppingItemsList.setLayoutManager(mLayoutManager);
        binding.shoppingItemsList.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER);
        binding.shoppingItemsList.addItemDecoration(decoration);
        binding.shoppingItemsList.setAdapter(adapter);

        // The callback gets the adapter, the clear-card icon, the primary color and the
        // selectedPositions list object itself.
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter, false, ContextCompat.getDrawable(getContext(), R.drawable.ic_action_clear_card), null, null, ContextCompat.getColor(getContext(), R.color.colorPrimary), selectedPositions);

        itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.shoppingItemsList);

        binding.addItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddMode();
            }
        });

        binding.editItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEditMode();
            }
        });

        // First load, once the adapter and touch helper exist, since updateList needs the adapter.
        refresh();

        // The host shows the menu while the soft keyboard is up and hides it when the keyboard
        // goes.
        binding.root.setOnSoftKeyboardListener(new SoftKeyboardChangeLayout.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                if (callbacks != null) {
                    callbacks.showMenu();
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (callbacks != null) {
                    callbacks.hideMenu();
                }
            }
        });

        // callbacks was set in onAttach; the pending record opens once and is cleared, and it
        // stays pending only if there was no host.
        if (pendingItem != null && callbacks != null) {
            callbacks.replaceFragment(ListItemsFragment.newInstance(pendingItem.getTitle(), pendingItem.getId(), ListItemsFragment.Mode.SHOPPING_LIST, false), ListItemsFragment.FRAGMENT_TAG);
            pendingItem = null;
        }
    }
}
