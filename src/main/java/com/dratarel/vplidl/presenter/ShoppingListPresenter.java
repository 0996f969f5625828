/*
 * Adds shopping-list proposals to the self-scan cart through the static SelfScanService calls,
 * posts CartAction events on the default EventBus when the cart changes, and shares the list as a
 * serialized file through a Sharer. A proposal's description serves as its EAN and barcode
 * throughout. openItem either analyzes and registers the barcode and then reads the transaction in
 * confirmItemAdded, or increments a position already in the cart. loadItemDetails cancels a
 * position and then reads the transaction. Every callback checks view.isBusy before touching the
 * view, so setView must be called before any cart operation.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.mimetec.core.android.lib_self_scan.mpos.model.RequestFactory;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.AnalyzeBarcodeResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.GetTransactionResponse;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.RegisterItemResponseType;
import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.selfscan.RegisterItemRequest;
import com.dratarel.modelmodule.search.SearchCriteria;
import com.dratarel.modelmodule.share.MailServiceImpl;
import com.dratarel.modelmodule.share.Sharer;
import com.dratarel.modelmodule.util.ShoppingListIo;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.cart.CartAction;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan.BarcodeUtils;
import com.dratarel.vplidl.model.selfscan.SelfScanListeners;
import com.dratarel.vplidl.model.selfscan2.SelfScanModel;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;
import com.dratarel.vplidl.model.selfscan2.SelfScanService;
import com.dratarel.vplidl.view.contract.DialogView;
import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Response;

public class ShoppingListPresenter extends BasePresenter {

    /**
     * Target of sendShoppingListMail; the one-argument constructor fills it with a
     * MailServiceImpl.
     */
    private final Sharer listService;
    private ShoppingListView view;

    public ShoppingListPresenter(Context context) {
        super(context);
        listService = new MailServiceImpl(context);
    }

    public ShoppingListPresenter(Context context, Sharer mailService) {
        super(context);
        listService = mailService;
    }

    public ShoppingListView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void setView(ShoppingListView view) {
        this.view = view;
    }

    public void openItem(final Proposal proposal) {

        if (view.isBusy()) {
            view.showProgressDialog();
        }

        // The lookup runs against the SelfScanModel singleton; null means the EAN has no position
        // in the cart.
        final SelfScanPosition position = SelfScanModel.getInstance().findByEan(proposal.getDescription());
        // item not in shopping cart or special item --> analyze barcode and register it
        if (position == null || BarcodeUtils.hasDeduction(position.getPosition()) || BarcodeUtils.isSpecialItem(position.getPosition())) {
            // The analyze response body is ignored; success goes straight to registerItem with
            // removeAfter true, so the view is told to show the proposal as added and then
            // removed.
            SelfScanService.analyzeBarcode2(proposal.getDescription(), BarcodeUtils.barcodeType(proposal.getDescription()), new SelfScanListeners.AnalyzeBarcodeListener() {
                @Override
                public void onSuccess(Response<AnalyzeBarcodeResponse> response) {
                    registerItem(proposal, true);
                }

                @Override
                public void onError() {
                    if (view.isBusy()) {
                        view.hideProgressDialog();
                        view.showError(context.getString(R.string.selfscan_default_error));
                    }
                }
            });
            // item in shopping cart --> increment quantity
        } else {
            // This branch hides the dialog before the quantity change starts, so no progress is
            // shown while it runs.
            if (view.isBusy()) {
                view.hideProgressDialog();
            }
            // On success an add event carrying the existing cart position is posted, and the view
            // shows the item as added and then removed. Error, failure, details-required and
            // timeout only call showItemAdded, with no event and no removal.
            SelfScanService.changeQuantityByOne(true, position, false, new SelfScanListeners.SessionListener() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(CartAction.createAddShoppingListItem(position.getPosition(), proposal));
                    if (view.isBusy()) {
                        view.showItemAdded(proposal);
                        view.showItemRemoved(proposal);
                    }
                }

                @Override
                public void onError(String message) {
                    if (view.isBusy()) {
                        view.showItemAdded(proposal);
                    }
                }

                @Override
                public void onFailure() {
                    if (view.isBusy()) {
                        view.showItemAdded(proposal);
                    }
                }

                @Override
                public void onDetailsRequired() {
                    if (view.isBusy()) {
                        view.showItemAdded(proposal);
                    }
                }

                @Override
                public void onTimeout() {
                    if (view.isBusy()) {
                        view.showItemAdded(proposal);
                    }
                }
            });
        }
    }

    public void addItemFromList(final Proposal proposal, SelfScanPosition position) {
        // A null position does nothing; otherwise the item goes through loadItemDetails, which
        // cancels that position.
        if (position != null) {
            loadItemDetails(proposal, position);
        }
    }

    /**
     * position is dereferenced at once, so it must not be null; the weight is passed as the new
     * quantity of that position.
     */
    public void addWeightedItem(double weight, final SelfScanPosition position, final Proposal proposal) {
        if (view.isBusy()) {
            view.showProgressDialog();
        }

        SelfScanService.changeQuantity2(weight, position.getPosition(), false, new SelfScanListeners.SessionListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(CartAction.createAddShoppingListItem(position.getPosition(), proposal));
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showItemAdded(proposal);
                }
            }

            @Override
            public void onError(String message) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(message);
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onDetailsRequired() {
                // Calls no isBusy check here; loadItemDetails performs its own checks and reuses
                // the same position and proposal.
                loadItemDetails(proposal, position);
            }

            @Override
            public void onTimeout() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }
        });

    }

    /**
     * Cancels the position, posts a delete-all event for it, then reads the transaction with a
     * null action type and askForQuantity false. On success the view therefore only gets
     * showItemAdded, with no add event and no removal.
     */
    void loadItemDetails(final Proposal proposal, final SelfScanPosition position) {

        if (view.isBusy()) {
            view.showProgressDialog();
        }

        SelfScanService.cancelPosition2(position, new SelfScanListeners.ConfirmListener() {
            @Override
            public void onSuccess() {

                EventBus.getDefault().post(CartAction.createDeleteAllItem(position));

                // get Transaction
                confirmItemAdded(proposal, false, null, false);
            }

            @Override
            public void onError(String m) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(m);
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }
        });
    }

    public void registerItem(final Proposal proposal, final boolean removeAfter) {

        // The request starts from the factory's defaults for this context; only the barcode type
        // and EAN are set here, both taken from the description.
        RegisterItemRequest registerItemRequest = RequestFactory.createRegisterItemRequest(context);
        registerItemRequest.setBarcodeType(BarcodeUtils.barcodeType(proposal.getDescription()));
        registerItemRequest.setEan(proposal.getDescription());

        SelfScanService.registerItem2(registerItemRequest, new SelfScanListeners.RegisterItemListener() {
            @Override
            public void onSuccess(Response<RegisterItemResponseType> response) {
                // The null check short-circuits, so the askForQuantity flag is read only when an
                // infolist exists; no infolist counts as false. onResponse below uses the same
                // rule.
                if (response.body().getInfolist() != null && response.body().getInfolist().getAskForQuantity()) {
                    confirmItemAdded(proposal, removeAfter, CartAction.ActionType.ADD_ITEM_SHOPPINGLIST_ITEM, true);
                } else {
                    confirmItemAdded(proposal, removeAfter, CartAction.ActionType.ADD_ITEM_SHOPPINGLIST_ITEM, false);
                }

            }

            @Override
            public void onError(String s) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(s);
                }
            }

            @Override
            public void onUnknown() {
                // onUnknown shows the plain item view instead of an error.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showItem(proposal);
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onResponse(Response<RegisterItemResponseType> response) {
                if (response.body().getInfolist() != null && response.body().getInfolist().getAskForQuantity()) {
                    confirmItemAdded(proposal, removeAfter, CartAction.ActionType.ADD_ITEM_SHOPPINGLIST_ITEM, true);
                } else {
                    confirmItemAdded(proposal, removeAfter, CartAction.ActionType.ADD_ITEM_SHOPPINGLIST_ITEM, false);
                }
            }
        });
    }

    /**
     * Reads the current transaction and then updates the view. When askForQuantity is true, the
     * item is looked up again by EAN, and details are shown for a position that can be null; no
     * event is posted and nothing is removed. Otherwise an add event may be posted, followed by
     * showItemAdded and, when removeAfter is set, showItemRemoved.
     */
    public void confirmItemAdded(final Proposal proposal, final boolean removeAfter, final CartAction.ActionType actionType, final boolean askForQuantity) {
        SelfScanService.getTransaction2(new SelfScanListeners.GetTransactionListener() {
            @Override
            public void onSuccess(Response<GetTransactionResponse> response) {
                if (view.isBusy()) {

                    view.hideProgressDialog();

                    if (askForQuantity) {
                        SelfScanPosition position = SelfScanModel.getInstance().findByEan(proposal.getDescription());
                        view.showItemWithDetails(position, proposal);
                    } else {
                        if (actionType != null) {
                            // the newly registered item is the last position of the transaction
                            PositionType positionType = (PositionType) response.body().getTransaction().getPositions().get(response.body().getTransaction().getPositions().size() - 1);

                            // Only ADD_ITEM_SHOPPINGLIST_ITEM posts an event; any other action
                            // type falls through without one.
                            switch (actionType) {
                                case ADD_ITEM_SHOPPINGLIST_ITEM:
                                    EventBus.getDefault().post(CartAction.createAddShoppingListItem(positionType, proposal));
                                    break;
                            }

                        }

                        view.showItemAdded(proposal);
                        if (removeAfter) {
                            view.showItemRemoved(proposal);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(context.getString(R.string.selfscan_default_error));
                }
            }

            @Override
            public void onError(String s) {

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showError(s);
                }
            }
        });
    }

    public void logXmlEvent(UsageEventType eventType, String eventInfo, String screenName) {
        // Forwards to the DataLogger instance obtained for this presenter's context.
        DataLogger.getInstance(context).logEvent(eventType, eventInfo, screenName);
    }

    @Override
    public void setView(Object view) {
        // The cast throws ClassCastException when the object does not implement ShoppingListView.
        setView((ShoppingListView) view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void sendShoppingListMail(String shoppingListName, List<Proposal> itemList) {

        // The mail text begins with the localized body string and gets one line per item appended
        // to it.
        String mailText = context.getString(R.string.shopping_list_mail_forward_body);

        // A null itemList leaves this list empty, and the mail text stays the bare body string.
        List<SearchCriteria> shoppingList = new ArrayList<SearchCriteria>();
        if (itemList != null) {
            for (Proposal item : itemList) {
                SearchCriteria position = new SearchCriteria();
                position.setName(item.getTitle());
                position.setFlag(item.isActive());
                shoppingList.add(position);
                // Active items are marked "[x] " and inactive ones "[-] ", each line ending in an
                // HTML break. For example, an active "Milk" followed by an inactive "Bread"
                // appends "[x] Milk<br/>[-] Bread<br/>".
                mailText += ((item.isActive()) ? "[x] " : "[-] ") + item.getTitle() + "<br/>";
            }
        }
        // Each item has already been mapped to a SearchCriteria whose name is the title and whose
        // flag is the active state, in list order.
        String shoppingListXml = ShoppingListIo.serializeShoppingList(shoppingListName, shoppingList);
        // The XML is written to external storage under a fixed file name, so each call replaces
        // the previous file.
        File f = ShoppingListIo.writeToExternalFile("ShopcoShoppinglist.lsl", shoppingListXml, context);
        // The HTML text, the localized subject and the written file are handed to the Sharer
        // together.
        listService.shareFile(mailText, context.getString(R.string.shopping_list_mail_forward_subject), f);
    }

    @Override
    public Object currentView() {
        return getView();
    }

    /**
     * isBusy, showProgressDialog and hideProgressDialog, also used above, come from DialogView.
     */
    public interface ShoppingListView extends DialogView {

        void showItem(Proposal item);

        /**
         * Used when registration asks for a quantity; position comes from a fresh EAN lookup and
         * can be null.
         */
        void showItemWithDetails(SelfScanPosition position, Proposal proposal);

        void showItemAdded(Proposal item);

        void showItemRemoved(Proposal item);

        void showError(String m);
    }
}
