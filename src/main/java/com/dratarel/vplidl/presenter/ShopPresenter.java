/*
 * Finds a retailer shop for the user's position, keeps it in the AppStoreImpl singleton, and then
 * loads countries, teasers, newsletters, banners, coupons and gift certificates for that shop,
 * pushing each result to a ShopView. Each load calls a service with a Priority and a Callback2;
 * results arrive later in the callbacks, and most view calls inside them run only when
 * view.isBusy() returns true. Shared state is the stored shop, the in-memory teaser list, and the
 * per-placement teaser counts read from and written to PreferenceSettings. setView must be called
 * before any load, because every callback dereferences the view field.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.loyalty.LoyaltyRemoteService;
import com.dratarel.modelmodule.loyalty.LoyaltyService;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterService;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterServiceImpl;
import com.dratarel.modelmodule.offers.OffersService;
import com.dratarel.modelmodule.offers.OffersServiceImpl;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.registration.RegistrationService;
import com.dratarel.modelmodule.retailershop.RetailerShopService;
import com.dratarel.modelmodule.retailershop.RetailerShopServiceImpl;
import com.dratarel.modelmodule.statistics.VisitStatisticsService;
import com.dratarel.modelmodule.statistics.VisitStatisticsServiceImpl;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.offers.BannerUtils;
import com.dratarel.vplidl.model.offers.CountryFilter;
import com.dratarel.vplidl.model.offers.CouponMapper;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.model.offers.TeaserPicker;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.vplidl.view.settings.callbacks.BottomSheetListener;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Presenter whose public methods are started by the view. The view in turn calls back through
 * ShopView, so several flows are chains: for example, location leads to findShopsAtLocation, then
 * a selected shop, then loyalty data, coupons and gift certificates.
 */
public class ShopPresenter extends BasePresenter<ShopPresenter.ShopView> {

    /**
     * Set only by setView. It is never null-checked, so a callback that arrives before setView
     * would throw a NullPointerException.
     */
    private ShopView view;
    /**
     * Field names do not match the service types, so use each field by its type: this one is the
     * RetailerShopService that looks up shops and subscribed countries.
     */
    private RetailerShopService countryService;
    /**
     * The LoyaltyService behind coupons, gift certificates and loyalty retailer countries.
     */
    private LoyaltyService couponService;
    /**
     * The VisitStatisticsService used only for notifyAppStart in loadAccountState.
     */
    private VisitStatisticsService accountService;
    /**
     * The OffersService that supplies teasers and banners.
     */
    private OffersService bannerService;
    /**
     * The RegistrationService used by redeemCode. It is final, unlike the other services, and is
     * assigned in both constructors.
     */
    private final RegistrationService codeService;
    private NewsletterService newsletterService;
    /**
     * Teasers fetched for the current shop and not yet consumed. loadTeasers appends to it,
     * showTeaser removes from it, and a failed load replaces it with an empty list. It is
     * package-private, so other classes in the package can read or replace it.
     */
    Teasers teasers = new Teasers();
    /**
     * Per-placement counts handed to TeaserPicker. The constructors replace this empty map with
     * the one stored in PreferenceSettings, and saveShownTeasers writes the current map back.
     */
    private HashMap<TeaserPlacement, Integer> shownTeaserCounts = new HashMap<TeaserPlacement, Integer>();

    /**
     * Callbacks the presenter drives. isBusy, showProgressDialog, hideProgressDialog and showToast
     * are used on the view but are not declared here, so they come from DialogView.
     */
    public interface ShopView extends DialogView {

        void showVouchersFound();

        void showBottomSheet(BottomSheetListener listener);

        void showLoyaltyItem(LoyaltyItem loyaltyItem);

        void showOfferFinderCountries(RetailerCountries retailerCountries);

        void requestShopsAtLocation(RetailerCountries countries, Coordinate coordinate);

        void showShopForCountry(RetailerCountry country, RetailerShop shop);

        void showNewsletters(Newsletters newsletters);

        void showBanners(Banners banners);

        void showTeaserContent(Teaser teaser);

        void showNoTeaser(TeaserPlacement placement);

        void showRegisteredShop(RetailerShop shop);

        void showLoyaltyCard(Integer bonusCardProgramId, RetailerShop shop);

        void showCoupons(Integer bonusCardProgramId, RetailerShop shop, Coupons coupons);

        void showVoucherSearch(Integer bonusCardProgramId, RetailerShop shop, boolean isCoupon, String code);

        void showStringValue(String key, String value);

        void showAccountState(boolean requestTeaser);

        void showVouchersEmpty();

        void showNearbyShops(RetailerCountries countries);

        void showShopDetailsForCountry(RetailerCountry country, RetailerShop shop);

        void retryTeaser(TeaserPlacement placement);

        void showSelectedShop(RetailerShop shop);

        void showLoading();

        void showError();

        void hideLoading();

        void showRetry();

        void showEmptyState();
    }

    /**
     * Builds the default service implementations from the context, then restores the teaser
     * counts. The counts need context, which super(context) has already set.
     */
    public ShopPresenter(Context context) {
        super(context);

        countryService = new RetailerShopServiceImpl(context);
        couponService = new LoyaltyRemoteService(context);
        accountService = new VisitStatisticsServiceImpl(context);
        bannerService = new OffersServiceImpl(context);
        codeService = new RegistrationModel(context);
        newsletterService = new NewsletterServiceImpl(context);

        loadShownTeasers();
    }

    /**
     * Same as the default constructor, but takes every service from the caller so that stubs can
     * be supplied. Note the argument order: bannerService comes before accountService.
     */
    public ShopPresenter(Context context, RetailerShopService countryService, LoyaltyService couponService, OffersService bannerService, VisitStatisticsService accountService, RegistrationService codeService, NewsletterService newsletterService) {
        super(context);

        this.countryService = countryService;
        this.couponService = couponService;
        this.bannerService = bannerService;
        this.accountService = accountService;
        this.codeService = codeService;
        this.newsletterService = newsletterService;

        loadShownTeasers();
    }

    /**
     * Replaces the map, so any counts gathered before this call are dropped.
     */
    private void loadShownTeasers() {
        this.shownTeaserCounts = PreferenceSettings.getInstance(context).getTeaserCounts();
    }

    /**
     * Persists the counts held in memory. Nothing in this class calls it, so the owner must call
     * it, or counts picked up while showing teasers are lost when the presenter goes away.
     */
    public void saveShownTeasers() {
        PreferenceSettings.getInstance(context).setTeaserCounts(shownTeaserCounts);
    }

    /**
     * Must be called before any other method that touches the view.
     */
    @Override
    public void setView(ShopView view) {
        this.view = view;
    }

    /**
     * Only hides the loading indicator; savedInstanceState is ignored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        view.hideLoading();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Asks LocationProvider for one location result. The three listener branches are: a fix
     * requests shops at that coordinate; no location clears the stored shop and shows the
     * empty-voucher state; a denied permission offers a bottom sheet.
     */
    public void findShopsByLocation(final RetailerCountries countries) {
        LocationProvider.getInstance(context).requestLocationUpdates(new LocationProvider.LocationResultListener() {
            @Override
            public void onLocationReceived(Location location) {
                // new BigDecimal(double) keeps the exact binary value of the double. For example,
                // a latitude of 0.1 becomes 0.1000000000000000055511151231257827…, not 0.1.
                Coordinate coordinate = new Coordinate();
                coordinate.setLatitude(new BigDecimal(location.getLatitude()));
                coordinate.setLongitude(new BigDecimal(location.getLongitude()));

                if (view.isBusy()) {
                    view.requestShopsAtLocation(countries, coordinate);
                }
            }

            @Override
            public void onLocationUnavailable() {
                // Clears the stored shop so later reads of AppStoreImpl.getShop() find none and do
                // not reuse an older shop.
                AppStoreImpl.getInstance(context).saveShop(null);

                if (view.isBusy()) {
                    view.showVouchersEmpty();
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onPermissionDenied() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                }

                view.showBottomSheet(new BottomSheetListener() {
                    @Override
                    public void onShareSelected() {
                        if (view.isBusy()) {
                            view.showNearbyShops(countries);
                        }
                    }

                    @Override
                    public void onDismissed() {
                        // Dismissing the sheet leaves no shop stored, the same outcome as an
                        // unavailable location.
                        AppStoreImpl.getInstance(context).saveShop(null);
                    }
                });
            }
        });
    }

    /**
     * Checks the device location settings rather than asking for a location. When the settings are
     * satisfied it logs the consent event with the carrier name as details, then asks the view to
     * show nearby shops.
     */
    public void findShopsNearby(final RetailerCountries countries) {
        LocationProvider.getInstance(context).checkLocationSettings(new LocationProvider.LocationSettingsListener() {
            @Override
            public void onSettingsSatisfied() {
                logEvent(UsageEventType.USER_ALLOWED_LOCATION_USAGE, null, SystemUtils.getCarrierName(context));

                if (view.isBusy()) {
                    view.showNearbyShops(countries);
                }
            }

            @Override
            public void onSettingsUnsatisfied(Status status) {
                // Clears the stored shop before the resolution is started, so the app has no shop
                // while the user is still deciding.
                AppStoreImpl.getInstance(context).saveShop(null);

                if (view.isBusy()) {
                    view.showVouchersEmpty();
                    view.hideProgressDialog();
                }

                // startResolution needs a Status to resolve, so a null status skips it and only
                // the empty state is shown.
                if (status != null) {
                    LocationProvider.startResolution(context, status);
                }
            }
        });
    }

    /**
     * Looks up shops around the coordinate. Only the first shop returned is kept. The two trailing
     * numbers are passed through as the service expects them.
     */
    public void findShopsAtLocation(final RetailerCountries countries, Coordinate coordinate) {
        Priority priority = new Priority(1, true);
        countryService.findShopsByCoordinateWithFilters(priority, countries, coordinate, null, null, 1, 0, new Callback2<RetailerShops>() {
            @Override
            public void onSuccess(RetailerShops result) {
                // A null or empty result clears the stored shop. Either way the shop is read back
                // from AppStoreImpl below, so the branches that follow depend only on what was
                // saved.
                if (result != null && result.size() > 0) {
                    AppStoreImpl.getInstance(context).saveShop(result.get(0));
                } else {
                    AppStoreImpl.getInstance(context).saveShop(null);
                }

                RetailerShop selectedShop = AppStoreImpl.getInstance(context).getShop();

                if (selectedShop != null) {
                    if (view.isBusy()) {
                        view.showSelectedShop(selectedShop);
                        // Uses countries.firstElement(), so countries must have a first element
                        // whenever a shop is found.
                        view.showShopForCountry(countries.firstElement(), selectedShop);
                        view.showShopDetailsForCountry(countries.firstElement(), selectedShop);
                    }

                    // After the shop is shown, a registered user gets the registered-shop view.
                    // Anyone else gets the empty-voucher state.
                    if (ApplicationInfo.isUserRegistered(context)) {
                        if (view.isBusy()) {
                            view.showRegisteredShop(selectedShop);
                        }
                    } else {
                        if (!view.isBusy()) {
                            return;
                        }

                        view.showVouchersEmpty();
                    }
                } else {
                    if (!view.isBusy()) {
                        return;
                    }

                    view.showVouchersEmpty();
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                // A failure is handled like an empty result: the stored shop is cleared and the
                // empty-voucher state is shown.
                AppStoreImpl.getInstance(context).saveShop(null);

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showVouchersEmpty();
                }
            }
        });
    }

    /**
     * Loads subscribed countries for the device's country code and keeps only the one matching the
     * selected region. The view is updated only when such a country exists. A null shop does
     * nothing, and a failure is ignored.
     */
    public void loadOfferFinderCountriesForShop(final RetailerShop shop) {
        if (shop != null) {
            Priority priority = new Priority(0, true);
            countryService.getSubscribedRetailerCountries(priority, DeviceInfo.getCountryAlpha2(context), new Callback2<OfferFinderRetailerCountries>() {
                @Override
                public void onSuccess(OfferFinderRetailerCountries result) {
                    if (view.isBusy()) {
                        // result.transform() is called without a null check.
                        // CountryFilter.findCountry may return null, and then nothing is shown.
                        RetailerCountry country = CountryFilter.findCountry(PreferenceSettings.getInstance(context).getSelectedRegion(), result.transform());

                        if (country != null) {
                            view.showShopForCountry(country, shop);
                            view.showShopDetailsForCountry(country, shop);
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                }
            });
        }
    }

    /**
     * Loads the subscribed countries for a region and filters them by the selected region. A null
     * result, or a null filtered result, falls through to hideProgressDialog.
     */
    public void loadOfferFinderCountries(String regionCode) {
        Priority priority = new Priority(0, true);
        countryService.getSubscribedRetailerCountries(priority, regionCode,  new Callback2<OfferFinderRetailerCountries>() {
            @Override
            public void onSuccess(OfferFinderRetailerCountries result) {
                // showRetry is called first on both success and failure, before the countries or
                // the dialog are handled.
                if (view.isBusy()) {
                    view.showRetry();

                    if (result != null) {
                        RetailerCountries newResult = CountryFilter.filterByCountry(PreferenceSettings.getInstance(context).getSelectedRegion(), result.transform());

                        if (newResult != null) {
                            // The early return keeps the progress dialog open, so the view is
                            // expected to close it after it shows the countries.
                            view.showOfferFinderCountries(newResult);

                            return;
                        }
                    }

                    view.hideProgressDialog();
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                if (view.isBusy()) {
                    view.showRetry();
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Fetches a string through the newsletter service and hands it to the view under the caller's
     * key. The view is updated even when isBusy() is false, and a failure gives no callback to the
     * view at all.
     */
    public void loadStringValue(final String key, final int id, int valueLength) {
        Priority priority = new Priority(1, false);
        newsletterService.getNewsletterUrl(priority, id, valueLength, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                view.showStringValue(key, result);
            }

            @Override
            public void onFailure(ResponseStatus status) {
            }
        });
    }

    /**
     * Refreshes the teaser pool for one shop. A null shop returns before anything is cleared. The
     * list in AppStoreImpl is cleared first, then fetched teasers are appended to the in-memory
     * list.
     */
    public void loadTeasers(RetailerCountry country, RetailerShop shop) {
        if (shop == null) {
            return;
        }

        AppStoreImpl.getInstance(context).clearTeasers();

        RetailerShopIds ids = new RetailerShopIds();
        ids.add(shop.getId());

        Priority priority = new Priority(2, false);
        bannerService.getTeasers(priority, country, ids, new Callback2<Teasers>() {
            @Override
            public void onSuccess(Teasers result) {
                if (result != null && result.size() > 0) {
                    int count = result.size();

                    for (int i = 0; i < count; i++) {
                        Teaser teaser = result.get(i);

                        // A teaser is added only when AppStoreImpl does not already hold it and it
                        // is not already in the list, so repeated loads do not duplicate entries.
                        if (!AppStoreImpl.getInstance(context).hasTeaser(teaser)) {
                            if (teasers != null && !teasers.contains(teaser)) {
                                teasers.add(teaser);
                            }
                        }
                    }

                    // The start-up teaser is triggered at most once: the flag is set before the
                    // view is asked, so it stays set even if isBusy() is false at that moment.
                    if (!PreferenceSettings.getInstance(context).isAppStartTeaserShown()) {
                        PreferenceSettings.getInstance(context).setAppStartTeaserShown(true);

                        if (view.isBusy()) {
                            view.retryTeaser(TeaserPlacement.ON_APPSTART);
                        }
                    }
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                // A failed load empties the pool, and teasers from earlier loads are dropped with
                // it.
                teasers = new Teasers();
            }
        });
    }

    /**
     * Shows one teaser for a placement. TeaserPicker chooses from the pool using the shown counts.
     * If the view's own store already holds the chosen teaser, it is dropped and the view is asked
     * to retry the same placement, so the pick repeats on a smaller pool.
     */
    public void showTeaser(TeaserPlacement placement) {
        Teaser teaser = TeaserPicker.pickTeaser(teasers, placement, shownTeaserCounts);

        if (teaser != null) {
            if (!AppStoreImpl.getInstance(context).hasTeaser(teaser)) {
                // A show-once teaser is removed from the pool and saved to AppStoreImpl, so the
                // hasTeaser check excludes it from future picks and reloads.
                if (teaser.isShowOnlyOnce()) {
                    teasers.remove(teaser);

                    AppStoreImpl.getInstance(context).saveTeaser(teaser);
                }

                if (view.isBusy()) {
                    view.showTeaserContent(teaser);
                }
            } else {
                // Removing it here is what keeps the retry from picking the same teaser again.
                teasers.remove(teaser);

                if (view.isBusy()) {
                    view.retryTeaser(placement);
                }
            }
        } else {
            if (view.isBusy()) {
                view.showNoTeaser(placement);
            }
        }
    }

    /**
     * Loads newsletters for one shop and passes only the dated ones on.
     */
    public void loadNewsletters(RetailerShop shop) {
        if (shop != null) {
            RetailerShopIds ids = new RetailerShopIds();
            ids.add(shop.getId());

            Priority priority = new Priority(3, true);
            newsletterService.getNewsletters(priority, ids, 0, new Callback2<Newsletters>() {
                @Override
                public void onSuccess(Newsletters result) {
                    Newsletters newsletters = new Newsletters();

                    // Keeps a newsletter only if it has both a validFrom and a validTill. For
                    // example, three results where one lacks validTill show two. A null or empty
                    // result shows an empty list, not the empty state.
                    if (result != null && result.size() > 0) {
                        for (Newsletter letter : result) {
                            if (letter.getValidFrom() != null && letter.getValidTill() != null) {
                                newsletters.add(letter);
                            }
                        }
                    }

                    view.showNewsletters(newsletters);

                    // The stored newsletters are reset only after the view has been handed the new
                    // list.
                    AppStoreImpl.getInstance(context).resetNewsletters();
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    view.showEmptyState();
                }
            });
        } else {
            // A null shop and a failed fetch end in the same empty state. Neither branch checks
            // isBusy().
            view.showEmptyState();
        }
    }

    /**
     * Looks up one gift certificate by program id and numeric code. code must be a decimal integer
     * that fits in an int; otherwise Integer.parseInt throws NumberFormatException in the caller
     * before any request is made.
     */
    public void loadGiftCertificate(RetailerShop shop, Integer id, String code) {
        if (shop != null && id != null && code != null) {
            // Wraps the single shop in a RetailerShops so that AppUtils.collectShopIds can build
            // the id list the service expects.
            RetailerShops shops = new RetailerShops();
            shops.add(shop);

            Priority priority = new Priority(3);
            couponService.fetchShopGiftCertificateById(priority, id, shop, Integer.parseInt(code), AppUtils.collectShopIds(context, shops), new Callback2<GiftCertificate>() {
                @Override
                public void onSuccess(GiftCertificate result) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        if (result != null) {
                            view.showLoyaltyItem(CouponMapper.toGiftCertificateView(context, result));
                        } else {
                            view.showToast(context.getString(R.string.giftcertificate_not_found));
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        view.showToast(context.getString(R.string.giftcertificate_not_found));
                    }
                }
            });
        } else {
            // A missing shop, id or code gives the same not-found toast as a null or failed
            // result.
            if (view.isBusy()) {

                view.hideProgressDialog();
                view.showToast(context.getString(R.string.giftcertificate_not_found));
            }
        }
    }

    /**
     * Same flow as loadGiftCertificate, but for coupons, with the coupon-not-found message. Its
     * failure callback shows the toast without checking isBusy() or hiding the progress dialog.
     */
    public void loadCoupon(RetailerShop shop, Integer id, String code) {
        if (shop != null && id != null && code != null) {
            RetailerShops shops = new RetailerShops();
            shops.add(shop);

            Priority priority = new Priority(3);
            couponService.fetchShopCoupon(priority, id, shop, Integer.parseInt(code), AppUtils.collectShopIds(context, shops), new Callback2<Coupon>() {
                @Override
                public void onSuccess(Coupon result) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        if (result != null) {
                            view.showLoyaltyItem(CouponMapper.toCouponView(context, result));
                        } else {
                            view.showToast(context.getString(R.string.coupon_not_found));
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    view.showToast(context.getString(R.string.coupon_not_found));
                }
            });
        } else {
            if (view.isBusy()) {

                view.hideProgressDialog();
                view.showToast(context.getString(R.string.coupon_not_found));
            }
        }
    }

    /**
     * Fetches coupons for the shop. showCoupons receives null both on failure and when
     * bonusCardProgramId or shop is missing, so the view must accept a null Coupons.
     */
    public void loadCoupons(final Integer bonusCardProgramId, final RetailerShop shop) {
        if (bonusCardProgramId != null && shop != null) {
            RetailerShopIds ids = new RetailerShopIds();
            ids.add(shop.getId());

            Priority priority = new Priority(4, false);
            couponService.fetchCoupons(priority, bonusCardProgramId, shop, ids, 0, 0, new Callback2<Coupons>() {
                @Override
                public void onSuccess(Coupons result) {
                    if (view.isBusy()) {
                        view.showCoupons(bonusCardProgramId, shop, result);
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    if (view.isBusy()) {
                        view.showCoupons(bonusCardProgramId, shop, null);
                    }
                }
            });
        } else {
            if (view.isBusy()) {
                view.showCoupons(bonusCardProgramId, shop, null);
            }
        }
    }

    /**
     * Decides between the found and empty voucher states. It takes the coupons fetched earlier,
     * which match the arguments showCoupons receives, so the view can pass them on.
     */
    public void loadGiftCertificates(final Integer bonusCardProgramId, final RetailerShop shop, final Coupons coupons) {
        if (bonusCardProgramId != null && shop != null) {
            RetailerShopIds ids = new RetailerShopIds();
            ids.add(shop.getId());

            Priority priority = new Priority(4, false);
            couponService.fetchGiftCertificates(priority, bonusCardProgramId, shop, ids, 0, 0, new Callback2<GiftCertificates>() {
                @Override
                public void onSuccess(GiftCertificates result) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        // Vouchers count as found when either list is non-empty. For example, 0
                        // gift certificates and 2 coupons gives showVouchersFound; both empty or
                        // null gives showVouchersEmpty.
                        if ((result != null && result.size() > 0) || (coupons != null && coupons.size() > 0)) {
                            view.showVouchersFound();
                        } else {
                            view.showVouchersEmpty();
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        // On failure only the coupons decide. handleServiceError then runs whether
                        // or not the view was updated.
                        if (coupons != null && coupons.size() > 0) {
                            view.showVouchersFound();
                        } else {
                            view.showVouchersEmpty();
                        }
                    }

                    handleServiceError(status);
                }
            });
        } else {
            if (view.isBusy()) {
                view.hideProgressDialog();

                if (coupons != null && coupons.size() > 0) {
                    view.showVouchersFound();
                } else {
                    view.showVouchersEmpty();
                }
            }
        }
    }

    /**
     * Fetches the loyalty retailer countries for the device country and hands the view the bonus
     * card program id that ShopUtils finds for the shop's subsidiary country. A null shop, an
     * empty result and a failure all end in the empty-voucher state.
     */
    public void loadLoyaltyData(final RetailerShop shop) {
        if (shop != null) {
            Priority priority = new Priority(2, false);
            couponService.fetchRetailerCountries(priority, DeviceInfo.getCountryAlpha2(context), new Callback2<LoyaltyRetailerCountries>() {
                @Override
                public void onSuccess(LoyaltyRetailerCountries result) {
                    if (result != null && result.size() > 0) {
                        if (view.isBusy()) {
                            // ShopUtils.findBonusProgramCardId may return null. That id then
                            // travels to loadCoupons or loadGiftCertificates, which treat a null
                            // id like a missing input.
                            view.showLoyaltyCard(ShopUtils.findBonusProgramCardId(result, shop.getSubsidiaryCountryId()), shop);
                        }
                    } else {
                        if (view.isBusy()) {
                            view.hideProgressDialog();

                            view.showVouchersEmpty();
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        view.showVouchersEmpty();
                    }

                    handleServiceError(status);
                }
            });
        } else {
            if (view.isBusy()) {

                view.hideProgressDialog();
                view.showVouchersEmpty();
            }
        }
    }

    /**
     * Starts a voucher search for the shop stored in AppStoreImpl. With no stored shop the method
     * does nothing, not even open the progress dialog.
     */
    public void loadVoucher(final String voucherString, final boolean isCoupon) {
        final RetailerShop shop = AppStoreImpl.getInstance(context).getShop();

        if (shop != null) {
            if (view.isBusy()) {
                view.showProgressDialog();
            }

            Priority priority = new Priority(2, false);
            couponService.fetchRetailerCountries(priority, DeviceInfo.getCountryAlpha2(context), new Callback2<LoyaltyRetailerCountries>() {
                @Override
                public void onSuccess(LoyaltyRetailerCountries result) {
                    if (result != null && result.size() > 0) {
                        if (view.isBusy()) {
                            // The card id is found the same way as in loadLoyaltyData. The view
                            // receives it with the raw voucher string, which loadCoupon or
                            // loadGiftCertificate later parse as an int.
                            Integer cardId = ShopUtils.findBonusProgramCardId(result, shop.getSubsidiaryCountryId());

                            view.showVoucherSearch(cardId, shop, isCoupon, voucherString);
                        }
                    } else {
                        if (view.isBusy()) {
                            view.hideProgressDialog();

                            // isCoupon chooses which not-found message is shown, for both an empty
                            // result and a failure.
                            view.showToast(isCoupon ? context.getString(R.string.coupon_not_found) : context.getString(R.string.giftcertificate_not_found));
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    if (view.isBusy()) {
                        view.hideProgressDialog();

                        view.showToast(isCoupon ? context.getString(R.string.coupon_not_found) : context.getString(R.string.giftcertificate_not_found));
                    }
                }
            });
        }
    }

    /**
     * Sends the code to the registration service. On success the result string is shown under an
     * empty key. On failure everything is left to handleServiceError.
     */
    public void redeemCode(final String code) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }

        Priority priority = new Priority(3, false);
        codeService.requestPassword(priority, code, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                if (view.isBusy()) {
                    view.hideProgressDialog();

                    view.showStringValue("", result);
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                handleServiceError(status);
            }
        });
    }

    /**
     * Shows at most the banners kept by BannerUtils. The result is filtered by type first, then
     * limited. A missing shop or country skips the request entirely.
     */
    public void loadBanners(RetailerCountry country, final RetailerShop shop) {
        if (shop != null && country != null) {
            RetailerShopIds ids = new RetailerShopIds();
            ids.add(shop.getId());

            Priority priority = new Priority(4, true);
            bannerService.getBanners(priority, country, ids, new Callback2<Banners>() {
                @Override
                public void onSuccess(Banners result) {
                    Banners newResult = BannerUtils.filterBannersByType(result);

                    if (view.isBusy()) {
                        view.showBanners(BannerUtils.limitBanners(newResult));
                    }
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    if (view.isBusy()) {
                        // limitBanners is given null on failure, so it must produce whatever the
                        // view accepts for an empty banner set.
                        view.showBanners(BannerUtils.limitBanners(null));
                    }
                }
            });
        }
    }

    /**
     * Calls LidlApplication.initDataLogger before reporting the app start. The view gets
     * showAccountState with the caller's flag whether the request succeeds or fails, so the
     * outcome never blocks the screen.
     */
    public void loadAccountState(final boolean requestTeaser) {
        LidlApplication.initDataLogger();

        Priority priority = new Priority(5, true);
        accountService.notifyAppStart(priority, new Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (view.isBusy()) {
                    view.showAccountState(requestTeaser);
                }
            }

            @Override
            public void onFailure(ResponseStatus status) {
                if (view.isBusy()) {
                    view.showAccountState(requestTeaser);
                }
            }
        });
    }

    /**
     * Forwards to the DataLogger singleton for this context. findShopsNearby uses it to record
     * location consent.
     */
    public void logEvent(UsageEventType type, String target, String details) {
        DataLogger.getInstance(context).logEvent(type, target, details);
    }

    /**
     * BasePresenter's hook for the current view. It returns the same field as getView, which may
     * be null before setView.
     */
    @Override
    public ShopView currentView() {
        return getView();
    }

    public ShopView getView() {
        return view;
    }

    /**
     * Same as loadAccountState(true), so the view receives requestTeaser as true.
     */
    public void reloadAccountState() {
        loadAccountState(true);
    }

    /**
     * Reads the update level stored in Session. CRITICAL shows the error state and OPTIONAL shows
     * loading. Null or any other level leaves the view unchanged, and the calls ignore isBusy().
     */
    public void checkUpdateLevel() {
        UpdateLevel updateLevel = Session.getInstance().getUpdateLevel();
        if (updateLevel != null) {
            if (updateLevel == UpdateLevel.CRITICAL) {
                view.showError();
            } else if (updateLevel == UpdateLevel.OPTIONAL) {
                view.showLoading();
            }
        }
    }

    /**
     * Resets the app state, starts the app-start request with requestTeaser false, then shows the
     * empty-voucher state right away without waiting for that request's callback.
     */
    public void finishStartup() {
        ShopUtils.resetAppState(context);

        loadAccountState(false);

        if (view.isBusy()) {
            view.showVouchersEmpty();
        }
    }

}
