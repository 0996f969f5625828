/*
 * Builds and dispatches the calls of the common mobile SOAP service. Each package, protected or
 * public entry method passes a processor from a private factory to the inherited
 * executeAsyncRequest, together with an operation name equal to the request element name. Each
 * processor is an anonymous RequestProcessor that keeps the caller's arguments. It builds a fresh
 * envelope from createEnvelope in getSoapEnvelope, returns the caller's Response from getCallback,
 * and turns the reply into the result in processResult. Most processors use the inherited
 * getResult for that step, with a result type and a key. Device country and language come from
 * DeviceInfo through the inherited context.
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
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageRequest;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.commonservice.ConfirmLegalInformationsRequest;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformationRequest;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductInfoResponse;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * The only state it adds to ServiceManager is the service constant given at construction; each
 * call builds its own processor and envelope, so calls share nothing beyond the inherited members.
 */
class CommonService extends ServiceManager {
	/**
	 * Passes COMMON_SERVICE to the superclass so the inherited request machinery works against
	 * this service; the context argument is what later DeviceInfo lookups read through the
	 * inherited context field.
	 */
	CommonService(Context context) {
		super(context, ServicesConstant.COMMON_SERVICE);
	}

	/**
	 * Factory for the confirmLegalInformation call; the returned processor only captures
	 * confirmations and callback, and the envelope is built later, when getSoapEnvelope is
	 * invoked.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> confirmLegalInformations(
			final Confirmations confirmations, final Response<Object> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "confirmLegalInformation");
				envelope.setOutputSoapObject(soapObject);

				// Data
				ConfirmLegalInformationsRequest confirmationRequests = new ConfirmLegalInformationsRequest();
				confirmationRequests.setConfirmations(confirmations);

				// Every property in this class is built the same way: a new n, its two string
				// fields, a type constant or class, then the value passed to b, and finally it is
				// attached with soapObject.a. Changing one property means following this same
				// sequence.
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "confirmLegalInformationRequest";
				propertyInfo.e = ConfirmLegalInformationsRequest.class;
				propertyInfo.b(confirmationRequests);
				soapObject.a(propertyInfo);
				// Both setOutputSoapObject and bodyOut receive the same object here, as in every
				// processor of this class.
				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<Object> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// The reply is not read; a fresh non-null Object is returned whatever the service
				// answered.
				return new Object();
			}
		};
	}

	/**
	 * Factory for enableNews; the Boolean is sent as given, so a null flag travels as a null
	 * property value.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> executeEnableNews(final Boolean enabled,
			final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "enableNews");
				envelope.setOutputSoapObject(soapObject);

				// Data
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "enabled";
				propertyInfo.e = n.BOOLEAN_CLASS;
				propertyInfo.b(enabled);
				soapObject.a(propertyInfo);
				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// The reply is not inspected and null is returned as the result for this Void
				// call.
				return null;
			}
		};
	}

	/**
	 * Factory for getLegalInformation; the three inputs are packed into one
	 * LegalInformationRequest property.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, LegalInformations> getLegalInformationProcessor(
			final String preferredLanguage, final int retailerCountryId, final LegalKeyword legalKeyword,
			final Response<LegalInformations> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, LegalInformations>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "getLegalInformation");
				envelope.setOutputSoapObject(soapObject);

				// Data
				LegalInformationRequest legalInformationRequestData = new LegalInformationRequest();
				legalInformationRequestData.setPreferredLanguage(preferredLanguage);
				// retailerCountryId is a primitive int here, so it always carries a number, unlike
				// the boxed ids of the other processors.
				legalInformationRequestData.setRetailerCountryId(retailerCountryId);
				legalInformationRequestData.setLegalKeyword(legalKeyword);

				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "getLegalInformationRequest";
				propertyInfo.e = LegalInformationRequest.class;
				propertyInfo.b(legalInformationRequestData);
				soapObject.a(propertyInfo);
				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<LegalInformations> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Delegates to getResult with LegalInformations and the key "legalInformations".
				return CommonService.this.getResult(LegalInformations.class, soap, "legalInformations", envelope);
			}
		};
	}

	/**
	 * Factory for getLinkStructure; null handling for each argument is decided inside
	 * getSoapEnvelope, not by the caller.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, LinkStructure> getLinkStructureProcessor(
			final Integer groupId, final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset,
			final RetailerCountry currentRetailerCountry, final Response<LinkStructure> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, LinkStructure>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers RetailerShopIds under "retailerShopIds" with an empty namespace before
				// the properties are added. The same registration appears in every processor here
				// that sends shop ids.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "getLinkStructure");
				envelope.setOutputSoapObject(soapObject);

				// Data
				Integer retailerCountryId = null;
				String countryAlpha2 = null;
				if(currentRetailerCountry != null) {
					retailerCountryId = currentRetailerCountry.getId();
					countryAlpha2 = currentRetailerCountry.getCountryAlpha2();
				}

				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "groupId";
				propertyInfo.e = n.INTEGER_CLASS;
				// Defaults mean a call with groupId, limit and offset all null asks for group 0,
				// limit 25, offset 0.
				propertyInfo.b(groupId != null ? groupId : 0);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "retailerShopIds";
				propertyInfo.e = n.VECTOR_CLASS;
				// Without shop ids the property is skipped instead of sent empty
				propertyInfo.b(retailerShopIds != null ? (Object) retailerShopIds : p.NullSkip);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "limit";
				propertyInfo.e = n.INTEGER_CLASS;
				propertyInfo.b(limit != null ? limit : 25);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "offset";
				propertyInfo.e = n.INTEGER_CLASS;
				propertyInfo.b(offset != null ? offset : 0);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "countryAlpha2";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) countryAlpha2);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "retailerCountryId";
				propertyInfo.e = n.INTEGER_CLASS;
				propertyInfo.b(retailerCountryId);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Response<LinkStructure> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Delegates to getResult with LinkStructure and the key
				// "getLinkStructureResponse".
				return CommonService.this.getResult(LinkStructure.class, soap, "getLinkStructureResponse", envelope);
			}
		};
	}

	/**
	 * Factory for getNewsletter; the three values are sent as separate properties, in the order
	 * country, id, excludeHTML.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletter> getNewsletterProcessor(
			final String countryAlpha2, final Integer id, final Boolean excludeHTML, final Response<Newsletter> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletter>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				final o soapObject = new o("http://common.mobile.server.example/", "getNewsletter");

				envelope.setOutputSoapObject(soapObject);

				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "countryAlpha2";
				propertyInfo.e = n.STRING_CLASS;
				// countryAlpha2 here was read from DeviceInfo when getNewsletter was called, not
				// when this envelope is built.
				propertyInfo.b((Object) countryAlpha2);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "id";
				propertyInfo.e = n.INTEGER_CLASS;
				// id has already passed isValidId in getNewsletter; it is sent unchanged.
				propertyInfo.b(id);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "excludeHTML";
				propertyInfo.e = n.BOOLEAN_CLASS;
				propertyInfo.b(excludeHTML);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Response<Newsletter> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Delegates to getResult with Newsletter and the key "newsletter".
				return CommonService.this.getResult(Newsletter.class, soap, "newsletter", envelope);
			}
		};
	}

	/**
	 * Factory for getNewsletters; same paging defaults as the link structure request, but with no
	 * group or country id.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletters> getNewslettersProcessor(
			final String countryAlpha2, final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset,
			final Response<Newsletters> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Newsletters>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers RetailerShopIds before the shop id property is added, as in
				// getLinkStructureProcessor.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				// Admin
				final o soapObject = new o("http://common.mobile.server.example/", "getNewsletters");
				envelope.setOutputSoapObject(soapObject);

				// Data
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "countryAlpha2";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) countryAlpha2);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "retailerShopIds";
				propertyInfo.e = n.VECTOR_CLASS;
				// Unlike getLinkStructureProcessor, null shop ids are passed on as they are, with
				// no substitute value.
				propertyInfo.b(retailerShopIds);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "limit";
				propertyInfo.e = n.INTEGER_CLASS;
				// A null limit becomes 25 and a null offset becomes 0. For example, limit 10 with
				// a null offset sends limit 10, offset 0.
				propertyInfo.b(limit != null ? limit : 25);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "offset";
				propertyInfo.e = n.INTEGER_CLASS;
				propertyInfo.b(offset != null ? offset : 0);
				soapObject.a(propertyInfo);
				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<Newsletters> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Delegates to getResult with Newsletters and the key "getNewslettersResponse".
				return CommonService.this.getResult(Newsletters.class, soap, "getNewslettersResponse", envelope);
			}
		};
	}

	/**
	 * Takes countryAlpha2 before ean, the reverse of getProductInformationProcessor. In both, the
	 * country property is added first.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfoResponse> getProductByEANCodeProcessor(
			final String countryAlpha2, final String ean, final Response<ProductInfoResponse> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfoResponse>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "getProductByEANCode");
				envelope.setOutputSoapObject(soapObject);

				// Data
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "countryAlpha2";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) countryAlpha2);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "ean";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) ean);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<ProductInfoResponse> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Uses the key "productInfo", the same key as getProductInformationProcessor, but
				// with ProductInfoResponse as the result type.
				return CommonService.this.getResult(ProductInfoResponse.class, soap, "productInfo", envelope);
			}
		};
	}

	/**
	 * Parameter order is ean then countryAlpha2, while the properties below are still added
	 * country first.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfo> getProductInformationProcessor(
			final String ean, final String countryAlpha2, final Response<ProductInfo> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductInfo>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "getProductInfo");
				envelope.setOutputSoapObject(soapObject);

				// Data
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "countryAlpha2";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) countryAlpha2);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "ean";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) ean);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<ProductInfo> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Same key as the EAN code lookup, but the result type is ProductInfo.
				return CommonService.this.getResult(ProductInfo.class, soap, "productInfo", envelope);
			}
		};
	}

	/**
	 * Factory for findObjectByQRCode; retailerCountryId arrives here already taken from the shop's
	 * subsidiary country id.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, QrCodeInformation> getQRCodeInformationProcessor(
			final Integer retailerCountryId, final String qrCode, final Response<QrCodeInformation> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, QrCodeInformation>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				o soapObject = new o("http://common.mobile.server.example/", "findObjectByQRCode");
				envelope.setOutputSoapObject(soapObject);

				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "retailerCountryId";
				propertyInfo.e = n.INTEGER_CLASS;
				propertyInfo.b(retailerCountryId);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "qrCode";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) qrCode);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<QrCodeInformation> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Delegates to getResult with QrCodeInformation and the key "qrCodeObjectResult".
				return CommonService.this.getResult(QrCodeInformation.class, soap, "qrCodeObjectResult", envelope);
			}
		};
	}

	/**
	 * Factory for newsletterDetailDisplayedStats; it sends the newsletter id and shop ids and
	 * ignores the reply.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyNewsletterVisitedProcessor(
			final Integer newsletterId, final RetailerShopIds retailerShopIds, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registration needed because retailerShopIds is sent as a property below.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				// Admin
				final o soapObject = new o("http://common.mobile.server.example/",
					"newsletterDetailDisplayedStats");
				envelope.setOutputSoapObject(soapObject);

				// Data
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "newsletterId";
				propertyInfo.e = n.INTEGER_CLASS;
				propertyInfo.b(newsletterId);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "retailerShopIds";
				propertyInfo.e = n.VECTOR_CLASS;
				// Shop ids are passed as given; null is not replaced.
				propertyInfo.b(retailerShopIds);
				soapObject.a(propertyInfo);
				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Returns a fresh Object for this Void-typed processor; the reply is never read.
				return new Object();
			}
		};
	}

	/**
	 * Factory for requestActivationCodeUsage; the id and code are combined with a device-derived
	 * MobileContext into one request property.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ActivationCodeUsageResponse> requestActivationCodeUsageProcessor(
			final Integer retailerCountryId, final String activationCode,
			final Response<ActivationCodeUsageResponse> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ActivationCodeUsageResponse>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				o soapObject = new o("http://common.mobile.server.example/",
					"requestActivationCodeUsage");
				envelope.setOutputSoapObject(soapObject);

				// Add a new Activation Code Usage request to the SOAP envelope
				ActivationCodeUsageRequest request = new ActivationCodeUsageRequest();
				// Device country and language are read when the envelope is built, not when
				// requestActivationCodeUsage is called. This differs from the methods that read
				// the country at call time.
				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(CommonService.this.context));
				mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(CommonService.this.context));
				request.setMobileContext(mobileContext);
				request.setRetailerCountryId(retailerCountryId);
				request.setActivationCode(activationCode);

				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "activationCodeUsageRequest";
				propertyInfo.e = ActivationCodeUsageRequest.class;
				propertyInfo.b(request);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<ActivationCodeUsageResponse> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {
				// Delegates to getResult with ActivationCodeUsageResponse and the key
				// "activationCodeUsageResponse".
				return CommonService.this.getResult(ActivationCodeUsageResponse.class, soap,
					"activationCodeUsageResponse", envelope);
			}
		};

	}

	/**
	 * Factory for uploadUserEANCode; it sends country, ean and name as three string properties, in
	 * that order.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ProductStatus> submitProductInformationProcessor(
			final String ean, final String countryAlpha2, final String name, final Response<ProductStatus> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ProductStatus>() {

			@SuppressWarnings("rawtypes")
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				// Admin
				o soapObject = new o("http://common.mobile.server.example/", "uploadUserEANCode");
				envelope.setOutputSoapObject(soapObject);

				// Data
				n propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "countryAlpha2";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) countryAlpha2);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "ean";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) ean);
				soapObject.a(propertyInfo);

				propertyInfo = new n();
				propertyInfo.b = "";
				propertyInfo.a = "name";
				propertyInfo.e = n.STRING_CLASS;
				propertyInfo.b((Object) name);
				soapObject.a(propertyInfo);

				envelope.bodyOut = soapObject;

				return envelope;
			}

			@Override
			public Response<ProductStatus> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object soap) {

				// The cast assumes the reply is an o; any other reply type throws
				// ClassCastException here.
				o soapObject = (o) soap;
				// Only the "status" entry matters; a reply without it falls through to null.
				if(soapObject.c("status")) {
					Object statusProperty = soapObject.a("status");
					// Exact class comparison, so a subclass of p does not take this branch; the
					// null check keeps getClass from being called on null.
					if(statusProperty != null && statusProperty.getClass().equals(p.class)) {
						p statusPrimitive = (p) statusProperty;
						// The status text is converted through ProductStatus.fromString.
						return ProductStatus.fromString(statusPrimitive.toString());
					} else if(statusProperty instanceof ProductStatus) {
						return (ProductStatus) statusProperty;
					}
				}
				// Reached when status is absent or of any other type; the callback result is then
				// null.
				return null;
			}
		};
	}

	/**
	 * Protected entry point; the operation name string matches the request element built by the
	 * processor.
	 */
	protected void confirmLegalInformation(final Confirmations confirmations, final Response<Object> response) {
		executeAsyncRequest(confirmLegalInformations(confirmations, response), "confirmLegalInformation");
	}

	/**
	 * Public entry point; the Boolean is forwarded without a null check.
	 */
	public void enableNews(final Boolean enabled, final Response<Void> response) {
		executeAsyncRequest(executeEnableNews(enabled, response), "enableNews");
	}

	/**
	 * Protected entry point; all three request values are forwarded unchanged.
	 */
	protected void getLegalInformation(final String preferredLanguage, final int retailerCountryId,
			final LegalKeyword legalKeyword, final Response<LegalInformations> response) {
		executeAsyncRequest(getLegalInformationProcessor(preferredLanguage, retailerCountryId, legalKeyword, response),
			"getLegalInformation");
	}

	/**
	 * Requests the link structure and hands the resulting {@link LinkStructure} to {@code callback}.
	 * A {@code null} {@code groupId} is sent as {@code 0}, a {@code null} {@code limit} as {@code 25}
	 * and a {@code null} {@code offset} as {@code 0}. Country id and alpha 2 code are taken from
	 * {@code currentRetailerCountry} when it is given.
	 */
	void getLinkStructure(final Integer groupId, final RetailerShopIds retailerShopIds, final Integer limit,
			final Integer offset, final RetailerCountry currentRetailerCountry, final Response<LinkStructure> callback) {
		executeAsyncRequest(getLinkStructureProcessor(groupId, retailerShopIds, limit, offset, currentRetailerCountry,
			callback), "getLinkStructure");
	}

	/**
	 * Requests the newsletter with the given id for the device's country and hands the resulting
	 * {@link Newsletter} to {@code callback}. Nothing is requested if the id is not valid.
	 *
	 * @param id referencing the intended Newsletter object.
	 * @param excludeHTML sent to the service as the "excludeHTML" flag.
	 * @param callback receives the result.
	 * @see Response
	 */
	void getNewsletter(final Integer id, final Boolean excludeHTML, final Response<Newsletter> callback) {
		// isValidId also receives the callback; only a true result leads to a request being
		// queued.
		if(isValidId(id, callback)) {
			executeAsyncRequest(getNewsletterProcessor(DeviceInfo.getCountryAlpha2(context), id, excludeHTML, callback),
				"getNewsletter");
		}
	}

	void getNewsletters(final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset,
			final Response<Newsletters> callback) {
		// Country comes from the device at call time. Paging defaults are applied later, inside
		// the processor.
		executeAsyncRequest(getNewslettersProcessor(DeviceInfo.getCountryAlpha2(context), retailerShopIds, limit,
			offset, callback), "getNewsletters");
	}

	/**
	 * Public, and the caller supplies the country, unlike getProductInformation, which reads it
	 * from the device.
	 */
	public void getProductByEANCode(final String countryAlpha2, final String ean,
			final Response<ProductInfoResponse> callback) {
		executeAsyncRequest(getProductByEANCodeProcessor(countryAlpha2, ean, callback), "getProductByEANCode");
	}

	void getProductInformation(final String ean, final Response<ProductInfo> callback) {
		// The operation name "getProductInfo" follows the request element, not this method's name.
		executeAsyncRequest(getProductInformationProcessor(ean, DeviceInfo.getCountryAlpha2(context), callback),
			"getProductInfo");
	}

	void getQRCodeInformation(final RetailerShop withCurrentRetailerShop, final String qrCode,
			final Response<QrCodeInformation> callback) {
		// The shop is dereferenced here at call time, so a null shop throws NullPointerException
		// before any request is queued.
		executeAsyncRequest(getQRCodeInformationProcessor(withCurrentRetailerShop.getSubsidiaryCountryId(), qrCode,
			callback), "findObjectByQRCode");

	}

	void notifyNewsletterVisited(final Integer newsletterId, final RetailerShopIds retailerShopIds,
			final Response<Void> callback) {
		// Operation name equals the request element "newsletterDetailDisplayedStats".
		executeAsyncRequest(notifyNewsletterVisitedProcessor(newsletterId, retailerShopIds, callback),
			"newsletterDetailDisplayedStats");
	}

	void requestActivationCodeUsage(final Integer retailerCountryId, final String activationCode,
			final Response<ActivationCodeUsageResponse> callback) {
		// Device context is added later, when the processor builds its envelope.
		executeAsyncRequest(requestActivationCodeUsageProcessor(retailerCountryId, activationCode, callback),
			"requestActivationCodeUsage");
	}

	void submitProductInformation(final String ean, final String name, final Response<ProductStatus> callback) {
		// Country is read from the device now; ean and name are forwarded in the processor's
		// parameter order.
		executeAsyncRequest(submitProductInformationProcessor(ean, DeviceInfo.getCountryAlpha2(context), name, callback),
			"uploadUserEANCode");
	}

}
