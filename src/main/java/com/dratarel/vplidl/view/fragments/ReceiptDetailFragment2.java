/*
 * Shows one stored receipt: its date as the toolbar title, its item count, and a barcode built
 * from the receipt code, with an optional VAT number from the preferences appended, and lets the
 * user enter or change that VAT number or delete the receipt. newInstance puts the receipt into
 * the arguments; onCreateView reads it back and binds the country, and onViewCreated wires the
 * buttons, derives vatCode and calls updateView. updateView reads both vatCode and the bound
 * country, so it can only run after those two steps. Each accepted VAT entry is written to the
 * receipt and to PreferenceSettings before updateView rebuilds the texts and the barcode.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts.OnStateListener;
import com.dratarel.uicomponents.listeners.ListenerContracts.OnTextListener;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.FragmentSelfscanReceiptDetailBinding;
import com.dratarel.vplidl.model.barcode.BarcodeImageTask;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * This Fragment shows detail information of a receipt.
 * The layout of this Fragment is defined in the fragment_selfscan_receipt_detail xml.
 * The binding and data connection to the layout is done with DataBinding.
 */
public class ReceiptDetailFragment2 extends BaseFragment implements SheetItemListener {
    /**
     * Tag that callers pass with the fragment when pushing it.
     */
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.w";
    private static final String RECEIPT_KEY = "RECEIPT_KEY";
    /**
     * Set in onCreateView; every method that touches the views relies on it being inflated first.
     */
    private FragmentSelfscanReceiptDetailBinding binding;
    /**
     * The attached host, used for goBack after a delete or a foreground event; it is null before
     * onAttach and after onDetach.
     */
    private ReceiptDetailListener listener;

    /**
     * Overwritten in onCreateView from the arguments, so that copy is what the rest of the
     * fragment reads.
     */
    private ItemInfo receipt;
    /**
     * Code derived from the receipt code in onViewCreated; updateView prefixes it to the VAT
     * number when one is used.
     */
    private String vatCode;

    /**
     * This method creates a new instance of the fragment.
     * @param receipt The receipt to show.
     * @return A instance of ReceiptDetailFragment2.
     */
    public static ReceiptDetailFragment2 newInstance(ItemInfo receipt) {
        // The receipt is also kept in the arguments, from which onCreateView takes it again when
        // the system re-creates the fragment.
        ReceiptDetailFragment2 fragment = new ReceiptDetailFragment2();
        fragment.setReceipt(receipt);
        Bundle args = new Bundle();
        args.putSerializable(RECEIPT_KEY, receipt);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This interface forces the Activity that uses the fragment to implement the method(s).
     */
    public interface ReceiptDetailListener extends FragmentHost {

    }

    /**
     * Show the VAT input dialog.
     *
     * @param receiptVat The VAT number to prefill.
     */
    private void showVatDialog(final String receiptVat) {
        // The dialog opens prefilled with receiptVat; cancelling keeps the current VAT number and
        // barcode.
        DialogHelper.showCancellableDialog(getContext(), getString(R.string.selfscan_enter_vat_button_tile), null,
            receiptVat, new OnTextListener() {
                @Override
                public void onCancel() {
                    // Do nothing
                }

                @Override
                public void onText(String text) {
                    // Only null, empty or exactly nine-character input passes; an eight-character
                    // entry such as "12345678" goes to the retry dialog with that text prefilled.
                    if (text == null || text.length() == 9 || text.length() == 0) {
                        // Nine characters still have to parse as an int; any nine digits fit,
                        // since 999999999 is below Integer.MAX_VALUE.
                        if (StringUtils.hasText(text)) {
                            try {
                                // Used only as a check: "12345678X" throws here, and the retry
                                // dialog then opens with an empty prefill.
                                Integer.parseInt(text);
                                receipt.setName(text);
                                PreferenceSettings.getInstance(getContext()).setVatNumber(text);
                                // The old barcode is hidden until the new task reports; onSuccess
                                // shows it again.
                                binding.barcodeImage.setVisibility(View.GONE);
                                updateView();
                            }
                            catch (Exception ignored) {
                                showWrongVatDialog("");
                            }
                        }
                        else {
                            // An empty entry is stored too, so the next updateView finds no VAT
                            // number and falls back to vatCode alone.
                            receipt.setName(text);
                            PreferenceSettings.getInstance(getContext()).setVatNumber(text);
                            binding.barcodeImage.setVisibility(View.GONE);
                            updateView();
                        }
                    }
                    else {
                        // Wrong text
                        showWrongVatDialog(text);
                    }
                }
            });
    }

    /**
     * Update the VAT texts and generate the barcode.
     */
    private void updateView() {
        String generateVatCode;
        // The VAT number is appended only if the bound country enables the primary option and a
        // number is stored; otherwise the code is vatCode unchanged and the button offers to enter
        // a number.
        if (binding.getCountry().isPrimaryOptionEnabled() && !StringUtils.isNullOrEmpty(PreferenceSettings.getInstance(getContext()).getVatNumber())) {
            generateVatCode = vatCode + PreferenceSettings.getInstance(getContext()).getVatNumber();
            binding.vatNumberText.setVisibility(View.VISIBLE);
            binding.vatButton.setText(getString(R.string.selfscan_change_vat_button_tile));
            binding.vatNumberText.setText(getString(R.string.selfscan_vat_prefix) + " " + PreferenceSettings.getInstance(getContext()).getVatNumber());
        }
        else {
            generateVatCode = vatCode;
            binding.vatNumberText.setVisibility(View.GONE);
            binding.vatButton.setText(getString(R.string.selfscan_enter_vat_button_tile));
        }

        binding.vatCodeText.setText(generateVatCode);

        // Both task callbacks hide this dialog, so it closes on success and on error.
        showProgressDialog();

        // Stores the receipt name, which onText sets to the VAT number, under the receipt code.
        AppStoreImpl.getInstance(getContext()).saveSetting(receipt.getCode(), receipt.getName());

        BarcodeImageTask barcodeImageTask = new BarcodeImageTask(generateVatCode, new BarcodeImageTask.BarcodeResultCallback() {
            @Override
            public void onError() {
                hideProgressDialog();
                binding.barcodeImage.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                hideProgressDialog();
                binding.barcodeImage.setVisibility(View.VISIBLE);
                binding.barcodeImage.setImageBitmap(bitmap);
            }
        });

        // France gets an EAN13 barcode with the code text hidden; every other country gets a QR
        // code with the text shown.
        if (Country.FRANCE.equals(binding.getCountry())) {
            binding.vatCodeText.setVisibility(View.GONE);
            barcodeImageTask.execute(BarcodeImageTask.BarcodeType.EAN13);
        }
        else {
            binding.vatCodeText.setVisibility(View.VISIBLE);
            barcodeImageTask.execute(BarcodeImageTask.BarcodeType.QR);
        }
    }

    /**
     * Show that the VAT number is wrong for retry.
     *
     * @param receiptVat The VAT number to prefill on retry.
     */
    private void showWrongVatDialog(final String receiptVat) {
        // Opening this dialog shows the error; its onStart reopens the VAT dialog with the same
        // prefill, and the other two callbacks do nothing.
        DialogHelper.showTwoButtonDialog(getContext(),
                getString(R.string.information),
                getString(R.string.selfscan_wront_vat_entered),
                getString(R.string.abort),
                getString(R.string.okay),
                true, new OnStateListener() {
                    @Override
                    public void onStart() {
                        // Try again
                        showVatDialog(receiptVat);
                    }

                    @Override
                    public void onPause() {
                        // Do nothing
                    }

                    @Override
                    public void onStop() {
                        // Do nothing
                    }
                });
    }

    @Override
    public void onEnterForeground() {
        // Called through the back handler registered in onAttach; the null check covers events
        // after onDetach.
        if (listener != null) {
            listener.goBack();
        }
    }

    /**
     * The setter for the receipt.
     *
     * @param receipt the new value.
     */
    public void setReceipt(ItemInfo receipt) {
        this.receipt = receipt;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement ReceiptDetailListener, or this cast throws
        // ClassCastException.
        listener = (ReceiptDetailListener) context;

        // Makes this fragment the back handler, so onEnterForeground runs on back; onDetach clears
        // it again.
        getBaseActivity().setBackHandler(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create the binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfscan_receipt_detail, container, false);
        // Reading from the arguments means a fragment re-created by the system still gets its
        // receipt.
        receipt = (ItemInfo) getArguments().getSerializable(RECEIPT_KEY);

        // Set the country
        Country country = Country.fromCode(PreferenceSettings.getInstance(getContext()).getSelectedRegion());
        binding.setCountry(country);

        // Get the title i.e the date of the receipt
        Calendar calendar = Calendar.getInstance();
        // The receipt must carry a date; the formatted date becomes the toolbar title.
        calendar.setTime(receipt.getDate());
        DateFormat dateFormat = GermanDateFormat.ddMMyyyyHHmm.getFormatter();
        String date = dateFormat.format(calendar.getTime());
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), date);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // The handler is cleared before super.onDetach, while the activity is still reachable.
        getBaseActivity().clearBackHandler();

        super.onDetach();
        // Clearing the listener makes the later goBack checks skip navigation.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set texts
        binding.vatCodeHeader.title.setText(getString(R.string.receipts_vat_code_title));
        // Item count text is the quantity followed by the localized item label.
        binding.itemCountHeader.countText.setText(String.valueOf(receipt.getQuantity()) + " " + getString(R.string.receipts_item));
        binding.setReceipt(receipt);

        // Set the remove receipt
        binding.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showTwoButtonDialog(getContext(),
                        getString(R.string.information),
                        getString(R.string.receipts_remove_content),
                        getString(R.string.abort),
                        getString(R.string.okay),
                        true, new OnStateListener() {
                            @Override
                            public void onStart() {
                                // Remove this receipt
                                AppStoreImpl.getInstance(getContext()).deleteOffer(receipt.getCode());

                                if (listener != null) {
                                    listener.goBack();
                                }
                            }

                            @Override
                            public void onPause() {
                                // Do nothing
                            }

                            @Override
                            public void onStop() {
                                // Do nothing
                            }
                        });
            }
        });

        // Add or change the VAT button
        binding.vatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefills the stored VAT number when there is one, otherwise an empty string.
                showVatDialog(!StringUtils.isNullOrEmpty(PreferenceSettings.getInstance(getContext()).getVatNumber()) ? PreferenceSettings.getInstance(getContext()).getVatNumber() : "");
            }
        });

        // Generate the barcode
        this.vatCode = BarcodeUtils.createEanCode(receipt.getCode());
        // vatCode must be set before this call, otherwise the concatenation in updateView would
        // start with "null".
        updateView();
    }
}
