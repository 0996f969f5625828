/*
 * Talks to the points endpoint directly over HttpURLConnection inside queued PrioritizedRequests,
 * rather than through a service class. getXAuthToken sends a Basic authorization header built from
 * customer id, key and token, and returns the whole response header map. getHistory sends a given
 * auth token and cookie, reads the JSON body with readStream and turns each booking into an
 * OfferInfo inside an OfferBundle. Both build their own ServiceResult, with status 200 on success
 * or 500 and a fault string on any exception, disconnect in a finally block, and then call the
 * inherited handleResult.
 */
package com.dratarel.modelmodule.e.e.points;

import android.content.Context;
import android.util.Base64;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.session.offers.OfferBundle;
import com.dratarel.modelmodule.session.offers.OfferInfo;
import com.dratarel.wsmodule.core.ServiceResult;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PointsApiImpl extends BaseInteractor implements PointsApi {

    private static final String GET_XAUTH_TOKEN = "getXAuthToken";
    private static final String GET_HISTORY     = "getHistory";

    public PointsApiImpl(Context context) {
        super(context);
    }

    /**
     * Builds the Basic credential from id + ":" + key + "|" + token, Base64-encoded with NO_WRAP
     * so no line break ends up in the header; for id a, key b and token c, the encoded string is
     * a:b|c. getBytes uses the platform default charset.
     */
    private String buildAuthHeader(String id, String key, String token) {
        String concat = key + "|" + token;
        String encoded = Base64.encodeToString((id + ":" + concat).getBytes(), Base64.NO_WRAP);

        StringBuilder sb = new StringBuilder();
        sb.append("Basic ");
        sb.append(encoded);
        return sb.toString();
    }

    @Override
    public void getXAuthToken(Priority priority, final String customerId, final String customerKey, final String token, Callback2<Map<String, List<String>>> request) {
        PrioritizedRequest req = new PrioritizedRequest(GET_XAUTH_TOKEN) {

            @Override
            public void run() {
                // This method builds the result itself instead of getting it from a service, so
                // its status is set by hand below.
                final ServiceResult<Map<String, List<String>>> result = new ServiceResult<>();
                HttpURLConnection urlConnection = null;
                try {
                    // The URL is the base plus the raw customer id, with nothing in between.
                    URL url = new URL(getBaseUrl() + customerId);
                    urlConnection = (HttpURLConnection) url.openConnection();

                    String header = buildAuthHeader(customerId, customerKey, token);
                    urlConnection.setRequestProperty("Authorization", header);
                    urlConnection.setRequestProperty("x-api-token", X_API_TOKEN);
                    // Fixed cookie value, unlike getHistory, which sends the caller's routeId.
                    urlConnection.setRequestProperty("Cookie", "ROUTEID=.1");

                    // Reading the header fields makes the connection send the request and wait for
                    // the response, so the request headers must be set before this line.
                    Map<String, List<String>> fields = urlConnection.getHeaderFields();

                    result.setResult(fields);

                    // Status is 200 whenever the header map was read without an exception; the
                    // actual HTTP response code is not read here.
                    result.setHttpStatus(200);

                } catch (Exception e) {
                    // Any failure, from a malformed URL to a network error, becomes status 500.
                    // The fault string prefers the cause's toString and falls back to the
                    // exception message, which may be null.
                    result.setHttpStatus(500);

                    String faultMsg = e.getCause() != null
                            ? e.getCause().toString()
                            : e.getMessage();
                    result.setCompleteServerFaultString(faultMsg);
                } finally {
                    // Disconnect runs on both paths; urlConnection stays null only if building the
                    // URL or opening the connection failed.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                // Reached after both success and failure, so the callback hears about every run.
                handleResult(GET_XAUTH_TOKEN, result, request);
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    /**
     * Package-private hooks for the base URL, reader creation and connection cast, which a
     * subclass in this package can override without touching the request code.
     */
    String getBaseUrl() {
        return BASE_URL;
    }

    BufferedReader newReader(InputStream inputStream){
        return new BufferedReader(new InputStreamReader(inputStream));
    }

    /**
     * This is only a cast: a non-HTTP connection throws ClassCastException, which getHistory's
     * catch turns into status 500.
     */
    HttpURLConnection toHttpConnection(URLConnection urlConnection) {
        return (HttpURLConnection) urlConnection;
    }

    @Override
    public void getHistory(Priority priority, final String authToken, final String routeId, final String customerId, final String fromDate, final String toDate, Callback2<OfferBundle> request) {
        PrioritizedRequest req = new PrioritizedRequest(GET_HISTORY) {

            @Override
            public void run() {
                final ServiceResult<OfferBundle> result = new ServiceResult<>();
                StringBuilder params = new StringBuilder();
                HttpURLConnection urlConnection = null;

                try {
                    // Path and query are appended verbatim: customer 42 with from F and to T gives
                    // BASE_URL + "42/points?from=F&to=T".
                    params.append(customerId).append("/points").append("?from=").append(fromDate)
                            .append("&to=").append(toDate);
                    URL url = new URL(getBaseUrl() + params.toString());

                    urlConnection = toHttpConnection(url.openConnection());
                    urlConnection.setRequestProperty("x-api-token", X_API_TOKEN);
                    urlConnection.setRequestProperty("x-auth-token", authToken);
                    // Unlike getXAuthToken, the whole Cookie header is the caller's routeId.
                    urlConnection.setRequestProperty("Cookie", routeId);

                    // HttpURLConnection.getInputStream throws for HTTP error codes, so a
                    // non-success response ends in the catch with status 500.
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    String data = readStream(inputStream);

                    // The body must be a JSON object with a bookings array; getJSONArray throws if
                    // the key is missing or is not an array, which also lands in the catch.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray bookings = jsonObject.getJSONArray("bookings");

                    OfferBundle offerBundle = new OfferBundle();
                    ArrayList<OfferInfo> items = new ArrayList<>();

                    if (bookings != null) {
                        // Each booking must contain every key read below, since a missing key
                        // throws. One bad booking therefore fails the whole call, and no partial
                        // list is returned. An empty array yields a bundle with an empty list.
                        for (int i = 0; i < bookings.length(); i++) {
                            OfferInfo offerInfo = new OfferInfo();
                            JSONObject booking = bookings.getJSONObject(i);

                            // Booking fields are stored in OfferInfo setters as follows: type in
                            // name, subtype in mobile, amount as a long in id, type key in street,
                            // due date in city, booking date in zip code, transaction date in
                            // country, partner in email, outlet in website, transaction id in
                            // phone and booking text in fax.
                            offerInfo.setName(booking.getString("bookingType"));
                            offerInfo.setMobile(booking.getString("bookingSubType"));
                            offerInfo.setId(booking.getLong("amount"));
                            offerInfo.setStreet(booking.getString("typeKey"));
                            offerInfo.setCity(booking.getString("dueDate"));
                            offerInfo.setZipCode(booking.getString("bookingDate"));
                            offerInfo.setCountry(booking.getString("transactionDate"));
                            offerInfo.setEmail(booking.getString("partner"));
                            offerInfo.setWebsite(booking.getString("outlet"));
                            offerInfo.setPhone(booking.getString("transactionId"));
                            offerInfo.setFax(booking.getString("bookingText"));
                            items.add(offerInfo);
                        }
                    }

                    offerBundle.setItems(items);

                    // The result and status 200 are set only after every booking has been parsed.
                    result.setResult(offerBundle);
                    result.setHttpStatus(200);

                } catch (Exception e) {
                    result.setHttpStatus(500);
                    result.setCompleteServerFaultString(e.getCause() != null
                            ? e.getCause().toString()
                            : e.getMessage());
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                handleResult(GET_HISTORY, result, request);
            }
        };
        req.setPriority(priority.getPriority());
        req.setCancelled(priority.isUrgent());
        req.setRequest(request);
        enqueueRequest(req);
    }

    /**
     * Joins lines without separators, so any line breaks in the body are dropped.
     */
    String readStream(InputStream data) {
        BufferedReader reader = newReader(data);
        String line;
        StringBuilder builder = new StringBuilder();

        // An IOException stops reading, and the text read so far is returned. The input stream is
        // closed in every case, and errors from closing it are ignored.
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // return whatever was read so far
        } finally {
            try {
                data.close();
            } catch (IOException ignored) {
            }
        }
        return builder.toString();
    }
}
