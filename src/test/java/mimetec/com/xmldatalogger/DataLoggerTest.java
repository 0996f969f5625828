/*
 * Checks that DataLogger uploads each logged event exactly once, then keeps its live log readable
 * after the user key changes. An HTTP server on a free local port records upload bodies through
 * DataLoggerHandler, and the test schedules uploads to it. To stay deterministic, the test waits
 * for AsyncTask.SERIAL_EXECUTOR to drain and then runs a single main-looper task by hand. The
 * first new upload is decrypted and unzipped, and its datalog.xml is searched for the events.
 * After the uploaded log file is gone, one more event is logged and the credentials change, and
 * the live file must then decrypt with the new user's hashed key.
 */
package mimetec.com.xmldatalogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;
import mimetec.com.xmldatalogger.logging.UsageEventType;
import mimetec.com.xmldatalogger.util.CryptoUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import standin.backend.DataLoggerHandler;

@RunWith(RobolectricTestRunner.class)
public class DataLoggerTest {

    @Test
    public void loggedEventsAreUploadedOnceEach() throws Exception {
        // Port 0 lets the system pick a free port; getPort() reads it back for the upload URL
        // below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/datalogger", new DataLoggerHandler());
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // uploads other tests made before (the list is the JVM's)
            int before = DataLoggerHandler.uploads.size();
            DataLogger logger = DataLogger.getInstance(context);
            // logged before the user is known: queued, written with the next event
            logger.logEvent(UsageEventType.MENU_IMPRINT_CLICK, null, null);
            // A 2000 ms interval keeps the first scheduled upload well inside the 10-second waits
            // below.
            logger.setIntervalMillis(2000);
            logger.scheduleUpload(context, "http://localhost:" + server.getAddress().getPort() + "/datalogger",
                    "LIDL", "1.0", "user", "secret");
            logger.logEvent(UsageEventType.SELFSCAN_CHECKIN_SUCCEEDED, null, "42");
            logger.logEvent(UsageEventType.MENU_SETTINGS_CLICK, null, null);
            // SERIAL_EXECUTOR runs its tasks one at a time in order, so this countdown only runs
            // after every task queued before it has finished.
            CountDownLatch written = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(written::countDown);
            assertTrue(written.await(10, TimeUnit.SECONDS));

            // run exactly one scheduled upload, so that no second one overlaps it
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // idle() runs what is already due; the loop then waits until a new task is queued on
            // the main looper, or until the deadline.
            looper.idle();
            long end = System.currentTimeMillis() + 10000;
            while (looper.isIdle() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // Running only the next task starts one upload, so a second upload cannot overlap it.
            looper.runOneTask();
            // The upload completes off the main thread, so this polls until the handler has
            // recorded a new body.
            while (DataLoggerHandler.uploads.size() == before && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            // The index before is the first body this test produced. It is decrypted with the
            // bytes of the MD5 hex of "user", the user passed to scheduleUpload.
            byte[] zip = CryptoUtils.decryptAes(new byte[16], DataLoggerHandler.uploads.get(before),
                    CryptoUtils.md5Hex("user").getBytes());
            ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
            assertEquals("datalog.xml", in.getNextEntry().getName());
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                xml.write(buffer, 0, n);
            }
            String log = xml.toString("UTF-8");
            // The -1 limit keeps trailing empty parts, so parts minus one equals the number of
            // occurrences. For example, a log naming the event once splits into 2 parts, giving 1.
            // This proves the queued event was written only once.
            assertEquals(1, log.split("MENU_IMPRINT_CLICK", -1).length - 1);
            assertTrue(log.contains("type=\"SELFSCAN_CHECKIN_SUCCEEDED\""));
            assertTrue(log.contains("value=\"42\""));
            assertTrue(log.contains("type=\"MENU_SETTINGS_CLICK\""));

            // a new user key: the live log, written under the old one, is kept under the new one
            while (LogFiles.getLogFile(context).exists() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            logger.logEvent(UsageEventType.MENU_IMPRINT_CLICK, null, "after");
            CountDownLatch appended = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(appended::countDown);
            assertTrue(appended.await(10, TimeUnit.SECONDS));
            logger.setCredentials("rita", null);
            // The file is read with the key derived from the new user "rita", not the one it was
            // first written under.
            String kept = new String(LogFiles.decryptFile(LogFiles.getLogFile(context), LogFiles.hashUserKey("rita")), "UTF-8");
            assertTrue(kept.contains("value=\"after\""));
        } finally {
            // The argument lets the server wait up to 1 second for exchanges still in progress
            // before stopping.
            server.stop(1);
        }
    }
}
