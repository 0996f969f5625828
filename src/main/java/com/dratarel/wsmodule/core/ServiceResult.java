package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.UpdateLevel;

/**
 * Outcome of a remote operation: the parsed result with HTTP status 200, or the status, SOAP
 * fault and user message of a failure; both carry the update level of the service updater.
 */
public class ServiceResult<T> {
    private T result;
    private int httpStatus;
    private String soapFault;
    private String completeServerFaultString;
    private String userMessage;
    private UpdateLevel updateLevel;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getSoapFault() {
        return soapFault;
    }

    public void setSoapFault(String soapFault) {
        this.soapFault = soapFault;
    }

    public String getCompleteServerFaultString() {
        return completeServerFaultString;
    }

    public void setCompleteServerFaultString(String completeServerFaultString) {
        this.completeServerFaultString = completeServerFaultString;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public UpdateLevel getUpdateLevel() {
        return updateLevel;
    }

    public void setUpdateLevel(UpdateLevel updateLevel) {
        this.updateLevel = updateLevel;
    }
}
