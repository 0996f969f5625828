/*
 * Wraps each remote call of a Payment client in a PrioritizedRequest and queues it through the
 * BaseInteractor machinery instead of calling the client directly. Every public method builds an
 * anonymous request whose run() makes one Payment call. That call's Response forwards the
 * ServiceResult, together with a string tag, to the inherited handleResult, which reaches the
 * caller's Callback2. Before queueing, each request takes its priority and cancelled flag from the
 * caller's Priority and, except in checkPaymentPossible, the callback via setRequest. Many short
 * overloads only fill optional bank arguments with null, or paging with 0, and delegate to the
 * full variant.
 */
package com.dratarel.modelmodule.payment;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.PaymentPossibleCallback;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.PaymentPossibleErrorType;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.ValidPaymentProviderTenderCombination;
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
import com.dratarel.wsmodule.remote.Payment;

import java.util.List;

/**
 * Shares one Payment client across all requests it queues; the queue, handleResult and poster come
 * from BaseInteractor.
 */
public class PaymentServiceImpl extends BaseInteractor implements PaymentService{
    /**
     * String tags; each used one is passed both to the PrioritizedRequest constructor and to
     * handleResult, so a request and its result handling carry the same name.
     */
    private final static String GET_ALL_PAYMENT_PRIVIDER_PARTNERSHIPS = "getAllPaymentProviderPartnerships";
    private final static String GET_PAYMENT_FAQ = "getPaymentFaq";
    private final static String GET_PAYMENT_PROVIDER_TENDER_REGISTRATION = "getPaymentProviderTenderRegistration";
    private final static String VALIDATE_PAYMENT_PROVIDER_TENDER = "validatePaymentProviderTender";
    private final static String GET_FORMATED_RECEIPT = "getFormatedReceipt";
    private final static String GET_POLICY_URL = "getPolicyUrl";
    private static final String REGISTER_PAYMENT_PROVIDER_TENDER = "registerPaymentProviderTender";
    private static final String PRE_CONFIRM_PAYMENT_PROVIDER_TENDER = "preConfirmPaymentProviderTender";
    private static final String CONFIRM_PAYMENT_PROVIDER_TENDER = "ConfirmPaymentProviderTender";
    private static final String REQUEST_SHOPPING_TOKEN = "requestShoppingToken";
    private static final String REQUEST_SHOPPING_CANCEL_TOKEN = "requestShoppingCancelToken";
    private static final String VALIDATE_PAYMENT_PIN_STRENGTH = "validatePaymentPINStrength";
    private static final String CHANGE_PAYMENT_PIN = "changePaymentPIN";
    private static final String SET_PAYMENT_ENABLED = "setPaymentEnabled";
    private static final String DEREGISTER_PAYMENT_PROVIDER_TENDER = "deregisterPaymentProviderTender";
    private static final String GET_ALL_REGISTERED_PAYMENT_PROVIDER_TENDERS = "getAllRegisteredPaymentProviderTenders";
    private static final String GET_PAYMENT_SETTINGS = "getPaymentSettings";
    private final static String GET_CONDITIONS_URL = "getConditionsUrl";
    private final static String GET_BANK_IDENTIFICATION = "getBankIdentification";

    private final static String GET_RECEIPTS = "getReceipts";
    private final static String REQUEST_RECEIPT_CANCEL_ID = "requestReceiptCancelId";

    private static final String CHECK_PAYMNET_REGISTRATION_DATA = "checkPaymentRegistrationData";
    private static final String REQUEST_ONE_STEP_NOW_ID_BY_PIN = "requestOneStepNowIdByPin";
    private static final String VALIDATE_NOW_ID = "validateNowId";
    private static final String GET_PAYMENT_PROVIDER_TENDER_DYNAMIC_DATA = "getPaymentProviderTenderDynamicData";
    private static final String GET_NATIONALITY_LIST = "getNationalityList";
    private static final String LOAD_VP_PAYMENT_SETTINGS = "loadVPPaymentSettings";
    private static final String REQUEST_SHOPPING_TOKEN_WITH_PIN_HASH = "requestShoppingTokenWithPinHash";
    private static final String GET_PAYMENT_SECURE_CODES = "loadPaymentSecureCodes";
    private static final String COMMIT_PAYMENT_SECURE_CODES = "commitPaymentSecureCodes";
    private static final String SAVE_PAYMENT_SECURE_CODES = "savePaymentSecureCodes";
    private static final String SET_PAYMENT_PIN = "setPaymentPIN";
    private static final String REGISTER_USER_PAYMENT = "registerUserPayment";
    private static final String GET_REGISTRATION_OPTIONS = "getRegistrationOptions";

    /**
     * Remote client that every run() body calls; final, so it is fixed by whichever constructor
     * built this instance.
     */
    private final Payment payment;

    /**
     * Builds its own Payment from the same Context handed to BaseInteractor.
     */
    public PaymentServiceImpl(Context context){
        super(context);
        payment = new Payment(context);
    }

    /**
     * Uses the given Payment instead of creating one, so all calls made by this instance go to
     * that object.
     */
    public PaymentServiceImpl(Context context, Payment payment){
        super(context);
        this.payment = payment;
    }

    /**
     * Fetches one page of payment partnerships. For example, getPaymentPartnerships(p, 2, 20, cb)
     * queues a request tagged "getAllPaymentProviderPartnerships" whose run() calls
     * payment.getAllPaymentPartnerships(2, 20, …).
     */
    @Override
    public void getPaymentPartnerships(Priority priority, final int page, final int pageSize, final Callback2<PaymentPartnerships> callback) {
        // The request is built with the raw type and assigned to a typed variable; the tag given
        // here is the same one later passed to handleResult.
        PrioritizedRequest<PaymentPartnerships> partnerShipsRunnable=new PrioritizedRequest(GET_ALL_PAYMENT_PRIVIDER_PARTNERSHIPS) {
            @Override
            public void run() {
                // This call is made only when the queue invokes run(), not while
                // getPaymentPartnerships itself executes.
                payment.getAllPaymentPartnerships(page, pageSize, new Response<PaymentPartnerships>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentPartnerships> result) {
                        // Qualified with PaymentServiceImpl.this because the call sits inside two
                        // anonymous classes; the tag lets handleResult tell which operation
                        // finished.
                        PaymentServiceImpl.this.handleResult(GET_ALL_PAYMENT_PRIVIDER_PARTNERSHIPS, result, callback);

                    }
                });

            }
        };
        // The numeric priority is copied from the caller's Priority object before queueing.
        partnerShipsRunnable.setPriority(priority.getPriority());
        // The cancelled flag is set from priority.isUrgent(), exactly as passed in.
        partnerShipsRunnable.setCancelled(priority.isUrgent());
        // Attaches the caller's callback to the request itself, besides the reference captured by
        // the Response below.
        partnerShipsRunnable.setRequest(callback);
        // Queueing is the last step, so priority, flag and callback are all set before the queue
        // holds the request.
        enqueueRequest(partnerShipsRunnable);
    }

    /**
     * Despite the method name, run() calls payment.getFaqUrl with the phone number and SMS token
     * and delivers a String result under the "getPaymentFaq" tag; the callback is a raw Callback2.
     */
    @Override
    public void requestRegistrationCode(Priority priority, final int phoneNumber, final String smsToken, final Callback2 callback) {
        PrioritizedRequest<Callback2> faqRunnable=new PrioritizedRequest(GET_PAYMENT_FAQ) {
            @Override
            public void run() {
                // The phone number is an int here, so it must fit in int range before it reaches
                // Payment.
                payment.getFaqUrl(phoneNumber, smsToken, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        PaymentServiceImpl.this.handleResult(GET_PAYMENT_FAQ, result, callback);

                    }
                });

            }
        };
        faqRunnable.setPriority(priority.getPriority());
        faqRunnable.setCancelled(priority.isUrgent());
        faqRunnable.setRequest(callback);
        enqueueRequest(faqRunnable);
    }

    /**
     * Loads RegistrationOptions with no input besides the priority; tagged
     * "getRegistrationOptions".
     */
    @Override
    public void getRegistrationOptions(Priority priority, final Callback2<RegistrationOptions> callback) {
        PrioritizedRequest<RegistrationOptions> registrationOptionsRunnable=new PrioritizedRequest(GET_REGISTRATION_OPTIONS) {
            @Override
            public void run() {
                payment.getRegistrationOptions(new Response<RegistrationOptions>() {
                    @Override
                    public void onFinished(ServiceResult<RegistrationOptions> result) {
                        PaymentServiceImpl.this.handleResult(GET_REGISTRATION_OPTIONS, result, callback);

                    }
                });

            }
        };
        registrationOptionsRunnable.setPriority(priority.getPriority());
        registrationOptionsRunnable.setCancelled(priority.isUrgent());
        registrationOptionsRunnable.setRequest(callback);
        enqueueRequest(registrationOptionsRunnable);
    }

    /**
     * Despite the method name, run() calls payment.getPolicyUrl with provider, phone number and
     * SMS token and returns a String under the "getPolicyUrl" tag.
     */
    @Override
    public void requestProviderToken(Priority priority, final PaymentProvider paymentProvider, final int phoneNumber, final String smsToken, final Callback2 callback) {
        PrioritizedRequest<Callback2> providerTokenRunnable=new PrioritizedRequest(GET_POLICY_URL) {
            @Override
            public void run() {
                payment.getPolicyUrl(paymentProvider, phoneNumber, smsToken, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        PaymentServiceImpl.this.handleResult(GET_POLICY_URL, result, callback);

                    }
                });

            }
        };
        providerTokenRunnable.setPriority(priority.getPriority());
        providerTokenRunnable.setCancelled(priority.isUrgent());
        providerTokenRunnable.setRequest(callback);
        enqueueRequest(providerTokenRunnable);
    }

    /**
     * Convenience form: delegates to registerTenderWithDetails with null for both secondBankCode
     * and bankBusinessKey, so the two share one queued request path.
     */
    @Override
    public void registerTender(Priority priority, PaymentProvider paymentProvider, PaymentTender paymentTender, int phoneNumber, String smsToken, Callback2<PaymentProviderTenderRegistration> callback) {
       registerTenderWithDetails(priority, paymentProvider,paymentTender, phoneNumber, smsToken, null, null,  callback);
    }

    /**
     * Requests a tender registration from Payment, passing both bank fields through unchanged,
     * including null when called via registerTender.
     */
    @Override
    public void registerTenderWithDetails(Priority priority, final PaymentProvider paymentProvider, final PaymentTender paymentTender, final int phoneNumber, final String smsToken, final String secondBankCode, final String bankBusinessKey, final Callback2<PaymentProviderTenderRegistration> callback) {
        PrioritizedRequest<PaymentProviderTenderRegistration> runnable=new PrioritizedRequest<PaymentProviderTenderRegistration>(GET_PAYMENT_PROVIDER_TENDER_REGISTRATION){
            @Override
            public void run() {
                // All parameters are final because the anonymous classes capture them for use
                // later, when run() executes.
                payment.getPaymentProviderTenderRegistration(paymentProvider, paymentTender, phoneNumber, smsToken, secondBankCode, bankBusinessKey, new Response<PaymentProviderTenderRegistration>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentProviderTenderRegistration> result) {
                        PaymentServiceImpl.this.handleResult(GET_PAYMENT_PROVIDER_TENDER_REGISTRATION, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Delegates to the five-argument validateRegistration with null secondBankCode and
     * bankBusinessKey.
     */
    @Override
    public void validateRegistration(Priority priority, PaymentProviderTenderRegistration paymentProviderTenderRegistration, Callback2<InvalidRegistrationItems> callback) {
       validateRegistration(priority,paymentProviderTenderRegistration,null,null, callback);
    }

    /**
     * Asks Payment to validate a registration; the reported problems arrive as
     * InvalidRegistrationItems under the "validatePaymentProviderTender" tag.
     */
    @Override
    public void validateRegistration(Priority priority, final PaymentProviderTenderRegistration paymentProviderTenderRegistration, final String secondBankCode, final String bankBusinessKey, final Callback2<InvalidRegistrationItems> callback) {
        PrioritizedRequest<InvalidRegistrationItems> runner=new PrioritizedRequest<InvalidRegistrationItems>(VALIDATE_PAYMENT_PROVIDER_TENDER) {
            @Override
            public void run() {
                payment.validatePaymentProviderTender(paymentProviderTenderRegistration, secondBankCode, bankBusinessKey, new Response<InvalidRegistrationItems>() {
                    @Override
                    public void onFinished(ServiceResult<InvalidRegistrationItems> result) {
                        PaymentServiceImpl.this.handleResult(VALIDATE_PAYMENT_PROVIDER_TENDER, result, callback);
                    }
                });
            }
        };
        runner.setPriority(priority.getPriority());
        runner.setCancelled(priority.isUrgent());
        runner.setRequest(callback);
        enqueueRequest(runner);
    }

    /**
     * Confirms a tender. Unlike the other full variants, it has no bank-code parameters and always
     * passes null for them to confirmPaymentProviderTender.
     */
    @Override
    public void confirmTender(Priority priority, final PaymentProviderTender paymentProviderTender, Callback2<PaymentProviderTenderConfirmationResponse> callback) {
        PrioritizedRequest<PaymentProviderTenderConfirmationResponse> runner=new PrioritizedRequest<PaymentProviderTenderConfirmationResponse>(CONFIRM_PAYMENT_PROVIDER_TENDER) {
            @Override
            public void run() {
                // The two nulls fill the bank-code slots of confirmPaymentProviderTender; the
                // callback is not declared final but is never reassigned, so the inner class can
                // capture it.
                payment.confirmPaymentProviderTender(paymentProviderTender, null, null, new Response<PaymentProviderTenderConfirmationResponse>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentProviderTenderConfirmationResponse> result) {
                        PaymentServiceImpl.this.handleResult(CONFIRM_PAYMENT_PROVIDER_TENDER, result, callback);
                    }
                });
            }
        };
        runner.setPriority(priority.getPriority());
        runner.setCancelled(priority.isUrgent());
        runner.setRequest(callback);
        enqueueRequest(runner);
    }

    /**
     * With five arguments, this call resolves to the otp overload, so it requests a token with a
     * null PaymentProviderTender and a null otp.
     */
    @Override
    public void getShoppingToken(Priority priority, RetailerShop retailerShop, Callback2<ShoppingToken> callback) {
        getShoppingToken(priority, retailerShop, null, null, callback);
    }

    /**
     * Asks whether payment is possible at a shop. This is the one method that bypasses
     * handleResult: it relays the pairs list and error type straight to the caller's
     * PaymentPossibleCallback.
     */
    @Override
    public void checkPaymentPossible(Priority priority, final RetailerShop retailerShop, final PaymentPossibleCallback callback) {
        // The tag is null here, since no handleResult call needs to match it.
        PrioritizedRequest<PaymentPossibleCallback> runner=new PrioritizedRequest<PaymentPossibleCallback>(null) {
            @Override
            public void run() {
                payment.isPaymentPossible(retailerShop, new PaymentPossibleCallback() {
                    @Override
                    public void onFinished(final List<ValidPaymentProviderTenderCombination> pairs,final PaymentPossibleErrorType type) {
                        // Delivery is posted through the inherited poster instead of running
                        // inside Payment's callback; pairs and type are final so the posted
                        // Runnable can capture them.
                        poster.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFinished(pairs, type);
                            }
                        });

                    }
                });
            }
        };
        // setRequest is not called here; the callback is reached only through the posted Runnable.
        runner.setPriority(priority.getPriority());
        runner.setCancelled(priority.isUrgent());
        enqueueRequest(runner);
    }

    /**
     * Requests a shopping token for a shop and tender with a one-time password; tagged
     * "requestShoppingToken", the same tag as the bank-code overload below.
     */
    @Override
    public void getShoppingToken(Priority priority, final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String otp, final Callback2<ShoppingToken> callback) {
        PrioritizedRequest<ShoppingToken> runner=new PrioritizedRequest<ShoppingToken>(REQUEST_SHOPPING_TOKEN) {
            @Override
            public void run() {
                payment.requestShoppingToken(retailerShop, paymentProviderTender, otp, new Response<ShoppingToken>() {
                    @Override
                    public void onFinished(ServiceResult<ShoppingToken> result) {
                        PaymentServiceImpl.this.handleResult(REQUEST_SHOPPING_TOKEN, result, callback);
                    }
                });
            }
        };
        runner.setPriority(priority.getPriority());
        runner.setCancelled(priority.isUrgent());
        runner.setRequest(callback);
        enqueueRequest(runner);
    }

    /**
     * Same tag and Payment method name as the otp variant, but passes secondBankCode and
     * bankBusinessKey instead of an otp, selecting the four-argument requestShoppingToken.
     */
    @Override
    public void getShoppingToken(Priority priority, final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String secondBankCode, final String bankBusinessKey, final Callback2<ShoppingToken> callback) {
        PrioritizedRequest<ShoppingToken> runnable=new PrioritizedRequest<ShoppingToken>(REQUEST_SHOPPING_TOKEN) {
            @Override
            public void run() {
                payment.requestShoppingToken(retailerShop, paymentProviderTender, secondBankCode, bankBusinessKey, new Response<ShoppingToken>() {
                    @Override
                    public void onFinished(ServiceResult<ShoppingToken> result) {
                        PaymentServiceImpl.this.handleResult(REQUEST_SHOPPING_TOKEN, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Takes a shopping cart id and requests a cancel token through requestShoppingCancelToken
     * under a separate tag. It is told apart from the RetailerShop overload only by the Integer
     * parameter type.
     */
    @Override
    public void getShoppingToken(Priority priority, final Integer shoppingCartId, final Callback2<ShoppingToken> callback) {
         PrioritizedRequest<ShoppingToken> runnable=new PrioritizedRequest<ShoppingToken>(REQUEST_SHOPPING_CANCEL_TOKEN) {
            @Override
            public void run() {
                // The boxed Integer is passed through unchanged.
                payment.requestShoppingCancelToken(shoppingCartId, new Response<ShoppingToken>() {
                    @Override
                    public void onFinished(ServiceResult<ShoppingToken> result) {
                        PaymentServiceImpl.this.handleResult(REQUEST_SHOPPING_CANCEL_TOKEN, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Sends a PIN to Payment for a strength check and returns a PaymentPINValidationResponse.
     */
    @Override
    public void validatePin(Priority priority, final String pin, final Callback2<PaymentPINValidationResponse> callback) {
        PrioritizedRequest<PaymentPINValidationResponse> runnable=new PrioritizedRequest<PaymentPINValidationResponse>(VALIDATE_PAYMENT_PIN_STRENGTH) {
            @Override
            public void run() {
                payment.validatePaymentPINStrength(pin, new Response<PaymentPINValidationResponse>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentPINValidationResponse> result) {
                        PaymentServiceImpl.this.handleResult(VALIDATE_PAYMENT_PIN_STRENGTH, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Changes the payment PIN: forwards the current, new and retyped PIN plus device id to
     * changePaymentPIN, and returns the resulting PaymentSettings.
     */
    @Override
    public void updateSettings(Priority priority, final String currentPin, final String newPin, final String retypePin, final String deviceId, final Callback2<PaymentSettings> callback) {
        PrioritizedRequest<PaymentSettings> runnable= new PrioritizedRequest<PaymentSettings>(CHANGE_PAYMENT_PIN) {
            @Override
            public void run() {
                payment.changePaymentPIN(currentPin, newPin, retypePin, deviceId, new Response<PaymentSettings>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentSettings> result) {
                        PaymentServiceImpl.this.handleResult(CHANGE_PAYMENT_PIN, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Turns payment on or off through setPaymentEnabled, using the given PIN and device id. It
     * shares the updateSettings name and PaymentSettings result with the PIN-change overload but
     * uses a different tag.
     */
    @Override
    public void updateSettings(Priority priority, final String paymentPin, final String deviceId, final boolean enabled, final Callback2<PaymentSettings> callback) {
        PrioritizedRequest<PaymentSettings> runnable= new PrioritizedRequest<PaymentSettings>(SET_PAYMENT_ENABLED) {
            @Override
            public void run() {
                payment.setPaymentEnabled(paymentPin, deviceId, enabled, new Response<PaymentSettings>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentSettings> result) {
                        PaymentServiceImpl.this.handleResult(SET_PAYMENT_ENABLED, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);

    }

    /**
     * Removes a registered tender; the bank fields are passed through and may be null when reached
     * via the three-argument overload.
     */
    @Override
    public void deregisterTender(Priority priority, final PaymentProviderTender paymentProviderTender, final String secondBankCode, final String bankBusinessKey, final Callback2<PaymentProviderTenderDeregistrationResponse> callback) {
        PrioritizedRequest<PaymentProviderTenderDeregistrationResponse> runnable=new PrioritizedRequest<PaymentProviderTenderDeregistrationResponse>(DEREGISTER_PAYMENT_PROVIDER_TENDER) {
            @Override
            public void run() {
                payment.deregisterPaymentProviderTender(paymentProviderTender, secondBankCode, bankBusinessKey, new Response<PaymentProviderTenderDeregistrationResponse>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentProviderTenderDeregistrationResponse> result) {
                        PaymentServiceImpl.this.handleResult(DEREGISTER_PAYMENT_PROVIDER_TENDER, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Lists one page of registered tenders; page and pageSize go to Payment as given.
     */
    @Override
    public void getTenderRegistrations(Priority priority, final int page, final int pageSize, final Callback2<PaymentProviderTenderRegistrations> callback) {
        PrioritizedRequest<PaymentProviderTenderRegistrations> runnable=new PrioritizedRequest<PaymentProviderTenderRegistrations>(GET_ALL_REGISTERED_PAYMENT_PROVIDER_TENDERS) {
            @Override
            public void run() {
                payment.getAllRegisteredPaymentProviderTenders(page,pageSize, new Response<PaymentProviderTenderRegistrations>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentProviderTenderRegistrations> result) {
                        PaymentServiceImpl.this.handleResult(GET_ALL_REGISTERED_PAYMENT_PROVIDER_TENDERS, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Passes 0 for both page and pageSize. For example, getTenderRegistrations(p, cb) queues
     * payment.getAllRegisteredPaymentProviderTenders(0, 0, …); what 0 means is left to Payment.
     */
    @Override
    public void getTenderRegistrations(Priority priority, Callback2<PaymentProviderTenderRegistrations> callback) {
        getTenderRegistrations(priority,0,0,callback);
    }

    /**
     * Same zero-paging shortcut as getTenderRegistrations, here for partnerships.
     */
    @Override
    public void getPaymentPartnerships(Priority priority, Callback2<PaymentPartnerships> callback) {
        getPaymentPartnerships(priority,0,0,callback);
    }

    /**
     * Reads the current PaymentSettings; Payment needs no argument besides the response.
     */
    @Override
    public void getPaymentSettings(Priority priority, final Callback2<PaymentSettings> callback) {
        PrioritizedRequest<PaymentSettings> runnable=new PrioritizedRequest<PaymentSettings>(GET_PAYMENT_SETTINGS) {
            @Override
            public void run() {
                payment.getPaymentSettings(new Response<PaymentSettings>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentSettings> result) {
                        PaymentServiceImpl.this.handleResult(GET_PAYMENT_SETTINGS, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Despite the method name, run() calls payment.getConditionsUrl with provider, phone and
     * simData, and returns a String under the "getConditionsUrl" tag.
     */
    @Override
    public void requestProviderToken2(Priority priority, final PaymentProvider provider, final int phone, final String simData, final Callback2 callback) {
        PrioritizedRequest<Callback2> providerTokenRunnable=new PrioritizedRequest(GET_CONDITIONS_URL) {
            @Override
            public void run() {
                payment.getConditionsUrl(provider, phone, simData, new Response<String>() {
                    @Override
                    public void onFinished(ServiceResult<String> result) {
                        PaymentServiceImpl.this.handleResult(GET_CONDITIONS_URL, result, callback);

                    }
                });

            }
        };
        providerTokenRunnable.setPriority(priority.getPriority());
        providerTokenRunnable.setCancelled(priority.isUrgent());
        providerTokenRunnable.setRequest(callback);
        enqueueRequest(providerTokenRunnable);
    }

    /**
     * Delegates with null bank fields to the five-argument confirmRegistration.
     */
    @Override
    public void confirmRegistration(Priority priority, PaymentProviderTenderRegistration registration, Callback2<PaymentProviderTenderRegistration> callback) {
        confirmRegistration(priority,registration,null,null,callback);
    }

    /**
     * Confirms a registration by calling registerPaymentProviderTender. The Payment method and tag
     * therefore say register, while the result is the updated PaymentProviderTenderRegistration.
     */
    @Override
    public void confirmRegistration(Priority priority, final PaymentProviderTenderRegistration tender, final String secondBankCode, final String bankBusinessKey, final Callback2<PaymentProviderTenderRegistration> callback) {
        PrioritizedRequest<PaymentProviderTenderRegistration> runnable=new PrioritizedRequest<PaymentProviderTenderRegistration>(REGISTER_PAYMENT_PROVIDER_TENDER) {
            @Override
            public void run() {
                payment.registerPaymentProviderTender(tender, secondBankCode, bankBusinessKey, new Response<PaymentProviderTenderRegistration>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentProviderTenderRegistration> result) {
                        PaymentServiceImpl.this.handleResult(REGISTER_PAYMENT_PROVIDER_TENDER, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Delegates with null bank fields to the five-argument deregisterTender.
     */
    @Override
    public void deregisterTender(Priority priority, PaymentProviderTender paymentProviderTender, Callback2<PaymentProviderTenderDeregistrationResponse> callback) {
        deregisterTender(priority,paymentProviderTender,null,null,callback);
    }


    /**
     * Requests a shopping token authorised by a PIN hash instead of an otp or bank codes; it has
     * its own tag, separate from the other getShoppingToken forms.
     */
    @Override
    public void getShoppingToken2(Priority priority, final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String pinHash, final Callback2<ShoppingToken> callback) {
        PrioritizedRequest<ShoppingToken> runner=new PrioritizedRequest<ShoppingToken>(REQUEST_SHOPPING_TOKEN_WITH_PIN_HASH) {
            @Override
            public void run() {
                payment.requestShoppingTokenWithPinHash(retailerShop, paymentProviderTender, pinHash, new Response<ShoppingToken>() {
                    @Override
                    public void onFinished(ServiceResult<ShoppingToken> result) {
                        PaymentServiceImpl.this.handleResult(REQUEST_SHOPPING_TOKEN_WITH_PIN_HASH, result, callback);
                    }
                });
            }
        };
        runner.setPriority(priority.getPriority());
        runner.setCancelled(priority.isUrgent());
        runner.setRequest(callback);
        enqueueRequest(runner);
    }

    /**
     * Despite the name getPaymentSettings, this overload sets the PIN: run() calls
     * payment.setPaymentPIN with securePinCode under the "setPaymentPIN" tag and returns the
     * resulting PaymentSettings.
     */
    @Override
    public void getPaymentSettings(Priority priority, final String securePinCode, final Callback2<PaymentSettings> callback) {
        PrioritizedRequest<PaymentSettings> runnable= new PrioritizedRequest<PaymentSettings>(SET_PAYMENT_PIN) {
            @Override
            public void run() {
                // The PIN code is forwarded as given; no check happens in this class.
                payment.setPaymentPIN(securePinCode, new Response<PaymentSettings>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentSettings> result) {
                        PaymentServiceImpl.this.handleResult(SET_PAYMENT_PIN, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }

    /**
     * Delegates with null bank fields to the five-argument updateRegistration.
     */
    @Override
    public void updateRegistration(Priority priority, PaymentProviderTenderRegistration tender, Callback2<PaymentProviderTenderRegistration> callback) {
        updateRegistration(priority, tender, null, null, callback);
    }

    /**
     * Updates a registration by calling preConfirmPaymentProviderTender under the
     * "preConfirmPaymentProviderTender" tag, and passes both bank fields through.
     */
    @Override
    public void updateRegistration(Priority priority, final PaymentProviderTenderRegistration tender, final String secondBankCode, final String bankBusinessKey, final Callback2<PaymentProviderTenderRegistration> callback) {
        PrioritizedRequest<PaymentProviderTenderRegistration> runnable=new PrioritizedRequest<PaymentProviderTenderRegistration>(PRE_CONFIRM_PAYMENT_PROVIDER_TENDER) {
            @Override
            public void run() {
                payment.preConfirmPaymentProviderTender(tender, secondBankCode, bankBusinessKey, new Response<PaymentProviderTenderRegistration>() {
                    @Override
                    public void onFinished(ServiceResult<PaymentProviderTenderRegistration> result) {
                        PaymentServiceImpl.this.handleResult(PRE_CONFIRM_PAYMENT_PROVIDER_TENDER, result, callback);
                    }
                });
            }
        };
        runnable.setPriority(priority.getPriority());
        runnable.setCancelled(priority.isUrgent());
        runnable.setRequest(callback);
        enqueueRequest(runnable);
    }
}
