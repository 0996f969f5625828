/*
 * Declares the app-wide storage operations for the current shop, the favourite shop, self-scan
 * transactions read back as offers, teasers and newsletters. AppStoreImpl implements them by
 * forwarding each call to a dedicated store.
 */
package com.dratarel.vplidl.model.database;

import com.dratarel.vplidl.model.selfscan2.ItemInfo;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.offerfinderservice.Teaser;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.Date;
import java.util.List;

public interface AppStore {
    RetailerShop getShop();

    /**
     * The implementation deletes expired transactions before it runs the country query.
     */
    List<ItemInfo> getOffers(String countryCode);

    void saveNewsletter(Newsletter newsletter);

    void saveTeaser(Teaser teaser);

    void saveShop(RetailerShop shop);

    void saveSetting(String number, String value);

    void saveRegistration(String transactionId, String vatNr, int requestId, Date expiryDate, double price, String uid, String currencyCode);

    void clearSession();

    boolean hasNewsletter(Newsletter newsletter);

    boolean hasTeaser(Teaser teaser);

    void saveFavouriteShop(RetailerShop favouriteShopNumber);

    void deleteOffer(String id);

    void clearTeasers();

    RetailerShop getFavouriteShop();

    void clearFavouriteShop();

    void clearNewsletter();

    /**
     * The implementation wipes the shop, transaction, teaser, favourite-shop and list stores and
     * the item database, but leaves newsletters alone.
     */
    void clearAll();

    void resetNewsletters();
}
