/*
 * Drives ReceiptsListPresenter with two java.lang.reflect.Proxy objects in place of its
 * collaborators. One is a ReceiptService that answers getReceipts from a queue of pages and
 * confirms makeReceiptInvisible; the other is a ReceiptsListView that records every list passed to
 * showItems. Both answer synchronously inside the call, so each presenter call has finished its
 * work when it returns and the assertions can follow it directly.
 */
package com.dratarel.vplidl.presenter;

import static org.junit.Assert.assertEquals;

import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.receipt.ReceiptService;
import com.dratarel.vplidl.view.binding.ReceiptItem;
import com.dratarel.vplidl.view.fragments.ReceiptsTest;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class ReceiptsListPresenterTest {

    /**
     * Pages of 25 from the offset: a short page still moves it by 25, an empty page leaves it, and
     * a receipt deleted on the server moves it back by one, so the next page skips none.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void receiptsArePagedByTwentyFive() throws Exception {
        final List<String> asked = new ArrayList<>();
        // Queued answers: ids 1 to 25, ids 26 to 35, then an empty list; poll would yield null if
        // a fourth page were asked for.
        final Deque<ReceiptsList> pages = new ArrayDeque<>(Arrays.asList(page(1, 25), page(26, 10), new ReceiptsList()));
        ReceiptService server = (ReceiptService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ReceiptService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getReceipts")) {
                        // Arguments 1 and 2 are logged as page size and offset, giving entries
                        // like 25 from 0, and argument 3 is the callback.
                        asked.add(args[1] + " from " + args[2]);
                        ((Callback2<ReceiptsList>) args[3]).onSuccess(pages.poll());
                    } else if (method.getName().equals("makeReceiptInvisible")) {
                        ((Callback2<Object>) args[2]).onSuccess(null);
                    }
                    // Every other service method does nothing and returns null.
                    return null;
                });
        final List<List<ReceiptItem>> shown = new ArrayList<>();
        ReceiptsListPresenter.ReceiptsListView view = (ReceiptsListPresenter.ReceiptsListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ReceiptsListPresenter.ReceiptsListView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showItems")) {
                        shown.add((List<ReceiptItem>) args[0]);
                    }
                    // isBusy always answers true; every other view method returns null.
                    return method.getName().equals("isBusy") ? Boolean.TRUE : null;
                });
        ReceiptsListPresenter presenter = new ReceiptsListPresenter(LicensedInstall.setUp(), server);
        presenter.setView(view);

        presenter.loadNextPage();
        presenter.loadNextPage();
        presenter.loadNextPage();
        assertEquals(Arrays.asList("25 from 0", "25 from 25", "25 from 50"), asked);
        // Offsets traced: 0 plus 25 gives 25, the short page of 10 still adds 25 to give 50, and
        // the empty page adds nothing.
        assertEquals(50, presenter.getOffset());
        // the header, the older receipts' title, then all receipts of both pages
        List<ReceiptItem> rows = shown.get(shown.size() - 1);
        // Two leading rows plus 35 receipts make 37, the last one being id 35.
        assertEquals(37, rows.size());
        assertEquals(35, (int) rows.get(36).getReceipt().getId());

        // Row 2 holds receipt 1; deleting it lowers the offset from 50 to 49 and the list to 36
        // rows, with receipt 2 moving up to row 2.
        presenter.deleteItem(rows.get(2), false);
        assertEquals(49, presenter.getOffset());
        assertEquals(36, shown.get(shown.size() - 1).size());
        assertEquals(2, (int) shown.get(shown.size() - 1).get(2).getReceipt().getId());
    }

    /** count receipts, their ids from first on. */
    private static ReceiptsList page(int first, int count) throws Exception {
        // Each receipt is parsed from an XML fragment holding only its id, so the ids run from
        // first to first plus count minus one.
        ReceiptsList page = new ReceiptsList();
        for (int id = first; id < first + count; id++) {
            page.add(ReceiptsTest.parse(Receipt.class, "receipt", "<id>" + id + "</id>"));
        }
        return page;
    }
}
