package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.text.TextUtils;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * A service to create a captcha, to check if a user can register
 * and to register a user.
 */
class RegistrationService extends ServiceManager {
	
	/**
	 * Creates an {@linkplain RegistrationService} object.
	 * 
	 * @param context
	 * 		The context in which the service is used
	 */
	RegistrationService(Context context) {
		super(context, ServicesConstant.REGISTRATION_SERVICE);
	}
	
	/**
	 * Creates a captcha image object.
	 * 
	 * @param response
	 * 		The observer to notify when the captcha image is received
	 */
	void createCaptcha(Response<CaptchaImage> response) {
		// The string names the operation for executeAsyncRequest and matches the SOAP method name
		// used in the envelope.
		executeAsyncRequest(createCaptchaProcessor(response), "createCaptcha");
	}
	
	/**
	 * Checks if a user can register to the service according to their personal
	 * information and to the captcha.
	 * 
	 * @param user
	 * 		The user information
	 * @param captcha
	 * 		The captcha information
	 * @param optionsTO
	 * 		Options to tell the service how to process the request
	 * @param response
	 * 		The observer to notify when the object is received
	 */
	void checkUserRegistration(User user, Captcha captcha, Options optionsTO, Response<InvalidInputs> response) {
		executeAsyncRequest(checkUserRegistrationProcessor(user, captcha, optionsTO, response), 
				"checkUserRegistration");
	}
	
	/**
	 * Registers a user together with the mobile application information.<br>
	 * The brand field and the locale field of the user are set automatically, so you don't need to worry about them.<br>
	 * If a phone number is set, it is validated first; nothing is sent if it is invalid or if the user is null.
	 * 
	 * @param user
	 * 		The user info to be registered
	 * @param captcha
	 * 		The entered text in comparison to the downloaded captcha image
	 * @param optionsTO
	 * 		Options to tell the service how to process the request
	 * @param response
	 * 		The observer to notify when the registration is completed
	 */
	void registerUser(final User user, final Captcha captcha, final Options optionsTO, final Response<RegistrationResponse> response) {
		// A null user sends nothing and this method never calls the response, so callers get no
		// answer at all. A non-empty phone number must pass isValidPhoneNumber before the request
		// is queued; an empty one skips that check.
		if (user!=null)
			if (TextUtils.isEmpty(user.getPhoneNumber()) || isValidPhoneNumber(user.getPhoneNumber(), response))
				executeAsyncRequest(registerUserProcessor(user, captcha, optionsTO, response), "registerUser");		
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, CaptchaImage> createCaptchaProcessor(final Response<CaptchaImage> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, CaptchaImage>() {
			@Override
			public Response<CaptchaImage> getCallback() {
				return callback;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
		        // This operation takes no parameters, so the body is an empty createCaptcha
		        // element.
		        o so = new o("http://registration.server.example/", "createCaptcha");
		        envelope.setOutputSoapObject(so);
		        envelope.bodyOut = so;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The name passed with the class selects the part of the result to convert. It
				// must change together with the server's response for this operation.
				return getResult(CaptchaImage.class, result, "captcha", envelope);
			}};
	}
	
	private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs> checkUserRegistrationProcessor(final User user, 
			final Captcha captcha, final Options optionsTO, final Response<InvalidInputs> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs>() {
			@Override
			public Response<InvalidInputs> getCallback() {
				return callback;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// These mappings tie each element name, in the empty namespace, to its model
				// class. They must use the same names and namespace as the PropertyInfo entries
				// below, or the objects will not be serialized as those classes.
				envelope.addMapping("", "user", User.class);
				envelope.addMapping("", "captcha", Captcha.class);
				envelope.addMapping("", "options", Options.class);
		        o so = new o("http://registration.server.example/", "checkUserRegistration");
		        envelope.setOutputSoapObject(so);
		        
		        // Properties are written in the order they are added, so the child elements of
		        // checkUserRegistration appear as user, captcha, options.
		        n user_body = new n(); 	
				user_body.b = "";
				user_body.a = "user";
				user_body.e = User.class;
				// A null argument becomes SoapPrimitive.NullSkip, so ksoap2 leaves the element out
				// of the request instead of sending it as nil.
				user_body.b(user != null ? user : p.NullSkip);
				so.a(user_body);
				       
				n captcha_body = new n(); 	
				captcha_body.b = "";
				captcha_body.a = "captcha";
				captcha_body.e = Captcha.class;
				captcha_body.b(captcha != null ? captcha : p.NullSkip);
				so.a(captcha_body);
				
				n options_body = new n(); 	
				options_body.b = "";
				options_body.a = "options";
				options_body.e = Options.class;
				options_body.b(optionsTO != null ? optionsTO : p.NullSkip);
				so.a(options_body);
		        
				envelope.bodyOut = so;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The result is read as InvalidInputs from "invalidInputItems".
				return getResult(InvalidInputs.class, result, "invalidInputItems", envelope);
			}};
	}
	
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationResponse> registerUserProcessor(final User user, 
			final Captcha captcha, final Options optionsTO, final Response<RegistrationResponse> callback) {
		// Device and application data are read once, on the calling thread, when the processor is
		// built. Every envelope this processor creates carries those same values.
		final MobileApplication mobileApplicationTO = new MobileApplication();
		mobileApplicationTO.setApplicationType(getApplicationType(context).name());
		mobileApplicationTO.setBrand(getBrandType(context));
		mobileApplicationTO.setApPVersion(ApplicationInfo.getAppVersion(context));
		mobileApplicationTO.setDeviceToken(DeviceInfo.getDeviceToken(context));
		mobileApplicationTO.setManufacturer(DeviceInfo.getManufacturer(context));
		mobileApplicationTO.setModel(DeviceInfo.getModel(context));
		mobileApplicationTO.setPlatform(ApplicationInfo.getPlatform(context));
		mobileApplicationTO.setPlatformVersion(String.valueOf(ApplicationInfo.getPlatformVersion(context)));
		mobileApplicationTO.setSerialNumber(DeviceInfo.getSerialNumber(context));
		// The caller's User object is changed in place before the request runs, so any brand or
		// locale it held is overwritten and stays changed after the call.
		setField(user, getBrandType(context), "brand", User.class);
		// The locale joins the language and country codes with an underscore, for example "de" and
		// "DE" give "de_DE".
		setField(user, DeviceInfo.getLanguageAlpha2(context) + "_" + DeviceInfo.getCountryAlpha2(context), "locale", User.class);
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationResponse>() {
			@Override
			public Response<RegistrationResponse> getCallback() {
				return callback;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "user", User.class);
				envelope.addMapping("", "mobileApplication", MobileApplication.class);
				envelope.addMapping("", "captcha", Captcha.class);
				envelope.addMapping("", "options", Options.class);		        
				o so = new o("http://registration.server.example/", "registerUser");
		        envelope.setOutputSoapObject(so);
		        
		        // Elements are written in the order added: user, mobileApplication, captcha,
		        // options.
		        n user_body = new n(); 	
				user_body.b = "";
				user_body.a = "user";
				user_body.e = User.class;
				user_body.b(user != null ? user : p.NullSkip);
				so.a(user_body);
				
				n mobile_app_body = new n(); 	
				mobile_app_body.b = "";
				mobile_app_body.a = "mobileApplication";
				mobile_app_body.e = MobileApplication.class;
				mobile_app_body.b(mobileApplicationTO != null ? mobileApplicationTO : p.NullSkip);
				so.a(mobile_app_body);
       
				n captcha_body = new n(); 	
				captcha_body.b = "";
				captcha_body.a = "captcha";
				captcha_body.e = Captcha.class;
				captcha_body.b(captcha != null ? captcha : p.NullSkip);
				so.a(captcha_body);
				
				n options_body = new n(); 	
				options_body.b = "";
				options_body.a = "options";
				options_body.e = Options.class;
				options_body.b(optionsTO != null ? optionsTO : p.NullSkip);
				so.a(options_body);

		        envelope.bodyOut = so;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// The result is read as RegistrationResponse from "registrationResponse".
				return getResult(RegistrationResponse.class, result, "registrationResponse", envelope);
			}};
	}
}
