package com.mimetec.core.android.lib_self_scan.mpos;

import android.content.Context;
import android.text.TextUtils;

import com.e.a.q;
import com.e.a.s;
import com.e.a.x;
import com.e.a.z;
import com.mimetec.core.android.lib_self_scan.SelfScanLibManager;

import java.io.IOException;

public class RequestInterceptorMPos implements s {

    private Context context;

    public RequestInterceptorMPos(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Every request gets the xhtml Content-Type. When a session id is stored, it is also sent as
     * the Cookie header.
     */
    @Override
    public z intercept(s.a_2 chain) throws IOException {
        SelfScanLibManager lib = SelfScanLibManager.getInstance();

        // The unmodified request is kept so its URL can be checked once the response arrives.
        x request = chain.b();

        x.a_2 builder = chain.b().i();
        builder.a("Content-Type", "application/xhtml+xml");

        String serverSessionId = lib.getServerSessionId(context);
        if (!TextUtils.isEmpty(serverSessionId) ) {
            builder.a("Cookie", lib.getServerSessionId(context));
        }

        z response = chain.a(builder.d());

        // The identify call hands out a new session cookie; store it and restart the request counter
        if (request.a().l().contains("identify.xml")) {
            q headers = response.g();
            if (headers != null) {
                int size = headers.a();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Header names are compared ignoring case. If several Set-Cookie headers
                        // differ from the id that was sent, each one overwrites the stored id, so
                        // the last one stays.
                        if ("Set-Cookie".equalsIgnoreCase(headers.a(i))) {
                            String newServerSessionId = headers.b(i);
                            // serverSessionId is the value read before the call, and "" when none
                            // was stored. Any non-empty cookie is therefore stored on the first
                            // identify call.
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
