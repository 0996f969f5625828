/*
 * Presenter for a newsletter screen. subscribeNewsletter asks the newsletter service for a
 * subscription URL. On success it records a shop visit through the statistics service, stores the
 * newsletter locally and hands the URL to the view. The view field, set through setView, must hold
 * a view before subscribeNewsletter runs, because the opening check and both callbacks read it.
 * The generic setView and currentView overrides let BasePresenter reach the same view for its
 * error handling.
 */
package com.dratarel.vplidl.presenter;

import android.content.Context;
import android.os.Bundle;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.images.interactors.ResponseStatus;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterService;
import com.dratarel.modelmodule.images.interactors.newsletter.NewsletterServiceImpl;
import com.dratarel.modelmodule.statistics.VisitStatisticsService;
import com.dratarel.modelmodule.statistics.VisitStatisticsServiceImpl;
import com.dratarel.modelmodule.util.SystemUtils;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.view.contract.DialogView;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import mimetec.com.xmldatalogger.DataLogger;
import mimetec.com.xmldatalogger.logging.UsageEventType;

public class NewsletterPresenter extends BasePresenter {

    private NewsletterService newsletterService;
    private VisitStatisticsService retailerShopService;
    private NewsletterView view;

    public NewsletterPresenter(Context context) {
        super(context);
        this.newsletterService = new NewsletterServiceImpl(context);
        this.retailerShopService = new VisitStatisticsServiceImpl(context);
    }

    /**
     * Takes both services from the caller instead of building the default implementations, so
     * other implementations can be supplied.
     */
    public NewsletterPresenter(Context context, NewsletterService newsletterService, VisitStatisticsService retailerShopService) {
        super(context);
        this.newsletterService = newsletterService;
        this.retailerShopService = retailerShopService;
    }

    public NewsletterView getView() {
        return view;
    }

    /**
     * Wraps the single shop id in a RetailerShopIds list and sends it with id; the null callback
     * means no result or failure comes back. A null shop sends nothing.
     */
    public void selectShop(int id, RetailerShop shop) {
        if (shop != null) {
            RetailerShopIds ids = new RetailerShopIds();
            ids.add(shop.getId());
            // fire and forget stuff
            Priority p = new Priority(5, true);
            retailerShopService.notifyNewsletterVisited(p, id, ids, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Unlike setView in the other presenters, a null view is refused here with
     * IllegalArgumentException, so getView returns null only before the first call.
     */
    public void setView(NewsletterView view) {
        if (view == null)
            throw new IllegalArgumentException("You can't set a null view");
        this.view = view;
    }

    /**
     * A missing shop or newsletter ends the call silently, with no view update and no request.
     */
    public void subscribeNewsletter(final Newsletter newsletter, final RetailerShop shop, final int id) {
        if (shop == null || newsletter == null)
            return;

        if (view.isBusy()) {
            view.showProgressDialog();
        }
        Priority priority = new Priority(3, false);
        newsletterService.getNewsletterUrl(priority, newsletter.getId(), SystemUtils.getScreenWidth(context), new Callback2<String>() {
            @Override
            public void onSuccess(String subscribeUrl) {
                // Runs before the busy check, so the visit notice and the local save happen even
                // when the view is not busy. The visit is reported under the newsletter id, while
                // the caller's id only goes on to showSubscriptionResult.
                selectShop(newsletter.getId(), shop);
                AppStoreImpl.getInstance(context).saveNewsletter(newsletter);
                // report success
                if (view.isBusy()) {
                    view.hideProgressDialog();
                    view.showSubscriptionResult(subscribeUrl, id);
                }

            }

            @Override
            public void onFailure(ResponseStatus response) {
                // Failure only hides the progress dialog; it does not go through
                // handleServiceError, so no toast appears for any response code.
                if (view.isBusy()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    @Override
    public void setView(Object view) {
        setView((NewsletterView) view);
    }

    @Override
    public Object currentView() {
        return getView();
    }

    public interface NewsletterView extends DialogView {
        void showSubscriptionResult(String url, int id);
    }

    public void logEvent(UsageEventType eventType, String data0, String data1) {
        DataLogger.getInstance(context).logEvent(eventType, data0, data1);
    }

}
