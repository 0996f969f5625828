/*
 * Prepares offer banners for display. limitBanners drops banners with the default id, keeps the
 * first four of the rest in input order, and always appends one newly built default banner at the
 * end. filterBannersByType keeps only banners of six object types. The two methods are independent
 * and do not call each other.
 */
package com.dratarel.vplidl.model.offers;

import com.dratarel.wsmodule.core.Log;
import com.dratarel.wsmodule.models.offerfinderservice.Banner;
import com.dratarel.wsmodule.models.offerfinderservice.Banners;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

public class BannerUtils {
    public static final Integer DEFAULT_BANNER = -10;

    /**
     * Never returns null or an empty list. With null or empty input, the result holds only the
     * default banner. With seven non-default banners, it holds the first four plus the default,
     * five in total.
     */
    public static Banners limitBanners(Banners responseBanners) {
        Banners result = new Banners();
        Banners filteredResponseBanners = new Banners();

        if (responseBanners != null && responseBanners.size() > 0) {
            for (Banner banner : responseBanners) {
                /*
                 * NICHT DEFAULT_BANNER verarbeiten
                 */
                if (banner.getId() != DEFAULT_BANNER) {
                    filteredResponseBanners.add(banner);
                }
            }
        }

        if (filteredResponseBanners.size() > 0) {
            /*
             * maximal 4 considered
             */
            for (int k = 0; k < 4 && k < filteredResponseBanners.size(); k++) {
                result.add(filteredResponseBanners.get(k));
            }
        }

        /*
         * finaler Banner Default
         */
        Banner bannerDefault = new Banner();
        // Uses the same id constant that the loop above filters out of the input.
        bannerDefault.setId(DEFAULT_BANNER);
        result.add(bannerDefault);
        Log.i(BannerUtils.class.getSimpleName(), "banners: " + result.size());
        return result;
    }


    /**
     * Returns null for null input. Otherwise it returns a new list, possibly empty, with each
     * banner whose type is one of the six listed, in the original order. Banners of any other
     * type, including a null type, are dropped.
     */
    public static Banners filterBannersByType(Banners banners) {
        if (banners == null) return null;

        Banners resultBanners = new Banners();
        for (Banner banner : banners) {
            if (banner.getObjectType() == ObjectType.COUPON
                    || banner.getObjectType() == ObjectType.GIFTCERTIFICATE
                    || banner.getObjectType() == ObjectType.MOBILE_WEBPAGE
                    || banner.getObjectType() == ObjectType.NEWS
                    || banner.getObjectType() == ObjectType.URL_INTERN
                    || banner.getObjectType() == ObjectType.URL_EXTERN) {
                resultBanners.add(banner);
            }
        }

        return resultBanners;
    }

}
