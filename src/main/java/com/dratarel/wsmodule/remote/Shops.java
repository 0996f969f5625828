package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

/**
 * Diese Klasse stellt die Shops-Funktionalität des VPServer zur Verfügung.
 */
public class Shops {

    private OfferFinderService offerFinderService;
    private RetailerService retailerService;

    /**
     * Both services are created from the same context.
     */
    public Shops(Context context) {
        offerFinderService = new OfferFinderService(context);
        retailerService = new RetailerService(context);
    }

    /**
     * Package-private constructor that takes existing services instead of creating them from a
     * Context.
     */
    Shops(OfferFinderService offerFinderService, RetailerService retailerService){
        this.offerFinderService = offerFinderService;
        this.retailerService = retailerService;
    }

    /**
     * Mit dieser Methode kann nach Shops, ähnlich wie bei einer Ortssuche, gesucht werden. Es werden zuerst die abonnierten Länder abgefragt und dann in diesen gesucht. Zusätzlich können Meta-Tags und Shop-Groups übergeben werden. Limit und offset bestimmen wie viele Elemente in das Ergebnis mit aufgenommen werden.
     *
     * @param metatags   Optionale Angabe von Meta-Tags
     * @param shopGroups Optionale Angabe von Shop-Groups
     * @param limit      Maximale anzahl an zurück gelieferten Shops
     * @param offset     Anzahl an Shops die übersprungen werden
     */
    public void findRetailerShopsByCoordinate(final Coordinate coordinate, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        // Two requests run in sequence. The subscribed countries are fetched first, and the shop
        // search starts only inside that callback, so the search never runs without a country
        // list.
        this.getSubscribedRetailerCountries(null, new Response<OfferFinderRetailerCountries>() {
            @Override
            public void onFinished(ServiceResult<OfferFinderRetailerCountries> result) {
                // Anything other than a non-null result with HTTP 200 ends the chain. The callback
                // then receives null instead of a ServiceResult, so callers must handle a null
                // argument.
                if (result != null && result.getHttpStatus() == 200) {
                    // The returned countries are copied into a new RetailerCountries because the
                    // search overload takes that type.
                    RetailerCountries subscribedCountries = new RetailerCountries();
                    subscribedCountries.addAll(result.getResult());
                    // This calls the overload that takes the country list, so the countries are
                    // not fetched a second time.
                    Shops.this.findRetailerShopsByCoordinate(subscribedCountries, coordinate, metatags, shopGroups, limit, offset, callback);
                } else
                    callback.onFinished(null);
            }
        });

    }

    /**
     * Mit dieser Methode kann nach Shops, ähnlich wie bei einer Ortssuche, gesucht werden. Zusätzlich können Meta-Tags und Shop-Groups übergeben werden. Limit und offset bestimmen wie viele Elemente in das Ergebnis mit aufgenommen werden.
     *
     * @param searchedRetailerCountrieIDList Länder, in denen gesucht werden soll
     * @param metatags              Optionale Angabe von Meta-Tags
     * @param shopGroups            Optionale Angabe von Shop-Groups
     * @param limit                 Maximale anzahl an zurück gelieferten Shops
     * @param offset                Anzahl an Shops die übersprungen werden
     */
    public void findRetailerShopsByCoordinate(RetailerCountries searchedRetailerCountrieIDList, final Coordinate coordinate, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        // Searches only the given countries; no subscription lookup happens here.
        retailerService.findRetailerShopsByCoordinate(searchedRetailerCountrieIDList, coordinate, metatags, shopGroups, limit, offset, callback);
    }

    /**
     * @param limit              Maximale anzahl an zurück gelieferten Shops
     */
    public void findRetailerShopsById(final String fofSearchShopID, final Integer limit, final RetailerShopIds mustNotRetailerIDs, final Response<RetailerShops> callback) {
        retailerService.findRetailerShopsById(fofSearchShopID, limit, mustNotRetailerIDs, callback);
    }

    /**
     * Mit dieser Methode kann nach Shops anhand einer PLZ oder eines Ortes gesucht werden.
     *
     * @param searchedRetailerCountries Länder, in denen gesucht werden soll
     * @param metatags                  Optionale Angabe von Meta-Tags
     * @param shopGroups                Optionale Angabe von Shop-Groups
     * @param limit                     Maximale anzahl an zurück gelieferten Shops
     * @param offset                    Anzahl an Shops die übersprungen werden
     */
    public void findRetailerShopsByZipOrPlace(RetailerCountries searchedRetailerCountries, final String searchString, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        retailerService.findRetailerShopsByZipOrPlace(searchedRetailerCountries, searchString, metatags, shopGroups, limit, offset, callback);
    }

    /**
     * Mit dieser Methode kann nach Shops anhand einer PLZ oder eines Ortes gesucht werden. Es werden zuerst die abonnierten Länder abgefragt und dann in diesen gesucht.
     *
     * @param metatags     Optionale Angabe von Meta-Tags
     * @param shopGroups   Optionale Angabe von Shop-Groups
     * @param limit        Maximale anzahl an zurück gelieferten Shops
     * @param offset       Anzahl an Shops die übersprungen werden
     */
    public void findRetailerShopsByZipOrPlace(final String searchString, final Metatags metatags, final ShopGroups shopGroups, final Integer limit, final Integer offset, final Response<RetailerShops> callback) {
        // Same two-step chain as the coordinate search. It only searches after a 200 response, and
        // otherwise the callback gets null.
        getSubscribedRetailerCountries(null, new Response<OfferFinderRetailerCountries>() {
            @Override
            public void onFinished(ServiceResult<OfferFinderRetailerCountries> result) {
                if (result != null && result.getHttpStatus() == 200) {
                    RetailerCountries subscribedCountries = new RetailerCountries();
                    subscribedCountries.addAll(result.getResult());

                    Shops.this.findRetailerShopsByZipOrPlace(subscribedCountries, searchString, metatags, shopGroups, limit, offset, callback);
                } else
                    callback.onFinished(null);
            }
        });

    }

    /**
     * Diese Methode kann verwendet werden um eine Liste der abonnierten Retailer-Länder abzufragen.
     */
    public void getSubscribedRetailerCountries(final String offerFinderService, final Response<OfferFinderRetailerCountries> callback) {
        // The parameter has the same name as the field, so this. is needed to reach the service;
        // without it the call would target the String and not compile.
        this.offerFinderService.getSubscribedRetailerCountries(offerFinderService,callback);
    }

}
