/*
 * Simple XML maps a coupon element to its coupon number and a count, read and written through
 * plain accessors.
 */
package com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict off, unmapped child elements are skipped when reading instead of failing.
 */
@Root(name = "coupon", strict = false)
public class PromotionCouponType {

	@Element(name = "couponNumber", required = true)
	protected String couponNumber;
	@Element(name = "count")
	protected int count;

	public int getCount() {
		return count;
	}

	public String getCouponNumber() {
		return couponNumber;
	}

	public void setCount(int value) {
		this.count = value;
	}

	public void setCouponNumber(String value) {
		this.couponNumber = value;
	}
}
