/*
 * Presenter that looks up a product by a scanned code through ScannerOperations and maps the
 * returned status to one of four view calls. The lookup is asynchronous, and both callbacks read
 * the view field, so setView must have supplied a view before a result arrives. A failure either
 * shows the product error directly or falls back to BasePresenter.handleServiceError.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.scanner.ScannerModel;
import com.dratarel.modelmodule.scanner.ScannerOperations;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;

public class ProductPresenter extends BasePresenter {

    private ProductView view;
    private final ScannerOperations productService;

    public ProductPresenter(Context context) {
        super(context);
        this.productService = new ScannerModel(context);
    }

    public ProductPresenter(Context context, ScannerOperations service) {
        super(context);
        this.productService = service;
    }

    public ProductView getView() {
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

    public void setView(ProductView view) {
        this.view = view;
    }

    @Override
    public void setView(Object view) {
        setView((ProductView)view);

    }

    /**
     * No progress dialog is opened before this request.
     */
    public void lookupProduct(final String code) {
        Priority priority = new Priority(3, false);
        productService.getProductInformation(priority, code, new Callback2<ProductInfo>() {

            @Override
            public void onSuccess(ProductInfo response) {
                // Nothing is shown unless the view is busy. Statuses not listed fall through the
                // switch with no view call, and break and return end the callback alike.
                if (view.isBusy()) {
                    // what do we have ?
                    switch (response.getProductStatus()) {
                        case SUCCESSFUL:
                            // Only the first product's name is shown. The status alone selects
                            // this branch, so the list is expected to hold at least one entry.
                            view.showProduct(code, response.getProducts().get(0).getName());
                            break;
                        case NOT_FOUND:
                            view.showNotFound(code);
                            return;
                        case LOCKED:
                            // show locked message
                            view.showLocked(code);
                            return;
                        case ERROR:
                            view.showError(code);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(ResponseStatus response) {
                // A 500 code with a busy view calls showError with the scanned code. Any other
                // failure, and a 500 when the view is not busy, goes to handleServiceError, which
                // hides the dialog and may show a toast.
                if (view.isBusy() && response.getResponseCode() == ResponseStatus.ResponseCode.RESPONSE_500) {
                    view.showError(code);
                } else {
                    handleServiceError(response);
                }
            }
        });
    }

    @Override
    public Object currentView() {
        return getView();
    }

    public interface ProductView extends DialogView {
        void showError(String message);
        void showProduct(String ean, String message);
        void showLocked(String ean);
        void showNotFound(String ean);
    }
}
