package com.dratarel.wsmodule.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Capability;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

/** The app's facades against the backend stand-in, each returning model objects built from its seed data. */
@RunWith(RobolectricTestRunner.class)
public class BackendServicesTest {
    static final String BASE = "http://localhost:8765";
    Context context;

    @Before
    public void setUp() {
        context = LicensedInstall.setUp("PT");
    }

    static <T> ServiceResult<T> call(Consumer<Response<T>> request) throws InterruptedException {
        AtomicReference<ServiceResult<T>> result = new AtomicReference<>();
        request.accept(result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    static List<Integer> ids(RetailerShops shops) {
        List<Integer> ids = new ArrayList<>();
        for (RetailerShop shop : shops) {
            ids.add(shop.getId());
        }
        return ids;
    }

    @Test
    public void checkVersionDocumentPointsEveryServiceAtTheStandIn() {
        ServiceUpdater updater = ServiceUpdater.getInstance(context);
        assertEquals(BASE + "/ws/LOYALTY_SERVICE", updater.getEndpoint(ServicesConstant.LOYALTY_SERVICE.serviceUpdaterId));
        assertEquals(UpdateLevel.NONE, updater.getUpdateLevel());
        assertEquals(BASE + "/datalogger", updater.getEndpoint(ServicesConstant.DATA_LOGGER.serviceUpdaterId));
        assertEquals(BASE + "/image", updater.getEndpoint(ServicesConstant.IMAGE_DOWNLOADER_SERVICE.serviceUpdaterId));
        assertEquals(BASE + "/portal", updater.getEndpoint(ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId));
    }

    @Test
    public void shopsNearestFirstWithTheAskedCapabilityOrByPlace() throws Exception {
        Shops shops = new Shops(context);
        Coordinate lisbon = new Coordinate();
        lisbon.setLatitude(new BigDecimal("38.72"));
        lisbon.setLongitude(new BigDecimal("-9.14"));
        Metatags selfScan = new Metatags();
        selfScan.add("SELFSCAN_ACTIVE");

        RetailerShops near = call((Response<RetailerShops> r) -> shops.findRetailerShopsByCoordinate(lisbon, selfScan, null, 10, 0, r)).getResult();
        assertEquals(Arrays.asList(11, 12, 21), ids(near));
        assertTrue(near.get(0).getDistance().compareTo(near.get(1).getDistance()) < 0);
        String selfScanUrl = null;
        for (Capability capability : near.get(0).getCapabilities()) {
            if ("SELFSCAN_URL".equals(capability.getName())) selfScanUrl = capability.getDescription();
        }
        assertEquals("http://localhost:8766/", selfScanUrl);

        RetailerShops porto = call((Response<RetailerShops> r) -> shops.findRetailerShopsByZipOrPlace("porto", null, null, 10, 0, r)).getResult();
        assertEquals(Arrays.asList(13), ids(porto));
    }

    @Test
    public void bannersOfTheCountryStillValidInSortOrderAndUnknownOfferFault() throws Exception {
        Offers offers = new Offers(context);
        RetailerCountry portugal = new RetailerCountry();
        portugal.setId(1);
        portugal.setCountryAlpha2("PT");
        Banners banners = call((Response<Banners> r) -> offers.getBanners(portugal, null, r)).getResult();
        assertEquals(2, banners.size());
        assertEquals(Integer.valueOf(32), banners.get(0).getId());
        assertEquals(Integer.valueOf(31), banners.get(1).getId());

        RetailerShop shop = new RetailerShop();
        shop.setId(11);
        ServiceResult<Offer> missing = call((Response<Offer> r) -> offers.getOffer(shop, 999, r));
        assertEquals(500, missing.getHttpStatus());
        assertNull(missing.getResult());
        assertEquals("This offer is no longer available.", missing.getUserMessage());
    }

    @Test
    public void newslettersOfTheDeviceCountryAndOneWithoutHtml() throws Exception {
        CustomerInformation information = new CustomerInformation(context);
        Newsletters list = call((Response<Newsletters> r) -> information.getNewsletters(null, null, null, r)).getResult();
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(51), list.get(0).getId());

        Newsletter newsletter = call((Response<Newsletter> r) -> information.getNewsletter(51, true, r)).getResult();
        assertEquals("Every day fresh from the coast.", newsletter.getNewsletterElements().get(0).getContent());
    }

    @Test
    public void productByEanAndInvalidEanFault() throws Exception {
        Scanner scanner = new Scanner(context);
        ProductInfo coffee = call((Response<ProductInfo> r) -> scanner.getProductInformation("5601234567892", r)).getResult();
        assertEquals(ProductStatus.SUCCESSFUL, coffee.getProductStatus());
        assertEquals("Coffee 250 g", coffee.getProducts().get(0).getName());

        ServiceResult<ProductInfo> invalid = call((Response<ProductInfo> r) -> scanner.getProductInformation("5601234567891", r));
        assertEquals(500, invalid.getHttpStatus());
        assertEquals("This is not a valid barcode.", invalid.getUserMessage());
    }

    @Test
    public void pushIsEnabledAndDisabled() throws Exception {
        Notification notification = new Notification(context);
        assertEquals(200, call((Response<Void> r) -> notification.enablePushNotification("fcm-token-1", r)).getHttpStatus());
        assertEquals(200, call((Response<Void> r) -> notification.disablePushNotification(r)).getHttpStatus());
    }

    @Test
    public void loginRegistersThisDeviceForTheUser() throws Exception {
        Registration registration = new Registration(context);
        ServiceResult<LoginResponse> login = call((Response<LoginResponse> r) -> registration.loginUser("ana@example.org", "secret", r));
        assertEquals(200, login.getHttpStatus());
        assertNotNull(login.getResult());

        MobileDevices devices = call((Response<MobileDevices> r) -> registration.getMobileDevicesForRegisteredUser("ana@example.org", "secret",
                r)).getResult();
        assertEquals(1, devices.size());
        assertFalse(call((Response<MobileDevices> r) -> registration.getMobileDevicesForRegisteredUser("bo@example.org", "x",
                r)).getResult().iterator().hasNext());
    }
}
