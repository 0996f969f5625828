/*
 * Finds a bell device advertised over DNS-SD on the local network and sends it a ring request over
 * HTTPS. startDiscovery searches for HTTP services under a 10-second timer. The first service
 * whose name contains serviceName stops the search and is resolved, and the resolved info goes to
 * the callback's onServiceFound2. The caller then passes that info to connectToService, which
 * sends the request on a background AsyncTask and reports onRingSent or onFailed. All state lives
 * in one shared instance. init must run before any discovery call because it creates nsdManager,
 * and the discovering flag blocks overlapping searches.
 */
package com.dratarel.vplidl.model.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.dratarel.vplidl.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.security.KeyStore;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;

// This is the part that finds bell devices on android
public class NsdBellClient {
    private static final String TAG = "NsdHelperClient";
    /**
     * DNS-SD type to browse; matches of this type are then filtered by name.
     */
    private static final String SERVICE_TYPE = "_http._tcp.";

    private Context context;
    private NsdManager nsdManager;
    private NsdManager.DiscoveryListener discoveryListener;
    private ConnectionCallback callback;
    /**
     * Matched as a substring of the advertised name, so a name with extra text added around it
     * still matches.
     */
    private String serviceName  = "LidlBellService";

    /**
     * Set by onServiceFound and cleared by onServiceLost; resolveService hands it to NsdManager,
     * so it must be set before that call.
     */
    private NsdServiceInfo foundService = null;
    private static NsdBellClient instance;

    /**
     * Armed only while a search is pending; it is cancelled and nulled when a match arrives or the
     * start fails.
     */
    private Timer timeoutTimer = null;
    /**
     * In milliseconds, so discovery gives up after 10 seconds.
     */
    private static final long TIMEOUT_FOR_DISCOVERY = 10000;
    /**
     * True from startDiscovery until a stop or failure callback clears it.
     */
    private boolean discovering = false;


    /**
     * Only the context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static NsdBellClient getInstance(Context context) {
        if (instance == null) instance = new NsdBellClient(context);
        return instance;
    }

    private NsdBellClient(Context context) {
        this.context = context;
    }

    /**
     * Must run before startDiscovery, stopDiscovery or resolveService, since all three use
     * nsdManager.
     */
    public void init () {
        if (context == null) throw new NullPointerException("BellClient not initialized!");
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        discoveryListener = new ServiceDiscoveryListener();
    }

    /**
     * Pass the info from onServiceFound2, because host and port are filled in by resolution.
     */
    public void connectToService(Context context, NsdServiceInfo service) {
        if (service != null) {
            Log.d(TAG, "Connecting.");
            ConnectTask clientConnectTask = new ConnectTask(context , service.getHost(), service.getPort());
            // The thread-pool executor lets this request run alongside other AsyncTasks instead of
            // waiting behind them.
            clientConnectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Log.d(TAG, "No service to connect to!");
        }
    }

    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Blocking call that issues an HTTPS GET with param=ring. It returns true once the response
     * stream opens and false on any exception; the body is never read.
     */
    public boolean sendRingRequest(Context context, InetAddress address, int port) {
        try {
            URL url = new URL("https:/" + address + ":" + port + "/?" + "param=ring");
            HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

            // Trust anchors come from a BKS keystore in app resources, so the server certificate
            // must chain to one of its entries.
            KeyStore trusted = KeyStore.getInstance("BKS");
            InputStream in = context.getResources().openRawResource(R.raw.lidlbell);

            try {
                trusted.load(in, "KEYSTORE_PASSWORD".toCharArray());
            } finally {
                in.close();
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            trustManagerFactory.init(trusted);

            SSLContext sslContext = SSLContext.getInstance("TLSv1");

            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            // Wraps the socket factory of the TLSv1 context; this connection uses it instead of
            // the platform default.
            SSLSocketFactory noSSLv3Factory = new TlsSocketFactory(sslContext.getSocketFactory());

            // Any host name passes verification, so only the certificate chain is checked against
            // the keystore.
            urlConnection.setHostnameVerifier(new AllowAllHostnameVerifier());
            urlConnection.setSSLSocketFactory(noSSLv3Factory);
            try {
                // getInputStream sends the request; an error status throws IOException, which the
                // catch below turns into false.
                urlConnection.getInputStream().close();
            } finally {
                urlConnection.disconnect();
            }

            Log.d(TAG, "Notified server with ip : " + address);

            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            Log.d(TAG, "Connection failed to server with ip : " + address);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Connection failed to server with ip : " + address);
        }
        return false;
    }

    public void startDiscovery() {
        // Calls made while a search is still pending are ignored.
        if (discovering) return;
        discovering = true;
        timeoutTimer = new Timer();
        // The timer is armed before discovery begins, so even a start that never reports back is
        // bounded.
        timeoutTimer.schedule(new DiscoveryTimeoutTask(), TIMEOUT_FOR_DISCOVERY);
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void resolveService() {
        // The result arrives in a new ServiceResolveListener created for each call.
        nsdManager.resolveService(foundService, new ServiceResolveListener());

    }

    public ConnectionCallback getCallback() {
        return callback;
    }
    /**
     * discovering is cleared only when onDiscoveryStopped or onStopDiscoveryFailed arrives, not
     * here.
     */
    public void stopDiscovery() {
        nsdManager.stopServiceDiscovery(discoveryListener);
    }


    /**
     * A single onFailed covers start failure, timeout, resolve failure and ring failure.
     */
    public interface ConnectionCallback {
        void onServiceFound2(NsdServiceInfo service);
        void onRingSent();
        void onFailed();
    }

    /**
     * Runs sendRingRequest off the main thread; AsyncTask delivers onPostExecute, and so the
     * callback, on the main thread.
     */
    private class ConnectTask extends AsyncTask<Void, Void, Boolean> {
        private final InetAddress address;
        private final int port;
        private Context context;

        public ConnectTask(Context context,InetAddress address, int port) {
            this.address = address;
            this.port = port;
            this.context = context;
        }

        protected Boolean sendRequest(Void... voids) {
            return sendRingRequest(context,address, port);
        }

        protected void handleResult(Boolean success) {
            super.onPostExecute(success);
            // With no callback set, the result is only logged.
            if (callback != null) {
                if (success) {
                    Log.e(TAG, "Send request to server successfull.");
                    callback.onRingSent();
                } else {
                    Log.e(TAG, "Send request to server failed.");
                    callback.onFailed();
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return this.sendRequest(voids);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            this.handleResult(success);
        }
    }

    private class ServiceDiscoveryListener implements  NsdManager.DiscoveryListener {
        @Override
        public void onDiscoveryStarted(String regType) {
            Log.d(TAG, "Service discovery started");
        }

        @Override
        public void onServiceFound(NsdServiceInfo service) {
            // A service was found!  Do something with it.
            if (service.getServiceName().contains(serviceName)){
                // Cancelling the timer stops a later timeout from reporting onFailed after a
                // match.
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
                Log.d(TAG, "Service discovery success" + service);
                // Must be stored before resolveService below, which reads this field.
                foundService = service;
                stopDiscovery();
                resolveService();
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo service) {
            // When the network service is no longer available.
            Log.e(TAG, "service lost" + service);
            // After the search stops here, a new startDiscovery is needed to find the device
            // again.
            foundService = null;
            stopDiscovery();
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            Log.i(TAG, "Discovery stopped: " + serviceType);
            // Lets the next startDiscovery run.
            discovering = false;
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            Log.e(TAG, "Discovery failed: Error code:" + errorCode);
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            // Cleared here so a failed start does not block the next startDiscovery.
            discovering = false;
            if (callback != null) callback.onFailed();
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            Log.e(TAG, "Discovery failed: Error code:" + errorCode);
            discovering = false;
        }
    }

    private class ServiceResolveListener implements NsdManager.ResolveListener {

        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            // Called when the resolve fails.
            Log.e(TAG, "Service Resolve failed. " + serviceInfo);
            if (callback != null) callback.onFailed();
        }

        @Override
        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            // The name is checked again; a resolution that does not match produces no callback at
            // all.
            if (serviceInfo.getServiceName().contains(serviceName)){
                Log.e(TAG, "Service Resolve Succeeded. Found Service. " + serviceInfo);
                if (callback != null) callback.onServiceFound2(serviceInfo);
            }
        }
    }

    private class DiscoveryTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so onFailed here is called off the main thread.
            stopDiscovery();
            // Cancelling from inside its own task ends the timer once this run returns.
            timeoutTimer.cancel();
            if (callback != null) {
                Log.e(TAG, "Network discovery timed out.");
                callback.onFailed();
            }
        }
    }
}
