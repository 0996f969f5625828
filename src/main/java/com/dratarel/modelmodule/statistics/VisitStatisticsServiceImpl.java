/*
 * Records user activity, such as app start, favorite changes and views of offers, flyers, coupons,
 * gift certificates, stamp cards and newsletters, by queueing prioritized requests that call a
 * Statistics client. Each public method wraps one Statistics call in an anonymous
 * PrioritizedRequest, copies the caller's Priority onto it, attaches the caller's callback and
 * enqueues it through the inherited BaseInteractor queue, so the remote call happens only when the
 * queue runs the request. List and detail views of coupons and gift certificates share the same
 * batch calls and differ only in ViewType. Four methods pass the server outcome back through the
 * inherited handleResponse or handleResult, while the rest ignore it. The single statistics field
 * is the only state, shared by every queued request.
 */
package com.dratarel.modelmodule.statistics;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.ICoupon;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisit;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisit;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.loyaltyservice.ViewType;
import com.dratarel.wsmodule.models.offerfinderservice.ReceivingService;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;
import com.dratarel.wsmodule.remote.Statistics;

import java.util.List;

public class VisitStatisticsServiceImpl extends BaseInteractor implements VisitStatisticsService {

    /**
     * Tag strings naming each request type, passed to the PrioritizedRequest constructor and, for
     * app start, to handleResponse as well. The offer-recommended and both campaign methods use
     * inline literals instead of a constant.
     */
    private static final String SHOP_ADDED_TO_FAVORITES = "shopAddedToFavorites";
    private static final String NOTIFY_GIFT_CERTIFICATES_VISITED = "notifyGiftCertificatesVisited";
    private static final String NOTIFY_STAMP_CARDS_VISITED = "notifyStampCardsVisited";
    private static final String NOTIFY_OFFER_GROUP_VISITED = "notifyOfferGroupVisited";
    private static final String NOTIFY_FLYER_PAGE_VISITED = "notifyFlyerPageVisited";
    private static final String NOTIFY_OFFER_VISITED = "notifyOfferVisited";
    private static final String NOTIFY_COUPONS_VISITED = "notifyCouponsVisited";
    private static final String NOTIFY_NEWSLETTER_VISITED = "notifyNewsletterVisited";
    private static final String SHOP_REMOVED_FROM_FAVORITES = "shopRemovedFromFavorites";
    private static final String NOTIFY_GIFT_CERTIFICATE_VISITED = "notifyGiftCertificateVisited";
    private static final String NOTIFY_COUPON_VISITED = "notifyCouponVisited";
    private static final String NOTIFY_FLYER_VISITED = "notifyFlyerVisited";
    private static final String NOTIFY_APP_START = "notifyAppStart";

    /**
     * Client that performs every remote call; it is set once by a constructor and then used by
     * each queued request when it runs.
     */
    private Statistics statistics;

    /**
     * Creates a new visit statistics service
     */
    public VisitStatisticsServiceImpl(final Context context) {
        super(context);

        // Builds its own client from the same context that is handed to the base interactor.
        statistics = new Statistics(context);
    }

    /**
     * Creates the service with the given statistics client
     */
    VisitStatisticsServiceImpl(final Context context, final Statistics statistics) {
        super(context);

        // Uses the client supplied by the caller, so code in the same package can route all calls
        // through a Statistics instance of its choosing instead of one built from the context.
        this.statistics = statistics;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void notifyAppStart(final Priority priority, final Callback2<Object> originalCallback) {
        // The anonymous request captures priority-independent arguments and the caller's callback;
        // its run() body executes later, when the queue picks the request up, not during this
        // method.
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_APP_START) {
            @Override
            public void run() {
                statistics.notifyAppStart(new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // A raw ServiceResult is used so an Object payload can be set even though
                        // the server response is typed Void; this way the Callback2<Object>
                        // callback always receives a non-null payload, whatever the server
                        // returned.
                        ServiceResult copiedResult = new ServiceResult<>();
                        copiedResult.setResult(new Object());

                        // copy relevant error status flags
                        if (result != null) {
                            copiedResult.setSoapFault(result.getSoapFault());
                            copiedResult.setCompleteServerFaultString(result.getCompleteServerFaultString());
                            copiedResult.setHttpStatus(result.getHttpStatus());
                            copiedResult.setUpdateLevel(result.getUpdateLevel());
                            copiedResult.setUserMessage(result.getUserMessage());
                        }

                        // The copied result, not the original, is handed to the inherited handler
                        // together with the caller's callback.
                        handleResponse(NOTIFY_APP_START, "", copiedResult, originalCallback);
                    }
                });
            }
        };
        // The priority value, the urgent flag and the caller's callback are set before enqueueing,
        // so the request is fully configured when the queue receives it; every method in this
        // class follows the same order.
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        // Hands the request to the inherited queue and returns at once; the Statistics call runs
        // only when run() is executed.
        enqueueRequest(requestAdder);
    }

    @Override
    public void addShopToFavorites(Priority priority, final ShopIds shopIds, final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(SHOP_ADDED_TO_FAVORITES) {
            @Override
            public void run() {
                // The completion handler here is empty, so nothing in this method reads the result
                // of the favorite call.
                statistics.shopAddedToFavorites(shopIds, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {

                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);

    }

    @Override
    public void notifyGiftCertificatesVisited(Priority priority, final RetailerShop shop, final GiftCertificates giftCertificates,
                                              final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_GIFT_CERTIFICATES_VISITED) {
            @Override
            public void run() {
                // The visits are built inside run(), so the collection is read when the request
                // executes, not when it was enqueued. Each certificate becomes one LIST visit
                // carrying its id, in the same order: three certificates yield a batch of three
                // visits, and an empty collection still sends an empty batch.
                GiftCertificateVisits giftCertificateVisits = new GiftCertificateVisits();
                for (int i = 0 ; i < giftCertificates.size() ; i ++) {
                    GiftCertificateVisit gcv = new GiftCertificateVisit();
                    gcv.setGiftCertificateId(giftCertificates.get(i).getId());
                    gcv.setViewType(ViewType.LIST);

                    giftCertificateVisits.add(gcv);
                }
                // The same batch call serves the single-certificate detail view further down,
                // which differs only in the view type.
                statistics.notifyGiftCertificatesVisited(shop, giftCertificateVisits, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyStampCardsVisited(Priority priority, final RetailerShop shop, final StampCardList stampCards,
                                        final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_STAMP_CARDS_VISITED) {
            @Override
            public void run() {
                // The stamp card list is passed on unchanged, with no per-item conversion as is
                // done for coupons and gift certificates.
                statistics.notifyStampCardsVisited(shop, stampCards, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyOfferGroupVisited(Priority priority, final RetailerShop shop, final Integer offerGroupId,
                                        final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_OFFER_GROUP_VISITED) {
            @Override
            public void run() {
                statistics.notifyOfferGroupVisited(shop, offerGroupId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyOfferRecommended(Priority priority, final RetailerShop shop, final Integer offerId,
                                       final ReceivingService receivingService, final Callback2<Object> originalCallback) {
        // The tag here is a literal that matches the name later passed to handleResult.
        PrioritizedRequest requestAdder = new PrioritizedRequest("notifyOfferRecommended") {
            @Override
            public void run() {
                statistics.notifyOfferRecommended(shop, offerId, receivingService, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // The outcome's status is copied through AppUtils.copyResultStatus into a
                        // result that fits the Object callback, and that copy goes to the
                        // inherited handleResult.
                        handleResult("notifyOfferRecommended", AppUtils.copyResultStatus(result), originalCallback);
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyFlyerPageVisited(Priority priority, final RetailerShop shop, final Integer flyerId,
                                       final Integer page, final Callback2 originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_FLYER_PAGE_VISITED) {
            @Override
            public void run() {
                // Shop, flyer id and page number are passed through as given; this method does no
                // null or range checks on them.
                statistics.notifyFlyerPageVisited(shop, flyerId, page, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyOfferVisited(Priority priority, final RetailerShop shop, final String offerId,
                                   final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_OFFER_VISITED) {
            @Override
            public void run() {
                // The offer id is a String here, while offer group, flyer and gift certificate ids
                // in this class are Integers.
                statistics.notifyOfferVisited(shop, offerId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyCouponsVisited(Priority priority, final RetailerShop shop, final List<ICoupon> coupons,
                                     final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_COUPONS_VISITED) {
            @Override
            public void run() {
                // Mirrors the gift certificate list: one LIST visit per coupon, with the id taken
                // from ICoupon.getId() when the request runs; two coupons give a batch of two, and
                // an empty list sends an empty batch.
                CouponVisits couponVisits = new CouponVisits();
                for (int i =0 ; i < coupons.size() ; i ++) {
                    CouponVisit cv = new CouponVisit();
                    cv.setCouponId(coupons.get(i).getId());
                    cv.setViewType(ViewType.LIST);
                    couponVisits.add(cv);
                }
                statistics.notifyCouponsVisited(shop, couponVisits, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyNewsletterVisited(Priority priority, final Integer newsletterId, final RetailerShopIds retailerShopIds,
                                        final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_NEWSLETTER_VISITED) {
            @Override
            public void run() {
                // The newsletter call is the one visit call in this class that takes
                // RetailerShopIds instead of a RetailerShop.
                statistics.notifyNewsletterVisited(newsletterId, retailerShopIds, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }
    @Override
    public void removeShopFromFavorites(Priority priority, final ShopIds shopIds, final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(SHOP_REMOVED_FROM_FAVORITES) {
            @Override
            public void run() {
                // Counterpart of shopAddedToFavorites and takes the same ShopIds type; its
                // completion handler is empty as well.
                statistics.shopRemovedFromFavorites(shopIds, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyGiftCertificateVisited(Priority priority, final RetailerShop shop, final Integer giftCertificateId,
                                             final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_GIFT_CERTIFICATE_VISITED) {
            @Override
            public void run() {
                // A detail view is sent as a one-element batch marked DETAIL through the same call
                // used for list views, so only the view type tells the two apart.
                GiftCertificateVisits giftCertificateVisits = new GiftCertificateVisits();
                GiftCertificateVisit gcv = new GiftCertificateVisit();
                gcv.setGiftCertificateId(giftCertificateId);
                gcv.setViewType(ViewType.DETAIL);
                giftCertificateVisits.add(gcv);

                statistics.notifyGiftCertificatesVisited(shop, giftCertificateVisits, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyCouponVisited(Priority priority, final RetailerShop shop, final String couponId,
                                    final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_COUPON_VISITED) {
            @Override
            public void run() {
                // Same single-element DETAIL batch pattern as for gift certificates, sent through
                // the coupon batch call used by the list view.
                CouponVisits couponVisits = new CouponVisits();
                CouponVisit cv = new CouponVisit();
                cv.setCouponId(couponId);
                cv.setViewType(ViewType.DETAIL);
                couponVisits.add(cv);

                statistics.notifyCouponsVisited(shop, couponVisits, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyFlyerVisited(Priority priority, final RetailerShop shop, final Integer flyerId, final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest(NOTIFY_FLYER_VISITED) {
            @Override
            public void run() {
                // Records a visit to the whole flyer; page-level visits go through
                // notifyFlyerPageVisited.
                statistics.notifyFlyerVisited(shop, flyerId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyCampaignCouponVisited(Priority priority, final RetailerShop shop, final Integer couponId,
                                            final Callback2<Void> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest("notifyCampaignCouponVisited") {
            @Override
            public void run() {
                // The interface calls this parameter campaignCouponId; it is passed unchanged to
                // the client.
                statistics.notifyCampaignCouponVisited(shop, couponId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // Like the offer-recommended method, the copied status goes through
                        // handleResult to the caller's callback.
                        handleResult("notifyCampaignCouponVisited", AppUtils.copyResultStatus(result), originalCallback);
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }

    @Override
    public void notifyCampaignGiftCertificateVisited(Priority priority, final RetailerShop shop, final Integer giftCertificateId,
                                                     final Callback2<Object> originalCallback) {
        PrioritizedRequest requestAdder = new PrioritizedRequest("notifyCampaignGiftCertificateVisited") {
            @Override
            public void run() {
                statistics.notifyCampaignGiftCertificateVisited(shop, giftCertificateId, new Response<Void>() {
                    @Override
                    public void onFinished(ServiceResult<Void> result) {
                        // Same result path as the campaign coupon method, with its own literal tag
                        // and the Object-typed callback.
                        handleResult("notifyCampaignGiftCertificateVisited", AppUtils.copyResultStatus(result), originalCallback);
                    }
                });
            }
        };
        requestAdder.setPriority(priority.getPriority());
        requestAdder.setCancelled(priority.isUrgent());
        requestAdder.setRequest(originalCallback);
        enqueueRequest(requestAdder);
    }
}
