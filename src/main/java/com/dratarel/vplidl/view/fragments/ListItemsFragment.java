/*
 * Shows the items of one shopping list in a RecyclerView and lets the user add, edit, check,
 * reorder, swipe and delete them, in either a plain shopping list mode or a self scan mode. Every
 * list read and write goes through the AppStoreImpl singleton, and refreshList reloads the items
 * from it and redraws. The editState field (DEFAULT, ADD, EDIT) drives which toolbar actions are
 * shown and how the adapter draws rows; startAdding, startEditing, the menu actions, the back
 * handler and onResume move between these states. In self scan mode, sticky cart events from the
 * EventBus link list items to SelfScanModel positions by id and check or uncheck them.
 * onViewCreated builds the adapter, the touch helper and the presenter, then registers for events;
 * onDestroy unregisters.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.content.res.Configuration;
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

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.uicomponents.recyclerviews.touch.SwipeCallback;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentShoppingListItemsBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.database.ShoppingListDatabase;
import com.dratarel.vplidl.model.cart.CartAction;
import com.dratarel.vplidl.model.cart.CartMarkerE;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;
import com.dratarel.vplidl.presenter.ShoppingListPresenter;
import com.dratarel.vplidl.view.activities.BaseActivity;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ShoppingListAdapter3;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListItemsFragment extends BaseFragment implements ShoppingListPresenter.ShoppingListView {

    public static final String FRAGMENT_TAG = "af";

    /**
     * Bundle keys written by newInstance and read back in onCreateView and onAttach.
     */
    private static final String LIST_ID = "LIST_ID";
    private static final String TITLE = "TITLE_KEY";
    private static final String MODE = "MODE";
    private static final String IS_NEW = "IS_NEW";

    /**
     * Modes for edit state.
     */
    public enum EditState {
        /**
         * Edit state is default.
         */
        DEFAULT,

        /**
         * An item is currently being added.
         */
        ADD,

        /**
         * An item is currently being edited.
         */
        EDIT
    }

    /**
     * Mode this fragment should work in.
     */
    public enum Mode {
        /**
         * Self scan mode. Items can be added by scanning.
         */
        SELF_SCAN,

        /**
         * Shopping list mode. Items can only be added manually.
         */
        SHOPPING_LIST
    }

    /**
     * Listener interface for forwarding clicks actions.
     */
    public interface Listener extends FragmentHost {
        /**
         * Called when the add items button of the list was clicked.
         * @param id The ID of the shopping list.
         */
        void onScanRequested(long id);

        /**
         * Needs to be called when an item was selected from this list.
         * @param item The {@link Proposal} that was selected.
         * @param listId The ID of the shopping list this item belongs to.
         */
        void onItemSelected(Proposal item, long listId);
    }

    /**
     * Taken from the arguments; makes onViewCreated start in ADD, and is cleared on the first
     * onResume in shopping list mode so later resumes fall back to DEFAULT.
     */
    private boolean isNew = false;
    private String title;
    private long listId;
    /**
     * Read in onAttach as well as in onCreateView, because onAttach runs first and needs it to
     * decide whether to install the back handler.
     */
    private Mode mode;
    /**
     * Current edit state; it is assigned in onViewCreated and changed by the add, edit, done,
     * close, back and resume paths.
     */
    private EditState editState;
    private ShoppingListPresenter presenter;
    private Listener listener;
    private FragmentShoppingListItemsBinding binding;
    private ShoppingListAdapter3 adapter;
    private MenuItem closeItem;
    private MenuItem doneItem;
    private MenuItem shareItem;
    /**
     * Created at the end of onViewCreated; the adapter's onDragStarted callback uses it to start a
     * drag.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Row positions handed to the SwipeCallback in shopping list mode; refreshList and the adapter
     * callbacks clear and refill this one list object instead of assigning a new one.
     */
    private List<Integer> selectedPositions = new ArrayList<>();


    /**
     * Creates a new instance of this fragment.
     *
     * @param title  The title of the list to show in the toolbar.
     * @param listId The ID of the list that should be shown.
     * @param mode   The behavior mode which controls available actions.
     * @param isNew  Whether the list should start in add mode.
     * @return A new instance.
     */
    public static ListItemsFragment newInstance(String title, long listId, Mode mode, boolean isNew) {
        // Fragment arguments are kept by the framework when the fragment is recreated, so the list
        // id, title, mode and new flag are stored here rather than in fields.
        Bundle arguments = new Bundle();
        arguments.putString(TITLE, title);
        arguments.putLong(LIST_ID, listId);
        arguments.putSerializable(MODE, mode);
        arguments.putBoolean(IS_NEW, isNew);

        ListItemsFragment instance = new ListItemsFragment();
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called and the close, done and share items exist.
        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_list_items, container, false);

        title = getArguments().getString(TITLE);
        listId = getArguments().getLong(LIST_ID);
        mode = (Mode) getArguments().getSerializable(MODE);
        isNew = getArguments().getBoolean(IS_NEW);

        // The host activity must be a MainActivity, or this cast throws.
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), title);

        return binding.getRoot();
    }

    /*
     * Updates an existing item.
     */
    private void updateItem(Proposal proposal, boolean refreshView) {
        // Saves the changed item with the RENAMED change type.
        AppStoreImpl.getInstance(getContext()).updateItem(listId, proposal, ShoppingListDatabase.ChangeType.RENAMED);

        // With refreshView false (used by onItemEdited) the item is only saved and the view is not
        // redrawn. ADD is kept when set, because startAdding switches to ADD before it calls this
        // method to commit a pending edit.
        if (refreshView) {
            if (editState != EditState.ADD) {
                editState = EditState.DEFAULT;
            }

            refreshList();
        }
    }

    /*
     * Adds a new item.
     */
    private void addItem(String title, String shortText, boolean checked) {
        // Adds a new item built from the adapter's add row, using the checked flag as the item's
        // active state, then calls startAdding so the list stays in ADD.
        updateMenuState();

        Proposal item = new Proposal();
        item.setTitle(title);
        item.setDescription(shortText);
        item.setActive(checked);

        // The two-argument updateItem is used for a new item.
        AppStoreImpl.getInstance(getContext()).updateItem(listId, item);
        startAdding();
    }

    /*
     * Sets the visibility of action items if editing.
     */
    private void setEditControlsVisible(boolean visible) {
        // Called from the adapter's onEditModeChanged; the add-items container is hidden whatever
        // value is passed.
        closeItem.setVisible(visible);
        doneItem.setVisible(true);
        binding.addItemsContainer.setVisibility(View.GONE);
    }

    /*
     * Updates visibility of action items based on edit state.
     */
    private void updateMenuState() {
        // The menu items exist only after onCreateOptionsMenu; earlier calls return here, and
        // onCreateOptionsMenu applies the state itself once the items are found.
        if (closeItem == null || doneItem == null) {
            return;
        }

        // EDIT shows only done, ADD shows only close, DEFAULT shows only share, and share only in
        // shopping list mode.
        switch (editState) {

            case EDIT:
                closeItem.setVisible(false);
                doneItem.setVisible(true);
                shareItem.setVisible(false);
                binding.addItemsContainer.setVisibility(View.GONE);
                break;

            case ADD:
                closeItem.setVisible(true);
                doneItem.setVisible(false);
                shareItem.setVisible(false);
                break;

            case DEFAULT:
                closeItem.setVisible(false);
                doneItem.setVisible(false);
                shareItem.setVisible(mode == Mode.SHOPPING_LIST);
                binding.addItemsContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts adding a new item.
     */
    public void startAdding() {
        // Coming from EDIT, the edited item is committed first; updateItem keeps ADD because the
        // state is already set, refreshes the list, and the return avoids a second refresh. If
        // there is no edited item, control reaches the refresh below.
        if (editState == EditState.EDIT) {
            editState = EditState.ADD;

            Proposal editedItem = adapter.takeEditedItem();
            if (editedItem != null) {
                updateItem(editedItem, true);

                return;
            }
        } else {
            // refreshList scrolls to the top only when the adapter moves into ADD from another
            // mode, so a repeated add while already in ADD scrolls here instead.
            if (editState == EditState.ADD) {
                binding.itemsList.scrollToPosition(0);
            }

            editState = EditState.ADD;
        }

        refreshList();
    }

    /**
     * Starts editing an item.
     */
    public void startEditing() {
        // The soft keyboard is hidden before switching to EDIT so that no open text field stays
        // focused.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        editState = EditState.EDIT;

        refreshList();
    }


    /**
     * Deletes checked items after confirmation.
     */
    public void deleteCheckedItems() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // The dialog text uses the singular message when the store returns exactly one item and
        // the plural one otherwise, whether or not those items are active.
        final List<Proposal> items = AppStoreImpl.getInstance(getContext()).getSubItems(listId);
        if (items != null && items.size() > 0) {
            DialogHelper.showTwoButtonDialog(getContext(), getString(R.string.information), getString(items.size() == 1 ? R.string.shopping_list_remove_trash : R.string.shopping_list_remove_trash_multiple),
                    getString(R.string.abort), getString(R.string.okay), false, new ListenerContracts.OnStateListener() {
                        @Override
                        public void onStart() {
                            // Only active (checked) items are removed from the store.
                            for (Proposal item : items) {
                                if (item.isActive()) {
                                    AppStoreImpl.getInstance(getContext()).removeItem(listId, item);

                                    // In self scan mode a removed item that is still linked to a
                                    // scan position is passed to the presenter together with that
                                    // position.
                                    if (mode == Mode.SELF_SCAN) {
                                        SelfScanPosition position = SelfScanModel.getInstance().findPosition(item.getId());
                                        if (position != null) {
                                            presenter.addItemFromList(item, position);
                                        }
                                    }
                                }
                            }
                            // After deleting, the list returns to DEFAULT, and the menu and rows
                            // are redrawn.
                            editState = EditState.DEFAULT;
                            updateMenuState();
                            refreshList();
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onStop() {

                        }
                    });
        }
    }

    //region ShoppingListView

    /**
     * Refreshes the list by loading data from the store.
     */
    public void refreshList() {
        // Menu visibility is updated first, and any adapter selection is cleared before the new
        // data is set.
        updateMenuState();

        if (adapter != null) {
            adapter.clearSelection();
        }

        List<Proposal> items = AppStoreImpl.getInstance(getContext()).getItems(listId);
        boolean isAdding = editState == EditState.ADD;
        // With no items the empty view is shown, except in ADD, where the list stays visible so
        // the add row can be drawn.
        if ((items == null || items.size() <= 0) && !isAdding) {
            binding.itemsList.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.emptyContainer.setVisibility(View.GONE);
            // Outside EDIT, every item index goes into selectedPositions, shifted by one in ADD to
            // make room for the add row. With three items: in ADD the list is 1, 2, 3, in DEFAULT
            // it is 0, 1, 2, and in EDIT it stays empty.
            selectedPositions.clear();
            if (editState != EditState.EDIT) {
                for (int i = isAdding ? 1 : 0; i < (isAdding ? items.size() + 1 : items.size()); i++) {
                    selectedPositions.add(i);
                }
            }

            // The adapter's previous mode is read before setItems, so that scrolling to the top
            // happens only on the switch into ADD.
            EditState oldMode = adapter.getMode();
            adapter.setItems(items, editState);

            if (isAdding && (oldMode == null || oldMode != EditState.ADD)) {
                binding.itemsList.scrollToPosition(0);
            }
        }
    }

    /**
     * Loads the title from the fragment to the toolbar.
     */
    public void updateToolbar() {
        // Sets the toolbar title again from the title stored in onCreateView; the host must be a
        // MainActivity.
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), title);
    }

    @Override
    public void showItem(Proposal item) {
        // Passes the chosen item and this list's id to the host activity, if one is attached.
        if (listener != null) {
            listener.onItemSelected(item, listId);
        }
    }


    @Override
    public void showItemWithDetails(final SelfScanPosition position, final Proposal item) {


        // Asks for a quantity. Text that Double.valueOf cannot parse reopens the same dialog, so
        // it repeats until the user enters a number or cancels. For example "1.5" calls
        // addWeightedItem with 1.5, while "1,5" is rejected and the dialog shows again.
        DialogHelper.showAbortOkayDialog(getContext(), getContext().getString(R.string.selfscan_quantity_title), getContext().getString(R.string.selfscan_enter_quantity), null, true, new ListenerContracts.OnTextListener() {
            @Override
            public void onText(String quantity) {
                double weight;
                try {
                    weight = Double.valueOf(quantity);
                } catch (NumberFormatException e) {
                    showItemWithDetails(position, item);
                    return;
                }
                presenter.addWeightedItem(weight, position, item);
            }

            @Override
            public void onCancel() {
                // On cancel, the item is confirmed with false flags and the
                // ADD_ITEM_SHOPPINGLIST_ITEM action type.
                presenter.confirmItemAdded(item, false, CartAction.ActionType.ADD_ITEM_SHOPPINGLIST_ITEM, false);
            }
        });
    }

    @Override
    public void showItemAdded(Proposal item) {
        // The change type follows the item's active flag: ITEM_CHECKED when active, ITEM_UNCHECKED
        // otherwise.
        AppStoreImpl.getInstance(getContext()).updateItem(listId, item,
                item.isActive() ? ShoppingListDatabase.ChangeType.ITEM_CHECKED : ShoppingListDatabase.ChangeType.ITEM_UNCHECKED);

        refreshList();
    }

    @Override
    public void showItemRemoved(Proposal item) {
        // The item is moved to the end of the adapter's list and marked active, then the whole
        // list is saved, so its new place in the order is stored as well.
        int index = adapter.getItems().indexOf(item);
        adapter.getItems().remove(index);
        item.setActive(true);
        adapter.getItems().add(item);

        adapter.notifyDataSetChanged();

        AppStoreImpl.getInstance(getContext()).saveItems(adapter.getItems());
        refreshList();
    }

    @Override
    public void showError(String message) {
        // Shows the message in a one-button dialog with no confirm listener.
        DialogHelper.showMessageDialog(getContext(), getString(R.string.information), message, getString(R.string.okay), true, (ListenerContracts.OnConfirmListener) null);
    }


    //endregion

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Hidden hardware keyboard hides the host menu and visible shows it; any other value, such
        // as undefined, leaves it as it is.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            if (listener != null) {
                listener.hideMenu();
            }
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            if (listener != null) {
                listener.showMenu();
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In shopping list mode, back first leaves ADD or EDIT for DEFAULT and redraws; only a
        // back press in DEFAULT calls goBack on the host.
        mode = (Mode) getArguments().getSerializable(MODE);
        if (mode == Mode.SHOPPING_LIST) {
            ((BaseActivity) getActivity()).setBackHandler(new SheetItemListener() {

                @Override
                public void onEnterForeground() {
                    if (editState != EditState.DEFAULT) {
                        editState = EditState.DEFAULT;
                        refreshList();
                        updateMenuState();

                        return;
                    }
                    listener.goBack();
                }
            });
        }

        // The host context must implement Listener, or the cast throws a ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public void onDetach() {
        // The back handler is cleared under the same mode check that installed it in onAttach.
        listener = null;
        if (mode == Mode.SHOPPING_LIST) {
            getBaseActivity().clearBackHandler();
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call at the end of onViewCreated; isRegistered is
        // checked there because the view can be created again for the same fragment instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A sticky event is delivered on registration if one was posted earlier, and it is removed at
     * the end so it is handled once. In self scan mode, if no position has linked ids yet, the
     * links are rebuilt from the stored items by matching each item's description to a position's
     * EAN, up to that position's quantity. For example, with quantity 2 and three items of that
     * EAN, the first two are linked and checked and the third is unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void onEvent(CartMarkerE event) {
        if (mode == Mode.SELF_SCAN) {
            boolean positionsFull = false;
            if (SelfScanModel.getInstance().getPositionList() != null) {
                for (SelfScanPosition position : SelfScanModel.getInstance().getPositionList()) {
                    if (position.getIds() != null && position.getIds().size() > 0) {
                        positionsFull = true;
                        break;
                    }
                }
            }

            if (!positionsFull) {
                List<Proposal> items = AppStoreImpl.getInstance(getContext()).getItems(listId);
                Map<String, Integer> itemCount = new HashMap<>();
                Map<String, Integer> itemCountTotal = new HashMap<>();

                for (Proposal proposal : items) {

                    SelfScanPosition position = SelfScanModel.getInstance().findByEan(proposal.getDescription());

                    boolean itemFound = false;
                    if (position != null) {
                        if (itemCount.get(proposal.getDescription()) == null) {
                            itemCount.put(proposal.getDescription(), 0);
                            // The quantity is cast to int, so a value such as 2.7 gives a limit of
                            // 2.
                            itemCountTotal.put(proposal.getDescription(), (int) position.getPosition().getQuantity());
                        }

                        if (itemCount.get(proposal.getDescription()) < itemCountTotal.get(proposal.getDescription())) {
                            if (!position.containsId(proposal.getId())) {
                                position.addId(proposal.getId());
                            }
                            itemFound = true;

                            itemCount.put(proposal.getDescription(), itemCount.get(proposal.getDescription()) + 1);
                        }
                    }

                    // Items with no matching position, or past the position's quantity, are saved
                    // as unchecked.
                    proposal.setActive(itemFound);
                    AppStoreImpl.getInstance(getContext()).updateItem(listId, proposal,
                            itemFound ? ShoppingListDatabase.ChangeType.ITEM_CHECKED : ShoppingListDatabase.ChangeType.ITEM_UNCHECKED);
                }

            }

            refreshList();
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Applies a cart change to the list: adding links list items to the scan position's ids and
     * marks them active; deleting unlinks them and marks them inactive. Each changed list is
     * saved, and the sticky event is removed at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void onEvent(CartAction cartAction) {
        boolean itemUpdated = false;
        switch (cartAction.getActionType()) {

            case ADD_ITEM: {

                PositionType positionType = cartAction.getPositionType();
                SelfScanPosition position = SelfScanModel.getInstance().getPositionsHolder().findByPositionType(positionType);

                // One pass per counted unit. Each pass links matching items that are not yet
                // linked; an item that is already active is linked but the search goes on, while
                // the first inactive match is moved to the end, marked active and ends the pass.
                // With count 2 and inactive items A and B: the first pass links A and the order
                // becomes B, A; the second pass links B and the order becomes A, B.
                for (int i = 0; i < cartAction.getCount(); i++) {
                    List<Proposal> proposals = adapter.getItems();
                    for (int index = 0; index < proposals.size(); index++) {
                        Proposal proposal = adapter.getItems().get(index);

                        if (!StringUtils.hasText(proposal.getDescription())
                                || !proposal.getDescription().equals(positionType.getEan())
                                || position.containsId(proposal.getId())) {
                            continue;
                        }

                        position.addId(proposal.getId());
                        if (proposal.isActive()) {
                            continue;
                        }

                        int posId = proposals.indexOf(proposal);
                        adapter.getItems().remove(posId);
                        proposal.setActive(true);
                        // The description is replaced by the scanned EAN only for EAN barcodes
                        // that are not weight barcodes and whose EAN differs from the current
                        // description.
                        if (!BarcodeUtils.isWeightBarcode(positionType) && BarcodeUtils.isEanBarcode(positionType) && !StringUtils.equalsNullSafe(proposal.getDescription(), positionType.getEan())) {
                            proposal.setDescription(positionType.getEan());
                        }
                        adapter.getItems().add(proposal);
                        adapter.notifyDataSetChanged();
                        itemUpdated = true;
                        // Setting the index to the size ends the inner loop, so the item that was
                        // just re-added at the end is not visited again.
                        index = adapter.getItems().size();
                    }
                }
                if (itemUpdated) {
                    AppStoreImpl.getInstance(getContext()).saveItems(adapter.getItems());
                    refreshList();
                }
            }
            break;
            case ADD_ITEM_SHOPPINGLIST_ITEM: {
                PositionType positionType = cartAction.getPositionType();
                SelfScanPosition position = SelfScanModel.getInstance().getPositionsHolder().findByPositionType(positionType);
                // The item comes from the action itself; the adapter index is found through
                // indexOf, so the action's item must equal an entry in the adapter's list.
                Proposal proposal = cartAction.getShoppingListItem();

                if (!position.containsId(cartAction.getShoppingListItem().getId())) {
                    position.addId(cartAction.getShoppingListItem().getId());
                }

                int posId = adapter.getItems().indexOf(proposal);
                adapter.getItems().remove(posId);
                proposal.setActive(true);
                if (!BarcodeUtils.isWeightBarcode(positionType) && BarcodeUtils.isEanBarcode(positionType) && !StringUtils.equalsNullSafe(proposal.getDescription(), positionType.getEan())) {
                    proposal.setDescription(positionType.getEan());
                }
                adapter.getItems().add(proposal);
                adapter.notifyDataSetChanged();
                itemUpdated = true;

                if (itemUpdated) {
                    AppStoreImpl.getInstance(getContext()).saveItems(adapter.getItems());
                    refreshList();
                }
            }
            break;
            case DELETE_ITEM: {
                PositionType positionType = cartAction.getPositionType();
                SelfScanPosition position = SelfScanModel.getInstance().getPositionsHolder().findByPositionType(positionType);
                // When the new quantity is below the number of linked ids, the difference is
                // unlinked, each time taking the first id in the position. With quantity 1 and ids
                // 5 and 8, one id is removed: item 5 is unchecked and 8 stays linked.
                if (positionType.getQuantity() < position.getIds().size()) {
                    int removeCount = (int) (position.getIds().size() - positionType.getQuantity());

                    for (int i = 0; i < removeCount; i++) {
                        List<Long> ids = position.getIds();

                        List<Proposal> items = adapter.getItems();
                        for (int index = 0; index < items.size(); index++) {

                            Long id = ids.get(0);
                            Proposal proposal = adapter.getItems().get(index);
                            if (proposal.getId() != id) {
                                continue;
                            }

                            proposal.setActive(false);
                            adapter.notifyDataSetChanged();

                            position.removeId(id);

                            itemUpdated = true;

                            index = adapter.getItems().size();
                        }
                    }
                }
                if (itemUpdated) {
                    AppStoreImpl.getInstance(getContext()).saveItems(adapter.getItems());
                    refreshList();
                }

            }
            break;
            case DELETE_ALL_ITEM: {
                SelfScanPosition position = cartAction.getProductItem();

                // The count is taken once before the loop, because removeId shrinks the id list on
                // every match.
                int removeCount = position.getIds().size();
                for (int i = 0; i < removeCount; i++) {
                    Long id = position.getIds().get(0);
                    List<Proposal> items = adapter.getItems();
                    for (int index = 0; index < items.size(); index++) {

                        Proposal proposal = adapter.getItems().get(index);
                        if (proposal.getId() != id) {
                            continue;
                        }

                        proposal.setActive(false);
                        adapter.notifyDataSetChanged();

                        position.removeId(id);

                        itemUpdated = true;

                        index = adapter.getItems().size();
                    }
                }
                if (itemUpdated) {
                    AppStoreImpl.getInstance(getContext()).saveItems(adapter.getItems());
                    refreshList();
                }

            }
            break;
            case DELETE_ITEM_SHOPPINGLIST_ITEM: {


                PositionType positionType = cartAction.getPositionType();
                SelfScanPosition position = SelfScanModel.getInstance().getPositionsHolder().findByPositionType(positionType);

                // The item from the action is unlinked and marked inactive; the adapter's whole
                // list is then saved.
                Proposal proposal = cartAction.getShoppingListItem();
                Long id = proposal.getId();
                position.removeId(id);

                proposal.setActive(false);
                adapter.notifyDataSetChanged();

                itemUpdated = true;


                if (itemUpdated) {
                    AppStoreImpl.getInstance(getContext()).saveItems(adapter.getItems());
                    refreshList();
                }

            }
            break;
            case DELETE_ALL:
                // Clears the checked state of the whole list in the store; the refreshList call
                // below then reloads it.
                AppStoreImpl.getInstance(getContext()).setChecked(listId, false);
                break;
        }


        EventBus.getDefault().removeStickyEvent(cartAction);
        // The refresh here runs for every action type, including those that changed nothing.
        refreshList();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflated items are kept in fields so updateMenuState can toggle them later.
        inflater.inflate(R.menu.menu_shoppinglist, menu);

        closeItem = menu.findItem(R.id.itemClose);
        doneItem = menu.findItem(R.id.itemDone);
        shareItem = menu.findItem(R.id.itemShare);

        updateMenuState();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before any menu action is handled.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        switch (item.getItemId()) {
            // Close returns every state to DEFAULT.
            case R.id.itemClose:
                switch (editState) {
                    case ADD:
                    case DEFAULT:
                    case EDIT:
                        editState = EditState.DEFAULT;

                        refreshList();
                        break;
                }

                return true;

            case R.id.itemDone:
                switch (editState) {
                    // Done in EDIT commits the adapter's edited item; updateItem then sets DEFAULT
                    // and refreshes. With no edited item, control falls through to the ADD case,
                    // which sets DEFAULT, and then to the refresh.
                    case EDIT:
                        Proposal updatedItem = adapter.takeEditedItem();

                        if (updatedItem != null) {
                            updateItem(updatedItem, true);
                            return true;
                        }

                    case ADD:
                        editState = EditState.DEFAULT;
                    case DEFAULT:
                        refreshList();
                        break;
                }

                return true;

            case R.id.itemShare:
                // Sends the list's title, read from the store entry with this list's id, together
                // with its items to the presenter.
                String title = AppStoreImpl.getInstance(getContext()).getItem(listId).getTitle();
                List<Proposal> proposals = AppStoreImpl.getInstance(getContext()).getItems(listId);
                presenter.sendShoppingListMail(title, proposals);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Leaving the screen hides the keyboard and drops the adapter's row selection.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        adapter.clearSelection();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // In shopping list mode, a list that is not new leaves ADD or EDIT for DEFAULT on resume.
        // A new list keeps ADD on its first resume only, because the flag is cleared afterwards.
        if (mode == Mode.SHOPPING_LIST) {
            if (!isNew && (editState == EditState.ADD || editState == EditState.EDIT)) {
                editState = EditState.DEFAULT;
                updateMenuState();
                refreshList();

            }
            if (isNew) {
                // reset flag for isNew
                isNew = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The starting state must be set before refreshList at the end of this method, since both
        // the menu state and the adapter mode depend on it.
        editState = isNew ? EditState.ADD : EditState.DEFAULT;

        binding.addItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAdding();
            }
        });

        binding.editItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEditing();
            }
        });

        binding.deleteItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCheckedItems();
            }
        });

        binding.addItemsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScanRequested(listId);
                }
            }
        });

        // The adapter reports row events through this listener, which saves the changes and calls
        // refreshList.
        adapter = new ShoppingListAdapter3(getContext());
        adapter.setListener(new ShoppingListAdapter3.ShoppingListListener() {

            @Override
            public void onItemChecked(int position, Proposal item, List<Proposal> items) {
                // In self scan mode, an item with a description is opened through the presenter
                // and an item without one is passed to the host. In shopping list mode, the item
                // is moved to the end, marked active and the whole list is saved.
                if (mode == Mode.SELF_SCAN) {
                    if (item.getDescription() != null) {
                        presenter.openItem(item);
                    } else {
                        if (listener != null) {
                            listener.onItemSelected(item, listId);
                        }
                    }


                } else {
                    items.remove(position);

                    item.setActive(true);
                    items.add(item);

                    AppStoreImpl.getInstance(getContext()).saveItems(items);

                    refreshList();
                }
            }

            @Override
            public void onItemUnchecked(int position, Proposal item, List<Proposal> items) {
                // In self scan mode, unchecking only goes to the presenter when the item is linked
                // to a scan position. In shopping list mode the item is saved as unchecked and
                // redrawn.
                if (mode == Mode.SELF_SCAN) {
                    SelfScanPosition selfScanPosition = SelfScanModel.getInstance().findPosition(item.getId());
                    if (selfScanPosition != null) {
                        presenter.addItemFromList(item, selfScanPosition);
                    }
                } else {
                    item.setActive(false);
                    AppStoreImpl.getInstance(getContext()).updateItem(listId, item, ShoppingListDatabase.ChangeType.ITEM_UNCHECKED);

                    refreshList();
                }
            }

            @Override
            public void onItemDeleted(Proposal item) {
                // Rebuilds selectedPositions with consecutive numbers that skip archived and sent
                // items. For items a, archived b, c the result is 0, 1; onItemFocused below would
                // give 0, 2 for the same items.
                AppStoreImpl.getInstance(getContext()).removeItem(listId, item);
                selectedPositions.clear();
                int j = 0;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).isArchived() || adapter.getItems().get(i).isSent()) {
                        continue;
                    }

                    selectedPositions.add(j++);
                }

                // The empty view is shown when the adapter reports at most one row.
                if (adapter.getItemCount() <= 1) {
                    binding.itemsList.setVisibility(View.GONE);
                    binding.emptyContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemEdited(Proposal item) {
                // Saved without a refresh so the row being edited stays open.
                updateItem(item, false);
            }

            @Override
            public void onProductAdded(String title, String extra, boolean checked) {
                addItem(title, extra, checked);
            }

            @Override
            public void onEditModeChanged(boolean editing) {
                setEditControlsVisible(editing);
            }

            // The new order is saved as given by the adapter.
            @Override
            public void onItemsReordered(List<Proposal> items) {
                AppStoreImpl.getInstance(getContext()).saveItems(items);
            }

            @Override
            public void onItemOpened(int position) {
                refreshList();
            }

            @Override
            public void onItemFocused(Proposal item, int position) {
                selectedPositions.clear();
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).isArchived() || adapter.getItems().get(i).isSent()) {
                        continue;
                    }

                    selectedPositions.add(i);
                }
            }

            @Override
            public void onDragStarted(ShoppingListAdapter3.ShoppingListViewHolder shoppingListViewHolder) {
                // touchHelper is assigned later in this method, before the view can receive
                // touches.
                touchHelper.startDrag(shoppingListViewHolder);
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.itemsList.setLayoutManager(linearLayoutManager);
        binding.itemsList.setHasFixedSize(true);
        binding.itemsList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER));
        binding.itemsList.setAdapter(adapter);

        // Shopping list mode gets swipe-to-clear with an icon, the primary color and the shared
        // selectedPositions list; self scan mode uses the shorter constructor.
        SwipeCallback callback = null;
        if (mode == Mode.SHOPPING_LIST) {
            callback = new SwipeCallback(adapter, false, ContextCompat.getDrawable(getContext(), R.drawable.ic_action_clear_card), null, null, ContextCompat.getColor(getContext(), R.color.colorPrimary), mode == Mode.SELF_SCAN ? new ArrayList<Integer>()  : selectedPositions);
        } else {
            callback = new SwipeCallback(adapter, false, false);
        }
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.itemsList);

        // The host menu follows the soft keyboard, and the add-items container is shown only while
        // in ADD.
        binding.root.setOnSoftKeyboardListener(new SoftKeyboardChangeLayout.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {

                if (listener != null) {
                    listener.showMenu();
                }

                if (editState == EditState.ADD) {
                    binding.addItemsContainer.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onKeyboardHidden() {
                if (listener != null) {
                    listener.hideMenu();
                }

                if (editState == EditState.ADD) {
                    binding.addItemsContainer.setVisibility(View.GONE);
                }

            }
        });

        // The presenter is created after the adapter so that its view callbacks find the adapter
        // ready; refreshList then does the first load.
        presenter = new ShoppingListPresenter(getContext());
        presenter.setView(this);

        refreshList();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
