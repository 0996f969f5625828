/*
 * Walks a user from location to the loyalty offers of the nearest shop through chained
 * asynchronous requests. onCreate starts the location settings check. Each later load method
 * reports its result to the view, and the arguments of each view call match the next method's
 * parameters: countries and a coordinate go to loadRetailerShops, a shop goes to
 * loadLoyaltyCountries, a program id and shop go to loadCoupons, and coupons go on to
 * loadGiftCertificates. That last step merges everything through buildListItems. Failure paths
 * record a null shop in AppStoreImpl or hide loading, and the chosen shop is kept in selectedShop.
 * Most success paths reach the view only while isBusy is true.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.loyalty.LoyaltyRemoteService;
import com.dratarel.modelmodule.loyalty.LoyaltyService;
import com.dratarel.modelmodule.retailershop.RetailerShopService;
import com.dratarel.modelmodule.retailershop.RetailerShopServiceImpl;
import com.dratarel.modelmodule.statistics.VisitStatisticsService;
import com.dratarel.modelmodule.statistics.VisitStatisticsServiceImpl;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.vplidl.view.settings.callbacks.BottomSheetListener;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.ICoupon;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.DiscountDestination;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoyaltyListPresenter extends BasePresenter {

    /**
     * The first four methods receive the data that the presenter's next load method takes; the
     * other methods report location, permission, missing-shop and list state.
     */
    public interface LoyaltyListPresenterView extends DialogView {
        void showCoupons(Integer groupId, RetailerShop shop);
        void showCouponDetails(Integer groupId, RetailerShop shop, Coupons coupons);
        void showShops(RetailerCountries countries, Coordinate coordinate);
        void showShop(RetailerShop shop);
        void onLocationReady();
        void showLocation(Location location);
        void requestPermission(BottomSheetListener listener);
        void onShopNotFound();
        void showItems(List<LoyaltyItem> items);
        void hideLoading();
    }

    private LoyaltyListPresenterView view;
    private RetailerShopService retailerRepository;
    private LoyaltyService loyaltyRepository;
    private VisitStatisticsService couponRepository;

    /**
     * Set only when loadRetailerShops succeeds, to the first shop in the result; otherwise it
     * keeps its earlier value.
     */
    private RetailerShop selectedShop;
    /**
     * True only after the four-service constructor; it decides whether buildListItems keeps its
     * list in listItems.
     */
    boolean injected = false;

    /**
     * The list most recently filled by buildListItems, kept only on injected instances.
     */
    List<LoyaltyItem> listItems;

    public LoyaltyListPresenter(Context context, LoyaltyService loyaltyRepository, RetailerShopService retailerRepository, VisitStatisticsService couponRepository) {
        super(context);
        this.loyaltyRepository = loyaltyRepository;
        this.retailerRepository = retailerRepository;
        this.couponRepository = couponRepository;
        injected = true;
    }

    /**
     * Builds the remote, retailer and visit-statistics services itself and leaves injected false.
     */
    public LoyaltyListPresenter(Context context) {
        super(context);
        this.loyaltyRepository = new LoyaltyRemoteService(context);
        this.retailerRepository = new RetailerShopServiceImpl(context);
        this.couponRepository = new VisitStatisticsServiceImpl(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every creation of the presenter starts a fresh location settings check.
        checkLocationSettings();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public LoyaltyListPresenterView getView() {
        return view;
    }

    @Override
    public Object currentView() {
        return getView();
    }

    public void setView(LoyaltyListPresenterView view) {
        this.view = view;
    }

    @Override
    public void setView(Object view) {
        // An object that does not implement LoyaltyListPresenterView throws ClassCastException
        // here.
        setView((LoyaltyListPresenterView) view);
    }

    public RetailerShop getSelectedShop() {
        return selectedShop;
    }

    /**
     * If settings are satisfied, a busy view is told location is ready. If they are not, no shop
     * is recorded, and a resolution is started only when a status is supplied.
     */
    public void checkLocationSettings() {
        LocationProvider.getInstance(context).checkLocationSettings(
                new LocationProvider.LocationSettingsListener() {
                    @Override
                    public void onSettingsSatisfied() {
                        if(view.isBusy()) {
                            view.onLocationReady();
                        }
                    }

                    @Override
                    public void onSettingsUnsatisfied(Status status) {
                        // Recording a null shop here and in the other failure branches leaves no
                        // stored shop behind after a failed lookup.
                        AppStoreImpl.getInstance(context).saveShop((RetailerShop) null);
                        if (status != null) {
                            LocationProvider.startResolution(context, status);
                        }
                    }
                }
        );
    }

    /**
     * Each of the three listener outcomes ends the flow in its own way: a location reaches the
     * view, no location stops loading, and a permission denial asks the user through a bottom
     * sheet.
     */
    public void requestLocation() {
        LocationProvider.getInstance(context).requestLocationUpdates(
                new LocationProvider.LocationResultListener() {
                    @Override
                    public void onLocationUnavailable() {
                        AppStoreImpl.getInstance(context).saveShop((RetailerShop) null);
                        if(view.isBusy()) {
                            view.hideProgressDialog();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onLocationReceived(Location location) {
                        if(view.isBusy()) {
                            view.showLocation(location);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // If the user chooses to share, onLocationReady is called without a busy
                        // check. A dismissal clears the stored shop and stops loading in the same
                        // way as an unavailable location.
                        view.requestPermission(new BottomSheetListener() {
                            @Override
                            public void onShareSelected() {
                                view.onLocationReady();
                            }

                            @Override
                            public void onDismissed() {
                                AppStoreImpl.getInstance(context).saveShop((RetailerShop) null);
                                if(view.isBusy()) {
                                    view.hideProgressDialog();
                                    view.hideLoading();
                                }
                            }
                        });
                    }
                }
        );
    }

    public void findNearbyShops(final Location location) {
        // The remote requests here use distinct numeric priorities, 0 through 5 across this class;
        // their meaning is defined by Priority.
        Priority priority = new Priority(0, true);
        retailerRepository.getSubscribedRetailerCountries(priority,
                DeviceInfo.getCountryAlpha2(context),
                new Callback2<OfferFinderRetailerCountries>() {
            @Override
            public void onFailure(ResponseStatus status) {
                AppStoreImpl.getInstance(context).saveShop((RetailerShop) null);
                view.hideLoading();
                handleServiceError(status);
            }

            @Override
            public void onSuccess(OfferFinderRetailerCountries countries) {
                // An empty or null country list ends the flow with the dialogs hidden. Otherwise
                // the location becomes a Coordinate, and BigDecimal(double) keeps the double's
                // exact binary value, so 52.5 stays 52.5 while 0.1 gains a long expansion.
                if (countries != null && countries.size() > 0) {
                    Coordinate coordinate = new Coordinate();
                    coordinate.setLatitude(new BigDecimal(location.getLatitude()));
                    coordinate.setLongitude(new BigDecimal(location.getLongitude()));
                    if (view.isBusy()) {
                        // transform converts the offer-finder country list into the
                        // RetailerCountries type that loadRetailerShops takes.
                        view.showShops(countries.transform(), coordinate);
                    }
                } else {
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        view.hideLoading();
                    }
                }
            }
        });
    }

    public void loadRetailerShops(RetailerCountries countries, Coordinate currentLocation) {
        Priority priority = new Priority(1, true);
        // Only the first shop in the result is used.
        retailerRepository.findShopsByCoordinateWithFilters(
                priority,
                countries,
                currentLocation,
                null,
                null,
                1,
                0,
                new Callback2<RetailerShops>() {
                    @Override
                    public void onFailure(ResponseStatus status) {
                        AppStoreImpl.getInstance(context).saveShop((RetailerShop) null);
                        view.hideLoading();
                        handleServiceError(status);
                    }

                    @Override
                    public void onSuccess(RetailerShops shops) {
                        if (shops != null && shops.size() > 0) {
                            // The nearest shop is stored and also kept in selectedShop before the
                            // view sees it.
                            AppStoreImpl.getInstance(context).saveShop(shops.get(0));
                            selectedShop = shops.get(0);
                            if (view.isBusy()) {
                                view.showShop(selectedShop);
                            }
                        } else {
                            AppStoreImpl.getInstance(context).saveShop((RetailerShop)null);
                            if (view.isBusy()) {
                                view.hideProgressDialog();
                                view.hideLoading();
                            }
                        }
                    }
                }
        );
    }

    /**
     * shop must not be null, because the success path reads its subsidiary country id.
     */
    public void loadLoyaltyCountries(final RetailerShop shop) {
        if(view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(2, false);
        loyaltyRepository.fetchRetailerCountries(
                priority,
                DeviceInfo.getCountryAlpha2(context),
                new Callback2<LoyaltyRetailerCountries>() {
                    @Override
                    public void onFailure(ResponseStatus status) {
                        view.hideLoading();
                        handleServiceError(status);
                    }

                    @Override
                    public void onSuccess(LoyaltyRetailerCountries countries) {
                        if (countries != null && countries.size() > 0) {
                            if(view.isBusy()) {
                                // The bonus program id is looked up from the fetched countries and
                                // the shop's subsidiary country, then passed to the view with the
                                // shop.
                                view.showCoupons(ShopUtils.findBonusProgramCardId(countries, shop.getSubsidiaryCountryId()), shop);
                            }
                        } else {
                            // Unlike the other branches, an empty result hides the dialogs without
                            // checking isBusy.
                            view.hideProgressDialog();
                            view.hideLoading();
                        }
                    }
                }
        );
    }

    /**
     * shop must not be null, because its id is the only entry in the id list sent with the
     * request.
     */
    public void loadCoupons(final Integer bonusProgramId, final RetailerShop shop) {
        RetailerShopIds ids = new RetailerShopIds();
        ids.add(shop.getId());
        Priority priority = new Priority(4, false);
        loyaltyRepository.fetchCoupons(
                priority,
                bonusProgramId,
                shop,
                ids,
                0,
                0,
                new Callback2<Coupons>() {
                    @Override
                    public void onFailure(ResponseStatus status) {
                        // A missing shop hides the progress UI and tells the view; any other code
                        // stops loading and goes to handleServiceError.
                        switch (status.getResponseCode()) {
                            case RETAILER_SHOP_NOT_FOUND:
                                view.hideProgressDialog();
                                view.hideLoading();
                                view.onShopNotFound();
                                break;
                            default:
                                view.hideLoading();
                                handleServiceError(status);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(Coupons coupons) {
                        // Coupons are copied into a plain list for saveCoupons, and a null result
                        // passes null, which saveCoupons skips. The visit is reported before and
                        // regardless of the busy check.
                        saveCoupons(coupons != null ? new ArrayList<>(coupons) : null, shop);
                        if(view.isBusy()) {
                            view.showCouponDetails(bonusProgramId, shop, coupons);
                        }
                    }
                }
        );
    }

    /**
     * Nothing is sent for a null shop or a null or empty list; the null callback means the outcome
     * is not observed.
     */
    public void saveCoupons(List<ICoupon> coupons, RetailerShop shop) {
        if(shop != null && coupons != null && coupons.size() > 0) {
            Priority priority = new Priority(5, true);
            couponRepository.notifyCouponsVisited(priority, shop, coupons, null);
        }
    }

    /**
     * The coupons from the previous step are passed through unchanged so that the final list holds
     * both coupons and certificates.
     */
    public void loadGiftCertificates(final Integer bonusProgramId, final RetailerShop shop, final Coupons coupons) {
        RetailerShopIds ids = new RetailerShopIds();
        ids.add(shop.getId());
        Priority priority = new Priority(4, false);
        loyaltyRepository.fetchGiftCertificates(
                priority,
                bonusProgramId,
                shop,
                ids,
                0,
                0,
                new Callback2<GiftCertificates>() {

                    @Override
                    public void onFailure(ResponseStatus status) {
                        view.hideLoading();
                        handleServiceError(status);
                    }

                    @Override
                    public void onSuccess(GiftCertificates certificates) {
                        saveGiftCertificates(certificates, shop);
                        // This local list hides the listItems field; buildListItems copies it into
                        // the field only on injected instances.
                        List<LoyaltyItem> listItems = new ArrayList<>();
                        boolean hasItems = buildListItems(shop, coupons, certificates, listItems);
                        // A list with only the shop header counts as empty and just stops loading.
                        // The progress dialog is hidden in both cases, and no step here checks
                        // isBusy.
                        if (hasItems) {
                            view.showItems(listItems);
                        } else {
                            view.hideLoading();
                        }
                        view.hideProgressDialog();
                    }
                }
        );
    }

    public void saveGiftCertificates(GiftCertificates certificates, RetailerShop shop) {
        if(shop != null && certificates != null && certificates.size() > 0) {
            Priority priority = new Priority(5, true);
            couponRepository.notifyGiftCertificatesVisited(priority, shop, certificates, null);
        }
    }

    /**
     * Reports a single coupon visit by its code, and only when both shop and code are present.
     */
    public void redeemCode(String couponCode, final RetailerShop shop) {
        if(shop != null && couponCode != null) {
            Priority priority = new Priority(5, true);
            couponRepository.notifyCouponVisited(priority, shop, couponCode, null);
        }
    }

    /**
     * Reports a single gift certificate visit by its id, and only when both shop and id are
     * present.
     */
    public void redeemCouponById(Integer id, final RetailerShop shop) {
        if(shop != null && id != null) {
            Priority priority = new Priority(5, true);
            couponRepository.notifyGiftCertificateVisited(priority, shop, id, null);
        }
    }

    // Fills the list with the shop header, coupons and gift certificates;
    // returns whether any coupon or gift certificate was added.
    boolean buildListItems(RetailerShop shop,
                           Coupons coupons,
                           GiftCertificates certificates,
                           List<LoyaltyItem> receivedItems) {
        // A null list argument gets a fresh list, which reaches a caller only through the
        // listItems field on injected instances.
        List<LoyaltyItem> listItems = receivedItems != null
                ? receivedItems :
                new ArrayList<>();

        // Only the coupon and certificate sections set this, so a shop with neither yields two
        // rows and false.
        boolean hasItems = false;

        if(shop != null) {
            // Each section starts with an item built from a bare code (0, 2, 4); the rows that
            // follow carry the next code (1, 3, 5).
            listItems.add(new LoyaltyItem(0));

            // A shop without self-scan gets an empty line instead of the shop-and-go text.
            String selfScanText = ShopUtils.hasSelfscan(shop) ?
                    context.getString(R.string.shop_finder_list_supports_shop_and_go)
                    : "";

            listItems.add(
                    new LoyaltyItem(
                            1,
                            shop.getLogoImageId(),
                            shop.getName(),
                            shop.getStreet(),
                            shop.getZipCode() + " " + shop.getLocation(),
                            selfScanText, "")
            );
        }

        if(coupons != null && coupons.size() > 0) {
            hasItems = true;
            listItems.add(new LoyaltyItem(2));
            for(Coupon coupon : coupons) {
                // The validity date is formatted once per coupon and later placed into the
                // loyalty_validity template with String.format.
                String validDate = GermanDateFormat.ddMMyyyy.format(coupon.getValidTill());
                BigDecimal value = coupon.getValue();
                String discountValue = "";
                DiscountDestination discountDestination = coupon.getDiscountDestination();
                ValueUnit valueUnit = coupon.getValueUnit();
                // When destination and unit are both set, the text depends on their pair, and
                // pairs with no case, such as RECEIPT with PRICE, leave the text empty. If either
                // is missing, the text is the amount followed by the currency symbol.
                if(discountDestination != null && valueUnit != null) {
                    switch (discountDestination) {
                        case ARTICLE:
                            switch (valueUnit) {
                                case PRICE_DISCOUNT:
                                    discountValue = AppUtils.formatDecimal(value, 2) + coupon.getCurrency().getSymbol() + " " + context.getString(R.string.loyalty_article_discount);
                                    break;
                                case PRICE:
                                    discountValue = context.getString(R.string.loyalty_reduction_title)
                                            + " "
                                            + AppUtils.formatDecimal(value, 2)
                                            + coupon.getCurrency().getSymbol();
                                    break;
                                case PERCENT:
                                    // intValue truncates, so a value of 12.9 shows as 12.
                                    discountValue = String.valueOf(value.intValue()) + coupon.getCurrency().getSymbol() + " " + context.getString(R.string.loyalty_article_discount);
                                    break;
                            }
                            break;
                        case RECEIPT:
                            switch (valueUnit) {
                                case PRICE_DISCOUNT:
                                    discountValue = AppUtils.formatDecimal(value, 2) + coupon.getCurrency().getSymbol() + " " + context.getString(R.string.loyalty_receipt_discount);
                                    break;
                                case PERCENT:
                                    discountValue = String.valueOf(value.intValue()) + coupon.getCurrency().getSymbol() + " " + context.getString(R.string.loyalty_receipt_discount);
                                    break;
                            }
                            break;
                    }
                } else {
                    discountValue = AppUtils.formatDecimal(value, 2) + coupon.getCurrency().getSymbol();
                }

                listItems.add(
                        new LoyaltyItem(
                                coupon.getId(),
                                3,
                                coupon.getCouponImageId(),
                                coupon.getTitle(),
                                discountValue,
                                "",
                                String.format(context.getString(R.string.loyalty_validity), validDate),
                                coupon.getLongDescription())
                );
            }
        }

        if(certificates != null && certificates.size() > 0) {
            hasItems = true;
            listItems.add(new LoyaltyItem(4));

            // Certificate amounts always use the receipt text and put a space between amount and
            // symbol, which coupon amounts do not.
            for(GiftCertificate certificate : certificates) {
                String validDate = GermanDateFormat.ddMMyyyy.format(certificate.getValidTill());
                String discountValue = AppUtils.formatDecimal(certificate.getValue(), 2)
                        + " "
                        + certificate.getCurrency().getSymbol()
                        + " "
                        + context.getString(R.string.loyalty_receipt_discount);

                listItems.add(
                        new LoyaltyItem(
                                certificate.getId().toString(),
                                5,
                                certificate.getImageId(),
                                certificate.getTitle(),
                                discountValue,
                                "",
                                String.format(context.getString(R.string.loyalty_validity), validDate),
                                certificate.getLongDescription())
                );
            }
        }

        // Non-injected instances leave listItems untouched, so the field holds a result only on
        // injected instances.
        if (injected) {
            this.listItems = listItems;
        }
        return hasItems;
    }
}
