/*
 * Sends three receipt operations to a SOAP service: listing receipts with optional paging,
 * fetching one formatted receipt, and hiding a receipt. Each public method builds a
 * RequestProcessor and hands it, with the operation name, to executeAsyncRequest inherited from
 * ServiceManager. A processor builds a fresh envelope in getSoapEnvelope, returns the caller's
 * callback from getCallback, and turns the reply into the typed result in processResult. Every
 * envelope carries a mobileContext parameter holding the country and language codes from
 * DeviceInfo, followed by the operation's own parameters.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

class MobileReceiptService extends ServiceManager {

    /**
     * The constructor is package-private, so only classes in this package create the service; the
     * superclass receives the receipt service constant along with the context.
     */
    MobileReceiptService(Context context) {
        super(context, ServicesConstant.MOBILE_RECEIPT_SERVICE);
    }

    //--- service calls
    void getAllReceipts(final Integer limit, final Integer offset,
                        final Response<ReceiptsList> callback) {
        // Neither limit nor offset is checked here; nulls are passed on and handled when the
        // envelope is built, so limit 20 with offset null sends a limit but no offset.
        executeAsyncRequest(getAllReceiptsProcessor(limit, offset, callback),
                "getAllReceipts");
    }

    void getFormattedReceipt(final Integer receiptId, final Response<FormattedReceipt> callback) {
        // The request is only queued when isValidId accepts receiptId; otherwise nothing is sent
        // from here, and the callback has only been handed to isValidId.
        if (isValidId(receiptId, callback)){
            executeAsyncRequest(getFormattedReceiptProcessor(receiptId, callback),
                    "getFormattedReceipt");
        }
    }

    void makeReceiptInvisible(final Integer receiptId, final Response<Void> callback) {
        // Unlike getFormattedReceipt, the id is not passed through isValidId first, so a null
        // receiptId reaches the envelope unchanged.
        executeAsyncRequest(makeReceiptInvisibleProcessor(receiptId, callback),
                "makeReceiptInvisible");
    }

    //--- Request processors
    private RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList> getAllReceiptsProcessor(
            final Integer limit, final Integer offset, final Response<ReceiptsList> callback) {
        // The processor captures the method's arguments, but getSoapEnvelope reads the country and
        // language from DeviceInfo only when it runs, so the envelope holds the values current at
        // that moment.
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, ReceiptsList>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                // The mapping pairs the name mobileContext with MobileContext, the same name and
                // class given to the first parameter below.
                env.addMapping("", "mobileContext", MobileContext.class);

                o soapRequest =
                        new o("http://receipt.mobile.server.shopapp.example/",
                                "getAllReceipts");
                // soapRequest is attached here while it is still empty; the parameters are added
                // afterwards, and bodyOut is set to the finished object at the end.
                env.setOutputSoapObject(soapRequest);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                // Each parameter goes through the same steps: an empty string, the parameter name,
                // the value class, then the value, before it is added to soapRequest. The order of
                // these additions is the order in the request: mobileContext, limit, offset.
                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(mobileContext);
                soapRequest.a(mobileContextPI);

                // a missing limit or offset is left out of the request
                n limitPI = new n();
                limitPI.b = "";
                limitPI.a = "limit";
                limitPI.e = n.INTEGER_CLASS;
                // With limit 20 and offset null, this line stores 20 and the offset step below
                // stores p.NullSkip.
                limitPI.b(limit == null ? p.NullSkip : limit);
                soapRequest.a(limitPI);

                n offsetPI = new n();
                offsetPI.b = "";
                offsetPI.a = "offset";
                offsetPI.e = n.INTEGER_CLASS;
                offsetPI.b(offset == null ? p.NullSkip : offset);
                soapRequest.a(offsetPI);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Response<ReceiptsList> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope env,
                                        final Object response) {
                // Only the result class and the name receipts are specific to this operation; the
                // conversion itself is done by getResult from ServiceManager.
                return getResult(ReceiptsList.class, response, "receipts", env);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, FormattedReceipt> getFormattedReceiptProcessor(
            final Integer receiptId, final Response<FormattedReceipt> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, FormattedReceipt>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "mobileContext",
                        MobileContext.class);

                o soapRequest =
                        new o("http://receipt.mobile.server.shopapp.example/",
                                "getFormattedReceipt");
                env.setOutputSoapObject(soapRequest);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(mobileContext);
                soapRequest.a(mobileContextPI);

                // receiptId is stored as given; getFormattedReceipt only creates this processor
                // after isValidId has accepted the id.
                n receiptIdPI = new n();
                receiptIdPI.b = "";
                receiptIdPI.a = "receiptId";
                receiptIdPI.e = n.INTEGER_CLASS;
                receiptIdPI.b(receiptId);
                soapRequest.a(receiptIdPI);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Response<FormattedReceipt> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope env,
                                        final Object response) {
                // The reply is read under the name formattedReceipt as a FormattedReceipt.
                return getResult(FormattedReceipt.class, response, "formattedReceipt", env);
            }
        };
    }

    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> makeReceiptInvisibleProcessor(
            final Integer receiptId, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope env = createEnvelope();
                env.addMapping("", "mobileContext",
                        MobileContext.class);

                o soapRequest =
                        new o("http://receipt.mobile.server.shopapp.example/",
                                "makeReceiptInvisible");
                env.setOutputSoapObject(soapRequest);

                MobileContext mobileContext = new MobileContext();
                mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
                mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
                n mobileContextPI = new n();
                mobileContextPI.b = "";
                mobileContextPI.a = "mobileContext";
                mobileContextPI.e = MobileContext.class;
                mobileContextPI.b(mobileContext);
                soapRequest.a(mobileContextPI);

                // The parameter is built the same way as the receiptId parameter of
                // getFormattedReceipt and has the same name; only the operation name on
                // soapRequest differs.
                n invisibleReceiptIdentifierPI = new n();
                invisibleReceiptIdentifierPI.b = "";
                invisibleReceiptIdentifierPI.a = "receiptId";
                invisibleReceiptIdentifierPI.e = n.INTEGER_CLASS;
                invisibleReceiptIdentifierPI.b(receiptId);
                soapRequest.a(invisibleReceiptIdentifierPI);

                env.bodyOut = soapRequest;
                return env;
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }

            @Override
            public Object processResult(final ExtendedSoapSerializationEnvelope env,
                                        final Object response) {
                // The reply is not read at all, and a new Object is returned instead; the callback
                // is typed Void, so it receives no value.
                return new Object();
            }
        };
    }
}
