/*
 * Persists app settings through the SharedPreferenceStore put and get helpers, mostly under keys
 * from SettingsKeys, and exposes them through SettingsStore. One lazily created instance is
 * shared, so every caller reads and writes the same store. Teaser counts are kept as three ints.
 * reset and clearTeaserState write -1 to them, and getTeaserCounts reads that back as 0. Both bulk
 * clears reset the self-scan endpoint, park number, fraud flag and teaser state. Only reset also
 * clears the tutorial flag, version code, VAT number and selected region.
 */
package com.dratarel.vplidl.model.settings;

import android.content.Context;

import com.dratarel.modelmodule.images.preferences.SharedPreferenceStore;
import com.dratarel.wsmodule.models.offerfinderservice.TeaserPlacement;

import java.util.HashMap;

public class PreferenceSettings extends SharedPreferenceStore implements SettingsStore {

    private PreferenceSettings(Context context) {
        super(context);
    }

    /**
     * Created on the first getInstance call using the context given then. Contexts passed in later
     * calls are ignored.
     */
    private static PreferenceSettings instance;
    /**
     * These two keys are defined here rather than in SettingsKeys. Values are saved under the
     * strings exactly as spelled, so changing a string would lose values already saved.
     */
    public static final String EMPTY_SCANNNER_OPENINGS = "EMPTY_SCANNNER_OPENINGS";
    public static final String SELF_SCANNING_TIMESTAMP = "SELF_SCANNING_TIMESTAMP";

    public static PreferenceSettings getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceSettings(context);
        }
        return instance;
    }

    @Override
    public void setBottomBarHeight(int height) {
        putInt(SettingsKeys.BOTTOM_BAR_HEIGHT, height);
    }

    @Override
    public void setSelfScanSlId(long id) {
        putLong(SettingsKeys.SELF_SCAN_SL_ID, id);
    }

    /**
     * The map must hold all three placements. Entries for any other placement are not stored.
     */
    @Override
    public void setTeaserCounts(HashMap<TeaserPlacement, Integer> placements) {
        putInt(SettingsKeys.TEASER_APPSTART, placements.get(TeaserPlacement.ON_APPSTART));
        putInt(SettingsKeys.TEASER_COUPONS, placements.get(TeaserPlacement.ON_COUPONS));
        putInt(SettingsKeys.TEASER_STORES, placements.get(TeaserPlacement.ON_STORES));
    }

    @Override
    public void setTutorialShown(boolean isTutorialShown) {
        putBoolean(SettingsKeys.IS_TUTORIAL_SHOWN, isTutorialShown);
    }

    @Override
    public boolean isTutorialShown() {
        return getBoolean(SettingsKeys.IS_TUTORIAL_SHOWN);
    }

    @Override
    public void setSelfscanEndpoint(String selfscanEndpoint) {
        putString(SettingsKeys.SELFSCAN_ENTPOINT, selfscanEndpoint);
    }

    @Override
    public String getSelfscanEndpoint() {
        return getString(SettingsKeys.SELFSCAN_ENTPOINT);
    }

    @Override
    public void setBottomBarLowerHeight(int height) {
        putInt(SettingsKeys.BOTTOM_BAR_LOWER_HEIGHT, height);
    }

    @Override
    public void setSelfScanningTimestamp(long timestamp) {
        putLong(SELF_SCANNING_TIMESTAMP, timestamp);
    }

    @Override
    public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        putBoolean(SettingsKeys.PUSH_NOTIFICATION_ENABLED, pushNotificationEnabled);
    }

    @Override
    public void setSelfscanParkNumber(String parkNumber) {
        putString(SettingsKeys.SELFSCAN_PARK_NUMBER, parkNumber);
    }

    @Override
    public String getSelfscanParkNumber() {
        return getString(SettingsKeys.SELFSCAN_PARK_NUMBER);
    }

    @Override
    public void setVersionCode(int versionCode) {
        putInt(SettingsKeys.VERSION_CODE, versionCode);
    }

    @Override
    public void setAppStartTeaserShown(boolean shown) {
        putBoolean(SettingsKeys.APPSTART_TEASER_SHOWN, shown);
    }

    @Override
    public void setVatNumber(String vatNr) {
        putString(SettingsKeys.vatNumberKey, vatNr);
    }

    /**
     * Keeps the bottom bar heights, push setting, self-scan SL id, self-scanning timestamp and
     * empty scanner openings untouched.
     */
    @Override
    public void reset() {
        setTutorialShown(false);
        setSelfscanEndpoint(null);
        setSelfscanParkNumber(null);
        setFraudControlPrevTransaction(false);
        setVersionCode(-1);
        // Teaser counts are written as -1 directly, and getTeaserCounts maps that back to 0.
        putInt(SettingsKeys.TEASER_APPSTART, -1);
        putInt(SettingsKeys.TEASER_COUPONS, -1);
        putInt(SettingsKeys.TEASER_STORES, -1);
        setAppStartTeaserShown(false);
        setVatNumber(null);
        setSelectedRegion(null);
    }

    @Override
    public void setEmptyScannerOpenings(int openings) {
        putInt(EMPTY_SCANNNER_OPENINGS, openings);
    }

    /**
     * Not declared in SettingsStore, so callers need the concrete class, as
     * ShopUtils.resetAppState has.
     */
    public void setFraudControlPrevTransaction(boolean hasPrevTransaction) {
        putBoolean(SettingsKeys.FRAUD_CONTROL_PREV_TRANSACTION, hasPrevTransaction);
    }

    @Override
    public void setSelectedRegion(String selectedRegion) {
        putString(SettingsKeys.SELECTED_REGION, selectedRegion);
    }

    /**
     * Unlike the other flags here, this one is read through getBooleanDefaultTrue rather than
     * getBoolean.
     */
    @Override
    public boolean isPushNotificationEnabled() {
        return getBooleanDefaultTrue(SettingsKeys.PUSH_NOTIFICATION_ENABLED);
    }

    @Override
    public int getBottomBarHeight() {
        return getInt(SettingsKeys.BOTTOM_BAR_HEIGHT);
    }

    @Override
    public int getBottomBarLowerHeight() {
        return getInt(SettingsKeys.BOTTOM_BAR_LOWER_HEIGHT);
    }

    @Override
    public int getVersionCode() {
        return getInt(SettingsKeys.VERSION_CODE);
    }

    /**
     * Negative stored values, such as the -1 written by reset, become 0, so a cleared placement
     * starts at its first teaser in TeaserPicker. Each key is read twice: once for the check and
     * once for the value.
     */
    @Override
    public HashMap<TeaserPlacement, Integer> getTeaserCounts() {
        HashMap<TeaserPlacement, Integer> teaserMap = new HashMap<>();
        int countAppstart = getInt(SettingsKeys.TEASER_APPSTART) >= 0 ? getInt(SettingsKeys.TEASER_APPSTART) : 0;
        teaserMap.put(TeaserPlacement.ON_APPSTART, countAppstart);

        int countCoupons = getInt(SettingsKeys.TEASER_COUPONS) >= 0 ? getInt(SettingsKeys.TEASER_COUPONS) : 0;
        teaserMap.put(TeaserPlacement.ON_COUPONS, countCoupons);

        int countStores = getInt(SettingsKeys.TEASER_STORES) >= 0 ? getInt(SettingsKeys.TEASER_STORES) : 0;
        teaserMap.put(TeaserPlacement.ON_STORES, countStores);

        return teaserMap;
    }

    @Override
    public boolean isAppStartTeaserShown() {
        return getBoolean(SettingsKeys.APPSTART_TEASER_SHOWN);
    }

    @Override
    public long getSelfScanSlId() {
        return getLong(SettingsKeys.SELF_SCAN_SL_ID);
    }

    @Override
    public String getVatNumber() {
        return getString(SettingsKeys.vatNumberKey);
    }

    /**
     * Only a null string counts as no region.
     */
    @Override
    public boolean hasSelectedRegion() {
        return getSelectedRegion() != null;
    }

    @Override
    public String getSelectedRegion() {
        return getString(SettingsKeys.SELECTED_REGION);
    }

    @Override
    public void clearTeaserState() {
        setSelfscanEndpoint(null);
        setSelfscanParkNumber(null);
        setFraudControlPrevTransaction(false);
        putInt(SettingsKeys.TEASER_APPSTART, -1);
        putInt(SettingsKeys.TEASER_COUPONS, -1);
        putInt(SettingsKeys.TEASER_STORES, -1);
        setAppStartTeaserShown(false);
    }

    @Override
    public long getSelfScanningTimestamp() {
        return getLong(SELF_SCANNING_TIMESTAMP);
    }

    @Override
    public int getEmptyScannerOpenings() {
        return getInt(EMPTY_SCANNNER_OPENINGS);
    }

    /**
     * Returns a boxed Boolean. Like its setter, it is not declared in SettingsStore.
     */
    public Boolean getFraudControlPrevTransaction() {
        return getBoolean(SettingsKeys.FRAUD_CONTROL_PREV_TRANSACTION);
    }
}
