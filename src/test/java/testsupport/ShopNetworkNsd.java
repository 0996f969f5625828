package testsupport;

import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

/**
 * Robolectric's NsdManager shadow only records registrations and listeners. This one also plays the
 * shop network's mDNS: a discovery finds the services registered with a matching type, and a
 * resolve gives the registered host and port; both answer on the main looper. Set for all tests
 * in robolectric.properties.
 */
@Implements(NsdManager.class)
public class ShopNetworkNsd extends ShadowNsdManager {
    private static final List<NsdServiceInfo> announced = new ArrayList<>();

    @Override
    @Implementation(minSdk = 33)
    protected void registerService(NsdServiceInfo info, int protocol, Executor executor, NsdManager.RegistrationListener listener) {
        announced.add(info);
        super.registerService(info, protocol, executor, listener);
    }

    @Override
    @Implementation(minSdk = 33)
    protected void discoverServices(String type, int protocol, Network network, Executor executor, NsdManager.DiscoveryListener listener) {
        super.discoverServices(type, protocol, network, executor, listener);
        for (NsdServiceInfo info : announced) {
            if (info.getServiceType().startsWith(type.replaceAll("\\.$", ""))) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onServiceFound(info));
            }
        }
    }

    @Override
    @Implementation
    protected void resolveService(NsdServiceInfo service, NsdManager.ResolveListener listener) {
        for (NsdServiceInfo info : announced) {
            if (info.getServiceName().equals(service.getServiceName())) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onServiceResolved(info));
            }
        }
    }
}
