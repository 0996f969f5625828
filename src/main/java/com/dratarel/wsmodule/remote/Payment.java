package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobilepaymentservice.InvalidRegistrationItems;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPINValidationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderConfirmationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

/**
 * Der Payment Manager beinhaltet alle Methoden für Registrierungs-, Zahlungs- und Partnerschaftsfunktionalitäten
 */
public class Payment {

    /**
     * Each Payment owns one instance of every service it uses. The fields are set only by the
     * constructors, and every public method forwards its arguments unchanged to one of those
     * services.
     */
    private UserService userService;
    private LoyaltyService loyaltyService;
    private UrlHelper urlHelper;
    private MobilePaymentService mobilePaymentService;
    private MobileShoppingService mobileShoppingService;

    /**
     * Builds a fresh set of services from the given Context, so two Payment objects never share
     * service instances.
     */
    public Payment(Context context) {
        this.userService = new UserService(context);
        this.loyaltyService = new LoyaltyService(context);
        this.urlHelper = new UrlHelper(context);

        this.mobilePaymentService = new MobilePaymentService(context);
        this.mobileShoppingService = new MobileShoppingService(context);
    }

    /**
     * This package-private variant takes prepared services instead of a Context. None of the
     * arguments is checked for null, so a null service only fails when a method that uses it is
     * called.
     */
    Payment(UserService userService, LoyaltyService loyaltyService, UrlHelper urlHelper, MobilePaymentService mobilePaymentService, MobileShoppingService mobileShoppingService) {
        this.userService = userService;
        this.loyaltyService = loyaltyService;
        this.urlHelper = urlHelper;
        this.mobilePaymentService = mobilePaymentService;
        this.mobileShoppingService = mobileShoppingService;
    }

    /**
     * Ändert den Wert der PIN in den Paymentdaten
     *
     * @param oldSecret    String: alter PIN
     * @param newSecret    String: neuer PIN
     * @param oldHash      String: der alte Hash des PINs
     * @param newHash      String: der neue Hash des PINs
     * @param callback     Response der Methode
     */
    public void changePaymentPIN(String oldSecret, String newSecret, String oldHash, String newHash, Response<PaymentSettings> callback) {
        // Both the plain PINs and their hashes are forwarded as given. This class does no hashing
        // or comparing itself.
        mobilePaymentService.changePaymentPIN(oldSecret, newSecret, oldHash, newHash, callback);
    }

    /**
     * Testet ob der PIN den Anforderungen entspricht
     *
     * @param pin      String: PIN
     * @param callback Response der Methode
     */
    public void validatePaymentPINStrength(String pin, Response<PaymentPINValidationResponse> callback) {
        // Maps to the service's validatePaymentPIN, which by its description checks the PIN's
        // form. checkPaymentPIN below tests the PIN against the server instead.
        mobilePaymentService.validatePaymentPIN(pin, callback);
    }

    /**
     * Testet die Gültigkeit des PINs im System des Servers
     *
     * @param secret   Der PIN, welcher getestet wird
     * @param callback Response der Methode
     */
    public void checkPaymentPIN(String secret, Response<Void> callback) {
        mobilePaymentService.checkPaymentPIN(secret, callback);
    }

    /**
     * Meldet das Benutzerkonto von einem Bezahlzahlungsanbieter ab
     *
     * @param tender          TenderUid: PaymentProviderTenderUid des Zahlungsanbieters
     * @param secret          PIN: PaymentPIN des Endgerätes im Klartext
     * @param encryptedSecret PIN: PaymentPIN des Endgerätes als Hash
     * @param callback        Callback
     */
    public void deregisterPaymentProviderTender(PaymentProviderTender tender, String secret, String encryptedSecret, Response<PaymentProviderTenderDeregistrationResponse> callback) {
        mobilePaymentService.deregisterPaymentProviderTender(tender, secret, encryptedSecret, callback);
    }

    /**
     * Holt die Kommunikationsdaten, die zur Registrierung auf dem Zahlungsdienstleister notwendig sind
     *
     * @param paymentProvider Das Zahlungssystem
     * @param paymentTender   Das Zahlungssystem genaue Zahlungsart
     * @param accountId       Id des Benutzerkontos auf dem Zahlungssystem
     * @param language        Sprache
     * @param secret          PIN
     * @param encryptedSecret   PIN als Hash
     * @param callback        Callback
     */
    public void getPaymentProviderTenderRegistration(PaymentProvider paymentProvider, PaymentTender paymentTender, int accountId, String language, String secret, String encryptedSecret, Response<PaymentProviderTenderRegistration> callback) {
        mobilePaymentService.getPaymentProviderTenderRegistration(paymentProvider, paymentTender, accountId, language, secret, encryptedSecret, callback);
    }

    /**
     * Generiert und holt einen Token für die Online-Bezahlung
     *
     * @param shop                Die ausgewählte Verkaufstelle
     * @param paymentProviderTender UID des bezahlenden Benutzerkontos auf dem gewählten Zahlungsanbieter
     * @param secret                Payment-PIN des Benutzers im Klartext
     * @param callback              Das Objekt in dem das Ergebnis (ShoppingToken) enthalten ist
     */
    public void requestShoppingToken(RetailerShop shop, PaymentProviderTender paymentProviderTender,
                                     String secret, Response<ShoppingToken> callback) {
        // This overload sends no hashed PIN. encryptedSecret is passed as null and only the plain
        // PIN goes along.
        mobileShoppingService.requestShoppingToken(shop, paymentProviderTender, secret, null, callback);
    }

    /**
     * Generiert und holt einen Token für die Online-Bezahlung
     *
     * @param shop                  Die ausgewählte Verkaufstelle
     * @param paymentProviderTender UID des bezahlenden Benutzerkontos auf dem gewählten Zahlungsanbieter
     * @param secret                Payment-PIN des Benutzers im Klartext
     * @param encryptedSecret       Payment-PIN des Benutzers als Hash
     * @param callback              Das Objekt in dem das Ergebnis (ShoppingToken) enthalten ist
     */
    public void requestShoppingToken(RetailerShop shop, PaymentProviderTender paymentProviderTender,
                                     String secret, String encryptedSecret, Response<ShoppingToken> callback) {
        mobileShoppingService.requestShoppingToken(shop, paymentProviderTender, secret, encryptedSecret, callback);
    }

    /**
     * Generiert und holt einen Token für die Online-Bezahlung
     *
     * @param shop                  Die ausgewählte Verkaufstelle
     * @param paymentProviderTender UID des bezahlenden Benutzerkontos auf dem gewählten Zahlungsanbieter
     * @param encryptedSecret       Payment-PIN des Benutzers als Hash
     * @param callback              Das Objekt in dem das Ergebnis (ShoppingToken) enthalten ist
     */
    public void requestShoppingTokenWithPinHash(RetailerShop shop, PaymentProviderTender paymentProviderTender,
                                     String encryptedSecret, Response<ShoppingToken> callback) {
        // The argument order here is hash first, then plain PIN, the reverse of
        // requestShoppingToken. Both are Strings, so swapped arguments still compile.
        mobileShoppingService.requestShoppingTokenWithPinHash(shop, paymentProviderTender, encryptedSecret, null, callback);
    }

    /**
     * Same as the overload above but also forwards the plain PIN. A null secret gives exactly the
     * three-argument behaviour.
     */
    public void requestShoppingTokenWithPinHash(RetailerShop shop, PaymentProviderTender paymentProviderTender,
                                     String encryptedSecret, String secret, Response<ShoppingToken> callback) {
        mobileShoppingService.requestShoppingTokenWithPinHash(shop, paymentProviderTender, encryptedSecret, secret, callback);
    }
    /**
     * Bricht den Bezahlvorgang ab
     *
     * @param paymentSessionId PaymentSessionId um den abzubrechenden Bezahlvorgang zu identifizieren
     * @param callback         Das Objekt in dem das Ergebnis (ShoppingToken) enthalten ist
     */
    public void requestShoppingCancelToken(Integer paymentSessionId, Response<ShoppingToken> callback) {
        // The first argument to the service is always null here, so only the payment session id
        // identifies the process to cancel.
        mobileShoppingService.requestShoppingCancelToken(null, paymentSessionId, callback);
    }

    /**
     * Registriert einen Bezahlzahlungsanbieter am Server
     *
     * @param partnerResponse Nutzerdaten, evtl. von einem Partner benötigt zur Verifizierung
     * @param secret          PIN: PaymentPIN des Endgerätes als Klartext
     * @param encryptedSecret PIN: PaymentPIN des Endgerätes als Hash
     * @param callback        Das Objekt in dem das Ergebnis (PaymentProviderTenderRegistration) enthalten ist
     */
    public void registerPaymentProviderTender(PaymentProviderTenderRegistration partnerResponse, String secret, String encryptedSecret, Response<PaymentProviderTenderRegistration> callback) {
        mobilePaymentService.registerPaymentProviderTender(partnerResponse, secret, encryptedSecret, callback);
    }

    /**
     * Bestätigt die Registrierung eines Bezahlzahlungsanbieters vorab am Server
     *
     * @param partnerResponse  Nutzerdaten, evtl. von einem Partner benötigt zur Verifizierung
     * @param secret           PIN: PaymentPIN des Endgerätes als Klartext
     * @param encryptedSecret  PIN: PaymentPIN des Endgerätes als Hash
     * @param callback         Das Objekt in dem das Ergebnis (PaymentProviderTenderRegistration) enthalten ist
     */
    public void preConfirmPaymentProviderTender(PaymentProviderTenderRegistration partnerResponse, String secret, String encryptedSecret, Response<PaymentProviderTenderRegistration> callback) {
        mobilePaymentService.preConfirmPaymentProviderTender(partnerResponse, secret, encryptedSecret, callback);
    }

    /**
     * Bestätigt das Benutzerkonto auf einem Bezahlzahlungsanbieters
     *
     * @param paymentProviderTender     TenderUid: PaymentProviderTenderUId
     * @param partnerResponseEncrypted  Konkrete Eingabedaten des Benutzers für das Benutzerkonto bei einem Bezahlzahlungsanbieter
     * @param encryptedSecret           PIN: PaymentPIN des Benutzers als Hash
     * @param callback                  Das Objekt in dem das Ergebnis (PaymentProviderTenderConfirmationResponse) enthalten ist
     */
    public void confirmPaymentProviderTender(PaymentProviderTender paymentProviderTender, String partnerResponseEncrypted, String encryptedSecret, Response<PaymentProviderTenderConfirmationResponse> callback) {
        // Unlike registration and validation, confirmation takes only the hashed PIN. The partner
        // data is already given in encrypted String form.
        mobilePaymentService.confirmPaymentProviderTender(paymentProviderTender, partnerResponseEncrypted, encryptedSecret, callback);
    }

    /**
     * Validiert Benutzerkonto, ob beispielsweise der Name stimmt.
     *
     * @param partnerResponse Die kartenspezifischen Daten auf der Bankomatkarte
     * @param secret          PIN des Benutzers im Klartext
     * @param encryptedSecret PIN des Benutzers als Hash
     * @param callback        InvalidRegistrationItems
     */
    public void validatePaymentProviderTender(PaymentProviderTenderRegistration partnerResponse, String secret, String encryptedSecret, Response<InvalidRegistrationItems> callback) {
        mobilePaymentService.validatePaymentProviderTender(partnerResponse, secret, encryptedSecret, callback);
    }

    /**
     * Ruft eine Liste der registrierten Zahlungsanbieter ab
     *
     * @param offset   Position auf der das Abrufen von Einträgen starten soll
     * @param limit    Maximale Anzahl der Einträge
     * @param callback PaymentProviderTenderRegistrations
     */
    public void getAllRegisteredPaymentProviderTenders(Integer offset, Integer limit, Response<PaymentProviderTenderRegistrations> callback) {
        // offset and limit are boxed and forwarded as they are, so a null value reaches the
        // service unchanged.
        mobilePaymentService.getAllRegisteredPaymentProviderTenders(offset, limit, callback);
    }

    /**
     * Ruft eine Liste der Partnerschaften ab.
     *
     * @param offset      Position auf der das Abrufen von Einträgen starten soll
     * @param limit       Maximale Anzahl der Einträge
     * @param callback    PaymentPartnerships
     */
    public void getAllPaymentPartnerships(Integer offset, Integer limit, Response<PaymentPartnerships> callback) {
        mobilePaymentService.getAllPaymentPartnerships(offset, limit, callback);
    }

    /**
     * Setzt den Wert der PIN in den Paymentdaten
     *
     * @param secret          String: PIN im Klartext
     * @param callback        Response der Methode
     */
    public void setPaymentPIN(String secret, Response<PaymentSettings> callback) {
        mobilePaymentService.setPaymentPIN(secret, callback);
    }

    /**
     * Ruft die Payment Settings ab
     *
     * @param callback PaymentSettings
     */
    public void getPaymentSettings(Response<PaymentSettings> callback) {
        mobilePaymentService.getPaymentSettings(callback);
    }

    /**
     * The state is a boxed Boolean and is forwarded unchanged, null included. The plain and the
     * hashed PIN both go along with it.
     */
    public void setPaymentEnabled(String secret, String encryptedSecret, Boolean state, Response<PaymentSettings> callback) {
        mobilePaymentService.setPaymentEnabled(secret, encryptedSecret, state,callback);
    }

    /**
     * Ruft Daten zum Benutzerkonto ab
     *
     * @param callback RegistrationOptions
     */
    public void getRegistrationOptions(Response<RegistrationOptions> callback) {
        // This is the only call routed through the user service. All other calls go to the
        // payment, shopping or URL services.
        userService.getRegistrationOptions(callback);
    }

    /**
     * Übergibt ein Callback, welches über die prinzipielle Verfügbarkeit des Bezahlens (der beiden Services
     * mobileShopping und mobilePayment) entscheidet.
     *
     * @param shop     Die ausgewählte Verkaufstelle
     * @param callback Das Objekt in dem das Ergebnis (Boolean) enthalten ist
     */
    public void isPaymentPossible(RetailerShop shop, PaymentPossibleCallback callback) {
        // The answer arrives through PaymentPossibleCallback, not through a Response like the
        // other methods.
        mobilePaymentService.isPaymentPossible(shop, callback);
    }

    /**
     * Holt den Link zu den FAQ
     *
     * @param paymentPartnerShipId Id der Partnerschaft
     * @param language             Sprache
     * @param callback             Das Objekt in dem das Ergebnis (Link) enthalten ist
     */
    public void getFaqUrl(int paymentPartnerShipId, String language, Response<String> callback) {
        urlHelper.getPaymentFaqUrl(paymentPartnerShipId, language, callback);
    }

    /**
     * Holt den Link zu den AGB´s, bitte die mit Provider verwenden!
     *
     * @param paymentPartnerShipId Id der Partnerschaft
     * @param language             Sprache
     * @param callback             Das Objekt in dem das Ergebnis (Link) enthalten ist
     */
    @Deprecated
    public void getConditionsUrl(int paymentPartnerShipId, String language, Response<String> callback) {
        // Ignores the provider and always asks for the generic link, which is the same one the
        // DUMMY case of the provider overload returns.
        urlHelper.getPaymentConditionsUrl(paymentPartnerShipId, language, callback);
    }

    /**
     * Holt den Link zu den Datenschutzbestimmungen, bitte die mit Provider verwenden!
     *
     * @param paymentPartnerShipId Id der Partnerschaft
     * @param language             Sprache
     * @param callback             Das Objekt in dem das Ergebnis (Link) enthalten ist
     */
    @Deprecated
    public void getPolicyUrl(int paymentPartnerShipId, String language, Response<String> callback) {
        // Also ignores the provider and gives the same result as the DUMMY case of the provider
        // overload below.
        urlHelper.getPaymentPolicyUrl(paymentPartnerShipId, language, callback);
    }

    /**
     * Holt den Link zu den AGB´s
     *
     * @param provider             Der gewünschte Provider
     * @param paymentPartnerShipId Id der Partnerschaft
     * @param language             Sprache
     * @param callback             Das Objekt in dem das Ergebnis (Link) enthalten ist
     */
    public void getConditionsUrl(PaymentProvider provider, int paymentPartnerShipId, String language, Response<String> callback) {
        // Switching on a null provider throws NullPointerException before any case runs. A
        // provider with no case here matches nothing, so no URL is requested and the callback is
        // never called.
        switch (provider) {
            case CONCARDIS:
                urlHelper.getPaymentConditionsConcardisUrl(paymentPartnerShipId, language, callback);
                break;
            case PAYMORROW:
                urlHelper.getPaymentConditionsPaymorrowUrl(paymentPartnerShipId, language, callback);
                break;
            case PAYPAL:
                urlHelper.getPaymentConditionsPayPalUrl(paymentPartnerShipId, language, callback);
                break;
            case DUMMY:
                urlHelper.getPaymentConditionsUrl(paymentPartnerShipId, language, callback);
                break;
        }
    }

    /**
     * Holt den Link zu den Datenschutzbestimmungen
     *
     * @param provider             Der gewünschte Provider
     * @param paymentPartnerShipId Id der Partnerschaft
     * @param language             Sprache
     * @param callback             Das Objekt in dem das Ergebnis (Link) enthalten ist
     */
    public void getPolicyUrl(PaymentProvider provider, int paymentPartnerShipId, String language, Response<String> callback) {
        // Uses the same dispatch as getConditionsUrl: null throws, an unlisted provider leaves the
        // callback uncalled, and DUMMY gets the generic link.
        switch (provider) {
            case CONCARDIS:
                urlHelper.getPaymentPolicyConcardisUrl(paymentPartnerShipId, language, callback);
                break;
            case PAYMORROW:
                urlHelper.getPaymentPolicyPaymorrowUrl(paymentPartnerShipId, language, callback);
                break;
            case PAYPAL:
                urlHelper.getPaymentPolicyPayPalUrl(paymentPartnerShipId, language, callback);
                break;
            case DUMMY:
                urlHelper.getPaymentPolicyUrl(paymentPartnerShipId, language, callback);
                break;
        }
    }
}
