/*
 * Declares asynchronous calls for newsletters, their link structures and URLs, receipts, and legal
 * information and its confirmation. Each takes a Priority and reports through a Callback2 typed to
 * its result model.
 */
package com.dratarel.modelmodule.images.interactors.newsletter;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

public interface NewsletterService extends ResultCallback {

    /**
     * Shorter form without countOffset; NewsletterServiceImpl forwards it to the longer overload
     * with an offset of 0.
     */
    void getNewsletters(Priority priority, RetailerShopIds retailerShopIds, Integer id, Callback2<Newsletters> callback);
    void getNewsletters(Priority priority, RetailerShopIds retailerShopIds, Integer id, Integer countOffset, Callback2<Newsletters> callback);

    /**
     * The result is typed as Object, so callers get the confirmation response without a specific
     * model.
     */
    void confirmLegalInformation(Priority priority, Confirmations confirmations, Callback2<Object> callback);

    void getNewsletterUrl(Priority priority, Integer id, int mediaRatio, Callback2<String> callback);

    /**
     * Like getNewsletters, this form omits countOffset, and NewsletterServiceImpl supplies 0.
     */
    void getLinkStructure(Priority priority, Integer id, RetailerShopIds retailerShopIds, Integer ratio, Callback2<LinkStructure> callback);
    void getLinkStructure(Priority priority, Integer id, RetailerShopIds retailerShopIds, Integer ratio, Integer countOffset, Callback2<LinkStructure> callback);

    void getReceipt(Priority priority, Integer id, Boolean includeUrl, Callback2<Newsletter> callback);

    void getLegalInformations(Priority priority, String licenseCategory, int countOffset, LegalKeyword language, Callback2<LegalInformations> callback);
}
