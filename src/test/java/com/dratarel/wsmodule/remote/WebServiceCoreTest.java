package com.dratarel.wsmodule.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

/** The web-service core against a small in-test server on the check-version URL's port. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceCoreTest {
    static final String BASE = "http://localhost:8765";
    static final String ENV = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
    static final String END = "</soap:Body></soap:Envelope>";
    static HttpServer server;
    static final List<String> authorizations = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/checkver", exchange -> reply(exchange, 200, "<updateResult><updateLevel>OPTIONAL</updateLevel>"
                + "<portalURLPrefix>" + BASE + "/portal</portalURLPrefix>"
                + "<systemServlets><systemServlet id=\"MOBILE_APPLICATION_LOG_UPLOAD\"><url>" + BASE + "/datalogger</url></systemServlet></systemServlets>"
                + "<mobileApplicationWebServices>"
                + "<mobileApplicationWebService id=\"MOBILE_DEVICE_REGISTRATION_SERVICE\" version=\"1\"><wsEndpoint>" + BASE + "/soap/registration</wsEndpoint></mobileApplicationWebService>"
                + "<mobileApplicationWebService id=\"SHOPPING_LIST_SERVICE\" version=\"2\"><wsEndpoint>" + BASE + "/soap/shoppinglist</wsEndpoint></mobileApplicationWebService>"
                + "</mobileApplicationWebServices><currentVersion>1.0</currentVersion></updateResult>"));
        server.createContext("/soap/registration", exchange -> reply(exchange, 200, ENV
                + "<ns2:registerMobileApplicationForAnonymousUserResponse xmlns:ns2=\"http://registration.open.mobile.server.example/\">"
                + "<registrationResponse><username>anon-7</username><password>secret</password><registrationId>7</registrationId><userId>70</userId></registrationResponse>"
                + "</ns2:registerMobileApplicationForAnonymousUserResponse>" + END));
        server.createContext("/soap/shoppinglist", exchange -> {
            String request = read(exchange.getRequestBody());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (authorizations) {
                authorizations.add(auth);
            }
            if (!("Basic " + Base64.getEncoder().encodeToString("anon-7:secret".getBytes(StandardCharsets.UTF_8))).equals(auth)) {
                reply(exchange, 401, "");
            } else if (request.contains("<shoppingListId>3</shoppingListId>")) {
                reply(exchange, 200, ENV + "<ns2:getTeamListResponse xmlns:ns2=\"http://shoppinglist_v2.server.vendor.example/\">"
                        + "<shoppingList><id>3</id><name>Weekend</name><teamList>true</teamList></shoppingList></ns2:getTeamListResponse>" + END);
            } else {
                reply(exchange, 500, ENV + "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>no list 9</faultstring><detail>"
                        + "<ns2:serviceFault xmlns:ns2=\"http://shoppinglist_v2.server.vendor.example/\"><ShoppingListNotFoundException>"
                        + "<message>no list 9</message></ShoppingListNotFoundException></ns2:serviceFault></detail></soap:Fault>" + END);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        read(exchange.getRequestBody());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    Context context;

    @Before
    public void setUp() {
        context = LicensedInstall.setUp();
        authorizations.clear();
    }

    static <T> ServiceResult<T> await(AtomicReference<ServiceResult<T>> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void serviceUpdaterReadsEndpointsFromCheckVersionDocument() {
        ServiceUpdater updater = ServiceUpdater.getInstance(context);
        assertEquals(BASE + "/soap/shoppinglist", updater.getEndpoint(ServicesConstant.SHOPPING_LIST_SERVICE.serviceUpdaterId));
        assertEquals(UpdateLevel.OPTIONAL, updater.getUpdateLevel());
        assertEquals(BASE + "/datalogger", updater.getEndpoint(ServicesConstant.DATA_LOGGER.serviceUpdaterId));
        assertEquals(BASE + "/portal", updater.getEndpoint(ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId));
        assertNull(updater.getEndpoint(ServicesConstant.LOYALTY_SERVICE.serviceUpdaterId));
    }

    @Test
    public void operationRegistersAnonymouslyAndReturnsParsedResultWithBasicAuth() throws Exception {
        AtomicReference<ServiceResult<ShoppingListResult>> result = new AtomicReference<>();
        new ShoppingLists(context).getTeamList(3, (Response<ShoppingListResult>) result::set);

        ServiceResult<ShoppingListResult> done = await(result);
        assertEquals(200, done.getHttpStatus());
        assertEquals(Integer.valueOf(3), done.getResult().getId());
        assertEquals("Weekend", done.getResult().getName());
        assertEquals(1, authorizations.size());
    }

    @Test
    public void soapFaultReturnsUserMessageOfExceptionsResource() throws Exception {
        AtomicReference<ServiceResult<ShoppingListResult>> result = new AtomicReference<>();
        new ShoppingLists(context).getTeamList(9, (Response<ShoppingListResult>) result::set);

        ServiceResult<ShoppingListResult> done = await(result);
        assertEquals(500, done.getHttpStatus());
        assertNull(done.getResult());
        assertEquals("no list 9", done.getSoapFault());
        assertEquals("This shopping list no longer exists.", done.getUserMessage());
    }
}
