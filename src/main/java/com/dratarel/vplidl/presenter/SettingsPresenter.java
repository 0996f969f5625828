/*
 * Backs the settings screen: it registers or withdraws the push token, loads the user's name and
 * email, fetches the terms and privacy documents, and builds the version label. The three services
 * are created from the context or passed into the second constructor. Push state lives in
 * NotificationPreferences, whose sent flag decides whether sendPushToken contacts the server.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.payment.PaymentServiceImpl;
import com.dratarel.modelmodule.push.PushNotificationService;
import com.dratarel.modelmodule.push.PushNotificationServiceImpl;
import com.dratarel.modelmodule.registration.RegistrationModel;
import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.models.Portal;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

public class SettingsPresenter extends BasePresenter {
    private SettingsView view;
    private final RegistrationModel termsService;
    private final PushNotificationService registrationService;
    private final PaymentServiceImpl userService;

    public SettingsPresenter(Context context) {
        super(context);
        registrationService = new PushNotificationServiceImpl(context);
        userService = new PaymentServiceImpl(context);
        termsService = new RegistrationModel(context);
    }

    /**
     * Lets callers supply the three services instead of the default implementations.
     */
    public SettingsPresenter(Context context, PushNotificationService pushNotificationService, PaymentServiceImpl paymentService, RegistrationModel termsService) {
        super(context);
        this.registrationService = pushNotificationService;
        this.userService = paymentService;
        this.termsService = termsService;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    public SettingsView getView() {
        return view;
    }

    @Override
    public Object currentView() {
        return getView();
    }

    @Override
    public void setView(final Object view) {
        setView((SettingsView) view);
    }

    public void setView(final SettingsView view) {
        this.view = view;
    }

    @Override
    public void onStop() {

    }

    public void logXmlEvent(UsageEventType eventType, String fragment, String url) {
        DataLogger.getInstance(context).logEvent(eventType, fragment, url);
    }

    /**
     * Disables push notifications on the server; only a success clears the sent flag, so a later
     * sendPushToken registers the token again, while a failure leaves the flag as it was.
     */
    public void clearFirstRunFlag() {
        Priority priority = new Priority(5, true);
        registrationService.disablePushNotification(priority, new Callback2<Object>() {
            @Override
            public void onSuccess(final Object body) {
                NotificationPreferences.getInstance(context).setTokenSent(false);
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                // fail gracefully
            }
        });
    }

    public void sendPushToken(NotificationPreferences preferences) {
        String token = preferences.getPushToken();
        // The token is sent only when it is non-null and not yet sent; a failed call leaves the
        // flag false, so the next call retries. An empty token string still passes this check.
        if (!preferences.isTokenSent() && token != null) {
            Priority priority = new Priority(3, false);
            registrationService.enablePushNotification(priority, token, new Callback2<Object>() {
                @Override
                public void onSuccess(final Object body) {
                    preferences.setTokenSent(true);
                }

                @Override
                public void onFailure(final ResponseStatus status) {
                    // fail gracefully
                }
            });
        }
    }

    public void loadRegistrationOptions() {
        Priority priority = new Priority(2, true);
        userService.getRegistrationOptions(priority, new Callback2<RegistrationOptions>() {
            @Override
            public void onSuccess(final RegistrationOptions registrationOptions) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    // A response without a user shows the general error toast instead of user
                    // details.
                    if (registrationOptions != null && registrationOptions.getUser() != null) {
                        String firstName = registrationOptions.getUser().getFirstName();
                        String lastName = registrationOptions.getUser().getLastName();
                        String email = registrationOptions.getUser().getEmail();
                        // A null name part is left out. A first name "A" with a null last name
                        // gives "A".
                        String name = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
                        view.showUserDetails(name, email);
                    } else {
                        view.showToast(context.getString(R.string.error_general));
                    }
                }
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    handleServiceError(status);
                }
            }
        });
    }

    /**
     * Fetches the terms text through getRegistrationStatus at Priority(3) and passes it with um to
     * showDocument; any failure shows the general error toast.
     */
    public void loadTermsAndConditions(final String um) {

        Priority priority = new Priority(3);
        termsService.getRegistrationStatus(priority, new Callback2<String>() {
            @Override
            public void onSuccess(final String response) {
                view.showDocument(um, response);

            }

            @Override
            public void onFailure(final ResponseStatus status) {
                view.showToast(context.getString(R.string.error_general));
            }
        });
    }

    public void loadPrivacyPolicy(final String um) {
        Priority priority = new Priority(3, false);
        // The privacy document request carries the screen width and the region selected in
        // preferences.
        termsService.verifyCode(priority, SystemUtils.getScreenWidth(context), PreferenceSettings.getInstance(context).getSelectedRegion(), new Callback2<String>() {
            @Override
            public void onSuccess(final String response) {
                view.showDocument(um, response);
            }

            @Override
            public void onFailure(final ResponseStatus status) {
                view.showToast(context.getString(R.string.error_general));
            }
        });
    }

    /**
     * Builds the label from the settings_version string and the version literal; portals other
     * than LIVE also append the portal's enum name, so the label reads as label, version, then
     * name.
     */
    public String getVersionText() {
        String version = "2.4.11";
        if (ApplicationInfo.getPortal(context) != Portal.LIVE) {
            version = context.getString(R.string.settings_version) + " " + "2.4.11" + " " + ApplicationInfo.getPortal(context).name();
        } else {
            version = context.getString(R.string.settings_version) + " " + version;
        }
        return version;
    }

    /**
     * showDocument gets back the um value given to the load call, together with the fetched text.
     */
    public interface SettingsView extends DialogView {

        void showUserDetails(String name, String email);

        void showDocument(final String um, final String response);
    }
}
