package com.dratarel.vplidl;

import com.dratarel.vplidl.model.settings.PreferenceSettings;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric starts this in place of the manifest's LidlApplication. The app's singletons outlive
 * a test (each test gets a new Application): after each test the install forgets its region, so the
 * next test's app start is a first start again, as LicensedInstall expects.
 */
public class TestLidlApplication extends LidlApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        PreferenceSettings.getInstance(this).setSelectedRegion(null);
    }
}
