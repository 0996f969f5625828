/*
 * Implements the newsletter and legal-information calls by queuing one named PrioritizedRequest
 * per call on the machinery inherited from BaseInteractor. Each request's run method invokes the
 * matching CustomerInformation method. Its response comes back through the inherited handleResult
 * with the same name constant and the caller's callback. The overloads without countOffset forward
 * to the full ones with 0, so each remote operation has one queuing path. The link-structure
 * request also reads the selected country from the Session at run time.
 */
package com.dratarel.modelmodule.images.interactors.newsletter;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;
import com.dratarel.wsmodule.remote.CustomerInformation;

public class NewsletterServiceImpl extends BaseInteractor implements NewsletterService {
    /**
     * These names identify each queued request and label its result; each request and its
     * handleResult call use the same constant.
     */
    private static final String GET_NEWSLETTERS = "getNewsletters";
    private static final String CONFIRM_LEGAL_INFORMATION = "confirmLegalInformation";
    private static final String GET_NEWSLETTER_URL = "getNewsletterUrl";
    private static final String GET_LINK_STRUKTURE = "getLinkStructure";
    /**
     * Holds "getReceipt", the public method name, while the remote call issued under it is
     * getNewsletter.
     */
    private static final String GET_NEWSLETTER = "getReceipt";
    public static final String NETTO_APP = "Market App";
    public static final String NETTO_TV_NEWS = "Market TV Content";
    public static final String NETTO_TV_INFO = "Market TV Rechtliches";
    /**
     * Its value differs from the method name getLegalInformations by the final s.
     */
    private static final String GET_LEGAL_INFORMATION = "getLegalInformation";

    /**
     * Single client shared by every request this object queues.
     */
    private CustomerInformation customerInformation;

    public NewsletterServiceImpl(Context context) {
        super(context);
        customerInformation = new CustomerInformation(context);
    }

    /**
     * Package-private constructor that uses a supplied CustomerInformation instead of building one
     * from the context.
     */
    NewsletterServiceImpl(Context context, CustomerInformation customerInformation) {
        super(context);
        this.customerInformation = customerInformation;
    }

    @Override
    public void getNewsletters(Priority priority, final RetailerShopIds shopIds, final Integer page, final Callback2<Newsletters> callback) {
        // 0 is boxed to an Integer countOffset; page is passed through unchanged, including when
        // it is null.
        getNewsletters(priority, shopIds, page, 0, callback);
    }

    @Override
    public void getNewsletters(Priority priority, final RetailerShopIds shopIds, final Integer page, final Integer countOffset, final Callback2<Newsletters> callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_NEWSLETTERS) {
            @Override
            public void run() {
                // The arguments are captured from the enclosing call and used only when the queued
                // request runs.
                customerInformation.getNewsletters(shopIds, page, countOffset, new Response<Newsletters>() {
                    @Override
                    public void onFinished(ServiceResult<Newsletters> result) {
                        NewsletterServiceImpl.this.handleResult(GET_NEWSLETTERS, result, callback);
                    }
                });
            }
        };
        // Priority values are copied onto the request before it is queued; every method here
        // repeats these same three setter calls.
        request.setPriority(priority.getPriority());
        request.setCancelled(priority.isUrgent());
        request.setRequest(callback);
        enqueueRequest(request);
    }

    @Override
    public void confirmLegalInformation(Priority priority, final Confirmations confirmations, final Callback2<Object> callback) {
        PrioritizedRequest request = new PrioritizedRequest(CONFIRM_LEGAL_INFORMATION) {
            @Override
            public void run() {
                customerInformation.confirmLegalInformation(confirmations, new Response<Object>() {
                    @Override
                    public void onFinished(ServiceResult<Object> result) {
                        NewsletterServiceImpl.this.handleResult(CONFIRM_LEGAL_INFORMATION, result, callback);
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
    public void getNewsletterUrl(Priority priority, final Integer id, final int ratio, final Callback2<String> callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_NEWSLETTER_URL) {
            @Override
            public void run() {
                // ratio is a primitive int, so unlike the Integer parameters of the other calls it
                // cannot be null.
                customerInformation.getNewsletterUrl(id, ratio, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        NewsletterServiceImpl.this.handleResult(GET_NEWSLETTER_URL, result, callback);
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
    public void getLinkStructure(Priority priority, final Integer id, final RetailerShopIds retailerShopIds, final Integer ratio, final Callback2<LinkStructure> callback) {
        // Forwards with countOffset 0 so both overloads share one queuing path.
        getLinkStructure(priority,id,retailerShopIds,ratio,0,callback);
    }

    @Override
    public void getLinkStructure(Priority priority, final Integer id, final RetailerShopIds retailerShopIds, final Integer ratio, final Integer countOffset, final Callback2<LinkStructure> callback){
        PrioritizedRequest request = new PrioritizedRequest(GET_LINK_STRUKTURE) {
            @Override
            public void run() {
                // The selected country object is fetched from the Session at run time, so a change
                // between queuing and running is reflected. It is passed whole, not just its id as
                // the hotspot query does.
                customerInformation.getLinkStructure(id, retailerShopIds, ratio,countOffset, com.dratarel.modelmodule.session.Session.getInstance().getSelectedCountry(), new Response<LinkStructure>() {
                    @Override
                    public void onFinished(ServiceResult<LinkStructure> result) {
                        NewsletterServiceImpl.this.handleResult(GET_LINK_STRUKTURE, result, callback);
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
    public void getReceipt(Priority priority, final Integer id, final Boolean includeUrl, final Callback2<Newsletter> callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_NEWSLETTER) {
            @Override
            public void run() {
                // The request is queued under GET_NEWSLETTER, whose value is the public name
                // getReceipt, while this call asks the client for a newsletter, with includeUrl
                // passed through.
                customerInformation.getNewsletter(id, includeUrl, new Response<Newsletter>() {
                    @Override
                    public void onFinished(ServiceResult<Newsletter> result) {
                        NewsletterServiceImpl.this.handleResult(GET_NEWSLETTER, result, callback);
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
    public void getLegalInformations(Priority priority, final String licenseCategory, final int countOffset, final LegalKeyword legalKeyword, final Callback2<LegalInformations> callback) {
        PrioritizedRequest request = new PrioritizedRequest(GET_LEGAL_INFORMATION) {
            @Override
            public void run() {
                // licenseCategory and the keyword are passed through unchanged; countOffset is a
                // primitive int, so callers must always supply a value.
                customerInformation.getLegalInformations(licenseCategory, countOffset, legalKeyword, new Response<LegalInformations>() {
                    @Override
                    public void onFinished(ServiceResult<LegalInformations> result) {
                        // Results are labelled GET_LEGAL_INFORMATION, the singular name, not the
                        // method's plural one.
                        NewsletterServiceImpl.this.handleResult(GET_LEGAL_INFORMATION, result, callback);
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
