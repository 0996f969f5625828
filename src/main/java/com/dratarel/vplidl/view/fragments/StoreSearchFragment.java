/*
 * Lets the user search for and pick a store for self scan, acting as the view of a
 * SelfScanPresenter2 that drives the loading. When a location is reported, showLocation loads
 * countries; showCountryShops then loads nearby shops if it has a location and all shops if not,
 * and showShopPage fills the adapter. The search field passes trimmed text to the presenter as a
 * country code, and a scroll listener asks for more pages once the last item is visible, guarded
 * by loadingMore and hasMorePages. Both the toolbar back and the back handler push an empty
 * check-in fragment, and tapping a shop pushes a check-in fragment for that shop.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.view.customcomponents.DividerItemDecoration;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfscanStoreSearchFragmentBinding;
import com.dratarel.vplidl.presenter.SelfScanPresenter2;
import com.dratarel.vplidl.view.activities.BaseActivity;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.RetailerShopAdapter;
import com.dratarel.vplidl.view.customcomponents.SoftKeyboardChangeLayout;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

public class StoreSearchFragment extends BaseFragment implements SelfScanPresenter2.SelfScanView {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.y";

    private SelfscanStoreSearchFragmentBinding binding;
    private RetailerShopAdapter adapter;

    private SelfScanPresenter2 presenter;
    private SelfScanListener navigator;

    /**
     * Set when a further page is requested and reset in showShopPage, so one scroll burst sends at
     * most one request.
     */
    private boolean loadingMore = false;
    /**
     * Taken from each shop page; when it is false, scrolling requests no more pages.
     */
    private boolean hasMorePages = true;

    /**
     * Layout-manager counts, refreshed only on downward scrolls.
     */
    int totalItemCount;
    int firstVisibleItem;
    int visibleItemCount;

    /**
     * This method creates a new instance of the fragment.
     *
     * @return A instance of StoreSearchFragment.
     */
    public static StoreSearchFragment newInstance() {
        return new StoreSearchFragment();
    }

    /**
     * Self scan and trust level callbacks are left empty; presenter calls to them change nothing
     * on this screen.
     */
    @Override
    public void showSelfScanEnabled() {

    }

    @Override
    public void showSelfScanDisabled() {

    }

    @Override
    public void showNoCountry() {

    }

    @Override
    public void showLocationUnavailable() {
        // With no location, the fragment asks the presenter to request one again instead of
        // showing a message.
        presenter.requestLocation();
    }

    @Override
    public void showLocation(Location location) {
        presenter.loadCountriesByLocation(location);
    }

    @Override
    public void showTrustLevelHigh() {

    }

    @Override
    public void showTrustLevelMedium() {

    }

    @Override
    public void showTrustLevelLow() {

    }

    @Override
    public void showTrustLevel(int trustLevel) {

    }

    @Override
    public void showSelfScanUpdate() {

    }

    @Override
    public void showTransactionResult() {

    }

    @Override
    public void showTransactionError() {

    }

    @Override
    public void showSelfScanOff() {

    }

    @Override
    public void showCountryShops(RetailerCountries countries, Location location) {
        // A location picks the nearby-shop query; without one, the shops are loaded by country
        // only.
        if (location != null) {
            presenter.loadNearbyShops(countries, location);
        } else {
            presenter.loadShops(countries);
        }
    }

    @Override
    public void showShopPage(RetailerShops shops, boolean hasMorePages) {
        // clear search text
        binding.searchInput.setText("");

        // show shop page
        this.hasMorePages = hasMorePages;
        loadingMore = false;
        // The new page goes to the adapter, and the guard is reset first so the next scroll can
        // load more.
        adapter.setShops(shops);

        // The toolbar title changes from store search to store select once a page is shown; back
        // still uses backListener.
        setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_store_select), backListener);
    }

    @Override
    public void setEndOfList(boolean endOfList) {
        // Empties the list by handing the adapter a null page and clears the search text.
        binding.searchInput.setText("");
        adapter.setShops((RetailerShops) null);
    }

    /**
     * Back navigation callback of the toolbar.
     */
    BaseFragment.NavigationCallback backListener = new BaseFragment.NavigationCallback() {
        @Override
        public void onBackPressed() {
            if (navigator != null) {
                // Toolbar back leads to an empty check-in screen, not to the previous fragment.
                navigator.pushFragment(SelfScanCheckinFragment.newEmptyInstance(), SelfScanCheckinFragment.FRAGMENT_TAG);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (SelfScanListener) context;

        ((BaseActivity) getActivity()).setBackHandler(new SheetItemListener() {
            @Override
            public void onEnterForeground() {
                if (navigator != null) {
                    navigator.pushFragment(SelfScanCheckinFragment.newEmptyInstance(), SelfScanCheckinFragment.FRAGMENT_TAG);
                }
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // create the binding
        binding = DataBindingUtil.inflate(inflater, R.layout.selfscan_store_search_fragment, container, false);

        // setup the toolbar
        setupBackToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_store_search), backListener);

        // setup the searchbar
        binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.searchInput.setSingleLine();
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action with non-blank input counts; "   " trims to empty and is
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE && StringUtils.hasText(binding.searchInput.getText().toString().trim())) {
                    presenter.setCountryCode(binding.searchInput.getText().toString().trim());
                }
                // Returning false leaves the action unconsumed, so its default handling still
                // runs.
                return false;
            }
        });


        // setup the keyboard layout
        binding.keyboardLayout.setOnSoftKeyboardListener(new SoftKeyboardChangeLayout.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                if (navigator != null) {
                    navigator.showToolbar();
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (navigator != null) {
                    navigator.hideToolbar();
                }
            }
        });

        // return the view
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Cleared before the back handler goes, so any later callback skips navigation.
        navigator = null;
        ((BaseActivity) getActivity()).clearBackHandler();
        super.onDetach();
    }

    @Override
    public void onPause() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard on pause so it does not stay open over the next screen.
        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        super.onPause();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setup the presenter
        presenter = new SelfScanPresenter2(getContext());
        // The presenter reports back through the SelfScanView methods of this fragment.
        presenter.setView(this);

        // setup the adapter
        adapter = new RetailerShopAdapter(getContext());
        adapter.setOnShopClickListener(new RetailerShopAdapter.OnShopClickListener() {
            @Override
            public void onShopClick(RetailerShop shop) {
                if (navigator != null) {
                    // Picking a shop moves on to check-in with that shop.
                    navigator.pushFragment(SelfScanCheckinFragment.newInstance(shop), SelfScanCheckinFragment.FRAGMENT_TAG);
                }
            }
        });

        // setup the recyclerview with adapter
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.searchList.setLayoutManager(layoutManager);
        binding.searchList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        binding.searchList.setAdapter(adapter);

        // setup the scroll listener
        binding.searchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and dy of 0 never trigger a load.
                if (dy > 0) //check for scroll down
                {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();

                    if (!loadingMore && hasMorePages) {
                        // With the first visible item at 15, 5 visible items and 20 in total, 15 +
                        // 5 >= 20 requests the next page.
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            loadingMore = true;
                            // The next page is requested by calling loadCountriesByLocation with
                            // no location.
                            presenter.loadCountriesByLocation((Location) null);
                        }
                    }
                }
            }
        });

        // setup the keyboard
        binding.searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open once the search input has focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
}
