/*
 * Asks the payment service for registration options and passes the result to an attached view,
 * which is set through either setView overload before loadRegistrationOptions runs, because both
 * callbacks dereference it. A response reaches the view only while its isBusy reports true; the
 * progress dialog is then hidden and either the user's email or a registration error is shown. The
 * lifecycle hooks do nothing.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.payment.PaymentServiceImpl;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

public class RegistrationPresenter2 extends BasePresenter {

    private final PaymentServiceImpl registrationService;
    private RegistrationView view;

    public RegistrationPresenter2(Context context) {
        super(context);
        registrationService = new PaymentServiceImpl(context);
    }

    /**
     * Uses the given service instead of building one from the context.
     */
    public RegistrationPresenter2(Context context, PaymentServiceImpl registrationService) {
        super(context);
        this.registrationService = registrationService;
    }

    public RegistrationView getView() {
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    public void setView(RegistrationView view) {
        this.view = view;
    }

    @Override
    public void onStop() {

    }

    @Override
    public Object currentView() {
        return getView();
    }

    public void loadRegistrationOptions() {

        final Priority priority = new Priority(2, true);
        registrationService.getRegistrationOptions(priority, new Callback2<RegistrationOptions>() {

            @Override
            public void onSuccess(RegistrationOptions e) {

                // When isBusy reports false, the result is dropped, including a null one, and the
                // dialog is left as it is.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // Missing options or a missing user lead to the same error that onFailure
                    // shows, so the view cannot tell the two apart.
                    if (e != null && e.getUser() != null) {

                        String email = e.getUser().getEmail();
                        view.showEmail(email);

                    } else {
                        view.showRegistrationError();
                    }
                }

            }

            @Override
            public void onFailure(ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showRegistrationError();
                }
            }
        });
    }

    @Override
    public void setView(Object view) {
        // The cast throws ClassCastException when the object does not implement RegistrationView.
        setView((RegistrationView) view);
    }

    public interface RegistrationView extends DialogView {
        void showRegistrationError();

        void showEmail(String email);
    }
}
