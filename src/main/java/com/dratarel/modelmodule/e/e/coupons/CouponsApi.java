/*
 * Declares the coupon operations the app can queue: fetching a page of coupons filtered by coupon,
 * shop and shop ids, and assigning an item to a coupon with a code. Neither returns data directly;
 * each result arrives later through the Callback2 passed last.
 */
package com.dratarel.modelmodule.e.e.coupons;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.GetAllCouponsResponse;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.loyaltyservice.AssignItemToCouponInstanceResponse;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public interface CouponsApi {

    void getCoupons(Priority priority, Integer couponId, RetailerShop retailerShop, RetailerShopIds shopIds, Integer pageIndex, Integer pageSize, Callback2<GetAllCouponsResponse> request);

    void assignItemToCoupon(Priority priority, String itemId, String couponId, String code,
                            Callback2<AssignItemToCouponInstanceResponse> request);

}
