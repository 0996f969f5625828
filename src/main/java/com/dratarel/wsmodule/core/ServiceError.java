/*
 * Holds the details of a failed service call: HTTP status, SOAP fault text, a message for the user
 * and the full fault string from the server. Each field is set and read through plain accessors.
 */
package com.dratarel.wsmodule.core;

class ServiceError
{
    /**
     * Stays 0 until setHttpStatus is called.
     */
    private int httpStatus;
    private String soapFault;
    private String userMessage;
    private String completeServerFaultString;

    public String getCompleteServerFaultString()
    {
        return completeServerFaultString;
    }

    int getHttpStatus()
    {
        return httpStatus;
    }

    String getSoapFault()
    {
        return soapFault;
    }

    String getUserMessage()
    {
        return userMessage;
    }

    public void setCompleteServerFaultString(String completeServerFaultString)
    {
        this.completeServerFaultString = completeServerFaultString;
    }

    void setHttpStatus(int httpStatus)
    {
        this.httpStatus = httpStatus;
    }

    void setSoapFault(String soapFaultString)
    {
        this.soapFault = soapFaultString;
    }

    void setUserMessage(String userMessage)
    {
        this.userMessage = userMessage;
    }
}
