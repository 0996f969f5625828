/*
 * Turns each loyalty operation call into a request built on an envelope from createEnvelope, then
 * hands it to executeAsyncRequest with an operation label. Each caller-facing method first runs
 * zero or more of the inherited checks isValidShop, isValidId and isValidString, each given the
 * callback, and builds nothing when a check returns false. Each private ...Processor method
 * returns an anonymous RequestProcessor. Its getSoapEnvelope adds named, typed values to the
 * request in a fixed order, its getCallback returns the caller's callback, and its processResult
 * turns the reply into the result, mostly through getResult with a class and an element name.
 * Optional values that are null are usually replaced by p.NullSkip. Several operations also add a
 * MobileContext filled from DeviceInfo and the inherited context when the envelope is built.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.SingleExchangedLoyaltyVoucher;
import com.dratarel.wsmodule.models.loyaltyservice.CouponActivationRequest;
import com.dratarel.wsmodule.models.loyaltyservice.CouponActivationRequests;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisit;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisit;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCouponInstanceUserPropertiesReadResponse;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.loyaltyservice.RetailerSubsidiaryCountries;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.dratarel.wsmodule.models.loyaltyservice.VoucherActivationRequest;
import com.dratarel.wsmodule.models.loyaltyservice.VoucherActivationRequests;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.text.SimpleDateFormat;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * The class declares no fields of its own. The context read by the builders, envelope creation,
 * request execution, the validity checks, getResult and setField all come from ServiceManager.
 */
class LoyaltyService extends ServiceManager {

	/**
	 * Hands the Android context and the LOYALTY_SERVICE constant to ServiceManager. Every request
	 * in this class is then built and sent through the inherited methods.
	 */
	LoyaltyService(Context context) {
		super(context, ServicesConstant.LOYALTY_SERVICE);
	}

	/**
	 * Nothing is sent unless both checks return true. Because && short-circuits, isValidId is
	 * never called with the callback when isValidShop has already returned false.
	 */
	void activateCouponInstanceFromCreationToken(String creationToken, Integer customerLoyaltyCardId, RetailerShop currentShop, RetailerShopIds retailerShopIds, Response<Coupon> callback) {
		if (isValidShop(currentShop, callback) && isValidId(customerLoyaltyCardId, callback)) {
			executeAsyncRequest(activateCouponInstanceFromCreationTokenProcessor(creationToken, customerLoyaltyCardId, currentShop, retailerShopIds, callback), "activateCouponInstanceFromCreationToken");
		}
	}

	/**
	 * The arguments are captured as finals and read only inside getSoapEnvelope. The same
	 * retailerShopIds object the caller passed, not a copy made here, is what goes into the
	 * request.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> activateCouponInstanceFromCreationTokenProcessor(final String creationToken, final Integer customerLoyaltyCardId, final RetailerShop currentShop, final RetailerShopIds retailerShopIds, final Response<Coupon> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers MobileContext under the element name mobileContext, the same name
				// given to the first value added below. Builders that add no MobileContext skip
				// this mapping.
				envelope.addMapping("", "mobileContext", MobileContext.class);
				// The operation name given here is the same string this method's caller passes to
				// executeAsyncRequest as the label.
				o request = new o("http://loyalty.server.example/", "activateCouponInstanceFromCreationToken");
				envelope.setOutputSoapObject(request);
				// Country and language are read from DeviceInfo when getSoapEnvelope runs, not
				// when the public method was called, so they reflect the device settings at build
				// time.
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				// Values are added in the order mobileContext, creationToken, loyaltyCardId,
				// retailerShopId, retailerShopIds. Each is a new n with an empty string in b, the
				// element name in a and a type in e, before b(...) sets its content.
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "creationToken";
				e.e = n.STRING_CLASS;
				// creationToken is added as given; a null token is not replaced by p.NullSkip,
				// unlike retailerShopIds below.
				e.b((Object) creationToken);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyCardId";
				e.e = n.INTEGER_CLASS;
				// The card id is added without further checks here; the public method already
				// passed it through isValidId.
				e.b(customerLoyaltyCardId);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopId";
				e.e = n.INTEGER_CLASS;
				// currentShop is dereferenced without a null check. This builder is only created
				// after isValidShop returned true for the same shop.
				e.b(currentShop.getId());
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopIds";
				e.e = n.VECTOR_CLASS;
				// A null retailerShopIds becomes p.NullSkip rather than a plain null. A non-null
				// but empty list is still added as it is.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
				request.a(e);
				return envelope;
			}

			@Override
			public Response<Coupon> getCallback() {
				// Returns the caller's callback unchanged; the processor neither wraps nor
				// replaces it.
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Reads the reply through getResult with Coupon and the element name coupon.
				// getCoupon, getPublicOrQRCodeCoupon and viewCouponByActivationCode use the same
				// pair.
				return getResult(Coupon.class, object, "coupon", env);
			}
		};
	}

	/**
	 * Same checks and value order as the coupon activation, but the result is a GiftCertificate.
	 * The label and operation name are both activateVoucherInstanceFromCreationToken.
	 */
	public void activateVoucherInstanceFromCreationToken(String creationToken, Integer customerLoyaltyCardId, RetailerShop currentShop, RetailerShopIds retailerShopIds, Response<GiftCertificate> callback) {
		if (isValidShop(currentShop, callback) && isValidId(customerLoyaltyCardId, callback)) {
			executeAsyncRequest(activateVoucherInstanceFromCreationTokenProcessor(creationToken, customerLoyaltyCardId, currentShop, retailerShopIds, callback), "activateVoucherInstanceFromCreationToken");
		}
	}

	/**
	 * Mirrors activateCouponInstanceFromCreationTokenProcessor; only the operation name and the
	 * result class with its element name differ.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> activateVoucherInstanceFromCreationTokenProcessor(final String creationToken, final Integer customerLoyaltyCardId, final RetailerShop currentShop, final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);
				o request = new o("http://loyalty.server.example/", "activateVoucherInstanceFromCreationToken");
				envelope.setOutputSoapObject(request);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "creationToken";
				e.e = n.STRING_CLASS;
				// As in the coupon variant, a null creationToken is added as null, not as
				// p.NullSkip.
				e.b((Object) creationToken);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyCardId";
				e.e = n.INTEGER_CLASS;
				e.b(customerLoyaltyCardId);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopId";
				e.e = n.INTEGER_CLASS;
				e.b(currentShop.getId());
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopIds";
				e.e = n.VECTOR_CLASS;
				// A null retailerShopIds is swapped for p.NullSkip; an empty list is sent as it
				// is.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
				request.a(e);
				return envelope;
			}

			@Override
			public Response<GiftCertificate> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// The result is read with GiftCertificate and the element name giftCertificate,
				// the same pair used by the other gift certificate lookups.
				return getResult(GiftCertificate.class, object, "giftCertificate", env);
			}
		};
	}

	/**
	 * No checks run before sending. A null customerLoyaltyCardId reaches the request unchanged,
	 * while a null countryAlpha2 is replaced by p.NullSkip in the builder.
	 */
	void deregisterCustomerLoyaltyCard(String countryAlpha2, Integer customerLoyaltyCardId, Response<Void> callback) {
		executeAsyncRequest(deregisterCustomerLoyaltyCardProcessor(countryAlpha2, customerLoyaltyCardId, callback), "deregisterCustomerLoyaltyCard");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> deregisterCustomerLoyaltyCardProcessor(final String countryAlpha2, final Integer customerLoyaltyCardId, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				// No MobileContext and no mapping are added here; the request carries only the
				// country and the card id.
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				o request = new o("http://loyalty.server.example/", "deregisterCustomerLoyaltyCard");
				envelope.setOutputSoapObject(request);
				n e;
				e = new n();
				e.b = "";
				e.a = "countryAlpha2";
				e.e = n.STRING_CLASS;
				// countryAlpha2 comes from the caller, not from DeviceInfo or a shop. Null becomes
				// p.NullSkip.
				e.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "customerLoyaltyCardId";
				e.e = n.INTEGER_CLASS;
				e.b(customerLoyaltyCardId);
				request.a(e);
				// bodyOut is set to the same request object that was just given to
				// setOutputSoapObject.
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Nothing is read from the reply. A new Object is returned whatever the reply
				// holds, even though the callback is typed Void.
				return new Object();
			}
		};
	}

	/**
	 * The label is exchangeLoyaltyPointsForLoyaltyVoucher, not the public method name. Neither the
	 * card id nor the points count is checked, so nulls are sent unchanged.
	 */
	void exchangePointsForGiftCertificate(Integer loyaltyCardId, Integer pointsCount, Response<SingleExchangedLoyaltyVoucher> callback) {
		executeAsyncRequest(exchangeLoyaltyPointsForLoyaltyVoucherProcessor(loyaltyCardId, pointsCount, callback), "exchangeLoyaltyPointsForLoyaltyVoucher");
	}

	/**
	 * Sends the device's MobileContext first, then loyaltyCardId and pointsCount. Neither number
	 * gets a p.NullSkip substitution.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, SingleExchangedLoyaltyVoucher> exchangeLoyaltyPointsForLoyaltyVoucherProcessor(final Integer loyaltyCardId, final Integer pointsCount, final Response<SingleExchangedLoyaltyVoucher> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, SingleExchangedLoyaltyVoucher>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);
				o request = new o("http://loyalty.server.example/", "exchangeLoyaltyPointsForLoyaltyVoucher");
				envelope.setOutputSoapObject(request);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyCardId";
				e.e = n.INTEGER_CLASS;
				e.b(loyaltyCardId);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "pointsCount";
				e.e = n.INTEGER_CLASS;
				// pointsCount is added exactly as given. No range or sign check happens here, so
				// zero or a negative count reaches the request.
				e.b(pointsCount);
				request.a(e);
				return envelope;
			}

			@Override
			public Response<SingleExchangedLoyaltyVoucher> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// The result is read under the element name exchangedLoyaltyVoucherResponse into a
				// SingleExchangedLoyaltyVoucher.
				return getResult(SingleExchangedLoyaltyVoucher.class, object, "exchangedLoyaltyVoucherResponse", env);
			}
		};
	}

    /**
     * Passes null as countryId, which the builder turns into p.NullSkip. So this builds the same
     * request as the other overload called with a null countryId.
     */
    void getAllRetailerSubsidiaryCountries(Response<RetailerSubsidiaryCountries> callback) {
        executeAsyncRequest(getAllRetailerSubsidiaryCountriesProcessor(null, callback), "getAllRetailerSubsidiaryCountries");
    }

	/**
	 * No checks; countryId may be null.
	 */
	void getAllRetailerSubsidiaryCountries(String countryId, Response<RetailerSubsidiaryCountries> callback) {
        executeAsyncRequest(getAllRetailerSubsidiaryCountriesProcessor(countryId, callback), "getAllRetailerSubsidiaryCountries");
    }

    /**
     * Both overloads share this builder, and the label getAllRetailerSubsidiaryCountries matches
     * the operation name in the request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerSubsidiaryCountries> getAllRetailerSubsidiaryCountriesProcessor(final String countryId, final Response<RetailerSubsidiaryCountries> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RetailerSubsidiaryCountries>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o request = new o("http://loyalty.server.example/", "getAllRetailerSubsidiaryCountries");
                envelope.setOutputSoapObject(request);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryId";
                e.e = n.STRING_CLASS;
                // A null countryId becomes p.NullSkip; any other string, including an empty one,
                // is sent as it is.
                e.b(countryId != null ? countryId : p.NullSkip);
                request.a(e);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<RetailerSubsidiaryCountries> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply is read under getAllRetailerSubsidiaryCountriesResponse, a wrapper
                // name, unlike the plain element names used by the coupon and gift certificate
                // lookups.
                return getResult(RetailerSubsidiaryCountries.class, object, "getAllRetailerSubsidiaryCountriesResponse", env);
            }
        };
    }

	/**
	 * Only the shop is checked. customerLoyaltyCardId and couponId go into the request unchecked,
	 * even when null.
	 */
	void getCoupon(Integer customerLoyaltyCardId, RetailerShop currentShop, Integer couponId, RetailerShopIds retailerShopIds, Response<Coupon> callback) {
		if(isValidShop(currentShop, callback)) {
			executeAsyncRequest(getCouponProcessor(customerLoyaltyCardId, currentShop, couponId, retailerShopIds, callback), "getCoupon");
		}
    }

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> getCouponProcessor(final Integer customerLoyaltyCardId, final RetailerShop currentShop, final Integer couponId, final RetailerShopIds retailerShopIds, final Response<Coupon> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // Registers RetailerShopIds for the retailerShopIds element. This builder sends no
                // MobileContext, and the country comes from the shop instead.
                env.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o req = new o("http://loyalty.server.example/", "getCoupon");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// The shop's country is used; a null country becomes p.NullSkip. currentShop
				// itself is not null-checked here because the public method gated on isValidShop.
				e.b(currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "customerLoyaltyCardId";
                e.e = n.INTEGER_CLASS;
				e.b(customerLoyaltyCardId);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "couponId";
                e.e = n.INTEGER_CLASS;
                e.b(couponId);
                req.a(e);
                e = new n();
                e.b = "";
                // The shop id goes under currentShopId here, whereas the activation builders use
                // retailerShopId for the same value.
                e.a = "currentShopId";
                e.e = n.INTEGER_CLASS;
				e.b(currentShop.getId());
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "retailerShopIds";
                e.e = n.VECTOR_CLASS;
				// Null list becomes p.NullSkip; an empty list is sent as it is.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
            public Response<Coupon> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                return getResult(Coupon.class, object, "coupon", env);
            }
        };
    }

    /**
     * The label and operation name are gAC. Both the shop and the card id must pass their checks
     * before anything is built.
     */
    void getCoupons(Integer customerLoyaltyCardId, RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer lastCouponId, Integer limit, Response<Coupons> callback) {
		if(isValidShop(currentShop, callback) && isValidId(customerLoyaltyCardId, callback)) {
			executeAsyncRequest(getCouponsProcessor(customerLoyaltyCardId, currentShop, retailerShopIds, lastCouponId, limit, callback), "gAC");
		}
    }

	/**
	 * Adds countryAlpha2, clcid, currentShopId, retailerShopIds, lcid and lim, in that order,
	 * after registering RetailerShopIds.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupons> getCouponsProcessor(final Integer customerLoyaltyCardId, final RetailerShop currentShop, final RetailerShopIds retailerShopIds, final Integer lastCouponId, final Integer limit, final Response<Coupons> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupons>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o req = new o("http://loyalty.server.example/", "gAC");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// Guards against a null currentShop as well as a null country; either case gives
				// p.NullSkip.
				e.b(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                // The card id is sent under the element name clcid, not customerLoyaltyCardId.
                e.a = "clcid";
                e.e = n.INTEGER_CLASS;
				e.b(customerLoyaltyCardId);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "currentShopId";
				e.e = n.INTEGER_CLASS;
				// Unlike the country above, a null shop here yields a plain null value rather than
				// p.NullSkip.
				e.b(currentShop != null ? currentShop.getId() : null);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "retailerShopIds";
                e.e = n.VECTOR_CLASS;
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "lcid";
				e.e = n.INTEGER_CLASS;
				// lcid carries lastCouponId. Null becomes p.NullSkip, so a call without a last
				// coupon id sends p.NullSkip in this position.
				e.b(lastCouponId != null ? lastCouponId : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "lim";
                e.e = n.INTEGER_CLASS;
				// lim falls back to 25 when limit is null or -1. For example, limit 10 sends 10,
				// while limit -1 or null sends 25; 0 and other negatives pass through unchanged.
				// The null test comes first, so unboxing limit for the -1 comparison cannot throw.
				e.b(limit != null && limit != -1 ? limit : 25);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
			public Response<Coupons> getCallback() {
				return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply is read under gACResponse into Coupons.
                return getResult(Coupons.class, object, "gACResponse", env);
            }
        };
    }

	/**
	 * The card id parameter is named clcid here. Only the shop is checked, so clcid and
	 * giftCertificateId may be null when sent.
	 */
	void getGiftCertificate(Integer clcid, RetailerShop currentShop, Integer giftCertificateId, RetailerShopIds retailerShopIds, Response<GiftCertificate> callback) {
		if(isValidShop(currentShop, callback)) {
			executeAsyncRequest(getGiftCertificateProcessor(clcid, currentShop, giftCertificateId, retailerShopIds, callback), "getGiftCertificate");
		}
    }

	/**
	 * Same value layout as getCouponProcessor, with giftCertificateId in place of couponId and
	 * clcid as the element name for the card id.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> getGiftCertificateProcessor(final Integer clcid, final RetailerShop currentShop, final Integer giftCertificateId, final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o req = new o("http://loyalty.server.example/", "getGiftCertificate");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// The shop's country, or p.NullSkip when it is null. currentShop is dereferenced
				// directly because isValidShop gated the call.
				e.b(currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "clcid";
                e.e = n.INTEGER_CLASS;
                e.b(clcid);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "giftCertificateId";
				e.e = n.INTEGER_CLASS;
				e.b(giftCertificateId);
                req.a(e);
                e = new n();
                e.b = "";
				e.a = "currentShopId";
                e.e = n.INTEGER_CLASS;
				// The shop id goes under currentShopId.
				e.b(currentShop.getId());
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "retailerShopIds";
                e.e = n.VECTOR_CLASS;
				// Null list becomes p.NullSkip; an empty list is sent as it is.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
			public Response<GiftCertificate> getCallback() {
				return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                return getResult(GiftCertificate.class, object, "giftCertificate", env);
            }
        };
    }

	/**
	 * The label and operation name are gGCs. Both the shop and the card id are checked, and the
	 * limit and offset are handled in the builder.
	 */
	void getGiftCertificates(Integer customerLoyaltyCardId, RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer limit, Integer offset, Response<GiftCertificates> callback) {
		if(isValidShop(currentShop, callback) && isValidId(customerLoyaltyCardId, callback)) {
			executeAsyncRequest(getGiftCertificatesProcessor(customerLoyaltyCardId, currentShop, retailerShopIds, limit, offset, callback), "gGCs");
		}
    }

	/**
	 * Adds countryAlpha2, clcid, currentShopId, retailerShopIds, limit and offset, in that order.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificates> getGiftCertificatesProcessor(final Integer customerLoyaltyCardId, final RetailerShop currentShop, final RetailerShopIds retailerShopIds, final Integer limit, final Integer offset, final Response<GiftCertificates> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificates>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o req = new o("http://loyalty.server.example/", "gGCs");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// A null shop or a null country both give p.NullSkip.
				e.b(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "clcid";
                e.e = n.INTEGER_CLASS;
				e.b(customerLoyaltyCardId);
                req.a(e);
                e = new n();
                e.b = "";
				e.a = "currentShopId";
                e.e = n.INTEGER_CLASS;
				// A null shop gives a plain null here, not p.NullSkip.
				e.b(currentShop != null ? currentShop.getId() : null);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "retailerShopIds";
                e.e = n.VECTOR_CLASS;
				// retailerShopIds is added as given, with no p.NullSkip substitution, so a null
				// list is added as null in this builder.
				e.b(retailerShopIds);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "limit";
				e.e = n.INTEGER_CLASS;
				// The same default as gAC: null or -1 sends 25, and limit 5 sends 5.
				e.b(limit != null && limit != -1 ? limit : 25);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "offset";
                e.e = n.INTEGER_CLASS;
				// Only null becomes p.NullSkip. Unlike limit, the value -1 is not treated
				// specially, so offset -1 is sent as -1.
				e.b(offset != null ? offset : p.NullSkip);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
			public Response<GiftCertificates> getCallback() {
				return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply is read under gGCsResponse into GiftCertificates.
                return getResult(GiftCertificates.class, object, "gGCsResponse", env);
            }
        };
    }

    /**
     * Only the card id is checked. The processor name starts with exchange, but the label and
     * operation are getPointTransactions.
     */
    void getPointTransactions(Integer customerLoyaltyCardId, Integer limit, Integer offset, Response<Transactions> callback) {
        if(isValidId(customerLoyaltyCardId, callback)) {
            executeAsyncRequest(exchangeGetPointTransactionsProcessor(customerLoyaltyCardId, limit, offset, callback), "getPointTransactions");
        }
    }

    /**
     * Sends the device's MobileContext, then customerLoyaltyCardId, limit and offset. The envelope
     * is returned without a bodyOut assignment.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Transactions> exchangeGetPointTransactionsProcessor(final Integer customerLoyaltyCardId, final Integer limit, final Integer offset, final Response<Transactions> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Transactions>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "mobileContext", MobileContext.class);
                o request = new o("http://loyalty.server.example/", "getPointTransactions");
                envelope.setOutputSoapObject(request);
                MobileContext selectedMobileContext = new MobileContext();
                selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                n e;
                e = new n();
                e.b = "";
                e.a = "mobileContext";
                e.e = MobileContext.class;
                e.b(selectedMobileContext);
                request.a(e);
                e = new n();
                e.b = "";
                e.a = "customerLoyaltyCardId";
                e.e = n.INTEGER_CLASS;
                e.b(customerLoyaltyCardId);
                request.a(e);
                e = new n();
                e.b = "";
                e.a = "limit";
				e.e = n.INTEGER_CLASS;
				// Unlike gAC and gGCs, a missing limit gets no default of 25. Null or -1 becomes
				// p.NullSkip; for example, limit -1 with offset 20 sends p.NullSkip for limit and
				// 20 for offset.
				e.b(limit != null && limit != -1 ? limit : p.NullSkip);
                request.a(e);
                e = new n();
                e.b = "";
                e.a = "offset";
				e.e = n.INTEGER_CLASS;
				// The offset follows the same rule: null or -1 gives p.NullSkip, and 0 is sent as
				// 0.
				e.b(offset != null && offset != -1 ? offset : p.NullSkip);
                request.a(e);
                return envelope;
            }

			@Override
			public Response<Transactions> getCallback() {
				return callback;
			}

			@Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply is read under the element name transactions into Transactions.
                return getResult(Transactions.class, object, "transactions", env);
            }
        };
    }

    /**
     * Only the card id is checked. The label and operation name are getP.
     */
    void getPoints(Integer customerLoyaltyCardId, Response<Points> callback) {
		if(isValidId(customerLoyaltyCardId, callback)) {
			executeAsyncRequest(getPointsProcessor(customerLoyaltyCardId, callback), "getP");
		}
    }

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Points> getPointsProcessor(final Integer customerLoyaltyCardId, final Response<Points> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Points>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                o req = new o("http://loyalty.server.example/", "getP");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                // The card id is the only value sent, under the element name clcid.
                e.a = "clcid";
                e.e = n.INTEGER_CLASS;
				e.b(customerLoyaltyCardId);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
			public Response<Points> getCallback() {
				return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply is read under the element name p into Points.
                return getResult(Points.class, object, "p", env);
            }
        };
    }

    /**
     * Both checks run, shop first. couponId is not checked and may be null when sent.
     */
    void getPublicOrQRCodeCoupon(Integer loyaltyCardId, RetailerShop currentShop, Integer couponId, RetailerShopIds retailerShopIds, Response<Coupon> callback) {
		if(isValidShop(currentShop, callback) && isValidId(loyaltyCardId, callback)) {
			executeAsyncRequest(getPublicOrQRCodeCouponProcessor(loyaltyCardId, currentShop, couponId, retailerShopIds, callback), "getPublicOrQRCodeCoupon");
		}
    }

	/**
	 * Same value layout as getCouponProcessor, but the card id goes under loyaltyCardId, and null
	 * checks on currentShop are repeated inside the builder.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> getPublicOrQRCodeCouponProcessor(final Integer loyaltyCardId, final RetailerShop currentShop, final Integer couponId, final RetailerShopIds retailerShopIds, final Response<Coupon> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o req = new o("http://loyalty.server.example/", "getPublicOrQRCodeCoupon");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// A null shop or a null country both give p.NullSkip.
				e.b(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "loyaltyCardId";
				e.e = n.INTEGER_CLASS;
				e.b(loyaltyCardId);
                req.a(e);
                e = new n();
                e.b = "";
				e.a = "couponId";
                e.e = n.INTEGER_CLASS;
				e.b(couponId);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "currentShopId";
                e.e = n.INTEGER_CLASS;
				// A null shop gives a plain null for currentShopId, not p.NullSkip.
				e.b(currentShop != null ? currentShop.getId() : null);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "retailerShopIds";
                e.e = n.VECTOR_CLASS;
				// Null list becomes p.NullSkip.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
			public Response<Coupon> getCallback() {
				return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                return getResult(Coupon.class, object, "coupon", env);
            }
        };
    }

	/**
	 * Both checks run, shop first; giftCertificateId is not checked.
	 */
	void getPublicOrQRCodeGiftCertificate(Integer loyaltyCardId, RetailerShop currentShop, Integer giftCertificateId, RetailerShopIds retailerShopIds, Response<GiftCertificate> callback) {
		if(isValidShop(currentShop, callback) && isValidId(loyaltyCardId, callback)) {
			executeAsyncRequest(getPublicOrQRCodeGiftCertificateProcessor(loyaltyCardId, currentShop, giftCertificateId, retailerShopIds, callback), "getPublicOrQRCodeGiftCertificate");
		}
    }

	/**
	 * The gift certificate twin of getPublicOrQRCodeCouponProcessor, with giftCertificateId in
	 * place of couponId.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> getPublicOrQRCodeGiftCertificateProcessor(final Integer loyaltyCardId, final RetailerShop currentShop, final Integer giftCertificateId, final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "retailerShopIds", RetailerShopIds.class);
                o req = new o("http://loyalty.server.example/", "getPublicOrQRCodeGiftCertificate");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// A null shop or a null country both give p.NullSkip.
				e.b(currentShop != null && currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2() : p.NullSkip);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "loyaltyCardId";
				e.e = n.INTEGER_CLASS;
				e.b(loyaltyCardId);
                req.a(e);
                e = new n();
                e.b = "";
				e.a = "giftCertificateId";
                e.e = n.INTEGER_CLASS;
				e.b(giftCertificateId);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "currentShopId";
                e.e = n.INTEGER_CLASS;
				// A null shop gives a plain null here.
				e.b(currentShop != null ? currentShop.getId() : null);
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "retailerShopIds";
                e.e = n.VECTOR_CLASS;
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
			public Response<GiftCertificate> getCallback() {
				return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                return getResult(GiftCertificate.class, object, "giftCertificate", env);
            }
        };
    }

	/**
	 * No checks run; a null countryAlpha2 is turned into p.NullSkip by the builder.
	 */
	void getSubscribedRetailerCountries(String countryAlpha2, Response<LoyaltyRetailerCountries> callback) {
        executeAsyncRequest(getSubscribedRetailerCountriesProcessor(countryAlpha2, callback), "getSubscribedRetailerCountries");
    }

	private RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyRetailerCountries> getSubscribedRetailerCountriesProcessor(final String countryAlpha2, final Response<LoyaltyRetailerCountries> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyRetailerCountries>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o request = new o("http://loyalty.server.example/", "getSubscribedRetailerCountries");
                envelope.setOutputSoapObject(request);
                n e;
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
                // The country is the caller's value, not DeviceInfo's. Null becomes p.NullSkip.
                e.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                request.a(e);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<LoyaltyRetailerCountries> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply is read under getSubscribedRetailerCountriesResponse into
                // LoyaltyRetailerCountries.
                return getResult(LoyaltyRetailerCountries.class, object, "getSubscribedRetailerCountriesResponse", env);
            }
        };
    }

	/**
	 * No checks run. loyaltyCouponId is a String here, while the gift certificate variant takes an
	 * Integer id; nulls are placed into the activation request unchanged.
	 */
	void makeLoyaltyCouponInstancesActive(Boolean active, String loyaltyCouponId, Integer instancesCount, Response<Object> callback) {
		executeAsyncRequest(makeLoyaltyCouponInstancesActiveProcessor(active, loyaltyCouponId, instancesCount, callback), "makeLoyaltyCouponInstancesActive");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> makeLoyaltyCouponInstancesActiveProcessor(final Boolean active, final String loyaltyCouponId, final Integer instancesCount, final Response<Object> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);
				// Registers CouponActivationRequests under the element name used for the list
				// value added below.
				envelope.addMapping("", "loyaltyCouponInstanceActivationRequests", CouponActivationRequests.class);
				o request = new o("http://loyalty.server.example/", "makeLoyaltyCouponInstancesActive");
				envelope.setOutputSoapObject(request);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				// Wraps one coupon id and its instancesCount in a one-element list. For example,
				// an instancesCount of 3 yields a list holding a single entry with count 3.
				CouponActivationRequests requests = new CouponActivationRequests();
				CouponActivationRequest singleRequest = new CouponActivationRequest();
				singleRequest.setLoyaltyCouponId(loyaltyCouponId);
				singleRequest.setInstancesCount(instancesCount);
				requests.add(singleRequest);
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyCouponInstanceActivationRequests";
				e.e = n.VECTOR_CLASS;
				// The list is added under loyaltyCouponInstanceActivationRequests, typed as a
				// vector.
				e.b(requests);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "active";
				e.e = n.BOOLEAN_CLASS;
				// The same operation serves both true and false. A null active is added as null,
				// not as p.NullSkip.
				e.b(active);
				request.a(e);
				return envelope;
			}

			@Override
			public Response<Object> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Nothing is read from the reply; a new Object is returned.
				return new Object();
			}
		};
	}

	/**
	 * The label is makeLoyaltyVoucherInstancesActive, matching the operation name in the builder.
	 * No checks run.
	 */
	void makeLoyaltyGiftCertificateInstancesActive(Boolean active, Integer loyaltyGiftCertificateId, Integer instancesCount, Response<Object> callback) {
		executeAsyncRequest(makeLoyaltyGiftCertificateInstancesActiveProcessor(active, loyaltyGiftCertificateId, instancesCount, callback), "makeLoyaltyVoucherInstancesActive");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> makeLoyaltyGiftCertificateInstancesActiveProcessor(final Boolean active, final Integer loyaltyGiftCertificateId, final Integer instancesCount, final Response<Object> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);
				// Registers VoucherActivationRequests under the voucher list's element name.
				envelope.addMapping("", "loyaltyVoucherInstanceActivationRequests", VoucherActivationRequests.class);
				o request = new o("http://loyalty.server.example/", "makeLoyaltyVoucherInstancesActive");
				envelope.setOutputSoapObject(request);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				// A one-element list holding the voucher id and its instancesCount, built the same
				// way as the coupon variant.
				VoucherActivationRequests requests = new VoucherActivationRequests();
				VoucherActivationRequest singleRequest = new VoucherActivationRequest();
				singleRequest.setLoyaltyVoucherId(loyaltyGiftCertificateId);
				singleRequest.setInstancesCount(instancesCount);
				requests.add(singleRequest);
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyVoucherInstanceActivationRequests";
				e.e = n.VECTOR_CLASS;
				e.b(requests);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "active";
				e.e = n.BOOLEAN_CLASS;
				// A null active is sent as null here too.
				e.b(active);
				request.a(e);
				return envelope;
			}

			@Override
			public Response<Object> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Returns a new Object without reading the reply.
				return new Object();
			}
		};
	}

	/**
	 * Only retailerShopId goes through isValidId; couponId is sent even when null.
	 */
	void notifyCouponVisited(Integer couponId, Integer retailerShopId, Response<Void> callback) {
		if (isValidId(retailerShopId, callback)) {
			executeAsyncRequest(notifyCouponVisitedProcessor(couponId, retailerShopId, callback), "notifyCouponVisited");
		}
	}

	/**
	 * Adds just couponId and retailerShopId, with no MobileContext and no mapping.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyCouponVisitedProcessor(final Integer couponId, final Integer retailerShopId, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				o request = new o("http://loyalty.server.example/", "notifyCouponVisited");
				envelope.setOutputSoapObject(request);
				n e;
				e = new n();
				e.b = "";
				e.a = "couponId";
				e.e = n.INTEGER_CLASS;
				e.b(couponId);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopId";
				e.e = n.INTEGER_CLASS;
				e.b(retailerShopId);
				request.a(e);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Returns null, whereas notifyCouponsVisited returns a new Object for the same
				// Void callback type.
				return null;
			}
		};
	}

	/**
	 * Before anything is built, the current shop id is written into every visit through setField,
	 * so the caller's CouponVisit objects are changed in place. A null or empty list skips the
	 * loop, but the request is still sent.
	 */
	void notifyCouponsVisited(RetailerShop currentShop, CouponVisits couponVisits, Response<Void> callback) {
        if (isValidShop(currentShop, callback)) {
			if (couponVisits != null && couponVisits.size() > 0) {
				for (CouponVisit visit : couponVisits) {
					// Each visit receives currentShop.getId(); any retailerShopId a visit already
					// held is overwritten.
					setField(visit, currentShop.getId(), "retailerShopId", CouponVisit.class);
				}
			}
            executeAsyncRequest(notifyCouponsVisitedProcessor(currentShop, couponVisits, callback), "notifyCouponsVisited");
        }
    }

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyCouponsVisitedProcessor(final RetailerShop currentShop, final CouponVisits couponVisits, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // Registers CouponVisits under couponVisits so the list added below maps to that
                // element.
                env.addMapping("", "couponVisits", CouponVisits.class);
                o req = new o("http://loyalty.server.example/", "notifyCouponsVisited");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
				e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// The shop's country is added without p.NullSkip substitution, so a null country
				// goes in as null.
				e.b((Object) currentShop.getCountryAlpha2());
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "couponVisits";
                e.e = n.VECTOR_CLASS;
				// The visit list is added as given, already stamped with the shop id. A null list
				// is added as null.
				e.b(couponVisits);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Returns a new Object without reading the reply.
				return new Object();
            }
        };
    }

	/**
	 * Only retailerShopId is checked; giftCertificateId may be null.
	 */
	void notifyGiftCertificateVisited(Integer giftCertificateId, Integer retailerShopId, Response<Void> callback) {
		if (isValidId(retailerShopId, callback)) {
			executeAsyncRequest(notifyGiftCertificateVisitedProcessor(giftCertificateId, retailerShopId, callback), "notifyGiftCertificateVisited");
		}
	}

	/**
	 * Adds giftCertificateId and retailerShopId only.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyGiftCertificateVisitedProcessor(final Integer giftCertificateId, final Integer retailerShopId, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				o request = new o("http://loyalty.server.example/", "notifyGiftCertificateVisited");
				envelope.setOutputSoapObject(request);
				n e;
				e = new n();
				e.b = "";
				e.a = "giftCertificateId";
				e.e = n.INTEGER_CLASS;
				e.b(giftCertificateId);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopId";
				e.e = n.INTEGER_CLASS;
				e.b(retailerShopId);
				request.a(e);
				envelope.bodyOut = request;
				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Returns null, unlike notifyGiftCertificatesVisited.
				return null;
			}
		};
	}

	/**
	 * As with coupons, every visit is stamped with the current shop id before sending, changing
	 * the caller's objects. An empty or null list is still sent.
	 */
	void notifyGiftCertificatesVisited(RetailerShop currentShop, GiftCertificateVisits giftCertificateVisits, Response<Void> callback) {
        if (isValidShop(currentShop, callback)) {
			if (giftCertificateVisits != null && giftCertificateVisits.size() > 0) {
				for (GiftCertificateVisit visit : giftCertificateVisits) {
					// setField is given the shop id, the element name retailerShopId and
					// GiftCertificateVisit.
					setField(visit, currentShop.getId(), "retailerShopId", GiftCertificateVisit.class);
				}
			}
            executeAsyncRequest(notifyGiftCertificatesVisitedProcessor(currentShop, giftCertificateVisits, callback), "notifyGiftCertificatesVisited");
        }
    }

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyGiftCertificatesVisitedProcessor(final RetailerShop currentShop, final GiftCertificateVisits giftCertificateVisits, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // Registers GiftCertificateVisits under giftCertificateVisits.
                env.addMapping("", "giftCertificateVisits", GiftCertificateVisits.class);
                o req = new o("http://loyalty.server.example/", "notifyGiftCertificatesVisited");
                env.setOutputSoapObject(req);
                n e;
                e = new n();
                e.b = "";
				e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				// The country is added as is, with no p.NullSkip substitution.
				e.b((Object) currentShop.getCountryAlpha2());
                req.a(e);
                e = new n();
                e.b = "";
                e.a = "giftCertificateVisits";
                e.e = n.VECTOR_CLASS;
				// The list is added as given; null stays null.
				e.b(giftCertificateVisits);
                req.a(e);
                env.bodyOut = req;
                return env;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// A new Object is returned regardless of the reply.
				return new Object();
            }
        };
    }

    /**
     * couponId must pass isValidString before anything is built. The label is
     * readLoyaltyCouponInstanceUserProperties.
     */
    public void readCouponUserProperty(String couponId, Response<LoyaltyCouponInstanceUserPropertiesReadResponse> callback) {
        if (isValidString(couponId, callback)) {
			executeAsyncRequest(readCouponUserPropertyProcessor(couponId, callback), "readLoyaltyCouponInstanceUserProperties");
        }
    }

	/**
	 * Sends the device's MobileContext, the coupon id and a fixed instance window. The envelope is
	 * returned without a bodyOut assignment.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyCouponInstanceUserPropertiesReadResponse> readCouponUserPropertyProcessor(final String couponId, final Response<LoyaltyCouponInstanceUserPropertiesReadResponse> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyCouponInstanceUserPropertiesReadResponse>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope env = createEnvelope();
				env.addMapping("", "mobileContext", MobileContext.class);
				o req = new o("http://loyalty.server.example/", "readLoyaltyCouponInstanceUserProperties");
				env.setOutputSoapObject(req);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyCouponId";
				e.e = n.STRING_CLASS;
				// couponId is added as given; it has already passed isValidString.
				e.b((Object) couponId);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "instancesCount";
				e.e = n.INTEGER_CLASS;
				// instancesCount is fixed at 1 and instancesOffset at 0 below. Every call
				// therefore asks for one instance starting at position 0, whatever the caller
				// needs.
				e.b(1);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "instancesOffset";
				e.e = n.INTEGER_CLASS;
				e.b(0);
				req.a(e);
				return env;
			}

			@Override
			public Response<LoyaltyCouponInstanceUserPropertiesReadResponse> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// Unlike the other result names, this element name begins with a capital L.
				return getResult(LoyaltyCouponInstanceUserPropertiesReadResponse.class, object, "LoyaltyCouponInstanceUserPropertiesReadResponse", env);
			}
		};
	}

	/**
	 * No checks run, and a null registration is allowed. Every field then becomes p.NullSkip, and
	 * the request is still sent.
	 */
	void registerCustomerLoyaltyCard(LoyaltyCardRegistration loyaltyCardRegistration, Response<Integer> callback) {
		executeAsyncRequest(registerCustomerLoyaltyCardProcessor(loyaltyCardRegistration, callback), "registerCustomerLoyaltyCard");
	}

	/**
	 * Turns the registration into fifteen string values in a fixed order, from countryAlpha2 to
	 * country. Each value is guarded against both a null registration and a null getter result.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Integer> registerCustomerLoyaltyCardProcessor(final LoyaltyCardRegistration loyaltyCardRegistration, final Response<Integer> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Integer>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                o request = new o("http://loyalty.server.example/", "registerCustomerLoyaltyCard");
                envelope.setOutputSoapObject(request);
                n e;
				// Typed Object so it can hold the formatted text. It stays null when there is no
				// registration or no birthday, which later gives p.NullSkip.
				Object birthdayString = null;
				if (loyaltyCardRegistration != null && loyaltyCardRegistration.getBirthday() != null) {
					// A new formatter is made on each build. SimpleDateFormat keeps mutable state,
					// so it is not shared across calls. The pattern gives a four-digit year,
					// two-digit month and two-digit day joined by hyphens.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					try {
						// If formatting throws any exception, the birthday's own toString is sent
						// instead, so the value always goes out as some text.
						birthdayString = sdf.format(loyaltyCardRegistration.getBirthday());
					} catch (Exception e2) {
						birthdayString = loyaltyCardRegistration.getBirthday().toString();
					}
				}
                e = new n();
                e.b = "";
                e.a = "countryAlpha2";
                e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getCountryAlpha2() != null ? loyaltyCardRegistration.getCountryAlpha2() : p.NullSkip);
                request.a(e);
                e = new n();
                e.b = "";
                e.a = "loyaltyProvider";
                e.e = n.STRING_CLASS;
				// loyaltyProvider is turned into text with toString, while title below uses
				// name().
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getLoyaltyProvider() != null ?
					  loyaltyCardRegistration.getLoyaltyProvider().toString() : p.NullSkip);
                request.a(e);
                e = new n();
                e.b = "";
                e.a = "cardNumber";
                e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getCardNumber() != null ? loyaltyCardRegistration.getCardNumber() : p.NullSkip);
                request.a(e);
				e = new n();
				e.b = "";
				e.a = "birthday";
				e.e = n.STRING_CLASS;
				// Carries the formatted birthday, or its toString fallback, as a string value;
				// null gives p.NullSkip.
				e.b(birthdayString != null ? birthdayString : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "zipCode";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getZipCode() != null ? loyaltyCardRegistration.getZipCode() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "username";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getUsername() != null ? loyaltyCardRegistration.getUsername() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "password";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getPassword() != null ? loyaltyCardRegistration.getPassword() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "title";
				e.e = n.STRING_CLASS;
				// title is sent as the text returned by its name() method.
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getTitle() != null ? loyaltyCardRegistration.getTitle().name() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "firstName";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getFirstName() != null ? loyaltyCardRegistration.getFirstName() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "lastName";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getLastName() != null ? loyaltyCardRegistration.getLastName() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "email";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getEmail() != null ? loyaltyCardRegistration.getEmail() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "street";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getStreet() != null ? loyaltyCardRegistration.getStreet() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "houseNumber";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getHouseNumber() != null ? loyaltyCardRegistration.getHouseNumber() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "city";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getCity() != null ? loyaltyCardRegistration.getCity() : p.NullSkip);
				request.a(e);
				e = new n();
				e.b = "";
				e.a = "country";
				e.e = n.STRING_CLASS;
				e.b(loyaltyCardRegistration != null && loyaltyCardRegistration.getCountry() != null ? loyaltyCardRegistration.getCountry() : p.NullSkip);
				request.a(e);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<Integer> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // The reply object is cast to o, and cardId is taken from it using the key
                // customerLoyaltyCardId. If the reply is not an o, the cast throws.
                Object cardId = ((o) object).a("customerLoyaltyCardId");
				// The check uses exact-class equality, so subclasses of p do not match. The text
				// is parsed with Integer.parseInt: "42" gives 42, and non-numeric text throws
				// NumberFormatException.
				if (cardId != null && cardId.getClass().equals(p.class)) {
					return Integer.parseInt(((p) cardId).toString());
				} else if (cardId != null && cardId instanceof Integer) {
					return cardId;
				}
				// Any other type, or a missing value, gives a null result.
				return null;
            }
        };
    }

	/**
	 * No checks run; rid is sent as given, even when null.
	 */
	void setReceiptInvisible(Integer rid, Response<Void> callback) {
		executeAsyncRequest(setReceiptInvisibleProcessor(rid, callback), "setReceiptInvisible");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> setReceiptInvisibleProcessor(final Integer rid, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Only rid is added; there is no MobileContext and no mapping.
                o request = new o("http://loyalty.server.example/", "setReceiptInvisible");
                envelope.setOutputSoapObject(request);
                n e;
                e = new n();
                e.b = "";
                e.a = "rid";
                e.e = n.INTEGER_CLASS;
                e.b(rid);
                request.a(e);
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
                // Returns null without reading the reply.
                return null;
            }
        };
	}

    /**
     * Only the shop is checked. activationCode is not validated and may be null or empty when
     * sent.
     */
    public void viewCouponByActivationCode(RetailerShop currentShop, String activationCode, RetailerShops retailerShops, Response<Coupon> callback) {
        if (isValidShop(currentShop, callback)) {
			// Collects each shop's getId in iteration order, so shops with ids 3 and 7 give the
			// list 3, 7. A null RetailerShops leaves this null, later sent as p.NullSkip; an empty
			// one gives an empty RetailerShopIds that is sent as is.
			RetailerShopIds retailerShopIds = null;
			if (retailerShops != null) {
				retailerShopIds = new RetailerShopIds();
				for (RetailerShop retailerShop : retailerShops) {
					retailerShopIds.add(retailerShop.getId());
				}
			}
            // The converted id list, not the RetailerShops themselves, is what the processor
            // captures.
            executeAsyncRequest(viewCouponByActivationCodeProcessor(currentShop, activationCode, retailerShopIds, callback), "viewCouponByActivationCode");
        }
    }

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> viewCouponByActivationCodeProcessor(final RetailerShop currentShop, final String activationCode, final RetailerShopIds retailerShopIds, final Response<Coupon> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope env = createEnvelope();
				// Only mobileContext is registered here. Unlike getCoupon, no mapping is added for
				// RetailerShopIds.
				env.addMapping("", "mobileContext", MobileContext.class);
				o req = new o("http://loyalty.server.example/", "viewCouponByActivationCode");
				env.setOutputSoapObject(req);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopId";
				e.e = n.INTEGER_CLASS;
				// The shop id goes under retailerShopId, the same name the activation builders
				// use.
				e.b(currentShop.getId());
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "activationCode";
				e.e = n.STRING_CLASS;
				e.b((Object) activationCode);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopIds";
				e.e = n.VECTOR_CLASS;
				// Null becomes p.NullSkip; an empty list from an empty RetailerShops is sent as it
				// is.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
				req.a(e);
				return env;
            }

			@Override
			public Response<Coupon> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				return getResult(Coupon.class, object, "coupon", env);
			}
		};
	}

	/**
	 * Converts RetailerShops to ids the same way as viewCouponByActivationCode. The label is
	 * viewVoucherByActivationCode, not the public method name.
	 */
	public void viewGiftCertificateByActivationCode(RetailerShop currentShop, String activationCode, RetailerShops retailerShops, Response<GiftCertificate> callback) {
		if (isValidShop(currentShop, callback)) {
			RetailerShopIds retailerShopIds = null;
			if (retailerShops != null) {
				retailerShopIds = new RetailerShopIds();
				for (RetailerShop retailerShop : retailerShops) {
					retailerShopIds.add(retailerShop.getId());
				}
			}
			// The label matches the operation name used in the processor.
			executeAsyncRequest(viewGiftCertificateByActivationCodeProcessor(currentShop, activationCode, retailerShopIds, callback), "viewVoucherByActivationCode");
		}
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> viewGiftCertificateByActivationCodeProcessor(final RetailerShop currentShop, final String activationCode, final RetailerShopIds retailerShopIds, final Response<GiftCertificate> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope env = createEnvelope();
				env.addMapping("", "mobileContext", MobileContext.class);
				// Adds the device's MobileContext, retailerShopId, activationCode and
				// retailerShopIds, in the same order as the coupon variant.
				o req = new o("http://loyalty.server.example/", "viewVoucherByActivationCode");
				env.setOutputSoapObject(req);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopId";
				e.e = n.INTEGER_CLASS;
				e.b(currentShop.getId());
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "activationCode";
				e.e = n.STRING_CLASS;
				// activationCode is added as given; a null code is not replaced by p.NullSkip.
				e.b((Object) activationCode);
				req.a(e);
				e = new n();
				e.b = "";
				e.a = "retailerShopIds";
				e.e = n.VECTOR_CLASS;
				// Null list becomes p.NullSkip.
				e.b(retailerShopIds != null ? retailerShopIds : p.NullSkip);
				req.a(e);
				return env;
			}

			@Override
			public Response<GiftCertificate> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				return getResult(GiftCertificate.class, object, "giftCertificate", env);
			}
		};
	}

    /**
     * The three strings are checked in order. The first that fails stops the rest, so when
     * couponId is rejected, only its check runs against the callback.
     */
    public void writeCouponUserProperty(String couponId, String propertyName, String propertyValue, Response<Void> callback) {
        if (isValidString(couponId, callback) && isValidString(propertyName, callback) && isValidString(propertyValue, callback)) {
			executeAsyncRequest(writeCouponUserPropertyProcessor(couponId, propertyName, propertyValue, callback), "writeLoyaltyCouponInstanceUserProperty");
        }
    }

	/**
	 * All values go into a nested object rather than directly into the operation object.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> writeCouponUserPropertyProcessor(final String couponId, final String propertyName, final String propertyValue, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope env = createEnvelope();
				env.addMapping("", "mobileContext", MobileContext.class);
				o req = new o("http://loyalty.server.example/", "writeLoyaltyCouponInstanceUserProperty");
				// req2 is built with an empty first argument and the name
				// loyaltyCouponInstanceUserPropertyWriteRequest, and is added to req before being
				// filled. Every value below is added to req2, not to req.
				o req2 = new o("", "loyaltyCouponInstanceUserPropertyWriteRequest");
				req.a(req2);
				env.setOutputSoapObject(req);
				MobileContext selectedMobileContext = new MobileContext();
				selectedMobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
				selectedMobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
				n e;
				e = new n();
				e.b = "";
				e.a = "mobileContext";
				e.e = MobileContext.class;
				e.b(selectedMobileContext);
				req2.a(e);
				e = new n();
				e.b = "";
				e.a = "loyaltyCouponId";
				e.e = n.STRING_CLASS;
				e.b((Object) couponId);
				req2.a(e);
				e = new n();
				e.b = "";
				e.a = "instancesCount";
				e.e = n.INTEGER_CLASS;
				// As in readCouponUserProperty, the instance window is fixed at count 1 and offset
				// 0 below.
				e.b(1);
				req2.a(e);
				e = new n();
				e.b = "";
				e.a = "instancesOffset";
				e.e = n.INTEGER_CLASS;
				e.b(0);
				req2.a(e);
				e = new n();
				e.b = "";
				e.a = "propertyName";
				e.e = n.STRING_CLASS;
				// propertyName and propertyValue are added as given; both already passed
				// isValidString.
				e.b((Object) propertyName);
				req2.a(e);
				e = new n();
				e.b = "";
				e.a = "propertyValue";
				e.e = n.STRING_CLASS;
				e.b((Object) propertyValue);
				req2.a(e);
				// Returned without a bodyOut assignment, after setOutputSoapObject received req.
				return env;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env, Object object) {
				// A new Object is returned without reading the reply.
				return new Object();
			}
		};
	}
}
