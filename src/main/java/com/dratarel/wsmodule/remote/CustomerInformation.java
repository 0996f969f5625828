package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

/**
 * CustomerInformation provides access to methods providing information about customer: legal, links, newsletters etc.
 */
public class CustomerInformation {
    /**
     * Both collaborators are set once by a constructor, and every public method hands its
     * arguments unchanged to one of them.
     */
    private CommonService commonService;
    private UrlHelper urlHelper;

    /**
     * Builds its own CommonService and UrlHelper from the same Context.
     */
    public CustomerInformation(Context context) {
        commonService = new CommonService(context);
        urlHelper = new UrlHelper(context);
    }

    /**
     * Package-private, so code in this package can supply ready CommonService and UrlHelper
     * instances instead of building them from a Context.
     */
    CustomerInformation(CommonService commonService, UrlHelper urlHelper) {
        this.commonService = commonService;
        this.urlHelper = urlHelper;
    }

    /**
     * The method providing URL to content specified by content key.
     * On success it will contain an String object with URL to resource.
     * @param contentKey key of the content
     * @param languageId id of the language
     * @param callback to handle the response from server
     */
    public void getContentUrl(String contentKey, int languageId, Response<String> callback) {
        // URL lookups (this one and getNewsletterUrl) go through urlHelper. Every other call goes
        // to commonService.
        urlHelper.getContentUrl(contentKey, languageId, callback);
    }

    /**
     * Method to confirm users legal information.
     * @param confirmations Confirmations parameters of the confirmation.
     * @param callback to handle the response from server
     */
    public void confirmLegalInformation(Confirmations confirmations, Response<Object> callback) {
        commonService.confirmLegalInformation(confirmations, callback);
    }

    /**
     * Method to get legal information
     * @param countryAlpha2 String with alpha 2 country code (ISO 3166-1)
     * @param languageId Id of the language
     * @param legalKeyword One of the legal keywords.
     * @param callback to handle the response from server
     */
    public void getLegalInformations(String countryAlpha2, int languageId, LegalKeyword legalKeyword, Response<LegalInformations> callback) {
        // The plural public name maps onto CommonService.getLegalInformation. No country-code
        // format check happens here.
        commonService.getLegalInformation(countryAlpha2, languageId, legalKeyword, callback);
    }

    /**
     * Method to get retailers link structure.
     * @param retailerId Id of the retailer.
     * @param retailerShopIds Vector of shop ids.
     * @param languageId Language Id
     * @param categoryId Id of the category
     * @param countryId Country of the retailer
     * @param callback to handle the response from server
     */
    public void getLinkStructure(Integer retailerId, RetailerShopIds retailerShopIds, Integer languageId, Integer categoryId, RetailerCountry countryId, Response<LinkStructure> callback) {
        // All ids are boxed Integers passed as given, so null values reach CommonService
        // unchanged.
        commonService.getLinkStructure(retailerId, retailerShopIds, languageId, categoryId, countryId, callback);
    }

    /**
     * Method to get newsletter URL.
     * @param customerId ID of the customer whose newsletter should be retrieved.
     * @param languageId Language Id.
     * @param callback to handle the response from server
     */
    public void getNewsletterUrl(Integer customerId, int languageId, Response<String> callback) {
        urlHelper.getNewsletterUrl(customerId, languageId, callback);
    }

    /**
     * Method to get newsletter item.
     * @param newsletterId ID of the newsletter.
     * @param hideAlreadyViewed (optional) Boolean whether already viewed newsletters are hidden
     * @param callback to handle the response from server
     */
    public void getNewsletter(Integer newsletterId, Boolean hideAlreadyViewed, Response<Newsletter> callback) {
        // hideAlreadyViewed is a Boolean and may be null, matching its optional role in the
        // Javadoc.
        commonService.getNewsletter(newsletterId, hideAlreadyViewed, callback);
    }

    /**
     * Method to get newsletters items.
     * @param retailerShopIds Vector of shop ids.
     * @param languageId Language Id.
     * @param countryId Id of the country.
     * @param callback to handle the response from server
     */
    public void getNewsletters(RetailerShopIds retailerShopIds, Integer languageId, Integer countryId,  Response<Newsletters> callback) {
        commonService.getNewsletters(retailerShopIds, languageId, countryId, callback);
    }
}
