package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dratarel.vplidl.BuildConfig;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.models.Portal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import standin.backend.BackendServer;
import standin.pos.PosServer;

/**
 * Brings the app into the state a licensed install has once the API-key check passed: the SDK
 * initialised (as LidlApplication.initWebServices does) with the key of ApiKeyHelper's table whose
 * brand is the app's, and the selected region stored; the stand-in servers are started. launch()
 * then starts the app as the launcher would.
 */
public final class LicensedInstall {
    private LicensedInstall() {
    }

    public static Context setUp() {
        return setUp("PT");
    }

    /** region: the code of the country chosen on first start (as Country.getCode gives it) */
    public static Context setUp(String region) {
        return setUp(region, BuildConfig.VERSION_NAME);
    }

    /** setUp(region) for an install of another version of the app (an older build's version name) */
    public static Context setUp(String region, String appVersion) {
        Context context = RuntimeEnvironment.getApplication();
        ServiceUpdater.getInstance(context).reset();
        new ApplicationInfo.Builder(lidlKey(), appVersion, Portal.fromString(BuildConfig.SDK_PORTAL)).init(context);
        new DeviceInfo.Builder(Locale.getDefault().getLanguage(), region).init(context);
        PreferenceSettings.getInstance(context).setSelectedRegion(region);
        BackendServer.start();
        try {
            PosServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return context;
    }

    /**
     * setUp(), then the manifest's launcher activity through the package manager's launcher
     * intent, and the activity it starts (the main screen): its controller, created and resumed.
     */
    public static <T extends Activity> ActivityController<T> launch() {
        Context context = setUp();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * The activity that the package manager resolves for intent (as for a link or a shared file),
     * then the activity it starts: its controller. Call setUp() first. Starts still queued from
     * before (by screens of an earlier launch in the same test) are dropped first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent next = shadowOf(start(intent).get()).getNextStartedActivity();
        return (ActivityController<T>) start(next);
    }

    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric plugin (META-INF/services): before each test's application is created, the app's
     * process-wide singletons (and the Android objects they keep: contexts, preferences, databases,
     * the Play services client) are dropped, as a new process starts without them; else a
     * region stored by one test would stop the next test's application at the licence check.
     * Nor does a new process run the old one's work: the previous test's requests still running
     * (a backend answer on its way) end first, so that they neither reach this
     * test's screens (Robolectric drops what they posted to the main thread when it resets the
     * loopers after this plugin) nor make the singletons anew with the old context; the app's
     * timers (the usage upload) are cancelled.
     */
    public static final class FreshProcess implements TestEnvironmentLifecyclePlugin {
        private static final String[] SINGLETONS = {
                "com.dratarel.vplidl.model.settings.PreferenceSettings",
                "com.dratarel.modelmodule.notification.NotificationPreferences",
                "com.dratarel.wsmodule.core.SDKPreferences",
                "com.dratarel.wsmodule.core.ServiceUpdater",
                "com.dratarel.wsmodule.core.CacheManager",
                "com.dratarel.wsmodule.core.SQLiteDatabaseHelper",
                "com.dratarel.vplidl.model.database.AppStoreImpl",
                "com.dratarel.vplidl.model.list.base.DatabaseHelper",
                "com.dratarel.vplidl.model.nsd.NsdBellClient",
                "com.dratarel.vplidl.model.selfscan2.SelfScanModel",
                "com.dratarel.modelmodule.util.ForegroundTracker",
                "com.dratarel.modelmodule.util.GoogleApiManager",
                "com.dratarel.modelmodule.util.LocationProvider",
                "com.dratarel.modelmodule.image.ImageDownloader",
                "com.dratarel.modelmodule.session.Session",
                "mimetec.com.xmldatalogger.DataLogger",
                "org.greenrobot.eventbus.EventBus"};

        @Override
        public void onSetupApplicationState() {
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                endPreviousWork(loader);
                for (String name : SINGLETONS) {
                    Class<?> type = Class.forName(name, false, Thread.currentThread().getContextClassLoader());
                    for (Field field : type.getDeclaredFields()) {
                        Class<?> kind = field.getType();
                        if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                                && (kind == type || kind.getName().startsWith("android.") || kind.getName().startsWith("com.google.android."))) {
                            field.setAccessible(true);
                            field.set(null, null);
                        }
                    }
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Frames of the app's own work, its AsyncTasks, and the HTTP calls whose answers it posts to the main thread. */
        private static final String[] APP_WORK = {"com.dratarel.", "com.mimetec.", "com.belritra.", "mimetec.",
                "android.os.AsyncTask", "com.squareup.okhttp.Call$AsyncCall", "com.bumptech.glide.load.engine.DecodeJob"};

        private static void endPreviousWork(ClassLoader loader) throws ReflectiveOperationException, InterruptedException {
            Collection<?> queued = ((ThreadPoolExecutor) Class.forName("com.dratarel.modelmodule.executor.PriorityTaskExecutor", true, loader)
                    .getMethod("getInstance").invoke(null)).getQueue();
            for (long end = System.currentTimeMillis() + 20000; !queued.isEmpty() || working() != null; Thread.sleep(10)) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("the previous test's work does not end: " + (queued.isEmpty() ? working() : queued));
                }
            }
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("java.util.TimerThread")) {
                    Object queue = field(thread, "queue");
                    synchronized (queue) {
                        for (TimerTask task : (TimerTask[]) field(queue, "queue")) {
                            if (task != null && task.getClass().getClassLoader() == loader) task.cancel();
                        }
                    }
                }
            }
        }

        /** Another thread still doing the app's work, with its stack; else null. */
        private static String working() {
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                if (thread.getKey() == Thread.currentThread()) continue;
                for (StackTraceElement frame : thread.getValue()) {
                    for (String work : APP_WORK) {
                        if (frame.getClassName().startsWith(work)) return thread.getKey() + " " + Arrays.toString(thread.getValue());
                    }
                }
            }
            return null;
        }

        private static Object field(Object owner, String name) throws ReflectiveOperationException {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        }
    }

    /** The key that ApiKeyHelper's table holds for the app's brand. */
    private static String lidlKey() {
        try {
            Class<?> helper = Class.forName("com.dratarel.wsmodule.core.ApiKeyHelper");
            Method init = helper.getDeclaredMethod("init");
            Method brands = helper.getDeclaredMethod("getBrandMap");
            init.setAccessible(true);
            brands.setAccessible(true);
            init.invoke(null);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) brands.invoke(null)).entrySet()) {
                if ("LIDL".equals(String.valueOf(entry.getValue()))) return (String) entry.getKey();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no LIDL key");
    }
}
