/*
 * Presenter for sign-up. register sends the user, with registration options, to the registration
 * service and routes the reply either to an invalid-input display or to a sent confirmation. The
 * two check methods send a service request and hand the string result back to the view. Every
 * callback reads the view field, so setView must run before these calls. After any successful
 * reply, register also clears the notification token-sent flag, and it logs a usage event when a
 * registration goes through.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.registration.RegistrationService;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.EmailType;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

public class RegistrationPresenter extends BasePresenter {

    private RegistrationView view;
    private final RegistrationService registrationService;

    public RegistrationPresenter(Context context) {
        super(context);
        this.registrationService = new RegistrationModel(context);
    }

    public RegistrationPresenter(Context context, RegistrationService service) {
        super(context);
        this.registrationService = service;
    }

    public RegistrationView getView() {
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

    public void setView(RegistrationView view) {
        this.view = view;
    }

    public void register(final User user) {
        if (view.isBusy()) {
            // Uses the blocking variant of the progress dialog; the two check methods in this
            // presenter open no dialog at all.
            view.showBlockingProgressDialog();
        }
        // The options carry the activation link template and ask for an HTML email.
        Options options = new Options();
        options.setActivationLink("exampleapp://app.example/?activationID=[accessCode]");
        options.setEmailType(EmailType.HTML);
        Priority priority = new Priority(1, false);
        registrationService.registerUserWithOptions(priority, user, options, new Callback2<RegistrationResponse>() {
            @Override
            public void onSuccess(RegistrationResponse response) {
                // Runs before the busy check, so the flag is reset after every successful reply,
                // even when the view is not busy or the response is null.
                NotificationPreferences.getInstance(context).setTokenSent(false);

                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // A null response only hides the dialog; no success or invalid-input view call
                    // follows.
                    if (response != null) {
                        InvalidInputs invalids = response.getInvalidInputItems();
                        // Any invalid input item wins over success: the view gets the list and
                        // nothing is logged.
                        if (invalids != null && invalids.size() > 0) {
                            view.showInvalidInputs(invalids);
                        } else {
                            // The event records the carrier name as its second value and leaves
                            // the first value null.
                            logEvent(UsageEventType.USER_REGISTRATION_TRANSMITTED,
                                    null, SystemUtils.getCarrierName(context) );
                            view.showRegistrationSent(user.getEmail());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(ResponseStatus response) {
                // handle network errors
                if (view.isBusy()) {
                    // hideProgressDialog runs here and again inside handleServiceError. The whole
                    // failure path is skipped when the view is not busy.
                    view.hideProgressDialog();
                    handleServiceError(response);
                }
            }
        });
    }

    public void logEvent(UsageEventType eventType, String value0, String value1) {
        DataLogger.getInstance(context).logEvent(eventType, value0, value1);
    }

    @Override
    public void setView(Object view) {
        setView((RegistrationView) view);
    }

    /**
     * The email is not passed to the service: the request carries only the screen width and the
     * selected region, and the email is paired with the returned string in showCheckResult. No
     * busy check guards either callback.
     */
    public void checkEmailAvailable(final String email) {
        Priority priority = new Priority(3, false);
        registrationService.confirmActivationCode(priority, SystemUtils.getScreenWidth(context), PreferenceSettings.getInstance(context).getSelectedRegion(), new Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                view.showCheckResult(email, response);
            }

            @Override
            public void onFailure(ResponseStatus response) {
                // Every failure gets the same general error toast, whatever the response code.
                view.showToast(context.getString(R.string.error_general));
            }
        });
    }

    /**
     * Works like checkEmailAvailable but calls resendActivationCode; the account string likewise
     * only labels the result.
     */
    public void checkAccountAvailable(final String account) {
        Priority priority = new Priority(3, false);
        registrationService.resendActivationCode(priority, SystemUtils.getScreenWidth(context), PreferenceSettings.getInstance(context).getSelectedRegion(), new Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                view.showCheckResult(account, response);
            }

            @Override
            public void onFailure(ResponseStatus response) {
                view.showToast(context.getString(R.string.error_general));
            }
        });
    }

    @Override
    public Object currentView() {
        return getView();
    }

    public interface RegistrationView extends DialogView {
        void showInvalidInputs(InvalidInputs invalids);
        void showRegistrationSent(String email);
        void showCheckResult(String email, String result);
    }
}
