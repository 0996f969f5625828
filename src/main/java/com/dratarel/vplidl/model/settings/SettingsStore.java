/*
 * Declares typed getters and setters for settings, implemented by PreferenceSettings. They cover
 * bottom bar sizes, self-scan state, teaser counts, the tutorial and push flags, version code, VAT
 * number and region. It also declares two bulk clears, reset and clearTeaserState.
 */
package com.dratarel.vplidl.model.settings;

import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;

import java.util.HashMap;

public interface SettingsStore {

    void setBottomBarHeight(int height);

    void setSelfScanSlId(long id);

    /**
     * PreferenceSettings reads the ON_APPSTART, ON_COUPONS and ON_STORES entries from the map, so
     * all three must be present.
     */
    void setTeaserCounts(HashMap<TeaserPlacement, Integer> placements);

    void setTutorialShown(boolean isTutorialShown);

    boolean isTutorialShown();

    void setSelfscanEndpoint(String selfscanEndpoint);

    String getSelfscanEndpoint();

    void setBottomBarLowerHeight(int height);

    void setSelfScanningTimestamp(long timestamp);

    void setPushNotificationEnabled(boolean pushNotificationEnabled);

    void setSelfscanParkNumber(String parkNumber);

    String getSelfscanParkNumber();

    void setVersionCode(int versionCode);

    void setAppStartTeaserShown(boolean shown);

    void setVatNumber(String vatNr);

    /**
     * Broader than clearTeaserState. In PreferenceSettings it clears everything clearTeaserState
     * clears, plus the tutorial flag, version code, VAT number and region.
     */
    void reset();

    void setEmptyScannerOpenings(int emptyScannerOpenings);

    void setSelectedRegion(String selectedRegion);

    boolean isPushNotificationEnabled();

    int getBottomBarHeight();

    int getBottomBarLowerHeight();

    int getVersionCode();

    HashMap<TeaserPlacement, Integer> getTeaserCounts();

    boolean isAppStartTeaserShown();

    long getSelfScanSlId();

    String getVatNumber();

    boolean hasSelectedRegion();

    String getSelectedRegion();

    void clearTeaserState();

    long getSelfScanningTimestamp();

    int getEmptyScannerOpenings();
}
