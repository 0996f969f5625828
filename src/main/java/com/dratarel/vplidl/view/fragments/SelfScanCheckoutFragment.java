/*
 * Shows the self-scan checkout code and completes the payment hand-off. On view creation the saved
 * region picks the Country bound to the layout, and a cashier bell button appears when the
 * favourite shop has a bell. showBarcode then renders the model's display code, plus the VAT
 * number when the Country's primary option is enabled, as an EAN-13 or QR image in a background
 * task. The toolbar back arrow, the activity's back handler and the continue button all run
 * finishCheckout, which identifies the client, fetches the transaction and opens the self-scan
 * cart on success. The listener, set in onAttach and cleared in onDetach, also serves as the check
 * that drops payment results after detach.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfScanFinalFragmentBinding;
import com.dratarel.vplidl.model.barcode.BarcodeImageTask;
import com.dratarel.vplidl.model.nsd.NsdBellClient;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.BaseActivity;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public class SelfScanCheckoutFragment extends BrightnessFragment {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.u";
    private SelfScanFinalFragmentBinding binding;
    private SelfScanListener listener;

    public static SelfScanCheckoutFragment newInstance() {
        return new SelfScanCheckoutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.selfscan_final_fragment, container, false);
        // The toolbar back arrow does not simply pop the fragment: it runs finishCheckout like the
        // continue button.
        setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_checkout_title), new BaseFragment.NavigationCallback() {
            @Override
            public void onBackPressed() {
                finishCheckout();
            }
        });
        return binding.getRoot();
    }

    /**
     * Undoes onAttach and onViewCreated: hides the toolbar and removes the back handler. The
     * listener is used before it is nulled, so this order must stay.
     */
    @Override
    public void onDetach() {
        listener.hideToolbar();
        listener = null;
        ((BaseActivity) getActivity()).clearBackHandler();
        super.onDetach();
    }

    /**
     * Routes the activity's back handling to finishCheckout while attached; the host must
     * implement SelfScanListener and extend BaseActivity for both casts to succeed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (SelfScanListener) context;
        ((BaseActivity) getActivity()).setBackHandler(new SheetItemListener() {
            @Override
            public void onEnterForeground() {
                finishCheckout();
            }
        });
    }

    /**
     * The string argument is handed to the dialog as its message. Accepted input is stored both as
     * the model's card number and as the saved VAT number, then the code is redrawn with it.
     */
    private void showVatDialog(final String message) {
        DialogHelper.showCancellableDialog(getContext(),
                getString(R.string.selfscan_enter_vat_button_tile),
                null,
                message,
                new ListenerContracts.OnTextListener() {
                    @Override
                    public void onText(String text) {
                        // Only an empty entry or a 9-digit number is accepted
                        if (text == null || text.length() == 9 || text.length() == 0) {
                            // A 9-character entry must parse as an int, which any 9 digits do,
                            // since 999999999 fits. "12345678A" throws and reopens the error
                            // dialog with an empty prefill, while a wrong length such as "1234"
                            // reopens it prefilled with "1234".
                            if (StringUtils.hasText(text)) {
                                try {
                                    Integer.parseInt(text);
                                    SelfScanModel.getInstance().setCardNumber(text);
                                    PreferenceSettings.getInstance(getContext()).setVatNumber(text);
                                    // Hides the old image before showBarcode starts a new task, so
                                    // the previous code is not left on screen while the new one is
                                    // built.
                                    binding.qrCodeImage.setVisibility(View.GONE);
                                    showBarcode();
                                } catch (Exception e) {
                                    showWrongVatDialog("");
                                }
                            } else {
                                // An empty or null entry is stored as given, which drops the VAT
                                // part, since showBarcode only appends a non-empty number.
                                SelfScanModel.getInstance().setCardNumber(text);
                                PreferenceSettings.getInstance(getContext()).setVatNumber(text);
                                binding.qrCodeImage.setVisibility(View.GONE);
                                showBarcode();
                            }
                        } else {
                            showWrongVatDialog(text);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The dialog's onStart callback reopens the VAT entry prefilled with preFill; its other
     * callbacks do nothing.
     */
    private void showWrongVatDialog(final String preFill) {
        DialogHelper.showTwoButtonDialog(getContext(), getString(R.string.information),
                getString(R.string.selfscan_wront_vat_entered),
                getString(R.string.abort), getString(R.string.okay), true,
                new ListenerContracts.OnStateListener() {
                    @Override
                    public void onStart() {
                        showVatDialog(preFill);
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onStop() {
                    }
                });
    }

    /**
     * Builds the code text from the model's display code. The saved VAT number is appended when
     * the bound Country's primary option is enabled and a number is saved: display code D with VAT
     * 123456789 gives D123456789, used both as the text and as the image content. The raw code is
     * saved, mapped to the card number, before the image task starts.
     */
    private void showBarcode() {
        final String displayCode = SelfScanModel.getInstance().getDisplayCode();
        final PreferenceSettings preferenceSettings = PreferenceSettings.getInstance(getContext());
        String codeString = displayCode;
        if (binding.getListItem().isPrimaryOptionEnabled() && !StringUtils.isNullOrEmpty(preferenceSettings.getVatNumber())) {
            binding.vatNumberText.setVisibility(View.VISIBLE);
            binding.vatNumberButton.setText(getString(R.string.selfscan_change_vat_button_tile));
            codeString += preferenceSettings.getVatNumber();
            binding.vatNumberText.setText(getString(R.string.selfscan_vat_prefix) + " " + preferenceSettings.getVatNumber());
        } else {
            binding.vatNumberText.setVisibility(View.GONE);
            binding.vatNumberButton.setText(getString(R.string.selfscan_enter_vat_button_tile));
        }
        binding.eanCodeText.setText(codeString);
        AppStoreImpl.getInstance(getContext()).saveSetting(SelfScanModel.getInstance().getRawCode(), SelfScanModel.getInstance().getCardNumber());
        showProgressDialog();
        BarcodeImageTask barcodeImageTask = new BarcodeImageTask(codeString, new BarcodeImageTask.BarcodeResultCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Both outcomes end the wait started by showProgressDialog above. On error no image
                // is shown, only the text code.
                hideProgressDialog();
                binding.qrCodeImage.setVisibility(View.VISIBLE);
                binding.qrCodeImage.setImageBitmap(bitmap);
            }

            @Override
            public void onError() {
                hideProgressDialog();
                binding.qrCodeImage.setVisibility(View.GONE);
            }
        });
        // France uses an EAN-13 barcode, all other countries a QR code
        if (Country.FRANCE.equals(binding.getListItem())) {
            // With EAN-13 the text code is hidden; with QR it stays visible next to the image.
            binding.eanCodeText.setVisibility(View.GONE);
            barcodeImageTask.execute(BarcodeImageTask.BarcodeType.EAN13);
        } else {
            binding.eanCodeText.setVisibility(View.VISIBLE);
            barcodeImageTask.execute(BarcodeImageTask.BarcodeType.QR);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        final PreferenceSettings preferenceSettings = PreferenceSettings.getInstance(getContext());
        // showBarcode reads this bound Country for the VAT option and the barcode type, so it must
        // be set before the first showBarcode call at the end of this method.
        binding.setListItem(Country.fromCode(preferenceSettings.getSelectedRegion()));
        // Bottom padding is the difference of the two saved bar heights, e.g. heights 180 and 60
        // give a padding of 120.
        binding.getRoot().setPadding(0, 0, 0, preferenceSettings.getBottomBarHeight() - preferenceSettings.getBottomBarLowerHeight());
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCheckout();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close abandons the checkout: the model is reset and the host goes back without
                // contacting the service.
                SelfScanModel.getInstance().reset(getContext());
                if (SelfScanCheckoutFragment.this.listener != null) {
                    SelfScanCheckoutFragment.this.listener.showBack();
                }
            }
        });
        binding.vatNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the saved VAT number, or an empty string when none is
                // saved.
                showVatDialog(!StringUtils.isNullOrEmpty(preferenceSettings.getVatNumber()) ? preferenceSettings.getVatNumber() : "");
            }
        });
        // Shown here and hidden again in onDetach.
        listener.showToolbar();

        RetailerShop shop;
        // The bell needs API level 16 or higher and a favourite shop, saved at check-in, that has
        // a bell; shop is assigned inside the condition and captured by the click listener.
        if (Build.VERSION.SDK_INT >= 16 && (shop = AppStoreImpl.getInstance(getContext()).getFavouriteShop()) != null && ShopUtils.hasBell(shop)) {
            binding.bellButton.setVisibility(View.VISIBLE);
            binding.bellButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.showTwoButtonDialog(getContext(), getString(R.string.selfscan_call_cashier),
                            getString(R.string.selfscan_call_cashier_description),
                            getString(R.string.selfscan_call_cashier_no_call), getString(R.string.selfscan_call_cashier_call),
                            true,
                            new ListenerContracts.OnStateListener() {
                                @Override
                                public void onStart() {
                                    // Nothing happens after detach. Shops with bell service
                                    // version 1 are reached by network service discovery: a found
                                    // service is connected to, and a sent ring or a failure ends
                                    // the progress dialog with a toast.
                                    if (listener != null) {
                                        showProgressDialog();
                                        if (ShopUtils.hasBellServiceV1(shop)) {
                                            NsdBellClient.getInstance(getContext()).setCallback(new NsdBellClient.ConnectionCallback() {
                                                @Override
                                                public void onRingSent() {
                                                    // Results arriving while isBusy() is false are
                                                    // ignored and show no toast.
                                                    if (!isBusy()) {
                                                        return;
                                                    }
                                                    hideProgressDialog();
                                                    showToast(getString(R.string.selfscan_called_cashier));
                                                }

                                                @Override
                                                public void onServiceFound2(NsdServiceInfo serviceInfo) {
                                                    NsdBellClient.getInstance(getContext()).connectToService(getContext(), serviceInfo);
                                                }

                                                @Override
                                                public void onFailed() {
                                                    if (!isBusy()) {
                                                        return;
                                                    }
                                                    hideProgressDialog();
                                                    showToast(getString(R.string.selfscan_default_error));
                                                }
                                            });
                                            NsdBellClient.getInstance(getContext()).startDiscovery();
                                        } else {
                                            // Other shops ring through the service call: onCancel
                                            // is reported as a successful call to the cashier,
                                            // while onItemAdded and onFinish both show the default
                                            // error.
                                            SelfScanService.ringBellServer2("ring",
                                                    "POS",
                                                    new SelfScanListeners.ItemAddedListener() {
                                                        @Override
                                                        public void onItemAdded(String itemId) {
                                                            hideProgressDialog();
                                                            showToast(getString(R.string.selfscan_default_error));
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            hideProgressDialog();
                                                            showToast(getString(R.string.selfscan_called_cashier));
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            hideProgressDialog();
                                                            showToast(getString(R.string.selfscan_default_error));
                                                        }
                                                    });
                                        }
                                    }
                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onStop() {
                                }
                            });
                }
            });
        } else {
            binding.bellButton.setVisibility(View.GONE);
        }

        // Runs after the Country is bound, which it reads.
        showBarcode();
    }

    /**
     * The client is identified first and the transaction is fetched only on success. Each outcome
     * ends the wait started by showProgressDialog.
     */
    public void finishCheckout() {
        showProgressDialog();
        // Only the identification's onSuccess starts the transaction fetch; its onCode1105 skips
        // the fetch and ends the checkout the same way a successful fetch does.
        SelfScanService.identifyClient2(new SelfScanListeners.TransactionStepListener() {
            @Override
            public void onSuccess() {
                SelfScanService.fetchTransaction2(new SelfScanListeners.PaymentListener() {
                    @Override
                    public void onSuccess() {
                        // Every outcome returns early once onDetach has nulled the listener, so no
                        // dialog or fragment is shown for a detached screen.
                        if (listener == null) {
                            return;
                        }
                        hideProgressDialog();
                        // The paid code's offer is deleted, then the self-scan cart opens: with a
                        // saved list id it takes that list's title, with -1 it has no title.
                        AppStoreImpl.getInstance(getContext()).deleteOffer(SelfScanModel.getInstance().getRawCode());
                        final long slId = PreferenceSettings.getInstance(getContext()).getSelfScanSlId();
                        if (slId != -1) {
                            Record item = AppStoreImpl.getInstance(getContext()).getItem(slId);
                            listener.pushFragment(SelfScanCartFragment.newInstance(item.getTitle(), slId), CartFragment.FRAGMENT_TAG);
                        } else {
                            listener.pushFragment(SelfScanCartFragment.newInstance(null, slId), CartFragment.FRAGMENT_TAG);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (listener == null) {
                            return;
                        }
                        hideProgressDialog();
                        DialogHelper.showSingleButtonDialog(getContext(), getString(R.string.information), getString(R.string.selfscan_default_error), getString(R.string.okay), true, null);
                    }

                    @Override
                    public void onDeclined(String message) {
                        if (listener == null) {
                            return;
                        }
                        hideProgressDialog();
                        // A decline also resets the model; onError keeps it.
                        SelfScanModel.getInstance().reset(getContext());
                        showAlert(getString(R.string.information), message);
                    }

                    @Override
                    public void onError(String message) {
                        if (listener == null) {
                            return;
                        }
                        hideProgressDialog();
                        showAlert(getString(R.string.information), message);
                    }
                });
            }

            @Override
            public void onError() {
                if (listener == null) {
                    return;
                }
                hideProgressDialog();
                DialogHelper.showSingleButtonDialog(getContext(), getString(R.string.information), getString(R.string.selfscan_default_error), getString(R.string.okay), true, null);
            }

            @Override
            public void onCode1105() {
                if (listener == null) {
                    return;
                }
                hideProgressDialog();
                // Same steps as after a successful fetch.
                AppStoreImpl.getInstance(getContext()).deleteOffer(SelfScanModel.getInstance().getRawCode());
                final long slId = PreferenceSettings.getInstance(getContext()).getSelfScanSlId();
                if (slId != -1) {
                    Record item = AppStoreImpl.getInstance(getContext()).getItem(slId);
                    listener.pushFragment(SelfScanCartFragment.newInstance(item.getTitle(), slId), CartFragment.FRAGMENT_TAG);
                } else {
                    listener.pushFragment(SelfScanCartFragment.newInstance(null, slId), CartFragment.FRAGMENT_TAG);
                }
            }
        });
    }
}
