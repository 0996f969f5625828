/*
 * Implements the coupon operations by wrapping each call to the DesiredCoupons service in a named
 * PrioritizedRequest and queuing it through the inherited enqueueRequest. When the queue runs a
 * request, it calls the service, and the service's Response callback hands the ServiceResult to
 * the inherited handleResult, tagged with the same request name, along with the caller's
 * Callback2. The public methods therefore return at once, and the remote call happens only when
 * the queue runs the request.
 */
package com.dratarel.modelmodule.e.e.coupons;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.GetAllCouponsResponse;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.AssignItemToCouponInstanceResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.remote.DesiredCoupons;

public class CouponsApiImpl extends BaseInteractor implements CouponsApi {

    /**
     * Remote coupon service that every queued request calls; either constructor sets it once, and
     * all requests from this instance share it.
     */
    private DesiredCoupons coupons;

    /**
     * Request names, each used twice: as the PrioritizedRequest name and as the tag handed to
     * handleResult for that request's result.
     */
    public static final String GET_COUPONS_REQUEST           = "getCoupons";
    public static final String ASSIGN_ITEM_TO_COUPON_REQUEST = "assignItemToCoupon";

    public CouponsApiImpl(Context context) {
        super(context);
        coupons = new DesiredCoupons(context);
    }

    /**
     * Package-private constructor that takes the service instead of building one from the context,
     * so code in this package can supply its own DesiredCoupons.
     */
    CouponsApiImpl(Context context, DesiredCoupons coupons) {
        super(context);
        this.coupons = coupons;
    }


    @Override
    public void getCoupons(Priority priority, final Integer couponId, final RetailerShop retailerShop, final RetailerShopIds shopIds, final Integer pageIndex, final Integer pageSize, Callback2<GetAllCouponsResponse> request) {
        // The anonymous request captures the final parameters; nothing is sent until the queue
        // calls run.
        PrioritizedRequest req = new PrioritizedRequest(GET_COUPONS_REQUEST) {
            @Override
            public void run() {
                // The result comes back through onFinished rather than as a return value, so
                // handleResult runs only when the service reports.
                coupons.getCoupons(couponId, retailerShop, shopIds, pageIndex, pageSize, new Response<GetAllCouponsResponse>() {
                    @Override
                    public void onFinished(ServiceResult<GetAllCouponsResponse> result) {
                        handleResult(GET_COUPONS_REQUEST, result, request);
                    }
                });
            }
        };

        // Before queuing, the request takes its priority value and its cancelled flag from the
        // Priority (the flag from isUrgent) and keeps the caller's callback; all of this is set
        // before enqueueRequest hands the request over.
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    @Override
    public void assignItemToCoupon(Priority priority, final String itemId, final String couponId, final String code,
                                   final Callback2<AssignItemToCouponInstanceResponse> request) {
        // Same queue-then-call pattern as getCoupons, under the assignItemToCoupon name; itemId,
        // couponId and code go to the service unchanged.
        PrioritizedRequest req = new PrioritizedRequest(ASSIGN_ITEM_TO_COUPON_REQUEST) {
            @Override
            public void run() {
                coupons.assignItemToCoupon(itemId, couponId, code, new Response<AssignItemToCouponInstanceResponse>() {
                    @Override
                    public void onFinished(ServiceResult<AssignItemToCouponInstanceResponse> result) {
                        handleResult(ASSIGN_ITEM_TO_COUPON_REQUEST, result, request);
                    }
                });
            }
        };

        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }
}
