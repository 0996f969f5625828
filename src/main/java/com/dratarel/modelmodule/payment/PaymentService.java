package com.dratarel.modelmodule.payment;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.PaymentPossibleCallback;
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
 * Every method returns void and reports through a callback typed per operation. The exception is
 * checkPaymentPossible, which takes a PaymentPossibleCallback instead of a Callback2.
 */
public interface PaymentService extends ResultCallback {
    /**
     * Get the partner recipe program solutions
     *
     * @param priority    request priority
     * @param currentPage the current page
     * @param pageSize    the page size
     */
    void getPaymentPartnerships(Priority priority, final int currentPage, final int pageSize,
                                final Callback2<PaymentPartnerships> callback);

    /**
     * Get partner recipe program solutions
     *
     * @param priority request priority
     */
    void getPaymentPartnerships(Priority priority, final Callback2<PaymentPartnerships> callback);

    /**
     * Get user's tender registrations
     *
     * @param priority    request priority
     * @param currentPage the current page
     * @param pageSize    the page size
     */
    void getTenderRegistrations(Priority priority, final int currentPage, final int pageSize,
                                final Callback2<PaymentProviderTenderRegistrations> callback);

    /**
     * Get user's tender registrations
     *
     * @param priority    request priority
     */
    void getTenderRegistrations(Priority priority,
                                final Callback2<PaymentProviderTenderRegistrations> callback);

    /**
     * Registers the given PaymentProviderTender for the given PaymentProvider
     *
     * @param priority                  request priority
     * @param registration              the payment provider
     * @param type                      the payment provider tender type
     * @param identCode                 the ident code
     */
    void registerTender(Priority priority, final PaymentProvider registration,
                        final PaymentTender type, final int identType,
                        final String identCode, final Callback2<PaymentProviderTenderRegistration> callback);

    /**
     * Registers the given PaymentProviderTender for the given PaymentProvider
     *
     * @param priority                  request priority
     * @param registration              the payment provider
     * @param type                      the payment provider tender type
     * @param identCode                 the ident code
     * @param pin                       the pin for secondary validation
     */
    void registerTenderWithDetails(Priority priority, final PaymentProvider registration,
                        final PaymentTender type, final int identType, final String identCode,
                        final String pin, final String note, final Callback2<PaymentProviderTenderRegistration> callback);

    /**
     * Updates the given registration
     *
     * @param priority                  request priority
     * @param registration              the payment provider registration
     */
    void updateRegistration(Priority priority, final PaymentProviderTenderRegistration registration,
                        final Callback2<PaymentProviderTenderRegistration> callback);

    /**
     * Updates the given registration
     *
     * @param priority                  request priority
     * @param paymentProviderRegistrationId the payment provider registration
     * @param identCode                 the ident code
     * @param pin                 the new pin
     */
    void updateRegistration(Priority priority, final PaymentProviderTenderRegistration paymentProviderRegistrationId,
                            final String identCode, final String pin,
                            final Callback2<PaymentProviderTenderRegistration> callback);

    /**
     * Request the registration code custno ) for a PaymentProviderTender / PaymentProvider
     *
     * @param priority                  request priority
     * @param identType                 the ident type
     * @param identCode                 the ident code
     */
    void requestRegistrationCode(Priority priority,
                                 final int identType, final String identCode, final Callback2<String> callback);


    /**
     * Get the registration options
     *
     * @param priority request priority
     */
    void getRegistrationOptions(Priority priority, final Callback2<RegistrationOptions> callback);

    /**
     * Validate a given registration
     *
     * @param priority     request priority
     * @param registration the payment provider registration
     */
    void validateRegistration(Priority priority, final PaymentProviderTenderRegistration registration,
                              final Callback2<InvalidRegistrationItems> callback);

    /**
     * Validate a given registration
     *
     * @param priority     request priority
     * @param registration The payment provider registration
     * @param checkNumber  The checknumber as given by the registration code
     * @param pin          The pin code to validate the registration code
     */
    void validateRegistration(Priority priority, final PaymentProviderTenderRegistration registration,
                              final String checkNumber, final String pin, final Callback2<InvalidRegistrationItems> callback);

    /**
     * Confirm a given registration
     *
     * @param priority     request priority
     * @param registration the payment provider registration
     */
    void confirmRegistration(Priority priority, final PaymentProviderTenderRegistration registration,
                             final Callback2<PaymentProviderTenderRegistration> callback);

    /**
     * Confirm a given registration
     *
     * @param priority     request priority
     * @param registration the payment provider registration
     * @param checkNumber  The checknumber as given by the registration code
     * @param pin          The pin code to validate the registration code
     */
    void confirmRegistration(Priority priority, final PaymentProviderTenderRegistration registration,
                             final String checkNumber, final String pin,
                             final Callback2<PaymentProviderTenderRegistration> callback);

    /**
     * Confirm a given tender
     *
     * @param priority           request priority
     * @param paymentProviderTender the payment provider tender properties
     */
    void confirmTender(Priority priority, final PaymentProviderTender paymentProviderTender,
                       final Callback2<PaymentProviderTenderConfirmationResponse> callback);

    /**
     * Requests a token for a given payment provider
     *
     * @param priority           request priority
     * @param paymentProvider    the payment provider
     * @param identType          the ident type
     * @param identCode          the ident code
     */
    void requestProviderToken(Priority priority, final PaymentProvider paymentProvider,
                              final int identType, final String identCode, final Callback2<String> callback);

    /**
     * Requests a token for a given payment provider
     *
     * @param priority           request priority
     * @param paymentProvider    the payment provider
     * @param identType          the ident type
     * @param identCode          the ident code
     */
    void requestProviderToken2(Priority priority, final PaymentProvider paymentProvider,
                                  final int identType, final String identCode, final Callback2<String> callback);

    /**
     * Get a token for payment at a given Retailer
     *
     * @param priority           request priority
     * @param retailer           the retailer shop
     */
    void getShoppingToken(Priority priority, final RetailerShop retailer, final Callback2<ShoppingToken> callback);

    /**
     * Get a token for a given payment provider for payment at a given Retailer
     * following identification by a Secondary validation means e.g. username/password
     *
     * @param priority           request priority
     * @param paymentProviderTender the payment provider tender properties
     */
    void getShoppingToken(Priority priority, final RetailerShop retailer,
                          final PaymentProviderTender paymentProviderTender, final String pin,
                          final Callback2<ShoppingToken> callback);

    /**
     * Get a token for a given payment provider for payment at a given Retailer
     * following identification by a Secondary validation means e.g. username/password
     *
     * @param priority           request priority
     * @param paymentProviderTender the payment provider tender properties
     */
    void getShoppingToken2(Priority priority, final RetailerShop retailer,
                           final PaymentProviderTender paymentProviderTender, final String pin,
                           final Callback2<ShoppingToken> callback);

    /**
     * Get a token for a given payment provider for payment at a given Retailer
     * following identification by a Secondary validation means e.g. eMail address
     * when email confirmation is enabled for the payment tender type
     *
     * @param priority           request priority
     * @param paymentProviderTender the payment provider tender properties
     * @param checkNumber        The checknumber as given by the registration code
     */
    void getShoppingToken(Priority priority, final RetailerShop retailer,
                          final PaymentProviderTender paymentProviderTender, final String checkNumber,
                          final String emailAddress, final Callback2<ShoppingToken> callback);

    /**
     * Get a token for payment at a given Retailer
     *
     * @param priority           request priority
     * @param retailerId         the id of the retailer
     */
    void getShoppingToken(Priority priority, final Integer retailerId, final Callback2<ShoppingToken> callback);

    /**
     * Validate a given pin
     *
     * @param priority             request priority
     * @param pinToValidate     the Pin to be validated
     */
    void validatePin(Priority priority,
                     final String pinToValidate, final Callback2<PaymentPINValidationResponse> callback);

    /**
     * Update the payment settings for a given username/pin
     *
     * @param priority         request priority
     * @param username         the new username
     * @param pin              the new pin
     * @param confirmationCode the confirmation code
     * @param passwordLostType the password lost type
     */
    void updateSettings(Priority priority, final String username, final String pin,
                        final String confirmationCode, final String passwordLostType,
                        final Callback2<PaymentSettings> callback);

    /**
     * Gets the payment settings
     *
     * @param priority request priority
     */
    void getPaymentSettings(Priority priority, final Callback2<PaymentSettings> callback);

    /**
     * Gets the payment settings for a given username
     *
     * @param priority request priority
     * @param username the username of the settings to get
     */
    void getPaymentSettings(Priority priority, final String username,
                            final Callback2<PaymentSettings> callback);

    /**
     * Update the payment settings for a given pin
     *
     * @param priority         request priority
     * @param pin              the new pin
     * @param confirmationCode the confirmation code
     * @param paymentChangePinValidationRequired if the pin change needs secondary validation
     */
     void updateSettings(Priority priority, final String pin,
                        final String confirmationCode,
                        final boolean paymentChangePinValidationRequired,
                        final Callback2<PaymentSettings> callback);

    /**
     * Deregister a given payment provider tender
     *
     * @param priority           request priority
     * @param paymentProviderTender the payment provider tender properties
     */
    void deregisterTender(Priority priority, final PaymentProviderTender paymentProviderTender,
                          final Callback2<PaymentProviderTenderDeregistrationResponse> callback);

    /**
     * Deregister a given payment provider tender
     *
     * @param priority           request priority
     * @param paymentProviderTender the payment provider tender properties
     * @param checkNumber        The checknumber as given by the registration code
     * @param checkPin           The pin code to validate the deregistration code
     */
    void deregisterTender(Priority priority, final PaymentProviderTender paymentProviderTender,
                          final String checkNumber, final String checkPin,
                          final Callback2<PaymentProviderTenderDeregistrationResponse> callback);

    /**
     * Request to check whether payment is possible
     *
     * @param retailer      Retailer object to check if payment is possible to this retailer
     */
    void checkPaymentPossible(Priority priority, final RetailerShop retailer,
                              final PaymentPossibleCallback callback);
}
