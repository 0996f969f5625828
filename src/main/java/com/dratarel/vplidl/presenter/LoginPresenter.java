/*
 * Runs the login screen by passing credentials and page-text requests to a RegistrationService and
 * turning callback results into calls on a LoginView. setView must run before loadPage or login,
 * because both callbacks dereference the view field. Most result branches reach the view only
 * while view.isBusy() is true. The exceptions are the locked-account branch and the page-load
 * failure toast.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.registration.RegistrationService;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;

public class LoginPresenter extends BasePresenter {

    public interface LoginView extends DialogView {

        void showPage(String name, String data);

        void showInvalidCredentials();
        void showAccountLocked();

        void onLoginSuccess();
    }

    private LoginView view;
    private final RegistrationService loginRepository;

    public LoginPresenter(Context context) {
        super(context);
        loginRepository = new RegistrationModel(context);
    }

    /**
     * Package-private so that another RegistrationService, such as a test double, can replace the
     * RegistrationModel built by the public constructor.
     */
    LoginPresenter(Context context, RegistrationService repository) {
        super(context);
        loginRepository = repository;
    }

    public LoginView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setView(LoginView view) {
        this.view = view;
    }

    /**
     * Untyped entry point; an object that does not implement LoginView throws ClassCastException
     * here.
     */
    @Override
    public void setView(Object view) {
        setView((LoginView) view);
    }

    @Override
    public Object currentView() {
        return getView();
    }

    /**
     * The page name is not sent with the request; it is only handed back to showPage together with
     * the fetched text. A failure shows a toast without checking isBusy.
     */
    public void loadPage(final String page) {
        Priority priority = new Priority(3);
        loginRepository.getRegistrationText(priority, new Callback2<String>() {
            @Override
            public void onFailure(ResponseStatus status) {
                view.showToast(context.getString(R.string.webview_load_failed));
            }

            @Override
            public void onSuccess(String result) {
                view.showPage(page, result);
            }
        });
    }

    public void login(String username, String password) {
        // The progress dialog is shown only while the view reports itself busy, which is the same
        // check the callbacks use before hiding it.
        if(view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(1);
        loginRepository.login(priority, username, password, new Callback2<LoginResponse>() {

            @Override
            public void onFailure(ResponseStatus status) {
                // A 500 whose message contains "is locked" counts as a locked account and is
                // reported even if the view is no longer busy. Any other 500 means invalid
                // credentials, and any other code goes to handleServiceError, both only while the
                // view is busy.
                if (status.getResponseCode() == ResponseStatus.ResponseCode.RESPONSE_500 &&
                        status.getMessage() != null && status.getMessage().contains("is locked")) {
                    view.hideProgressDialog();
                    view.showAccountLocked();
                } else if(view.isBusy()) {
                    view.hideProgressDialog();
                    switch (status.getResponseCode()) {
                        case RESPONSE_500:
                            view.showInvalidCredentials();
                            break;
                        default:
                            handleServiceError(status);
                            break;
                    }
                }
            }

            @Override
            public void onSuccess(LoginResponse result) {
                // The token-sent preference is reset on every successful login, before and
                // regardless of the busy check.
                NotificationPreferences.getInstance(context).setTokenSent(false);
                if(view.isBusy()) {
                    view.hideProgressDialog();
                    view.onLoginSuccess();
                }
            }
        });
    }
}
