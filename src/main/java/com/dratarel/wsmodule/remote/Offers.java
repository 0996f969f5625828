/*
 * Forwards offer, flyer, banner and teaser requests unchanged to an OfferFinderService, which
 * answers through the given callbacks. Apart from holding that service, this class adds no checks
 * or state of its own.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Offers service for normal and flyer offers.
 */

public class Offers {
    private OfferFinderService offerFinderService;

    public Offers(Context context) {
        // Unlike Notification, this passes the context on as given rather than replacing it with
        // its application context.
        offerFinderService = new OfferFinderService(context);
    }

    /**
     * Lets code in this package supply an OfferFinderService directly instead of having one built
     * from a context.
     */
    Offers(OfferFinderService offerFinderService) {
        this.offerFinderService = offerFinderService;
    }

    public void getBanners(RetailerCountry country, RetailerShopIds retailerShopIds,
                                             Response<Banners> callback) {
        offerFinderService.getBanners(country,retailerShopIds,callback);
    }

    public void getFlyers(RetailerShop retailerShop, final Integer limit, Integer offset,
                                            Response<Flyers> callback) {
        // limit and offset are forwarded as they are, nulls included; the final modifier on limit
        // has no effect on what is passed.
        offerFinderService.getFlyers(retailerShop, limit, offset, callback);
    }

    public void getOffer(RetailerShop retailerShop, Integer offerId, Response<Offer> callback) {
        offerFinderService.getOffer(retailerShop, offerId, callback);
    }

    public void getOffers(RetailerShop retailerShop, Response<OffersList> callback) {
        offerFinderService.getOffers(retailerShop, callback);
    }

    public void getTeasers(RetailerCountry country, DisplaySize displaySize, RetailerShopIds
            retailerShopIds, Response<Teasers> callback) {
        offerFinderService.getTeasers(country, displaySize, retailerShopIds, callback);
    }
}
