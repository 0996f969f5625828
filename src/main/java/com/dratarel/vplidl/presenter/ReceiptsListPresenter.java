/*
 * Presenter for the receipts list, which merges self-scan items kept in the local store with
 * receipts paged in from the server. loadNextPage requests pages of 25 at the current offset and
 * appends them to the receipts field. deleteItem removes either a local item or a server receipt.
 * After each of these, buildItems rebuilds the whole row list and the view gets showItems or
 * showEmpty. Paging and deleting share the receipts field and offset, and setView must run first
 * because every path reads the view.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.receipt.ReceiptService;
import com.dratarel.modelmodule.receipt.ReceiptServiceImpl;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.binding.ReceiptItem;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

import java.util.ArrayList;
import java.util.List;

public class ReceiptsListPresenter extends BasePresenter {

    private final ReceiptService receiptService;
    /**
     * Stays null until a non-empty page arrives or setReceipts is called; getReceipts hides the
     * null from outside callers.
     */
    private ReceiptsList receipts;
    /**
     * Start of the next server page. It grows by 25 per non-empty page and drops by one when a
     * server delete succeeds.
     */
    private int offset = 0;
    private ReceiptsListView view;

    public ReceiptsListPresenter(Context context) {
        super(context);
        this.receiptService = new ReceiptServiceImpl(context);
    }

    /**
     * Package-private, so code in the same package can supply the receipt service.
     */
    ReceiptsListPresenter(Context context, ReceiptService service) {
        super(context);
        this.receiptService = service;
    }

    public ReceiptsListPresenter.ReceiptsListView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstance) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setView(ReceiptsListView view) {
        this.view = view;
    }

    @Override
    public void setView(Object view) {
        setView((ReceiptsListView) view);
    }

    @Override
    public Object currentView() {
        return getView();
    }

    /**
     * Type 3 items are removed only from the local store, with no server call. Other items are
     * hidden on the server and then removed from receipts. refreshShowed true skips
     * showProgressDialog.
     */
    public void deleteItem(final ReceiptItem item, boolean refreshShowed) {
        // type 3 is a locally stored self-scan item
        if (item.getType() == 3) {
            // delete local store
            deleteStoredItem(item);
            // The server list is untouched here, so the rebuilt rows differ from before only by
            // the removed local item.
            if (view.isBusy()) {
                List<ReceiptItem> items = buildItems(receipts);
                // Index 0 is always the header, so more than one row means at least one section
                // with content. The header alone leads to showEmpty.
                if (items != null && items.size() > 1) {
                    view.showItems(items);
                } else {
                    view.showEmpty();
                }
            }
        } else {
            if (!refreshShowed && view.isBusy()) {
                view.showProgressDialog();
            }
            Priority priority = new Priority(3, false);
            receiptService.makeReceiptInvisible(priority, item.getReceipt().getId(), new Callback2<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // OK, remove updated receipt from list
                    removeFromList(item);
                    // After a successful hide, offset moves back by one to keep step with one
                    // fewer receipt. For example, after two pages offset is 50, and one delete
                    // makes it 49.
                    offset--;
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        List<ReceiptItem> items = buildItems(receipts);
                        if (items != null && items.size() > 1) {
                            view.showItems(items);
                        } else {
                            view.showEmpty();
                        }
                    }
                }

                @Override
                public void onFailure(ResponseStatus response) {
                    // The list is redrawn from the unchanged receipts. handleServiceError then
                    // hides the dialog again and may add a toast.
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        List<ReceiptItem> items = buildItems(receipts);
                        if (items != null && items.size() > 1) {
                            view.showItems(items);
                        } else {
                            view.showEmpty();
                        }
                    }
                    handleServiceError(response);
                }
            });
        }
    }

    /**
     * Removes only the first receipt whose id equals the item's receipt id. An item without a
     * receipt, or one with no match, leaves the list as is. receipts must be non-null here.
     */
    void removeFromList(ReceiptItem item) {
        for (int i = 0; i < receipts.size(); i++) {
            if (item.getReceipt() != null && item.getReceipt().getId().equals(receipts.get(i).getId())) {
                receipts.remove(i);
                return;
            }
        }
    }

    void setReceipts(ReceiptsList receipts) {
        this.receipts = receipts;
    }

    /**
     * Deletes the stored entry keyed by the self-scan transaction's code.
     */
    void deleteStoredItem(ReceiptItem item) {
        AppStoreImpl.getInstance(context).deleteOffer(item.getSelfScanTransaction().getCode());
    }

    // header first, then local transactions, then the receipts from the server
    List<ReceiptItem> buildItems(ReceiptsList receiptsList) {
        // Trace: two local offers and one server receipt give five rows: header, last-24h label,
        // both offers, older-than-24h label, receipt. A section with nothing in it adds no label.
        List<ReceiptItem> items = new ArrayList<>();
        ReceiptItem header = new ReceiptItem(0);
        items.add(header);

        // Local offers are read fresh from the store, for the selected region, on every rebuild.
        List<ItemInfo> offers = AppStoreImpl.getInstance(context).getOffers(PreferenceSettings.getInstance(context).getSelectedRegion());
        if (offers != null && offers.size() > 0) {
            // build layed out items
            items.add(new ReceiptItem(context.getString(R.string.receipts_last_24h)));
            for (ItemInfo offer : offers) {
                 items.add(new ReceiptItem(offer));
            }
        }

        if (receiptsList != null && receiptsList.size() > 0) {
            // build layed out items
            items.add(new ReceiptItem(context.getString(R.string.receipts_older_than_24h)));

            for (Receipt receipt : receiptsList) {
                items.add(new ReceiptItem(receipt));
            }
        }

        return items;
    }

    public ReceiptsList getReceipts() {
        // The empty list returned here is not stored, so the field stays null and items added to
        // the result are not kept.
        if (receipts == null) {
            // null means "initial state, not loaded yet"
            // "empty" is for no receipts on server
            return new ReceiptsList();
        }
        return receipts;
    }

    public int getOffset() {
        return offset;
    }

    public void loadNextPage() {
        if (view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(2, false);
        receiptService.getReceipts(priority, 25, offset, new Callback2<ReceiptsList>() {
            @Override
            public void onSuccess(ReceiptsList response) {
                // An empty or null page leaves offset unchanged, so the next call asks for the
                // same position again; receipts stays null if the first page is empty.
                if (response != null && response.size() > 0) {
                    if (receipts == null) {
                        receipts = new ReceiptsList();
                    }
                    offset += 25;
                    receipts.addAll(response);
                }

                // The rebuild runs even after an empty page, so local items still show.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // connect list with local receipts
                    List<ReceiptItem> items = buildItems(receipts);
                    if (items != null && items.size() > 1) {
                        view.showItems(items);
                    } else {
                        view.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(ResponseStatus response) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // A failed page shows the receipts loaded so far, or the empty state if none.
                    List<ReceiptItem> items = buildItems(receipts);
                    if (items != null && items.size() > 1) {
                        view.showItems(items);
                    } else {
                        view.showEmpty();
                    }
                }
                // Runs after the list is redrawn, whether or not the view is busy;
                // handleServiceError checks the view type itself.
                handleServiceError(response);
            }
        });
    }

    public interface ReceiptsListView extends DialogView {
        void showItems(List<ReceiptItem> items);
        void showEmpty();
    }
}
