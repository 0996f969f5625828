/*
 * Presenter for a single receipt. loadReceipt fetches the receipt, acknowledgeReceipt asks the
 * receipt service to make it invisible, and emailReceipt builds a plain-text summary and passes it
 * to the Sharer. The two service calls open a progress dialog when the view is busy and close it
 * in their callbacks, so the view must be set before either is called. emailReceipt reads no view;
 * it works only from the given receipt, string resources and the selected region's currency.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.share.MailServiceImpl;
import com.dratarel.modelmodule.share.Sharer;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.receipt.ReceiptService;
import com.dratarel.modelmodule.receipt.ReceiptServiceImpl;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;
import com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType;

import java.util.Date;

public class ReceiptPresenter extends BasePresenter {

    private static final String LOG_TAG = "f";
    private final ReceiptService receiptService;
    private final Sharer mailService;
    private ReceiptView view;

    public ReceiptPresenter(Context context) {
        super(context);
        this.receiptService = new ReceiptServiceImpl(context);
        this.mailService = new MailServiceImpl(context);
    }

    /**
     * Package-private, so code in the same package can supply both services instead of the default
     * implementations.
     */
    ReceiptPresenter(Context context, ReceiptService service, Sharer mailService) {
        super(context);
        this.receiptService = service;
        this.mailService = mailService;
    }

    public ReceiptView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstance) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setView(ReceiptView view) {
        this.view = view;
    }

    public void acknowledgeReceipt(FormattedReceipt receipt) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(3, false);
        // Only the receipt id is sent. On failure no view method is called directly;
        // handleServiceError hides the dialog and picks the toast.
        receiptService.makeReceiptInvisible(priority, receipt.getId(), new Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.onReceiptSent();
                }
            }

            @Override
            public void onFailure(ResponseStatus response) {
                handleServiceError(response);
            }
        });
    }

    public void emailReceipt(FormattedReceipt receipt, Date timestamp) {
        String subject = context.getString(R.string.receipt_mail_subject);
        StringBuilder lines = new StringBuilder();
        // A null timestamp leaves the date line out entirely.
        if (timestamp != null) {
            lines.append(String.format(context.getString(R.string.date), GermanDateFormat.ddMMyyyy.format(timestamp)));
        }

        for (FormattedReceiptItem item : receipt.getLineItems()) {
            // NORMAL lines are always copied and DISCOUNT lines only when both sides have text;
            // any other line type is left out. For example, a discount line with an empty right
            // side is skipped.
            if (item.getLineType() == ItemLineType.NORMAL ||
                    (item.getLineType() == ItemLineType.DISCOUNT &&
                    StringUtils.hasText(item.getLeftSide()) &&
                    StringUtils.hasText(item.getRightSide()))) {
                lines.append(String.format(context.getString(R.string.receipt_mail_line), item.getLeftSide(), item.getRightSide()));
            }
        }
        // add summary
        lines.append(String.format(context.getString(R.string.receipt_mail_line), context.getString(R.string.receipts_sum),
                AppUtils.formatDecimal(receipt.getSum(), 2) + " " + getCurrencyLabel(context)));

        // The sum line above is always written, but the saved amount line appears only when the
        // value is present and greater than zero. Both use two decimals and the currency label.
        if (receipt.getSavedAmount() != null && receipt.getSavedAmount().doubleValue() > 0.0d) {
            lines.append(String.format(context.getString(R.string.receipt_mail_line), context.getString(R.string.selfscan_saved_amount_label),
                    AppUtils.formatDecimal(receipt.getSavedAmount(), 2) + " " + getCurrencyLabel(context)));
        }

        // All collected lines go into the body template in one step; the share call gets null for
        // its two middle arguments.
        String body = String.format(context.getString(R.string.receipt_mail_body), lines.toString());
        mailService.shareMessageWithSubject(body, (String) null, (String) null, subject);
    }

    /**
     * Turns the region code stored in preferences into a Country and returns that country's
     * currency string resource, so the label follows the region selected when the mail is built.
     */
    private String getCurrencyLabel(Context context) {
        Country country = Country.fromCode(PreferenceSettings.getInstance(context).getSelectedRegion());
        return context.getString(country.getCurrencySymbolRes());
    }

    public void loadReceipt(Integer id) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(2, false);
        receiptService.getReceipt(priority, id, new Callback2<FormattedReceipt>() {
            @Override
            public void onSuccess(FormattedReceipt receipt) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // A successful call that returns no receipt is shown as a load error, the same
                    // as a failed call.
                    if (receipt != null) {
                        view.showReceipt(receipt);
                    } else {
                        view.showLoadError();
                    }
                }
            }

            @Override
            public void onFailure(ResponseStatus response) {
                // Unlike acknowledgeReceipt, failure here never goes through handleServiceError,
                // so no toast is shown for any response code.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showLoadError();
                }
            }
        });
    }

    @Override
    public void setView(Object view) {
        setView((ReceiptView) view);
    }

    @Override
    public Object currentView() {
        return getView();
    }

    public interface ReceiptView extends DialogView {
        void showReceipt(FormattedReceipt receipt);
        void onReceiptSent();
        void showLoadError();
    }
}
