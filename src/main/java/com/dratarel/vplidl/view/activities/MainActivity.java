/*
 * Runs the main screen. A bottom bar with four tabs and a center button switches between home,
 * shopping list, receipts, settings and self scan screens, and currentFragment records which one
 * is showing so a repeated selection does not rebuild it. Launch intents built by the static
 * factories carry a type plus ids. readIntentExtras stores them, and handlePendingIntent acts on
 * them once before resetting the type to DEFAULT. Coupon and gift certificate lookups chain two
 * remote calls: retailer countries first, then the item, which opens a detail fragment. Sticky
 * EventBus events are received between onStart and onStop, and each handler removes its own event
 * after handling it.
 */
package com.dratarel.vplidl.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dratarel.modelmodule.domain.content.ContentType;
import com.dratarel.modelmodule.search.SearchCriteria;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.loyalty.LoyaltyRemoteService;
import com.dratarel.modelmodule.loyalty.LoyaltyService;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterService;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterServiceImpl;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.modelmodule.util.ForegroundTracker;
import com.dratarel.modelmodule.util.GoogleApiManager;
import com.dratarel.modelmodule.util.ShoppingListIo;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.uicomponents.listeners.ListenerContracts;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.events.CartChangedEvent;
import com.dratarel.vplidl.model.cart.ItemStatus;
import com.dratarel.vplidl.model.cart.AppResetEvent;
import com.dratarel.vplidl.model.events.ScanCanceledEvent;
import com.dratarel.vplidl.model.cart.TeaserHolder;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.offers.CouponMapper;
import com.dratarel.vplidl.model.offers.ShopUtils;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.presenter.RetailerShopsPresenter;
import com.dratarel.vplidl.presenter.SelfScanPresenter;
import com.dratarel.vplidl.presenter.SettingsPresenter;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.vplidl.view.customcomponents.BottomBar;
import com.dratarel.vplidl.view.dialogs.DialogHelper;
import com.dratarel.vplidl.view.fragments.CartFragment;
import com.dratarel.vplidl.view.fragments.ListItemsFragment;
import com.dratarel.vplidl.view.fragments.LoyaltyDetailFragment;
import com.dratarel.vplidl.view.fragments.LoyaltyListFragment;
import com.dratarel.vplidl.view.fragments.MainFragment;
import com.dratarel.vplidl.view.fragments.NewsletterListFragment;
import com.dratarel.vplidl.view.fragments.ReceiptDetailFragment;
import com.dratarel.vplidl.view.fragments.ReceiptDetailFragment2;
import com.dratarel.vplidl.view.fragments.ReceiptListFragment;
import com.dratarel.vplidl.view.fragments.ReceiptSelectionFragment;
import com.dratarel.vplidl.view.fragments.ReceiptShoppingListFragment;
import com.dratarel.vplidl.view.fragments.SelfScanCartFragment;
import com.dratarel.vplidl.view.fragments.SelfScanCheckinFragment;
import com.dratarel.vplidl.view.fragments.SelfScanListener;
import com.dratarel.vplidl.view.fragments.SettingsFragment;
import com.dratarel.vplidl.view.fragments.ShareBottomSheetDialog;
import com.dratarel.vplidl.view.fragments.ShopDetailFragment;
import com.dratarel.vplidl.view.fragments.ShopListFragment;
import com.dratarel.vplidl.view.fragments.ShopMapFragment;
import com.dratarel.vplidl.view.fragments.ShopSelectionListener;
import com.dratarel.vplidl.view.fragments.ShoppingListFragment;
import com.dratarel.vplidl.view.fragments.TutorialFragment;
import com.dratarel.vplidl.view.fragments.TutorialFragment2;
import com.dratarel.vplidl.view.settings.callbacks.BottomSheetListener;
import com.dratarel.vplidl.view.settings.callbacks.SheetItemListener;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class implements many fragment host interfaces, so fragments reach navigation, presenters
 * and the router through this activity instead of holding each other.
 */
@SuppressWarnings("FieldCanBeLocal")
public class MainActivity extends BaseActivity implements GoogleApiManager.ConnectionCallbacks,
        ShareBottomSheetDialog.ShareListener,
        ShopDetailFragment.ShopDetailListener,
        ShopListFragment.ShopListListener,
        ShopMapFragment.ShopMapHost,
        ListItemsFragment.Listener,
        ShopSelectionListener,
        ShoppingListFragment.ShoppingListCallbacks,
        TutorialFragment.TutorialCallbacks,
        TutorialFragment2.TutorialListener,
        LoyaltyDetailFragment.LoyaltyListener,
        LoyaltyListFragment.LoyaltyListView,
        MainFragment.MainNavigator,
        NewsletterListFragment.NewsletterListHost,
        ReceiptShoppingListFragment.ShoppingListHost,
        ReceiptDetailFragment.ReceiptDetailHost,
        ReceiptListFragment.ReceiptListHost,
        ReceiptSelectionFragment.Listener,
        SelfScanListener,
        ReceiptDetailFragment2.ReceiptDetailListener,
        SettingsFragment.SettingsCallbacks {

    private static final String TAG = MainActivity.class.getName();

    /**
     * Bundle key under which onSaveInstanceState stores currentFragment, read back in onCreate to
     * restore the selected tab.
     */
    public static final String CURRENT_FRAGMENT_TYPE_KEY = "CURRENT_FRAGMENT_TYPE_KEY";
    /**
     * Intent extra keys written by the create*Intent factories and read by readIntentExtras; both
     * sides must use the same constants.
     */
    private static final String INTENT_TYPE = "INTENT_TYPE";
    private static final String OBJECT_TYPE = "OBJECT_TYPE";
    private static final String OBJECT_ID = "OBJECT_ID";
    private static final String ACTIVATION_ID = "ACTIVATION_ID";
    private static final String SHOPPING_LIST_JSON = "sl_json";
    /**
     * Shared by two different flows: the location settings screen launched in onContinue returns
     * through onActivityResult, while the runtime permission request in registerMainListener
     * returns through onRequestPermissionsResult.
     */
    private static final int PERMISSION_LOCATION_REQUEST_CODE = 11;
    /**
     * Request code for the self scanner started from startSelfScan; a RESULT_CANCELED for it posts
     * a ScanCanceledEvent.
     */
    private static final int START_BELRITRA_REQUEST_CODE = 12;

    /**
     * True for 2000 ms after the first back press at the root of the back stack; a second press in
     * that window closes the activity.
     */
    boolean backPressedOnce = false;
    /**
     * Set by onLogoutRequested and consumed by refreshPendingState, which clears it after
     * refreshing nearby shops, so one request causes one refresh.
     */
    private boolean pendingRefresh = false;

    private MainFragment mainFragment;

    private FrameLayout container;
    /**
     * Guards each navigation method against re-pushing the screen already shown, and is saved and
     * restored across recreation; it stays null until onCreate restores it or showBack sets MAIN.
     */
    private MainActivity.FragmentType currentFragment;
    private BottomBar bottomBar;
    private ImageView imageHolder;

    //integration fields
    private LoyaltyService couponService;

    //intent related fields
    private IntentType intentType = IntentType.DEFAULT;
    /**
     * These four fields are overwritten only when the matching extra is present, so a value read
     * from an earlier intent stays until replaced.
     */
    private ContentType objectType;
    private String objectId;
    private String activationId;
    private String shoppingListJson;

    private NewsletterService serviceClient;
    private Newsletters newsletters;
    private int newsCount;
    /**
     * Set by onGpsStateChanged; when true the center button starts the scanner and shows the scan
     * icon.
     */
    private boolean selfScanEnabled;

    /**
     * Toggled by showToolbar and hideToolbar; while true the open-park icon is not shown even when
     * a park number is stored.
     */
    private boolean inShop = false;

    // presenter
    private RetailerShopsPresenter profileManager;
    private SettingsPresenter locationUpdater;

    /**
     * Given by a fragment; when set, each tab switch is wrapped in a DoneCallback passed to it,
     * and entering the background calls it with null.
     */
    private SelectionListener navigationHandler;
    /**
     * Consulted first in onBackPressed; a false return from handleBack consumes the press.
     */
    private BackHandler backPressHandler;
    /**
     * Receives the true/false outcome of the location settings flow in onActivityResult.
     */
    private LocationPermissionListener locationCallback;
    /**
     * Receives onShareSelected or onDismissed after the runtime location permission dialog.
     */
    private BottomSheetListener permissionCallback;

    /**
     * Does nothing unless both a MainFragment exists and a refresh was requested; clearing the
     * flag first makes a second call a no-op.
     */
    private void refreshPendingState() {
        if (mainFragment != null && pendingRefresh) {
            pendingRefresh = false;
            mainFragment.refreshNearbyShops();
            updateBottomBarIcon();
        }
    }

    /**
     * Only updates the tab highlight through the base show* methods and pushes no fragment.
     * showHelp runs first to clear every tab, so SELF_SCAN and SHOP_FINDER end up with no tab
     * selected.
     */
    private void restoreCurrentFragment() {
        showHelp();
        switch (currentFragment) {
            case NONE:
            case MAIN:
                showHome();
                break;
            case SHOPPING_LIST:
                showLogout();
                break;
            case RECEIPT:
                showReceipts();
                break;
            case SETTINGS:
                // SETTINGS has no base class call here, so only the bar selection is set.
                if (bottomBar != null) {
                    bottomBar.setSettingsSelected();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The holder starts hidden; fragments obtain it through getImageHolder.
     */
    private void findImageHolder() {
        imageHolder = findViewById(R.id.image_holder);
        imageHolder.setVisibility(View.GONE);
    }

    /**
     * Stored in the INTENT_TYPE extra; handlePendingIntent branches on it and DEFAULT means no
     * pending action.
     */
    public enum IntentType {
        //from GCM intent
        GCM,
        //from Launch intent
        DEFAULT,
        SHOPPING_LIST,
        ACTIVATION
    }

    /**
     * Screens the activity can show; Serializable via enum, so it can be saved in the instance
     * state Bundle.
     */
    public enum FragmentType {
        NONE,
        MAIN,
        SHOPPING_LIST,
        SELF_SCAN,
        RECEIPT,
        SETTINGS,
        SHOP_FINDER,
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Clears the web service cache; when a MainFragment already exists, resets the app start
     * teaser flag and tells the fragment to skip its next resume.
     */
    @Override
    protected void setupViews() {
        //cleanup WS cache
        ApplicationInfo.cleanSDKCache(getApplicationContext());
        if (mainFragment != null) {
            PreferenceSettings.getInstance(this).setAppStartTeaserShown(false);
            mainFragment.markSkipNextResume(this);
        }
    }

    /**
     * Passing null gives the selection handler no follow-up action to run.
     */
    @Override
    public void onEnterBackground() {
        if (navigationHandler != null) {
            navigationHandler.onSelection(null);
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    /**
     * Opens location settings for PERMISSION_LOCATION_REQUEST_CODE; the result comes back through
     * onActivityResult and then locationCallback.
     */
    @Override
    public void onContinue() {
        router.openLocationSettings(PERMISSION_LOCATION_REQUEST_CODE);
    }

    @Override
    public void onSkip() {
        router.openTutorial();
    }

    public void onMessage(final String url) {
    }

    @Override
    public void onLoginDone() {
        router.openPlayStore();
    }

    @Override
    public void onAddReceiptRequested() {
        startSelfScan();
    }

    //##### Loyalty programm integration

    @Override
    public void onLoginRequested() {
        router.openTutorial();
    }

    @Override
    public void onFinishRequested() {
        finish();
    }

    /** The answer "no" to a critical update: the app closes. */
    @Override
    public void inShop() {
        onFinishRequested();
    }

    @Override
    public void openTutorial() {
        router.openTutorial();
    }

    @Override
    public void onOpenSupportInfo() {
        router.openTutorial();
    }

    @Override
    public void showLoyaltyItem(final LoyaltyItem data) {
        replaceFragment(LoyaltyDetailFragment.newInstance(data), LoyaltyDetailFragment.FRAGMENT_TAG);
    }

    //##### Shop finder implementation

    @Override
    public void showShopFinder() {
        // Only switches when not already on the shop finder, so repeated calls do not stack map
        // fragments.
        if (currentFragment != FragmentType.SHOP_FINDER) {
            currentFragment = FragmentType.SHOP_FINDER;
            replaceFragment(ShopMapFragment.newInstance(false), ShopMapFragment.FRAGMENT_TAG);
        }
    }

    //##### Self scan integration

    private void startSelfScan() {
        // Nothing happens until SelfScanService.parkTransactionDone is set. With scanning enabled,
        // the scanner is started for START_BELRITRA_REQUEST_CODE. Otherwise the self scan screen
        // opens only if it is not already current.
        if (SelfScanService.parkTransactionDone) {
            showHelp();
            if (selfScanEnabled) {
                router.openSelfScannerForResult(START_BELRITRA_REQUEST_CODE);
            } else if (currentFragment != FragmentType.SELF_SCAN) {
                currentFragment = FragmentType.SELF_SCAN;
                clearBackStack();
                logEvent(UsageEventType.MAINSCREEN_SELFCHECKOUT_BUTTON_CLICK, null, null);
                // A stored park number means a parked self scan session exists, so its cart opens;
                // otherwise the model is reset and check-in starts from an empty fragment.
                if (PreferenceSettings.getInstance(this).getSelfscanParkNumber() != null) {
                    showSelfScanCart();
                } else {
                    SelfScanModel.getInstance().reset(this);
                    pushFragment(SelfScanCheckinFragment.newEmptyInstance(), SelfScanCheckinFragment.FRAGMENT_TAG);
                }
            }
        }
    }

    @Override
    public void onGpsStateChanged(boolean enabled) {
        // Called with the GPS state and drives both the center button action and its icon.
        selfScanEnabled = enabled;
        updateBottomBarIcon();
    }

    /**
     * Picks the center icon by priority: scan when selfScanEnabled; open when a park number is
     * stored and inShop is false; cart otherwise. For example, selfScanEnabled false, park number
     * "7", inShop true gives the cart icon.
     */
    public void updateBottomBarIcon() {
        if (selfScanEnabled) {
            bottomBar.setCenterCircleDrawable(R.drawable.tabbar_scan);
        } else if (PreferenceSettings.getInstance(this).getSelfscanParkNumber() != null && !inShop) {
            bottomBar.setCenterCircleDrawable(R.drawable.tabbar_open);
        } else {
            bottomBar.setCenterCircleDrawable(R.drawable.tabbar_cart);
        }
    }

    /**
     * Resolves the shopping list id for the self scan cart and pushes the cart fragment with that
     * list's title.
     */
    private void showSelfScanCart() {
        // A stored value of -1 means no id yet; the current item count from AppStoreImpl is then
        // saved and used as the id.
        long slId = PreferenceSettings.getInstance(this).getSelfScanSlId();
        if (slId == -1) {
            slId = AppStoreImpl.getInstance(this).countItems();
            PreferenceSettings.getInstance(this).setSelfScanSlId(slId);
        }
        String title = null;
        // title stays null only when slId is still -1 after the lookup above.
        if (slId != -1) {
            title = AppStoreImpl.getInstance(this).getItem(slId).getTitle();
        }
        // Pushed under CartFragment's tag, not a SelfScanCartFragment tag, so lookups by tag must
        // use that one.
        pushFragment(SelfScanCartFragment.newInstance(title, slId), CartFragment.FRAGMENT_TAG);
    }

    //###### Shopping list activation

    public static Intent createMainIntent(final Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_TYPE, IntentType.DEFAULT);
        return intent;
    }

    /**
     * Marks the intent as GCM; handlePendingIntent then opens the object only when both type and
     * id are present.
     */
    public static Intent createObjectIntent(final Context context, final ContentType type, final String id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_TYPE, IntentType.GCM);
        intent.putExtra(OBJECT_TYPE, type);
        intent.putExtra(OBJECT_ID, id);
        return intent;
    }

    /**
     * The activation id is later passed to mainFragment.loadSearch.
     */
    public static Intent createActivationIntent(final Context context, final String id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_TYPE, IntentType.ACTIVATION);
        intent.putExtra(ACTIVATION_ID, id);
        return intent;
    }

    /**
     * The JSON is parsed later by openShoppingListJson when handlePendingIntent runs.
     */
    public static Intent createShoppingListIntent(final SplashActivity context, final String slJson) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_TYPE, IntentType.SHOPPING_LIST);
        intent.putExtra(SHOPPING_LIST_JSON, slJson);
        return intent;
    }

    public void openShoppingListJson(final String json) {
        // A null parse result creates nothing. Otherwise a new record with a unique title is
        // stored, one Proposal per search criterion (its name and checked state) is added, and the
        // record is opened.
        Pair<String, List<SearchCriteria>> sl = ShoppingListIo.parseShoppingList(json);
        if (sl != null) {
            //create database shopping list
            Record item = new Record();
            item.setTitle(findUniqueName(sl.first, 1));
            // addItem returns the new record's id, which links the proposals to it and reloads the
            // stored record for display.
            long recordId = AppStoreImpl.getInstance(this).addItem(item);
            List<Proposal> items = new ArrayList<>();
            for (SearchCriteria sc : sl.second) {
                Proposal proposal = new Proposal();
                proposal.setTitle(sc.getName());
                proposal.setActive(sc.isFlag());
                items.add(proposal);
            }
            AppStoreImpl.getInstance(this).setItems(recordId, items);
            //show
            showRecord(AppStoreImpl.getInstance(this).getItem(recordId));
        }
    }


    /**
     * Count 1 tries the plain name, then "name_2", "name_3" and so on. The first title for which
     * isListTitleFree(...) is true is returned. For example, "Weekly" then "Weekly_2". Each
     * further try adds one level of recursion.
     */
    private String findUniqueName(String name, int count) {
        String title = count > 1 ? name + "_" + count : name;
        return AppStoreImpl.getInstance(this).isListTitleFree(title) ? title : findUniqueName(name, count + 1);
    }

    /**
     * Asks the newsletter service for a URL and opens it in a web page with an empty title on
     * success; failures show nothing.
     */
    private void loadContent(int contentId, int storeId) {
        // The same Priority constructor is used with 1 here, 2 for the country lookup and 3 for
        // coupon and gift certificate fetches.
        final Priority priority = new Priority(1, false);
        serviceClient.getNewsletterUrl(priority, contentId, storeId, new Callback2<String>() {
            @Override
            public void onFailure(ResponseStatus status) {

            }

            @Override
            public void onSuccess(String data) {
                router.openWebpage("", data);
            }
        });
    }

    /**
     * Copies the intent's extras into fields so handlePendingIntent can act on them later. A null
     * intent leaves every field unchanged.
     */
    private void readIntentExtras(final Intent intent) {
        if (intent != null) {
            // If INTENT_TYPE is absent, intentType becomes null and handlePendingIntent matches no
            // branch.
            intentType = (IntentType) intent.getExtras().getSerializable(INTENT_TYPE);
            if (intent.hasExtra(OBJECT_TYPE)) {
                objectType = (ContentType) intent.getExtras().getSerializable(OBJECT_TYPE);
            }
            if (intent.hasExtra(OBJECT_ID)) {
                objectId = intent.getExtras().getString(OBJECT_ID, null);
            }
            if (intent.hasExtra(ACTIVATION_ID)) {
                activationId = intent.getExtras().getString(ACTIVATION_ID, null);
            }
            if (intent.hasExtra(SHOPPING_LIST_JSON)) {
                shoppingListJson = intent.getExtras().getString(SHOPPING_LIST_JSON, null);
            }
        }
    }

    /**
     * Performs at most one pending action per intent, then resets intentType to DEFAULT so a later
     * call from onPendingRefresh does not repeat it.
     */
    private void handlePendingIntent() {
        //refresh content if necessary
        if (intentType == IntentType.GCM) {
            if (objectType != null && objectId != null) {
                showObject(objectType, objectId);
            }
        } else if (intentType == IntentType.ACTIVATION) {
            if (activationId != null) {
                mainFragment.loadSearch(activationId);
            }
        } else if (intentType == IntentType.SHOPPING_LIST) {
            if (shoppingListJson != null) {
                openShoppingListJson(shoppingListJson);
            }
        }
        // Only the type is reset; the object, activation and JSON fields keep their values.
        intentType = IntentType.DEFAULT;
    }

    /**
     * Routes a content type and id to a screen; a null type does nothing. For example, (COUPON,
     * "42") with a stored shop and a registered user calls loadCouponForCountry(42, shop, true);
     * unregistered, it shows a dialog whose confirm calls onItemOpened(4, 42).
     */
    public void showObject(final ContentType type, final String id) {
        if (type != null) {
            switch (type) {
                case COUPON:
                    try {
                        // A non-numeric id throws NumberFormatException, which the catch turns
                        // into doing nothing.
                        int couponId = Integer.valueOf(id);
                        if (AppStoreImpl.getInstance(this).getShop() != null) {
                            if (ApplicationInfo.isUserRegistered(this)) {
                                loadCouponForCountry(couponId, AppStoreImpl.getInstance(this).getShop(), true);
                                return;
                            }
                            // The 4 here and the 5 used for gift certificates are the same counts
                            // onEvent(ItemStatus) switches on to resume loading after
                            // registration.
                            showNotRegistered(getString(R.string.not_registered_coupons), 4, couponId);
                        }
                    } catch (NumberFormatException e) {
                        // invalid object id, nothing to show
                    }
                    break;
                case RECEIPT:
                    try {
                        int receiptId = Integer.valueOf(id);
                        // Replaces the current screen with the receipt detail under
                        // LoyaltyListFragment's tag and marks RECEIPT as current.
                        currentFragment = FragmentType.RECEIPT;
                        replaceFragment(ReceiptDetailFragment.newInstance(receiptId, null),
                                LoyaltyListFragment.FRAGMENT_TAG);
                    } catch (NumberFormatException e) {
                        // invalid object id, nothing to show
                    }
                    break;
                case NEWS:
                case CONTENT:
                    try {
                        // The second argument passed for the store is the screen width from
                        // SystemUtils.
                        loadContent(Integer.valueOf(id), SystemUtils.getScreenWidth(this));
                    } catch (NumberFormatException e) {
                        // invalid object id, nothing to show
                    }
                    break;
                // Opens the receipt list tab through hideProgress.
                case RECEIPT_LIST:
                    hideProgress();
                    break;
                case OFFER:
                case RECIPE:
                    break;
                // Same flow as COUPON with false, which makes loadCouponForCountry fetch a gift
                // certificate instead.
                case GIFTCERTIFICATE: {
                    int certificateId = Integer.valueOf(id);
                    if (AppStoreImpl.getInstance(this).getShop() != null) {
                        if (ApplicationInfo.isUserRegistered(this)) {
                            loadCouponForCountry(certificateId, AppStoreImpl.getInstance(this).getShop(), false);
                            return;
                        }
                        showNotRegistered(getString(R.string.not_registered_giftcertificates), 5, certificateId);
                    }
                    break;
                }
                // Both list types open the same loyalty list fragment.
                case GIFTCERTIFICATE_LIST:
                case COUPON_LIST:
                    logEvent(UsageEventType.MAINSCREEN_COUPONS_BUTTON_CLICK, null, null);
                    replaceFragment(LoyaltyListFragment.newInstance(), LoyaltyListFragment.FRAGMENT_TAG);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Counts newsletters that AppStoreImpl has no record of; a null list counts 0.
     */
    private int countUnread(final Newsletters list) {
        int count = 0;
        if (list != null) {
            for (Newsletter item : list) {
                if (!AppStoreImpl.getInstance(this).hasNewsletter(item)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Synchronized, so two concurrent calls run their intent handling and refresh one after
     * another.
     */
    @Override
    public synchronized void onPendingRefresh() {
        handlePendingIntent();
        refreshPendingState();
    }

    public ImageView getImageHolder() {
        return imageHolder;
    }

    //##### Location Permission

    public void setLocationCallback(LocationPermissionListener callback) {
        locationCallback = callback;
    }

    /**
     * Stores the callback before requesting both location permissions, so
     * onRequestPermissionsResult can report back to it.
     */
    @Override
    public void registerMainListener(BottomSheetListener callback) {
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                PERMISSION_LOCATION_REQUEST_CODE);
    }

    //##### Shop detail implementation

    @Override
    public void showTeaser(Teaser teaser) {
        router.openTeaser(teaser);
    }

    //##### Main navigation

    @Override
    public void countUnreadNewsletters(final Newsletters data) {
        // Keeps the list so onResume and showSettings can recount and pass it on.
        newsletters = data;
        newsCount = countUnread(newsletters);
        bottomBar.setNewsCount(newsCount);
    }

    @Override
    public void onNewsletterSelected(String message) {
        router.openWebpage(getString(R.string.settings_news), message);
    }

    @Override
    public void showNewsletters(final Newsletters data) {
        replaceFragment(NewsletterListFragment.newInstance(data), NewsletterListFragment.FRAGMENT_TAG);
    }

    /**
     * After the base call, the home tab is highlighted if the bar exists.
     */
    @Override
    public void showHome() {
        super.showHome();
        if (bottomBar != null) {
            bottomBar.setHomeSelected();
        }
    }

    @Override
    public void showHelp() {
        super.showHelp();
        if (bottomBar != null) {
            bottomBar.setAllUnSelected();
        }
    }

    /**
     * Sends the push token via the settings presenter; onEvent(ItemStatus) calls this first when
     * its flag is set.
     */
    @Override
    public void showRegistration() {
        locationUpdater.sendPushToken(NotificationPreferences.getInstance(this));
    }

    @Override
    public void showReceipts() {
        super.showReceipts();
        if (bottomBar != null) {
            bottomBar.setReceiptsSelected();
        }
    }

    /**
     * After the base call, the shopping list tab is highlighted.
     */
    @Override
    public void showLogout() {
        super.showLogout();
        if (bottomBar != null) {
            bottomBar.setShoppingListSelected();
        }
    }

    /**
     * The shared text is two string resources joined by a newline and is sent to the chosen
     * package and activity.
     */
    @Override
    public void onShare(String packageName, String activityName) {
        String text = getString(R.string.settings_recommend_FB_text_Android) + "\n" + getString(R.string.settings_recommend_link);
        router.shareContent(text, null, packageName, activityName);
    }

    /**
     * Returns to the home screen: clears the back stack and pushes a new MainFragment under
     * "main_fragment", the tag onEvent(ItemStatus) uses to find it. This is the only place
     * mainFragment is assigned.
     */
    @Override
    public void showBack() {
        if (currentFragment != FragmentType.MAIN) {
            showHome();
            currentFragment = FragmentType.MAIN;
            clearBackStack();
            mainFragment = MainFragment.newInstance();
            pushFragment(mainFragment, "main_fragment");
            updateBottomBarIcon();
        }
    }

    //##### Settings integration

    @Override
    public void onLogoutRequested() {
        // The flag is set before switching home, so the next onPendingRefresh refreshes nearby
        // shops on the new MainFragment.
        pendingRefresh = true;
        showBack();
    }

    /**
     * Passes the current newsletters and unread count to the new SettingsFragment as they are when
     * it opens.
     */
    private void showSettings() {
        if (currentFragment != FragmentType.SETTINGS) {
            currentFragment = FragmentType.SETTINGS;
            clearBackStack();
            logEvent(UsageEventType.MENU_SETTINGS_CLICK, null, null);
            pushFragment(SettingsFragment.newInstance(newsletters, newsCount), SettingsFragment.FRAGMENT_TAG);
            updateBottomBarIcon();
        }
    }

    /**
     * Fragments install these handlers; setting null removes them.
     */
    public void setSelectionListener(final SelectionListener listener) {
        navigationHandler = listener;
    }

    public void setBackPressHandler(final BackHandler handler) {
        backPressHandler = handler;
    }

    @Override
    public void setCurrentFragment(FragmentType currentFragment) {
        this.currentFragment = currentFragment;
    }

    //##### Shop finder

    @Override
    public void showShopDetail(RetailerShop shop) {
        router.openShopOnMap(shop);
    }

    @Override
    public void onMapRequested(RetailerShop shop) {
        router.openShopStreetSearch(shop);
    }

    /**
     * Both toolbar methods only set inShop and refresh the center icon.
     */
    @Override
    public void showToolbar() {
        inShop = true;
        updateBottomBarIcon();
    }

    @Override
    public void hideToolbar() {
        inShop = false;
        updateBottomBarIcon();
    }

    /**
     * Returns null until onCreate has created the presenter after the initial screen was set up.
     */
    @Override
    public RetailerShopsPresenter getPresenter() {
        return profileManager;
    }

    //#### Shopping List integration

    @Override
    public void showRecord(final Record record) {
        // Off the shopping list tab, switches to it even when record is null; already on it, a
        // non-null record replaces the list and a null one does nothing.
        if (currentFragment != FragmentType.SHOPPING_LIST) {
            showLogout();
            currentFragment = FragmentType.SHOPPING_LIST;
            clearBackStack();
            logEvent(UsageEventType.MAINSCREEN_SHOPPINGLIST_BUTTON_CLICK, null, null);
            pushFragment(ShoppingListFragment.newInstance(record), ShoppingListFragment.FRAGMENT_TAG);
            updateBottomBarIcon();
            return;
        }
        if (record != null) {
            clearBackStack();
            logEvent(UsageEventType.MAINSCREEN_SHOPPINGLIST_BUTTON_CLICK, null, null);
            pushFragment(ShoppingListFragment.newInstance(record), ShoppingListFragment.FRAGMENT_TAG);
        }
    }

    /**
     * Opens the shopping list tab with no specific record.
     */
    @Override
    public void showProgress() {
        showRecord(null);
    }

    /**
     * Opens the receipt list tab once; already on RECEIPT it does nothing.
     */
    @Override
    public void hideProgress() {
        if (currentFragment != FragmentType.RECEIPT) {
            showReceipts();
            currentFragment = FragmentType.RECEIPT;
            clearBackStack();
            logEvent(UsageEventType.MAINSCREEN_RECEIPTS_BUTTON_CLICK, null, null);
            pushFragment(ReceiptListFragment.newInstance(), ReceiptListFragment.FRAGMENT_TAG);
            updateBottomBarIcon();
        }
    }

    /**
     * Used by the not-registered dialog to open the account screen with the content id and extra.
     */
    public void onItemOpened(final int id, final Integer extra) {
        router.openAccount(id, extra);
    }

    @Override
    public void onScanRequested(long slId) {
        router.openShoppingListScanner(slId);
    }

    @Override
    public void onItemSelected(Proposal proposal, long slId) {
        router.openSelfScanner(proposal, slId);
    }

    /**
     * Hides the bottom bar and drops the container's bottom margin to 0 so content fills the
     * space; does nothing if the bar is already gone.
     */
    @Override
    public void showMenu() {
        if (bottomBar != null && bottomBar.getVisibility() != View.GONE) {
            bottomBar.setVisibility(View.GONE);
            // Assumes the container sits in a RelativeLayout, as onCreate sets it up.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            //reset margin for bottom bar on main screen
            params.bottomMargin = 0;
            container.setLayoutParams(params);
        }
    }

    /**
     * Shows the bottom bar again and restores the margin saved in PreferenceSettings; does nothing
     * if it is already visible.
     */
    @Override
    public void hideMenu() {
        if (bottomBar != null && bottomBar.getVisibility() != View.VISIBLE) {
            bottomBar.setVisibility(View.VISIBLE);
            //restore margin for bottom bar on main screen
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            params.bottomMargin = PreferenceSettings.getInstance(this).getBottomBarLowerHeight();
            container.setLayoutParams(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The super call runs first so base class and fragment handling still receive every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // location usage request: LocationProvider.startResolution's code 1, or the location
            // settings opened with PERMISSION_LOCATION_REQUEST_CODE (onContinue)
            case 1:
            case PERMISSION_LOCATION_REQUEST_CODE: {
                // Only RESULT_OK reports true, and any other result code reports false. Only OK and
                // CANCELED are logged.
                switch (resultCode) {
                    case RESULT_OK:
                        if (locationCallback != null) {
                            logEvent(UsageEventType.USER_ALLOWED_LOCATION_USAGE, null,
                                    SystemUtils.getCarrierName(this));
                            locationCallback.onPermissionResult(true);
                        }
                        break;
                    case RESULT_CANCELED:
                        if (locationCallback != null) {
                            logEvent(UsageEventType.USER_DENIED_LOCATION_USAGE, null,
                                    SystemUtils.getCarrierName(this));
                            locationCallback.onPermissionResult(false);
                        }
                        break;
                    default:
                        if (locationCallback != null) {
                            locationCallback.onPermissionResult(false);
                        }
                        break;
                }
                break;
            }

            //belritra logic
            case START_BELRITRA_REQUEST_CODE: {
                // Only a cancel is forwarded, as an event for subscribers; other results are
                // ignored here.
                if (resultCode == RESULT_CANCELED) {
                    EventBus.getDefault().post(new ScanCanceledEvent());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_LOCATION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionCallback != null) {
                        logEvent(UsageEventType.USER_ALLOWED_LOCATION_USAGE, null,
                                SystemUtils.getCarrierName(this));
                        permissionCallback.onShareSelected();
                    }
                } else {
                    if (permissionCallback != null) {
                        logEvent(UsageEventType.USER_DENIED_LOCATION_USAGE, null,
                                SystemUtils.getCarrierName(this));
                        permissionCallback.onDismissed();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Registration is guarded because onStart runs on every return to the foreground; registering
     * also delivers any sticky events posted meanwhile.
     */
    @Override
    protected void onStart() {
        GoogleApiManager.getInstance().connect();
        ForegroundTracker.getOrInit(getApplication()).addListener(this);
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering stops event delivery while stopped; sticky events posted then are delivered on
     * the next onStart.
     */
    @Override
    protected void onStop() {
        GoogleApiManager.getInstance().disconnect();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Removes the listeners added in onStart and onCreate so the singletons do not keep calling a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ForegroundTracker.getOrInit(getApplication()).removeListener(this);
        GoogleApiManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Recounts unread newsletters on each resume, since items may have been read elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBarIcon();
        newsCount = countUnread(newsletters);
        bottomBar.setNewsCount(newsCount);
    }

    /**
     * Order matters: extras are read first, the bottom bar and container margin are set up before
     * any screen is shown, and presenters are created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only stores the extras; they are acted on later through onPendingRefresh.
        readIntentExtras(getIntent());

        //assign NewsService
        serviceClient = new NewsletterServiceImpl(this);
        couponService = new LoyaltyRemoteService(this);
        // The bar is created in code and added to the content layout, not inflated from XML.
        bottomBar = new BottomBar(this);
        RelativeLayout layout = findViewById(R.id.content_main);
        layout.addView(bottomBar);
        container = findViewById(R.id.container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Reserves room at the bottom so content is not covered by the bar; showMenu and hideMenu
        // change this margin later.
        params.bottomMargin = PreferenceSettings.getInstance(this).getBottomBarLowerHeight();
        container.setLayoutParams(params);
        // The center button starts self scan; tabs 0 to 3 open home, shopping list, receipts and
        // settings.
        bottomBar.setOnClickListener(new BottomBar.TabSelectionListener() {
            @Override
            public void onCenterClicked() {
                startSelfScan();
            }

            @Override
            public void onTabSelected(int index) {
                switch (index) {
                    case 0:
                        // Each tab runs its switch inside a DoneCallback handed to
                        // navigationHandler when one is set, and directly otherwise.
                        if (navigationHandler != null) {
                            navigationHandler.onSelection(new SelfScanPresenter.DoneCallback() {
                                @Override
                                public void run() {
                                    showBack();
                                }
                            });
                        } else {
                            showBack();
                        }
                        break;
                    case 1:
                        if (navigationHandler != null) {
                            navigationHandler.onSelection(new SelfScanPresenter.DoneCallback() {
                                @Override
                                public void run() {
                                    showProgress();
                                }
                            });
                        } else {
                            showProgress();
                        }
                        break;
                    case 2:
                        if (navigationHandler != null) {
                            navigationHandler.onSelection(new SelfScanPresenter.DoneCallback() {
                                @Override
                                public void run() {
                                    hideProgress();
                                }
                            });
                        } else {
                            hideProgress();
                        }
                        break;
                    case 3:
                        if (navigationHandler != null) {
                            navigationHandler.onSelection(new SelfScanPresenter.DoneCallback() {
                                @Override
                                public void run() {
                                    showSettings();
                                }
                            });
                        } else {
                            showSettings();
                        }
                        break;
                }
            }
        });

        // Restores the screen type saved by onSaveInstanceState after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_FRAGMENT_TYPE_KEY)) {
            currentFragment = (FragmentType) savedInstanceState.getSerializable(CURRENT_FRAGMENT_TYPE_KEY);
        }

        // A fresh start builds the home screen; a restore only re-highlights the tab for the saved
        // screen.
        if (currentFragment == null) {
            showBack();
        } else {
            restoreCurrentFragment();
        }

        // The tutorial opens on top whenever it has not been shown yet.
        if (!PreferenceSettings.getInstance(this).isTutorialShown()) {
            router.openTutorial();
        }

        // Created after the initial screen is set up, so code running before this line sees null
        // presenters.
        profileManager = new RetailerShopsPresenter(this);
        locationUpdater = new SettingsPresenter(this);
        GoogleApiManager.getInstance().initClient(this);
        GoogleApiManager.getInstance().addListener((GoogleApiManager.ConnectionCallbacks) this);
        findImageHolder();
    }

    /**
     * Press handling: a base backHandler defers to default; otherwise backPressHandler may consume
     * it; at the root, the first press shows a toast and a second press within 2000 ms closes;
     * with entries on the stack the default pops one.
     */
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // backHandler is separate from backPressHandler; when it is set, the default behaviour
        // runs without the checks below.
        if (backHandler == null) {
            //override back press event for active fragment
            if (backPressHandler != null && !backPressHandler.handleBack()) {
                return;
            }
            //override default back behavior for main backing
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (backPressedOnce) {
                    Log.i(TAG, "onBackPressed - Close activity");
                    super.onBackPressed();
                } else {
                    backPressedOnce = true;
                    Log.i(TAG, "onBackPressed - Toast shown");
                    Toast.makeText(this, getString(R.string.back_press_once_message), Toast.LENGTH_SHORT).show();
                    // Resets the flag after 2000 ms on the main thread, closing the double-press
                    // window.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "onBackPressed - Toast shown 2 second window finsihed");
                            backPressedOnce = false;
                        }
                    }, 2000);
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        // Unlike onCreate, a new intent is handled at once.
        handlePendingIntent();
    }

    /**
     * Saved before the super call, which writes the Bundle contents.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(CURRENT_FRAGMENT_TYPE_KEY, currentFragment);
        super.onSaveInstanceState(outState);
    }

    //Data logging

    public void logEvent(UsageEventType eventType, String value, String property) {
        // All usage events go through this one method to the DataLogger singleton.
        DataLogger.getInstance(this).logEvent(eventType, value, property);
    }

    //###### Loyalty program

    public void loadGiftCertificate(Integer retailerId, final RetailerShop shop, final int bonusProgramCardId) {
        // Fetches one gift certificate for the given shop, with a shop id list holding just this
        // shop's id, and opens it in the loyalty detail screen.
        RetailerShopIds shopId = new RetailerShopIds();
        shopId.add(shop.getId());
        // Priority 3 is shared with loadCoupon.
        final Priority priority = new Priority(3, false);
        couponService.fetchShopGiftCertificateById(
                priority,
                bonusProgramCardId,
                shop,
                retailerId,
                shopId,
                new Callback2<GiftCertificate>() {
                    @Override
                    public void onFailure(ResponseStatus status) {
                        // Failure is reported through mainFragment, so it must exist when the
                        // callback arrives.
                        mainFragment.showToast(getString(R.string.giftcertificate_not_found));
                    }

                    @Override
                    public void onSuccess(GiftCertificate data) {
                        // A null result shows nothing and logs nothing.
                        if (data != null) {
                            logEvent(UsageEventType.MAINSCREEN_COUPONS_BUTTON_CLICK, null, null);
                            replaceFragment(
                                    LoyaltyDetailFragment.newInstance(CouponMapper.toGiftCertificateView(MainActivity.this, data)),
                                    LoyaltyDetailFragment.FRAGMENT_TAG);
                        }
                    }
                });
    }

    /**
     * Same as loadGiftCertificate but fetches a coupon, maps it with toCouponView and reports
     * failure with the coupon message.
     */
    public void loadCoupon(Integer retailerId, final RetailerShop shop, final Integer bonusProgramCardId) {
        RetailerShopIds shopId = new RetailerShopIds();
        shopId.add(shop.getId());
        final Priority priority = new Priority(3, false);
        couponService.fetchShopCoupon(
                priority,
                bonusProgramCardId,
                shop,
                retailerId,
                shopId,
                new Callback2<Coupon>() {
                    @Override
                    public void onFailure(ResponseStatus status) {
                        mainFragment.showToast(getString(R.string.coupon_not_found));
                    }

                    @Override
                    public void onSuccess(Coupon data) {
                        if (data != null) {
                            logEvent(UsageEventType.MAINSCREEN_COUPONS_BUTTON_CLICK, null, null);
                            replaceFragment(
                                    LoyaltyDetailFragment.newInstance(CouponMapper.toCouponView(MainActivity.this, data)),
                                    LoyaltyDetailFragment.FRAGMENT_TAG);
                        }
                    }
                });
    }

    // true loads a coupon, false a gift certificate
    public void loadCouponForCountry(final Integer retailerId, final RetailerShop shop, final boolean shopperCard) {
        // First asks for the retailer countries of the device's two-letter country code; the bonus
        // program card id for the shop's subsidiary country is then looked up from that answer.
        final Priority priority = new Priority(2, false);
        couponService.fetchRetailerCountries(
                priority,
                DeviceInfo.getCountryAlpha2(this),
                new Callback2<LoyaltyRetailerCountries>() {
                    @Override
                    public void onFailure(ResponseStatus status) {
                        mainFragment.showToast(getString(R.string.giftcertificate_not_found));
                    }

                    @Override
                    public void onSuccess(LoyaltyRetailerCountries countries) {
                        if (shopperCard) {
                            // The coupon path passes the Integer card id as is.
                            loadCoupon(retailerId, shop, ShopUtils.findBonusProgramCardId(countries, shop.getSubsidiaryCountryId()));
                            return;
                        }
                        // The gift certificate path needs an int, so the Integer card id is
                        // unboxed here.
                        loadGiftCertificate(retailerId, shop, ShopUtils.findBonusProgramCardId(countries, shop.getSubsidiaryCountryId()).intValue());
                    }
                });
    }

    /**
     * Two-button dialog; only its onStart callback acts, opening the account screen with contentId
     * and extra, and the other callbacks are empty.
     */
    @Override
    public void showNotRegistered(String text, final int contentId, final Integer extra) {
        DialogHelper.showTwoButtonDialog(this,
                getString(R.string.selfscan_not_registered),
                text,
                getString(R.string.abort),
                getString(R.string.okay),
                false,
                new ListenerContracts.OnStateListener() {
                    @Override
                    public void onStart() {
                        onItemOpened(contentId, extra);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStop() {

                    }
                });
    }

    //##### Event bus callbacks

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void onEvent(final CartChangedEvent data) {
        // Only refreshes the center icon; removing the sticky event stops it being delivered again
        // on the next register.
        updateBottomBarIcon();
        EventBus.getDefault().removeStickyEvent(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void onEvent(final AppResetEvent data) {
        // Selects the home tab and removes the sticky reset event before clearing the stack, so a
        // later register does not reset again.
        bottomBar.setHomeSelected();
        EventBus.getDefault().removeStickyEvent(data);
        clearBackStack();
        // With the back stack cleared, no back handler and backPressedOnce already true, the
        // onBackPressed call below skips the toast and goes straight to the default back
        // behaviour. That only holds if backPressHandler is null or returns true from
        // handleBack(). router.openSplash() then runs 500 ms later on the main thread.
        setBackHandler((SheetItemListener) null);
        backPressedOnce = true;
        onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                router.openSplash();
            }
        }, 500);
    }

    /**
     * Forwards a teaser to the coupons or store finder screen of mainFragment when it exists; any
     * other placement is ignored, and the event is removed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void onEvent(TeaserHolder data) {
        switch (data.getTeaserPlacement()) {
            case ON_COUPONS:
                if (mainFragment != null) {
                    mainFragment.openCoupons();
                }
                break;
            case ON_STORES:
                if (mainFragment != null) {
                    mainFragment.openStoreFinder();
                }
                break;
            default:
                break;
        }
        EventBus.getDefault().removeStickyEvent(data);
    }

    /**
     * Acts only when the flag is set; the event is removed in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void onEvent(ItemStatus data) {
        // Sends the push token first, then continues based on count.
        if (data.getFlag()) {
            showRegistration();
            int count = data.getCount();
            if (count != 0) {
                switch (count) {
                    // Counts 4 and 5 are the ones showNotRegistered gets from showObject; the
                    // extra is passed as the first argument, with true for a coupon and false for
                    // a gift certificate.
                    case 4:
                        Integer retailerId = data.getExtra();
                        loadCouponForCountry(retailerId, AppStoreImpl.getInstance(this).getShop(), true);
                        break;
                    case 5:
                        Integer bonusId = data.getExtra();
                        loadCouponForCountry(bonusId, AppStoreImpl.getInstance(this).getShop(), false);
                        break;
                    default:
                        break;
                }
            } else {
                // Count 0 looks up the home fragment by the "main_fragment" tag used in showBack;
                // if another fragment holds that tag, nothing is refreshed.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("main_fragment");
                if (fragment instanceof MainFragment) {
                    ((MainFragment) fragment).refreshAfterShopSelect();
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(data);
    }

}
