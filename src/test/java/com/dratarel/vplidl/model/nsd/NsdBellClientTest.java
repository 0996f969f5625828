/*
 * Starts a BellDevice, discovers it through NsdBellClient and checks that exactly one ring reaches
 * it. The calls run in order: init, then setCallback, then startDiscovery. The callback connects
 * to the found service, onRingSent ends the wait, and onFailed fails the test.
 */
package com.dratarel.vplidl.model.nsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.bell.BellDevice;
import testsupport.LicensedInstall;

@RunWith(RobolectricTestRunner.class)
public class NsdBellClientTest {

    @Test
    public void theBellFoundOnTheShopNetworkIsRung() throws Exception {
        final Context context = LicensedInstall.setUp();
        BellDevice.start(context);
        // Rings are counted first, so the assertion looks for exactly one more, whatever came
        // before.
        int rings = BellDevice.rings();
        final NsdBellClient client = NsdBellClient.getInstance(context);
        client.init();
        final AtomicBoolean sent = new AtomicBoolean();
        client.setCallback(new NsdBellClient.ConnectionCallback() {
            @Override
            public void onServiceFound2(NsdServiceInfo service) {
                // The client only reports the service; connecting to it is left to the callback
                // and leads on to onRingSent.
                client.connectToService(context, service);
            }

            @Override
            public void onRingSent() {
                sent.set(true);
            }

            @Override
            public void onFailed() {
                fail("bell not reached");
            }
        });
        client.startDiscovery();
        // Idles the main looper in 20 ms steps for up to 10 seconds so posted work can run; on a
        // timeout, the ring count check fails.
        for (long end = System.currentTimeMillis() + 10000; !sent.get() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rings + 1, BellDevice.rings());
    }
}
