/*
 * Resolves the endpoint URL for a service id by fetching an XML update response from a
 * portal-specific address, parsing it with TikXml and searching its portal prefix, system servlet
 * list or web service list. getEndpoint answers from the in-memory result once one exists;
 * otherwise getRequestUrl builds the request URL in getUrl, tries the cached response via
 * getEndpointsFromCache and only then downloads via getEndpoints. A download stores the parsed
 * result and its update level in shared fields, caches it unless the level is CRITICAL, and may
 * rewrite the stored application type and brand. A cache hit answers the lookup without filling
 * the in-memory fields, so later calls keep going through the cache.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import okio.Buffer;
import okio.BufferedSource;

import com.tickaroo.tikxml.TikXml;
import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobileApplicationWebService;
import com.dratarel.wsmodule.models.Portal;
import com.dratarel.wsmodule.models.SystemServlet;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.UpdateLevelConverter;
import com.dratarel.wsmodule.models.UpdateResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

public class ServiceUpdater {

    /**
     * Each bracketed placeholder is replaced with device and app data in getUrl after the suffix
     * is appended to the portal base URL.
     */
    private static final String SERVICE_UPDATER_SUFFIX = "?aid=[MOBILEAPPLICATION_TYPE]&v=[APPLICATION_VERSION]&p=[MOBILE_PLATFORM_TYPE]&pv=[PLATFORM_VERSION]&b=[BRAND_TYPE]";
    private static final String LOG_TAG = "ServiceUpdater";
    /**
     * Single shared instance; set by getInstance and cleared by reset.
     */
    private static ServiceUpdater instance;
    private final ErrorHandlerLayer mErrorHandlerLayer;
    private final Context mContext;
    /**
     * Stays null until a download parses successfully, and is set back to null when that response
     * is CRITICAL, which makes getEndpoint fall back to the cache and network path again.
     */
    private UpdateResult mUpdateResult;
    private UpdateLevel mUpdateLevel;
    /**
     * exceptionOnUnreadXml(false) makes the parser skip XML elements the model does not map
     * instead of failing; UpdateLevelConverter turns the update level text into the enum.
     */
    private TikXml mTikXmlSerializer;

    private ServiceUpdater(Context context) {
        mContext = context;
        mErrorHandlerLayer = new ErrorHandlerLayer(mContext);
        mTikXmlSerializer = new TikXml.Builder().exceptionOnUnreadXml(false)
                .addTypeConverter(UpdateLevel.class, new UpdateLevelConverter())
                .build();
    }

    /**
     * Only the context from the first call is kept; contexts passed to later calls are ignored
     * until reset clears the instance.
     */
    public static ServiceUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceUpdater(context);
        }
        return instance;
    }

    /**
     * Returns null when nothing matches, and also when the lookup produced an error object rather
     * than a String, so callers cannot tell the two apart here.
     */
    public String getEndpoint(String muid) {
        if (mUpdateResult == null) {
            Object result = getRequestUrl(Portal.fromString(SDKPreferences.getPortal(mContext)), muid);// can be String(the url) or ServiceError
            if (result instanceof String) {
                return (String) result;
            }
        } else {
            // The portal prefix id is answered from the top-level prefix field, not from either
            // list.
            if (ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId.equals(muid)) {
                return mUpdateResult.getPortalURLPrefix();
            }
            // Only the three ids tested in isSystemServlet are searched among the servlets; every
            // other id is searched among the web services.
            if (isSystemServlet(muid)) {
                List<SystemServlet> servlets = mUpdateResult.getSystemServlets();
                if (servlets != null && servlets.size() > 0) {
                    for (SystemServlet servlet : servlets) {
                        if (muid.equals(servlet.getId())) {
                            return servlet.getUrl();
                        }
                    }
                }
            } else {
                List<MobileApplicationWebService> webServices = mUpdateResult.getMobileApplicationWebServices();
                if (webServices != null && webServices.size() > 0) {
                    for (MobileApplicationWebService service : webServices) {
                        if (muid.equals(service.getId())) {
                            return service.getWsEndpoint();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns a String endpoint, null, or whatever the error layer builds, so callers must check
     * the type before casting.
     */
    Object getRequestUrl(Portal portal, String muid) {
        String requestUrl;
        try {
            requestUrl = getUrl(portal);
        } catch (NullPointerException e) {
            // getUrl throws this when the portal or application type is missing, turning an
            // uninitialised setup into an error result instead of a crash.
            return mErrorHandlerLayer.forException(e);
        }

        // The cache is keyed by the full request URL, so a change of portal, version or brand
        // produces a different key and misses the cache.
        Object endpointsFromCache = getEndpointsFromCache(muid, requestUrl);
        if (endpointsFromCache == null) {
            return getEndpoints(muid, requestUrl);
        } else {
            return endpointsFromCache;
        }
    }

    /**
     * Only a network download sets this, so it stays null after a cache hit or before any
     * download.
     */
    public UpdateLevel getUpdateLevel() {
        return mUpdateLevel;
    }

    /**
     * Service Updater Request Url is build here. In the response the WebServices Endpoints are given.
     * Before build up the URL MOBILEAPPLICATION_TYPE, APPLICATION_VERSION, MOBILE_PLATFORM_TYPE,
     * PLATFORM_VERSION and BRAND_TYPE are replaced with the correct data first.
     *
     * @return String Requested Url is returned
     * @throws NullPointerException Throws Exception if initialize() method is not called
     */
    private String getUrl(Portal portal) throws NullPointerException {
        ApplicationType type = SDKPreferences.getApplicationType(mContext);

        // Both come from preferences, so either is null until the module has been set up.
        if (portal == null || type == null) {
            throw new NullPointerException("The SDK is not initialized yet!");
        }

        String aid = type.name();
        String v = ApplicationInfo.getAppVersion(mContext);
        String p = ApplicationInfo.getPlatform(mContext);
        String pv = String.valueOf(ApplicationInfo.getPlatformVersion(mContext));
        String b = SDKPreferences.getBrandType(mContext);


        String requestUrl;
        // STAGING and LIVE read the brand preference and pick a separate resource URL for one
        // brand; CUSTOM takes its base URL from the stored CUSTOM_URL preference; a portal value
        // not handled here throws IllegalArgumentException.
        switch (portal) {
            case STAGING:
                // Lidl uses its own external URL.
                if (BrandType.fromString(SDKPreferences.getBrandType(mContext)) == BrandType.LIDL) {
                    requestUrl = mContext.getResources().getString(R.string.checkver_url_external_1_staging) + SERVICE_UPDATER_SUFFIX;
                } else {
                    requestUrl = mContext.getResources().getString(R.string.checkver_url_staging) + SERVICE_UPDATER_SUFFIX;
                }
                break;
            case BETA:
                requestUrl = mContext.getResources().getString(R.string.checkver_url_beta) + SERVICE_UPDATER_SUFFIX;
                break;
            case INTERNAL:
                requestUrl = mContext.getResources().getString(R.string.checkver_url_internal) + SERVICE_UPDATER_SUFFIX;
                break;
            case TEST:
                requestUrl = mContext.getResources().getString(R.string.checkver_url_testing) + SERVICE_UPDATER_SUFFIX;
                break;
            case LIVE:
                // Lidl uses its own external URL.
                if (BrandType.fromString(SDKPreferences.getBrandType(mContext)) == BrandType.LIDL) {
                    requestUrl = mContext.getResources().getString(R.string.checkver_url_external_1_golive) + SERVICE_UPDATER_SUFFIX;
                } else {
                    requestUrl = mContext.getResources().getString(R.string.checkver_url_golive) + SERVICE_UPDATER_SUFFIX;
                }
                break;
            case CUSTOM:
                requestUrl = SDKPreferences.get(mContext, "CUSTOM_URL") + SERVICE_UPDATER_SUFFIX;
                break;
             default:
                 throw new IllegalArgumentException("Unknown portal name.");
        }

        // For example, with application type OVERALLMK the suffix begins "?aid=OVERALLMK&v="
        // followed by the app version, and the other three placeholders are filled the same way.
        requestUrl = requestUrl
                .replace("[MOBILEAPPLICATION_TYPE]", aid)
                .replace("[APPLICATION_VERSION]", v)
                .replace("[MOBILE_PLATFORM_TYPE]", p)
                .replace("[PLATFORM_VERSION]", pv)
                .replace("[BRAND_TYPE]", b);
        return requestUrl;
    }

    /**
     * Only clears the static reference; the next getInstance builds a fresh object with empty
     * result and level, while references already held keep the old state.
     */
    public void reset() {
        instance = null;
    }

    private Object getEndpoints(String muid, String requestUrl) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
            String androidVersion = String.valueOf(SDKPreferences.getPlatformVersion(mContext));
            String brandName = SDKPreferences.getBrandType(mContext);
            String appVersion = SDKPreferences.getAppVersion(mContext);
            // The header joins the platform version, brand and app version read from preferences,
            // each separated by "; ".
            urlConnection.setRequestProperty("User-Agent", "kSOAP/2.0; " + androidVersion
                    + "; " + brandName + "; " + appVersion);
            // Connecting and reading are each limited to 15000 ms; a timeout surfaces as an
            // IOException handled below.
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            ByteArrayOutputStream serviceUpdaterOutputStream = new ByteArrayOutputStream();
            InputStream inputStream = null;
            try {
                byte[] buffer = new byte[1024];

                int bytesRead;
                inputStream = urlConnection.getInputStream();
                // read returns -1 at end of stream, so the whole body is copied into memory before
                // parsing.
                while ((bytesRead = inputStream.read(buffer)) > -1) {
                    serviceUpdaterOutputStream.write(buffer, 0, bytesRead);
                }
                serviceUpdaterOutputStream.flush();
            } catch (IOException e) {
                Log.d(LOG_TAG, "Error reading Service Updater input stream :  " + e.getMessage());
                // Rethrown so the outer IOException handler can read the HTTP status and error
                // body.
                throw e;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
            }
            ByteArrayInputStream input = new ByteArrayInputStream(serviceUpdaterOutputStream.toByteArray());

            //get the complete XML response here
            Buffer parsed = new Buffer();
            // Copies the whole byte stream into the okio buffer that TikXml reads from.
            BufferedSource buffered = parsed.readFrom(input);

            //Map the XML response to a Java Object and extract the data. Notice the UpdateLevelConverter().
            mUpdateResult = mTikXmlSerializer.read(buffered, UpdateResult.class);

            //get the update level of the response
            mUpdateLevel = mUpdateResult.getUpdateLevel();

            //Marktkauf with an Edeka portal is switched to the Edeka application and brand
            if (BrandType.MARKTKAUF.equals(BrandType.fromString(SDKPreferences.getBrandType(mContext))) && mUpdateResult.getPortalURLPrefix().contains("edeka")) {
                SDKPreferences.set(mContext, "MOBILE_APPLICATION_TYPE", ApplicationType.OVERALLMK.name());
                SDKPreferences.set(mContext, "BRAND_TYPE", BrandType.EDEKA.name());
           }

            //if enumeration is not Critical, then cache the ServiceUpdater for reuse. (i.e. next calls.)
            if (mUpdateLevel != UpdateLevel.CRITICAL) {
                CacheManager.setServiceUpdaterToCache(mUpdateResult, requestUrl);
            }

            StreamHelper.safeClose(input);
            // Finds the id in the freshly parsed result; on a CRITICAL level this clears
            // mUpdateResult and returns null.
            return getRequestUrl(mUpdateResult, muid);

        } catch (UnknownHostException e) {
            // Unreachable host is reported with status 0 and no response text.
            return mErrorHandlerLayer.forServiceUpdater(null, e, 0);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            // getInputStream throws for HTTP error statuses too, so this branch reads the server's
            // error body and status code.
            ByteArrayOutputStream error = new ByteArrayOutputStream();
            byte[] buffer = new byte[0x1000];

            InputStream errorStream = null;
            try {
                if (urlConnection == null) {
                    return null;
                }
                int responseCode = urlConnection.getResponseCode();
                errorStream = urlConnection.getErrorStream();
                int read;
                while (errorStream != null && (read = errorStream.read(buffer)) > 0) {
                    error.write(buffer, 0, read);
                }
                if (errorStream != null) {
                    errorStream.close();
                }

                String responseText = new String(error.toByteArray());
                // These two status codes are passed to the error layer unchanged; every other
                // failure status is reported as 400.
                if (responseCode == 0x191 || responseCode == 0x1F7) {
                    return mErrorHandlerLayer.forServiceUpdater(responseText, null, responseCode);
                } else {
                    return mErrorHandlerLayer.forServiceUpdater(responseText, null, 400);
                }
            } catch
                    (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                if (errorStream != null) {
                    try {
                        errorStream.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
            // Reached only when reading the status or error body itself failed.
            return null;

        } catch (
                Exception e)

        {
            e.printStackTrace();
            return null;
        } finally

        {
            // Runs on every exit path, including the early returns above.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * @param updateResult The Object which holds all service informations
     * @param muid         MuID one of the mobile webservices endpoint, which is used in the specific class
     * @return String Endpoint of the specified MuID
     */
    private String getRequestUrl(UpdateResult updateResult, String muid) {
        // A CRITICAL response yields no endpoint for any id and clears the in-memory result,
        // including when it comes from the cache.
        if (updateResult.getUpdateLevel() == UpdateLevel.CRITICAL) {
            mUpdateResult = null;
            return null;
        }

        if (ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId.equals(muid)) {
            return updateResult.getPortalURLPrefix();
        }

        if (isSystemServlet(muid)) {
            List<SystemServlet> services = updateResult.getSystemServlets();
            if (services != null && services.size() > 0) {
                for (SystemServlet service : services) {
                    if (muid.equals(service.getId())) {
                        return service.getUrl();
                    }
                }
            }
        } else {
            List<MobileApplicationWebService> webServices = updateResult.getMobileApplicationWebServices();
            if (webServices != null && !webServices.isEmpty()) {
                for (MobileApplicationWebService service : webServices) {
                    if (muid.equals(service.getId())) {
                        return service.getWsEndpoint();
                    }
                }
            }
        }
        return null;
    }

    private Object getEndpointsFromCache(String muid, String requestUrl) {
        try {
            // Any exception while reading the cache is logged and yields null, so getRequestUrl
            // falls through to a network download.
            Object key = CacheManager.getServiceUpdaterResponseFromCache(requestUrl);
            if (key instanceof UpdateResult) {
                return getRequestUrl((UpdateResult) key, muid);
            }
        } catch (Exception e) {
            Log.e("getEndpointsFromCache", e);
        }
        return null;
    }

    /**
     * muid must be non-null, since equals is called on it directly.
     */
    private static boolean isSystemServlet(String muid) {
        return muid.equals(ServicesConstant.IMAGE_UPLOADER.serviceUpdaterId) ||
                muid.equals(ServicesConstant.IMAGE_DOWNLOADER_SERVICE.serviceUpdaterId) ||
                muid.equals(ServicesConstant.DATA_LOGGER.serviceUpdaterId);
    }
}
