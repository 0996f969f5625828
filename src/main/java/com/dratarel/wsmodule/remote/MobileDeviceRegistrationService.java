/*
 * Registers this Android device and its application with a remote SOAP web service, and lists the
 * devices on a user's account. Each operation gets a RequestProcessor from a private factory
 * method. The processor captures the credentials and device data, builds the outgoing envelope
 * when asked, names the response element to unpack, and returns the caller's callback. The
 * inherited executeAsyncRequest, executeSyncRequest or executeBasicAuthRequestSync then runs it.
 * loginUser chains blocking calls on a background task: it lists the account's devices, registers
 * this device when its serial number is not among them, and then registers the application against
 * the chosen device id. A failed step ends the chain with a ServiceResult that keeps the status
 * and fault details but has no result.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.os.AsyncTask;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationDeregistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationDeregistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevice;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceDeregistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceDeregistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.RegistrationRequest;

import org.a.a.n;
import org.a.a.o;

/**
 * All request building lives in the private processor factories below. The package-level methods
 * only pair a factory with an operation name and hand both to ServiceManager, so adding an
 * operation means adding a factory and a thin wrapper.
 */
public class MobileDeviceRegistrationService extends ServiceManager {

    /**
     * Every operation element built in this class uses this namespace, so changing it changes the
     * namespace of every request sent from here.
     */
    private static final String WS_NAMESPACE = "http://registration.open.mobile.server.example/";

    /**
     * The constructor has package access, so instances can only be created from inside this
     * package. The context passed to ServiceManager is the same one later read through the
     * inherited context field to collect device and application data.
     */
    MobileDeviceRegistrationService(Context context) {
        super(context, ServicesConstant.MOBILE_DEVICE_REGISTRATION_SERVICE);
    }

    /**
     * This method verifies the registration of the application.
     *
     * @param callback interface that will be called on onPostExecute method
     */
    void checkMobileApplicationRegistrationLogin(Response<Void> callback) {
        // This processor's processResult ignores the reply body, so nothing parsed from the reply
        // reaches the callback as a result value.
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> processor =
                checkMobileApplicationRegistrationLoginProcessor(callback);

        // The operation name passed here is the same string the processor uses for its operation
        // element. Keep the two identical when renaming an operation.
        executeAsyncRequest(processor, "checkMobileApplicationRegistrationLogin");
    }

    /**
     * This method gets a list of the devices attached to the user's account.
     *
     * @param portalUsername user name (login) to the account page (mobile page)
     * @param portalPassword the password for user's account
     * @param callback       interface that will be called on onPostExecute method
     */
    void getMobileDevicesForRegisteredUser(String portalUsername, String portalPassword, Response<MobileDevices> callback) {
        // The callback is stored in the processor and returned from getCallback, which is how the
        // base class reaches it once the asynchronous request completes.
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices> processor =
                getMobileDevicesForRegisteredUserProcessor(portalUsername, portalPassword, callback);

        executeAsyncRequest(processor, "getMobileDevicesForRegisteredUser");
    }

    /**
     * Login method that looks up the devices of the user's account, registers this device (if needed)
     * and then registers the application for it. The LoginResponse passed to the callback
     * holds the MobileApplicationRegistration object.
     *
     * @param portalUsername user name (login) to the account page (mobile page)
     * @param portalPassword the password for user's account
     * @param callback       interface that will be called on onPostExecute method
     */
    void loginUser(final String portalUsername, final String portalPassword, final Response<LoginResponse> callback) {
        // doInBackground runs off the main thread, so it can make several blocking
        // executeSyncRequest calls in sequence. onPostExecute then delivers the single final
        // result on the main thread.
        new AsyncTask<Void, Void, ServiceResult<LoginResponse>>() {
            @Override
            protected ServiceResult<LoginResponse> doInBackground(Void... params) {
                // The serial number is read once and compared with every device returned for the
                // account. The same DeviceInfo source fills the serial number of a newly
                // registered device, so a device registered here is matched by this comparison on
                // the next login.
                String serialNumber = DeviceInfo.getSerialNumber(context);

                // The inner processor gets a null callback because only the combined LoginResponse
                // is delivered, through the outer callback in onPostExecute. executeSyncRequest
                // returns an untyped result, hence the unchecked cast.
                ServiceResult<MobileDevices> result = (ServiceResult<MobileDevices>) executeSyncRequest(getMobileDevicesForRegisteredUserProcessor(portalUsername, portalPassword, null), "getMobileDevicesForRegisteredUser");

                // A null result ends the chain with null, and onPostExecute passes that null
                // straight to the callback. Callers of loginUser must therefore handle a null
                // ServiceResult.
                if (result == null) {
                    return null;

                } else if (result.getHttpStatus() != 200) {
                    // Any status other than 200 stops the chain before device registration. For
                    // example, a 500 from the device listing reaches the callback as a
                    // ServiceResult with status 500, the fault data copied over, and a null
                    // result.
                    return MobileDeviceRegistrationService.getErrorResult(result);

                } else {
                    // A null device list skips the matching loop and falls through to registering
                    // the device, just as an empty list does.
                    MobileDevices mobileDevices = result.getResult();
                    if (mobileDevices != null) {
                        // Check whether our device is already registered or not
                        for (MobileDevice md : mobileDevices) {
                            String currSerialNumber = md.getSerialNumber();

                            // A null local serial number never matches, so a device that reports
                            // no serial number is registered again on every login. The equals call
                            // is made on the local value, so a null serial number on a listed
                            // device is simply a non-match.
                            if (serialNumber != null && serialNumber.equals(currSerialNumber)) {
                                // Our phone is already registered
                                return loginUserRegisterApplication(portalUsername, portalPassword, md.getId(), callback);
                            }
                        }
                    }
                }

                // Our phone is not already registered, so register it
                ServiceResult<MobileDeviceRegistrationResponse> result2 = (ServiceResult<MobileDeviceRegistrationResponse>) executeSyncRequest(registerMobileDeviceForRegisteredUserProcessor(portalUsername, portalPassword, null), "registerMobileDeviceForRegisteredUser");
                // This point is reached when the device list was null or empty, or when no serial
                // number matched. The registration reply is checked like the listing was: null
                // ends the chain with null, and a status other than 200 is turned into an error
                // result.
                if (result2 == null) {
                    return null;

                } else if (result2.getHttpStatus() != 200) {
                    return MobileDeviceRegistrationService.getErrorResult(result2);

                } else {
                    MobileDeviceRegistrationResponse result3 = result2.getResult();
                    // A 200 reply with no parsed body ends the chain with null, because there is
                    // no device id to register the application against.
                    if (result3 == null) {
                        return null;
                    } else {
                        // The id assigned by the server to the newly registered device is used for
                        // the application registration, exactly as a matched device's id would be.
                        return loginUserRegisterApplication(portalUsername, portalPassword, result3.getMobileDeviceId(), callback);
                    }
                }
            }

            @Override
            protected void onPostExecute(ServiceResult<LoginResponse> loginResponseServiceResult) {
                // With a null callback the requests still run to completion, and their result is
                // discarded.
                if (callback != null) {
                    callback.onFinished(loginResponseServiceResult);
                }
            }
        }.execute();
    }

    /**
     * This method registers the application for anonymous user.
     *
     * @return registration
     */
    public <T> Object registerMobileApplicationForAnonymousUserSync() {
        // No callback is given because this path returns the processor's result directly to the
        // caller instead of delivering it later. The call blocks, so it must not run on the main
        // thread.
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> processor =
                registerMobileApplicationForAnonymousUserProcessor(null);

        return executeBasicAuthRequestSync(processor, "registerMobileApplicationForAnonymousUser");
    }

    /**
     * Register mobile app for already registered device
     *
     * @param portalUsername   Registered username
     * @param portalPassword   Password for registered username
     * @param mobileDeviceId   Some id for device (received when registering it to account portal)
     * @param callback         Callback which will be executed after receiving result
     */
    void registerMobileApplicationForRegisteredUser(String portalUsername, String portalPassword,
                                                    Integer mobileDeviceId, Response<MobileApplicationRegistration> callback) {
        // The mobile device id comes from an earlier device listing or device registration. The
        // callback receives the MobileApplicationRegistration parsed from the registrationResponse
        // element.
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> processor =
                registerMobileApplicationForRegisteredUserProcessor(portalUsername, portalPassword, mobileDeviceId, callback);

        executeAsyncRequest(processor, "registerMobileApplicationForRegisteredUser");
    }

    /**
     * Registers a mobile device for the given registered user
     *
     * @param portalUsername Registered username
     * @param portalPassword Password for registered username
     * @param callback       Callback which will be executed after receiving result
     */
    void registerMobileDeviceForRegisteredUser(String portalUsername, String portalPassword,
                                               Response<MobileDeviceRegistrationResponse> callback) {
        // The device description sent with this request is built when the processor is created,
        // from the brand, country, phone name and serial number of this device.
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse> processor =
                registerMobileDeviceForRegisteredUserProcessor(portalUsername, portalPassword, callback);

        executeAsyncRequest(processor, "registerMobileDeviceForRegisteredUser");
    }

//////////////////////////////////// Processors /////////////////////////////////////////////////////

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void>
    checkMobileApplicationRegistrationLoginProcessor(final Response<Void> callback) {
        // The credentials are read when the processor is created, not when the envelope is built.
        // A processor that is kept and reused keeps sending the values read at creation time.
        final String registrationUsername = ApplicationInfo.getWsUsername(context);
        final String registrationPassword = ApplicationInfo.getWsPassword(context);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Parameters are appended in the order they are built here, registrationUsername
                // first and registrationPassword second. The same block pattern is repeated for
                // each parameter in every factory below, varying only the element name, the type
                // constant and the value.
                o soapObject = new o(WS_NAMESPACE, "checkMobileApplicationRegistrationLogin");
                envelope.setOutputSoapObject(soapObject);

                n property = new n();
                property.b = "";
                property.a = "registrationUsername";
                property.e = n.STRING_CLASS;
                property.b((Object) registrationUsername);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "registrationPassword";
                property.e = n.STRING_CLASS;
                property.b((Object) registrationPassword);
                soapObject.a(property);
                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // A new Object is returned whatever the reply contains, so only the request's
                // completion and status carry meaning for this operation.
                return new Object();
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse>
    deregisterMobileApplicationForRegisteredUserProcessor(final String portalUsername,
                                                          final String portalPassword,
                                                          final Integer mobileDeviceId,
                                                          final MobileApplicationDeregistration mobileApplicationDeregistrationRequest,
                                                          final Response<MobileApplicationDeregistrationResponse>
                                                                  callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // As in the registration requests, the element name is mapped to its class so the
                // object can be serialized. The name used here is the same one given to the
                // parameter appended below.
                envelope.addMapping("", "mobileApplicationDeregistrationRequest", MobileApplicationDeregistration.class);
                o soapObject = new o(WS_NAMESPACE,
                        "deregisterMobileApplicationForRegisteredUser");
                envelope.setOutputSoapObject(soapObject);

                n property = new n();
                property.b = "";
                property.a = "portalUsername";
                property.e = n.STRING_CLASS;
                property.b((Object) portalUsername);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "portalPassword";
                property.e = n.STRING_CLASS;
                property.b((Object) portalPassword);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "mobileDeviceId";
                // The device id is typed with the integer class constant and passed as the Integer
                // itself, unlike the string parameters, which are cast to Object.
                property.e = n.INTEGER_CLASS;
                property.b(mobileDeviceId);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "mobileApplicationDeregistrationRequest";
                property.e = MobileApplicationDeregistration.class;
                property.b(mobileApplicationDeregistrationRequest);
                soapObject.a(property);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Response<MobileApplicationDeregistrationResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The reply is unpacked from the mobileApplicationDeregistrationResponse element
                // into a MobileApplicationDeregistrationResponse.
                return getResult(MobileApplicationDeregistrationResponse.class, response, "mobileApplicationDeregistrationResponse", envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse>
    deregisterMobileDeviceForRegisteredUserProcessor(final String portalUsername, final String portalPassword,
                                                     final MobileDeviceDeregistration mobileDeviceDeregistrationRequest,
                                                     final Response<MobileDeviceDeregistrationResponse> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name matches the mobileDeviceDeregistrationRequest parameter
                // appended further down, which carries the MobileDeviceDeregistration object.
                envelope.addMapping("", "mobileDeviceDeregistrationRequest", MobileDeviceDeregistration.class);
                o soapObject = new o(WS_NAMESPACE,
                        "deregisterMobileDeviceForRegisteredUser");
                envelope.setOutputSoapObject(soapObject);

                n property = new n();
                property.b = "";
                property.a = "portalUsername";
                property.b((Object) portalUsername);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "portalPassword";
                property.e = n.STRING_CLASS;
                property.b((Object) portalPassword);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "mobileDeviceDeregistrationRequest";
                property.e = MobileDeviceDeregistration.class;
                property.b(mobileDeviceDeregistrationRequest);
                soapObject.a(property);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Response<MobileDeviceDeregistrationResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The reply is unpacked from the mobileDeviceDeregistrationResponse element into a
                // MobileDeviceDeregistrationResponse.
                return getResult(MobileDeviceDeregistrationResponse.class, response, "mobileDeviceDeregistrationResponse", envelope);
            }
        };
    }

    /**
     * Raw types let a failed ServiceResult of one type be returned as a ServiceResult of another.
     * That is how a failed device listing becomes the ServiceResult<LoginResponse> returned by
     * loginUser. The status, complete fault string, SOAP fault, user message and update level are
     * copied, and the result is forced to null.
     */
    private static ServiceResult getErrorResult(ServiceResult result) {
        ServiceResult result2 = new ServiceResult();

        result2.setHttpStatus(result.getHttpStatus());
        result2.setResult(null);
        result2.setCompleteServerFaultString(result.getCompleteServerFaultString());
        result2.setSoapFault(result.getSoapFault());
        result2.setUserMessage(result.getUserMessage());
        result2.setUpdateLevel(result.getUpdateLevel());

        return result2;
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices>
    getMobileDevicesForRegisteredUserProcessor(final String portalUsername, final String portalPassword,
                                               final Response<MobileDevices> callback) {
        // The brand is resolved once, when the processor is created, and sent alongside the
        // credentials so the server can filter the account's devices by it.
        final String brand = getBrandType(context);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDevices>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o soapObject = new o(WS_NAMESPACE, "getMobileDevicesForRegisteredUser");
                envelope.setOutputSoapObject(soapObject);

                n property = new n();
                property.b = "";
                property.a = "portalUsername";
                property.e = n.STRING_CLASS;
                property.b((Object) portalUsername);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "portalPassword";
                property.e = n.STRING_CLASS;
                property.b((Object) portalPassword);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "brand";
                property.e = n.STRING_CLASS;
                property.b((Object) brand);
                soapObject.a(property);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Response<MobileDevices> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The getMobileDevicesForRegisteredUserResponse element is unpacked into a
                // MobileDevices object, which loginUser iterates device by device.
                return getResult(MobileDevices.class, response, "getMobileDevicesForRegisteredUserResponse", envelope);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>
    registerMobileApplicationForAnonymousUserProcessor(final Response<MobileApplicationRegistration> callback) {
        // The registration request is built once per processor from the current application and
        // device data, so every envelope built by this processor carries the same snapshot.
        final RegistrationRequest registrationRequest = createMobileApplicationRegistrationRequest();

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "registrationRequest", RegistrationRequest.class); // maps the registrationRequest element to its class
                o request = new o(WS_NAMESPACE, "registerMobileApplicationForAnonymousUser");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                n property = new n();
                property.b = "";
                property.a = "registrationRequest";
                property.e = RegistrationRequest.class;     //We need to define class, in order for it to be serialized
                property.b(registrationRequest); //This is the real object

                request.a(property);
                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<MobileApplicationRegistration> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // This is the same registrationResponse element name the registered-user variant
                // reads, so both application registrations parse into a
                // MobileApplicationRegistration the same way.
                return getResult(MobileApplicationRegistration.class, response, "registrationResponse", envelope);
            }

        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>
    registerMobileApplicationForRegisteredUserProcessor(
            final String portalUsername, final String portalPassword, final Integer mobileDeviceId,
            final Response<MobileApplicationRegistration> callback) {
        // This uses the same request builder as the anonymous registration. The only differences
        // are the three leading parameters: portalUsername, portalPassword and mobileDeviceId.
        final RegistrationRequest registrationRequest = createMobileApplicationRegistrationRequest();

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "registrationRequest", RegistrationRequest.class);

                o request = new o(WS_NAMESPACE, "registerMobileApplicationForRegisteredUser");
                envelope.bodyOut = request;
                envelope.setOutputSoapObject(request);

                n property = new n();
                property.b = "";
                property.a = "portalUsername";
                property.e = n.STRING_CLASS;
                property.b((Object) portalUsername);
                request.a(property);

                property = new n();
                property.b = "";
                property.a = "portalPassword";
                property.e = n.STRING_CLASS;
                property.b((Object) portalPassword);
                request.a(property);

                property = new n();
                property.b = "";
                property.a = "mobileDeviceId";
                property.e = n.INTEGER_CLASS;
                // The device id is passed as an Integer. loginUserRegisterApplication supplies it
                // from an int, which is boxed at the call.
                property.b(mobileDeviceId);
                request.a(property);

                property = new n();
                property.b = "";
                property.a = "registrationRequest";
                property.e = RegistrationRequest.class;
                property.b(registrationRequest);

                request.a(property);
                envelope.bodyOut = request;

                return envelope;
            }

            @Override
            public Response<MobileApplicationRegistration> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The reply uses the same registrationResponse element as the anonymous
                // registration, so changing the element name affects both operations.
                return getResult(MobileApplicationRegistration.class, response, "registrationResponse", envelope);
            }

        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse>
    registerMobileDeviceForRegisteredUserProcessor(final String portalUsername, final String portalPassword,
                                                   final Response<MobileDeviceRegistrationResponse> callback) {
        // The device description is filled eagerly from DeviceInfo and the brand. The phone number
        // is explicitly set to null, so it is never sent with a value.
        final MobileDeviceRegistrationRequest mobileDeviceRegistrationRequest = new MobileDeviceRegistrationRequest();
        mobileDeviceRegistrationRequest.setBrand(getBrandType(context));
        mobileDeviceRegistrationRequest.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
        mobileDeviceRegistrationRequest.setPhoneName(DeviceInfo.getPhoneName(context));
        mobileDeviceRegistrationRequest.setPhoneNumber(null);
        // The serial number stored here is the value loginUser later compares against each listed
        // device to decide whether the device is already registered.
        mobileDeviceRegistrationRequest.setSerialNumber(DeviceInfo.getSerialNumber(context));

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceRegistrationResponse>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileDeviceRegistrationRequest", MobileDeviceRegistrationRequest.class);
                o soapObject = new o(WS_NAMESPACE, "registerMobileDeviceForRegisteredUser");
                envelope.setOutputSoapObject(soapObject);

                n property = new n();
                property.b = "";
                property.a = "portalUsername";
                property.e = n.STRING_CLASS;
                property.b((Object) portalUsername);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "portalPassword";
                property.e = n.STRING_CLASS;
                property.b((Object) portalPassword);
                soapObject.a(property);

                property = new n();
                property.b = "";
                property.a = "mobileDeviceRegistrationRequest";
                property.e = MobileDeviceRegistrationRequest.class;
                property.b(mobileDeviceRegistrationRequest);
                soapObject.a(property);

                envelope.bodyOut = soapObject;

                return envelope;
            }

            @Override
            public Response<MobileDeviceRegistrationResponse> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The reply is unpacked from the mobileDeviceRegistrationResponse element.
                // loginUser reads getMobileDeviceId from it to register the application next.
                return getResult(MobileDeviceRegistrationResponse.class, response, "mobileDeviceRegistrationResponse", envelope);
            }
        };
    }

////////////////////////////// Private Methods ///////////////////////////////////////////////


    private RegistrationRequest createMobileApplicationRegistrationRequest() {
        // Both application registration factories call this builder. It reads each value from
        // ApplicationInfo, DeviceInfo or the inherited type helpers at the moment it is called.
        RegistrationRequest registrationRequest = new RegistrationRequest();

        registrationRequest.setMobileApplication(getApplicationType(context));
        registrationRequest.setApplicationVersion(ApplicationInfo.getAppVersion(context));
        registrationRequest.setBrand(getBrandType(context));
        registrationRequest.setCountryAlpha(DeviceInfo.getCountryAlpha2(context));
        registrationRequest.setSerialNumber(DeviceInfo.getSerialNumber(context));
        registrationRequest.setLanguageAlpha(DeviceInfo.getLanguageAlpha2(context));
        registrationRequest.setManufacturer(DeviceInfo.getManufacturer(context));
        registrationRequest.setModel(DeviceInfo.getModel(context));
        // String.valueOf turns whatever getPlatformVersion returns into the string form the
        // request field takes.
        registrationRequest.setPlatformVersion(String.valueOf(ApplicationInfo.getPlatformVersion(context)));
        registrationRequest.setPlatform(ApplicationInfo.getPlatform(context));

        return registrationRequest;
    }

    private void deregisterMobileApplicationForRegisteredUser(String portalUsername, String portalPassword,
                                                              Integer mobileDeviceId,
                                                              MobileApplicationDeregistration mobileApplicationDeregistrationRequest,
                                                              Response<MobileApplicationDeregistrationResponse>
                                                                      callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationDeregistrationResponse> processor =
                deregisterMobileApplicationForRegisteredUserProcessor(portalUsername, portalPassword, mobileDeviceId, mobileApplicationDeregistrationRequest, callback);

        executeAsyncRequest(processor, "deregisterMobileApplicationForRegisteredUser");
    }

    private void deregisterMobileDeviceForRegisteredUser(String portalUsername, String portalPassword,
                                                         MobileDeviceDeregistration mobileDeviceDeregistrationRequest,
                                                         Response<MobileDeviceDeregistrationResponse> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileDeviceDeregistrationResponse> processor =
                deregisterMobileDeviceForRegisteredUserProcessor(portalUsername, portalPassword, mobileDeviceDeregistrationRequest, callback);

        executeAsyncRequest(processor, "deregisterMobileDeviceForRegisteredUser");
    }

    /**
     * This method makes a blocking request, so it is only called from loginUser's doInBackground.
     * Its returned ServiceResult becomes loginUser's final result in every case except a null
     * reply, which is passed on as null.
     */
    private ServiceResult<LoginResponse> loginUserRegisterApplication(final String portalUsername,
                                                                      final String portalPassword,
                                                                      final int mobileDeviceId,
                                                                      final Response<LoginResponse> callback) {

        final ServiceResult<MobileApplicationRegistration> result = (ServiceResult<MobileApplicationRegistration>) executeSyncRequest(registerMobileApplicationForRegisteredUserProcessor(
                portalUsername, portalPassword, mobileDeviceId, null), "registerMobileApplicationForRegisteredUser");

        if (result == null) {
            return null;
        }

        final int httpStatus = result.getHttpStatus();
        // A 200 reply with a null body still produces a LoginResponse, holding a null
        // MobileApplicationRegistration. Callers should check the registration itself, not only
        // the status.
        if (httpStatus == 200) {
            final MobileApplicationRegistration mar = result.getResult();

            ServiceResult<LoginResponse> loginResult = new ServiceResult<>();
            LoginResponse loginResponse = new LoginResponse();
            loginResponse.setMobileApplicationRegistration(mar);
            // The device list is set to null even when loginUser fetched one earlier, so only the
            // application registration is reported back.
            loginResponse.setMobileDevices(null);
            loginResult.setResult(loginResponse);
            loginResult.setHttpStatus(result.getHttpStatus());
            loginResult.setUpdateLevel(result.getUpdateLevel());

            return loginResult;

        } else {
            // A failed registration copies the status, SOAP fault, user message and update level,
            // and leaves the result unset. For example, a 500 reply reaches the callback with
            // status 500 and the fault attached.
            ServiceResult<LoginResponse> loginResult = new ServiceResult<>();
            loginResult.setHttpStatus(result.getHttpStatus());
            loginResult.setSoapFault(result.getSoapFault());
            loginResult.setUserMessage(result.getUserMessage());
            loginResult.setUpdateLevel(result.getUpdateLevel());

            return loginResult;
        }
    }

    private void registerMobileApplicationForAnonymousUser(Response<MobileApplicationRegistration>
                                                           callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, MobileApplicationRegistration> processor =
                registerMobileApplicationForAnonymousUserProcessor(callback);

        executeAsyncRequest(processor, "registerMobileApplicationForAnonymousUser");
    }
}
