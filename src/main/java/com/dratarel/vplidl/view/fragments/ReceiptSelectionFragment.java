/*
 * Lets the user pick line items from one receipt and hand the chosen ones on to a shopping-list
 * screen. The receipt and date are set through newInstance before the view exists. onCreateView
 * puts the formatted date in the toolbar, and onViewCreated builds the list, fills it with the
 * receipt's filtered items and wires the buttons. Adapter callbacks keep selectedItems in step
 * with the selection, and the add button's enabled state follows its size. The host, cast to
 * Listener in onAttach, does all navigation: going back on cancel or onEnterForeground, or
 * replacing this fragment when items are added.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentReceiptToSlBinding;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ReceiptItemAdapter;
import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiptSelectionFragment extends BaseFragment implements SheetItemListener {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.m";

    /**
     * Read once in onViewCreated; changing it afterwards does not refresh the list.
     */
    private FormattedReceipt receipt;
    /**
     * Used only for the toolbar title in onCreateView.
     */
    private Date date;

    private Listener listener;
    private FragmentReceiptToSlBinding binding;
    private ReceiptItemAdapter adapter;

    /**
     * The receipt should be set before the view is created, because onViewCreated reads its
     * line items; if it is null the list stays empty. dateTime may be null, which leaves the
     * toolbar title empty.
     */
    public static ReceiptSelectionFragment newInstance(FormattedReceipt receipt, Date dateTime) {
        ReceiptSelectionFragment fragment = new ReceiptSelectionFragment();
        fragment.setReceipt(receipt);
        fragment.setDate(dateTime);
        return fragment;
    }

    /**
     * Creates the adapter, so it must run before onViewCreated calls adapter.setItems. It also
     * attaches the selection callbacks that feed selectedItems.
     */
    private void setupList() {
        RecyclerView recyclerView = binding.itemsList;
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST_ENDDIVIDER));
        recyclerView.setHasFixedSize(true);
        recyclerView.setVerticalScrollBarEnabled(false);

        adapter = new ReceiptItemAdapter(getContext());

        recyclerView.setAdapter(adapter);
        adapter.setListener(new ReceiptItemAdapter.ReceiptItemListener() {
            @Override
            public void onItemDeselected(FormattedReceiptItem item) {
                // remove drops only the first equal element, but the guard in onItemSelected keeps
                // the list free of duplicates, so one removal is enough.
                if(selectedItems.contains(item)) selectedItems.remove(item);
                updateSubmitButton();
            }

            @Override
            public void onItemSelected(FormattedReceiptItem item) {
                // The contains check keeps a repeated select from adding the same item twice, so
                // the list size counts distinct items. For example, selecting A twice and then
                // deselecting it once leaves the list empty.
                if(!selectedItems.contains(item)) selectedItems.add(item);
                updateSubmitButton();
            }
        });
    }

    /**
     * Holds the items that are currently checked, in the order they were selected. Its size drives
     * updateSubmitButton.
     */
    private List<FormattedReceiptItem> selectedItems = new ArrayList<>();

    private void updateSubmitButton() {
        // Selecting two items and then deselecting both brings the size back to 0, which disables
        // the button again.
        binding.addToListButton.setEnabled(selectedItems.size() != 0);
    }

    @Override
    public void onEnterForeground() {
        if(listener != null) listener.goBack();
    }

    public void setReceipt(FormattedReceipt rcpt) {
        this.receipt = rcpt;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement Listener.
        listener = (Listener)context;
        getBaseActivity().setBackHandler(this);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_to_sl, container, false);

        String s = "";

        // With no date, s stays empty, so the toolbar title is blank rather than failing.
        if(date != null) s = GermanDateFormat.ddMMyyyyHHmm.getFormatter().format(date);

        setupTitleToolbar(((MainActivity)getActivity()), ((MainActivity)getActivity()).getToolbar(), s);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        getBaseActivity().clearBackHandler();
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();

        // Only items that pass ShopUtils.filterNormalItems are offered. A null receipt leaves the
        // adapter without items.
        if(receipt != null) adapter.setItems(ShopUtils.filterNormalItems(receipt.getLineItems()));
        binding.header.title.setText(getString(R.string.receipts_transaction));

        // Disabled at first because nothing has been selected yet.
        binding.addToListButton.setEnabled(false);
        binding.addToListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands selectedItems itself to the next fragment as its item list.
                if(listener != null) listener.replaceFragment(ReceiptShoppingListFragment.newInstance(selectedItems), ReceiptShoppingListFragment.FRAGMENT_TAG);
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) listener.goBack();
            }
        });

    }

    public interface Listener extends FragmentHost {
    }
}
