package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfScanShoppingListFragmentBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ShoppingListAdapter2;

/**
 * This Fragment shows a list of shopping lists to select for SelfScan.
 * The layout of this Fragment is defined in the selfscan_shoppinglist_fragment xml.
 * The binding and data connection to the layout is done with DataBinding.
 */
public class ShoppingListFragment2 extends BaseFragment {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.x";

    private SelfScanShoppingListFragmentBinding binding;
    private SelfScanListener navigator;

    /**
     * This method creates a new instance of the fragment for use in the FragmentManager.
     * @return A instance of ShoppingListFragment2.
     */
    public static ShoppingListFragment2 newInstance() {
        return new ShoppingListFragment2();
    }

    /**
     * Setup the complete list.
     */
    private void setupList() {
        ShoppingListAdapter2 adapter = new ShoppingListAdapter2(getContext(), AppStoreImpl.getInstance(getContext()).getAllItems());
        adapter.setListener(new ShoppingListAdapter2.ShoppingListListener() {
            @Override
            public void onItemClicked(Record record) {
                // The chosen list's id is also remembered, so the "no shopping list" button can
                // later reopen it.
                AppStoreImpl.getInstance(getContext()).setChecked(record.getId(), false);
                // Remember the selected list
                PreferenceSettings.getInstance(getContext()).setSelfScanSlId(record.getId());
                // Continue to the cart
                if (navigator != null) {
                    // The cart is pushed only while the host is attached.
                    navigator.pushFragment(SelfScanCartFragment.newInstance(record.getTitle(), record.getId()), CartFragment.FRAGMENT_TAG);
                }
            }
        });

        // Add a layout manager and add a divider between the items
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each call to setupList adds another decoration, so it runs once per created view.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement SelfScanListener.
        navigator = (SelfScanListener) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // create the binding
        binding = DataBindingUtil.inflate(inflater, R.layout.selfscan_shoppinglist_fragment, container, false);
        // set the title
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_select_shoppinglist));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setup and populate list of shoppinglists
        setupList();

        // if the user does not want to use shoppinglists
        binding.noShoppingListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no list has been remembered. In that case the cart opens without a
                // title and is passed that id.
                long listId = PreferenceSettings.getInstance(getContext()).getSelfScanSlId();
                if (listId != -1) {
                    // Reopens the most recently selected list with its stored title, even though
                    // the user chose not to pick a list now.
                    Record shoppingListToOpen = AppStoreImpl.getInstance(getContext()).getItem(listId);
                    navigator.pushFragment(SelfScanCartFragment.newInstance(shoppingListToOpen.getTitle(), listId), CartFragment.FRAGMENT_TAG);
                } else {
                    navigator.pushFragment(SelfScanCartFragment.newInstance(null, listId), CartFragment.FRAGMENT_TAG);
                }
            }
        });
    }
}
