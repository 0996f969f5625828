package com.mimetec.core.android.lib_self_scan.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.mimetec.core.android.lib_self_scan.SelfScanLibManager;
import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.TransactionType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;
import com.mimetec.core.android.lib_self_scan.mpos.remote.AuthorizationRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.PaymentRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.RegistrationRestService;
import com.mimetec.core.android.lib_self_scan.mpos.remote.TransactionRestService;
import java.math.BigInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.pos.PosServer;

@RunWith(RobolectricTestRunner.class)
public class SelfScanRestAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private RegisterItemResponseType register(RegistrationRestService registration, String ean) throws Exception {
        RegisterItemRequest request = RequestFactory.createRegisterItemRequest(context);
        request.setEan(ean);
        request.setBarcodeType("EAN13");
        return registration.registerItem(request).execute().body();
    }

    @Test
    public void selfScanSessionIsTotalledAndParked() throws Exception {
        PosServer.start();
        SelfScanEndpoint endpoint = new SelfScanEndpoint();
        endpoint.setName(SelfScanEndpoint.MPOS);
        endpoint.setUrl("http://localhost:" + PosServer.PORT + "/");
        SelfScanRestAdapter adapter = new SelfScanRestAdapter.Builder(context).setEndpoint(endpoint).build();
        RegistrationRestService registration = adapter.create(RegistrationRestService.class);
        TransactionRestService transactions = adapter.create(TransactionRestService.class);

        RequestFactory.createSubtotalRequest(context);
        assertEquals(0, adapter.create(AuthorizationRestService.class).identifyClient().execute().body().getResult().getCode());
        // the interceptor keeps the session cookie and restarts the request ids
        assertTrue(SelfScanLibManager.getInstance().getServerSessionId(context).startsWith("MPOSSESSION="));
        assertEquals(1, RequestFactory.createSubtotalRequest(context).getRequestId());

        assertEquals(1201, register(registration, "4000000000000").getResult().getCode());
        PositionType milk = register(registration, "4001234500014").getRegistrationState().getLastPosition();
        RegisterItemResponseType water = register(registration, "4001234500021");
        // 0.99 milk + 0.39 water + 0.25 deposit
        assertEquals(1.63, water.getRegistrationState().getSubtotal().getAmount(), 0.001);

        TransactionType changed = transactions.changeQuantity(RequestFactory.createChangeQuantityRequest(context,
                BigInteger.valueOf(milk.getId()), 3)).execute().body().getTransaction();
        assertEquals(3.61, changed.getSum(), 0.001);
        assertEquals(2101, transactions.changeQuantity(RequestFactory.createChangeQuantityRequest(context,
                BigInteger.valueOf(milk.getId()), 0)).execute().body().getResult().getCode());

        PositionType waterPosition = water.getRegistrationState().getLastPosition();
        assertEquals(1, waterPosition.getPositions().size());
        transactions.cancelPosition(RequestFactory.createCancelPositionRequest(context,
                BigInteger.valueOf(waterPosition.getId()))).execute();

        TransactionType subtotal = adapter.create(PaymentRestService.class)
                .subtotal(RequestFactory.createSubtotalRequest(context)).execute().body().getTransaction();
        assertEquals(2.97, subtotal.getSum(), 0.001);
        assertEquals(1, subtotal.getPositions().get(1).getStornotyp().intValue());

        String parkNumber = transactions.parkTransaction(RequestFactory.createParkTransactionRequest(context))
                .execute().body().getParkNumber();
        assertTrue(parkNumber.matches("\\d+"));
        assertEquals(1301, transactions.getTransaction().execute().body().getResult().getCode());
        assertEquals(2.97, transactions.fetchTransaction(RequestFactory.createFetchTransactionRequest(context, parkNumber))
                .execute().body().getTransaction().getSum(), 0.001);
    }
}
