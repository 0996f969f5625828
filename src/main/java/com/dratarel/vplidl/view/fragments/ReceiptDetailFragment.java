/*
 * Shows one receipt's line items, item count and totals, and offers to share it, remove it after
 * confirmation, or add its items to a shopping list. newInstance keeps the receipt id and date in
 * plain fields. onCreateView uses the date for the toolbar title, and onViewCreated builds the
 * list, wires the header clicks and asks the presenter to load the receipt when an id is set. The
 * presenter answers with showReceipt, which stores the receipt for the later share, remove and
 * selection actions, or with showLoadError. While the fragment is attached it is the activity's
 * back handler, and it clears that role in onDetach.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentReceiptDetailBinding;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.ReceiptPresenter;
import com.dratarel.vplidl.view.activities.ActionCallback;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.ReceiptLineAdapter;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;

import java.util.Date;

public class ReceiptDetailFragment extends BaseFragment implements ReceiptPresenter.ReceiptView, SheetItemListener {

    public static final String FRAGMENT_TAG = ReceiptDetailFragment.class.getCanonicalName();

    private ReceiptDetailHost host;
    /**
     * When null, onViewCreated asks the presenter for nothing.
     */
    private Integer receiptId;
    private Date receiptDate;
    /**
     * Stays null until showReceipt runs; the share, remove and add-to-list actions all pass this
     * field along.
     */
    private FormattedReceipt receipt;
    private ReceiptLineAdapter adapter;
    private ReceiptPresenter presenter;
    private FragmentReceiptDetailBinding binding;

    /**
     * The id and date are set through setters on fields, not through an arguments Bundle.
     */
    public static ReceiptDetailFragment newInstance(Integer receiptId, Date receiptDate) {
        ReceiptDetailFragment fragment = new ReceiptDetailFragment();
        fragment.setReceiptId(receiptId);
        fragment.setReceiptDate(receiptDate);
        return fragment;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.lineItemList.setLayoutManager(layoutManager);
        binding.lineItemList.setHasFixedSize(true);
        binding.lineItemList.setVerticalScrollBarEnabled(false);
        adapter = new ReceiptLineAdapter(getContext());
        // A remove tap goes through confirmRemove, so the presenter is only called from the dialog
        // callback.
        adapter.setListener(new ReceiptLineAdapter.ReceiptLineListener() {
            @Override
            public void onRemoveClicked() {
                confirmRemove();
            }
        });
        binding.lineItemList.setAdapter(adapter);
    }

    private void confirmRemove() {
        // Only the listener's onStart acts, by passing the loaded receipt to
        // presenter.acknowledgeReceipt; onPause and onStop do nothing.
        DialogHelper.showTwoButtonDialog(getContext(),
                getString(R.string.information),
                getString(R.string.receipts_remove_content),
                getString(R.string.abort),
                getString(R.string.okay),
                true,
                new ListenerContracts.OnStateListener() {
                    @Override
                    public void onStart() {
                        presenter.acknowledgeReceipt(receipt);
                    }

                    @Override
                    public void onPause() {}

                    @Override
                    public void onStop() {}
                });
    }

    @Override
    public void onEnterForeground() {
        // Navigates back only while a host is attached.
        if (host != null) {
            host.goBack();
        }
    }

    @Override
    public void showReceipt(FormattedReceipt receipt) {
        this.receipt = receipt;
        // adapter exists here because onViewCreated calls setupRecyclerView before
        // presenter.loadReceipt.
        adapter.setItems(receipt.getLineItems());
        adapter.notifyDataSetChanged();
        binding.header.itemCount.setVisibility(View.VISIBLE);
        // The label is the line count from ShopUtils.countReceiptLines, a space and the localized
        // item word, for example 3 lines give "3 " plus that word; the receipts sum section below
        // shows the same text.
        binding.header.itemCount.setText(String.valueOf(ShopUtils.countReceiptLines(receipt.getLineItems()) + " " + getString(R.string.receipts_item)));
        binding.receiptsSum.countText.setVisibility(View.VISIBLE);
        binding.receiptsSum.countText.setText(String.valueOf(ShopUtils.countReceiptLines(receipt.getLineItems()) + " " + getString(R.string.receipts_item)));
        // Hands the receipt to the data-bound layout, which fills the fields not set by hand here.
        binding.setReceipt(receipt);
    }

    /* Setter */
    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    /* Setter */
    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    /* Override */
    @Override
    public void onReceiptSent() {
        // Leaves this screen once the presenter reports that the receipt was sent.
        host.goBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ReceiptDetailHost) context;
        // Registers this fragment as the activity's back handler; onDetach removes it again.
        getBaseActivity().setBackHandler(this);
    }

    /**
     * Inflates the receipt detail menu. Requires {@code setHasOptionsMenu(true)}.
     * @param menu menu
     * @param inflater menu inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_receipt_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Required so the framework calls onCreateOptionsMenu and adds the share item.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_detail, container, false);
        // The country for the layout comes from the region saved in the preferences.
        binding.setCountry(Country.fromCode(PreferenceSettings.getInstance(getContext()).getSelectedRegion()));
        String title;
        if(receiptDate != null) {
            // Title is the formatted date and the formatted time joined by ", "; with no date the
            // title is empty.
            title = GermanDateFormat.ddMMyyyy.getFormatter().format(receiptDate) + ", " + GermanDateFormat.HHmm.getFormatter().format(receiptDate);
        } else title = "";
        setupTitleToolbar(((MainActivity) getActivity()), ((MainActivity) getActivity()).getToolbar(), title);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // The back handler is cleared before super.onDetach, in the reverse order of onAttach.
        getBaseActivity().clearBackHandler();
        super.onDetach();
        host = null;
    }

    /**
     * Evaluates the selected menu item.
     * @param item Menu item selected.
     * @return Result of the super implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemShare) {
            // Only the share item triggers an action, emailing the loaded receipt with its date;
            // every item is still passed to super.
            presenter.emailReceipt(receipt, receiptDate);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        binding.header.title.setText(getString(R.string.receipts_transaction));
        // Icon and label both open the receipt selection screen
        binding.selfCheckoutHeader.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.add_to_list));
        binding.selfCheckoutHeader.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(host != null) {
                    host.replaceFragment(ReceiptSelectionFragment.newInstance(receipt, receiptDate),
                            ReceiptSelectionFragment.FRAGMENT_TAG);
                }
            }
        });
        binding.selfCheckoutHeader.label.setText(getString(R.string.receipts_add_to_sl));
        binding.selfCheckoutHeader.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(host != null) {
                    host.replaceFragment(ReceiptSelectionFragment.newInstance(receipt, receiptDate),
                            ReceiptSelectionFragment.FRAGMENT_TAG);
                }
            }
        });
        // The presenter is created after the list is set up, so any callback finds the adapter
        // ready.
        presenter = new ReceiptPresenter(getContext());
        presenter.setView(this);

        // Loading starts only when newInstance was given an id; the result arrives through
        // showReceipt or showLoadError.
        if(receiptId != null) presenter.loadReceipt(receiptId);
    }

    @Override
    public void showLoadError() {
        // Hides both item counts, then shows a general error whose action navigates back if a host
        // is still attached.
        binding.header.itemCount.setVisibility(View.GONE);
        binding.receiptsSum.countText.setVisibility(View.GONE);
        showMessage(getString(R.string.error_general), new ActionCallback() {
            @Override
            public void invoke() {
                if(host != null) {
                    host.goBack();
                }
            }
        });
    }

    // Host Interface ----------------------------------------------------------------------------------------------------------------------------------------------------------------
    public interface ReceiptDetailHost extends FragmentHost {
        // Override Host class with additional callbacks here if needed
    }
}
