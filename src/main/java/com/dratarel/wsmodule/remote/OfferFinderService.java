/*
 * Builds outgoing SOAP request envelopes for a remote offer service that covers banners, flyers,
 * offers, settings, teasers, subscribed countries and visit or recommendation notifications. Each
 * package-level entry point checks its input with isValidShop or isValidId where it has one, asks
 * a private factory for an anonymous RequestProcessor, and passes that processor with the
 * operation name to executeAsyncRequest inherited from ServiceManager. The processor does three
 * things: getSoapEnvelope assembles the request from the captured arguments, getCallback returns
 * the caller's Response unchanged, and processResult converts the raw result through getResult or
 * returns a placeholder. The class has no fields of its own, so calls share nothing beyond what
 * ServiceManager holds.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OfferFinderSettings;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Each factory below returns a new anonymous processor that keeps its arguments as final captured
 * locals, and getSoapEnvelope calls createEnvelope on every invocation, so two requests never
 * share an envelope or parameter objects built here.
 */
class OfferFinderService extends ServiceManager {
    OfferFinderService(Context context) {
        // The service constant handed to ServiceManager is the only setting this class supplies at
        // construction; every other value comes from the arguments of the individual request.
        super(context, ServicesConstant.OFFER_FINDER_SERVICE);
    }

    /**
     * Builds the getAppBanners request from three values: the country code, the retailer country
     * id and an optional list of shop ids. For example "DE", 7 and null give countryAlpha2="DE",
     * retailerCountryId=7 and retailerShops set to p.NullSkip.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Banners> getBannersProcessor(
            final String countryAlpha2,
            final Integer retailerCountryId,
            final RetailerShopIds retailerShops,
            final Response<Banners> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Banners>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // Registers RetailerShopIds under the name retailerShops with an empty namespace,
                // the same name given to the vector parameter added further down, so the mapping
                // and the parameter stay paired.
                soapEnvelope.addMapping("", "retailerShops", RetailerShopIds.class);

                // Every request in this class is built with this same namespace URI and differs
                // only in the operation name passed second, so renaming an operation means
                // changing both this string and the name given to executeAsyncRequest.
                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "getAppBanners");

                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                // Each parameter follows the same steps: b gets an empty string, a gets the name
                // string, e gets a type constant, the value goes in through b(...), and the
                // finished object is appended with soapReq.a in the order the parameters should
                // appear.
                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                // A null country code is replaced by p.NullSkip rather than being passed as null,
                // which is the fallback used for optional string arguments throughout this file.
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerCountryId";
                param.e = n.INTEGER_CLASS;
                // The retailer country id has no fallback, so a null here is handed to b(...) as
                // null.
                param.b(retailerCountryId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShops";
                param.e = n.VECTOR_CLASS;
                // The cast to Object gives both branches of the conditional a common type, so
                // either the shop id list or p.NullSkip can be passed to b(...).
                param.b(retailerShops != null ? (Object) retailerShops : p.NullSkip);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Banners> getCallback() {
                // The callback is returned exactly as received; nothing in this processor calls
                // it, so delivering results and errors is left to whatever runs the processor.
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // getResult is given the expected class, the raw result, the name
                // "getAppBannersResponse" and the envelope; the name differs per operation, so it
                // must be kept in step with the operation named above.
                return getResult(Banners.class, soapResult, "getAppBannersResponse", soapEnvelope);
            }
        };
    }

    /**
     * Builds the getAllRetailerFlyers request with four parameters in a fixed order. Only the
     * country code falls back to p.NullSkip. For example, shop country "DE", shop id 42, width 800
     * and height 600 are sent as countryAlpha2, retailerShopId, width and height with exactly
     * those values.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Flyers> getFlyersProcessor(
            final String countryAlpha2,
            final Integer retailerShopId,
            final Integer width,
            final Integer height,
            final Response<Flyers> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Flyers>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "getAllRetailerFlyers");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShopId";
                param.e = n.INTEGER_CLASS;
                // The shop id, width and height are passed as given, nulls included, with no
                // p.NullSkip fallback.
                param.b(retailerShopId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "width";
                param.e = n.INTEGER_CLASS;
                param.b(width);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "height";
                param.e = n.INTEGER_CLASS;
                param.b(height);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Flyers> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The expected class is Flyers, and the name "getAllRetailerFlyersResponse"
                // matches the operation name with a Response suffix.
                return getResult(Flyers.class, soapResult, "getAllRetailerFlyersResponse", soapEnvelope);
            }
        };
    }

    /**
     * Builds the getOffer request. The argument order is country, offer id, then shop id, which is
     * also the order of the parameters added below; getOffer passes its values in that same order.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Offer> getOfferProcessor(
            final String countryAlpha2,
            final Integer retailerOfferId,
            final Integer retailerShopId,
            final Response<Offer> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Offer>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "getOffer");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerOfferId";
                param.e = n.INTEGER_CLASS;
                // Both ids are sent as given; only the country code gets the p.NullSkip fallback.
                param.b(retailerOfferId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShopId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerShopId);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Offer> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // Unlike the banner, flyer and offer-list processors, the name passed to getResult
                // here is "offer" rather than a name ending in Response.
                return getResult(Offer.class, soapResult, "offer", soapEnvelope);
            }
        };
    }

    /**
     * Builds the downloadO request. sid carries the shop id, while loid and lim are optional and
     * fall back to p.NullSkip. Tracing getOffers with shop id 42 and country "DE":
     * countryAlpha2="DE", sid=42, and loid and lim both become p.NullSkip, because getOffers
     * always passes null for them.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OffersList> getOffersProcessor(
            final String countryAlpha2,
            final Integer sid,
            final Integer loid,
            final Integer lim,
            final Response<OffersList> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OffersList>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "downloadO");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "sid";
                param.e = n.INTEGER_CLASS;
                // sid has no null fallback, unlike loid and lim just below, so a null shop id is
                // sent as null.
                param.b(sid);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "loid";
                param.e = n.INTEGER_CLASS;
                // loid and lim both use p.NullSkip when null; getOffers never supplies them, so
                // from that entry point they are always p.NullSkip.
                param.b(loid != null ? loid : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "lim";
                param.e = n.INTEGER_CLASS;
                param.b(lim != null ? lim : p.NullSkip);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<OffersList> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The result is converted to OffersList under the name "downloadOResponse", which
                // again follows the operation name plus Response.
                return getResult(OffersList.class, soapResult, "downloadOResponse", soapEnvelope);
            }
        };
    }

    /**
     * Runs the settings request straight away: no shop or id check happens before
     * executeAsyncRequest, and the request name passed along is "getSettings".
     */
    private void getSettings(String countryAlpha2, Response<OfferFinderSettings> callback) {
        executeAsyncRequest(getSettingsProcessor(countryAlpha2, callback), "getSettings");
    }

    /**
     * Builds the getSettings request, whose only parameter is the country code with the usual
     * p.NullSkip fallback.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderSettings> getSettingsProcessor(
            final String countryAlpha2,
            final Response<OfferFinderSettings> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderSettings>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "getSettings");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<OfferFinderSettings> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // Settings are read under the short name "settings", like the "offer" case, and
                // not under a name ending in Response.
                return getResult(OfferFinderSettings.class, soapResult, "settings", soapEnvelope);
            }
        };
    }

    /**
     * Builds the getRetailerTeasers request with four parameters: country code, retailer country
     * id, a DisplaySize object and an optional list of shop ids.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Teasers> getTeasersProcessor(
            final String countryAlpha2,
            final Integer retailerCountryId,
            final DisplaySize displaySize,
            final RetailerShopIds retailerShops,
            final Response<Teasers> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Teasers>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
                // Two mappings are registered because two non-primitive values are sent:
                // displaySize as a DisplaySize and retailerShops as RetailerShopIds, each under
                // the name its parameter uses.
                soapEnvelope.addMapping("", "displaySize", DisplaySize.class);
                soapEnvelope.addMapping("", "retailerShops", RetailerShopIds.class);

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "getRetailerTeasers");
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerCountryId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerCountryId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "displaySize";
                // The type is set to DisplaySize.class itself rather than one of the n constants,
                // which ties this parameter to the displaySize mapping registered above.
                param.e = DisplaySize.class;
                // displaySize has no p.NullSkip fallback, so a null display size is passed as
                // null.
                param.b(displaySize);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShops";
                param.e = n.VECTOR_CLASS;
                // The shop id list gets the same Object cast and p.NullSkip fallback as in the
                // banner request.
                param.b(retailerShops != null ? (Object) retailerShops : p.NullSkip);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Teasers> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The result is read as Teasers under the name "getRetailerTeasersResponse".
                return getResult(Teasers.class, soapResult, "getRetailerTeasersResponse", soapEnvelope);
            }
        };
    }

    /**
     * Builds the notifyRetailerFlyerPageVisited request from the country code, flyer id, shop id
     * and page index, in that order.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyFlyerPageVisitedProcessor(
            final String countryAlpha2,
            final Integer retailerFlyerId,
            final Integer retailerShopId,
            final Integer index,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "notifyRetailerFlyerPageVisited");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerFlyerId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerFlyerId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShopId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerShopId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "index";
                param.e = n.INTEGER_CLASS;
                // The page index is sent as given; this builder applies no range or null check to
                // it.
                param.b(index);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The raw result is ignored and a new, non-null Object is returned whatever the
                // server sent back, so the result handed on never depends on the response content.
                return new Object();
            }
        };
    }

    /**
     * Builds the notifyRetailerFlyerVisited request with three parameters; it is the page-visit
     * request without the index.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyFlyerVisitedProcessor(
            final String countryAlpha2,
            final Integer retailerFlyerId,
            final Integer retailerShopId,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "notifyRetailerFlyerVisited");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerFlyerId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerFlyerId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShopId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerShopId);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // As with the page notification, a new Object stands in for the result and
                // soapResult is not read.
                return new Object();
            }
        };
    }

    /**
     * Builds the notifyOfferGroupVisited request from only the country code and the offer group
     * id; no shop id is part of this request.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyOfferGroupVisitedProcessor(
            final String countryAlpha2,
            final Integer retailerOfferGroupId,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "notifyOfferGroupVisited");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerOfferGroupId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerOfferGroupId);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The result is not read, and a new Object is returned.
                return new Object();
            }
        };
    }

    /**
     * Builds the notifyOfferVisited request. Here the offer id arrives as a String, while the
     * other builders take Integer ids, and the cast below passes it to b(...) as an Object.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyOfferVisitedProcessor(
            final String countryAlpha2,
            final String retailerOfferId,
            final Integer retailerShopId,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "notifyOfferVisited");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerOfferId";
                param.e = n.INTEGER_CLASS;
                param.b((Object)retailerOfferId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShopId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerShopId);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The response content is discarded, and a new Object is returned.
                return new Object();
            }
        };
    }

    /**
     * The only check made is isValidId on the shop id; the country, flyer id, index and offer id
     * go to the request without being checked.
     */
    private void notifyRetailerFlyerOfferVisited(
            String countryAlpha2,
            Integer retailerFlyerId,
            Integer retailerShopId,
            Integer index,
            Integer retailerOfferId,
            Response<Void> callback) {
        if (isValidId(retailerShopId, callback))
            executeAsyncRequest(
                    notifyRetailerFlyerOfferVisitedProcessor(
                            countryAlpha2,
                            retailerFlyerId,
                            retailerShopId,
                            index,
                            retailerOfferId,
                            callback),
                    "notifyRetailerFlyerOfferVisited");
    }

    /**
     * Builds the notifyRetailerFlyerOfferVisited request with five parameters, in this order:
     * country code, flyer id, shop id, page index and offer id. It has the most parameters of the
     * notification builders.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyRetailerFlyerOfferVisitedProcessor(
            final String countryAlpha2,
            final Integer retailerFlyerId,
            final Integer retailerShopId,
            final Integer index,
            final Integer retailerOfferId,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnv = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "notifyRetailerFlyerOfferVisited");
                soapEnv.bodyOut = soapReq;
                soapEnv.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerFlyerId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerFlyerId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerShopId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerShopId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "index";
                param.e = n.INTEGER_CLASS;
                param.b(index);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerOfferId";
                param.e = n.INTEGER_CLASS;
                // The offer id is sent as an Integer here, in contrast to the String offer id used
                // by notifyOfferVisited.
                param.b(retailerOfferId);
                soapReq.a(param);

                return soapEnv;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // This processor returns null as its result, whereas the notify processors above
                // return a new Object.
                return null;
            }
        };
    }

    /**
     * Builds the notifyRetailerOfferRecommended request. It takes the whole RetailerShop and reads
     * only its country code from it, so the shop id itself is never sent.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyRetailerOfferRecommendedProcessor(
            final RetailerShop retailerShop,
            final Integer retailerOfferId,
            final ReceivingService receivingService,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "notifyRetailerOfferRecommended");
                soapEnvelope.bodyOut = soapReq;
                soapEnvelope.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                // When no shop is given the country falls back to p.NullSkip, and getCountryAlpha2
                // is read only when the shop is non-null.
                param.b(retailerShop != null ? retailerShop.getCountryAlpha2() : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerOfferId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerOfferId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "receivingService";
                param.e = n.STRING_CLASS;
                // A recommendation channel is sent as the string from getValue. When
                // receivingService is null this parameter gets a plain null rather than
                // p.NullSkip, unlike the country parameter above.
                param.b(receivingService != null ? (Object) receivingService.getValue() : (Object) null);
                soapReq.a(param);

                return soapEnvelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                return new Object();
            }
        };
    }

    /**
     * Sends the recommendation without any shop or id check; all four values go directly to the
     * processor factory.
     */
    private void recommendRetailerOffer(
            String countryAlpha2,
            Integer retailerOfferId,
            String phoneNumber,
            String message,
            Response<Void> callback) {
        executeAsyncRequest(
                recommendRetailerOfferProcessor(
                        countryAlpha2,
                        retailerOfferId,
                        phoneNumber,
                        message,
                        callback),
                "recommendRetailerOffer");
    }

    /**
     * Builds the recommendRetailerOffer request with country code, offer id, phone number and
     * message, in that order.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> recommendRetailerOfferProcessor(
            final String countryAlpha2,
            final Integer retailerOfferId,
            final String phoneNumber,
            final String message,
            final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnv = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "recommendRetailerOffer");
                soapEnv.bodyOut = soapReq;
                soapEnv.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "retailerOfferId";
                param.e = n.INTEGER_CLASS;
                param.b(retailerOfferId);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "phoneNumber";
                param.e = n.STRING_CLASS;
                // The phone number and message are cast to Object and passed as given, with no
                // p.NullSkip fallback, so nulls arrive as null.
                param.b((Object)phoneNumber);
                soapReq.a(param);

                param = new n();
                param.b = "";
                param.a = "message";
                param.e = n.STRING_CLASS;
                param.b((Object)message);
                soapReq.a(param);

                return soapEnv;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The result is dropped and null is returned.
                return null;
            }
        };
    }

    /**
     * The country code and the retailer country id are both read from retailerCountry, and no
     * validation step runs before the request, unlike the shop-based methods below.
     */
    void getBanners(RetailerCountry retailerCountry,
                    RetailerShopIds retailerShopIds,
                    Response<Banners> callback) {
        executeAsyncRequest(
                getBannersProcessor(
                        retailerCountry.getCountryAlpha2(),
                        retailerCountry.getId(),
                        retailerShopIds,
                        callback),
                "getAppBanners");
    }

    /**
     * The request runs only when isValidShop returns true. The conditional reads of the shop then
     * pass null, rather than throwing, for a shop that is absent.
     */
    void getFlyers(RetailerShop shop, Integer width, Integer height, Response<Flyers> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    getFlyersProcessor(
                            shop != null ? shop.getCountryAlpha2() : null,
                            shop != null ? shop.getId() : null,
                            width,
                            height,
                            callback),
                    "getAllRetailerFlyers");
    }

    /**
     * The request runs only after isValidShop passes. The offer id is forwarded unchanged, and the
     * shop supplies both the country code and the shop id.
     */
    void getOffer(RetailerShop shop, Integer retailerOfferId, Response<Offer> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    getOfferProcessor(
                            shop.getCountryAlpha2(),
                            retailerOfferId,
                            shop != null ? shop.getId() : null,
                            callback),
                    "getOffer");
    }

    /**
     * Requests the offer list for one shop: the shop id becomes sid, and the two trailing nulls
     * leave loid and lim at p.NullSkip in the built request.
     */
    void getOffers(RetailerShop shop, Response<OffersList> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    getOffersProcessor(
                        shop != null ? shop.getCountryAlpha2() : null,
                        shop != null ? shop.getId() : null,
                        null,
                        null,
                        callback),
                    "downloadO");
    }

    /**
     * Country subscriptions are fetched without any validation; the country code alone goes into
     * the request.
     */
    void getSubscribedRetailerCountries(String countryAlpha2, Response<OfferFinderRetailerCountries> callback) {
        executeAsyncRequest(getSubscribedRetailerCountriesProcssor(countryAlpha2, callback), "getSubscribedRetailerCountries");
    }

    /**
     * This factory is package-private, unlike the other processor factories, so other classes in
     * this package can obtain the processor directly instead of running it through
     * getSubscribedRetailerCountries.
     */
    RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderRetailerCountries> getSubscribedRetailerCountriesProcssor(
            final String countryAlpha2, final Response<OfferFinderRetailerCountries> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, OfferFinderRetailerCountries>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope soapEnv = createEnvelope();

                o soapReq = new o("http://offerfinder.server.shopvendor.example/", "getSubscribedRetailerCountries");
                soapEnv.bodyOut = soapReq;
                soapEnv.setOutputSoapObject(soapReq);

                n param = new n();
                param.b = "";
                param.a = "countryAlpha2";
                param.e = n.STRING_CLASS;
                param.b(countryAlpha2 != null ? countryAlpha2 : p.NullSkip);
                soapReq.a(param);

                return soapEnv;
            }

            @Override
            public Response<OfferFinderRetailerCountries> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope soapEnvelope, Object soapResult) {
                // The result is read as OfferFinderRetailerCountries under the name
                // "getSubscribedRetailerCountriesResponse".
                return getResult(
                        OfferFinderRetailerCountries.class,
                        soapResult,
                        "getSubscribedRetailerCountriesResponse",
                        soapEnvelope);
            }
        };
    }

    /**
     * There are three outcomes. With a null country the fallback result below may be delivered;
     * with a country whose id fails isValidId no request is made; otherwise the teaser request is
     * sent using the country's code and id.
     */
    void getTeasers(
            RetailerCountry retailerCountry,
            DisplaySize displaySize,
            RetailerShopIds retailerShops,
            Response<Teasers> callback) {
        if (retailerCountry != null) {
            // Only the country id is checked here; displaySize and retailerShops go to the
            // processor unchecked.
            if (isValidId(retailerCountry.getId(), callback))
                executeAsyncRequest(
                        getTeasersProcessor(
                                retailerCountry.getCountryAlpha2(),
                                retailerCountry.getId(),
                                displaySize,
                                retailerShops,
                                callback),
                        "getRetailerTeasers");
        } else {
            // With no country, no request is sent. The callback receives the inherited
            // missingTagsServiceResult directly, but only when both the callback and that value
            // are non-null; otherwise nothing is reported.
            if (callback != null && missingTagsServiceResult != null)
                callback.onFinished(missingTagsServiceResult);
        }
    }

    /**
     * After isValidShop passes, the shop supplies the country code and shop id, while the flyer id
     * and page index are forwarded as given.
     */
    void notifyFlyerPageVisited(
            RetailerShop shop, Integer retailerFlyerId, Integer index, Response<Void> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    notifyFlyerPageVisitedProcessor(
                            shop.getCountryAlpha2(), retailerFlyerId, shop.getId(), index, callback),
                    "notifyRetailerFlyerPageVisited");
    }

    /**
     * This is the same flow as the page-visit method, minus the index.
     */
    void notifyFlyerVisited(RetailerShop shop, Integer retailerFlyerId, Response<Void> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    notifyFlyerVisitedProcessor(
                            shop.getCountryAlpha2(), retailerFlyerId, shop.getId(), callback),
                    "notifyRetailerFlyerVisited");
    }

    /**
     * The shop is validated, but only its country code is sent; the shop id does not reach the
     * offer group request.
     */
    void notifyOfferGroupVisited(RetailerShop shop, Integer retailerOfferGroupId, Response<Void> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    notifyOfferGroupVisitedProcessor(
                            shop.getCountryAlpha2(), retailerOfferGroupId, callback),
                    "notifyOfferGroupVisited");
    }

    /**
     * The whole shop object is handed to the processor factory, which reads only the country code
     * from it.
     */
    void notifyOfferRecommended(
            RetailerShop shop,
            Integer retailerOfferId,
            ReceivingService receivingService,
            Response<Void> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    notifyRetailerOfferRecommendedProcessor(
                            shop, retailerOfferId, receivingService, callback),
                    "notifyRetailerOfferRecommended");
    }

    /**
     * The shop is validated before the country code and shop id are taken from it. The offer id is
     * passed on as the String it arrives as.
     */
    void notifyOfferVisited(RetailerShop shop, String retailerOfferId, Response<Void> callback) {
        if (isValidShop(shop, callback))
            executeAsyncRequest(
                    notifyOfferVisitedProcessor(
                            shop.getCountryAlpha2(), retailerOfferId, shop.getId(), callback),
                    "notifyOfferVisited");
    }
}
