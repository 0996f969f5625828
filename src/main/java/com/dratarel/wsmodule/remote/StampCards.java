package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

/**
 * Stempelkarten sind eine Variante der Kundenbindung.
 */
public class StampCards {
    /**
     * All calls forward unchanged to this service.
     */
    private StampCardService stampCardService;

    public StampCards(Context context) {
        stampCardService = new StampCardService(context);
    }

    /**
     * Package-private constructor that takes an existing service instead of building one from a
     * Context.
     */
    StampCards(StampCardService stampCardService){
        this.stampCardService = stampCardService;
    }

    /**
     * @param currentRetailerShop der Shop für den die Stampcards abgefragt werden soll
     * @param favouriteRetailerShops die Favoriten-Shops, darf NULL sein
     */
    public void getStampCards(RetailerShop currentRetailerShop, Integer offset, Integer limit, RetailerShops favouriteRetailerShops, Response<StampCardList> callback){
        // Takes the single-shop path, which sends nothing unless isValidShop accepts the shop.
        stampCardService.getAllStampCards(currentRetailerShop, offset, limit, favouriteRetailerShops,callback);
    }

    /**
     * @param currentRetailerShops die Shops für die die Stampcards abgefragt werden sollen, darf NULL sein
     * @param favouriteRetailerShops die Favoriten-Shops, darf NULL sein
     */
    public void getStampCards(RetailerShops currentRetailerShops, Integer offset, Integer limit, RetailerShops favouriteRetailerShops, Response<StampCardList> callback){
        // The list overload has no shop check, and a null list is sent as an empty ID set.
        stampCardService.getAllStampCards(currentRetailerShops, offset, limit, favouriteRetailerShops,callback);
    }

    /**
     * @param makeActive user kann Stampcard inaktiv oder aktiv setzen
     * @param stampCards Liste an Stampcards
     */
    public void makeStampCardActive(Boolean makeActive, StampCardList stampCards, Response<Void> callback) {
        // stampCards must not be null because the service reads every card ID.
        stampCardService.makeStampCardActive(makeActive, stampCards, callback);
    }
}
