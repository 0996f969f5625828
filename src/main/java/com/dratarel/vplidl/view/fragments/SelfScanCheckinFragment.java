/*
 * Runs the self-scan check-in: it finds a shop, shows it, requires Wi-Fi, and then leads on by the
 * user's trust level. Many view callbacks draw nothing and only start the next presenter request
 * with the value they receive. For example, showLocation leads to loadCountriesByLocation,
 * showCountryShops to loadNearbyShops or loadShops, and showShopPage to the Wi-Fi check and
 * handleShopSelected. The fields shop and gpsDisabled are shared by these steps and decide what
 * showShopDetails draws. The binding is created in onCreateView and the presenter in
 * onViewCreated, so every drawing or presenter call depends on both having run.
 */
package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.SelfScanCheckinFragmentBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.SelfScanPresenter2;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import mimetec.com.xmldatalogger.logging.UsageEventType;

public class SelfScanCheckinFragment extends BaseFragment implements SelfScanPresenter2.SelfScanView {
    public static final String FRAGMENT_TAG = "com.dratarel.vplidl.view.c.t";
    /**
     * Set from the host activity in onAttach and cleared in onDetach; every navigation call checks
     * it for null, so presenter results arriving after detach push no fragment.
     */
    SelfScanListener listener;
    private SelfScanCheckinFragmentBinding binding;
    private SelfScanPresenter2 presenter;
    /**
     * The shop being checked into; null means none is known yet, and onViewCreated then starts a
     * location search instead of showing details.
     */
    private RetailerShop shop;
    /**
     * Only chooses the text shown when no shop is available: false gives the no-shop-found
     * message, true the GPS-disabled one.
     */
    private boolean gpsDisabled = false;

    /**
     * Prefills the shop, so onViewCreated skips the location search and goes straight to the shop
     * details and the Wi-Fi check.
     */
    public static SelfScanCheckinFragment newInstance(RetailerShop shop) {
        SelfScanCheckinFragment fragment = new SelfScanCheckinFragment();
        fragment.setShop(shop);
        return fragment;
    }

    private void setShop(RetailerShop shop) {
        this.shop = shop;
    }

    /**
     * Leaves the shop null, so the location search runs; the flag only changes the no-shop
     * message.
     */
    public static SelfScanCheckinFragment newInstanceWithGpsState(boolean gpsDisabled) {
        SelfScanCheckinFragment fragment = new SelfScanCheckinFragment();
        fragment.setGpsDisabled(gpsDisabled);
        return fragment;
    }

    private void setGpsDisabled(boolean gpsDisabled) {
        this.gpsDisabled = gpsDisabled;
    }

    public static SelfScanCheckinFragment newEmptyInstance() {
        return new SelfScanCheckinFragment();
    }

    /**
     * The header and the manual search button become visible in both cases. With no shop, the
     * status turns to the red failure state and the store block is swapped for the no-shop text.
     * With a shop, its name and street are filled in, plus a zip-and-location line, e.g. zip 12345
     * and location Town give "12345 Town".
     */
    private void showShopDetails() {
        binding.headerContainer.setVisibility(View.VISIBLE);
        binding.manualStoreSearchButton.setVisibility(View.VISIBLE);
        if (shop == null) {
            showStatus(ContextCompat.getDrawable(getContext(), R.drawable.selfscan_error), getString(R.string.selfscan_checkin_failed), ContextCompat.getColor(getContext(), R.color.self_scan_red));
            binding.noStoreText.setVisibility(View.VISIBLE);
            binding.storeLayout.setVisibility(View.GONE);
            binding.noStoreText.setText(!gpsDisabled ? getString(R.string.selfscan_no_shop_found) : getString(R.string.selfscan_gps_disabled));
        } else {
            binding.noStoreText.setVisibility(View.GONE);
            binding.storeLayout.setVisibility(View.VISIBLE);
            binding.storeNameText.setText(shop.getName());
            binding.storeStreetText.setText(shop.getStreet());
            binding.storeLocationText.setText(shop.getZipCode() + " " + shop.getLocation());
            binding.noStoreText.setText(!gpsDisabled ? getString(R.string.selfscan_no_shop_found) : getString(R.string.selfscan_gps_disabled));
        }
    }

    private void showStatus(Drawable drawable, String text, int color) {
        binding.image.setImageDrawable(drawable);
        binding.messageText.setText(text);
        binding.messageText.setTextColor(color);
    }

    /**
     * On Wi-Fi the Wi-Fi hint is hidden and the shop goes to the presenter; any other connection
     * type, or none, shows the try-again failure state.
     */
    private void checkNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Checking in is only possible over the shop's Wi-Fi
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            binding.wifiContainer.setVisibility(View.GONE);
            presenter.handleShopSelected(shop);
        } else {
            showSelfScanUpdate();
        }
    }

    /**
     * Green success status with a Next button; Next asks the presenter for the retailer country
     * matching the device's two-letter country code, and the flow continues from the presenter's
     * reply.
     */
    private void showCheckInSuccess() {
        showStatus(ContextCompat.getDrawable(getContext(), R.drawable.selfscan_checked_in), getString(R.string.selfscan_checkin_succeeded), ContextCompat.getColor(getContext(), R.color.self_scan_green));
        binding.nextButton.setVisibility(View.VISIBLE);
        binding.nextButton.setText(getString(R.string.next));
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadRetailerCountry(DeviceInfo.getCountryAlpha2(getContext()));
            }
        });
    }

    /**
     * Replaces all check-in content with the error layout; used for unregistered users, for
     * self-scan switched off and for no country.
     */
    private void showPendingView() {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.mainScrollView.setVisibility(View.GONE);
    }

    @Override
    public void showSelfScanEnabled() {
        showCheckInSuccess();
    }

    @Override
    public void showTrustLevel(int trustLevel) {
        presenter.loadSelfScanInfo(trustLevel);
    }

    @Override
    public void showLocation(Location location) {
        presenter.loadCountriesByLocation(location);
    }

    /**
     * With a location the shops are looked up near it, otherwise the country's shops are loaded
     * without one.
     */
    @Override
    public void showCountryShops(RetailerCountries data, Location location) {
        if (location != null) {
            presenter.loadNearbyShops(data, location);
        } else presenter.loadShops(data);
    }

    @Override
    public void showShopPage(RetailerShops data, boolean error) {
        // Only the first shop of the page is used; it is drawn and then the Wi-Fi check decides
        // whether check-in can go on.
        this.shop = data.get(0);
        showShopDetails();
        checkNetwork();
    }

    @Override
    public void setEndOfList(boolean endOfList) {
        // Reuses gpsDisabled, so a true endOfList makes the redrawn no-shop text the GPS-disabled
        // message.
        gpsDisabled = endOfList;
        showShopDetails();
    }

    @Override
    public void showSelfScanDisabled() {
        presenter.checkTransaction();
    }

    /**
     * Red failure status plus the Wi-Fi hint. Try again hides the same views onViewCreated starts
     * with hidden, clears shop so no earlier shop is reused, and restarts the location check.
     */
    @Override
    public void showSelfScanUpdate() {
        showStatus(ContextCompat.getDrawable(getContext(), R.drawable.selfscan_error), getString(R.string.selfscan_checkin_failed), ContextCompat.getColor(getContext(), R.color.self_scan_red));
        binding.nextButton.setVisibility(View.VISIBLE);
        binding.nextButton.setText(getString(R.string.selfscan_try_again));
        binding.wifiContainer.setVisibility(View.VISIBLE);
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.wifiContainer.setVisibility(View.GONE);
                binding.headerContainer.setVisibility(View.GONE);
                binding.manualStoreSearchButton.setVisibility(View.GONE);
                shop = null;
                presenter.restartLocationCheck();
            }
        });
    }

    @Override
    public void showLocationUnavailable() {
        presenter.requestLocation();
    }

    @Override
    public void showTransactionResult() {
        showCheckInSuccess();
    }

    @Override
    public void showTransactionError() {
        showCheckInSuccess();
    }

    /**
     * Low trust shows an information dialog and stops there; closing it triggers nothing.
     */
    @Override
    public void showTrustLevelLow() {
        DialogHelper.showSingleButtonDialog(getContext(),
                getString(R.string.information),
                getString(R.string.selfscan_trust_level_zero_msg),
                getString(R.string.okay), false,
                new ListenerContracts.OnDoneListener() {
                    @Override
                    public void onDone() {

                    }
                });
    }

    /**
     * Medium trust goes on as high trust once the dialog is closed.
     */
    @Override
    public void showTrustLevelMedium() {
        DialogHelper.showSingleButtonDialog(getContext(),
                getString(R.string.information),
                getString(R.string.selfscan_trust_level_one_msg),
                getString(R.string.okay), false,
                new ListenerContracts.OnDoneListener() {
                    @Override
                    public void onDone() {
                        showTrustLevelHigh();
                    }
                });
    }

    @Override
    public void showTrustLevelHigh() {
        // Stores the shop as favourite, which the checkout screen later reads to decide on the
        // cashier bell, then logs the check-in with the shop id. With any stored item the shopping
        // list opens; otherwise the self-scan cart opens, titled after the list whose id is saved
        // in the settings, or untitled when that id is -1.
        AppStoreImpl.getInstance(getContext()).saveFavouriteShop(shop);
        presenter.logXmlEvent(UsageEventType.SELFSCAN_CHECKIN_SUCCEEDED, null, String.valueOf(shop.getId()));
        if (AppStoreImpl.getInstance(getContext()).getAllItems().size() > 0) {
            if (listener != null) {
                listener.pushFragment(ShoppingListFragment2.newInstance(), ShoppingListFragment2.FRAGMENT_TAG);
            }
        } else {
            if (listener != null) {
                final long slId = PreferenceSettings.getInstance(getContext()).getSelfScanSlId();
                if (slId != -1) {
                    Record item = AppStoreImpl.getInstance(getContext()).getItem(slId);
                    listener.pushFragment(SelfScanCartFragment.newInstance(item.getTitle(), slId), CartFragment.FRAGMENT_TAG);
                } else {
                    listener.pushFragment(SelfScanCartFragment.newInstance(null, slId), CartFragment.FRAGMENT_TAG);
                }
            }
        }
    }

    @Override
    public void showSelfScanOff() {
        showPendingView();
    }

    @Override
    public void showNoCountry() {
        showPendingView();
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement SelfScanListener, or this cast throws.
        listener = (SelfScanListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.selfscan_checkin_fragment, container, false);
        setupTitleToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.selfscan_checkin_title));
        binding.manualStoreSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.pushFragment(StoreSearchFragment.newInstance(), StoreSearchFragment.FRAGMENT_TAG);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Dropping the listener and the progress dialog here means later callbacks neither
        // navigate nor leave a dialog open.
        super.onDetach();
        listener = null;
        hideProgressDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Unregistered users see only the error layout. Otherwise the optional views start hidden
        // and the presenter gets this view before its first request. Then either the location
        // check begins or, with a shop from newInstance, its details and the Wi-Fi check follow.
        binding.headerBinding.title.setText(getString(R.string.selfscan_current_shop_headline));
        presenter = new SelfScanPresenter2(getContext());
        if (ApplicationInfo.isUserRegistered(getContext())) {
            binding.errorLayout.setVisibility(View.GONE);
            binding.mainScrollView.setVisibility(View.VISIBLE);
            binding.nextButton.setVisibility(View.GONE);
            binding.headerContainer.setVisibility(View.GONE);
            binding.wifiContainer.setVisibility(View.GONE);
            binding.manualStoreSearchButton.setVisibility(View.GONE);
            presenter.setView(this);
            if (shop == null) {
                presenter.restartLocationCheck();
            } else {
                showShopDetails();
                checkNetwork();
            }
        } else {
            showPendingView();
        }
    }
}
