/*
 * Launches the main screen through the licensed test install and checks what reaches the user from
 * each entry point. The entry points are the launcher with a simulated location, a settings reset,
 * a shared list file, an activation link, the bottom bar and a notification intent. Each test
 * drives real activities under Robolectric. It reads results from fragments found by tag, the
 * local store, started-activity intents and view properties. Results that depend on the backend or
 * on location arrive asynchronously, so they are awaited in time-bounded loops that idle the main
 * looper.
 */
package com.dratarel.vplidl.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarel.vplidl.R;
import com.dratarel.modelmodule.domain.content.ContentType;
import com.dratarel.modelmodule.search.SearchCriteria;
import com.dratarel.modelmodule.util.ShoppingListIo;
import com.dratarel.vplidl.model.cart.AppResetEvent;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.offers.BannerUtils;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.adapters.MainGridAdapter;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.vplidl.view.fragments.LoyaltyListFragment;
import com.dratarel.vplidl.view.fragments.MainFragment;
import com.dratarel.vplidl.view.fragments.ReceiptListFragment;
import com.dratarel.vplidl.view.fragments.SelfScanCheckinFragment;
import com.dratarel.vplidl.view.fragments.SettingsFragment;
import com.dratarel.vplidl.view.fragments.ShoppingListFragment;
import com.dratarel.vplidl.view.fragments.StoreSearchFragment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Behind the check, the launcher leads to the home screen, filled for the shop nearest the device. */
    @Test
    public void launcherOpensHomeWithNearestShopBannersAndTiles() throws InterruptedException {
        // Both location permissions are granted and GPS is switched on before launch, so the home
        // screen can look for the nearest shop without asking.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(locations);
        shadow.setLocationEnabled(true);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A GPS fix at the position whose nearest shop the test expects, stamped with the current
        // time.
        Location saldanha = new Location(LocationManager.GPS_PROVIDER);
        saldanha.setLatitude(38.7360);
        saldanha.setLongitude(-9.1430);
        saldanha.setTime(System.currentTimeMillis());

        // launch returns the activity controller; get() yields the MainActivity already set up.
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
        assertNotNull(home);
        // The grid's first tile holds the banners.
        MainGridAdapter tiles = (MainGridAdapter) ((RecyclerView) home.getView().findViewById(R.id.main_list)).getAdapter();
        // Feeds the fix again and idles until the first tile holds three banners, for up to 20 s.
        // On timeout the loop ends silently and the size check below fails instead.
        long end = System.currentTimeMillis() + 20000;
        while (tiles.getItems().get(0).getBanners().size() < 3 && System.currentTimeMillis() < end) {
            shadow.simulateLocation(saldanha);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The stored shop shows which shop was chosen as nearest.
        assertEquals("Lisboa Saldanha", AppStoreImpl.getInstance(main).getShop().getName());
        // the region's running banners by sort order, then the app's own (tutorial) banner
        Banners banners = tiles.getItems().get(0).getBanners();
        assertEquals(3, banners.size());
        assertEquals("News", banners.get(0).getName());
        assertEquals("Coupons", banners.get(1).getName());
        assertEquals(BannerUtils.DEFAULT_BANNER, banners.get(2).getId());
        // an anonymous user's tiles: banners, login, shop finder, shopping lists, feedback
        assertEquals(5, tiles.getItemCount());
        assertEquals(main.getString(R.string.main_login_title), tiles.getItems().get(1).getTitle());
        // the home tab's icon stands out from the blue bottom bar, and the title reads on the light
        // toolbar, here and on a back toolbar (the self-scan check-in's store search)
        assertNotEquals(ContextCompat.getColor(main, R.color.colorPrimary),
                ((BitmapDrawable) ((ImageView) main.findViewById(R.id.bottom_bar_img_1)).getDrawable()).getBitmap().getPixel(12, 12));
        // The bar colour is read once and reused for both contrast checks. 4.5 is the WCAG minimum
        // contrast ratio for normal-size text.
        int bar = ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor();
        TextView title = main.findViewById(R.id.toolbar_title);
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) >= 4.5);
        // The centre button opens self-scan check-in, whose manual store search brings up the
        // store search fragment. The title contrast is checked again there.
        main.findViewById(R.id.bottom_bar_img_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.self_scan_checkin_manual_store_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(StoreSearchFragment.FRAGMENT_TAG));
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) >= 4.5);
    }

    /** After the settings' reset the app starts over from the launcher, at the first run's country selection. */
    @Test
    public void resetAppStartsOverAtTheCountrySelection() {
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        // Preferences are cleared first so the next start looks like a first run; the reset event
        // then makes the main screen finish and start the splash screen.
        PreferenceSettings.getInstance(main).reset();
        EventBus.getDefault().post(new AppResetEvent());
        // idleFor advances the looper clock by a second, so tasks posted with a delay up to that
        // long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.isFinishing());
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash screen is built from the very intent main started; with the preferences
        // reset, its next start is the country selection.
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertEquals(CountrySelectionActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** A shared list file opened with the app becomes a new shopping list, shown on its tab. */
    @Test
    public void sharedListFileBecomesAShoppingList() throws IOException {
        // The returned context's content resolver is where the attachment's stream is registered.
        Context context = LicensedInstall.setUp();
        SearchCriteria milk = new SearchCriteria();
        milk.setName("Milk");
        SearchCriteria bread = new SearchCriteria();
        bread.setName("Bread");
        // the attachment as a mail app hands it on
        Uri attachment = Uri.parse("content://mail.example/attachments/1/ShopcoShoppinglist.lsl");
        // The stream holds the list "Weekly" with two items, serialized by ShoppingListIo as UTF-8
        // bytes.
        shadowOf(context.getContentResolver()).registerInputStream(attachment, new ByteArrayInputStream(
                ShoppingListIo.serializeShoppingList("Weekly", Arrays.asList(milk, bread)).getBytes("UTF-8")));

        // The file arrives as an ACTION_VIEW intent with the generic octet-stream type, so the
        // import must work from the URI's content rather than a list-specific MIME type.
        MainActivity main = LicensedInstall.<MainActivity>launch(
                new Intent(Intent.ACTION_VIEW).setDataAndType(attachment, "application/octet-stream")).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(ShoppingListFragment.FRAGMENT_TAG));
        // The imported list is the first stored record, and its items keep the file's order: Milk,
        // then Bread.
        Record list = AppStoreImpl.getInstance(main).getAllItems().get(0);
        assertEquals("Weekly", list.getTitle());
        List<Proposal> items = AppStoreImpl.getInstance(main).getItems(list.getId());
        assertEquals("Milk", items.get(0).getTitle());
        assertEquals("Bread", items.get(1).getTitle());
    }

    /** The account activation link leads through the main screen to the backend's activation page. */
    @Test
    public void activationLinkOpensTheActivationPage() throws InterruptedException {
        LicensedInstall.setUp();
        // The link's activationID query value must reappear unchanged in the activation page's
        // URL.
        LicensedInstall.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/?activationID=A7K2")));
        Intent page = null;
        // Polls for up to 10 s, 50 ms apart, draining the application's started-activity queue and
        // keeping the first WebviewActivity intent. Any other started intent is consumed and
        // dropped.
        for (long end = System.currentTimeMillis() + 10000; page == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(WebviewActivity.class.getName())) page = started;
        }
        // The url extra must be the activation page with the link's activation id passed through.
        assertEquals("http://localhost:8765/portal/activation?activationID=A7K2", page.getStringExtra("url"));
    }

    /** The bottom bar's tabs and centre button switch the main screen's content. */
    @Test
    public void bottomBarSwitchesBetweenTheMainScreens() {
        MainActivity main = LicensedInstall.<MainActivity>launch().get();
        // Parallel arrays: clicking buttons[i] must show the fragment tagged shown[i]. The order
        // ends on the home tab, so every step is a switch away from a different screen.
        int[] buttons = {R.id.bottom_bar_img_2, R.id.bottom_bar_img_3, R.id.bottom_bar_img_4, R.id.bottom_bar_img_center, R.id.bottom_bar_img_1};
        String[] shown = {ShoppingListFragment.FRAGMENT_TAG, ReceiptListFragment.FRAGMENT_TAG, SettingsFragment.FRAGMENT_TAG,
                SelfScanCheckinFragment.FRAGMENT_TAG, MainFragment.FRAGMENT_TAG};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The tag doubles as the failure message, naming the screen that did not appear.
            assertNotNull(shown[i], main.getSupportFragmentManager().findFragmentByTag(shown[i]));
        }
    }

    /** A notification's intent opens the object it announces: the coupon list. */
    @Test
    public void notificationOpensTheCouponList() {
        Context context = LicensedInstall.setUp();
        // createObjectIntent carries the content type and an object id of "0"; for a coupon list
        // it must open the loyalty list fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createObjectIntent(context, ContentType.COUPON_LIST, "0")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(LoyaltyListFragment.FRAGMENT_TAG));
    }
}
