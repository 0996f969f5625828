/*
 * Scans product codes with the camera or takes them typed in, and sends each one to the presenter
 * of the mode the intent names. Self-scan mode creates only a SelfScanPresenter, and shopping-list
 * mode creates only a ProductPresenter, so every presenter call is reached only in its own mode.
 * Each code sets the progress bar going; the presenters answer through the view callbacks, most of
 * which end in showStatus, which stops the progress bar and writes one line of text. The removing
 * flag links showUnknownItem to the showCompleted that follows, so the status line can say whether
 * an item was taken out or added.
 */
package com.dratarel.vplidl.view.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belritra.barcodepicker.PickerHost;
import com.dratarel.modelmodule.payment.PaymentServiceImpl;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.ScannerBinding;
import com.dratarel.vplidl.model.barcode.CheckoutMode;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;
import com.dratarel.vplidl.presenter.ProductPresenter;
import com.dratarel.vplidl.presenter.SelfScanPresenter;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;

import java.util.List;

/**
 * The scanner: the scanner SDK's camera preview and viewfinder (PickerHost) under the scanner
 * controls (torch, code entered by hand). In self-scan mode a code is registered in the cart
 * (SelfScanPresenter), in shopping-list mode it is looked up (ProductPresenter) and the product is
 * put on the list. The result is RESULT_OK once a code went through, else RESULT_CANCELED.
 */
public class BelriTraScannerActivity extends AppCompatActivity implements SelfScanPresenter.SelfScanView, ProductPresenter.ProductView, PickerHost.OnCodeListener {

    private static final String MODE = "mode";
    /** the shop (self-scan) or the shopping list (shopping-list mode) */
    private static final String ID = "id";
    private static final String ITEM = "item";
    private static final int CAMERA_REQUEST_CODE = 1;

    private ScannerBinding binding;
    private PickerHost picker;
    private CheckoutMode mode;
    private SelfScanPresenter selfScanPresenter;
    private ProductPresenter productPresenter;
    private boolean torchOn;
    /** the last item is being taken out of the cart (its quantity was refused as too low) */
    private boolean removing;

    public static Intent createIntent(Context context, CheckoutMode mode, long id) {
        return new Intent(context, BelriTraScannerActivity.class).putExtra(MODE, mode.getCode()).putExtra(ID, id);
    }

    /** item: the shopping-list entry that is being scanned, shown if the store doesn't know the code */
    public static Intent createIntentWithItem(Context context, CheckoutMode mode, long id, Proposal item) {
        return createIntent(context, mode, id).putExtra(ITEM, item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no mode extra the scanner falls back to self-scan.
        mode = CheckoutMode.fromCode(getIntent().getIntExtra(MODE, CheckoutMode.SELFSCAN.getCode()));
        if (mode == CheckoutMode.SELFSCAN) {
            selfScanPresenter = new SelfScanPresenter(this, new PaymentServiceImpl(this));
            selfScanPresenter.setView(this);
        } else {
            productPresenter = new ProductPresenter(this);
            productPresenter.setView(this);
        }
        binding.statusView.setText(mode == CheckoutMode.SELFSCAN ? R.string.scanner_hint_selfscan : R.string.scanner_hint_shopping_list);

        picker = new PickerHost(this);
        picker.setOnCodeListener(this);
        ((ViewGroup) binding.getRoot()).addView(picker, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only asks for the permission here; scanning itself is started from onResume, and only
        // once the permission is held.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }

        binding.lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The torch state lives only in this field; onPause turns it back off, so the
                // label and the torch match after a resume.
                torchOn = !torchOn;
                picker.switchTorchOn(torchOn);
                binding.lightText.setText(torchOn ? R.string.scanner_light_on : R.string.scanner_light_off);
            }
        });
        binding.enterCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.enterCodeContainer.setVisibility(binding.enterCodeContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.scanner_code_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input that ends up empty is ignored, so a blank field never reaches a
                // presenter.
                String code = ((EditText) findViewById(R.id.scanner_code_input)).getText().toString().trim();
                if (!code.isEmpty()) {
                    onCode(code);
                }
            }
        });
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** A code entered by hand or recognised in the camera's frames. */
    @Override
    public void onCode(String code) {
        // The item limit applies only to self-scan; shopping-list lookups are never refused here.
        if (mode == CheckoutMode.SELFSCAN && !SelfScanModel.getInstance().canAddItems()) {
            // the cart holds as many items as a self-scan transaction may
            showStatus(getString(R.string.selfscan_item_count_reached));
            return;
        }
        // The bar is hidden again by showStatus or hideLoading once the presenter answers.
        setLoading(true);
        if (mode == CheckoutMode.SELFSCAN) {
            // The ITEM extra is null when the scanner was opened with createIntent rather than
            // createIntentWithItem.
            selfScanPresenter.registerItem(code, (Proposal) getIntent().getSerializableExtra(ITEM));
        } else {
            productPresenter.lookupProduct(code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasCameraPermission()) {
            picker.startScanning();
        }
    }

    @Override
    protected void onPause() {
        // Same permission check as in onResume, so stopScanning is called only when scanning can
        // have been started.
        if (hasCameraPermission()) {
            picker.stopScanning();
            torchOn = false;
            binding.lightText.setText(R.string.scanner_light_off);
        }
        super.onPause();
    }

    /**
     * Stops the progress bar before writing the text, so each outcome routed through here also
     * ends the loading state.
     */
    private void showStatus(String text) {
        hideProgressDialog();
        binding.statusView.setText(text);
    }

    // SelfScanView

    @Override
    public void setAskQuantity(boolean flag, String ean) {
        // the code is registered: the cart is read again, with the quantity prompt where the host asks for one
        selfScanPresenter.loadTransaction(flag, ean);
    }

    @Override
    public void showListItem(Proposal proposal) {
        showStatus(proposal.getTitle());
    }

    @Override
    public void showError(String message) {
        // Self-scan messages are shown as they come; shopping-list errors are wrapped in the
        // scanner's product error text.
        showStatus(mode == CheckoutMode.SELFSCAN ? message : getString(R.string.scanner_product_error, message));
    }

    @Override
    public void showMessage(String message) {
        showStatus(message);
    }

    @Override
    public void showEmptyCart() {
    }

    @Override
    public void showCart() {
    }

    @Override
    public void showToken(ShoppingToken shoppingToken) {
    }

    @Override
    public void showItem(SelfScanPosition entity) {
        // An item shown for editing is not handled in the scanner, so only a general error
        // appears.
        showStatus(getString(R.string.selfscan_default_error));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideItem() {
    }

    @Override
    public void showUnknownItem(SelfScanPosition entity) {
        // The flag stays set until showCompleted reads it, so the next status reports a removal
        // instead of an addition.
        removing = true;
        selfScanPresenter.cancelItem(entity);
    }

    @Override
    public void showSuccess() {
    }

    /** The host asks for the quantity of the item just registered. */
    @Override
    public void showQuantityDialog(final String ean) {
        DialogHelper.showAbortOkayDialog(this, getString(R.string.selfscan_quantity_title), getString(R.string.selfscan_enter_quantity), null, true,
                new ListenerContracts.OnTextListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling reloads the transaction without asking for a quantity again.
                        setAskQuantity(false, null);
                    }

                    @Override
                    public void onText(String value) {
                        Integer quantity;
                        try {
                            // Input that is not a whole number, for example "2,5" or "", reopens
                            // the same dialog for the same code rather than sending anything.
                            quantity = Integer.valueOf(value);
                        } catch (NumberFormatException e) {
                            showQuantityDialog(ean);
                            return;
                        }
                        // The item is looked up again by its code in the self-scan model, so the
                        // update goes to the position the cart currently holds.
                        selfScanPresenter.updateQuantity(quantity, SelfScanModel.getInstance().findByEan(ean));
                    }
                });
    }

    @Override
    public void showCompleted() {
        // RESULT_OK is set for removals as well, so the caller learns that the cart changed either
        // way.
        setResult(RESULT_OK);
        showStatus(getString(removing ? R.string.selfscan_item_removed : R.string.scanner_item_added));
        // Cleared here so that only the completion directly following a cancelItem is reported as
        // a removal.
        removing = false;
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showNetworkError() {
        showStatus(getString(R.string.selfscan_default_error));
    }

    // ProductView

    @Override
    public void showProduct(String ean, String name) {
        // The scanned product becomes a list entry with the product name as its title and the code
        // as its description.
        Proposal item = new Proposal();
        item.setTitle(name);
        item.setDescription(ean);
        // A missing ID extra gives -1 as the list id passed to updateItem.
        AppStoreImpl.getInstance(this).updateItem(getIntent().getLongExtra(ID, -1), item);
        // Setting the result on every product lets the caller refresh the list after any
        // successful lookup.
        setResult(RESULT_OK);
        showStatus(getString(R.string.scanner_product_added, name));
    }

    @Override
    public void showLocked(String ean) {
        showStatus(getString(R.string.scanner_product_locked, ean));
    }

    @Override
    public void showNotFound(String ean) {
        showStatus(getString(R.string.scanner_product_not_found, ean));
    }

    // DialogView

    @Override
    public void showMessage(String message, ActionCallback callback) {
        showStatus(message);
    }

    @Override
    public DatePickerDialog showDatePicker(String desired, ListenerContracts.OnDateSetListener onDateSet) {
        return null;
    }

    @Override
    public void showInputDialog(String title, String description, boolean phoneNumber, ListenerContracts.OnStateListener callback) {
    }

    @Override
    public void showConfirmDialog(String message, String title, boolean cancelable, ListenerContracts.OnDoneListener callback) {
    }

    @Override
    public void showListDialog(String title, List<String> description, ListenerContracts.OnValueChangedListener onValueChangeListener) {
    }

    @Override
    public void setLoading(boolean loading) {
        // The only loading indicator of this screen; showProgressDialog and
        // showBlockingProgressDialog both map onto it.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String message) {
        showStatus(message);
    }

    @Override
    public void showAlert(String title, String message) {
        showStatus(message);
    }

    @Override
    public void hideProgressDialog() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        setLoading(true);
    }

    @Override
    public void showBlockingProgressDialog() {
        setLoading(true);
    }

    @Override
    public boolean isBusy() {
        // Reports busy for as long as the activity is not finishing.
        return !isFinishing();
    }

    @Override
    public void dismissProgress() {
        hideProgressDialog();
    }
}
