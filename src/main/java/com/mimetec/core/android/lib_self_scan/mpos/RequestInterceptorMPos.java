/*
 * Ties each mpos call to a server session kept in SelfScanLibManager. Before the request goes out
 * it sets Content-Type to application/xhtml+xml and, when a session id is stored, sends that id as
 * the Cookie header. After the response to a URL containing "identify.xml", any Set-Cookie value
 * that differs from the stored id becomes the new session id, and the request counter goes back to
 * 0.
 */
package com.mimetec.core.android.lib_self_scan.mpos;

import android.content.Context;
import android.text.TextUtils;

import com.mimetec.core.android.lib_self_scan.SelfScanLibManager;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class RequestInterceptorMPos implements Interceptor {

    private Context context;

    public RequestInterceptorMPos(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        SelfScanLibManager lib = SelfScanLibManager.getInstance();

        Request request = chain.request();

        // header() replaces any value the caller already set for these names instead of adding a
        // second one.
        Request.Builder builder = chain.request().newBuilder();
        builder.header("Content-Type", "application/xhtml+xml");

        String serverSessionId = lib.getServerSessionId(context);
        if (!TextUtils.isEmpty(serverSessionId) ) {
            builder.header("Cookie", lib.getServerSessionId(context));
        }

        Response response = chain.proceed(builder.build());

        // The identify call hands out a new session cookie; store it and restart the request counter
        if (request.urlString().contains("identify.xml")) {
            Headers headers = response.headers();
            if (headers != null) {
                int size = headers.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if ("Set-Cookie".equalsIgnoreCase(headers.name(i))) {
                            String newServerSessionId = headers.value(i);
                            // The comparison uses the id read before the call, so if several
                            // Set-Cookie headers differ, each is stored in turn and the last one
                            // wins.
                            if (!serverSessionId.equals(newServerSessionId)) {
                                lib.setServerSessionId(context, newServerSessionId);
                                lib.resetRequestId(context);
                            }
                        }
                    }
                }
            }
        }

        return response;
    }
}
