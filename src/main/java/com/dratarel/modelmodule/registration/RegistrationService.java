/*
 * Declares the asynchronous account and device-registration operations: user sign-up with optional
 * Captcha and Options, captcha image retrieval, activation codes, password requests, mobile device
 * and application registration, login and logout. Each method takes a Priority and returns its
 * result through a Callback2 typed to the expected response, such as RegistrationResponse or
 * LoginResponse.
 */
package com.dratarel.modelmodule.registration;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

public interface RegistrationService extends ResultCallback {
    /**
     * Activation-code calls take an int id with a String. sendActivationCode names that String
     * message, while the resend, confirm and verify calls name it password.
     */
    void sendActivationCode(Priority priority, int id, String message, Callback2<String> callback);
    void getRegistrationText(Priority priority, Callback2<String> callback);
    /**
     * The four register variants differ only in whether they carry a Captcha, Options, both or
     * neither; all answer with RegistrationResponse.
     */
    void registerUser(Priority priority, User user, Callback2<RegistrationResponse> callback);
    void registerUserWithCaptcha(Priority priority, User user, Captcha captcha, Callback2<RegistrationResponse> callback);
    void registerUserWithCaptchaAndOptions(Priority priority, User user, Captcha captcha, Options options, Callback2<RegistrationResponse> callback);
    void registerUserWithOptions(Priority priority, User user, Options options, Callback2<RegistrationResponse> callback);
    void requestPassword(Priority priority, String email, Callback2<String> callback);
    /**
     * The id here is a primitive int, while registerMobileApplicationByCode takes an Integer, so
     * only the latter's signature admits null.
     */
    void registerMobileApplication(Priority priority, String model, String password, int id, Callback2<MobileApplicationRegistration> callback);
    void login(Priority priority, String model, String password, Callback2<LoginResponse> callback);
    void registerMobileApplicationByCode(Priority priority, String model, String password, Integer id, Callback2<MobileApplicationRegistration> callback);
    void resendActivationCode(Priority priority, int id, String password, Callback2<String> callback);
    void getRegistrationStatus(Priority priority, Callback2<String> callback);
    void registerMobileDevice(Priority priority, String model, String password, Callback2<MobileDeviceRegistrationResponse> callback);
    void confirmActivationCode(Priority priority, int id, String password, Callback2<String> callback);
    /**
     * Logout takes nothing beyond the Priority and reports through a Callback2<Object>.
     */
    void logout(Priority priority, Callback2<Object> callback);
    void verifyCode(Priority priority, int id, String password, Callback2<String> callback);
    void getCaptchaImage(Priority priority, Callback2<CaptchaImage> callback);
}
