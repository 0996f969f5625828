/*
 * Declares the points operations against a remote member endpoint. One call authenticates with
 * customer id, key and token and returns the response header fields. The other fetches a
 * customer's point bookings between two dates. Both report through a Callback2.
 */
package com.dratarel.modelmodule.e.e.points;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.session.offers.OfferBundle;

import java.util.List;
import java.util.Map;

public interface PointsApi extends ResultCallback {
    /**
     * Root of every request URL; the customer id and any path are appended directly.
     */
    String BASE_URL = "https://ws.deutschlandcard.de/dlc-integration/v1/members/";
    /**
     * Sent unchanged as the x-api-token header on both requests.
     */
    String X_API_TOKEN = "YOUR_API_TOKEN";

    void getXAuthToken(Priority priority, String customerId, String customerKey, String token, Callback2<Map<String, List<String>>> request);

    void getHistory(Priority priority, String authToken, String routeId, String customerId, String fromDate, String toDate, Callback2<OfferBundle> request);
}
