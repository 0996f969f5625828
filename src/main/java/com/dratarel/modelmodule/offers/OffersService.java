package com.dratarel.modelmodule.offers;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Every method returns void and delivers its result through the Callback2. The Priority argument
 * sets the priority of the queued request.
 */
public interface OffersService extends ResultCallback {

    /**
     * Get the advertising banners for all retailers
     *
     * @param priority    request priority
     * @param shopIds     filter retailers
     * @param callback the result callback
     */
    void getBanners(Priority priority, final RetailerCountry country, final RetailerShopIds shopIds, final Callback2<Banners> callback);
    /**
     * This overload has no country argument. OffersServiceImpl reads the session's selected
     * country at call time and delegates to the four-argument form.
     */
    void getBanners(Priority priority, final RetailerShopIds shopIds, final Callback2<Banners> callback);

    /**
     * Get the offers for a given retailer
     *
     * @param priority    request priority
     * @param shop
     * @param callback the result callback
     */
    void getOffers(Priority priority, final RetailerShop shop, final Callback2<OffersList> callback);

    /**
     * Get the details for a given offer
     *
     * @param priority    request priority
     * @param shop
     * @param offerId
     * @param callback the result callback
     */
    void getOffer(Priority priority, final RetailerShop shop, final Integer offerId, final Callback2<Offer> callback);

    /**
     * Get the teasers
     *
     * @param priority    request priority
     * @param shopIds
     * @param callback the result callback
     */
    void getTeasers(Priority priority, final RetailerCountry country, final RetailerShopIds shopIds, final Callback2<Teasers> callback);
    /**
     * This overload has no country argument. OffersServiceImpl reads the session's selected
     * country at call time and delegates to the four-argument form.
     */
    void getTeasers(Priority priority, final RetailerShopIds shopIds, final Callback2<Teasers> callback);

    /**
     * Get the flyers
     *
     * @param priority    request priority
     * @param shop
     * @param callback the result callback
     */
    void getFlyers(Priority priority, final RetailerShop shop, final Callback2<Flyers> callback);
}
