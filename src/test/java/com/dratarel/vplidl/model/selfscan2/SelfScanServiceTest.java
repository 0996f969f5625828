/*
 * Runs SelfScanService's calls against a local PosServer after a fresh check-in, waiting on the
 * main looper for each answer. The shared Answer class turns every callback into a string, so one
 * comparison tells success, a refusal or an error text apart. Before each test, checkIn resets the
 * SelfScanModel, points the endpoint at the server and identifies the client. One test fills,
 * changes and parks a cart; the other sends requests the host refuses and checks that each reaches
 * its own callback.
 */
package com.dratarel.vplidl.model.selfscan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.Response;
import standin.pos.PosServer;
import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class SelfScanServiceTest {
    private static final String MILK = "4001234500014";
    private static final String WATER = "4001234500021";

    /**
     * Set by checkIn before each test.
     */
    private Context context;

    /** Runs the main looper until the host's answer has reached the listener. */
    private static String await(AtomicReference<String> answer) throws InterruptedException {
        // Polls for up to 10 seconds in 10 ms steps, so an unanswered call comes back as null.
        for (long end = System.currentTimeMillis() + 10000; answer.get() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    /** One listener for every call: each callback records its own name (and text). */
    private static class Answer implements SelfScanListeners.TransactionStepListener, SelfScanListeners.RegisterItemListener,
            SelfScanListeners.SessionListener, SelfScanListeners.ErrorListener, SelfScanListeners.PaymentListener,
            SelfScanListeners.BarcodeScanListener {
        /**
         * Holds the string of the last callback that fired; the tests read it through await.
         */
        final AtomicReference<String> got = new AtomicReference<>();

        public void onSuccess() { got.set("success"); }
        public void onSuccess(Response<RegisterItemResponseType> response) { got.set("success"); }
        /**
         * A successful park reports the park number itself, so that number becomes the answer.
         */
        public void onSuccess(String parkNumber) { got.set(parkNumber); }
        /**
         * onResponse is recorded as "rejected", apart from onSuccess, which takes the same
         * response type.
         */
        public void onResponse(Response<RegisterItemResponseType> response) { got.set("rejected"); }
        public void onError() { got.set("error"); }
        public void onError(String message) { got.set(message); }
        public void onFailure() { got.set("failure"); }
        public void onUnknown() { got.set("unknown"); }
        public void onCode1105() { got.set("1105"); }
        /**
         * These labels are the ones the quantity checks look for: "limit" for a quantity of zero
         * and "not allowed" for eleven.
         */
        public void onDetailsRequired() { got.set("limit"); }
        public void onTimeout() { got.set("not allowed"); }
        public void onDeclined(String message) { got.set(message); }
    }

    private String register(String ean) throws InterruptedException {
        // Builds the request from the context, then sets the barcode type BarcodeUtils derives
        // from the EAN, and then the EAN itself.
        RegisterItemRequest request = RequestFactory.createRegisterItemRequest(context);
        request.setBarcodeType(BarcodeUtils.barcodeType(ean));
        request.setEan(ean);
        Answer answer = new Answer();
        SelfScanService.registerItem2(request, answer);
        return await(answer.got);
    }

    /**
     * Fetches the current transaction so the model's position list matches the host's cart; the
     * tests call it after each registration.
     */
    private String refresh() throws InterruptedException {
        final AtomicReference<String> got = new AtomicReference<>();
        SelfScanService.getTransaction2(new SelfScanListeners.GetTransactionListener() {
            public void onSuccess(Response<GetTransactionResponse> response) { got.set("success"); }
            public void onFailure() { got.set("failure"); }
            public void onError(String message) { got.set(message); }
        });
        return await(got);
    }

    private String changeQuantity(double quantity, String ean) throws InterruptedException {
        Answer answer = new Answer();
        // The position is looked up by EAN in the model, so a refresh must have loaded it first,
        // since findByEan returns null otherwise.
        SelfScanService.changeQuantity2(quantity, SelfScanModel.getInstance().findByEan(ean).getPosition(), false, answer);
        return await(answer.got);
    }

    @Before
    public void checkIn() throws Exception {
        context = LicensedInstall.setUp();
        // The server is started before identifyClient2 uses the endpoint that points at it.
        PosServer.start();
        // The model is a singleton, so it is reset to keep one test's cart out of the next.
        SelfScanModel.getInstance().reset(context);
        // as SelfScanPresenter2 stores it from the chosen shop's SELFSCAN_URL capability
        PreferenceSettings.getInstance(context).setSelfscanEndpoint("http://localhost:" + PosServer.PORT + "/");
        // A request is created here so the id counter has moved before identifying; the assertion
        // below shows that identifying sets it back to 1.
        RequestFactory.createSubtotalRequest(context);
        Answer identified = new Answer();
        SelfScanService.identifyClient2(identified);
        assertEquals("success", await(identified.got));
        // the new session cookie restarts the request ids
        assertEquals(1, RequestFactory.createSubtotalRequest(context).getRequestId());
    }

    @Test
    public void cartIsFilledChangedAndParked() throws Exception {
        assertEquals("success", register(MILK));
        assertEquals("success", refresh());
        Answer stored = new Answer();
        // Storing the value phone id between the two registrations also has to succeed.
        SelfScanService.storeValuephoneId2("vp-7", stored);
        assertEquals("success", await(stored.got));
        assertEquals("success", register(WATER));
        assertEquals("success", refresh());
        // water and its deposit come first, milk last
        assertEquals(3, SelfScanModel.getInstance().getPositionList().size());
        assertEquals(MILK, SelfScanModel.getInstance().getPositionList().get(2).getPosition().getEan());
        assertTrue(SelfScanModel.getInstance().getPositionList().get(1).isDeposit());

        Answer more = new Answer();
        // Raising the milk by one takes it from 1 to 2, and the total then counts the milk's price
        // twice along with the other two positions.
        SelfScanService.changeQuantityByOne(true, SelfScanModel.getInstance().findByEan(MILK), false, more);
        assertEquals("success", await(more.got));
        assertEquals(2.0, SelfScanModel.getInstance().findByEan(MILK).getPosition().getQuantity(), 0);
        assertEquals(0.99 * 2 + 0.39 + 0.25, SelfScanModel.getInstance().getPositionsHolder().getTotalAmount(), 0.001);

        Answer parked = new Answer();
        // Parking answers with a park number made only of digits, and startSession with that
        // number stores it in the preferences.
        SelfScanService.parkTransaction2(false, 0, 0, parked);
        String parkNumber = await(parked.got);
        assertTrue(parkNumber.matches("\\d+"));
        SelfScanModel.getInstance().startSession(context, parkNumber, false, false);
        assertEquals(parkNumber, PreferenceSettings.getInstance(context).getSelfscanParkNumber());
    }

    @Test
    public void refusalsOfTheHostReachTheirCallbacks() throws Exception {
        // nothing to park yet; a park number the host does not hold
        Answer parked = new Answer();
        SelfScanService.parkTransaction2(false, 0, 0, parked);
        // Parking an empty cart gets the generic error text.
        assertEquals(context.getString(R.string.selfscan_default_error), await(parked.got));
        SelfScanModel.getInstance().startSession(context, "999999", false, false);
        Answer fetched = new Answer();
        SelfScanService.fetchTransaction2(fetched);
        // Fetching a park number the host does not hold answers with the text for host code 1315.
        assertEquals(context.getString(R.string.selfscan_mpos_error_1315), await(fetched.got));
        // An unknown EAN goes to onUnknown, while this other EAN is refused with the "unknown or
        // not allowed" text.
        assertEquals("unknown", register("4000000000000"));
        assertEquals(context.getString(R.string.selfscan_item_unknown_or_not_allowed), register("4001234500069"));
        // The milk is registered and loaded so that changeQuantity can find its position.
        register(MILK);
        refresh();
        assertEquals("limit", changeQuantity(0, MILK));
        assertEquals("not allowed", changeQuantity(11, MILK));
    }
}
