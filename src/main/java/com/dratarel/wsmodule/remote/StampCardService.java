/*
 * Builds and sends the SOAP requests for the stamp-card web service: fetching stamp cards for
 * given shops, setting cards active or inactive, and reporting that cards were viewed in a shop.
 * Each request method wraps its arguments in a RequestProcessor whose getSoapEnvelope builds the
 * request, whose getCallback returns the caller's Response, and whose processResult turns the
 * reply into the callback's value. That processor is then passed to executeAsyncRequest together
 * with the operation name. Every request carries a MobileContext filled with the device's country
 * and language codes. The two methods that take a single shop first pass it to isValidShop and
 * send nothing when that returns false.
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
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.CurrentRetailerShopsSet;
import com.dratarel.wsmodule.models.stampcardservice.FavouriteRetailerShopsSet;
import com.dratarel.wsmodule.models.stampcardservice.StampCard;
import com.dratarel.wsmodule.models.stampcardservice.StampCardIds;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;
import com.dratarel.wsmodule.models.stampcardservice.StampCardResponse;
import com.dratarel.wsmodule.models.stampcardservice.StampCardVisit;
import com.dratarel.wsmodule.models.stampcardservice.StampCardVisits;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * Package-private; StampCards and Statistics create it and forward their calls to it.
 */
class StampCardService extends ServiceManager {

    /**
     * Hands the context and the STAMP_CARD_SERVICE constant to ServiceManager; createEnvelope,
     * executeAsyncRequest and getResult used below are inherited from it.
     */
    StampCardService(Context context) {
        super(context, ServicesConstant.STAMP_CARD_SERVICE);
    }

    /**
     * The arguments are captured as finals in an anonymous processor, so nothing is serialized
     * until getSoapEnvelope runs. Both shop lists may be null, and so may limit and offset.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList> getAllStampCardsProcessor(
            final RetailerShops currentRetailerShops, final Integer offset, final Integer limit,
            final RetailerShops favouriteRetailerShops, final Response<StampCardList> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // Each element name, with an empty namespace, is associated with its model class
                // before the request body is built.
                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "currentRetailerShopIds", CurrentRetailerShopsSet.class);
                envelope.addMapping("", "favouriteRetailerShopIds", FavouriteRetailerShopsSet.class);

                // The operation name here matches the name later passed to executeAsyncRequest.
                o requestSoapObject = new o("http://stampcard.mobile.server.shopapp.example/", "getAllStampCards");
                envelope.setOutputSoapObject(requestSoapObject);

                // Created anew on every getSoapEnvelope call, so the device country and language
                // are read each time an envelope is built.
                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // Only shop ids are sent, not whole shops: shops with ids 5 and 9 give a set
                // holding 5 and 9. A null list leaves the set empty, and that empty set is still
                // added to the request.
                CurrentRetailerShopsSet currentRetailerShopIds = new CurrentRetailerShopsSet();
                if (currentRetailerShops != null) {
                    for (RetailerShop retailerShop : currentRetailerShops) {
                        currentRetailerShopIds.add(retailerShop.getId());
                    }
                }

                // Filled the same way from the favourite shops; a null list also yields an empty
                // set.
                FavouriteRetailerShopsSet favouriteRetailerShopIds = new FavouriteRetailerShopsSet();
                if (favouriteRetailerShops != null) {
                    for (RetailerShop retailerShop : favouriteRetailerShops) {
                        favouriteRetailerShopIds.add(retailerShop.getId());
                    }
                }

                // Every property below follows one pattern: b gets the empty string, a the same
                // name used in addMapping, e the class, then the value is set through b(...) and
                // the property is appended to requestSoapObject.
                n mobileContextProperty = new n();
                mobileContextProperty.b = "";
                mobileContextProperty.a = "mobileContext";
                mobileContextProperty.e = MobileContext.class;
                mobileContextProperty.b(mobileContext);
                requestSoapObject.a(mobileContextProperty);

                n currentRetailerShopIdsProperty = new n();
                currentRetailerShopIdsProperty.b = "";
                currentRetailerShopIdsProperty.a = "currentRetailerShopIds";
                currentRetailerShopIdsProperty.e = n.VECTOR_CLASS;
                currentRetailerShopIdsProperty.b(currentRetailerShopIds);
                requestSoapObject.a(currentRetailerShopIdsProperty);

                // Fehlende Werte werden mit NullSkip nicht übertragen
                n favouriteRetailerShopIdsProperty = new n();
                favouriteRetailerShopIdsProperty.b = "";
                favouriteRetailerShopIdsProperty.a = "favouriteRetailerShopIds";
                favouriteRetailerShopIdsProperty.e = n.VECTOR_CLASS;
                favouriteRetailerShopIdsProperty.b(favouriteRetailerShopIds == null ? p.NullSkip : favouriteRetailerShopIds);
                requestSoapObject.a(favouriteRetailerShopIdsProperty);

                n limitProperty = new n();
                limitProperty.b = "";
                limitProperty.a = "limit";
                limitProperty.e = n.INTEGER_CLASS;
                // A null limit is replaced by p.NullSkip, while a limit of 20 is sent as 20.
                limitProperty.b(limit != null ? limit : p.NullSkip);
                requestSoapObject.a(limitProperty);

                n offsetProperty = new n();
                offsetProperty.b = "";
                offsetProperty.a = "offset";
                offsetProperty.e = n.INTEGER_CLASS;
                // Offset follows the same rule as limit, independently, so either one can be left
                // out on its own.
                offsetProperty.b(offset != null ? offset : p.NullSkip);
                requestSoapObject.a(offsetProperty);

                // Assigns the same object already passed to setOutputSoapObject, now holding all
                // appended properties.
                envelope.bodyOut = requestSoapObject;

                return envelope;
            }

            @Override
            public Response<StampCardList> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Reads the reply as a StampCardResponse under the name stampCardResponse.
                StampCardResponse stampCardResponse = getResult(StampCardResponse.class, result, "stampCardResponse", envelope);
                if (stampCardResponse != null) {
                    // A response without a card list becomes an empty StampCardList, so the caller
                    // can tell an empty result apart from a missing response.
                    if (stampCardResponse.getStampCards() == null) {
                        return new StampCardList();
                    } else {
                        return stampCardResponse.getStampCards();
                    }
                }else {
                    // When no StampCardResponse could be read, the callback's value is null.
                    return null;
                }
            }
        };
    }

    /**
     * Single-shop variant used by StampCards; isValidShop also receives the callback, and no
     * request is sent when it returns false.
     */
    void getAllStampCards(RetailerShop currentRetailerShop, Integer offset, Integer limit,
                          RetailerShops favouriteRetailerShops, final Response<StampCardList> callback) {
        if(isValidShop(currentRetailerShop, callback)){
            // The one shop is wrapped in a one-element RetailerShops so both overloads share
            // getAllStampCardsProcessor.
            RetailerShops currentRetailerShops = new RetailerShops();
            currentRetailerShops.add(currentRetailerShop);
            RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList> requestProcessor = getAllStampCardsProcessor(currentRetailerShops, offset, limit, favouriteRetailerShops, callback);
            executeAsyncRequest(requestProcessor, "getAllStampCards");
        }
    }

    /**
     * Multi-shop variant with no shop check: a null or empty list is sent as an empty id set.
     */
    void getAllStampCards(RetailerShops currentRetailerShops, Integer offset, Integer limit,
                          RetailerShops favouriteRetailerShops, final Response<StampCardList> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, StampCardList> requestProcessor = getAllStampCardsProcessor(currentRetailerShops, offset, limit, favouriteRetailerShops, callback);
        executeAsyncRequest(requestProcessor, "getAllStampCards");
    }

    /**
     * Builds the makeStampCardActive request; stampCards must not be null, since it is iterated
     * directly when the envelope is built.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> makeStampCardActiveProcessor(
            final Boolean active, final StampCardList stampCards, final Response<Void> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "stampCardIds", StampCardIds.class);

                o requestSoapObject = new o("http://stampcard.mobile.server.shopapp.example/", "makeStampCardActive");
                envelope.setOutputSoapObject(requestSoapObject);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // Only card ids are sent: cards with ids 3 and 7 give ids 3 and 7, and an empty
                // list sends an empty id vector.
                StampCardIds stampCardIdList = new StampCardIds();
                for (StampCard stampcard : stampCards) {
                    stampCardIdList.add(stampcard.getId());
                }

                n mobileContextProperty = new n();
                mobileContextProperty.b = "";
                mobileContextProperty.a = "mobileContext";
                mobileContextProperty.e = MobileContext.class;
                mobileContextProperty.b(mobileContext);
                requestSoapObject.a(mobileContextProperty);

                n stampCardIdsProperty = new n();
                stampCardIdsProperty.b = "";
                stampCardIdsProperty.a = "stampCardIds";
                stampCardIdsProperty.e = n.VECTOR_CLASS;
                stampCardIdsProperty.b(stampCardIdList);
                requestSoapObject.a(stampCardIdsProperty);

                n activeProperty = new n();
                activeProperty.b = "";
                activeProperty.a = "active";
                activeProperty.e = n.BOOLEAN_CLASS;
                // One flag applies to every listed card; unlike limit and offset, it is set as
                // given, without a p.NullSkip replacement.
                activeProperty.b(active);
                requestSoapObject.a(activeProperty);

                envelope.bodyOut = requestSoapObject;

                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Returns a new non-null Object without reading the reply, since the callback's
                // type is Void and there is no payload to parse.
                return new Object();
            }
        };
    }

    /**
     * Sends the request without any shop or list check.
     */
    public void makeStampCardActive(Boolean active, StampCardList stampCards, Response<Void> callback) {
        RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestProcessor = makeStampCardActiveProcessor(active, stampCards, callback);
        executeAsyncRequest(requestProcessor, "makeStampCardActive");
    }

    /**
     * Builds the notifyStampCardsVisited request from one shop and a list of cards.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyStampCardsVisitedProcessor(
            final RetailerShop retailerShop, final StampCardList stampCards, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                envelope.addMapping("", "mobileContext", MobileContext.class);
                envelope.addMapping("", "stampCardVisits", StampCardVisits.class);

                o requestSoapObject = new o("http://stampcard.mobile.server.shopapp.example/", "notifyStampCardsVisited");
                envelope.setOutputSoapObject(requestSoapObject);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));

                // One visit per card, each carrying the same shop id: cards 3 and 7 viewed in shop
                // 12 give visits (3, 12) and (7, 12), and an empty list sends no visits.
                StampCardVisits stampCardVisitList = new StampCardVisits();
                for (int i = 0; i < stampCards.size(); i++) {
                    StampCardVisit stampCardVisit = new StampCardVisit();
                    stampCardVisit.setStampCardId(stampCards.get(i).getId());
                    stampCardVisit.setRetailerShopId(retailerShop.getId());

                    stampCardVisitList.add(stampCardVisit);
                }

                n mobileContextProperty = new n();
                mobileContextProperty.b = "";
                mobileContextProperty.a = "mobileContext";
                mobileContextProperty.e = MobileContext.class;
                mobileContextProperty.b(mobileContext);
                requestSoapObject.a(mobileContextProperty);

                n stampCardVisitsProperty = new n();
                stampCardVisitsProperty.b = "";
                stampCardVisitsProperty.a = "stampCardVisits";
                stampCardVisitsProperty.e = n.VECTOR_CLASS;
                stampCardVisitsProperty.b(stampCardVisitList);
                requestSoapObject.a(stampCardVisitsProperty);

                envelope.bodyOut = requestSoapObject;

                return envelope;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The reply body is ignored here as well, and a non-null Object is returned for
                // the Void callback.
                return new Object();
            }
        };
    }

    /**
     * Called by Statistics.notifyStampCardsVisited.
     */
    public void notifyStampCardsVisited(RetailerShop retailerShop, StampCardList stampCards, Response<Void> callback) {
        // The shop is checked first because its id is copied into every visit; if isValidShop
        // returns false, no request is sent.
        if(isValidShop(retailerShop, callback)) {
            RequestProcessor<ExtendedSoapSerializationEnvelope, Void> requestProcessor = notifyStampCardsVisitedProcessor(retailerShop, stampCards, callback);
            executeAsyncRequest(requestProcessor, "notifyStampCardsVisited");
        }
    }
}
