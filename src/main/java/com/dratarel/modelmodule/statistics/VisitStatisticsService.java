package com.dratarel.modelmodule.statistics;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.ICoupon;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

import java.util.List;

/**
 * Declares the visit and favourite statistics calls the app reports. Every call takes a Priority,
 * which sets how its request is ordered, and a callback that is attached to that request. The
 * plural coupon and gift certificate calls report list views. The singular ones report a detail
 * view of one item. Offer and coupon ids are passed as Strings. Flyer, offer group, newsletter and
 * gift certificate ids are passed as Integers. Only notifyAppStart, notifyOfferRecommended and the
 * two campaign calls use a callback typed for Object, and notifyFlyerPageVisited takes a raw
 * Callback2.
 */
public interface VisitStatisticsService extends ResultCallback {
    /**
     * notifies the start of the app
     */
    void notifyAppStart(Priority priority, Callback2<Object> callback);

    /**
     * notifies that a shop was added to the favorites
     */
    void addShopToFavorites(Priority priority, ShopIds shopIds, Callback2<Void> callback);

    /**
     * notifies the list of visible gift certificates is watched/scrolled through
     */
    void notifyGiftCertificatesVisited(Priority priority, RetailerShop shop, GiftCertificates giftCertificates, Callback2<Void> callback);

    /**
     * notifies the list of visible stamp cards is watched/scrolled through
     */
    void notifyStampCardsVisited(Priority priority, RetailerShop shop, StampCardList stampCards, Callback2<Void> callback);

    /**
     * notifies that the given offer group was visited
     */
    void notifyOfferGroupVisited(Priority priority, RetailerShop shop, Integer offerGroupId, Callback2<Void> callback);

    /**
     * notifies that the given offer was recommended
     * @param offerId
     *          the id of the offer
     */
    void notifyOfferRecommended(Priority priority, RetailerShop shop, Integer offerId, ReceivingService receivingService, Callback2<Object> callback);

    /**
     * stores that the page of the given flyer was visited
     * @param flyerId
     *          the id of the flyer having its page visited
     * @param page
     *          the visited page
     */
    void notifyFlyerPageVisited(Priority priority, RetailerShop shop, Integer flyerId, Integer page, Callback2 callback);

    /**
     * stores that the given offer was visited
     * @param offerId
     *          the id of the offer
     */
    void notifyOfferVisited(Priority priority, RetailerShop shop, String offerId, Callback2<Void> callback);

    /**
     * notifies the list of visible coupons is watched/scrolled through
     */
    void notifyCouponsVisited(Priority priority, RetailerShop shop, List<ICoupon> coupons, Callback2<Void> callback);

    /**
     * notifies the given newsletter was opened
     */
    void notifyNewsletterVisited(Priority priority, Integer newsletterId, RetailerShopIds retailerShopIds, Callback2<Void> callback);

    /**
     * notifies that a shop was removed from the favorites
     */
    void removeShopFromFavorites(Priority priority, ShopIds shopIds, Callback2<Void> callback);

    /**
     * notifies the detail view of a gift certificate is shown
     */
    void notifyGiftCertificateVisited(Priority priority, RetailerShop shop, Integer giftCertificateId, Callback2<Void> callback);

    /**
     * notifies the detail view of a coupon is shown
     */
    void notifyCouponVisited(Priority priority, RetailerShop shop, String couponId, Callback2<Void> callback);

    /**
     * notifies that the given flyer was visited
     */
    void notifyFlyerVisited(Priority priority, RetailerShop shop, Integer flyerId, Callback2<Void> callback);

    /**
     * notifies the given campaign coupon is visited
     */
    void notifyCampaignCouponVisited(Priority priority, RetailerShop shop, Integer campaignCouponId, Callback2<Void> callback);

    /**
     * notifies the given campaign gift certificate is visited
     */
    void notifyCampaignGiftCertificateVisited(Priority priority, RetailerShop shop, Integer campaignGiftCertificateId, Callback2<Object> callback);
}
