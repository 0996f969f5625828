/*
 * Checks the coupons screen's rules under Robolectric. LoyaltyListPresenter.buildListItems and
 * CouponMapper are fed coupons and gift certificates built by the private helpers, and the item
 * types, descriptions and validity texts they produce are compared with fixed strings. Two further
 * tests call Loyalty and RetailerShopServiceImpl on the install that LicensedInstall.setUp
 * prepares. They wait for those asynchronous answers with await, which runs the main looper until
 * a callback has stored a value. Every fixture shares one validity end, fifthOfMarch, so every
 * expected validity text reads the same day.
 */
package com.dratarel.vplidl.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.retailershop.RetailerShopServiceImpl;
import com.dratarel.modelmodule.session.Session;
import com.dratarel.vplidl.model.offers.CouponMapper;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.DiscountDestination;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.remote.Loyalty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LicensedInstall;

/** The rules the coupons job rests on: grouping, value and validity texts, the error path, the selected country. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {
    /**
     * Application context handed to the presenter, the mapper and the services.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The deprecated Date constructor counts years from 1900 and months from zero, so this is 5
     * March 2027 at 12:00 local time, expected on screen as 05.03.2027.
     */
    private final Date fifthOfMarch = new Date(2027 - 1900, Calendar.MARCH, 5, 12, 0);

    /**
     * The list holds the shop, then the coupons under their header, then the gift certificates
     * under theirs; a group without entries has no header, and no entries at all count as empty.
     * Each coupon's value reads by its destination and unit; validity is the last valid day.
     */
    @Test
    public void listGroupsCouponsAndGiftCertificatesUnderTheirHeaders() {
        // buildListItems runs here with only the context given; the other three arguments stay
        // null.
        LoyaltyListPresenter presenter = new LoyaltyListPresenter(context, null, null, null);
        RetailerShop shop = new RetailerShop();
        shop.setName("Lisboa Saldanha");
        Coupons coupons = new Coupons();
        // Four coupons cover the value rules: 1.5 with ARTICLE and PRICE_DISCOUNT, 2 with PRICE,
        // 12.9 with RECEIPT and PERCENT, and 3 with neither destination nor unit.
        coupons.add(coupon("1", DiscountDestination.ARTICLE, ValueUnit.PRICE_DISCOUNT, "1.5", "€"));
        coupons.add(coupon("2", DiscountDestination.ARTICLE, ValueUnit.PRICE, "2", "€"));
        coupons.add(coupon("3", DiscountDestination.RECEIPT, ValueUnit.PERCENT, "12.9", "%"));
        coupons.add(coupon("4", null, null, "3", "€"));
        GiftCertificates certificates = new GiftCertificates();
        certificates.add(certificate());

        List<LoyaltyItem> items = new ArrayList<>();
        assertTrue(presenter.buildListItems(shop, coupons, certificates, items));
        // Types as laid out: 0 and 1 lead, 2 is the coupons' header, 3 is each coupon in the order
        // added, 4 is the gift certificates' header and 5 is the certificate. Indexes 3 to 6 are
        // therefore coupons and index 8 is the certificate.
        assertEquals("0 1 2 3 3 3 3 4 5", types(items));
        // Amounts show two decimals (1.5 becomes 1.50), with the symbol right after the number for
        // ARTICLE and PRICE. The percent drops its fraction, so 12.9 reads 12% and not 13%, and a
        // coupon with no destination or unit shows only its amount.
        assertEquals("1.50€ Article discount", items.get(3).getDescription());
        assertEquals("Reduction 2.00€", items.get(4).getDescription());
        assertEquals("12% Receipt discount", items.get(5).getDescription());
        assertEquals("3.00€", items.get(6).getDescription());
        assertEquals("Valid until 05.03.2027", items.get(3).getExtraInfo());
        assertEquals("201", items.get(8).getId());
        // The certificate's int id 201 comes back as a string, and its receipt discount puts a
        // space before the symbol, as the RECEIPT coupon in the next test does.
        assertEquals("5.00 € Receipt discount", items.get(8).getDescription());
        assertEquals("Valid until 05.03.2027", items.get(8).getExtraInfo());

        items.clear();
        // Without coupons the coupons' header goes too; with both lists empty only the two leading
        // items stay and the method returns false.
        assertTrue(presenter.buildListItems(shop, new Coupons(), certificates, items));
        assertEquals("0 1 4 5", types(items));
        items.clear();
        assertFalse(presenter.buildListItems(shop, new Coupons(), new GiftCertificates(), items));
        assertEquals("0 1", types(items));
    }

    /** A coupon or gift certificate opened by id (push, banner) keeps its kind, validity and long text for the detail. */
    @Test
    public void voucherOpenedByIdKeepsItsKindValidityAndLongText() {
        // A RECEIPT coupon with PRICE_DISCOUNT maps to type 3 with the spaced symbol, and the long
        // text set by the coupon helper must reach the view unchanged.
        LoyaltyItem coupon = CouponMapper.toCouponView(context, coupon("7", DiscountDestination.RECEIPT, ValueUnit.PRICE_DISCOUNT, "4", "€"));
        assertEquals(3, coupon.getType());
        assertEquals("4.00 € Receipt discount", coupon.getDescription());
        assertEquals("Valid until 05.03.2027", coupon.getExtraInfo());
        assertEquals("Long text 7", coupon.getLongDescription());
        LoyaltyItem certificate = CouponMapper.toGiftCertificateView(context, certificate());
        assertEquals(5, certificate.getType());
        assertEquals("201", certificate.getId());
        assertEquals("Valid until 05.03.2027", certificate.getExtraInfo());
    }

    /** A coupon id the backend does not hold comes back with the fault's message for the user. */
    @Test
    public void unknownCouponIdReturnsTheFaultsUserMessage() throws InterruptedException {
        LicensedInstall.setUp("PT");
        RetailerShop shop = new RetailerShop();
        shop.setId(11);
        RetailerShopIds ids = new RetailerShopIds();
        ids.add(11);
        AtomicReference<ServiceResult<Coupon>> found = new AtomicReference<>();
        // Both requests start before either is awaited, so they run side by side; only the coupon
        // id differs between them, 101 against 999.
        new Loyalty(context).getCoupon(501, shop, 101, ids, found::set);
        AtomicReference<ServiceResult<Coupon>> missing = new AtomicReference<>();
        new Loyalty(context).getCoupon(501, shop, 999, ids, missing::set);
        await(found);
        await(missing);
        assertEquals("1 € off coffee", found.get().getResult().getTitle());
        // The unknown id ends as HTTP 500, and its result carries a message for the user instead
        // of a coupon.
        assertEquals(500, missing.get().getHttpStatus());
        assertEquals("This coupon is no longer available.", missing.get().getUserMessage());
    }

    /**
     * The country asked for (the device's) becomes the session's selected one, wherever the
     * backend's list has it.
     */
    @Test
    public void subscribedCountriesLeaveTheAskedCountrySelected() throws InterruptedException {
        LicensedInstall.setUp("PT");
        RetailerShopServiceImpl shops = new RetailerShopServiceImpl(context);
        for (String country : new String[]{"PT", "FR"}) {
            AtomicReference<Object> answer = new AtomicReference<>();
            // onSuccess and onFailure both store into the same reference, so await ends on either
            // answer; a failure leaves a ResponseStatus there, and the cast below then fails the
            // test.
            shops.getSubscribedRetailerCountries(new Priority(Priority.PRIORITY_ONE), country, new Callback2<OfferFinderRetailerCountries>() {
                @Override
                public void onSuccess(OfferFinderRetailerCountries countries) {
                    answer.set(countries);
                }

                @Override
                public void onFailure(ResponseStatus status) {
                    answer.set(status);
                }
            });
            await(answer);
            // PT and FR each get a list of two countries back, and the selected country follows
            // the code asked for each time, so the second round replaces the first.
            assertEquals(2, ((OfferFinderRetailerCountries) answer.get()).size());
            assertEquals(country, Session.getInstance().getSelectedCountry().getCountryAlpha2());
        }
    }

    /**
     * Builds a coupon valid from the epoch to fifthOfMarch; its title and long text are derived
     * from the id, which is how the detail test expects Long text 7.
     */
    private Coupon coupon(String id, DiscountDestination destination, ValueUnit unit, String value, String symbol) {
        Coupon coupon = new Coupon();
        coupon.setId(id);
        coupon.setTitle("Coupon " + id);
        coupon.setDiscountDestination(destination);
        coupon.setValueUnit(unit);
        coupon.setValue(new BigDecimal(value));
        coupon.setCurrency(currency(symbol));
        coupon.setValidFrom(new Date(0));
        coupon.setValidTill(fifthOfMarch);
        coupon.setLongDescription("Long text " + id);
        return coupon;
    }

    /**
     * The only gift certificate fixture: id 201, value 5 in euro, with the same validity as the
     * coupons.
     */
    private GiftCertificate certificate() {
        GiftCertificate certificate = new GiftCertificate();
        certificate.setId(201);
        certificate.setTitle("Welcome");
        certificate.setValue(new BigDecimal("5"));
        certificate.setCurrency(currency("€"));
        certificate.setValidFrom(new Date(0));
        certificate.setValidTill(fifthOfMarch);
        return certificate;
    }

    private static Currency currency(String symbol) {
        Currency currency = new Currency();
        currency.setSymbol(symbol);
        return currency;
    }

    /**
     * Joins the item types with single spaces, writing the separator before every item but the
     * first, e.g. 0 1 4 5.
     */
    private static String types(List<LoyaltyItem> items) {
        StringBuilder out = new StringBuilder();
        for (LoyaltyItem item : items) out.append(out.length() > 0 ? " " : "").append(item.getType());
        return out.toString();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 20 ms, about ten seconds, while the
     * answer is still null. Idling lets callbacks posted to the looper run, and the sleep gives
     * background work time to post them.
     */
    private static void await(AtomicReference<?> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with no answer if no callback stored anything in time.
        assertNotNull("no answer", answer.get());
    }
}
