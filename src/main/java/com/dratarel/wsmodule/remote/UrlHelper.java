/*
 * Builds web page URLs for the portal and returns them asynchronously through a Response<String>.
 * Every entry point asks the inherited getEndpointUrl for a base URL. Its TaskCallback then checks
 * that the base is a String and appends a path taken from string resources. It fills whichever
 * placeholders that page supports, such as {screenwidth}, {id}, {1} or {language}. The URL then
 * goes through addInternalAuth and is reported with sendResultBackViaCallback under the method's
 * name. A null or non-String base yields an empty string instead, and language-dependent pages
 * pick between English and German resources, with French added for registration conditions.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.content.res.Resources;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Portal;

import java.util.Locale;

class UrlHelper extends ServiceManager {

    UrlHelper(Context context) {
        // Passes the portal URL prefix to ServiceManager; the context used throughout the
        // callbacks below is the inherited context field.
        super(context, ServicesConstant.PORTAL_URL_PREFIX);
    }

    void getActivationUrl(final String activationId, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object rawResult) {

                // A null base URL, or one that is not a String, ends the request with an empty
                // string, so the caller still receives a callback.
                if (rawResult == null) {
                    sendResultBackViaCallback("", callback, "getActivationUrl");
                    return;
                }

                // Comparing the runtime class with String.class behaves like instanceof here
                // because String is final.
                Class clazz = rawResult.getClass();
                if (!(String.class.equals(clazz))) {
                    sendResultBackViaCallback("", callback, "getActivationUrl");
                    return;
                }

                String result = (String) rawResult;
                result = result.concat(context.getResources().getString(R.string.activation_url)).replace("{1}", activationId);

                result = addInternalAuth(result);

                sendResultBackViaCallback(result, callback, "getActivationUrl");
            }
        });
    }

    void getChangeDataUrl(final Response<String> callback) {
        // Passes -1 as the width, so insertScreenWidth only appends the path and any {screenwidth}
        // in it stays unreplaced.
        getUrl("getChangeDataUrl", context.getResources().getString(R.string.change_data), -1, callback);
    }

    public void getContentUrl(final String contentName, final int viewPortWidth, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object rawResult) {

                if (rawResult == null) {
                    sendResultBackViaCallback("", callback, "getContentUrl");
                    return;
                }

                Class clazz = rawResult.getClass();
                if (!(String.class.equals(clazz))) {
                    sendResultBackViaCallback("", callback, "getContentUrl");
                    return;
                }

                String result = (String) rawResult;
                // Both placeholders are filled in one chain. With contentName "faq" and width 360,
                // a path "c/{id}?w={screenwidth}" becomes "c/faq?w=360". A null contentName throws
                // inside replace.
                result = result.concat(context.getResources().getString(R.string.content_url)).replace("{id}", contentName).replace("{screenwidth}", String.valueOf(viewPortWidth));

                result = addInternalAuth(result);

                sendResultBackViaCallback(result, callback, "getContentUrl");
            }
        });
    }

    void getForgotPasswordUrl(final Response<String> callback) {
        getUrl("getForgotPasswordUrl", context.getResources().getString(R.string.forgot_password), -1, callback);
    }

    public void getImprintUrl(final int viewPortWidth, String language, final Response<String> callback) {
        // The language is substituted for {language} later, in getUrlWithLanguagePostfix, and only
        // when it is non-empty.
        getUrlWithLanguagePostfix("getImprintUrl", context.getResources().getString(R.string.imprint_language), viewPortWidth, language, callback);
    }

    void getNewsletterUrl(final Integer newsletterId, final int viewPortWidth, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object rawResult) {

                if (rawResult == null) {
                    sendResultBackViaCallback("", callback, "getNewsletterUrl");
                    return;
                }

                Class clazz = rawResult.getClass();
                if (!(String.class.equals(clazz))) {
                    sendResultBackViaCallback("", callback, "getNewsletterUrl");
                    return;
                }

                String result = (String) rawResult;
                // String.valueOf on an Integer uses the Object overload, so a null newsletterId
                // puts the text null into the URL rather than throwing.
                result = result.concat(context.getResources().getString(R.string.newsletter_url)).replace("{id}", String.valueOf(newsletterId)).replace("{screenwidth}", String.valueOf(viewPortWidth));

                result = addInternalAuth(result);

                sendResultBackViaCallback(result, callback, "getNewsletterUrl");
            }
        });
    }

    void getPaymentConditionsConcardisUrl(int viewPortWidth, String language, Response<String> callback) {
        // The match is a case-insensitive comparison with Locale.ENGLISH's code "en", so "EN"
        // counts as English. Anything else, including null or "fr", falls back to the German
        // resource. The same rule picks the resource in each payment and FAQ method below.
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.terms_of_use_payment_concardis_en) : context.getResources().getString(R.string.terms_of_use_payment_concardis_de);
        getUrl("getPaymentConditionsConcardisUrl", url, viewPortWidth, callback);
    }

    void getPaymentConditionsPayPalUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.terms_of_use_payment_paypal_en) : context.getResources().getString(R.string.terms_of_use_payment_paypal_de);
        getUrl("getPaymentConditionsPayPalUrl", url, viewPortWidth, callback);
    }

    void getPaymentConditionsPaymorrowUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.terms_of_use_payment_paymorrow_en) : context.getResources().getString(R.string.terms_of_use_payment_paymorrow_de);
        getUrl("getPaymentConditionsPaymorrowUrl", url, viewPortWidth, callback);
    }

    void getPaymentConditionsUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.terms_of_use_payment_dpz_en) : context.getResources().getString(R.string.terms_of_use_payment_dpz_de);
        getUrl("getPaymentConditionsUrl", url, viewPortWidth, callback);
    }

    void getPaymentFaqUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.faq_url_payment_en) : context.getResources().getString(R.string.faq_url_payment_de);
        getUrl("getPaymentFaqUrl", url, viewPortWidth, callback);
    }

    void getPaymentPolicyConcardisUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.policy_payment_concardis_en) : context.getResources().getString(R.string.policy_payment_concardis_de);
        getUrl("getPaymentPolicyConcardisUrl", url, viewPortWidth, callback);
    }

    void getPaymentPolicyPayPalUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.policy_payment_paypal_en) : context.getResources().getString(R.string.policy_payment_paypal_de);
        getUrl("getPaymentPolicyPayPalUrl", url, viewPortWidth, callback);
    }

    void getPaymentPolicyPaymorrowUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.policy_payment_paymorrow_en) : context.getResources().getString(R.string.policy_payment_paymorrow_de);
        getUrl("getPaymentPolicyPaymorrowUrl", url, viewPortWidth, callback);
    }

    void getPaymentPolicyUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.policy_payment_dpz_en) : context.getResources().getString(R.string.policy_payment_dpz_de);
        getUrl("getPaymentPolicyUrl", url, viewPortWidth, callback);
    }

    void getRegistrationConditionsUrl(int viewPortWidth, String language, Response<String> callback) {
        String url;
        // Unlike the other conditions pages, this one has three variants. "en" and "fr", in any
        // case, select their own resource, and everything else, including null, gets German.
        if (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
            url = context.getResources().getString(R.string.terms_of_use_en);
        } else if (language != null && language.equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
            url = context.getResources().getString(R.string.terms_of_use_fr);
        } else {
            url = context.getResources().getString(R.string.terms_of_use_de);
        }
        getUrl("getRegistrationConditionsUrl", url, viewPortWidth, callback);
    }

    void getRegistrationFaqUrl(int viewPortWidth, String language, Response<String> callback) {
        String url = (language != null && language.equalsIgnoreCase(Locale.ENGLISH.getLanguage())) ? context.getResources().getString(R.string.faq_url_en) : context.getResources().getString(R.string.faq_url_de);
        getUrl("getRegistrationFaqUrl", url, viewPortWidth, callback);
    }

    void getRegistrationPolicyUrl(int viewPortWidth, String language, Response<String> callback) {
        getUrlWithLanguagePostfix("getRegistrationPolicyUrl", context.getResources().getString(R.string.policy_language), viewPortWidth, language, callback);
    }

    private String addInternalAuth(String result) {
        if (ApplicationInfo.getPortal(context) == Portal.BETA || ApplicationInfo.getPortal(context) == Portal.TEST) {
            result = result.replace("https://", "https://user:password@");
        }
        return result;
    }

    /**
     * Shared path for pages that need only an appended path and an optional width. funcName is
     * forwarded to sendResultBackViaCallback, so each result is reported under the calling
     * method's name rather than this helper's.
     */
    private void getUrl(final String funcName, final String append, final int viewPortWidth, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object rawResult) {

                if (rawResult == null) {
                    sendResultBackViaCallback("", callback, funcName);
                    return;
                }

                Class clazz = rawResult.getClass();
                if (!(String.class.equals(clazz))) {
                    sendResultBackViaCallback("", callback, funcName);
                    return;
                }

                String result = (String) rawResult;
                result = insertScreenWidth(result, viewPortWidth, append);

                result = addInternalAuth(result);

                sendResultBackViaCallback(result, callback, funcName);
            }
        });
    }

    /**
     * Works like getUrl but also fills {language}, which is replaced last, after the credentials.
     * A null or empty language leaves the literal {language} placeholder in the URL handed to the
     * callback.
     */
    private void getUrlWithLanguagePostfix(final String funcName, final String append, final int viewPortWidth, final String language, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object rawResult) {

                if (rawResult == null) {
                    sendResultBackViaCallback("", callback, funcName);
                    return;
                }

                Class clazz = rawResult.getClass();
                if (!(String.class.equals(clazz))) {
                    sendResultBackViaCallback("", callback, funcName);
                    return;
                }

                String result = (String) rawResult;
                result = insertScreenWidth(result, viewPortWidth, append);

                result = addInternalAuth(result);

                if (language != null && !language.isEmpty()) {
                    result = result.replace("{language}", String.valueOf(language));
                }

                sendResultBackViaCallback(result, callback, funcName);
            }
        });
    }

    private String insertScreenWidth(String result, int viewPortWidth, String append) {
        if (viewPortWidth != -1) {
            result = result.concat(append).replace("{screenwidth}", String.valueOf(viewPortWidth));
        } else {
            result = result.concat(append);
        }
        return result;
    }
}
