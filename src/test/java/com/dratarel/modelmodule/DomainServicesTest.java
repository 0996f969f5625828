/*
 * Robolectric tests that drive the domain services through their asynchronous callbacks. Before
 * each test LicensedInstall sets up the install for "PT". Each test then calls a service with a
 * fixed priority and an Answer, and pumps the main looper until the answer arrives. Answer keeps
 * the result or the failure status in a single slot: result() turns a failure into an assertion
 * error, while await() lets failure tests inspect the ResponseStatus. Tests that expect a failure
 * clear PriorityTaskExecutor's pending requests so they don't stay behind for later tests.
 */
package com.dratarel.modelmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dratarel.modelmodule.executor.PriorityTaskExecutor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterServiceImpl;
import com.dratarel.modelmodule.loyalty.LoyaltyRemoteService;
import com.dratarel.modelmodule.offers.OffersServiceImpl;
import com.dratarel.modelmodule.receipt.ReceiptServiceImpl;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.retailershop.RetailerShopServiceImpl;
import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.util.GoogleApiManager;
import com.dratarel.modelmodule.util.LocationProvider;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

/** The domain model's services (interactors) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DomainServicesTest {
    /**
     * One priority shared by every request in these tests; it is only passed through to the
     * services.
     */
    private static final Priority PRIORITY = new Priority(Priority.PRIORITY_ONE);
    private Context context;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a fresh LicensedInstall setup for "PT".
        context = LicensedInstall.setUp("PT");
    }

    /** Collects one callback answer: the result, or the failure status. */
    static class Answer<T> implements Callback2<T> {
        /**
         * Null means no answer yet. await() polls until the slot is non-null, which is why
         * onSuccess never stores a plain null.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T result) {
            // A null result is stored as the string "null", so await() sees that an answer came.
            value.set(result == null ? "null" : result);
        }

        @Override
        public void onFailure(ResponseStatus responseStatus) {
            // A failure goes into the same slot as a result, so a later call replaces an earlier
            // one.
            value.set(responseStatus);
        }

        /**
         * Polls up to 500 times: it runs the queued main-looper tasks, then sleeps 20 ms.
         * Background work gets about 10 seconds to post its callback. Under Robolectric, callbacks
         * posted to the main thread run only when the looper is idled.
         */
        Object await() throws InterruptedException {
            for (int i = 0; i < 500 && value.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // If nothing arrived within the polling budget, the test fails with "no answer".
            assertNotNull("no answer", value.get());
            return value.get();
        }

        @SuppressWarnings("unchecked")
        T result() throws InterruptedException {
            Object answer = await();
            // A failure becomes an AssertionError with the response code and message, so a success
            // test fails with the server's reason.
            if (answer instanceof ResponseStatus) {
                throw new AssertionError(((ResponseStatus) answer).getResponseCode() + " " + ((ResponseStatus) answer).getMessage());
            }
            return (T) answer;
        }
    }

    @Test
    public void nearestShopIsFoundFromTheDevicePosition() throws Exception {
        // The location permission is granted and a GPS last-known fix is placed on the shadow
        // LocationManager before any position is asked for, so a fix is there to be read.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.7360);
        here.setLongitude(-9.1420);
        here.setTime(System.currentTimeMillis());
        shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // the process-wide client and provider start afresh in this application
        GoogleApiManager.sGoogleApiClient = null;
        // Reflection clears the private static singleton field "instance", so the next
        // getInstance(context) builds a new provider for this test's context.
        Field instance = LocationProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The client is built again only after both singletons are cleared, so it uses this test's
        // application.
        GoogleApiManager.getInstance().initClient(context);

        // The listener runs on another call stack, so the location is handed back through an
        // AtomicReference.
        final AtomicReference<Location> received = new AtomicReference<>();
        LocationProvider.getInstance(context).getCurrentLocation(new LocationProvider.LocationResultListener() {
            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onLocationReceived(Location location) {
                received.set(location);
            }

            @Override
            public void onPermissionDenied() {
            }
        });
        // Unlike Answer.await, this loop doesn't sleep: it only runs queued main-looper tasks, up
        // to 100 times.
        for (int i = 0; i < 100 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latitude is checked on the location given to the listener, and the longitude on the
        // coordinate stored in the Session. Both must match the fix set above.
        assertEquals(38.7360, received.get().getLatitude(), 1e-9);
        assertEquals(-9.1420, Session.getInstance().getCoordinate().getLongitude().doubleValue(), 1e-9);

        // the retailer countries that the shop search covers come first, as at the start
        RetailerShopServiceImpl shopService = new RetailerShopServiceImpl(context);
        // The countries' answer is only checked for success, so Object is enough as its type.
        Answer<Object> countries = new Answer<>();
        shopService.getSubscribedRetailerCountries(PRIORITY, null, countries);
        countries.result();
        Answer<RetailerShops> shops = new Answer<>();
        // The search uses the Session coordinate that the location provider stored above.
        shopService.findShopsByCoordinate(PRIORITY, Session.getInstance().getCoordinate(), shops);
        RetailerShops nearest = shops.result();
        // Exactly one shop is expected near the set position.
        assertEquals(1, nearest.size());
        assertEquals("Lisboa Saldanha", nearest.get(0).getName());
    }

    @Test
    public void offersOfTheShopsCountry() throws Exception {
        // The offers request needs only the shop's id and its country code here.
        RetailerShop shop = new RetailerShop();
        shop.setId(11);
        shop.setCountryAlpha2("PT");
        Answer<OffersList> offers = new Answer<>();
        new OffersServiceImpl(context).getOffers(PRIORITY, shop, offers);
        List<String> titles = new ArrayList<>();
        for (Offer offer : offers.result()) {
            titles.add(offer.getTitle());
        }
        // List equality also checks order, so the offers must come back in this sequence.
        assertEquals(Arrays.asList("Pastéis de nata 6x", "Vinho verde 0.75 l"), titles);
    }

    @Test
    public void unknownOfferFailsWithTheServersFault() throws Exception {
        RetailerShop shop = new RetailerShop();
        // Unlike the other offer test, no country is set, and id 999 is one the server doesn't
        // know.
        shop.setId(11);
        Answer<Offer> offer = new Answer<>();
        new OffersServiceImpl(context).getOffer(PRIORITY, shop, 999, offer);
        // await() rather than result(), so the failure reaches the test as a ResponseStatus
        // instead of an AssertionError.
        ResponseStatus status = (ResponseStatus) offer.await();
        assertEquals(ResponseStatus.ResponseCode.RESPONSE_500, status.getResponseCode());
        // The message is also the assertion message, so a mismatch shows the server's actual text.
        assertTrue(status.getMessage(), status.getMessage().contains("No such offer"));
        // a failed request stays pending, to be retried
        assertTrue(PriorityTaskExecutor.getInstance().isPending("getOffer"));
        // PriorityTaskExecutor is a process-wide singleton, so the failed getOffer is removed here
        // and can't affect other tests.
        PriorityTaskExecutor.getInstance().clearPending();
    }

    @Test
    public void newslettersOfTheSelectedShops() throws Exception {
        RetailerShopIds shopIds = new RetailerShopIds();
        shopIds.add(11);
        Answer<Newsletters> newsletters = new Answer<>();
        new NewsletterServiceImpl(context).getNewsletters(PRIORITY, shopIds, 0, newsletters);
        List<String> titles = new ArrayList<>();
        for (Newsletter newsletter : newsletters.result()) {
            titles.add(newsletter.getTitle());
        }
        assertEquals(Arrays.asList("Semana do peixe", "Natal"), titles);
    }

    @Test
    public void couponsOfTheShopsCountry() throws Exception {
        RetailerShop shop = new RetailerShop();
        shop.setId(11);
        shop.setCountryAlpha2("PT");
        RetailerShopIds shopIds = new RetailerShopIds();
        shopIds.add(11);
        Answer<Coupons> coupons = new Answer<>();
        new LoyaltyRemoteService(context).fetchCoupons(PRIORITY, 1, shop, shopIds, 0, 0, coupons);
        List<String> titles = new ArrayList<>();
        for (Coupon coupon : coupons.result()) {
            titles.add(coupon.getTitle());
        }
        // Titles are compared in order, as returned for shop 11.
        assertEquals(Arrays.asList("1 € off coffee", "5 % off your receipt"), titles);
    }

    @Test
    public void deletedReceiptLeavesTheListAndCanNoLongerBeOpened() throws Exception {
        ReceiptServiceImpl receipts = new ReceiptServiceImpl(context);
        // Before hiding, both receipts are listed in id order.
        assertEquals(Arrays.asList(301, 302), receiptIds(receipts));

        Answer<Object> hidden = new Answer<>();
        // Hiding 301 must succeed before the list is read again.
        receipts.makeReceiptInvisible(PRIORITY, 301, hidden);
        hidden.result();
        assertEquals(Arrays.asList(302), receiptIds(receipts));

        Answer<FormattedReceipt> detail = new Answer<>();
        receipts.getReceipt(PRIORITY, 301, detail);
        // A receipt that has been hidden can no longer be fetched, and the request fails with 500.
        assertEquals(ResponseStatus.ResponseCode.RESPONSE_500, ((ResponseStatus) detail.await()).getResponseCode());
        // The failed getReceipt stays pending on the shared executor, so it is cleared here.
        PriorityTaskExecutor.getInstance().clearPending();
    }

    /**
     * Loads the first page of receipts and returns their ids in the order the service gives them.
     */
    private static List<Integer> receiptIds(ReceiptServiceImpl receipts) throws InterruptedException {
        Answer<ReceiptsList> list = new Answer<>();
        // page size first, as ReceiptsListPresenter passes it
        receipts.getReceipts(PRIORITY, 10, 0, list);
        List<Integer> ids = new ArrayList<>();
        for (Receipt receipt : list.result()) {
            ids.add(receipt.getId());
        }
        return ids;
    }

    @Test
    public void registeredUserLogsInAndRegistersAnotherDevice() throws Exception {
        RegistrationModel registration = new RegistrationModel(context);
        User user = new User();
        user.setEmail("rita@example.org");
        user.setPassword("s3cret-Pass");
        user.setFirstName("Rita");
        Answer<RegistrationResponse> registered = new Answer<>();
        registration.registerUser(PRIORITY, user, registered);
        // The registration reply carries the email as the user hash.
        assertEquals("rita@example.org", registered.result().getMobileRegistration().getUserHash());

        Answer<LoginResponse> login = new Answer<>();
        registration.login(PRIORITY, "rita@example.org", "s3cret-Pass", login);
        // Login with the same credentials must succeed; result() fails on any ResponseStatus.
        assertNotNull(login.result());

        Answer<MobileDeviceRegistrationResponse> device = new Answer<>();
        registration.registerMobileDevice(PRIORITY, "rita@example.org", "s3cret-Pass", device);
        // A new device registration must be given a positive id.
        assertTrue(device.result().getMobileDeviceId() > 0);
        // each request completes under the key it was queued with
        assertFalse(PriorityTaskExecutor.getInstance().isPending("registerMobileDeviceForRegisteredUser"));
        assertFalse(PriorityTaskExecutor.getInstance().isPending("loginUser"));
    }
}
