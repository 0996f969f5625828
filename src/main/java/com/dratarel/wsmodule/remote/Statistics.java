package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

/**
 * Mit Hilfe dieser Klasse können statistische Informationen an den Server gesendet werden. So zum Beispiel ein Besuch eines Flyers.
 */
public class Statistics {

    /**
     * Each report type goes to the service that owns it; this class fronts seven services.
     */
    private LoyaltyService loyaltyService;
    private UserService userService;
    private RetailerService retailerService;
    private OfferFinderService offerFinderService;
    private CommonService commonService;
    private CampaignService campaignService;
    private StampCardService stampCardService;

    /**
     * All seven services are built from the same context at construction. Unlike the other
     * facades, this class has no constructor that accepts ready services.
     */
    public Statistics(Context context) {
        loyaltyService = new LoyaltyService(context);
        userService = new UserService(context);
        retailerService = new RetailerService(context);
        offerFinderService = new OfferFinderService(context);
        commonService = new CommonService(context);
        campaignService = new CampaignService(context);
        stampCardService = new StampCardService(context);
    }

    /**
     * Diese Methode teilt dem Server mit, dass die App gestartet wurde.
     */
    public void notifyAppStart(Response<Void> callback) {
        userService.notifyAppStart(callback);
    }

    /**
     * Mit Hilfe dieser Methode wird ein Coupon-Besuch gemeldet.
     * @param currentRetailerShop der Shop, in der der Coupon angezeigt wurde
     * @param couponId die ID des Coupons der angezeigt wurde
     */
    public void notifyCampaignCouponVisited(RetailerShop currentRetailerShop, Integer couponId, Response<Void> callback) {
        // Campaign coupons and gift certificates go to campaignService, while the list variants
        // further down go to loyaltyService.
        campaignService.notifyCouponVisited(currentRetailerShop, couponId, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Anschauen des Giftcertificaten gemeldet.
     * @param currentRetailerShop der Shop, in der das Giftcertificate angezeigt wurde
     * @param giftCertificateId die ID des Giftcertificates, das angeschaut wurde
     */
    public void notifyCampaignGiftCertificateVisited(RetailerShop currentRetailerShop, Integer giftCertificateId, Response<Void> callback) {
        // Forwards to notifyGiftCertificateViewed, whose name differs from this method's.
        campaignService.notifyGiftCertificateViewed(currentRetailerShop, giftCertificateId, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Anschauen einer Couponliste gemeldet.
     * @param currentRetailerShop der Shop, in der die Coupons angezeigt wurden
     * @param couponVisits die Liste an Coupons, die angeschaut wurden
     */
    public void notifyCouponsVisited(RetailerShop currentRetailerShop, CouponVisits couponVisits, Response<Void> callback) {
        // The coupon list is forwarded together with the shop; loyaltyService handles both.
        loyaltyService.notifyCouponsVisited(currentRetailerShop, couponVisits, callback);
    }

    /**
     * Mit Hilfe dieser Methode kann ein Besuch von einer Flayer - Seite gemeldet.
     * @param currentRetailerShop der Shop, in der das Angebot gesehen wurde
     * @param flyerId die ID des Fleyers, der angeschaut wurde
     * @param pageNumber die Seitennummer auf der das Angebot zu findenist
     */
    public void notifyFlyerPageVisited(RetailerShop currentRetailerShop, Integer flyerId, Integer pageNumber, Response<Void> callback) {
        // Flyer, offer group, recommendation and offer reports all go to offerFinderService with
        // the current shop.
        offerFinderService.notifyFlyerPageVisited(currentRetailerShop, flyerId, pageNumber, callback);
    }

    /**
     * Mit Hilfe dieser Methode kann ein Besuch der Flayer gemeldet werden.
     * @param currentRetailerShop der Shop, in der das Angebot gesehen wurde
     * @param flyerId die ID des Flyers, der besucht wurde
     */
    public void notifyFlyerVisited(RetailerShop currentRetailerShop, Integer flyerId, Response<Void> callback) {
        offerFinderService.notifyFlyerVisited(currentRetailerShop, flyerId, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird ein Besuch einer Gutschein-Liste gemeldet.
     * @param currentRetailerShop der Shop, in der das Angebot gesehen wurde
     * @param giftCertificateVisits die Liste an Gutscheinen, die besucht wurden
     */
    public void notifyGiftCertificatesVisited(RetailerShop currentRetailerShop, GiftCertificateVisits giftCertificateVisits, Response<Void> callback) {
        loyaltyService.notifyGiftCertificatesVisited(currentRetailerShop, giftCertificateVisits, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Anschauen des Newsletters gemeldet.
     * @param newsletterId die ID des angeschauten Newsletters
     * @param retailerShopIds die Liste von Shops, für den der Newsletter angezeigt wurde
     */
    public void notifyNewsletterVisited(Integer newsletterId, RetailerShopIds retailerShopIds, Response<Void> callback) {
        // This is the only report without a current shop. The shops are passed as RetailerShopIds
        // instead.
        commonService.notifyNewsletterVisited(newsletterId, retailerShopIds, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Anschauen einer Warengruppe gemeldet.
     * @param currentRetailerShop der Shop, in der das Angebot geschaut wurde
     * @param offerGroupId die ID der Warengruppe, die angeschaut wurde
     */
    public void notifyOfferGroupVisited(RetailerShop currentRetailerShop, Integer offerGroupId, Response<Void> callback) {
        offerFinderService.notifyOfferGroupVisited(currentRetailerShop, offerGroupId, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Weiterempfehlen eine Angebots gemeldet.
     * @param currentRetailerShop der Shop, in der das Angebot geschaut wurde
     * @param offerId die ID des Angebots, das weiterempfohlen wurde
     * @param humanPoint identifiziert, welches Kommunikationsmittel benutzt wurde
     */
    public void notifyOfferRecommended(RetailerShop currentRetailerShop, Integer offerId, ReceivingService humanPoint, Response<Void> callback) {
        offerFinderService.notifyOfferRecommended(currentRetailerShop, offerId, humanPoint, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Anschauen eines Angebots gemeldet.
     * @param currentRetailerShop der Shop, in der das Angebot geschaut wurde
     * @param globalKey der GlobalKey des angeschauten Angebots
     */
    public void notifyOfferVisited(RetailerShop currentRetailerShop, String globalKey, Response<Void> callback) {
        offerFinderService.notifyOfferVisited(currentRetailerShop, globalKey, callback);
    }

    /**
     * Mit Hilfe dieser Methode wird das Anschauen einer Stempelkarte gemeldet. Als erstes Argument wird der Shop, in dem das Angebot geschaut wurde benötigt, als zweites Argument die Liste an Stempelkarten, die geschaut wurden.
     * @param currentRetailerShop der Shop, in der das Angebot geschaut wurde
     * @param stampCards die Liste an Stempelkarten, auf die zugegriffen wurde
     */
    public void notifyStampCardsVisited(RetailerShop currentRetailerShop, StampCardList stampCards, Response<Void> callback) {
        // Goes through the stamp-card service's shop check, so nothing is sent unless isValidShop
        // accepts currentRetailerShop. When it is sent, each card becomes one visit that carries
        // this shop's ID.
        stampCardService.notifyStampCardsVisited(currentRetailerShop, stampCards, callback);
    }

    /**
     * Hat ein Benutzer einen Shop zu seinen Favoriten hinzugefügt, so kann dies dem VPServer gemeldet werden.
     * @param retailerShops die Liste an Shops, der ein Benutzer zu seinen Favoriten hinzugefügt hat
     */
    public void shopAddedToFavorites(ShopIds retailerShops, Response<Void> callback) {
        // Takes ShopIds, unlike notifyNewsletterVisited, which takes RetailerShopIds.
        retailerService.shopAddedToFavorites(retailerShops, callback);
    }

    /**
     * Hat ein Benutzer einen Shop aus seinen Favoriten entfernt, so kann dies dem VPServer gemeldet werden.
     * @param retailerShops die Liste an Shops, der ein Benutzer aus seinen Favoriten gelöscht hat
     */
    public void shopRemovedFromFavorites(ShopIds retailerShops, Response<Void> callback) {
        // Uses the same ShopIds type and the same service as shopAddedToFavorites.
        retailerService.shopRemovedFromFavorites(retailerShops, callback);
    }
}
