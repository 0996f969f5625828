/*
 * Turns coupon and gift certificate models into LoyaltyItem rows, each with a localized value
 * label and a validity line built from the expiry date. A coupon's label depends on its discount
 * destination and value unit. A gift certificate always gets the receipt-discount label. Both
 * mappers pass an empty string as the sixth constructor argument and the long description last.
 */
package com.dratarel.vplidl.model.offers;

import android.content.Context;

import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.modelmodule.util.GermanDateFormat;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.binding.LoyaltyItem;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.loyaltyservice.DiscountDestination;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;

public class CouponMapper {
    /**
     * Starts from the value formatted with two decimals and decorates it only for the destination
     * and unit pairs handled below. If the destination or unit is null, or the pair is not handled
     * (for example RECEIPT with PRICE), the label is just the number.
     */
    public static LoyaltyItem toCouponView(Context context, Coupon coupon) {
        String validTill = GermanDateFormat.ddMMyyyy.format(coupon.getValidTill());
        String value = AppUtils.formatDecimal(coupon.getValue(), 2);
        DiscountDestination destination = coupon.getDiscountDestination();
        ValueUnit unit = coupon.getValueUnit();
        if (destination != null && unit != null) {
            switch (destination) {
                case RECEIPT:
                    switch (unit) {
                        case PRICE_DISCOUNT:
                        case PERCENT:
                            // A receipt discount reads as the number, then the currency symbol,
                            // then the receipt-discount text.
                            value = value + " " + coupon.getCurrency().getSymbol() + " " + context.getString(R.string.loyalty_receipt_discount);
                            break;
                    }
                    break;
                case ARTICLE:
                    switch (unit) {
                        case PRICE:
                            // For an article PRICE, the reduction title comes first, and the
                            // currency symbol follows the number with no space between them.
                            value = context.getString(R.string.loyalty_reduction_title) + " " + value + coupon.getCurrency().getSymbol();
                            break;
                        case PRICE_DISCOUNT:
                        case PERCENT:
                            value = value + " " + coupon.getCurrency().getSymbol() + " " + context.getString(R.string.loyalty_article_discount);
                            break;
                    }
                    break;
            }
        }
        // The validity line fills the loyalty_validity format string with the formatted expiry
        // date.
        return new LoyaltyItem(
                coupon.getId(),
                3,
                coupon.getCouponImageId(),
                coupon.getTitle(),
                value,
                "",
                String.format(context.getString(R.string.loyalty_validity), validTill),
                coupon.getLongDescription());
    }

    /**
     * Unlike the coupon mapper, this label never depends on destination or unit. The id is passed
     * as its toString form.
     */
    public static LoyaltyItem toGiftCertificateView(Context context, GiftCertificate coupon) {
        String validTill = GermanDateFormat.ddMMyyyy.format(coupon.getValidTill());
        String value = AppUtils.formatDecimal(coupon.getValue(), 2) + " " + coupon.getCurrency().getSymbol();
        value = value + " " + context.getString(R.string.loyalty_receipt_discount);

        return new LoyaltyItem(
                coupon.getId().toString(),
                5,
                coupon.getImageId(),
                coupon.getTitle(),
                value,
                "",
                String.format(context.getString(R.string.loyalty_validity), validTill),
                coupon.getLongDescription());
    }
}
