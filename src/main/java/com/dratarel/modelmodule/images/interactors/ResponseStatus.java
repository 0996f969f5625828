/*
 * Mutable holder describing a failed service response: a code, an optional message and an update
 * level, all set through setters after construction.
 */
package com.dratarel.modelmodule.images.interactors;

import com.dratarel.wsmodule.models.UpdateLevel;

public class ResponseStatus {

    public enum  ResponseCode {RESPONSE_500, RETAILER_SHOP_NOT_FOUND, NETWORK_ERROR, SERVER_MAINTAINANCE,AUTHORIZATION_ERROR,INVALID_PAYMENT_PIN,PAYMENT_PIN_RESET, INVALID_PAYMENT_PROVIDER_TENDER_REGISTRATION, DCARD_TEMPORARY_LOCKED, MAX_PAYMENT_REGISTRATION_COUNT }

    private String message;
    /**
     * Left null unless setUpdateLevel is called.
     */
    private UpdateLevel updateLevel;

    /**
     * Starts as RESPONSE_500, so a status whose code is never set reports that generic code rather
     * than null.
     */
    private ResponseCode responseCode = ResponseCode.RESPONSE_500;

    public String getMessage() {
        return message;
    }

    public void setResponseCode(ResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    public void setUpdateLevel(UpdateLevel updateLevel) {
        this.updateLevel = updateLevel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }

    public UpdateLevel getUpdateLevel() {
        return updateLevel;
    }
}
