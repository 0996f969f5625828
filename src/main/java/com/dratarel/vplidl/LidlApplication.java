/*
 * Application class that sets up shared services when the process starts. attachBaseContext
 * installs multidex support first. onCreate then stores the process-wide context that the static
 * helpers read, sets the typeface package name, and initialises web-service info if a region was
 * saved earlier. It then starts image downloading, the network-service client, the push listener
 * and foreground tracking. initWebServices and initDataLogger rely on the stored context, which
 * stays null until onCreate sets it.
 */
package com.dratarel.vplidl;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.dratarel.modelmodule.executor.PriorityTaskExecutor;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.image.ImageDownloader;
import com.dratarel.modelmodule.fcm.PushManager;
import com.dratarel.modelmodule.util.ForegroundTracker;
import com.dratarel.uicomponents.fonts.TypefaceHelper;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.notification.FcmMessageHandler;
import com.dratarel.vplidl.model.nsd.NsdBellClient;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.vplidl.view.activities.CountrySelectionActivity;
import com.dratarel.vplidl.view.activities.SplashActivity;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.Helper;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Portal;
import mimetec.com.xmldatalogger.DataLogger;

import java.util.Locale;

public class LidlApplication extends MultiDexApplication {

    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * Holds the application itself, set once in onCreate; getAppContext returns null before that.
     */
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    /**
     * country must be non-null because its code is read. The language comes from the default
     * locale, e.g. "en" on a device set to English.
     */
    public static void initWebServices(Country country) {
        // Registers the key, the version name and the portal parsed from BuildConfig.SDK_PORTAL.
        new ApplicationInfo.Builder(API_KEY, BuildConfig.VERSION_NAME, Portal.fromString(BuildConfig.SDK_PORTAL)).init(getAppContext());
        new DeviceInfo.Builder(Locale.getDefault().getLanguage(), country.getCode()).init(getAppContext());
    }

    public static void initDataLogger() {
        // The task body runs later on the shared executor, so the endpoint, brand and credentials
        // are read when it runs, not when it is queued.
        PrioritizedRequest request = new PrioritizedRequest("init Datalogger") {
            @Override
            public void run() {
                DataLogger.getInstance(getAppContext())
                        .scheduleUpload(getAppContext(),
                                ServiceUpdater.getInstance(getAppContext()).getEndpoint(ServicesConstant.DATA_LOGGER.serviceUpdaterId),
                                Helper.getBrandType(getAppContext()),
                                BuildConfig.VERSION_NAME,
                                ApplicationInfo.getWsUsername(getAppContext()),
                                ApplicationInfo.getWsPassword(getAppContext()));
            }
        };
        // Priority 1 decides where this request sits in the executor's queue relative to other
        // requests.
        request.setPriority(1);
        PriorityTaskExecutor.getInstance().enqueue(request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes kept in secondary dex files can
        // be loaded by everything that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored before anything else because the calls below, including initWebServices, read it
        // through getAppContext.
        context = this;

        TypefaceHelper.setPackageName("com.dratarel.vplidl");

        PreferenceSettings settings = PreferenceSettings.getInstance(context);

        // When no region has been saved yet, web services are not initialised here.
        if (settings.hasSelectedRegion()) {
            initWebServices(Country.fromCode(settings.getSelectedRegion()));
        }

        ImageDownloader.initialize(getAppContext());

        NsdBellClient.getInstance(this).init();

        PushManager.getInstance().setListener(new FcmMessageHandler());

        ForegroundTracker.init(this);
        // The splash and country-selection screens are left out of foreground tracking.
        ForegroundTracker.addIgnoredClass(SplashActivity.class);
        ForegroundTracker.addIgnoredClass(CountrySelectionActivity.class);
    }
}
