/*
 * Checks the first-use tutorial, teasers, web pages, the version check and usage logging end to
 * end from the home screen. Tests launch MainActivity through the licensed install, then build
 * each activity it starts from the intent captured on its shadow, chaining screens by hand.
 * startedOrNull and started drain the started-activity queue. waitFor idles the main looper in a
 * bounded poll while a tick, such as a location fix, keeps feeding the app. The usage-log test
 * reaches into java.util.Timer's queue and the handler's received uploads, and decrypts them with
 * a key derived from the user name.
 */
package com.dratarel.vplidl.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.adapters.MainGridAdapter;
import com.dratarel.vplidl.view.fragments.LoyaltyListFragment;
import com.dratarel.vplidl.view.fragments.MainFragment;
import com.dratarel.vplidl.view.fragments.NewsletterListFragment;
import com.dratarel.vplidl.view.fragments.ReceiptsTest;
import com.dratarel.vplidl.view.fragments.ShopMapFragment;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserClickType;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.util.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import standin.backend.DataLoggerHandler;
import testsupport.LicensedInstall;

/**
 * The tutorial on first use, teasers, web pages, the update level and usage logging, each from the
 * home screen behind the API-key check against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTeasersPagesTest {

    /** First use: the tutorial's pages and their buttons, location denied then turned on, done; not shown again. */
    @Test
    public void tutorialRunsOnFirstUseOnly() {
        // Location starts off, though with permissions granted, so the third page offers to turn
        // it on.
        ShadowLocationManager location = location(false);
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        // The tutorial is built from the intent main started on first launch; started waits for
        // it.
        TutorialActivity tour = Robolectric.buildActivity(TutorialActivity.class, started(main, TutorialActivity.class)).setup().get();
        ShadowActivity shadowTour = shadowOf(tour);

        // 1: the Wi-Fi hint's button opens the Wi-Fi settings
        assertEquals("Shopping lists", text(page(tour, 0), R.id.tutorial_title));
        // Page 0's button must start the Wi-Fi settings.
        page(tour, 0).findViewById(R.id.tutorial_button).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowTour.getNextStartedActivity().getAction());
        // 2: register
        next(tour);
        // For a user who is not logged in, page 1's button reads Register and starts
        // AccountActivity.
        assertEquals("Register", text(page(tour, 1), R.id.tutorial_button));
        page(tour, 1).findViewById(R.id.tutorial_button).performClick();
        assertEquals(AccountActivity.class.getName(), shadowTour.getNextStartedActivity().getComponent().getClassName());
        // 3: location is off; the button asks for it, denied, asked again and turned on
        next(tour);
        View locationPage = page(tour, 2);
        TextView turnOn = (TextView) locationPage.findViewById(R.id.tutorial_button);
        assertEquals("Turn on location", turnOn.getText().toString());
        // The button starts the location source settings for a result. A cancelled result leaves
        // location off, so the button stays and the active container stays hidden.
        turnOn.performClick();
        Intent settings = shadowTour.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowTour.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(turnOn.isShown());
        assertFalse(locationPage.findViewById(R.id.tutorial_location_active_container).isShown());
        turnOn.performClick();
        settings = shadowTour.getNextStartedActivityForResult().intent;
        // Location is enabled before the OK result is delivered, so the page finds it on when
        // handling the result: the button hides and the active container shows.
        location.setLocationEnabled(true);
        shadowTour.receiveResult(settings, Activity.RESULT_OK, null);
        assertFalse(turnOn.isShown());
        assertTrue(locationPage.findViewById(R.id.tutorial_location_active_container).isShown());
        // 4, 5: done
        next(tour);
        next(tour);
        // Page 4 is the last page; its button reads Done and finishes the tutorial.
        TextView done = (TextView) page(tour, 4).findViewById(R.id.tutorial_button);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        assertTrue(tour.isFinishing());

        // A second launch drains every started intent and fails if any is the tutorial, showing
        // the seen state persisted.
        MainActivity again = LicensedInstall.<MainActivity>launch().get();
        Intent shown;
        while ((shown = shadowOf(again).getNextStartedActivity()) != null) {
            assertFalse(shown.getComponent() != null && shown.getComponent().getClassName().equals(TutorialActivity.class.getName()));
        }
    }

    /** A registered user's "My data" in the tutorial logs out as the settings do: the licence check then runs again and refuses. */
    @Test
    public void myDataInTheTutorialLogsOut() throws InterruptedException {
        // Logging in before launch turns page 1's button into the entry to the user's data, with
        // its logout.
        ReceiptsTest.logIn(LicensedInstall.setUp(), "rui@example.org");
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        TutorialActivity tour = Robolectric.buildActivity(TutorialActivity.class, started(main, TutorialActivity.class)).setup().get();
        next(tour);
        page(tour, 1).findViewById(R.id.tutorial_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out and confirming clears the registration, and the check that then runs refuses
        // the key.
        tour.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal surfaces as an IllegalArgumentException thrown out of idling the main
        // looper, where the check runs.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals("Invalid API key.", refused.getMessage());
        assertFalse(ApplicationInfo.isUserRegistered(tour));
    }

    /** Leaving the tutorial with back counts as seen, as its done button does. */
    @Test
    public void backLeavesTheTutorialForGood() {
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        TutorialActivity tour = Robolectric.buildActivity(TutorialActivity.class, started(main, TutorialActivity.class)).setup().get();
        // Back alone, without the done button, must finish the tutorial and set the tutorial-shown
        // preference.
        tour.onBackPressed();
        assertTrue(tour.isFinishing());
        assertTrue(PreferenceSettings.getInstance(tour).isTutorialShown());
    }

    /**
     * The start teaser appears once the nearest shop's teasers are in; a stores teaser stands before
     * the store finder, which opens when the teaser is closed; the next time the next teaser shows.
     */
    @Test
    public void teasersShowOnStartAndBeforeTheStoreFinder() {
        ShadowLocationManager location = location(true);
        Location lisbon = at(38.7360, -9.1430);
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        Intent[] start = new Intent[1];
        // Feeds the Lisbon fix every round until the start teaser's intent appears; other started
        // intents are drained along the way.
        waitFor(() -> (start[0] = startedOrNull(main, TeaserActivity.class)) != null, () -> location.simulateLocation(lisbon));
        TeaserActivity teaser = Robolectric.buildActivity(TeaserActivity.class, start[0]).setup().get();
        assertEquals("Self-scan", text(teaser.getWindow().getDecorView(), R.id.toolbar_title));
        ImageView image = (ImageView) teaser.findViewById(R.id.image_teaser);
        // Waits for the teaser image to load, with nothing to tick. Clicking the image closes the
        // teaser and leaves the home fragment in place.
        waitFor(() -> image.getDrawable() != null, () -> {
        });
        image.performClick();
        assertTrue(teaser.isFinishing());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG));

        String[] shown = new String[2];
        // Two rounds through the store finder tile: each starts a teaser first, closing it opens
        // the shop map, and back returns home for the next round.
        for (int i = 0; i < 2; i++) {
            tile(main, R.string.main_shopfinder_title).performClick();
            teaser = Robolectric.buildActivity(TeaserActivity.class, started(main, TeaserActivity.class)).setup().get();
            shown[i] = text(teaser.getWindow().getDecorView(), R.id.toolbar_title);
            teaser.findViewById(R.id.image_teaser).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ShopMapFragment.FRAGMENT_TAG));
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The two rounds must show different stores teasers, in this order.
        assertEquals("Open on Sunday", shown[0]);
        assertEquals("New in Porto", shown[1]);
    }

    /** A coupons teaser stands before the coupon list, also once re-created in a new process: closing it opens the list. */
    @Test
    public void closingACouponsTeaserOpensTheCoupons() {
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        Teaser coupons = new Teaser();
        coupons.setTitle("Coffee week");
        coupons.setImageId(43);
        coupons.setTeaserPlacement(TeaserPlacement.ON_COUPONS);
        coupons.setTeaserClickType(TeaserClickType.BOTH);
        Intent intent = TeaserActivity.createIntent(main, coupons);
        Bundle saved = new Bundle();
        // The first instance saves its state and is destroyed. The second is set up from the same
        // intent plus that bundle, as after the process is re-created, and must still show the
        // title and open the coupons.
        Robolectric.buildActivity(TeaserActivity.class, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        TeaserActivity teaser = Robolectric.buildActivity(TeaserActivity.class, intent).setup(saved).get();
        assertEquals("Coffee week", text(teaser.getWindow().getDecorView(), R.id.toolbar_title));
        teaser.findViewById(R.id.image_teaser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The loyalty list opens in the main activity, which is still running.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(LoyaltyListFragment.FRAGMENT_TAG));
    }

    /** Imprint (settings), a newsletter (news) and the terms of use (registration) open as titled web pages. */
    @Test
    public void webPagesOpenWithTheirTitles() {
        // The Paris fix and the FR setup make the imprint URL carry language=FR.
        ShadowLocationManager location = location(true);
        Location paris = at(48.8566, 2.3522);
        Context context = LicensedInstall.setUp("FR");
        MainActivity main = LicensedInstall.<MainActivity>launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        // the news of the nearest shop are in once the bottom bar counts them
        waitFor(() -> main.findViewById(R.id.news_item_count).isShown(), () -> location.simulateLocation(paris));

        // Settings tab, then imprint.
        main.findViewById(R.id.bottom_bar_img_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.settings_impressum).performClick();
        // assertPage compares only a prefix, since the width value follows at the end of the URL.
        assertPage(started(main, WebviewActivity.class), "Imprint", "http://localhost:8765/portal/imprint?language=FR&width=");

        main.findViewById(R.id.settings_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment news = main.getSupportFragmentManager().findFragmentByTag(NewsletterListFragment.FRAGMENT_TAG);
        ((RecyclerView) news.getView().findViewById(R.id.newsletters_list)).getChildAt(0).performClick();
        // The URL of the list's first newsletter must carry that newsletter's id.
        assertPage(started(main, WebviewActivity.class), "News", "http://localhost:8765/portal/newsletter?id=53&width=");

        // Back to the home tab to reach the login tile and, from there, the registration form.
        main.findViewById(R.id.bottom_bar_img_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tile(main, R.string.main_login_title).performClick();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, started(main, AccountActivity.class)).setup().get();
        account.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView consent = (TextView) account.findViewById(R.id.privacy_text1);
        Spanned text = (Spanned) consent.getText();
        // The first clickable span in the consent text must cover exactly "terms of use". onClick
        // is called on it directly rather than tapping the text.
        ClickableSpan terms = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("terms of use", text.subSequence(text.getSpanStart(terms), text.getSpanEnd(terms)).toString());
        terms.onClick(consent);
        // the terms link is titled as the code titles it
        assertPage(started(account, WebviewActivity.class), "Imprint", "http://localhost:8765/portal/terms/of/use/fr");
    }

    /** An older version than the backend's current one is offered the update, which leads to the store. */
    @Test
    public void olderVersionIsOfferedTheUpdateInTheStore() {
        // Version 2.3 is older than the backend's current version but not below its minimum, so
        // the dialog offers the update and stays cancelable.
        Context context = LicensedInstall.setUp("PT", "2.3");
        MainActivity main = LicensedInstall.<MainActivity>launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        AlertDialog dialog = updateDialog();
        assertEquals("A new version of the app is available.", text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertTrue(shadowOf(dialog).isCancelable());
        // The positive button leads to the store. The loop drains started intents until one with
        // the market scheme turns up, leaving null if none came.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store;
        while ((store = shadowOf(main).getNextStartedActivity()) != null && !"market".equals(store.getScheme())) {
            // earlier starts (a teaser, a permission request) come first
        }
        // The store URI names the app's package id.
        assertEquals("market://details?id=com.dratarel.vplidl", store == null ? null : store.getDataString());
    }

    /** Below the backend's minimum version no service is reachable and the dialog can't be dismissed: no closes the app. */
    @Test
    public void unsupportedVersionMustUpdateOrClose() {
        // Version 1.9 is below the minimum: the dialog cannot be cancelled and the data-logger
        // endpoint is withheld.
        Context context = LicensedInstall.setUp("PT", "1.9");
        MainActivity main = LicensedInstall.<MainActivity>launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        AlertDialog dialog = updateDialog();
        assertEquals("This version is no longer supported. Please update the app.", text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(ServiceUpdater.getInstance(context).getEndpoint(ServicesConstant.DATA_LOGGER.serviceUpdaterId));
        // The negative button finishes the main activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /**
     * What the user does is logged and reaches the backend's data-logger servlet with the upload the
     * app schedules every 120 s (once the app is registered: after it came back to the foreground).
     */
    @Test
    public void usageEventsReachTheDataLogger() throws Exception {
        ShadowLocationManager location = location(true);
        Location lisbon = at(38.7360, -9.1430);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = LicensedInstall.launch();
        MainActivity main = controller.get();
        // Waits until the nearest shop is stored and a web-service user name exists. The upload
        // task and the log key are both bound to that user name.
        waitFor(() -> AppStoreImpl.getInstance(app).getShop() != null && ApplicationInfo.getWsUsername(app) != null,
                () -> location.simulateLocation(lisbon));
        // the user leaves the app and comes back
        controller.pause().stop();
        // Three seconds of looper time pass while the activity is stopped, before restart and
        // resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.restart().resume();
        // The user name is read after the return; the scheduled task must have captured this same
        // one.
        String user = ApplicationInfo.getWsUsername(app);
        TimerTask[] upload = new TimerTask[1];
        // Polls the real timer's queue until the upload task for this context and user shows up.
        waitFor(() -> (upload[0] = scheduledUpload(app, user)) != null, () -> {
        });
        // A logged click: the shopping list tile's event must appear in the uploaded log.
        tile(main, R.string.main_shoppinglist_title).performClick();
        // the events are written in the order logged, on AsyncTask's serial executor
        CountDownLatch written = new CountDownLatch(1);
        // The latch's task is queued on the same serial executor after the pending writes, so once
        // it runs the earlier writes have finished. The wait is capped at 10 s.
        AsyncTask.SERIAL_EXECUTOR.execute(written::countDown);
        assertTrue(written.await(10, TimeUnit.SECONDS));

        // Timer stores a fixed-delay period as a negative number and a fixed-rate one as positive,
        // so the absolute value is compared: 120000 ms = 120 s.
        assertEquals(120000L, Math.abs((Long) field(upload[0], "period")));
        // Uploads received before this run are skipped when searching for the log.
        int before = DataLoggerHandler.uploads.size();
        // Runs the task on the test thread instead of waiting 120 s for the timer thread.
        upload[0].run();
        String[] log = new String[1];
        // Waits for an upload past index before that decrypts with this user's key and holds
        // datalog.xml.
        waitFor(() -> (log[0] = logOf(before, user)) != null, () -> {
        });
        // The log must hold the start, location-permission and tile-click events.
        assertTrue(log[0].contains("type=\"APP_START_USING_NETWORK_PROVIDER\""));
        assertTrue(log[0].contains("type=\"USER_ALLOWED_LOCATION_USAGE\""));
        assertTrue(log[0].contains("type=\"MAINSCREEN_SHOPPINGLIST_BUTTON_CLICK\""));
    }

    // --- the device, the screens and the waits

    private static ShadowLocationManager location(boolean on) {
        // Grants both location permissions whatever on is, then switches location, GPS and the
        // network provider together.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager shadow = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        shadow.setLocationEnabled(on);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        return shadow;
    }

    private static Location at(double latitude, double longitude) {
        // A GPS fix stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Idles the main looper (doing tick each round) until done holds, for up to 20 s. */
    private static void waitFor(BooleanSupplier done, Runnable tick) {
        // Wall-clock deadline of 20 s. tick runs before each idle, so a fresh fix is handled in
        // the same round, and the 50 ms sleep gives background threads time. An interrupt is
        // rethrown as an unchecked exception, so callers need no throws clause.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            tick.run();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity of this type (any, for null) that from started last, waiting for it. */
    private static Intent started(Activity from, Class<?> type) {
        // A one-element array lets the lambda pass the found intent out; waitFor bounds the wait
        // to 20 s.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = startedOrNull(from, type)) != null, () -> {
        });
        return found[0];
    }

    private static Intent startedOrNull(Activity from, Class<?> type) {
        // Drains the shadow's queue until a match. Every intent before the match is consumed and
        // lost to later calls, and with type null the first intent of any kind matches. An intent
        // without a component, such as a settings action, never matches a type.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type == null || next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tutorial's page at this position (the pager names its fragments by position). */
    private static View page(TutorialActivity tour, int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>. A page's
        // fragment exists only once the pager has created it, which is why tests move there with
        // next before reading later pages.
        return tour.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tutorial_pager + ":" + position).getView();
    }

    private static void next(TutorialActivity tour) {
        // After the next button, one second of looper time lets the page change settle.
        tour.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The home screen's tile with this title, or null while the home screen has none. */
    private static View tile(MainActivity main, int title) {
        // Matches the tile title and also needs a bound view holder, so a tile that is off screen
        // or not yet laid out gives null even though the adapter has it.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
        RecyclerView grid = (RecyclerView) home.getView().findViewById(R.id.main_list);
        MainGridAdapter tiles = (MainGridAdapter) grid.getAdapter();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            if (main.getString(title).equals(tiles.getItems().get(i).getTitle()) && grid.findViewHolderForAdapterPosition(i) != null) {
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static void assertPage(Intent intent, String title, String url) {
        // Builds the web view activity from the captured intent. It checks the toolbar title and
        // that the last loaded URL starts with the expected prefix, using the actual URL as the
        // failure message.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals(title, text(page.getWindow().getDecorView(), R.id.toolbar_title));
        String loaded = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(url));
    }

    private static AlertDialog updateDialog() {
        // Waits until the latest dialog is an AlertDialog; unlike the quantity prompt's wait, it
        // does not require it to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, () -> {
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The upload that DataLogger.scheduleUpload put on its java.util.Timer for this app and user.
     * That timer runs on its own thread in real time (first after 120 s), out of Robolectric's
     * clock, so the test takes the task from the timer's queue and runs it as the timer would.
     */
    private static TimerTask scheduledUpload(Context app, String user) {
        try {
            // Scans every live thread for the timer's thread class and reads its task queue array,
            // holding the queue's lock as the timer does so the array cannot change mid-scan. A
            // task matches when it is an anonymous class inside DataLogger whose captured context
            // is this very app instance and whose captured user name equals user. Reflection
            // errors become IllegalStateException.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("java.util.TimerThread")) {
                    Object queue = field(thread, "queue");
                    synchronized (queue) {
                        for (TimerTask task : (TimerTask[]) field(queue, "queue")) {
                            if (task != null && task.getClass().getEnclosingClass() == DataLogger.class
                                    && field(task, "val$context") == app && user.equals(field(task, "val$username"))) {
                                return task;
                            }
                        }
                    }
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Looks for the field on the object's class and then each superclass in turn, making it
        // accessible. NoSuchFieldException is rethrown only after the class with no superclass has
        // been searched as well.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** The usage log (datalog.xml) of an upload since the first one counted, that this user's key opens. */
    private static String logOf(int first, String user) {
        // Tries each upload from index first onwards: decrypts it with the key built from the MD5
        // hex of the user name and unzips it. It returns datalog.xml as UTF-8 text when that is
        // the first entry. Any failure, a wrong key or a broken zip included, skips that upload;
        // null when none fits.
        for (int i = first; i < DataLoggerHandler.uploads.size(); i++) {
            try {
                byte[] zip = CryptoUtils.decryptAes(new byte[16], DataLoggerHandler.uploads.get(i), CryptoUtils.md5Hex(user).getBytes("UTF-8"));
                ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
                if (!"datalog.xml".equals(in.getNextEntry().getName())) {
                    continue;
                }
                ByteArrayOutputStream xml = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the entry, which ends the copy.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    xml.write(buffer, 0, n);
                }
                return xml.toString("UTF-8");
            } catch (Exception e) {
                // another user's upload (an earlier test's timer)
            }
        }
        return null;
    }
}
