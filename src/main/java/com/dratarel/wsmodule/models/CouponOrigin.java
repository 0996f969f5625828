package com.dratarel.wsmodule.models;

/**
 * Whether a coupon comes from the retailer's own loyalty service or from an external one.
 */
public enum CouponOrigin {
    INTERNAL,
    EXTERNAL
}
