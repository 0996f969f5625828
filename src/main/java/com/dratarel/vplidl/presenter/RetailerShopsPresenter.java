/*
 * Keeps the state of a paged retailer shop search and turns service results into calls on a
 * RetailerShopsView. Shops come either from a coordinate search or from a place or postcode search
 * using countryCode, and loadShops picks the reset by whether countryCode is null or empty. Each
 * successful page is merged into shops and advances offset by 25. The view must be set with
 * setView before any other method, since every path dereferences view, and view calls are made
 * only while view.isBusy() returns true. Reset methods clear shops and offset, then hand the
 * filter back to the view through showFilter or showFilterChanged.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.retailershop.RetailerShopService;
import com.dratarel.modelmodule.retailershop.RetailerShopServiceImpl;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.model.offers.CountryFilter;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.math.BigDecimal;

public class RetailerShopsPresenter extends BasePresenter {
    private final RetailerShopService shopService;

    /**
     * Shops accumulated across pages; null means nothing is loaded yet or the list was reset.
     */
    RetailerShops shops;
    Coordinate coordinate;
    /**
     * Start index for the next page request; raised by 25 after each successful non-empty merge
     * and set back to 0 by the reset methods and by search failures.
     */
    int offset = 0;
    private RetailerShopsView view;
    String countryCode;

    public RetailerShopsPresenter(Context context) {
        super(context);
        shopService = new RetailerShopServiceImpl(context);
    }

    /**
     * Package-private constructor that takes the service to use; the public constructor builds a
     * RetailerShopServiceImpl instead.
     */
    RetailerShopsPresenter(Context context, RetailerShopService service) {
        super(context);
        shopService = service;
    }

    public RetailerShopsView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Four cases replay stored state: a coordinate but no shops gives showFilterChanged(null);
        // a coordinate and shops give showShopsAt then showShops; no coordinate and no shops reset
        // the list; no coordinate but shops give appendShops then showShops.
        if (coordinate != null) {
            if (shops == null) {
                if (view.isBusy()) {
                    view.showFilterChanged(null);
                }
                return;
            }
            // When the view is not busy the method returns here, so the final showShops is skipped
            // as well.
            if (!view.isBusy()) {
                return;
            }
            view.showShopsAt(coordinate, shops);
        } else {
            if (shops == null) {
                resetShopList(null);
                return;
            }
            if (!view.isBusy()) {
                return;
            }
            view.appendShops(shops);
        }
        view.showShops(shops);
    }

    /**
     * Location must be enabled before a location is requested; otherwise the view is only
     * refreshed, showing whatever coordinate is already stored.
     */
    public void loadShopsNearby(final Metatags filter) {
        // obtain the provider instance before checking the location setting
        LocationProvider.getInstance(context);
        if (LocationProvider.isLocationEnabled(context)) {
            if (view.isBusy()) {
                view.showProgressDialog();
            }
            LocationProvider.getInstance(context).getCurrentLocation(new LocationProvider.LocationResultListener() {
                @Override
                public void onLocationUnavailable() {
                    coordinate = null;
                    refreshView();
                }

                @Override
                public void onLocationReceived(final Location location) {
                    // Latitude and longitude go through new BigDecimal(double), which keeps the
                    // exact binary value, so 0.1 becomes a long decimal expansion rather than 0.1.
                    coordinate = new Coordinate();
                    coordinate.setLatitude(new BigDecimal(location.getLatitude()));
                    coordinate.setLongitude(new BigDecimal(location.getLongitude()));
                    // The coordinate is stored before showFilterChanged, so a loadShopsByCountry
                    // call made afterwards searches around this location.
                    if (view.isBusy()) {
                        view.showFilterChanged(filter);
                    }
                }

                @Override
                public void onPermissionDenied() {
                    // Permission denied also clears the coordinate, but ends with showEmpty rather
                    // than refreshView.
                    coordinate = null;
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        view.showEmpty();
                    }
                }
            });
        } else {
            refreshView();
        }
    }

    /**
     * Closes the progress dialog, cycles the loading indicator around showContent, then shows the
     * stored coordinate when there is one; does nothing while the view is not busy.
     */
    void refreshView() {
        if (view.isBusy()) {
            view.hideProgressDialog();
            view.showLoading();
            view.showContent();
            view.hideLoading();
            if (coordinate != null) {
                view.showCoordinate(coordinate);
            }
        }
    }

    public void loadShopsByCountry(RetailerCountries country, Metatags metatags) {
        // The search is centred on coordinate, which is null if no location was received, and asks
        // for 25 shops starting at offset.
        Priority priority = new Priority(0, true);
        shopService.findShopsByCoordinateWithFilters(priority, country, coordinate, metatags, null, 25, offset, new Callback2<RetailerShops>() {
            @Override
            public void onFailure(final ResponseStatus status) {
                // A failure drops the list and resets offset, so the next request starts again.
                shops = null;
                offset = 0;
                if (view.isBusy()) {
                    refreshView();
                    handleServiceError(status);
                }
            }

            @Override
            public void onSuccess(final RetailerShops body) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // New shops are merged into the existing list, skipping any the list already
                    // contains according to contains(), so a repeated page adds nothing; the first
                    // page simply becomes the list.
                    if (RetailerShopsPresenter.this.shops != null) {
                        for (RetailerShop shop : body) {
                            if (!RetailerShopsPresenter.this.shops.contains(shop)) {
                                RetailerShopsPresenter.this.shops.add(shop);
                            }
                        }
                    } else {
                        RetailerShopsPresenter.this.shops = body;
                    }
                    // The offset moves on whenever the merged list is non-empty; after pages
                    // requested at 0 and 25 it is 50. If the merged list is empty, the view is
                    // refreshed instead.
                    if (RetailerShopsPresenter.this.shops != null && RetailerShopsPresenter.this.shops.size() > 0) {
                        view.showShopsAt(coordinate, RetailerShopsPresenter.this.shops);
                        view.showShops(RetailerShopsPresenter.this.shops);
                        offset += 25;
                    } else {
                        refreshView();
                    }
                }
            }
        });
    }

    /**
     * Full reset for a nearby search: clears location, place text and paging, then passes the
     * filter to showFilter.
     */
    public void resetShopList(Metatags filter) {
        shops = null;
        coordinate = null;
        countryCode = null;
        offset = 0;
        if (view.isBusy()) {
            view.showProgressDialog();
            view.showFilter(filter);
        }
    }

    /**
     * Same reset, but it keeps the given place or postcode in countryCode and passes the filter to
     * showFilterChanged.
     */
    public void resetShopListForCountry(Metatags filter, String countryCode) {
        shops = null;
        coordinate = null;
        this.countryCode = countryCode;
        offset = 0;
        if (view.isBusy()) {
            view.showProgressDialog();
            view.showFilterChanged(filter);
        }
    }

    /**
     * Replaces the accumulated list without touching offset.
     */
    void setShops(final RetailerShops region) {
        shops = region;
    }

    @Override
    public void setView(final Object view) {
        // The cast throws ClassCastException for an object that is not a RetailerShopsView.
        setView((RetailerShopsView) view);
    }

    public void setView(final RetailerShopsView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    /**
     * Searches by the place or postcode in countryCode instead of by coordinate, at Priority(2,
     * false); results are merged and offset advanced as in loadShopsByCountry.
     */
    public void loadMoreShopsByCountry(RetailerCountries country, Metatags metatags) {
        Priority priority = new Priority(2, false);
        shopService.findShopsByZipOrPlaceWithFilters(priority, country, countryCode, metatags, null, 25, offset, new Callback2<RetailerShops>() {
            @Override
            public void onFailure(final ResponseStatus status) {
                shops = null;
                offset = 0;
                if (view.isBusy()) {
                    refreshView();
                    handleServiceError(status);
                }
            }

            @Override
            public void onSuccess(final RetailerShops body) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    if (RetailerShopsPresenter.this.shops != null) {
                        for (RetailerShop shop : body) {
                            if (!RetailerShopsPresenter.this.shops.contains(shop)) {
                                RetailerShopsPresenter.this.shops.add(shop);
                            }
                        }
                    } else {
                        RetailerShopsPresenter.this.shops = body;
                    }
                    if (RetailerShopsPresenter.this.shops != null && RetailerShopsPresenter.this.shops.size() > 0) {
                        view.showShopsAt(coordinate, RetailerShopsPresenter.this.shops);
                        view.showShops(RetailerShopsPresenter.this.shops);
                        offset += 25;
                    } else {
                        refreshView();
                    }
                }
            }
        });
    }

    public void notifyNeedMoreShops(Metatags filter) {
        // Stops when fewer shops are held than offset: with offset 50, a list of 40 returns here,
        // while a list of 50 lets another page be requested. A null list continues.
        if (shops != null && shops.size() < offset) {
            // somehow we already know, no more shops are available
            return;
        }
        if (view.isBusy()) {
            view.showProgressDialog();
            view.showFilterChanged(filter);
        }
    }

    @Override
    public void onStop() {

    }

    /**
     * Starts a fresh search of the same kind as before: a null or empty countryCode means a nearby
     * search, otherwise the place search is kept.
     */
    public void loadShops(Metatags metatags) {
        shops = null;
        if (StringUtils.isNullOrEmpty(countryCode)) {
            resetShopList(metatags);
        } else {
            resetShopListForCountry(metatags, countryCode);
        }
    }

    @Override
    public Object currentView() {
        return getView();
    }

    public RetailerShops getShops() {
        return shops;
    }

    /** The place or postcode searched for, kept for the next view; null or empty: shops nearby. */
    public String getCountryCode() {
        return countryCode;
    }

    public void loadShopsByLocation(final Metatags filter) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(0, false);
        // Countries are fetched for the device's two-letter country code, then narrowed by
        // CountryFilter to the region selected in preferences.
        shopService.getSubscribedRetailerCountries(priority, DeviceInfo.getCountryAlpha2(context), new Callback2<OfferFinderRetailerCountries>() {
            @Override
            public void onSuccess(final OfferFinderRetailerCountries countries) {
                if (countries != null && countries.size() > 0 && view.isBusy()) {

                    RetailerCountries result = CountryFilter.filterByCountry(PreferenceSettings.getInstance(context).getSelectedRegion(), countries.transform());
                    if (result != null) {
                        // The boolean is true when no place or postcode is stored.
                        view.showCountryShops(StringUtils.isNullOrEmpty(countryCode), result, filter);
                        return;
                    }
                }
                // Reached for a null or empty country list or when the filter finds no country;
                // offset is not reset on these paths or on failure.
                if (view.isBusy()) {
                    refreshView();
                }
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                shops = null;
                if (view.isBusy()) {
                    refreshView();
                    handleServiceError(status);
                }
            }
        });


    }

    /**
     * Screen operations the presenter drives; isBusy and the progress dialog methods come through
     * DialogView.
     */
    public interface RetailerShopsView extends DialogView {

        void appendShops(RetailerShops status);

        void showShops(RetailerShops shops);

        void showCoordinate(Coordinate coordinate);

        void showLoading();

        void hideLoading();

        void showContent();

        void showEmpty();

        void showFilter(Metatags filter);

        void showFilterChanged(Metatags filter);

        void showShopsAt(Coordinate coordinate, RetailerShops shops);

        void showCountryShops(boolean pickPreselectedCountry, RetailerCountries shops, Metatags filter);

    }
}
