/*
 * Forwards each coupon call unchanged to one DesiredCouponService and reports the result through
 * the caller's Response callback. The Context constructor builds its own service, while the
 * package-private constructor takes one that is already made.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.GetAllCouponsResponse;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.AssignItemToCouponInstanceResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Desired coupons: the coupons of a loyalty card and the items assigned to them.
 */
public class DesiredCoupons {

    private DesiredCouponService desiredCouponService;

    public DesiredCoupons(Context context) {
        this.desiredCouponService = new DesiredCouponService(context);
    }

    DesiredCoupons(DesiredCouponService desiredCouponService) {
        this.desiredCouponService = desiredCouponService;
    }

    /**
     * Every argument, including null ones, goes to the service unchecked.
     */
    public void getCoupons(Integer loyaltyCardId, RetailerShop shop, RetailerShopIds retailerShopIds, Integer lastCouponId, Integer limit, Response<GetAllCouponsResponse> callback) {
        desiredCouponService.getCoupons(loyaltyCardId, shop, retailerShopIds, lastCouponId, limit, callback);
    }

    public void assignItemToCoupon(String itemId, String couponId, String code, Response<AssignItemToCouponInstanceResponse> callback) {
        // The service takes couponId before itemId, the reverse of this method's parameter order.
        // Keeping this swap lets callers pass the item first.
        desiredCouponService.assignItemToCouponInstance(couponId, itemId, code, callback);
    }
}
