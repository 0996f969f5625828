/*
 * Implements the offers service by wrapping each call to the remote Offers client in a named
 * PrioritizedRequest and passing it to the inherited enqueueRequest. Every full method follows the
 * same sequence: build an anonymous request whose run() calls the Offers client, set its priority
 * and cancelled flag from the Priority argument, attach the caller's callback, then enqueue. When
 * the remote call finishes, its ServiceResult is forwarded to the inherited handleResult together
 * with the operation name and the callback. The shorter banner and teaser overloads fill in the
 * session's selected country and delegate to the full versions.
 */
package com.dratarel.modelmodule.offers;

import android.content.Context;

import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.DisplaySize;
import com.dratarel.wsmodule.models.offerfinderservice.Flyers;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.remote.Offers;

public class OffersServiceImpl extends BaseInteractor implements OffersService {
    /**
     * Remote client shared by every request this instance builds; it is set once in a constructor
     * and is only used inside each request's run().
     */
    private final Offers offers;

    @SuppressWarnings("unused")
    public OffersServiceImpl(Context context) {
        super(context);
        offers = new Offers(context);
    }

    /**
     * Package-private constructor that takes an already built Offers client instead of creating
     * one from the context.
     */
    @SuppressWarnings("unused")
    OffersServiceImpl(Context context, Offers offers) {
        super(context);
        this.offers = offers;
    }

    @Override
    public void getBanners(Priority priority, final RetailerCountry country, final RetailerShopIds shopIds, final Callback2<Banners> callback) {
        // The Offers call happens only when this request's run() is invoked, not when getBanners
        // returns; the same name string is passed to handleResult so the request and its result
        // carry matching labels.
        final PrioritizedRequest request = new PrioritizedRequest("getBanners") {
            @Override
            public void run() {
                offers.getBanners(country, shopIds, new Response<Banners>() {
                    @Override
                    public void onFinished(ServiceResult<Banners> result) {
                        handleResult("getBanners", result, callback);
                    }
                });
            }
        };
        // Both flags come from the Priority argument: its numeric priority, and its urgent flag,
        // which is stored as the request's cancelled flag.
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        // Attaches the caller's callback to the request; this and the two setters above all happen
        // before enqueueRequest hands the request on.
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void getBanners(Priority priority, final RetailerShopIds shopIds, final Callback2<Banners> callback) {
        // The country is read from the Session singleton at call time and passed as a fixed value,
        // so a later change of the selected country does not affect a request already queued.
        RetailerCountry country = Session.getInstance().getSelectedCountry();
        getBanners(priority, country, shopIds, callback);
    }

    @Override
    public void getOffers(Priority priority, final RetailerShop shop, final Callback2<OffersList> callback) {
        final PrioritizedRequest request = new PrioritizedRequest("getOffers") {
            @Override
            public void run() {
                offers.getOffers(shop, new Response<OffersList>() {
                    @Override
                    public void onFinished(ServiceResult<OffersList> result) {
                        handleResult("getOffers", result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void getOffer(Priority priority, final RetailerShop shop, final Integer offerId, final Callback2<Offer> callback) {
        final PrioritizedRequest request = new PrioritizedRequest("getOffer") {
            @Override
            public void run() {
                offers.getOffer(shop, offerId, new Response<Offer>() {
                    @Override
                    public void onFinished(ServiceResult<Offer> result) {
                        handleResult("getOffer", result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void getTeasers(Priority priority, final RetailerCountry country, final RetailerShopIds shopIds, final Callback2<Teasers> callback) {
        final PrioritizedRequest request = new PrioritizedRequest("getTeasers") {
            @Override
            public void run() {
                // Width is the smaller and height the larger screen dimension, so the size sent is
                // portrait-shaped regardless of rotation; for example, a 1920 x 1080 screen and a
                // 1080 x 1920 screen both give width 1080, height 1920. The screen is measured
                // inside run(), so the values reflect the screen when the request runs.
                int width = (SystemUtils.getScreenWidth(context) > SystemUtils.getScreenHeight(context)) ? SystemUtils.getScreenHeight(context) : SystemUtils.getScreenWidth(context);
                int height = (SystemUtils.getScreenHeight(context) < SystemUtils.getScreenWidth(context)) ? SystemUtils.getScreenWidth(context) : SystemUtils.getScreenHeight(context);

                DisplaySize displaySize = new DisplaySize();
                displaySize.setWidth(width);
                displaySize.setHeight(height);

                offers.getTeasers(country, displaySize, shopIds, new Response<Teasers>() {
                    @Override
                    public void onFinished(ServiceResult<Teasers> result) {
                        handleResult("getTeasers", result, callback);
                    }
                });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void getTeasers(Priority priority, final RetailerShopIds shopIds, final Callback2<Teasers> callback) {
        // Same country lookup as the banner overload: the selected country is fixed when this
        // method is called.
        RetailerCountry country = Session.getInstance().getSelectedCountry();
        getTeasers(priority, country, shopIds, callback);
    }

    @Override
    public void getFlyers(Priority priority, final RetailerShop shop, final Callback2<Flyers> callback) {
        final PrioritizedRequest request = new PrioritizedRequest("getFlyers") {
            @Override
            public void run() {
                // Unlike getTeasers, the raw screen width and height are sent here, so the two
                // values swap when the device is rotated.
                offers.getFlyers(shop, SystemUtils.getScreenWidth(context),
                        SystemUtils.getScreenHeight(context),
                        new Response<Flyers>() {
                            @Override
                            public void onFinished(ServiceResult<Flyers> result) {
                                handleResult("getFlyers", result, callback);
                            }
                        });
            }
        };
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }
}
