/*
 * Builds a ShopPresenter around an OffersServiceImpl subclass whose first getTeasers call fails at
 * once with a null status and whose later calls go to the real service. loadTeasers is called
 * twice in a row. The main looper is then idled until the presenter's teasers list fills or about
 * ten seconds pass, and five teasers must be there.
 */
package com.dratarel.vplidl.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.offers.OffersServiceImpl;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.offerfinderservice.Teasers;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.LicensedInstall;

/** The teasers the home screen's presenter holds for the nearest shop. */
@RunWith(RobolectricTestRunner.class)
public class TeaserLoadingTest {

    /** A load that fails (the network gone for a moment) keeps no later load's teasers out. */
    @Test
    public void teasersLoadAgainAfterAFailedLoad() throws InterruptedException {
        Context context = LicensedInstall.setUp("PT");
        PreferenceSettings.getInstance(context).setAppStartTeaserShown(true);
        // A one-element array lets the anonymous subclass flip the flag; the first call sets it
        // before failing, so exactly one call fails.
        boolean[] failedOnce = {false};
        ShopPresenter presenter = new ShopPresenter(context, null, null, new OffersServiceImpl(context) {
            @Override
            public void getTeasers(Priority priority, RetailerCountry country, RetailerShopIds shopIds, Callback2<Teasers> callback) {
                if (failedOnce[0]) {
                    super.getTeasers(priority, country, shopIds, callback);
                } else {
                    failedOnce[0] = true;
                    callback.onFailure(null);
                }
            }
        }, null, null, null);
        RetailerCountry portugal = new RetailerCountry();
        portugal.setId(1);
        portugal.setCountryAlpha2("PT");
        RetailerShop shop = new RetailerShop();
        shop.setId(11);

        presenter.loadTeasers(portugal, shop);
        presenter.loadTeasers(portugal, shop);
        // The loop goes on only while teasers is non-null and empty, so a null list ends it at
        // once.
        for (int i = 0; i < 500 && presenter.teasers != null && presenter.teasers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(5, presenter.teasers.size());
    }
}
