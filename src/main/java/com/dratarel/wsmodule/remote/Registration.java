package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.models.userservice.UserInformation;

/**
 * Public entry point for registration, login, device and URL calls. It holds four collaborators
 * and passes each method straight to one of them; no method here checks or changes its arguments.
 */
public class Registration {

    /**
     * Reference to {@link RegistrationService} object.
     */
    private RegistrationService registrationService;

    /**
     * Reference to {@link MobileDeviceRegistrationService} object.
     */
    private MobileDeviceRegistrationService mobileDeviceRegistrationService;

    /**
     * Reference to {@link UrlHelper} object.
     */
    private UrlHelper urlHelper;

    /**
     * Reference to {@link UserService} object.
     */
    private UserService userService;

    /**
     * Creates new instance of Registration.
     *
     * @param context Context.
     */
    public Registration(Context context) {
        // All four collaborators are built from the same Context the caller passes in.
        registrationService = new RegistrationService(context);
        mobileDeviceRegistrationService = new MobileDeviceRegistrationService(context);
        urlHelper = new UrlHelper(context);
        userService = new UserService(context);
    }

    /**
     * Creates new instance of Registration.
     *
     * @param registrationService                {@link RegistrationService} instance.
     * @param mobileDeviceRegistrationService {@link MobileDeviceRegistrationService} instance.
     * @param urlHelper                       {@link UrlHelper} instance.
     * @param userService                     {@link UserService} instance.
     */
    Registration(RegistrationService registrationService,
                 MobileDeviceRegistrationService mobileDeviceRegistrationService,
                 UrlHelper urlHelper,
                 UserService userService) {
        // Lets code in this package supply its own collaborators. None of the four is checked for
        // null, so a null one fails only when a method that uses it is called.
        this.registrationService = registrationService;
        this.mobileDeviceRegistrationService = mobileDeviceRegistrationService;
        this.urlHelper = urlHelper;
        this.userService = userService;
    }

    /**
     * Method for checking the mobile application registration login.
     *
     * @param callback Callback.
     */
    public void checkMobileApplicationRegistrationLogin(Response<Void> callback) {
        // Login, device listing and device or application registration go to
        // MobileDeviceRegistrationService. Captcha and user registration go to
        // RegistrationService, user information goes to UserService, and every URL method goes to
        // UrlHelper.
        mobileDeviceRegistrationService.checkMobileApplicationRegistrationLogin(callback);
    }

    /**
     * Method for creating captcha image asynchronously.
     *
     * @param callback Callback.
     */
    public void createCaptcha(Response<CaptchaImage> callback) {
        registrationService.createCaptcha(callback);
    }

    /**
     * Method for building and acquiring activation URL.
     *
     * @param campaign Campaign parameter
     * @param callback Callback.
     */
    public void getActivitationUrl(String campaign, Response<String> callback) {
        // The public name getActivitationUrl differs from the UrlHelper method getActivationUrl it
        // calls; renaming the public method changes the API callers use.
        urlHelper.getActivationUrl(campaign, callback);
    }

    /**
     * Method for building and acquiring change data URL.
     *
     * @param callback Callback.
     */
    public void getChangeDataUrl(Response<String> callback) {
        urlHelper.getChangeDataUrl(callback);
    }

    /**
     * Method for building and acquiring registration terms URL.
     *
     * @param countryId Country id.
     * @param language  Language.
     * @param callback  Callback.
     */
    public void getConditionsUrl(int countryId, String language, Response<String> callback) {
        // The URL methods that take a country use an int countryId, while the recipe calls take
        // the country as a String.
        urlHelper.getRegistrationConditionsUrl(countryId, language, callback);
    }

    /**
     * Method for building and acquiring FAQ URL.
     *
     * @param countryId Country id.
     * @param language  Language.
     * @param callback  Callback.
     */
    public void getFaqUrl(int countryId, String language, Response<String> callback) {
        urlHelper.getRegistrationFaqUrl(countryId, language, callback);
    }

    /**
     * Method for building and acquiring "Forgot Password" URL.
     *
     * @param callback Callback.
     */
    public void getForgotPasswordUrl(Response<String> callback) {
        urlHelper.getForgotPasswordUrl(callback);
    }

    /**
     * Method for building and acquiring Imprint URL.
     *
     * @param countryId Country id.
     * @param language  Language.
     * @param callback  Callback.
     */
    public void getImprintUrl(int countryId, String language, Response<String> callback) {
        urlHelper.getImprintUrl(countryId, language, callback);
    }

    /**
     * Method for getting all mobile devices for registered user asynchronously.
     *
     * @param username Name of the user for which mobile devices should be listed.
     * @param password User password.
     * @param callback Callback.
     */
    public void getMobileDevicesForRegisteredUser(String username, String password, Response<MobileDevices> callback) {
        // username and password are handed to the device service as given, with no check here.
        mobileDeviceRegistrationService.getMobileDevicesForRegisteredUser(username, password, callback);
    }

    /**
     * Method for building and acquiring registration policy URL.
     *
     * @param countryId Country id.
     * @param language  Language.
     * @param callback  Callback.
     */
    public void getPolicyUrl(int countryId, String language, Response<String> callback) {
        urlHelper.getRegistrationPolicyUrl(countryId, language, callback);
    }

    /**
     * Method for loading user information asynchronously.
     *
     * @param callback Callback.
     */
    public void getUserInformation(Response<UserInformation> callback) {
        userService.getUserInformation(callback);
    }

    /**
     * Method for asynchronous user login.
     *
     * @param username Name of the app user.
     * @param password Password used for authenticating the user.
     * @param callback Callback.
     */
    public void loginUser(String username, String password, Response<LoginResponse> callback) {
        mobileDeviceRegistrationService.loginUser(username, password, callback);
    }

    /**
     * Method for registering a mobile application for user asynchronously.
     *
     * @param username Name of the app user for which an application should be registered.
     * @param password Password used for authenticating the user.
     * @param timeout  Session timeout.
     * @param callback Callback.
     */
    public void registerMobileApplicationForRegisteredUser(String username, String password, Integer timeout, Response<MobileApplicationRegistration> callback) {
        // timeout is an Integer and may be null; it is forwarded without any default.
        mobileDeviceRegistrationService.registerMobileApplicationForRegisteredUser(username, password, timeout, callback);
    }

    /**
     * Method for registering mobile device for registered user asynchronously.
     *
     * @param username User name.
     * @param password Password.
     * @param callback Callback.
     */
    public void registerMobileDeviceForRegisteredUser(String username, String password, Response<MobileDeviceRegistrationResponse> callback) {
        mobileDeviceRegistrationService.registerMobileDeviceForRegisteredUser(username, password, callback);
    }

    /**
     * Method for registering user asynchronously.
     *
     * @param user          {@link User} object.
     * @param captchaObject {@link Captcha}.
     * @param options       {@link Options}.
     * @param callback      Callback.
     */
    public void registerUser(User user, Captcha captchaObject, Options options, Response<RegistrationResponse> callback) {
        // user, captchaObject and options go to RegistrationService unchanged, and null values are
        // not caught here.
        registrationService.registerUser(user, captchaObject, options, callback);
    }

}
