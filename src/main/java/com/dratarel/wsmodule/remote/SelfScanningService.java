/*
 * Sends the getSelfScanningInfo request for one retailer country and hands the decoded
 * SelfScanningInfoResponse to the caller's callback. getSelfScanningInfo builds an anonymous
 * RequestProcessor and passes it, with the operation name, to executeAsyncRequest inherited from
 * ServiceManager. That processor builds the envelope, extracts the typed result from the reply and
 * returns the callback unchanged. The request carries the device's country and language codes
 * together with the retailer country id.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoRequest;
import com.dratarel.wsmodule.models.selfscanningservice.SelfScanningInfoResponse;

import org.a.a.n;
import org.a.a.o;

/**
 * Webservice für Self-Scanning.
 */
class SelfScanningService extends ServiceManager {

	SelfScanningService(Context context) {
		super(context, ServicesConstant.SELF_SCANNING_SERVICE);
	}
	void getSelfScanningInfo(Integer retailerCountryId, Response<SelfScanningInfoResponse> callback) {
		executeAsyncRequest(getSelfScanningInfoProcessor(retailerCountryId, callback), "getSelfScanningInfo");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, SelfScanningInfoResponse> getSelfScanningInfoProcessor(final Integer retailerCountryId, final Response<SelfScanningInfoResponse> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, SelfScanningInfoResponse>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Registers SelfScanningInfoRequest under the empty string and the name
				// "selfScanningInfoRequest". This is the same pair set on the parameter object
				// below, so the request bean written into the body matches this mapping.
				soapEnvelope.addMapping("", "selfScanningInfoRequest", SelfScanningInfoRequest.class);

				// Neuen SoapObject als Request generieren.
				o soapObjectRequest = new o("http://soap.vendor.example/client/mobile/selfscanning/01.00.00/", "getSelfScanningInfo");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);

				// Parameter einfügen.
				SelfScanningInfoRequest request = new SelfScanningInfoRequest();
				// Country and language come from DeviceInfo for the context held by this service.
				// They are read each time the envelope is built, not when the service is
				// constructed.
				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				request.setMobileContext(mobileContext);
				request.setRetailerCountryId(retailerCountryId);

				// b = Namespace, a = Name, e = Typ
				n soapParam = new n();
				soapParam.b = "";
				soapParam.a = "selfScanningInfoRequest";
				soapParam.e = SelfScanningInfoRequest.class;
				soapParam.b(request);
				soapObjectRequest.a(soapParam);
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// Passes the reply, the element name "selfScanningInfoResponse" and the target
				// class to getResult, which produces the SelfScanningInfoResponse value.
				return getResult(SelfScanningInfoResponse.class, response, "selfScanningInfoResponse", envelope);
			}

			@Override
			public Response<SelfScanningInfoResponse> getCallback() {
				return callback;
			}
		};
	}

}
