/*
 * Runs end-to-end Robolectric tests of the coupon screens for a signed-in user. signedInAt
 * registers a user through RegistrationModel, grants location permissions, prepares a GPS fix and
 * launches MainActivity. waitFor then reports that fix on every poll while it advances the main
 * looper, so the nearest store and its vouchers can load. Assertions read the screen through
 * text(), which joins visible TextView texts with "|". They also read SoapService.NOTIFICATIONS,
 * the recorded backend calls. Expected dates come from validUntil, relative to the current time.
 */
package com.dratarel.vplidl.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarel.modelmodule.domain.content.ContentType;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.activities.TeaserActivity;
import com.dratarel.vplidl.view.adapters.MainGridAdapter;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import standin.backend.SoapService;
import testsupport.LicensedInstall;

/** Coupons and gift certificates: the job as a signed-in user meets it. */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {
    /**
     * Latitude and longitude pairs for signedInAt: the tests expect a store with coupons at
     * SALDANHA and one without at LYON.
     */
    private static final double[] SALDANHA = {38.7360, -9.1430};
    private static final double[] LYON = {45.7580, 4.8330};
    /**
     * Set only by signedInAt, after its registration wait, so until then waitFor reports no
     * position.
     */
    private ShadowLocationManager locations;
    private Location here;

    /**
     * The home screen's coupon tile opens the nearest store's coupons and gift certificates, each
     * group under its header, with images from the image servlet; a coupon opens with its
     * validity and long description. The backend hears of the list and of the opened coupon.
     */
    @Test
    public void couponTileListsTheStoresCouponsAndOpensOne() throws Exception {
        MainActivity main = signedInAt(SALDANHA);
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.FRAGMENT_TAG);
        RecyclerView grid = home.getView().findViewById(R.id.main_list);
        MainGridAdapter tiles = (MainGridAdapter) grid.getAdapter();
        // the coupon tile takes the feedback tile's place once the store's vouchers are found
        waitFor(() -> main.getString(R.string.main_coupons_title).equals(tiles.getItems().get(3).getTitle()));
        // Cleared so the contains and frequency checks below count only calls made from here on.
        SoapService.NOTIFICATIONS.clear();

        click(grid, 3);
        // the store's coupons teaser stands before the list: the user closes it
        Intent teaser = shadowOf(main).getNextStartedActivity();
        assertEquals(TeaserActivity.class.getName(), teaser.getComponent().getClassName());
        Robolectric.buildActivity(TeaserActivity.class, teaser).setup().get().findViewById(R.id.image_teaser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((LoyaltyListFragment) main.getSupportFragmentManager()
                .findFragmentByTag(LoyaltyListFragment.FRAGMENT_TAG)).getView().findViewById(R.id.loyalty_list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        int[] types = new int[rows.getAdapter().getItemCount()];
        // Each row's view type is collected so the order of row kinds is checked; the two coupon
        // rows share type 3.
        for (int i = 0; i < types.length; i++) types[i] = rows.getAdapter().getItemViewType(i);
        assertEquals("[0, 1, 2, 3, 3, 4, 5]", Arrays.toString(types));
        // Rows must be laid out for their texts to be collected.
        layOut(rows);
        // Expected dates are 14, 7 and 30 days from now.
        assertEquals("Your next store|Lisboa Saldanha|Av. da República 5|1050-185 Lisboa|Self-scan available|"
                + "Coupons|1 € off coffee|1.00€ Article discount|" + validUntil(14)
                + "|5 % off your receipt|5% Receipt discount|" + validUntil(7)
                + "|Gift certificates|5 € welcome voucher|5.00 € Receipt discount|" + validUntil(30) + "|", text(rows));
        // Adapter position 3 is the first coupon, the coffee coupon opened below.
        ImageView couponImage = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.loyalty_item_img);
        waitFor(() -> couponImage.getDrawable() != null);
        // The list visit lists coupon ids 101 and 102 and gift certificate 201.
        waitFor(() -> SoapService.NOTIFICATIONS.contains("notifyCouponsVisited 101 102 LIST LIST")
                && SoapService.NOTIFICATIONS.contains("notifyGiftCertificatesVisited 201 LIST"));

        click(rows, 3);
        View detail = main.getSupportFragmentManager().findFragmentByTag(LoyaltyDetailFragment.FRAGMENT_TAG).getView();
        assertEquals("Coupons|1 € off coffee|1.00€ Article discount|Valid for one pack of coffee.|" + validUntil(14) + "|", text(detail));
        ImageView image = detail.findViewById(R.id.loyalty_img);
        waitFor(() -> image.getDrawable() != null);
        waitFor(() -> SoapService.NOTIFICATIONS.contains("notifyCouponsVisited 101 DETAIL"));
        // one visit of the list, heard once
        assertEquals(1, Collections.frequency(SoapService.NOTIFICATIONS, "notifyCouponsVisited 101 102 LIST LIST"));
    }

    /** At a store that offers no coupons or gift certificates, the list (opened from a push) shows its hint. */
    @Test
    public void storeWithoutCouponsShowsTheHint() throws Exception {
        signedInAt(LYON);
        // A second MainActivity is started from a COUPON_LIST object intent, as a push would start
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createObjectIntent(RuntimeEnvironment.getApplication(), ContentType.COUPON_LIST, "0")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View list = main.getSupportFragmentManager().findFragmentByTag(LoyaltyListFragment.FRAGMENT_TAG).getView();
        View hint = list.findViewById(R.id.loyalty_empty);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        // When the hint is shown, the list itself is GONE.
        assertEquals(View.GONE, list.findViewById(R.id.loyalty_list).getVisibility());
        assertEquals(main.getString(R.string.loyalty_empty) + "|", text(hint));
    }

    /** A push that names a coupon opens it; one the backend no longer has shows that it was not found. */
    @Test
    public void pushNamingACouponOpensItOrSaysItWasNotFound() throws Exception {
        MainActivity first = signedInAt(SALDANHA);
        // Waits until the nearest store is saved before the push intents are used.
        waitFor(() -> AppStoreImpl.getInstance(first).getShop() != null);

        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createObjectIntent(context, ContentType.COUPON, "102")).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(LoyaltyDetailFragment.FRAGMENT_TAG) != null);
        View detail = main.getSupportFragmentManager().findFragmentByTag(LoyaltyDetailFragment.FRAGMENT_TAG).getView();
        // The same coupon reads "5%" in the list but "5.00 %" here.
        assertEquals("Coupons|5 % off your receipt|5.00 % Receipt discount|From 30 € of purchases.|" + validUntil(7) + "|", text(detail));

        // 999 is not among the store's coupons.
        MainActivity gone = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createObjectIntent(context, ContentType.COUPON, "999")).setup().get();
        View root = gone.findViewById(R.id.coordinator_layout);
        // The whole coordinator layout is searched for the message, not a fragment's view.
        waitFor(() -> text(root).contains(gone.getString(R.string.coupon_not_found)));
    }

    /**
     * Behind the licence check, a user signed in through the app's registration, at the given
     * position; the app started from its launcher.
     */
    private MainActivity signedInAt(double[] position) throws InterruptedException {
        Context context = LicensedInstall.setUp("PT");
        User user = new User();
        user.setEmail("rita@example.org");
        user.setPassword("s3cret-Pass");
        // Holds either the response or the failure status; only a RegistrationResponse ends the
        // wait below, so a failure runs into the timeout.
        AtomicReference<Object> registered = new AtomicReference<>();
        new RegistrationModel(context).registerUser(new Priority(Priority.PRIORITY_ONE), user, new Callback2<RegistrationResponse>() {
            @Override
            public void onSuccess(RegistrationResponse response) {
                registered.set(response);
            }

            @Override
            public void onFailure(ResponseStatus status) {
                registered.set(status);
            }
        });
        // locations is still null here, so this wait reports no position.
        waitFor(() -> registered.get() instanceof RegistrationResponse);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is only stored here; waitFor reports it to the shadow location manager on each
        // poll.
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(position[0]);
        here.setLongitude(position[1]);
        here.setTime(System.currentTimeMillis());
        return LicensedInstall.<MainActivity>launch().get();
    }

    /** Runs the main looper (the position reported meanwhile) until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before any work, so a condition that already holds returns at once.
        // Otherwise each round reports the position, runs 50 ms of looper time and sleeps 50 ms of
        // real time for background work. After 20000 ms "timed out" fails.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (locations != null) locations.simulateLocation(here);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void click(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is laid
        // out first.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's posted work, such as fragment changes, run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out tall enough for all its rows and lets pending image loads start. */
    private static void layOut(View view) {
        // Exactly 720 px wide and up to 8000 px tall, so every row of these short lists gets a
        // holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        view.getViewTreeObserver().dispatchOnPreDraw();
    }

    /** The texts shown in the view, each followed by "|". */
    private static String text(View view) {
        // A view that is not VISIBLE adds nothing, and neither do its children, so a hidden list
        // reads as "".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty TextViews add nothing, so the result never holds "||".
            return text.length() > 0 ? text + "|" : "";
        }
        StringBuilder out = new StringBuilder();
        // Children are read in order, depth-first; other views, such as images, add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String validUntil(int days) {
        // For example, validUntil(7) formats now plus 604800000 ms as "Valid until " and a
        // day.month.year date.
        return "Valid until " + GermanDateFormat.ddMMyyyy.format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }
}
