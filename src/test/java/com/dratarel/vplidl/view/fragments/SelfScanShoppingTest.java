/*
 * An end-to-end Robolectric test of a self-scan purchase: check-in by location, choice of a
 * shopping list, codes entered in the scanner activity, cart edits, checkout with a parked
 * transaction, a VAT number, a call to the cashier, the receipt in the list and an app reset that
 * cancels the transaction. inTheShop prepares permissions, location, Wi-Fi, a registered user and
 * two lists before launch. The scanner runs as its own activity, built from the intent that
 * MainActivity starts for a result; MainActivity is stopped meanwhile and gets the result
 * delivered by hand. Screen state is read through screen, which flattens visible text into
 * newline-separated lines, and through card, which finds a cart row by its text. await polls a
 * condition while idling the main looper.
 */
package com.dratarel.vplidl.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.list.entity.Record;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.BelriTraScannerActivity;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.vplidl.view.binding.ReceiptItem;
import com.dratarel.vplidl.view.adapters.ReceiptsAdapter;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.mimetec.core.android.lib_self_scan.adapter.SelfScanEndpoint;
import com.mimetec.core.android.lib_self_scan.adapter.SelfScanRestAdapter;
import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.remote.AuthorizationRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.TransactionRestService;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.pos.PosServer;
import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SelfScanShoppingTest {
    /**
     * MILK also serves as the description of the milk item that inTheShop puts on "Weekly".
     */
    private static final String MILK = "4001234500014";
    private static final String WATER = "4001234500021";
    private static final String ROLL = "4001234500072";

    /**
     * Unlike a plain loop, this fails from inside with the step's name once 15 seconds have
     * passed, and each pass runs all queued main-looper work.
     */
    private static void await(String what, Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible text of a screen, as the device (a tall one: every cart row fits) shows it. */
    private static String screen(Activity activity) {
        // The looper is idled first, so the text reflects the latest posted updates.
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity.getWindow().getDecorView());
    }

    private static String text(View view) {
        if (!view.isShown()) return "";
        // Each non-empty TextView adds its text and a newline, so "A\nB" in an assertion means two
        // adjacent TextViews in tree order.
        if (view instanceof TextView) return ((TextView) view).length() > 0 ? ((TextView) view).getText() + "\n" : "";
        StringBuilder out = new StringBuilder();
        // The loop condition checks for ViewGroup, so other leaf views add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Only rows currently attached as children are searched; title is matched as a prefix of the
     * row's text, and null means no row matched.
     */
    private static View card(MainActivity main, String title) {
        screen(main);
        RecyclerView cart = main.findViewById(R.id.self_scan_cart_list);
        for (int i = 0; i < cart.getChildCount(); i++) {
            if (text(cart.getChildAt(i)).startsWith(title)) return cart.getChildAt(i);
        }
        return null;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opens manual entry, types the code and sends it.
     */
    private static void enterCode(Activity scanner, String code) {
        scanner.findViewById(R.id.scanner_enter_code).performClick();
        ((EditText) scanner.findViewById(R.id.scanner_code_input)).setText(code);
        scanner.findViewById(R.id.scanner_code_send).performClick();
    }

    private static String status(Activity scanner) {
        return ((TextView) scanner.findViewById(R.id.scanner_status_view)).getText().toString();
    }

    /** A registered shopper in the shop Lisboa Baixa, on its Wi-Fi, with two shopping lists. */
    private static Context inTheShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Context context = LicensedInstall.setUp();
        // Location and camera permissions are granted up front, before anything runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // An active, connected Wi-Fi network is reported.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        User user = new User();
        user.setEmail("ana@example.org");
        user.setPassword("s3cret-Pass");
        final boolean[] registered = new boolean[1];
        // onFailure does nothing, so a failed registration shows up as the "registration" timeout.
        new RegistrationModel(context).registerUser(new Priority(0, false), user, new Callback2<RegistrationResponse>() {
            public void onSuccess(RegistrationResponse result) { registered[0] = true; }
            public void onFailure(ResponseStatus status) { }
        });
        await("registration", () -> registered[0]);
        Record list = new Record();
        list.setTitle("Weekly");
        // addItem returns the list's id, under which the milk item is stored.
        long listId = AppStoreImpl.getInstance(context).addItem(list);
        Proposal milk = new Proposal();
        milk.setTitle("Milk 1 l");
        milk.setDescription(MILK);
        AppStoreImpl.getInstance(context).updateItem(listId, milk);
        Record party = new Record();
        party.setTitle("Party");
        AppStoreImpl.getInstance(context).addItem(party);
        return context;
    }

    @Test
    public void shopperChecksInScansPaysAtTheTillAndCancelsFromSettings() throws Exception {
        Context context = inTheShop();
        ActivityController<MainActivity> controller = LicensedInstall.launch();
        final MainActivity main = controller.get();
        final Location baixa = new Location(LocationManager.GPS_PROVIDER);
        baixa.setLatitude(38.7108);
        baixa.setLongitude(-9.1367);

        // check in at the shop where the device is
        main.findViewById(R.id.bottom_bar_img_center).performClick();
        // Each poll sends the location again with a current time, until check-in appears.
        await("check-in", () -> {
            baixa.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(baixa);
            return screen(main).contains("You are checked in.");
        });
        assertTrue(screen(main).contains("Lisboa Baixa\nRua Augusta 10\n1100-053 Lisboa"));
        main.findViewById(R.id.self_scan_checkin_next).performClick();

        // shop with the shopping list "Weekly"
        await("lists", () -> screen(main).contains("Choose a shopping list\nWeekly\nParty\n" + main.getString(R.string.selfscan_no_shopping_list)));
        ((RecyclerView) main.findViewById(R.id.self_scan_shoppinglist_list)).getChildAt(0).performClick();
        await("cart", () -> screen(main).contains(main.getString(R.string.selfscan_cart_empty)));

        // scan: codes entered by hand
        main.findViewById(R.id.bottom_bar_img_center).performClick();
        // The scan button starts the scanner for a result; MainActivity is stopped and the scanner
        // is built from that same intent.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        controller.pause().stop();
        ActivityController<BelriTraScannerActivity> scanning = Robolectric.buildActivity(BelriTraScannerActivity.class, scan.intent).setup();
        final Activity scanner = scanning.get();
        String added = scanner.getString(R.string.scanner_item_added);
        // a second milk joins the first one's position
        for (String code : new String[]{MILK, WATER, MILK}) {
            enterCode(scanner, code);
            await(code, () -> status(scanner).equals(added));
            ((TextView) scanner.findViewById(R.id.scanner_status_view)).setText("");
        }
        enterCode(scanner, "4000000000006");
        await("unknown code", () -> status(scanner).equals(scanner.getString(R.string.selfscan_item_unknown_or_not_allowed)));
        // the till asks how many bread rolls
        enterCode(scanner, ROLL);
        await("quantity prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing());
        // OK on the empty field: the till's question comes again
        final AlertDialog unanswered = dialog();
        unanswered.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("quantity asked again", () -> dialog() != unanswered && dialog().isShowing());
        assertEquals(scanner.getString(R.string.selfscan_enter_quantity), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        ((EditText) dialog().findViewById(R.id.input_et)).setText("3");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("rolls", () -> status(scanner).equals(added));
        // The scanner is finished and destroyed, MainActivity restarted, the result delivered with
        // the scanner's result code, and only then resumed.
        scanner.finish();
        scanning.pause().stop().destroy();
        controller.restart();
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), null);
        controller.resume();

        // the cart: newest first, water with its deposit, the running total
        await("filled cart", () -> screen(main).contains("7 items\n3,37 €\nCheckout"));
        String cart = screen(main);
        // Newest first: the rolls, scanned last, come before the water, which comes before the
        // milk.
        assertTrue(cart, cart.indexOf("Bread roll\neach\n0,25 €\n3") < cart.indexOf("Mineral water 1.5 l\n1\n0,25 €\nDeposit\n1"));
        assertTrue(cart, cart.indexOf("Deposit") < cart.indexOf("1,98 €\nMilk 1 l\neach\n0,99 €\n2"));

        // a scanner closed with nothing scanned is counted for the host's statistics
        main.findViewById(R.id.bottom_bar_img_center).performClick();
        // A cancelled result with no data counts as one empty opening.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, PreferenceSettings.getInstance(context).getEmptyScannerOpenings());

        // one more milk
        card(main, "1,98 €\nMilk 1 l").performClick();
        View milk = card(main, "1,98 €\nMilk 1 l");
        milk.findViewById(R.id.selfscan_card_pos_item_edit_add).performClick();
        milk.findViewById(R.id.selfscan_card_pos_item_edit_done).performClick();
        // One more milk: 8 items and 3,37 + 0,99 = 4,36 €; the card shows 3 × 0,99 = 2,97 €.
        await("three milk", () -> screen(main).contains("8 items\n4,36 €"));
        assertNotNull(screen(main), card(main, "2,97 €\nMilk 1 l\neach\n0,99 €\n3"));

        // no water after all: it goes with its deposit
        card(main, "0,39 €\nMineral water").performClick();
        // Deleting the water also removes its deposit: 6 items and 4,36 - 0,39 - 0,25 = 3,72 €.
        card(main, "0,39 €\nMineral water").findViewById(R.id.selfscan_card_pos_item_edit_delite).performClick();
        await("no water", () -> screen(main).contains("6 items\n3,72 €"));
        assertFalse(screen(main).contains("Deposit"));

        // check out: the transaction is parked, its number shown as a code for the till
        main.findViewById(R.id.self_scan_cart_footer).performClick();
        await("checkout", () -> screen(main).contains(main.getString(R.string.selfscan_checkout_hint)));
        final String parkNumber = PreferenceSettings.getInstance(context).getSelfscanParkNumber();
        // The park number is digits only, and the screen shows it as the code from
        // BarcodeUtils.createEanCode.
        assertTrue(parkNumber, parkNumber.matches("\\d+"));
        assertTrue(screen(main).contains(BarcodeUtils.createEanCode(parkNumber)));
        await("code image", () -> main.findViewById(R.id.selfscan_final_qr_code).getVisibility() == View.VISIBLE);

        // a VAT number joins the code; changing it starts from the stored number, which confirming keeps
        for (String shown : new String[]{"", "123456789"}) {
            main.findViewById(R.id.selfscan_final_vat_nr_btn).performClick();
            assertEquals(shown, ((EditText) dialog().findViewById(R.id.input_et)).getText().toString());
            ((EditText) dialog().findViewById(R.id.input_et)).setText("123456789");
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await("VAT number", () -> screen(main).contains(BarcodeUtils.createEanCode(parkNumber) + "123456789"));
        }

        // call the cashier
        main.findViewById(R.id.selfscan_final_bell).performClick();
        // The bell asks for confirmation before calling.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("cashier called", () -> screen(main).contains(main.getString(R.string.selfscan_called_cashier)));

        // the self-scan receipt is kept on the phone and listed with the receipts
        main.findViewById(R.id.bottom_bar_img_3).performClick();
        await("receipts", () -> screen(main).contains(main.getString(R.string.receipts_last_24h)));
        // Position 2 is the local entry, as in the list after "Start shopping" and the 24-hour
        // header.
        ReceiptItem local = ((ReceiptsAdapter) ((RecyclerView) main.findViewById(R.id.receipts_list)).getAdapter()).getItems().get(2);
        assertEquals(ReceiptItem.ITEM_LOCAL_TRANSACTION, local.getType());
        assertEquals(parkNumber, local.getSelfScanTransaction().getCode());

        // settings: resetting the app cancels the parked transaction at the store
        main.findViewById(R.id.bottom_bar_img_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.reset_app).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reset is taken as done once the selected region is cleared; the park number must be
        // gone by then too.
        await("reset", () -> PreferenceSettings.getInstance(main).getSelectedRegion() == null);
        assertNull(PreferenceSettings.getInstance(main).getSelfscanParkNumber());
        // the till no longer finds it
        SelfScanEndpoint endpoint = new SelfScanEndpoint();
        endpoint.setName(SelfScanEndpoint.MPOS);
        endpoint.setUrl("http://localhost:" + PosServer.PORT + "/");
        SelfScanRestAdapter till = new SelfScanRestAdapter.Builder(context).setEndpoint(endpoint).build();
        // identifyClient runs before fetchTransaction, and the fetch's result code is compared
        // with 1315.
        till.create(AuthorizationRestService.class).identifyClient().execute();
        assertEquals(1315, till.create(TransactionRestService.class).fetchTransaction(
                RequestFactory.createFetchTransactionRequest(context, parkNumber)).execute().body().getResult().getCode());
    }
}
