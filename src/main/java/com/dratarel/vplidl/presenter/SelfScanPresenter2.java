/*
 * Drives the self-scan entry flow: picking a country and trust level, finding shops tagged
 * SELFSCAN_ACTIVE, selecting one and checking the last transaction. Shops are found either by the
 * place or postcode in countryCode, paged 25 at a time with OFFSET, or near a device location. The
 * chosen shop's SELFSCAN_URL capability is stored as the endpoint before the client is identified.
 * setView must be called first because each method reads view, and view calls are guarded by
 * view.isBusy(). setCountryCode and restartLocationCheck clear the list and OFFSET before a new
 * search.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.google.android.gms.common.api.Status;
import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.retailershop.RetailerShopService;
import com.dratarel.modelmodule.retailershop.RetailerShopServiceImpl;
import com.dratarel.modelmodule.e.e.selfscanning.SelfScanningApi;
import com.dratarel.modelmodule.e.e.selfscanning.SelfScanningApiImpl;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.model.offers.CountryFilter;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.models.Capability;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

import java.math.BigDecimal;

import retrofit.Response;

import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

public class SelfScanPresenter2 extends BasePresenter {
    private final SelfScanningApi selfScanService;

    /**
     * Shops accumulated across pages; null or empty means the next page replaces the list rather
     * than appending to it.
     */
    private RetailerShops shops;
    /**
     * Next page offset; because it is static it is shared by every instance and outlives a
     * presenter, and only setCountryCode and restartLocationCheck set it back to 0.
     */
    private static int OFFSET = 0;
    private static final int PAGE_SIZE = 25;
    private String countryCode;

    private SelfScanView view;

    private final RetailerShopService retailerShopService;

    public SelfScanPresenter2(Context context) {
        super(context);
        retailerShopService = new RetailerShopServiceImpl(context);
        selfScanService = new SelfScanningApiImpl(context);
    }

    /**
     * Package-private constructor taking both services, in place of the default implementations
     * the public constructor creates.
     */
    SelfScanPresenter2(Context context, RetailerShopService retailerShopService, SelfScanningApi selfScanService) {
        super(context);
        this.retailerShopService = retailerShopService;
        this.selfScanService = selfScanService;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    public SelfScanView getView() {
        return view;
    }

    @Override
    public Object currentView() {
        return getView();
    }

    @Override
    public void setView(final Object view) {
        setView((SelfScanView) view);
    }

    public void setView(final SelfScanView view) {
        this.view = view;
    }

    @Override
    public void onStop() {

    }

    /**
     * Stores the searched place or postcode and restarts paging; showLocation receives null
     * because no device location applies.
     */
    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
        shops = null;
        OFFSET = 0;
        if (view.isBusy()) {
            view.showProgressDialog();
            view.showLocation(null);
        }
    }

    /**
     * The country list is requested for the given code, but the branch taken depends on the
     * session's selected country: none gives showNoCountry, otherwise its id is passed to
     * showTrustLevel.
     */
    public void loadRetailerCountry(final String countryCode) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(0, true);
        retailerShopService.getSubscribedRetailerCountries(priority, countryCode, new Callback2<OfferFinderRetailerCountries>() {
            @Override
            public void onSuccess(OfferFinderRetailerCountries countries) {
                if (view.isBusy()) {
                    if (Session.getInstance().getSelectedCountry() == null) {
                        view.hideProgressDialog();
                        view.showNoCountry();
                    } else {
                        // The progress dialog stays open on this branch.
                        view.showTrustLevel(Session.getInstance().getSelectedCountry().getId().intValue());
                    }
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    handleServiceError(status);
                }
            }
        });
    }

    public void logXmlEvent(UsageEventType eventType, String fragment, String url) {
        DataLogger.getInstance(context).logEvent(eventType, fragment, url);
    }


    /**
     * Clears any place search and paging, so a later loadShops starts at offset 0, before checking
     * the device location settings.
     */
    public void restartLocationCheck() {
        countryCode = null;
        shops = null;
        OFFSET = 0;
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        LocationProvider.getInstance(context).checkLocationSettings(new LocationProvider.LocationSettingsListener() {
            @Override
            public void onSettingsSatisfied() {
                if (view.isBusy()) {
                    view.showLocationUnavailable();
                }
            }

            @Override
            public void onSettingsUnsatisfied(final Status status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(true);
                }
            }
        });
    }

    /**
     * Only a received location keeps the progress dialog open and forwards the location;
     * unavailable and denied both close it and call setEndOfList(true).
     */
    public void requestLocation() {
        LocationProvider.getInstance(context).getCurrentLocation(new LocationProvider.LocationResultListener() {
            @Override
            public void onLocationUnavailable() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(true);
                }
            }

            @Override
            public void onLocationReceived(final Location location) {
                if (view.isBusy()) {
                    view.showLocation(location);
                }
            }

            @Override
            public void onPermissionDenied() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(true);
                }
            }
        });
    }

    public void loadSelfScanInfo(final int trustLevel) {
        Priority priority = new Priority(0, false);
        selfScanService.getSelfScanningInfo(priority, trustLevel, new Callback2<SelfScanningInfoResponse>() {
            @Override
            public void onSuccess(final SelfScanningInfoResponse response) {
                if (view.isBusy()) {
                    view.hideProgressDialog();

                    // When self-scan is enabled with a level of 0 or more, level 0 gives low, 1
                    // gives medium, and 2 or any higher value gives high. Enabled with a null or
                    // negative level falls through to showSelfScanOff.
                    if (response != null && response.getEnabled() != null && response.getEnabled() && response.getTrustLevel() != null && response.getTrustLevel() > -1) {
                        PreferenceSettings.getInstance(context).setFraudControlPrevTransaction(response.getEnabled());
                        switch (response.getTrustLevel()) {
                            case 0:
                                view.showTrustLevelLow();
                                break;
                            case 1:
                                view.showTrustLevelMedium();
                                break;
                            default:
                                view.showTrustLevelHigh();
                                break;
                        }
                    } else if (response != null && response.getEnabled() != null && !response.getEnabled()) {
                        view.showTrustLevelHigh();
                        PreferenceSettings.getInstance(context).setFraudControlPrevTransaction(response.getEnabled());
                    } else {
                        // Reached for a null response, a null enabled flag, or an enabled flag
                        // with no usable level; the flag is stored as false.
                        view.showSelfScanOff();
                        PreferenceSettings.getInstance(context).setFraudControlPrevTransaction(false);
                    }
                }
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    handleServiceError(status);
                }
            }
        });
    }


    /**
     * Requests the next page of 25 shops tagged SELFSCAN_ACTIVE for the place or postcode in
     * countryCode, starting at OFFSET.
     */
    public void loadShops(RetailerCountries country) {
        Metatags metatags = new Metatags();
        metatags.add("SELFSCAN_ACTIVE");
        Priority priority = new Priority(2, false);
        retailerShopService.findShopsByZipOrPlaceWithFilters(priority, country, countryCode, metatags, null, PAGE_SIZE, OFFSET, new Callback2<RetailerShops>() {
            @Override
            public void onSuccess(final RetailerShops shops) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    if (shops != null && shops.size() > 0) {
                        // OFFSET advances only for a non-empty page: pages of 25, 25 and 10 leave
                        // it at 75, and the last page passes more as false since 10 < 25.
                        OFFSET += PAGE_SIZE;
                        // Pages are appended with addAll, with no duplicate check; the empty list
                        // left by loadCountriesByLocation is replaced rather than appended to.
                        if (SelfScanPresenter2.this.shops != null && SelfScanPresenter2.this.shops.size() != 0) {
                            SelfScanPresenter2.this.shops.addAll(shops);
                        } else {
                            SelfScanPresenter2.this.shops = shops;
                        }
                        view.showShopPage(SelfScanPresenter2.this.shops, shops.size() >= PAGE_SIZE);
                    } else {
                        // An empty page ends the list with setEndOfList(false), and OFFSET stays
                        // where it was.
                        view.setEndOfList(false);
                    }
                }
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(false);
                    handleServiceError(status);
                }
            }
        });
    }

    /**
     * Looks up shops tagged SELFSCAN_ACTIVE near the location with a limit of 1 at offset 0;
     * neither the shops field nor OFFSET is changed.
     */
    public void loadNearbyShops(RetailerCountries country, Location location) {
        Coordinate coordinate = new Coordinate();
        coordinate.setLatitude(new BigDecimal(location.getLatitude()));
        coordinate.setLongitude(new BigDecimal(location.getLongitude()));

        Metatags metatags = new Metatags();
        metatags.add("SELFSCAN_ACTIVE");
        Priority priority = new Priority(1, true);
        retailerShopService.findShopsByCoordinateWithFilters(priority, country, coordinate, metatags, null, 1, 0, new Callback2<RetailerShops>() {
            @Override
            public void onSuccess(final RetailerShops shops) {
                if (shops != null && shops.size() > 0) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        // With a limit of 1, the more flag is false unless the service returns 25
                        // or more shops.
                        view.showShopPage(shops, shops.size() >= PAGE_SIZE);
                    }
                } else {
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        view.setEndOfList(false);
                    }
                }
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(false);
                }
            }
        });
    }

    /**
     * Resets SelfScanModel and stores the SELFSCAN_URL capability's description as the endpoint
     * before identifyClient2 runs. With several such capabilities the last one wins; with none,
     * the stored endpoint is left unchanged.
     */
    public void handleShopSelected(final RetailerShop shop) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        SelfScanModel.getInstance().reset(context);
        if (shop.getCapabilities() != null) {
            for (Capability capability : shop.getCapabilities()) {
                if (StringUtils.equalsNullSafe(capability.getName(), "SELFSCAN_URL")) {
                    String selfscanEndpoint = capability.getDescription();
                    PreferenceSettings.getInstance(context).setSelfscanEndpoint(selfscanEndpoint);
                }
            }
        }

        SelfScanService.identifyClient2(new SelfScanListeners.TransactionStepListener() {
            @Override
            public void onSuccess() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showSelfScanEnabled();
                }
            }

            @Override
            public void onError() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showSelfScanDisabled();
                }
            }

            // The 1105 callback leads to showSelfScanUpdate rather than to the disabled screen.
            @Override
            public void onCode1105() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showSelfScanUpdate();
                }
            }
        });
    }

    /**
     * Success shows the result screen without reading the response; failure and error both lead to
     * showTransactionError.
     */
    public void checkTransaction() {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        SelfScanService.getTransaction2(new SelfScanListeners.GetTransactionListener() {
            @Override
            public void onSuccess(Response<GetTransactionResponse> response) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showTransactionResult();
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showTransactionError();
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showTransactionError();
                }
            }
        });
    }

    /**
     * setEndOfList receives true after location failures and false after empty or failed shop and
     * country loads.
     */
    public interface SelfScanView extends DialogView {
        void showSelfScanEnabled();

        void showLocation(Location location);

        void showCountryShops(RetailerCountries countryShops, Location location);

        void showShopPage(RetailerShops shopsPage, boolean more);

        void setEndOfList(boolean clear);

        void showTrustLevel(int level);

        void showSelfScanDisabled();

        void showSelfScanUpdate();

        void showLocationUnavailable();

        void showTransactionResult();

        void showTransactionError();

        void showTrustLevelLow();

        void showTrustLevelMedium();

        void showTrustLevelHigh();

        void showSelfScanOff();

        void showNoCountry();
    }


    /**
     * Replaces the list with an empty RetailerShops, which the next loadShops success replaces
     * rather than appends to. It then fetches countries for the device's two-letter country code,
     * narrowed to the selected region.
     */
    public void loadCountriesByLocation(final Location location) {


        shops = new RetailerShops();
        Priority priority = new Priority(0, false);
        retailerShopService.getSubscribedRetailerCountries(priority,DeviceInfo.getCountryAlpha2(context), new Callback2<OfferFinderRetailerCountries>() {
            @Override
            public void onSuccess(OfferFinderRetailerCountries countries) {
                // An empty country list still reaches CountryFilter; only a null list skips it.
                if (countries != null && view.isBusy()) {

                    RetailerCountries result = CountryFilter.filterByCountry(PreferenceSettings.getInstance(context).getSelectedRegion(), countries.transform());
                    if (result != null) {
                        view.showCountryShops(result, location);
                        return;
                    }
                }
                // A null list or no matching country closes the dialog and ends the list.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(false);
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.setEndOfList(false);
                    handleServiceError(status);
                }

            }
        });

    }
}
