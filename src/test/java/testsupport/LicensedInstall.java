package testsupport;

import android.content.Context;

import com.dratarel.vplidl.BuildConfig;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.models.Portal;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;
import standin.pos.PosServer;

/**
 * Brings the app into the state a licensed install has once the API-key check passed: the SDK
 * initialised (as LidlApplication.initWebServices does) with the key of ApiKeyHelper's table whose
 * brand is the app's, and the selected region stored; the stand-in servers are started.
 */
public final class LicensedInstall {
    private LicensedInstall() {
    }

    public static Context setUp() {
        return setUp("PT");
    }

    /** region: the code of the country chosen on first start (as Country.getCode gives it) */
    public static Context setUp(String region) {
        Context context = RuntimeEnvironment.getApplication();
        ServiceUpdater.getInstance(context).reset();
        new ApplicationInfo.Builder(lidlKey(), BuildConfig.VERSION_NAME, Portal.fromString(BuildConfig.SDK_PORTAL)).init(context);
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
