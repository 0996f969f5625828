/*
 * Lets the user copy a receipt's items into an existing or a newly named shopping list.
 * newInstance hands the items over through a setter. onViewCreated builds the list and fills the
 * adapter with every stored list from AppStoreImpl. Picking a list, or naming a new one whose
 * title is free, stores one inactive Proposal for each receipt item, titled with the item's
 * left-side text, and then calls host.goBack twice. While attached the fragment is the activity's
 * back handler, and onEnterForeground and the toolbar back arrow each navigate back once.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentReceiptChooseSlBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ShoppingListAdapter;
import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;

import java.util.ArrayList;
import java.util.List;

public class ReceiptShoppingListFragment extends BaseFragment implements SheetItemListener {
    public static final String FRAGMENT_TAG = ReceiptShoppingListFragment.class.getCanonicalName();

    private ShoppingListHost host;
    private ShoppingListAdapter adapter;
    /**
     * Defaults to an empty list, so the copy loops do nothing if no items were set; a null set
     * through the setter makes them throw.
     */
    private List<FormattedReceiptItem> receiptItems = new ArrayList<>();
    private FragmentReceiptChooseSlBinding binding;

    /**
     * The items are kept in a field through the setter, not in an arguments Bundle.
     */
    public static ReceiptShoppingListFragment newInstance(List<FormattedReceiptItem> receiptItems) {
        ReceiptShoppingListFragment fragment = new ReceiptShoppingListFragment();
        fragment.setReceiptItems(receiptItems);
        return fragment;
    }

    /* Init shopping List Recycler View */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.chooseList.setLayoutManager(layoutManager);
        binding.chooseList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER));
        binding.chooseList.setHasFixedSize(true);
        binding.chooseList.setVerticalScrollBarEnabled(false);
        adapter = new ShoppingListAdapter(getContext());
        binding.chooseList.setAdapter(adapter);
        adapter.setListener(new ShoppingListAdapter.ShoppingListListener() {
            /**
             * Adds the receipt items to the selected shopping list.
             * @param selectedList Selected List
             */
            @Override
            public void onListSelected(Record selectedList) {
                // Each receipt item is stored separately under the chosen list's id, in the order
                // of receiptItems.
                for(FormattedReceiptItem item : receiptItems) {
                    Proposal proposal = new Proposal();
                    proposal.setTitle(item.getLeftSide());
                    // New proposals are stored as inactive.
                    proposal.setActive(false);
                    AppStoreImpl.getInstance(getContext()).updateItem(selectedList.getId(), proposal);
                }
                if(host != null) {
                    // goBack is called twice, so navigation steps back two times from this screen.
                    host.goBack();
                    host.goBack();
                }
            }

            /**
             * Asks for a name, creates a new shopping list and adds the receipt items to it.
             * @param existingLists Shopping Lists
             */
            @Override
            public void onNewListRequested(List<Record> existingLists) {
                // Opens a text dialog with an empty default text; cancelling it does nothing.
                DialogHelper.showAbortOkayDialog(getContext(),
                        getString(R.string.receipts_new_shoppinglist_title),
                        getString(R.string.receipts_new_shoppinglist_message),
                        "", false, new ListenerContracts.OnTextListener() {
                    @Override
                    public void onText(String text) {
                        // Check for existing sl
                        if(AppStoreImpl.getInstance(getContext()).isListTitleFree(text)) {
                            Record record = new Record();
                            record.setTitle(text);
                            // addItem returns the new list's id, which the proposals below are
                            // stored under.
                            long listId = AppStoreImpl.getInstance(getContext()).addItem(record);
                            for(FormattedReceiptItem item : receiptItems) {
                                Proposal proposal = new Proposal();
                                proposal.setTitle(item.getLeftSide());
                                proposal.setActive(false);
                                AppStoreImpl.getInstance(getContext()).updateItem(listId, proposal);
                            }
                            if(host != null) {
                                host.goBack();
                                host.goBack();
                            }
                        } else {
                            // A title already in use only shows an information dialog; no list is
                            // created and the screen stays open.
                            DialogHelper.showSingleButtonDialog(getContext(),
                                    getString(R.string.information),
                                    getString(R.string.shopping_list_sl_exists),
                                    getString(R.string.okay),
                                    false,
                                    new ListenerContracts.OnDoneListener() {
                                        @Override
                                        public void onDone() {}
                                    });
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
            }
        });
    }

    @Override
    public void onEnterForeground() {
        if (host != null) {
            host.goBack();
        }
    }

    /* Getter/Setter */
    public void setReceiptItems(List<FormattedReceiptItem> receiptItems) {
        this.receiptItems = receiptItems;
    }

    /* Override */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ShoppingListHost) context;
        getBaseActivity().setBackHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_choose_sl, container, false);
        // The toolbar back arrow steps back once, unlike the two steps taken after items are
        // copied.
        setupBackToolbar(((MainActivity) getActivity()), ((MainActivity) getActivity()).getToolbar(),
                getString(R.string.receipts_shoppinglist_selection_title),
                new BaseFragment.NavigationCallback() {
            @Override
            public void onBackPressed() {
                if (host != null) {
                    host.goBack();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // The back handler is cleared before super.onDetach, in the reverse order of onAttach.
        getBaseActivity().clearBackHandler();
        super.onDetach();
        host = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Must follow setupRecyclerView, which creates the adapter; all stored lists are offered.
        adapter.setLists(AppStoreImpl.getInstance(getContext()).getAllItems());
        binding.header.title.setText(getString(R.string.receipts_shoppinglist_section_title));
    }

    // Host Interface ----------------------------------------------------------------------------------------------------------------------------------------------------------------
    public interface ShoppingListHost extends FragmentHost {
        // Override Host class with additional callbacks here if needed
    }
}
