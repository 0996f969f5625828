package com.dratarel.wsmodule.remote;

import static com.dratarel.wsmodule.remote.BackendServicesTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

/** Receipts, self-scanning and image facades against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceFacadesTest {
    Context context;

    @Before
    public void setUp() {
        context = LicensedInstall.setUp("PT");
    }

    @Test
    public void receiptsListDetailAndAHiddenReceiptsFault() throws Exception {
        Receipts receipts = new Receipts(context);
        // page size first, as ReceiptsListPresenter passes it through ReceiptServiceImpl
        ReceiptsList list = call((Response<ReceiptsList> r) -> receipts.getReceipts(25, 0, r)).getResult();
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(301), list.get(0).getId());
        assertEquals(new BigDecimal("12.37"), list.get(0).getSum());
        assertEquals("€", list.get(0).getCurrency().getSymbol());
        assertFalse(list.get(0).getCurrency().isPositionLeft());

        FormattedReceipt receipt = call((Response<FormattedReceipt> r) -> receipts.getReceipt(301, r)).getResult();
        assertEquals(4, receipt.getLineItems().size());
        assertEquals("Lisboa Baixa", receipt.getShopName());
        assertEquals("€", receipt.getCurrency().getSymbol());

        assertEquals(200, call((Response<Void> r) -> receipts.makeReceiptInvisible(302, r)).getHttpStatus());
        ServiceResult<FormattedReceipt> hidden = call((Response<FormattedReceipt> r) -> receipts.getReceipt(302, r));
        assertEquals(500, hidden.getHttpStatus());
        assertNull(hidden.getResult());
        assertEquals(1, call((Response<ReceiptsList> r) -> receipts.getReceipts(25, 0, r)).getResult().size());
    }

    @Test
    public void selfScanningInfoOfTheCountry() throws Exception {
        SelfScanningInfoResponse info = call((Response<SelfScanningInfoResponse> r) -> new SelfScanning(context).getSelfScanningInfo(1, r))
                .getResult();
        assertTrue(info.getEnabled());
        assertNotNull(info.getTrustLevel());
    }

    @Test
    public void imageUrlOnTheImageServletLeavesOutUnsetSizes() throws Exception {
        String url = call((Response<String> r) -> new Images(context).getImageUrl(31, ImagePoolType.APP_BANNER, 120, -1, null, true, r))
                .getResult();
        assertEquals(BackendServicesTest.BASE + "/image?id=31&type=APP_BANNER_IMAGE&width=120&animate=true", url);
    }
}
