package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.contract.DialogView;

/**
 * Base for presenters bound to a view of type T. Subclasses keep their own typed view field and
 * return it from currentView(), which is what the error handling here reads.
 */
public abstract class BasePresenter<T> {

    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public abstract void onCreate(Bundle savedInstance);
    public abstract void onStart();
    public abstract void onStop();
    public abstract void setView(T view);
    public abstract T currentView();


    /**
     * Acts only when the current view is a DialogView, so a null view gets nothing.
     * hideProgressDialog runs for every error. A toast is added only for the four listed codes; a
     * null response, a null code or any other code gets no toast.
     */
    protected void handleServiceError(ResponseStatus response) {
        if (currentView() instanceof DialogView) {
            ((DialogView)currentView()).hideProgressDialog();
            if (response != null && response.getResponseCode() != null) {
                switch (response.getResponseCode()) {
                    case AUTHORIZATION_ERROR:
                        ((DialogView)currentView()).showToast(context.getString(R.string.error_401));
                        break;
                    case NETWORK_ERROR:
                        ((DialogView)currentView()).showToast(context.getString(R.string.error_404));
                        break;
                    case SERVER_MAINTAINANCE:
                        ((DialogView)currentView()).showToast(context.getString(R.string.error_503));
                        break;
                    case RESPONSE_500:
                        ((DialogView)currentView()).showToast(context.getString(R.string.error_general));
                        break;
                }
            }
        }
    }
}
