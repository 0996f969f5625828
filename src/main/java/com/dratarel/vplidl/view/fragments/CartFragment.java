/*
 * Shows the self-scan cart held by the SelfScanModel singleton and serves as the view for
 * SelfScanPresenter: the presenter calls the show/hide methods, and several of them answer by
 * calling the presenter again. For example, showLoading fetches a shopping token, showToken
 * refreshes the cart with it or checks out, and hideLoading checks out. On each resume the
 * fragment polls SelfScanService.parkTransactionDone once per second and, once it is set, resumes
 * the park number stored in PreferenceSettings. The checkReopen flag decides whether onDestroy
 * still checks out a parked transaction, and paths that end the session, check out or leave for
 * another screen clear it first.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.payment.PaymentServiceImpl;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfscanCartFragmentBinding;
import com.dratarel.vplidl.model.events.CartUpdatedEvent;
import com.dratarel.vplidl.model.events.ShowCartEvent;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.SelfScanPresenter;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.activities.SelectionListener;
import com.dratarel.vplidl.view.adapters.SelfScanCardAdapter;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The context must implement SelfScanListener and the activity must be MainActivity, since
 * onAttach, onCreateView, onResume and onStop cast them without checks.
 */
public class CartFragment extends BaseFragment implements SelfScanPresenter.SelfScanView, SheetItemListener {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.r";

    private static final String LOG_TAG = "r";

    /**
     * Set in onAttach and nulled in onDetach; every use checks for null, so presenter callbacks
     * arriving while detached navigate nowhere.
     */
    private SelfScanListener host;

    /**
     * Highest cart size seen by showCompleted; starting at 0 makes the first non-empty cart scroll
     * to the top.
     */
    private int lastItemCount = 0;

    /**
     * Carries the delayed retries of checkReopenTransaction2. Built without a Looper argument, it
     * posts to the looper of the thread that constructs the fragment; onPause empties it.
     */
    private final Handler reopenHandler = new Handler();

    private SelfScanCardAdapter cartAdapter;
    private SelfScanPresenter presenter;
    private SelfscanCartFragmentBinding binding;

    /**
     * True means onDestroy still issues checkout(false, ..., null) for a finished park. onResume
     * and showError set it, while endSession, a selection checkout, showMessage, showNetworkError
     * and the footer tap clear it, so that no second checkout follows on destroy.
     */
    private boolean checkReopen = true;

    /**
     * Registered with MainActivity in onResume and removed in onStop, so it only acts while the
     * fragment is started. It ignores selections until parking is done, then hands the caller's
     * DoneCallback to checkout.
     */
    private SelectionListener transactionListener = new SelectionListener() {
        @Override
        public void onSelection(SelfScanPresenter.DoneCallback callback) {
            if(SelfScanService.parkTransactionDone)
            {
                checkReopen = false;
                presenter.checkout(false, PreferenceSettings.getInstance(getContext()).getFraudControlPrevTransaction(), callback);
            }
        }

    };

    public static CartFragment newInstance() {
        return new CartFragment();
    }

	/**
	 * A null list and an empty list both show the empty view and hide the list; any item reverses
	 * that.
	 */
	private void showEmptyState(List<SelfScanPosition> list){
		if (list == null || list.isEmpty()) {
			binding.emptyView.setVisibility(View.VISIBLE);
			binding.cartList.setVisibility(View.GONE);
		} else {
			binding.emptyView.setVisibility(View.GONE);
			binding.cartList.setVisibility(View.VISIBLE);
		}
	}

    @Override
    public void onEnterForeground() {
        // Returning to the foreground asks whether to cancel the current transaction. The
        // listener's onStart clears checkReopen before ending the session, so onDestroy adds no
        // checkout; the other two callbacks do nothing.
        DialogHelper.showTwoButtonDialog(getContext(),
                getString(R.string.information),
                getString(R.string.selfscan_cancel_current_transaction_message),
                getString(R.string.no),
                getString(R.string.yes),
                true,
                new ListenerContracts.OnStateListener() {
                    @Override
                    public void onStart() {
                        checkReopen = false;
                        presenter.endSession();
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStop() {

                    }
                });
    }

    @Override
    public void showItem(SelfScanPosition position) {
        // A scanned item is not drawn here; only while isBusy() holds does it route the default
        // self-scan error through showError, which also redraws the cart.
        if (isBusy()) {
            showError(getContext().getString(R.string.selfscan_default_error));
        }
    }
    @Override
    public void showListItem(Proposal item){
        if(host != null){
            host.onItemSelected(item, - 1L);
        }
    }

    @Override
    public void showToken(ShoppingToken token) {
        // With a token the cart is refreshed under that token string; a null token goes straight
        // to checkout(true, ...) with the stored fraud-control flag, the same call hideLoading
        // makes.
        if (token != null) {
            presenter.refreshCart(token.getToken());
        } else {
            presenter.checkout(true, PreferenceSettings.getInstance(getContext()).getFraudControlPrevTransaction());
        }
    }

    @Override
    public void showError(final String message) {
        // Re-arms the destroy-time checkout after a failed step. The dialog appears only while
        // isBusy() holds, but showCompleted runs either way to redraw the list, empty state and
        // totals.
        checkReopen = true;
        if (isBusy()) {
            DialogHelper.showSingleButtonDialog(getContext(),
                    getString(R.string.information),
                    message,
                    getString(R.string.okay),
                    true,
                    (ListenerContracts.OnDoneListener) null);
        }
        showCompleted();
    }

    @Override
    public void setAskQuantity(boolean needs, String ean) {
        // Also the cancel path of showQuantityDialog, which passes false and a null EAN.
        presenter.loadTransaction(needs, ean);
    }

    @Override
    public void hideItem() {
        // The raw code is logged even without a host; the usage event, the checkout screen and the
        // toolbar only follow when a host is attached.
        Log.i(LOG_TAG, "ParktransactionNumber: " + SelfScanModel.getInstance().getRawCode());
        if(host!=null) {
            presenter.logEvent(mimetec.com.xmldatalogger.logging.UsageEventType.SELFSCAN_CHECKOUT_CODE_DISPLAYED, null, null);

            host.pushFragment(SelfScanCheckoutFragment.newInstance(), SelfScanCheckoutFragment.FRAGMENT_TAG);
            host.showToolbar();
        }
    }

    @Override
    public void showUnknownItem(SelfScanPosition position) {
        presenter.cancelItem(position);
    }

    @Override
    public void showMessage(final String message) {
        // The model is reset and checkReopen cleared before the dialog, so the cart is already
        // empty while the message shows; the check-in screen opens only after the user confirms
        // and a host is attached.
        SelfScanModel.getInstance().reset(getContext());
        checkReopen = false;
        showConfirmDialog(getString(R.string.information),
                message,
                false,
                new ListenerContracts.OnDoneListener() {
                    @Override
                    public void onDone() {
                        if (host != null) {
                            host.pushFragment(SelfScanCheckinFragment.newEmptyInstance(), SelfScanCheckinFragment.FRAGMENT_TAG);
                        }
                    }
                }
        );
    }

    @Override
    public void showEmptyCart() {
        if (host != null) {
            host.pushFragment(SelfScanCheckinFragment.newEmptyInstance(), SelfScanCheckinFragment.FRAGMENT_TAG);
        }
    }

    @Override
    public void showQuantityDialog(final String ean) {
        // Cancel tells the presenter that no quantity is needed. Text is parsed with
        // Integer.valueOf: "3" updates the position found by this EAN to 3, while "", "2.5" or
        // "abc" throw NumberFormatException and reopen this same dialog for the same EAN,
        // repeating until a whole number is given or the user cancels.
        DialogHelper.showAbortOkayDialog(getContext(),
                getContext().getString(R.string.selfscan_quantity_title),
                getContext().getString(R.string.selfscan_enter_quantity),
                null,
                true,
                new ListenerContracts.OnTextListener() {
                    @Override
                    public void onCancel() {
                        setAskQuantity(false, null);
                    }

                    @Override
                    public void onText(String value) {
                        SelfScanPosition position = SelfScanModel.getInstance().findByEan(ean);
                        int quantity;
                        try {
                            quantity = Integer.valueOf(value);
                        } catch (NumberFormatException e) {
                            showQuantityDialog(ean);
                            return;
                        }
                        presenter.updateQuantity(quantity, position);
                    }
                }
        );
    }

    @Override
    public void showNetworkError() {
        // Also the give-up step of checkReopenTransaction2. It resets the model and clears
        // checkReopen, so onDestroy does not check out, then opens an empty check-in screen if a
        // host is attached.
        SelfScanModel.getInstance().reset(getContext());
        checkReopen = false;
        if (host != null) {
            host.pushFragment(SelfScanCheckinFragment.newEmptyInstance(), SelfScanCheckinFragment.FRAGMENT_TAG);
        }
    }

    @Override
    public void showCart() {
        // Posted on the default EventBus; this class's only subscriber method takes
        // CartUpdatedEvent, not ShowCartEvent.
        EventBus.getDefault().post(new ShowCartEvent());
    }

    @Override
    public void showLoading() {
        // Instead of showing progress, this asks the presenter for a shopping token; showToken
        // handles either a token or null.
        presenter.fetchShoppingToken();
    }

    /**
     * The shopping token is stored with the transaction (or could not be): the cart is checked out.
     */
    @Override
    public void hideLoading() {
        presenter.checkout(true, PreferenceSettings.getInstance(getContext()).getFraudControlPrevTransaction());
    }

    /**
     * The client is identified again for a parked cart: the parked transaction is fetched back.
     */
    @Override
    public void showSuccess() {
        presenter.resetCart();
    }

    public void refreshTotals() {
        // The footer appears only with at least one position. The count label uses the model's
        // item count, not the list size. The discount row (rootLayout) shows only when the
        // discount amount is non-zero: a discount of 0.50 shows it with the formatted amount,
        // while exactly 0 hides it.
        if ((SelfScanModel.getInstance().getPositionList() != null) && (SelfScanModel.getInstance().getPositionList().size() > 0)) {
            binding.footerLayout.setVisibility(View.VISIBLE);

            binding.setTotal(AppUtils.formatPrice(SelfScanModel.getInstance().getPositionsHolder().getTotalAmount()));
            binding.footerItemCountLabel.setText(String.valueOf(SelfScanModel.getInstance().getItemCount()) + " " + getString(R.string.selfscan_item));

            if (SelfScanModel.getInstance().getPositionsHolder().getDiscountAmount() != 0) {
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.setCount(AppUtils.formatPrice(SelfScanModel.getInstance().getPositionsHolder().getDiscountAmount()));
            } else {
                binding.rootLayout.setVisibility(View.GONE);
            }
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }

    }

    public void reloadCart()
    {
        showCompleted();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that is not a SelfScanListener makes this cast throw ClassCastException. The
        // back-handler registration is paired with clearBackHandler in onDetach.
        host = (SelfScanListener) context;

        getBaseActivity().setBackHandler(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed from onCreate to onDestroy, not only while visible; onEvent uses the
        // presenter created in onViewCreated.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The back toolbar gets the same cancel-transaction dialog as onEnterForeground and
        // setToolbarTitle; a change to one of the three must be copied to the others.
        binding = DataBindingUtil.inflate(inflater, R.layout.selfscan_cart_fragment, container, false);

        setHasOptionsMenu(true);
        setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_item_title), new NavigationCallback() {
            @Override
            public void onBackPressed() {
                DialogHelper.showTwoButtonDialog(getContext(),
                        getString(R.string.information),
                        getString(R.string.selfscan_cancel_current_transaction_message),
                        getString(R.string.no),
                        getString(R.string.yes),
                        true,
                        new ListenerContracts.OnStateListener() {
                            @Override
                            public void onStart() {
                                checkReopen = false;
                                presenter.endSession();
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

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, then issues the deferred checkout only if parking finished and no
        // other path cleared checkReopen. Clearing the flag before the call limits this to one
        // checkout.
        EventBus.getDefault().unregister(this);

        if(SelfScanService.parkTransactionDone && checkReopen)
        {
            checkReopen = false;
            presenter.checkout(false, PreferenceSettings.getInstance(getContext()).getFraudControlPrevTransaction(), null);
        }

        super.onDestroy();

    }

    @Override
    public void onDetach() {
        host = null;

        getBaseActivity().clearBackHandler();

        super.onDetach();
    }

    @Subscribe
    public void onEvent(CartUpdatedEvent event) {
        // Every CartUpdatedEvent from the bus raises the presenter's count by calling
        // incrementCount.
        presenter.incrementCount();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dropping queued retries stops the park poll while the fragment is in the background;
        // onResume restarts it from count 0. GPS state is reported off here and on again in
        // onResume.
        reopenHandler.removeCallbacksAndMessages(null);

        if(host != null)
        {
            host.onGpsStateChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((MainActivity) getActivity()).setSelectionListener(transactionListener);

        if(host != null)
        {
            host.onGpsStateChanged(true);
        }

        // Each resume re-arms the destroy-time checkout, shows the empty view until data is drawn,
        // and restarts the poll at count 0.
        checkReopen = true;

		showEmptyState(new ArrayList<SelfScanPosition>(0));

        checkReopenTransaction2(0);
    }


    @Override
    public void onStop() {
        super.onStop();

        ((MainActivity) getActivity()).setSelectionListener(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created here, after onCreateView, and bound to this fragment as its
        // view.
        presenter = new SelfScanPresenter(getContext(), new PaymentServiceImpl(getContext()));
        presenter.setView(this);

        cartAdapter = new SelfScanCardAdapter(getContext());
        // Card callbacks map onto the presenter: quantity changes go to updateQuantity and the
        // info button to cancelItem. Selecting a card scrolls the list to it, and the limit
        // dialog's done handler does nothing.
        cartAdapter.setListener(new SelfScanCardAdapter.SelfScanCardListener() {
            @Override
            public void onLimitExceeded() {
                DialogHelper.showSingleButtonDialog(getContext(),
                        getString(R.string.information),
                        getString(R.string.selfscan_item_count_reached),
                        getString(R.string.okay),
                        false,
                        new ListenerContracts.OnDoneListener() {
                            @Override
                            public void onDone() {

                            }
                        });
            }

            @Override
            public void onCardSelected(int position) {
                binding.cartList.scrollToPosition(position);
            }

            @Override
            public void onQuantityChanged(int value, SelfScanPosition position) {
                presenter.updateQuantity(value, position);
            }

            @Override
            public void onInfoClicked(SelfScanPosition position) {
                presenter.cancelItem(position);
            }
        });

        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getContext());

        binding.cartList.setLayoutManager(mLayoutManager);
        binding.cartList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.cartList.setAdapter(cartAdapter);

        // Tapping the totals footer loads the cart; checkReopen is cleared first so onDestroy does
        // not also check out.
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkReopen = false;
                presenter.loadCart();
            }
        });

    }

    public void setToolbarTitle() {
        // Called by the parent pager when the cart page becomes current; skipped while detached,
        // because getActivity() then returns null.
        if(getActivity() != null) {
            setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_item_title), new NavigationCallback() {
                @Override
                public void onBackPressed() {
                    DialogHelper.showTwoButtonDialog(getContext(),
                            getString(R.string.information),
                            getString(R.string.selfscan_cancel_current_transaction_message),
                            getString(R.string.no),
                            getString(R.string.yes),
                            true,
                            new ListenerContracts.OnStateListener() {
                                @Override
                                public void onStart() {
                                    checkReopen = false;
                                    presenter.endSession();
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
        }
    }

    public void stopTransaction() {
        // Used by the parent's clear-cart action before it posts the delete-all event.
        presenter.clearCache();
    }

    // Waits up to ten seconds, checking once per second, for the parked transaction before reopening it.
    private void checkReopenTransaction2(final int count)
    {
        Log.d(LOG_TAG, "checkReopenTransaction(): parkTransactionDone=" + SelfScanService.parkTransactionDone);

        if(SelfScanService.parkTransactionDone) {
            String transaction = PreferenceSettings.getInstance(getContext()).getSelfscanParkNumber();

            // A finished park with no stored number only redraws the current cart, while a stored
            // number resumes that transaction.
            if (transaction != null) {
                startTransaction(transaction);
            } else {
                showCompleted();
            }
        }else{
            Log.d(LOG_TAG, "checkReopenTransaction(): count=" + count);
            // The count runs from 0 to 10, giving eleven checks about one second apart. A check
            // that finds count == 10 and parking still not done gives up with showNetworkError.
            // Each retry is posted through reopenHandler, whose pending retries onPause removes.
            if(count < 10) {
                reopenHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkReopenTransaction2(count+1);
                    }
                }, 1000);
            }else{
                showNetworkError();
            }
        }
    }
    @Override
    public void showCompleted()
    {
        // Runs after presenter steps and from reloadCart and showError; the adapter, empty state
        // and totals are all redrawn from the model's current list.
        int size = SelfScanModel.getInstance().getPositionList().size();
        if(size > 0)
        {
            // lastItemCount is only ever raised, so only growth past the previous high triggers
            // cartList.scrollToPosition(0). For example, counts of 3, 2 and 4 trigger at 3 (3 > 0) and at 4 (4 >
            // 3), but not at 2.
            if(size > lastItemCount)
            {
                lastItemCount = size;
                binding.cartList.scrollToPosition(0);
            }
        }

        cartAdapter.setItems(SelfScanModel.getInstance().getPositionList());
		showEmptyState(SelfScanModel.getInstance().getPositionList());

        refreshTotals();
    }

    private void startTransaction(String transaction) {
        // Resumes the parked transaction with values kept in preferences: the fraud-control flag,
        // the count of empty scanner openings and the self-scanning timestamp.
        PreferenceSettings settings = PreferenceSettings.getInstance(getContext());

        Boolean fraudControl = settings.getFraudControlPrevTransaction();
        int openings = settings.getEmptyScannerOpenings();
        long timestamp = settings.getSelfScanningTimestamp();

        presenter.resume(transaction, timestamp, openings, fraudControl);
    }
}
