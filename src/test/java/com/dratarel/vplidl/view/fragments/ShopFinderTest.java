/*
 * Drives the shop finder end to end in an emulated Android runtime: each test sets or withholds a
 * device position, installs the app, opens the finder from the home screen, then checks map pins,
 * list rows, detail texts and the view intents the screens start. Screens are reached by fragment
 * tag through shown, and every wait goes through until, which advances the main looper in 50 ms
 * steps for up to 20 s and, when a position is set, keeps posting it to the emulated location
 * manager. position must run before openStoreFinder, since both until and openStoreFinder check
 * here. markers, rows and texts turn the map, a RecyclerView and a view tree into plain values the
 * assertions compare.
 */
package com.dratarel.vplidl.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.activities.TeaserActivity;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import testsupport.LicensedInstall;

/** The shop finder, from the home screen's "Stores" tile, against the backend stand-in's PT shops. */
@RunWith(RobolectricTestRunner.class)
public class ShopFinderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system location manager, set by position; until posts locations to it.
     */
    private ShadowLocationManager gps;
    /**
     * Null unless position(true) ran; whether it is null decides if until posts locations and if
     * openStoreFinder waits for a stored shop.
     */
    private Location here;
    /**
     * Controller of the activity opened by openStoreFinder, kept so a test can save its state and
     * destroy it.
     */
    private ActivityController<MainActivity> launched;
    /**
     * The activity every lookup goes through; reassigned when the screen is re-created.
     */
    private MainActivity main;

    /**
     * Near Saldanha: the shops on the map and in the list nearest first with their distances, the
     * self-scan filter, a search by place, a shop's details with navigation and street search, and
     * a shop chosen through the self-scan store search.
     */
    @Test
    public void findAShopFromTheHomeScreen() throws InterruptedException {
        // Order matters: here must be set before openStoreFinder, which waits for a stored shop
        // only when here is non-null.
        position(true);
        LicensedInstall.setUp();
        registerUser();
        openStoreFinder();

        ShopMapFragment mapScreen = (ShopMapFragment) shown(ShopMapFragment.FRAGMENT_TAG);
        List<Marker> pins = markers(mapScreen);
        // The pins list is read once and then polled; shops arrive through background work, so its
        // size is waited for rather than asserted.
        until(() -> pins.size() == 3);
        // The first pin is the Saldanha shop, about 0.0009 degrees of latitude, roughly 0.1 km,
        // from the device position 38.7360, -9.1430.
        assertEquals(new LatLng(38.7369, -9.1427), pins.get(0).getPosition());
        // the camera shows all three pins, Lisbon to Porto
        assertEquals((38.7107 + 41.1496) / 2, map(mapScreen).getCameraPosition().target.latitude, 1e-9);
        // The marker listener is called directly on the fragment rather than through a tap on the
        // map.
        mapScreen.onMarkerClick(pins.get(0));
        View panel = mapScreen.getView().findViewById(R.id.store_detail_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // texts walks the panel depth first, so the order is the layout's: name, street, zip and
        // city, hours, then the two button labels.
        assertEquals(Arrays.asList("Lisboa Saldanha", "Av. da República 5", "1050-185 Lisboa", "Mo-Sa 08:00-22:00", "Details", "Directions"), texts(panel));
        panel.findViewById(R.id.store_navigate).performClick();
        // The directions intent puts the coordinates in the query and street plus zip and city in
        // brackets; nextStarted has already checked it is a view intent.
        assertEquals("geo:0,0?q=38.7369,-9.1427(Av. da República 5,1050-185 Lisboa)", nextStarted().getDataString());

        // The self-scan filter leaves two pins: Porto Bolhão, whose details later say it has no
        // self-scan, drops out.
        mapScreen.getView().findViewById(R.id.only_shop_and_go_txt).performClick();
        until(() -> pins.size() == 2);
        mapScreen.getView().findViewById(R.id.open_list_or_map).performClick();
        ShopListFragment listScreen = (ShopListFragment) shown(ShopListFragment.FRAGMENT_TAG);
        RecyclerView list = listScreen.getView().findViewById(R.id.shop_list);
        // The list opens with the filter still on, nearest first, distances written with a comma
        // as the decimal sign.
        until(() -> rows(list).equals(Arrays.asList("Lisboa Saldanha 0,1 km", "Lisboa Baixa 2,9 km")));
        // Tapping the filter on the list turns it off again, bringing back Porto, 272,2 km away,
        // at the end.
        listScreen.getView().findViewById(R.id.only_shop_and_go_txt).performClick();
        until(() -> rows(list).equals(Arrays.asList("Lisboa Saldanha 0,1 km", "Lisboa Baixa 2,9 km", "Porto Bolhão 272,2 km")));

        // A place search replaces the device position, so the single result carries no distance.
        search(listScreen.getView().findViewById(R.id.enter_place_edittext), "porto");
        until(() -> rows(list).equals(Arrays.asList("Porto Bolhão")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View details = shown(ShopDetailFragment.FRAGMENT_TAG).getView();
        // Texts come in view order, so the self-scan note and the two action labels precede the
        // shop's name.
        assertEquals(Arrays.asList("No self-scan in this store", "Find the street on a map", "Directions", "Porto Bolhão", "Rua Formosa 20",
                "4000-214 Porto", "Opening hours", "Mo-Su 08:00-21:00"), texts(details));
        details.findViewById(R.id.directions_container).performClick();
        // Same directions format as on the map panel; the longitude is written -8.607, without the
        // trailing zero of -8.6070.
        assertEquals("geo:0,0?q=41.1496,-8.607(Rua Formosa 20,4000-214 Porto)", nextStarted().getDataString());
        details.findViewById(R.id.map_container).performClick();
        // The street search sends only the street, with no coordinates.
        assertEquals("geo:0,0?q=Rua Formosa 20", nextStarted().getDataString());

        // the self-scan check-in's store search: a blank entry is ignored, a zip code finds the self-scan shop
        main.findViewById(R.id.bottom_bar_img_center).performClick();
        // The centre bottom-bar button opens the self-scan check-in; its manual store search
        // appears only later, hence the second wait below.
        until(() -> main.getSupportFragmentManager().findFragmentByTag(SelfScanCheckinFragment.FRAGMENT_TAG) != null);
        View checkin = shown(SelfScanCheckinFragment.FRAGMENT_TAG).getView();
        until(() -> checkin.findViewById(R.id.self_scan_checkin_manual_store_search).isShown());
        checkin.findViewById(R.id.self_scan_checkin_manual_store_search).performClick();
        View storeSearch = shown(StoreSearchFragment.FRAGMENT_TAG).getView();
        RecyclerView found = storeSearch.findViewById(R.id.selfscan_store_search_list);
        // A blank entry of two spaces is checked without waiting: the result list must be empty at
        // once.
        search(storeSearch.findViewById(R.id.selfscan_store_search_input), "  ");
        assertEquals(0, found.getAdapter().getItemCount());
        // 1100 matches the Baixa shop's zip 1100-053, and neither 1050-185 nor 4000-214.
        search(storeSearch.findViewById(R.id.selfscan_store_search_input), "1100");
        until(() -> rows(found).equals(Arrays.asList("Lisboa Baixa")));
        // Choosing a result returns to the check-in screen, which then names the chosen store.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        View chosen = shown(SelfScanCheckinFragment.FRAGMENT_TAG).getView();
        until(() -> texts(chosen).contains("Lisboa Baixa"));
        assertTrue(texts(chosen).containsAll(Arrays.asList("Your store", "Rua Augusta 10", "1100-053 Lisboa")));
    }

    /** Without a position nothing is shown near the device; a place typed in still finds its shops, on the map and in the list. */
    @Test
    public void withoutAPositionOnlyASearchFindsShops() throws InterruptedException {
        // No position: permissions are still granted, but location and GPS are off and here stays
        // null.
        position(false);
        LicensedInstall.setUp();
        openStoreFinder();
        ShopMapFragment mapScreen = (ShopMapFragment) shown(ShopMapFragment.FRAGMENT_TAG);
        // The empty-result message is looked for anywhere in the window, not in one fragment.
        until(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.shop_finder_no_shops_found)));
        List<Marker> pins = markers(mapScreen);
        assertTrue(pins.isEmpty());

        // A zip code typed on the map screen: 4000 matches only Porto Bolhão.
        search(mapScreen.getView().findViewById(R.id.enter_place_edittext), "4000");
        until(() -> pins.size() == 1);
        assertEquals(new LatLng(41.1496, -8.6070), pins.get(0).getPosition());
        // With a single pin the camera centres on it, so the target latitude equals the pin's.
        assertEquals(41.1496, map(mapScreen).getCameraPosition().target.latitude, 1e-9);
        // the list shows that search under its text
        mapScreen.getView().findViewById(R.id.open_list_or_map).performClick();
        ShopListFragment listScreen = (ShopListFragment) shown(ShopListFragment.FRAGMENT_TAG);
        until(() -> rows(listScreen.getView().findViewById(R.id.shop_list)).equals(Arrays.asList("Porto Bolhão")));
        // The field is read directly, since texts leaves EditTexts out.
        assertEquals("4000", ((TextView) listScreen.getView().findViewById(R.id.enter_place_edittext)).getText().toString());

        // the shop's details stay when the system re-creates the screen in a new process
        ((RecyclerView) listScreen.getView().findViewById(R.id.shop_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail fragment is waited for before the state is saved, so it is on screen when the
        // bundle is written.
        shown(ShopDetailFragment.FRAGMENT_TAG);
        Bundle saved = new Bundle();
        // Saving the state and then pausing, stopping and destroying the activity mimics the
        // system removing it; the Bundle and the launch intent are all the new activity gets.
        launched.saveInstanceState(saved).pause().stop().destroy();
        // main is replaced, so shown now searches the new activity's fragments; launched still
        // refers to the destroyed one.
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        assertTrue(texts(shown(ShopDetailFragment.FRAGMENT_TAG).getView()).contains("Rua Formosa 20"));
    }

    /** An empty search drops the position: all the region's shops, with no distance. */
    @Test
    public void anEmptySearchListsTheRegionsShopsWithoutDistances() throws InterruptedException {
        position(true);
        LicensedInstall.setUp();
        openStoreFinder();
        ShopMapFragment mapScreen = (ShopMapFragment) shown(ShopMapFragment.FRAGMENT_TAG);
        List<Marker> pins = markers(mapScreen);
        // With a position, all three shops load before the list is opened.
        until(() -> pins.size() == 3);
        mapScreen.getView().findViewById(R.id.open_list_or_map).performClick();
        ShopListFragment listScreen = (ShopListFragment) shown(ShopListFragment.FRAGMENT_TAG);
        RecyclerView list = listScreen.getView().findViewById(R.id.shop_list);
        // Each rows call binds fresh holders; a first row ending in km shows the distances are on
        // before the search.
        until(() -> rows(list).size() == 3 && rows(list).get(0).endsWith("km"));
        // An empty string, not a blank one, is submitted with Done.
        search(listScreen.getView().findViewById(R.id.enter_place_edittext), "");
        // The rows keep their order but lose their distances.
        until(() -> rows(list).equals(Arrays.asList("Lisboa Saldanha", "Lisboa Baixa", "Porto Bolhão")));
    }

    /**
     * Grants both location permissions in either case; known switches location and GPS on or off
     * and, when on, creates here at 38.7360, -9.1430, which only until posts.
     */
    private void position(boolean known) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        gps.setLocationEnabled(known);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, known);
        if (known) {
            here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(38.7360);
            here.setLongitude(-9.1430);
        }
    }

    /** A user who registered earlier with the app's own registration. */
    private void registerUser() throws InterruptedException {
        User user = new User();
        user.setEmail("rita@example.org");
        user.setPassword("s3cret-Pass");
        AtomicBoolean done = new AtomicBoolean();
        // onFailure does nothing, so a failed registration shows only as until running out after
        // 20 s.
        new RegistrationModel(app).registerUser(new Priority(0, true), user, new Callback2<RegistrationResponse>() {
            @Override
            public void onSuccess(RegistrationResponse response) {
                done.set(true);
            }

            @Override
            public void onFailure(ResponseStatus status) {
            }
        });
        until(done::get);
    }

    /** The home screen, then its "Stores" tile. */
    private void openStoreFinder() throws InterruptedException {
        launched = LicensedInstall.launch();
        main = launched.get();
        // Waits for the home screen's fragment by tag, then takes its tile list.
        RecyclerView tiles = shown(MainFragment.FRAGMENT_TAG).getView().findViewById(R.id.main_list);
        // With a position set, waits until the app has stored a shop; without one the wait is
        // skipped.
        if (here != null) until(() -> AppStoreImpl.getInstance(main).getShop() != null);
        // Every tile is checked, and each whose texts include the shop-finder title is tapped.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = tiles.findViewHolderForAdapterPosition(i).itemView;
            if (texts(tile).contains(main.getString(R.string.main_shopfinder_title))) tile.performClick();
        }
        // a stores teaser of the nearest shop stands before the store finder: the user closes it
        Intent teaser = shadowOf(main).getNextStartedActivity();
        // Only a TeaserActivity start is handled; any other next intent is taken off the queue and
        // dropped.
        if (teaser != null && TeaserActivity.class.getName().equals(teaser.getComponent().getClassName())) {
            // The teaser runs as its own activity; tapping its image closes it, and idling the
            // main looper lets the finder come up in main.
            Robolectric.buildActivity(TeaserActivity.class, teaser).setup().get().findViewById(R.id.image_teaser).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private android.support.v4.app.Fragment shown(String tag) throws InterruptedException {
        // The lookup is repeated after the wait because the condition cannot hand back the
        // fragment.
        until(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static GoogleMap map(ShopMapFragment screen) {
        // The map only arrives through a callback, so a holder catches it.
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.support_map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map.set(googleMap);
            }
        });
        // Idling runs the callback if it was posted; if it never ran, null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return map.get();
    }

    /** The pins the map keeps (the stand-in draws none). */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(ShopMapFragment screen) {
        try {
            // Reads GoogleMap's private markers field by reflection; callers keep the returned
            // list and poll its size, counting on it to follow later marker changes.
            Field markers = GoogleMap.class.getDeclaredField("markers");
            markers.setAccessible(true);
            return (List<Marker>) markers.get(map(screen));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private void search(EditText field, String text) {
        // Sets the text and sends Done without idling; callers wait with until for the screen to
        // react.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private Intent nextStarted() {
        // Takes and removes the next intent the application started; the test fails if there is
        // none or it is not a view intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    /** Each row's shop name, with its distance where one is shown (as the list shows it when scrolled). */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position instead of reading attached
            // children, so rows outside the laid-out area are included.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView distance = row.itemView.findViewById(R.id.store_distance);
            String name = ((TextView) row.itemView.findViewById(R.id.store_name)).getText().toString();
            // The distance is appended only when visible: Lisboa Saldanha and 0,1 km give Lisboa
            // Saldanha 0,1 km, while a hidden distance leaves just the name.
            rows.add(distance.getVisibility() == View.VISIBLE ? name + " " + distance.getText() : name);
        }
        return rows;
    }

    /** The texts a user sees in view, top to bottom. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // EditTexts are left out so typed search text never appears, and empty texts are skipped.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children follow their parent in index order, a depth-first pre-order walk.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main looper (and the device's position) until done, as background work ends. */
    private void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass; passes run for at most 20 s of wall time, 50
        // ms of sleep apart.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (here != null) {
                // Each posted location is stamped with the current time, so it is always a fresh
                // one.
                here.setTime(System.currentTimeMillis());
                gps.simulateLocation(here);
            }
            // with the clock, so that screens are laid out as frames come
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop; false means the 20 s ran out, and the
        // test fails.
        assertTrue(done.getAsBoolean());
    }
}
