/*
 * Adapts the Registration web-service endpoint to the queued request scheme of BaseInteractor.
 * Each operation either delegates to another one or wraps a single Registration call in an
 * anonymous PrioritizedRequest. It copies the level and urgency flag of the caller's Priority into
 * that request, attaches the caller's Callback2, and enqueues it. The remote call is made only
 * when the queued request's run() is invoked. Its Response is then forwarded to handleResult or
 * handleResponse under the same string tag that names the request. All requests of one instance
 * share the single Registration endpoint chosen in the constructor.
 */
package com.dratarel.modelmodule.registration;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.remote.Registration;

/** RegistrationModel implements all needed operations form RegistrationService */
public class RegistrationModel extends BaseInteractor implements RegistrationService {

    /**
     * Where a tag below is used, it both names the queued request and is passed again to the
     * result handler when the response arrives, so one string follows an operation from enqueue to
     * result; changing a value changes both uses at once.
     */
    private static final String LOGIN_USER = "loginUser";

    private static final String GET_ACTIVATION_URL = "getActivationUrl";

    private static final String CREATE_CAPTCHA = "createRapcha";

    private static final String GET_FORGOT_PASSWORD_URL = "getForgotPasswordUrl";

    private static final String GET_FAQ_URL = "getFaqUrl";

    private static final String GET_CONDITIONS_URL = "getConditionsUrl";

    private static final String GET_IMPRINT_URL = "getImprintUrl";

    private static final String GET_POLICY_URL = "getPolicyUrl";

    private static final String GET_CHANGE_DATA_URL = "getChangeDataUrl";

    private static final String REGISTER_MOBILE_APPLICATION_FOR_REGISTERED_USER = "registerMobileApplicationForRegisteredUser";

    private static final String LOGIN_USER_WITH_MOBILE_DEVICE_ID = "loginUserWithMobileDeviceId";

    private static final String REGISTER_MOBILE_DEVICE_FOR_REGISTERED_USER = "registerMobileDeviceForRegisteredUser";

    /**
     * Endpoint through which every queued request of this instance makes its remote call; it is
     * assigned once per constructor and captured by all anonymous requests through the enclosing
     * instance.
     */
    private Registration registration;


    /**
     * Builds its own endpoint from the same context that is handed to BaseInteractor.
     */
    public RegistrationModel(Context context) {
        super(context);
        registration = new Registration(context);
    }

    /**
     * Uses the given Registration endpoint instead of creating one.
     *
     * @param context
     * @param registration
     */
    RegistrationModel(Context context, Registration registration) {
        // The supplied endpoint replaces the one the public constructor would build; this
        // constructor is visible only within the package, so code there can choose how remote
        // calls are made.
        super(context);
        this.registration = registration;
    }

    /**
     * Requests the FAQ URL for the given type and token.
     */
    @Override
    public void sendActivationCode(Priority priority, final int type, final String token, final Callback2 callback) {
        // Parameters are declared final so the anonymous request and response classes can capture
        // them; type and token are read only later, inside run().
        PrioritizedRequest request = new PrioritizedRequest(GET_FAQ_URL) {
            @Override
            public void run() {
                // The result is not returned but delivered to onFinished, so sendActivationCode
                // returns before any answer exists and callers must wait on the callback.
                registration.getFaqUrl(type, token, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        // Reusing GET_FAQ_URL keeps the result tag equal to the request's name.
                        handleResult(GET_FAQ_URL, result, callback);
                    }
                });
            }
        };
        // Both settings come from the caller's Priority: the numeric level goes to setPriority and
        // the urgency flag is what setCancelled receives, so an urgent Priority leads to
        // setCancelled(true).
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        // The callback is stored on the request itself in addition to being captured by the
        // response handler above.
        request.setRequest(callback);
        // Enqueueing comes last, after priority, urgency flag and callback are set, so the queue
        // is not handed a half-configured request; nothing reaches the endpoint until the queue
        // runs it.
        enqueueRequest(request);
    }

    /**
     * Requests the forgot-password URL.
     *
     * @param callback Result
     */
    @Override
    public void getRegistrationText(Priority priority, final Callback2 callback) {
        // Same queueing steps as above; getForgotPasswordUrl takes no arguments, so only the
        // callback is captured.
        PrioritizedRequest request = new PrioritizedRequest(GET_FORGOT_PASSWORD_URL) {
            @Override
            public void run() {
                registration.getForgotPasswordUrl(new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        handleResult(GET_FORGOT_PASSWORD_URL, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Register new user without captcha and options
     *
     * @param user     Object
     * @param callback Result
     */
    @Override
    public void registerUser(Priority priority, final User user, final Callback2<RegistrationResponse> callback) {
        // Passes null for both captcha and options, so every register overload ends in the single
        // request tagged "registerUser".
        registerUserWithCaptchaAndOptions(priority, user, null, null, callback);
    }

    /**
     * Register new user with Captcha
     *
     * @param user        Object
     * @param captchaText captcha
     * @param callback    Result
     */
    @Override
    public void registerUserWithCaptcha(Priority priority, final User user, final Captcha captchaText, final Callback2 callback) {
        // Options is null on this path, while the captcha is forwarded as given.
        registerUserWithCaptchaAndOptions(priority, user, captchaText, null, callback);
    }

    /**
     * Register new user with Captcha and options
     *
     * @param user        Object
     * @param captchaText Object
     * @param options     Options
     * @param callback    Result
     */
    @Override
    public void registerUserWithCaptchaAndOptions(Priority priority, final User user, final Captcha captchaText,
                                                  final Options options, final Callback2<RegistrationResponse> callback) {
        // The tag is a literal rather than a constant and is written twice; keep both occurrences
        // identical so the result is handled under the request's own name.
        PrioritizedRequest request = new PrioritizedRequest("registerUser") {
            @Override
            public void run() {
                // captchaText and options arrive here possibly null, as the overloads pass them,
                // and are handed to the endpoint unchanged.
                registration.registerUser(user, captchaText, options, new Response<RegistrationResponse>() {
                    @Override
                    public void onFinished(ServiceResult<RegistrationResponse> result) {
                        handleResult("registerUser", result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Register new user with options
     *
     * @param user     Object
     * @param options  Options
     * @param callback Result
     */
    @Override
    public void registerUserWithOptions(Priority priority, final User user, final Options options, final Callback2 callback) {
        // Captcha is null on this path, while the options are forwarded as given.
        registerUserWithCaptchaAndOptions(priority, user, null, options, callback);
    }

    /**
     * Requests the activation URL.
     *
     * @param phoneNumber value passed to getActivitationUrl
     * @param callback    Result
     */
    @Override
    public void requestPassword(Priority priority, final String phoneNumber, final Callback2 callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_ACTIVATION_URL) {
            @Override
            public void run() {
                // phoneNumber is the only value forwarded besides the response handler.
                registration.getActivitationUrl(phoneNumber, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        handleResult(GET_ACTIVATION_URL, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Registers the mobile application for a registered user.
     * The result is handled under the "loginUser" tag.
     *
     * @param internationalPhoneNumber Phone number
     * @param password                 password
     * @param callback                 Result
     */
    @Override
    public void registerMobileApplication(Priority priority, final String internationalPhoneNumber, final String password, final int deviceId,
                                          final Callback2<MobileApplicationRegistration> callback) {
        // The same constant tags the request here and the result in onFinished below.
        PrioritizedRequest request = new PrioritizedRequest(REGISTER_MOBILE_APPLICATION_FOR_REGISTERED_USER) {
            @Override
            public void run() {
                registration.registerMobileApplicationForRegisteredUser(internationalPhoneNumber, password, deviceId, new Response<MobileApplicationRegistration>() {
                    @Override
                    public void onFinished(ServiceResult<MobileApplicationRegistration> result) {
                        // Unlike the URL requests, this result goes to handleResponse, which
                        // receives the SOAP fault taken from the result as a separate argument
                        // next to the full result.
                        handleResponse(REGISTER_MOBILE_APPLICATION_FOR_REGISTERED_USER, result.getSoapFault(), result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Login user to the application.
     *
     * @param internationalPhoneNumber Phone number
     * @param password                 password
     * @param callback                 Result
     */
    @Override
    public void login(Priority priority, final String internationalPhoneNumber, final String password, final Callback2 callback) {
        PrioritizedRequest request = new PrioritizedRequest(LOGIN_USER) {
            @Override
            public void run() {
                registration.loginUser(internationalPhoneNumber, password, new Response<LoginResponse>() {
                    @Override
                    public void onFinished(ServiceResult<LoginResponse> result) {
                        // Login results take the same handleResponse path, with the SOAP fault
                        // split out, under LOGIN_USER.
                        handleResponse(LOGIN_USER, result.getSoapFault(), result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Same as registerMobileApplication with a boxed device id.
     *
     * @param deviceId Device id, unboxed before the call
     * @param callback Result
     */
    @Override
    public void registerMobileApplicationByCode(Priority priority, final String userName, final String password, final Integer deviceId, final Callback2 callback) {
        // deviceId is auto-unboxed to int for this call, so a null Integer throws
        // NullPointerException before any request is queued; userName fills the phone-number
        // argument.
        registerMobileApplication(priority, userName, password, deviceId, callback);
    }

    /**
     * Requests the conditions URL.
     *
     * @param type     int
     * @param token    String
     * @param callback Result
     */
    @Override
    public void resendActivationCode(Priority priority, final int type, final String token, final Callback2 callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_CONDITIONS_URL) {
            @Override
            public void run() {
                // type and token are forwarded unchanged to getConditionsUrl and the String result
                // is tagged GET_CONDITIONS_URL.
                registration.getConditionsUrl(type, token, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        handleResult(GET_CONDITIONS_URL, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Requests the change-data URL.
     *
     * @param callback Result
     */
    @Override
    public void getRegistrationStatus(Priority priority, final Callback2 callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_CHANGE_DATA_URL) {
            @Override
            public void run() {
                // getChangeDataUrl takes no arguments, so only the callback is captured by this
                // request.
                registration.getChangeDataUrl(new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        handleResult(GET_CHANGE_DATA_URL, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Register mobile device for a registered user.
     * The result is handled under the "loginUser" tag.
     *
     * @param internationalPhoneNumber Phone number
     * @param password                 password
     * @param callback                 Result
     */
    @Override
    public void registerMobileDevice(Priority priority, final String internationalPhoneNumber, final String password, final Callback2<MobileDeviceRegistrationResponse> callback) {
        PrioritizedRequest request = new PrioritizedRequest(REGISTER_MOBILE_DEVICE_FOR_REGISTERED_USER) {
            @Override
            public void run() {
                registration.registerMobileDeviceForRegisteredUser(internationalPhoneNumber, password, new Response<MobileDeviceRegistrationResponse>() {
                    @Override
                    public void onFinished(ServiceResult<MobileDeviceRegistrationResponse> result) {
                        // As with the application registration, the SOAP fault is split out and
                        // passed to handleResponse beside the full result.
                        handleResponse(REGISTER_MOBILE_DEVICE_FOR_REGISTERED_USER, result.getSoapFault(), result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Requests the policy URL.
     *
     * @param type     int
     * @param token    String
     * @param callback Result
     */
    @Override
    public void confirmActivationCode(Priority priority, final int type, final String token, final Callback2 callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_POLICY_URL) {
            @Override
            public void run() {
                // type and token are forwarded unchanged to getPolicyUrl; the String result goes
                // to handleResult under GET_POLICY_URL.
                registration.getPolicyUrl(type, token, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        handleResult(GET_POLICY_URL, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Checks the mobile application registration login.
     *
     * @param callback Result
     */
    @Override
    public void logout(Priority priority, final Callback2 callback) {

        // Literal tag, repeated in the result handler below; both must match.
        PrioritizedRequest request = new PrioritizedRequest("checkMobileApplicationRegistrationLogin") {
            @Override
            public void run() {
                registration.checkMobileApplicationRegistrationLogin(new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // The endpoint's result carries Void, so instead of being forwarded
                        // directly like the other results it passes through
                        // AppUtils.copyResultStatus before reaching handleResult.
                        handleResult("checkMobileApplicationRegistrationLogin", AppUtils.copyResultStatus(result), callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Requests the imprint URL.
     */
    @Override
    public void verifyCode(Priority priority, final int type, final String token, final Callback2 callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_IMPRINT_URL) {
            @Override
            public void run() {
                // type and token are forwarded unchanged to getImprintUrl; the String result is
                // tagged GET_IMPRINT_URL.
                registration.getImprintUrl(type, token, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        handleResult(GET_IMPRINT_URL, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    /**
     * Get CaptchaImage
     */
    @Override
    public void getCaptchaImage(Priority priority, final Callback2<CaptchaImage> callback) {
        PrioritizedRequest request = new PrioritizedRequest(CREATE_CAPTCHA) {
            @Override
            public void run() {
                // createCaptcha takes only the response handler, and its CaptchaImage result is
                // handed to handleResult under CREATE_CAPTCHA.
                registration.createCaptcha(new Response<CaptchaImage>() {
                    @Override
                    public void onFinished(ServiceResult<CaptchaImage> result) {
                        handleResult(CREATE_CAPTCHA, result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }
}
