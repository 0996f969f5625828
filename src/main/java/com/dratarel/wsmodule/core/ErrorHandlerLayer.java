/*
 * Turns failed service calls into ServiceError objects that carry a raw fault text, an HTTP status
 * and a user-facing message. The messages come from an XML raw resource that TikXml parses into a
 * TagValuphoneExceptions tree. The first of forException, forServiceUpdater or forSoapFault to run
 * loads that tree into the exceptions field, and later calls parse again while it stays null.
 * Lookups go by HTTP status for 401 and 503, by a fixed key for network exceptions, and otherwise
 * by service id, exception id and an optional type pattern. The text is chosen in the device
 * language, or else in English.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;

import okio.Buffer;
import okio.BufferedSource;

import com.tickaroo.tikxml.TikXml;
import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.simpletags.TagException;
import com.dratarel.wsmodule.models.simpletags.TagMessage;
import com.dratarel.wsmodule.models.simpletags.TagService;
import com.dratarel.wsmodule.models.simpletags.TagStatus;
import com.dratarel.wsmodule.models.simpletags.TagValuphoneExceptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import org.a.c;
import org.b.b.b_2;

class ErrorHandlerLayer {

    private static final String ILLEGAL_STATE_EXCEPTION = "IllegalStateException";
    private static final String LOG_TAG = "ErrorHandlerLayer";
    private static final String SERVICE_EXCEPTION = "ServiceException";
    private static final String SOCKET_TIMEOUT_EXCEPTION = "SocketTimeoutException";
    private static final String UNKNOWN_HOST_EXCEPTION = "UnknownHostException";

    private Context context;
    /**
     * The language code is read once at construction, so a later locale change does not reach this
     * instance.
     */
    private String deviceLanguage;
    /**
     * Null until the first public call parses the XML, and it stays null if that parse fails.
     */
    private TagValuphoneExceptions exceptions = null;

    ErrorHandlerLayer(Context c) {
        this.context = c;
        deviceLanguage = Locale.getDefault().getLanguage();
    }

    /**
     * Walks two levels of nested elements and keeps the e() value of the last non-null inner
     * element, so with several entries the final one wins. Returns null when e or e.d is null or
     * no inner element exists.
     */
    private static String getExceptionId(c e) {

        if (e == null)
            return null;

        String exceptionId = null;

        if (e.d == null)
            return null;

        for (int i = 0; i < e.d.i(); i++) {
            b_2 element = e.d.h(i);
            if (element != null) {
                for (int j = 0; j < element.i(); j++) {
                    b_2 msgElement = element.h(j);
                    if (msgElement != null) {
                        exceptionId = msgElement.e();
                    }
                }
            }
        }

        return exceptionId;
    }

    private static InputStream getInputStreamFromXml(Context c) {
        Resources resources = c.getResources();
        return resources.openRawResource(R.raw.valuephone_exceptions);
    }

    /**
     * Picks the first message in the device language, else the first English one. An empty list or
     * no match gives "", whereas a null list gives null.
     */
    private String getMessageByLanguage(List<TagMessage> messages) {
        if (messages == null)
            return null;

        TagMessage ret = null;


        for (TagMessage t : messages) {
            if (t.getLanguage().equals(deviceLanguage)) {
                ret = t;
                break;
            }
        }

        if (ret == null) {
            // if message not found in devices language, use english as default
            for (TagMessage t : messages) {
                if (t.getLanguage().equals("en")) {
                    ret = t;
                    break;
                }
            }
        }

        return ret != null ? ret.getText() : "";
    }

    private String getMessageByStatus(TagStatus status, String lang) {
        return status != null ? getMessageByLanguage(status.getMessage()) : null;
    }

    /**
     * Returns the first service whose id equals serviceId; forSoapFault builds that id as
     * serviceName + "." + methodName.
     */
    private TagService getServiceById(TagValuphoneExceptions exceptions,
                                      String serviceId) {
        List<TagService> services = exceptions.getService();

        if (services == null)
            return null;

        for (TagService t : services) {
            if (t.getId().equals(serviceId))
                return t;
        }

        return null;
    }

    private TagStatus getStatusById(List<TagStatus> statuses, int id) {

        if (statuses == null)
            return null;

        for (TagStatus t : statuses) {
            if (t.getId() == id)
                return t;
        }

        return null;
    }

    /**
     * Returns null as soon as any inner element has i() equal to 1. Otherwise the last identifiers
     * value read without error wins, and read errors are only logged.
     */
    private static String getTypePattern(c e) {

        if (e == null)
            return null;

        String typePattern = null;

        if (e.d == null)
            return null;

        // TODO be more precise
        for (int i = 0; i < e.d.i(); i++) {
            b_2 element = e.d.h(i);
            if (element != null) {
                for (int j = 0; j < element.i(); j++) {
                    b_2 msgElement = element.h(j);
                    if (msgElement != null) {
                        if (msgElement.i() == 1) {
                            return null;
                        }
                        try {
                            b_2 identifiers = msgElement.d("",
                                    "identifiers");
                            if (identifiers != null && identifiers.i() > 0) {
                                typePattern = (String) identifiers.h(0).h(0).g(0);
                            }
                        } catch (Exception ex) {
                            Log.e(LOG_TAG,
                                    "Error parsing type pattern!!" + ex);
                        }
                    }
                }
            }
        }

        return typePattern;
    }

    private String getUserMessage(
            TagValuphoneExceptions exceptions, String exceptionId,
            String serviceId, String pattern, int statusCode) {
        // HTTP 401 and 503 always use the status table, even when a fault id is present. The two
        // generic exception ids go to the shared exception list, and any other id goes to the
        // per-service list.
        if (statusCode == 401 || statusCode == 503) {
            return getUserMessageFromDefaults(exceptions, statusCode);
        } else {
            if (exceptionId != null && (exceptionId.equals(ILLEGAL_STATE_EXCEPTION) || exceptionId.equals(SERVICE_EXCEPTION))) {
                return getUserMessageFromDefaultExceptions(exceptions, exceptionId);
            } else {
                return getUserMessageFromExceptions(exceptions, exceptionId,
                        serviceId, pattern);
            }
        }
    }

    /**
     * Timeouts and unknown hosts have their own keys; any other exception type falls back to the
     * ServiceException entry.
     */
    private String getUserMessageForException(Exception exception) {
        return getUserMessageFromDefaultExceptions(exceptions, exception instanceof SocketTimeoutException ? SOCKET_TIMEOUT_EXCEPTION
                : exception instanceof UnknownHostException ? UNKNOWN_HOST_EXCEPTION
                : SERVICE_EXCEPTION);
    }

    private String getUserMessageFromDefaultExceptions(TagValuphoneExceptions exceptions, String exceptionId) {
        if (exceptions == null || exceptions.getException() == null)
            return null;
        return getUserMessageFromExceptionsWithoutPattern(exceptions.getException(), exceptionId);
    }

    private String getUserMessageFromDefaults(TagValuphoneExceptions exceptions, int statusCode) {

        String userMessage = null;

        if (exceptions != null) {
            TagStatus status = getStatusById(exceptions.getStatus(), statusCode);
            userMessage = getMessageByStatus(status, deviceLanguage);
        }

        return userMessage;
    }

    /**
     * Each missing level, from the tree to the service and then to its exception list, gives null.
     * With a pattern, only entries whose type pattern also matches are considered.
     */
    private String getUserMessageFromExceptions(TagValuphoneExceptions exceptions,
                                                String exceptionId, String serviceId, String pattern) {
        if (exceptions == null)
            return null;

        if (serviceId == null)
            return null;

        TagService service = getServiceById(exceptions, serviceId);

        if (service == null)
            return null;

        List<TagException> exceptionList = service.getException();

        if (exceptionList == null)
            return null;

        if (pattern != null) {
            return getUserMessageFromExceptionsWithPattern(exceptionList, exceptionId, pattern);
        } else {
            return getUserMessageFromExceptionsWithoutPattern(exceptionList, exceptionId);
        }
    }

    /**
     * Stored type patterns are HTML-decoded with Html.fromHtml before comparison, so entities in
     * the XML can match plain text from the fault. Entries without a pattern are skipped, and the
     * first full match wins.
     */
    private String getUserMessageFromExceptionsWithPattern(List<TagException> exceptionList, String exceptionId, String pattern) {
        String userMessage = null;
        for (TagException tagException : exceptionList) {
            if ((tagException.getId().equals(exceptionId))) {
                String typePattern = tagException.getTypePattern();
                if (typePattern == null)
                    continue;
                if (parseTypePattern(typePattern).equals(pattern)) {
                    userMessage = getMessageByLanguage(tagException
                            .getMessage());
                    break;
                }
            }
        }
        return userMessage;
    }

    /**
     * The first entry with the same id wins; null entries are skipped.
     */
    private String getUserMessageFromExceptionsWithoutPattern(List<TagException> exceptionList, String exceptionId) {
        for (TagException tagException : exceptionList) {
            if (tagException == null)
                continue;
            if (tagException.getId().equals(exceptionId)) {
                return getMessageByLanguage(tagException.getMessage());
            }
        }
        return null;
    }

    private static TagValuphoneExceptions getValuephoneExceptionsFromXML(Context context) {

        InputStream in = getInputStreamFromXml(context);

        // exceptionOnUnreadXml(false) makes the parser skip XML elements the model classes do not
        // map, instead of failing.
        TikXml.Builder builder = new TikXml.Builder()
                .exceptionOnUnreadXml(false);

        TikXml mapper = builder.build();
        TagValuphoneExceptions val = null;

        try {

            // The whole resource is read into an okio Buffer first. Any parse error is logged and
            // gives a null result, and the stream is closed in every case.
            val = mapper.read((BufferedSource) new Buffer().readFrom(in), TagValuphoneExceptions.class);

        } catch (Exception ex) {
            Log.e(LOG_TAG, "Parsing error for Error handling XML : " + ex.getMessage());
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }

        return val;
    }

    private static String parseTypePattern(String string) {
        if (string != null) {
            return Html.fromHtml(string).toString();
        } else {
            return "";
        }
    }

    ServiceError forException(Exception e) {

        if(exceptions == null) {
            exceptions = getValuephoneExceptionsFromXML(context);
        }

        ServiceError error = new ServiceError();

        if (e != null) {

            error.setSoapFault(e.getMessage());
            error.setUserMessage(getUserMessageForException(e));
            // Status 0 is recorded because no HTTP status is passed in; a null exception returns a
            // ServiceError with none of these fields set.
            error.setHttpStatus(0);

        }
        return error;
    }

    ServiceError forServiceUpdater(String messageString, Exception e, int statusCode) {
        ServiceError serviceError = new ServiceError();

        if(exceptions == null) {
            exceptions = getValuephoneExceptionsFromXML(context);
        }

        // For 401 and 503 both fields are set only when a matching status entry exists; otherwise
        // messageString is dropped. Each match in the loop overwrites the one before.
        if (statusCode == 503 || statusCode == 401) {
            List<TagStatus> statuses = exceptions != null ? exceptions.getStatus() : null;
            if (statuses != null) {
                for (TagStatus t : statuses) {
                    if (t.getId() == statusCode) {
                        serviceError.setSoapFault(messageString);
                        serviceError.setUserMessage(getMessageByLanguage(t.getMessage()));
                    }
                }
            }
        } else if (messageString != null) {
            serviceError.setSoapFault(messageString);
        }

        // An exception overrides whatever the status branch set, so a 503 call that also timed out
        // reports the timeout message.
        if (e != null) {
            serviceError.setSoapFault(e.getMessage());
            serviceError.setUserMessage(getUserMessageForException(e));
        }

        serviceError.setHttpStatus(statusCode);

        return serviceError;
    }

    ServiceError forSoapFault(c e, String methodName, String serviceName, int statusCode) {

        String exceptionId = getExceptionId(e);
        String pattern = getTypePattern(e);
        // Joined even when the names are null, giving "null.null". For serviceName "Cart" and
        // methodName "add" the id is "Cart.add", which is matched against the service ids in the
        // XML.
        String serviceId = serviceName + "." + methodName;
        String userMessage = null;

        if (exceptions == null) {
            exceptions = getValuephoneExceptionsFromXML(context);
        }

        ServiceError serviceError = new ServiceError();
        // With a null fault the fault text stays unset, and exceptionId and pattern are both null
        // when passed to getUserMessage.
        if (e != null) {
            serviceError.setSoapFault(e.b);
        }

        serviceError.setHttpStatus(statusCode);

        userMessage = getUserMessage(exceptions, exceptionId, serviceId,
                pattern, statusCode);

        serviceError.setUserMessage(userMessage);

        return serviceError;
    }

}
