package com.dratarel.vplidl.view.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.databinding.MainBinding;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.offers.BannerUtils;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.ShopPresenter;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.adapters.MainGridAdapter;
import com.dratarel.vplidl.view.binding.HomeListItem;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.vplidl.view.fragments.bottomsheet.BottomSheetListener;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.offerfinderservice.Banner;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import mimetec.com.xmldatalogger.logging.UsageEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Zeigt eine Liste mit den Buttons fuer die Hauptdienste an. Vor dem manuellen
 * Login erscheinen ein Button fuer den Login und Buttons fuer Shops, Einkaufsliste
 * und Feedback. Nach dem manuellen Login erscheinen Buttons fuer
 * Shops, Einkaufsliste, Kassenbons und Coupons/Feedback. Die Wahl des Buttons
 * fuer Coupons/Feedback haengt von den aktuellen Coupons ab.

 * Mit skipNextResume wird das Nachladen der Daten des gewaehlten Ladens
 * beim naechsten onResume einmal uebersprungen.

 * Die aktuellen Banner werden oben dargestellt. Regelmaessig wird
 * zum naechsten Banner weitergeschaltet.
 */
public class MainFragment extends BaseFragment implements ShopPresenter.ShopView {
    public static final String FRAGMENT_TAG = "main_fragment";
    /**
     * This is the interval between automatic banner advances (5000 ms = 5 seconds). It is also the
     * delay before the first advance after each restart.
     */
    private static final int DELAY = 5000; // milliseconds

    /**
     * Trägt den Navigator.
     */
    private MainNavigator listener;
    /**
     * Trägt die Bindung.
     */
    private MainBinding binding;
    /**
     * Trägt den Vermittler.
     */
    private ShopPresenter presenter;
    /**
     * Gibt an, ob die Coupon-Kachel statt der Feedback-Kachel erscheint.
     */
    private boolean couponsEnabled = false;
    /**
     * Trägt den Adapter für die Kacheln.
     */
    private MainGridAdapter adapter;
    /**
     * Trägt den Handler für das Weiterschalten der Banner.
     */
    private Handler handler = new Handler();
    /**
     * Trägt die Banner.
     */
    private Banners banners;
    /**
     * Gibt an, ob das Weiterschalten der Banner läuft.
     */
    private boolean rotationActive = false;
    /**
     * Gibt an, ob das nächste onResume das Nachladen überspringt.
     */
    boolean skipNextResume = false;

    /**
     * Schaltet zum nächsten Banner weiter und plant sich erneut ein.
     */
    Runnable bannerRotator = new Runnable() {
        @Override
        public void run() {
            adapter.showNextBanner();
            // The runnable reposts itself, so the chain runs every DELAY until stopBannerRotation
            // removes the pending post.
            handler.postDelayed(bannerRotator, DELAY);
        }
    };

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Stellt die Schachteln dar.
     */
    private void setupTiles() {
        // This must run after onCreateView, which sets binding, and after onAttach, which sets
        // presenter for the tile listeners.
        adapter = new MainGridAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean i() {
                return false;
            }
        };
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 yields 2 and every other position yields 1. buildTiles always places
                // the banner tile at index 0.
                return (position == 0) ? 2 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setTiles(buildTiles(ApplicationInfo.isUserRegistered(getContext()), couponsEnabled));
        adapter.setListener(new MainGridAdapter.MainGridListener() {

            /**
             * Führt die Kachel beim Klicken aus.
             */
            @Override
            public void onTileZeroClicked() {
                if (listener != null) {
                    listener.showPageIndex(0, null);
                }
            }

            /**
             * Führt die Kachel beim Klicken aus.
             */
            @Override
            public void onTileOneClicked() {
                if (listener != null) {
                    // The feedback URL depends on the region stored in the preferences, mapped
                    // through Country.fromCode.
                    final Country country = Country.fromCode(
                            PreferenceSettings.getInstance(getContext()).getSelectedRegion());
                    listener.showDialog(getString(R.string.settings_feedback), getString(country.getFeedbackUrlRes()));
                }
            }

            /**
             * Führt die Kachel beim Klicken aus.
             */
            @Override
            public void onTileTwoClicked() {
                // This click does not navigate. onTeaserPlacement opens the coupon list for
                // ON_COUPONS.
                presenter.showTeaser(TeaserPlacement.ON_COUPONS);
            }

            /**
             * Führt die Kachel beim Klicken aus.
             */
            @Override
            public void onTileThreeClicked() {
                // Likewise, the store finder opens from onTeaserPlacement for ON_STORES.
                presenter.showTeaser(TeaserPlacement.ON_STORES);
            }

            /**
             * Führt die Kachel beim Klicken aus.
             */
            @Override
            public void onTileFourClicked() {
                if (listener != null) {
                    presenter.logEvent(UsageEventType.MAINSCREEN_SHOPPINGLIST_BUTTON_CLICK, null, null);
                    listener.showLogout();
                    listener.showProgress();
                }
            }

            /**
             * Führt die Kachel beim Klicken aus.
             */
            @Override
            public void onTileFiveClicked() {
                if (listener != null) {
                    presenter.logEvent(UsageEventType.MAINSCREEN_RECEIPTS_BUTTON_CLICK, null, null);
                    listener.showSettings();
                    listener.hideProgress();
                }
            }

            /**
             * Führt den Banner beim Klicken aus.
             */
            @Override
            public void onBannerClicked(Banner banner) {
                if (listener != null) {
                    // The default banner logs id -1 and type TUTORIAL instead of its own values,
                    // then opens the support info.
                    if (banner.getId().equals(BannerUtils.DEFAULT_BANNER)) {
                        presenter.logEvent(UsageEventType.APP_BANNER_CLICK, "-1", "TUTORIAL");
			if (listener != null) {
			    listener.onOpenSupportInfo();
			}
                    } else {
                        presenter.logEvent(UsageEventType.APP_BANNER_CLICK, String.valueOf(banner.getId()), banner.getObjectType().name());
                        int messageId;
                        int mainTab;
                        // Object types without a case here produce only the logged click event.
                        switch (banner.getObjectType()) {
                            case COUPON:
                                // Registered users load the voucher directly. The break inside the
                                // if skips the not-registered message.
                                if (ApplicationInfo.isUserRegistered(getContext())) {
                                    presenter.loadVoucher(banner.getContent(), true);
                                    break;
                                }
                                if (listener != null) {
                                    messageId = R.string.not_registered_coupons;
                                    mainTab = 4;
                                    // The banner content must parse as an integer here, because it
                                    // is passed as the voucher id.
                                    listener.showNotRegistered(getString(messageId), mainTab, Integer.valueOf(banner.getContent()));
                                }
                                break;

                            case GIFTCERTIFICATE:
                                if (ApplicationInfo.isUserRegistered(getContext())) {
                                    // Same as COUPON, with false as the second argument and tab 5.
                                    presenter.loadVoucher(banner.getContent(), false);
                                    break;
                                }
                                if (listener != null) {
                                    messageId = R.string.not_registered_giftcertificates;
                                    mainTab = 5;
                                    listener.showNotRegistered(getString(messageId), mainTab, Integer.valueOf(banner.getContent()));
                                }
                                break;

                            case MOBILE_WEBPAGE:
                            case NEWS:
                                try {
                                    String content = banner.getContent();
                                    // The content must be a numeric newsletter id. Otherwise the
                                    // NumberFormatException is caught and the click does nothing
                                    // beyond the logged event.
                                    int newsletterId = Integer.parseInt(content);
                                    String name = banner.getName();
                                    // An empty or missing banner name falls back to the app name.
                                    if (!StringUtils.hasText(name)) {
                                        name = getString(R.string.app_name);
                                    }
                                    presenter.loadStringValue(
                                            name,
                                            newsletterId,
                                            SystemUtils.getScreenWidth(getContext()));
                                } catch (NumberFormatException ignored) {
                                }
                                break;

                            case URL_EXTERN:
                                if (listener != null) {
                                    String content = banner.getContent();
                                    listener.showMessage(content);
                                }
                                break;

                            case URL_INTERN:
                                if (listener != null) {
                                    String name = banner.getName();
                                    String content = banner.getContent();
                                    if (!StringUtils.hasText(name)) {
                                        name = getString(R.string.app_name);
                                    }
                                    listener.showDialog(name, content);
                                }
                                break;
                        }
                    }
                }
            }

            /**
             * Wechselt die Banderole bei geändertem Status.
             */
            @Override
            public void onBannerPageChanged() {
                // Stopping first restarts the timer, so after a manual page change the next
                // automatic advance comes a full DELAY later. With zero or one banner the rotation
                // stays off.
                stopBannerRotation();
                if (banners != null && banners.size() > 1) {
                    startBannerRotation();
                }
            }

        });
    }

    /**
     * Setzt die Kacheln zusammen.
     * 
     * @param isRegistered  Gibt an, ob der Nutzer registriert ist.
     * @param hasCoupons    Gibt an, ob die Coupon-Kachel erscheint.
     * @return  Gibt die Kacheln zurück.
     */
    private List<HomeListItem> buildTiles(boolean isRegistered, boolean hasCoupons) {
        // There are always exactly five tiles, with the banner first. Registered: stores, list,
        // coupons or feedback, receipts. Unregistered: login, stores, list, feedback.
        List<HomeListItem> tiles = new ArrayList<>(5);
        HomeListItem bannerTile = new HomeListItem(
                0,
                6,
                BannerUtils.limitBanners(banners));
        HomeListItem storesTile = new HomeListItem(
                1,
                3,
                getString(R.string.main_shopfinder_title),
                getString(R.string.main_shopfinder_subtitle),
                R.drawable.start_tile_stores);
        HomeListItem listTile = new HomeListItem(
                1,
                4,
                getString(R.string.main_shoppinglist_title),
                getString(R.string.main_shoppinglist_subtitle),
                R.drawable.start_tile_list);
        HomeListItem feedbackTile = new HomeListItem(
                1,
                1,
                getString(R.string.main_feedback_title),
                getString(R.string.main_feedback_subtitle),
                R.drawable.start_tile_feedback);
        HomeListItem loginTile = new HomeListItem(
                1,
                0,
                getString(R.string.main_login_title),
                getString(R.string.main_login_subtitle),
                R.drawable.start_tile_login);
        HomeListItem receiptsTile = new HomeListItem(
                1,
                5,
                getString(R.string.main_receipts_title),
                getString(R.string.main_receipts_subtitle),
                R.drawable.start_tile_receipts);

        if (isRegistered) {
            final HomeListItem couponsTile;
            if (hasCoupons) {
                couponsTile = new HomeListItem(
                        1,
                        2,
                        getString(R.string.main_coupons_title),
                        getString(R.string.main_coupons_subtitle),
                        R.drawable.start_tile_coupons);
            }
            else {
                // When no coupons were found, the registered layout reuses the feedback tile in
                // slot 3.
                couponsTile = feedbackTile;
            }
            tiles.add(0, bannerTile);
            tiles.add(1, storesTile);
            tiles.add(2, listTile);
            tiles.add(3, couponsTile);
            tiles.add(4, receiptsTile);

        }
        else {
            tiles.add(0, bannerTile);
            tiles.add(1, loginTile);
            tiles.add(2, storesTile);
            tiles.add(3, listTile);
            tiles.add(4, feedbackTile);
        }
        return tiles;
    }

    /**
     * Falls Coupons tatsächlich gefunden wurden, zeige das Couponssymbol
     * statt des Feedbacksymbols.
     */
    @Override
    public void showVouchersFound() {
        // The assignment also sets couponsEnabled for later rebuilds, so showBanners and
        // setupTiles keep the coupon tile. It stays until showVouchersEmpty, onContentChanged or
        // refreshAfterShopSelect clear it.
        adapter.setTiles(buildTiles(ApplicationInfo.isUserRegistered(getContext()), couponsEnabled = true));
    }

    /**
     * Überspringt das Nachladen beim nächsten onResume und stößt den Vermittler an.
     */
    public void markSkipNextResume(Context context) {
        // The flag is set before the reload is triggered, so the next onResume skips loading the
        // stored shop's data once.
        skipNextResume = true;
        presenter.reloadAccountState();
    }

    @Override
    public void onContentChanged(BottomSheetListener bottomSheetListener) {
        if (listener != null) {
            listener.registerMainListener(bottomSheetListener);
            // Only while attached: the bottom sheet listener is registered and the coupon tile is
            // reset to feedback.
            adapter.setTiles(buildTiles(ApplicationInfo.isUserRegistered(getContext()), couponsEnabled = false));
        }
    }

    @Override
    public void showLoyaltyItem(LoyaltyItem item) {
        if (listener != null) {
            listener.showLoyaltyItem(item);
        }
    }

    /**
     * Übernimmt die Banner und startet das Weiterschalten neu.
     */
    @Override
    public void showBanners(Banners banners) {
        // The field must be set before buildTiles, which builds the banner tile from it.
        this.banners = banners;
        adapter.setTiles(buildTiles(ApplicationInfo.isUserRegistered(getContext()), couponsEnabled));
        // The same restart rule applies as in onBannerPageChanged: a null, empty or single-banner
        // list leaves the rotation stopped.
        stopBannerRotation();
        if (banners != null && banners.size() > 1) {
            startBannerRotation();
        }
    }

    @Override
    public void loadCountries(RetailerCountries countries) { presenter.findShopsNearby(countries);}

    @Override
    public void loadShopsNearby(RetailerCountries countries, Coordinate coordinate) { presenter.findShopsAtLocation(countries, coordinate);}

    @Override
    public void showCountryShop(RetailerCountry country, RetailerShop shop) { presenter.loadTeasers(country, shop); }

    @Override
    public void showNewsletters(Newsletters newsletters) { if (listener != null) {listener.countUnreadNewsletters(newsletters);}}

    @Override
    public void showTeaser(Teaser teaser) { if (listener != null) {listener.showTeaser(teaser);}}

    @Override
    public void loadCountriesList(RetailerCountries countries) { presenter.findShopsByLocation(countries);}

    @Override
    public void loadCountryShop(RetailerCountry country, RetailerShop shop) { presenter.loadBanners(country, shop); }

    @Override
    public void loadTeaserPlacement(TeaserPlacement placement) { presenter.showTeaser(placement);}

    @Override
    public void loadSelectedShop(RetailerShop shop) { presenter.loadNewsletters(shop); }

    @Override
    public void onTeaserPlacement(TeaserPlacement placement) {
        // Placements other than ON_COUPONS and ON_STORES are ignored.
        switch (placement) {
            case ON_COUPONS:
                openCoupons();
                break;
            case ON_STORES:
                openStoreFinder();
                break;
        }
    }

    /**
     * Each of these callbacks hands the previous result to the next presenter step: shop to
     * loyalty data, shop with id to coupons, and coupons to gift certificates.
     */
    @Override
    public void loadShop(RetailerShop shop) { presenter.loadLoyaltyData(shop);}

    @Override
    public void loadShopWithId(Integer id, RetailerShop shop) { presenter.loadCoupons(id, shop);}

    @Override
    public void loadShopCoupons(Integer id, RetailerShop shop, Coupons coupons) { presenter.loadGiftCertificates(id, shop, coupons);}

    @Override
    public void loadShopOffers(Integer id, RetailerShop shop, boolean isCoupon, String code) {
        // The presenter methods take shop before id, the reverse of this method's parameter order.
        if (isCoupon) {
            presenter.loadCoupon(shop, id, code);
        } else {
            presenter.loadGiftCertificate(shop, id, code);
        }
    }

    /**
     * Gibt den Code an den Vermittler weiter, falls dieser vorhanden ist.
     */
    public void loadSearch(String text) {
        // presenter exists only from onAttach on, so a code given before that is dropped.
        if (presenter != null) {
            presenter.redeemCode(text);
        }
    }

    /**
     * Zeigt Titel und Inhalt über den Navigator an.
     */
    @Override
    public void showMessage(String message, String logInfo) {
        if (listener != null) {
            listener.showDialog(message, logInfo);
        }
    }

    /**
     * Protokolliert den Netzbetreiber und lädt bei Erfolg die Länder.
     */
    @Override
    public void onNetworkProvider(boolean available) {
        // The carrier is logged on every call, whether or not the network is available.
        presenter.logEvent(UsageEventType.APP_START_USING_NETWORK_PROVIDER, null, SystemUtils.getCarrierName(getContext()));
        if (available) {
            // hideLoading starts loading the offer finder countries for the device country.
            hideLoading();
            PreferenceSettings preferences = PreferenceSettings.getInstance(getContext());
            // Registration is shown only when push is enabled and the token has not been sent yet.
            if (preferences.isPushNotificationEnabled() &&
                    !NotificationPreferences.getInstance(getContext()).isTokenSent()) {
                if (listener != null) {
                    listener.showRegistration();
                }
            }
        }
    }

    /**
     * Zeigt wieder die Feedback-Kachel statt der Coupon-Kachel.
     */
    @Override
    public void showVouchersEmpty() {
        // This also clears couponsEnabled, so later rebuilds keep the feedback tile.
        adapter.setTiles(buildTiles(ApplicationInfo.isUserRegistered(getContext()), couponsEnabled = false));
    }

    @Override
    public void showLoading() {
        showConfirmDialog(
                getString(R.string.information),
                getString(R.string.optionalUpdateMessage), true, new ListenerContracts.OnStateListener() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onLoginDone();
                        }
                    }

                    @Override
                    public void onStop() {
                    }
                });
    }

    @Override
    public void showError() {
        showConfirmDialog(
                getString(R.string.information),
                getString(R.string.criticalUpdateMessage), false, new ListenerContracts.OnStateListener() {

                    @Override
                    public void onPause() {
                        if (listener != null) {
                            listener.inShop();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onLoginDone();
                        }
                    }

                    @Override
                    public void onStop() {
                        // NOP
                    }
                });
    }

    @Override
    public void hideLoading() {
        presenter.loadOfferFinderCountries(DeviceInfo.getCountryAlpha2(getContext()));
    }

    @Override
    public void showRetry() {
        presenter.checkUpdateLevel();
    }

    @Override
    public void showEmptyState() {
        if (listener != null) {
            listener.countUnreadNewsletters(null);
        }
    }

    public void refreshNearbyShops() {
        presenter.finishStartup();
    }

    /**
     * Startet die Banderole, falls sie noch nicht gestartet wurde.
     */
    public void startBannerRotation() {
        // The flag keeps a second call from posting a second chain. Two chains would advance the
        // banner twice per DELAY.
        if (!rotationActive) {
            rotationActive = true;
            handler.postDelayed(bannerRotator, DELAY);
        }
    }

    /**
     * Stoppt die Banderole, falls sie nicht gestoppt wurde.
     */
    public void stopBannerRotation() {
        if (rotationActive) {
            // removeCallbacks drops the pending post. Without it the chain would keep rescheduling
            // itself.
            handler.removeCallbacks(bannerRotator);
            rotationActive = false;
        }
    }

    /**
     * Führt den Klick auf Coupons durch.
     */
    public void openCoupons() {
        if (listener != null) {
            presenter.logEvent(UsageEventType.MAINSCREEN_COUPONS_BUTTON_CLICK, null, null);
            listener.replaceFragment(LoyaltyListFragment.newInstance(), LoyaltyListFragment.FRAGMENT_TAG);
        }
    }

    /**
     * Führt den Klick auf den Laden.
     */
    public void openStoreFinder() {
        if (listener != null) {
            listener.showShopFinder();
            presenter.logEvent(UsageEventType.MAINSCREEN_STOREFINDER_BUTTON_CLICK, null, null);
        }
    }

    /**
     * Baut die Kacheln ohne Coupons neu auf und lädt die Daten des gewählten Ladens.
     */
    public void refreshAfterShopSelect() {
        // The coupon tile is dropped first and returns only once showVouchersFound runs again.
        // Without a stored shop, only the tiles are rebuilt.
        adapter.setTiles(buildTiles(ApplicationInfo.isUserRegistered(getContext()), couponsEnabled = false));
        RetailerShop shop = AppStoreImpl.getInstance(getContext()).getShop();
        if (shop != null) {
            presenter.loadLoyaltyData(shop);
        }
    }

    // FRAMEWORK
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainNavigator, or this cast throws a
        // ClassCastException.
        listener = (MainNavigator) context;
        // The presenter is created on attach, before onCreateView and onViewCreated, so
        // setupTiles, onResume and the view callbacks find it.
        presenter = new ShopPresenter(getContext());
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main,
                container, false);
        setupLogoToolbar((MainActivity) getActivity(), ((MainActivity) getActivity()).getToolbar(), getString(R.string.main_header));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        presenter.saveShownTeasers();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation so the handler does not advance banners while the fragment is paused.
        stopBannerRotation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // skipNextResume suppresses exactly one reload and is reset here, so the following resume
        // reloads again.
        if (!skipNextResume) {
            // Nothing is loaded without a stored shop. Loyalty data is loaded only for registered
            // users.
            RetailerShop Shop = AppStoreImpl.getInstance(getContext()).getShop();
            if (Shop != null) {
                presenter.loadOfferFinderCountriesForShop(Shop);
                if (ApplicationInfo.isUserRegistered(getContext())) {
                    presenter.loadLoyaltyData(Shop);
                }
            }
        }
        else {
            skipNextResume = false;
        }
        // The rotation is restarted on every resume because onPause stops it. Stopping first keeps
        // only one chain running.
        stopBannerRotation();
        if (banners != null && banners.size() > 1) {
            startBannerRotation();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTiles();
        // Tiles and adapter are set up before the host refresh, since view callbacks such as
        // showBanners use adapter without a null check. listener is set here because the fragment
        // is attached.
        listener.onPendingRefresh();
    }

    public interface MainNavigator extends FragmentHost {
        void inShop();

        void showLoyaltyItem(LoyaltyItem item);

        void showRecord(Record record);

        void showShopFinder();

        void registerMainListener(BottomSheetListener listener);

        void showTeaser(Teaser teaser);

        void showNotRegistered(String logInfo, int mainTab, Integer voucherId);

        void countUnreadNewsletters(Newsletters newsletters);

        void onOpenSupportInfo();

        void onPendingRefresh();

        void onLoginDone();

        void showRegistration();
    }

}
