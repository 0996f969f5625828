/*
 * Drives a self-scan shopping screen. Each user action becomes a static SelfScanService (or
 * PaymentService) call whose listener callbacks are turned into view updates. Most actions show a
 * progress dialog first, and each callback hides it and shows an outcome. Every call on the view
 * is wrapped in view.isBusy(), so a view that reports false gets no updates at all. The fields
 * startTime and count go into the park request, are restored by resume and are saved through
 * PreferenceSettings. Successful cart changes are posted as CartAction events on the default
 * EventBus.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.payment.PaymentService;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.cart.CartAction;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.selfscan2.CancelPositionsTask;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

import org.greenrobot.eventbus.EventBus;

import retrofit.Response;

/**
 * Holds one view reference, and the action methods use it without a null check, so setView must
 * run before any method that touches the view.
 */
public class SelfScanPresenter extends BasePresenter {

    /**
     * Used only by fetchShoppingToken.
     */
    private final PaymentService repository;
    private SelfScanView view;
    /**
     * Epoch seconds, not milliseconds, taken when the presenter is built and replaced by resume.
     * elapsedSeconds measures from it and a successful checkout saves it.
     */
    private long startTime = System.currentTimeMillis() / 1000;
    /**
     * Starts at 0 and is raised by incrementCount or replaced by resume. It is sent with the park
     * request and saved as the empty-scanner-openings setting.
     */
    private int count;

    public SelfScanPresenter(Context context, PaymentService repository) {
        super(context);
        this.repository = repository;
    }

    public SelfScanView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    public void setView(SelfScanView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public Object currentView() {
        return getView();
    }

    /**
     * Load cart content
     */
    public void loadCart() {
        // The dialog is shown before the request; the error paths hide it.
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        SelfScanService.subtotal2(new SelfScanListeners.LoginListener() {

            @Override
            public void onSuccess() {
                // Success does not hide the progress dialog here; it only asks the view to show
                // loading.
                if (view.isBusy()) {
                    view.showLoading();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

        });
    }

    /**
     * Checkout current items
     *
     * @param skipConfirm        passed on to the started session
     * @param storeReceiptAtHost passed on to the park request and the started session
     */
    public void checkout(boolean skipConfirm, boolean storeReceiptAtHost) {
        // A null callback makes submitCheckout take its plain path: success hides the item and
        // failures show an error message.
        submitCheckout(skipConfirm, storeReceiptAtHost, null);
    }

    /**
     * Checkout current items and execute a callback (to be run in any case, success or failure)
     *
     * @param skipConfirm        passed on to the started session
     * @param storeReceiptAtHost passed on to the park request and the started session
     * @param callback           callback to execute
     */
    public void checkout(boolean skipConfirm, boolean storeReceiptAtHost, DoneCallback callback) {
        // A null callback is replaced by a no-op, so this overload always takes the callback path:
        // errors are never shown and only the progress dialog is hidden.
        submitCheckout(skipConfirm, storeReceiptAtHost, callback != null ? callback : new DoneCallback() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Park current items
     *
     * @param skipConfirm        passed on to the started session
     * @param storeReceiptAtHost passed on to the park request and the started session
     * @param callback           callback to run in any case
     */
    private void submitCheckout(boolean skipConfirm, boolean storeReceiptAtHost, final DoneCallback callback) {
        // The progress dialog is shown before parking and hidden in every outcome below.
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        // Sends the time spent and the opening count with the park request. For example, startTime
        // 1000 and a current time of 1075 s send 75.
        SelfScanService.parkTransaction2(storeReceiptAtHost, elapsedSeconds(), count, new SelfScanListeners.ErrorListener() {
            @Override
            public void onSuccess(String parkNumber) {
                // Start session
                SelfScanModel.getInstance().startSession(context, parkNumber, skipConfirm, storeReceiptAtHost);

                // Save settings
                PreferenceSettings.getInstance(context).setEmptyScannerOpenings(count);
                // The saved values match resume's parameters: park number, start time, count and
                // receipt flag.
                PreferenceSettings.getInstance(context).setSelfScanningTimestamp(startTime);
                PreferenceSettings.getInstance(context).setSelfscanParkNumber(parkNumber);
                PreferenceSettings.getInstance(context).setFraudControlPrevTransaction(storeReceiptAtHost);

                // Check for callback
                if (callback != null) {
                    // With a callback, only the dialog is hidden; hideItem is skipped and the
                    // caller's callback decides what follows.
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                    }

                    callback.run();
                    return;
                }

                // Without a callback, a successful park closes the dialog and hides the current
                // item.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.hideItem();
                }
            }

            @Override
            public void onFailure() {
                // With a callback, a failure is not shown to the user; the callback still runs, so
                // it cannot tell success from failure.
                if (callback != null) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                    }

                    callback.run();
                    return;
                }

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onError(String message) {
                // Same as onFailure: the callback swallows the message and no error is shown.
                if (callback != null) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                    }

                    callback.run();
                    return;
                }

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }
        });
    }

    /**
     * Get elapsed time since the start time
     *
     * @return elapsed seconds
     */
    private int elapsedSeconds() {
        // Integer division drops the milliseconds before subtracting. For example, 1075999 ms
        // gives 1075 s, and with startTime 1000 that makes 75. The cast to int keeps whole seconds
        // only.
        return (int) (System.currentTimeMillis() / 1000 - startTime);
    }

    /**
     * Cancel single position entity
     *
     * @param entity entity to cancel
     */
    public void cancelItem(final SelfScanPosition entity) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        // The dialog is shown before the cancel request and hidden in all three outcomes.
        SelfScanService.cancelPosition2(entity, new SelfScanListeners.ConfirmListener() {
            @Override
            public void onSuccess() {
                // The delete-all action is posted before the view updates, so EventBus subscribers
                // see the removal even when the view is not busy.
                CartAction action = CartAction.createDeleteAllItem(entity);
                EventBus.getDefault().post(action);

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showCompleted();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Log event in data logger
     *
     * @param eventType kind of event
     * @param ean       event identifier
     * @param text      custom event text
     */
    public void logEvent(UsageEventType eventType, String ean, String text) {
        // Forwards straight to the DataLogger instance for this context.
        DataLogger.getInstance(context).logEvent(eventType, ean, text);
    }

    @Override
    public void setView(Object view) {
        // Casts without a check, so an object that is not a SelfScanView throws
        // ClassCastException.
        setView((SelfScanPresenter.SelfScanView) view);
    }

    /**
     * Resume a parked session
     *
     * @param parkNumber parked transaction number
     */
    public void resume(final String parkNumber, long startTime, int count, final boolean storeReceiptAtHost) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        // The restored time and count are set before the host call, so a later checkout uses them
        // even if identification fails.
        this.startTime = startTime;
        this.count = count;

        // Identification must succeed before the parked session is restarted locally.
        SelfScanService.identifyClient2(new SelfScanListeners.TransactionStepListener() {
            @Override
            public void onSuccess() {
                // Resume session with saved data
                SelfScanModel.getInstance().startSession(context, parkNumber, false, storeReceiptAtHost);

                // Success shows the success state without hiding the progress dialog.
                if (view.isBusy()) {
                    view.showSuccess();
                }
            }

            @Override
            public void onCode1105() {
                // Code 1105 resets the ask-quantity state with no barcode and leaves the progress
                // dialog as it is.
                if (view.isBusy()) {
                    view.setAskQuantity(false, null);
                }
            }

            @Override
            public void onError() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // Any identification error is shown as a network error, not a host message.
                    view.showNetworkError();
                }
            }
        });
    }

    /**
     * Register an item on host by its barcode, with the barcode type guessed from the barcode
     */
    public void registerItem(final @NonNull String barcode, final Proposal proposal) {
        // The request comes from the factory for this context; the barcode sets both the EAN and,
        // through BarcodeUtils, its type.
        RegisterItemRequest request = RequestFactory.createRegisterItemRequest(context);
        request.setBarcodeType(BarcodeUtils.barcodeType(barcode));
        request.setEan(barcode);

        // No progress dialog is shown here, yet the failure callbacks hide one, so the caller is
        // expected to have shown it.
        SelfScanService.registerItem2(request, new SelfScanListeners.RegisterItemListener() {

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    // Show error
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(Response<RegisterItemResponseType> response) {
                // response.body() is used without a null check. When the host's info list asks for
                // a quantity, the barcode is passed to setAskQuantity; otherwise null is passed.
                // The first argument is always false.
                if (response.body().getInfolist() != null && response.body().getInfolist().getAskForQuantity()) {
                    if (view.isBusy()) {
                        view.setAskQuantity(false, barcode);
                    }
                } else {
                    if (view.isBusy()) {
                        view.setAskQuantity(false, null);
                    }
                }
            }

            @Override
            public void onUnknown() {
                if (view.isBusy()) {
                    view.hideProgressDialog();

                    // When the host does not know the item, a given list proposal is shown in its
                    // place; without one, the unknown-or-not-allowed error is shown.
                    if (proposal == null) {
                        // Show error
                        view.showError(context.getString(R.string.selfscan_item_unknown_or_not_allowed));
                    } else {
                        // Show default details
                        view.showListItem(proposal);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onResponse(Response<RegisterItemResponseType> response) {
                // Handled the same way as onSuccess: the barcode is passed only when the host asks
                // for a quantity.
                if (response.body().getInfolist() != null && response.body().getInfolist().getAskForQuantity()) {
                    if (view.isBusy()) {
                        view.setAskQuantity(false, barcode);
                    }
                } else {
                    if (view.isBusy()) {
                        view.setAskQuantity(false, null);
                    }
                }
            }
        });
    }

    /**
     * Refresh current host transaction and show receipt, if provided
     *
     * @param showCart if true, show cart at the end
     * @param document receipt document
     */
    public void loadTransaction(final boolean showCart, final String document) {
        // No progress dialog is shown here, but every outcome hides one.
        SelfScanService.refreshTransaction(new SelfScanListeners.GetTransactionListener() {
            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(Response<GetTransactionResponse> response) {
                // Check whether a document is previously given
                if (view.isBusy()) {
                    view.hideProgressDialog();

                    // A given code takes precedence: its quantity is asked, and returning here
                    // skips showCompleted and showCart.
                    if (document != null) {
                        view.showQuantityDialog(document);
                        return;
                    }

                    // Reached only when no document was given: completion is shown, then the cart
                    // if requested.
                    view.showCompleted();

                    if (showCart) {
                        view.showCart();
                    }
                }
            }
        });
    }

    /**
     * Update quantity of single item
     *
     * @param quantity new item quantity
     * @param position position to update
     */
    public void updateQuantity(final int quantity, final SelfScanPosition position) {
        // The dialog is shown before the request; onDetailsRequired is the only outcome that
        // leaves it open.
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        // The change is worked out from the quantity held before the request; the cast drops any
        // fraction. For example, requesting 5 with 3 held gives +2, and requesting 1 gives -2.
        final int delta = quantity - (int) position.getPosition().getQuantity();
        SelfScanService.changeQuantity2(quantity, position.getPosition(), true, new SelfScanListeners.SessionListener() {

            @Override
            public void onSuccess() {
                // A delta of zero posts no cart action.
                if (delta > 0) {
                    // A rise posts an add action carrying the number of units added, for example 2
                    // when going from 3 to 5.
                    CartAction action = CartAction.createAddItem(position.getPosition(), delta);
                    EventBus.getDefault().post(action);
                } else if (delta < 0) {
                    // A drop posts a delete action for the position without the amount, whatever
                    // the size of the drop.
                    CartAction action = CartAction.createDeleteItem(position.getPosition());
                    EventBus.getDefault().post(action);
                }

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showCompleted();
                }
            }

            @Override
            public void onError(String message) {
                // Show error
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }

            @Override
            public void onTimeout() {
                // Show item
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // On timeout the position is shown again instead of an error.
                    view.showItem(position);
                }
            }

            @Override
            public void onDetailsRequired() {
                // Show unknown item
                if (view.isBusy()) {
                    // Unlike the other outcomes, this one does not call hideProgressDialog.
                    view.showUnknownItem(position);
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    /**
     * Reset current cart
     */
    public void resetCart() {
        // No progress dialog is shown here, but every outcome hides one.
        SelfScanService.fetchTransaction2(new SelfScanListeners.PaymentListener() {

            @Override
            public void onSuccess() {
                // Set to null last park number
                PreferenceSettings.getInstance(context).setSelfscanParkNumber(null);

                PreferenceSettings.getInstance(context).setFraudControlPrevTransaction(false);

                // After a reset the view shows completion and then the cart.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showCompleted();
                    view.showCart();
                }
            }

            @Override
            public void onDeclined(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // A decline is shown as a network error, and so is a failure.
                    view.showNetworkError();
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showNetworkError();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // Host error text goes to showMessage here, not showError as in the other
                    // methods.
                    view.showMessage(message);
                }
            }
        });
    }

    /**
     * Cancel positions in the background and reset the local ones
     */
    public void clearCache() {
        // The task handles success only. The local positions are reset only after the host cancel
        // succeeds.
        new CancelPositionsTask(new SelfScanListeners.ReadyListener() {
            @Override
            public void onSuccess() {
                SelfScanModel.getInstance().resetPositions();

                if (view.isBusy()) {
                    view.setAskQuantity(false, null);
                }
            }
        }).execute();
    }

    /**
     * View driven by the self-scan presenter
     */
    public interface SelfScanView extends DialogView {

        void showEmptyCart();

        void showCart();

        void showToken(ShoppingToken shoppingToken);

        void showItem(SelfScanPosition entity);

        void showLoading();

        void hideItem();

        void showError(String message);

        void showMessage(String message);

        void showUnknownItem(SelfScanPosition entity);

        void showListItem(Proposal proposal);

        void showSuccess();

        void showQuantityDialog(String ean);

        void showCompleted();

        void hideLoading();

        void showNetworkError();

        /**
         * The presenter always passes false for flag. ean is the scanned barcode when the host
         * asks for a quantity and null otherwise.
         */
        void setAskQuantity(boolean flag, String ean);
    }

    /**
     * Callback to be executed
     */
    public interface DoneCallback {
        /**
         * In submitCheckout this runs exactly once after any of the three park outcomes, once the
         * dialog is hidden.
         */
        void run();
    }

    /**
     * Increment counter of openings
     */
    public void incrementCount() {
        // The new count is saved right away, so it is kept even if no checkout follows.
        count++;

        PreferenceSettings.getInstance(context).setEmptyScannerOpenings(count);
    }

    /**
     * Get a shopping token for the favourite shop
     */
    public void fetchShoppingToken() {
        Priority priority = new Priority(3, false);
        // Asks for a token for the favourite shop held in AppStoreImpl.
        repository.getShoppingToken(priority, AppStoreImpl.getInstance(context).getFavouriteShop(), new Callback2<ShoppingToken>() {
            @Override
            public void onFailure(ResponseStatus status) {
                if (view.isBusy()) {
                    // On failure the view gets null and must handle a missing token.
                    view.showToken(null);
                }
            }

            @Override
            public void onSuccess(ShoppingToken shoppingToken) {
                if (view.isBusy()) {
                    view.showToken(shoppingToken);
                }
            }
        });
    }

    /**
     * Set valuephone-id for current session
     *
     * @param valuephoneId user valuephone-id
     */
    public void refreshCart(final String valuephoneId) {
        // All three outcomes just hide loading; errors are not shown to the user.
        SelfScanService.storeValuephoneId2(valuephoneId, new SelfScanListeners.BarcodeScanListener() {
            @Override
            public void onSuccess() {
                if (view.isBusy()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * End current session
     */
    public void endSession() {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        // The cancel request is sent with a null first argument; only success and error are
        // handled.
        SelfScanService.cancelTransaction2(null, new SelfScanListeners.CloseListener() {
            @Override
            public void onSuccess() {
                // The local model is reset before the view shows the empty cart, and this happens
                // even when the view is not busy.
                SelfScanModel.getInstance().reset(context);

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showEmptyCart();
                }
            }

            @Override
            public void onError() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // Any error shows the generic self-scan message; no host message is given to
                    // this listener.
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }
        });
    }
}
