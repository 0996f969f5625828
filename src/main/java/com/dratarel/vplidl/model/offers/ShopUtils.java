/*
 * Static helpers for shops, receipts and app state. They check a RetailerShop's capabilities by
 * name, filter and count formatted receipt lines, and look up a loyalty card id. resetAppState
 * clears SDK, settings, notification and session state in one pass. The helpers keep no state of
 * their own; resetAppState is the only one with side effects, and it reaches the
 * PreferenceSettings, NotificationPreferences and AppStoreImpl singletons.
 */
package com.dratarel.vplidl.model.offers;

import android.content.Context;
import android.text.TextUtils;

import com.dratarel.modelmodule.notification.NotificationPreferences;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.model.database.AppStoreImpl;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.settings.PreferenceSettings;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.models.BonusProgram;
import com.dratarel.wsmodule.models.BonusPrograms;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Capability;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItem;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceiptItems;
import com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import java.util.ArrayList;
import java.util.List;

public class ShopUtils {


    /**
     * These names are matched exactly against Capability.getName(). Only SELFSCAN_ACTIVE is
     * visible outside the class.
     */
    public static final String SELFSCAN_ACTIVE = "SELFSCAN_ACTIVE";
    private static final String BELL_AVAILABLE = "BELL_AVAILABLE";
    private static final String BELL_SERVICE_VERSION = "BELL_SERVICE_VERSION";

    /**
     * Counts NORMAL lines whose right-side text is not empty. For example, three NORMAL lines
     * where one has an empty right side give 2. The items argument must not be null, because it is
     * iterated directly.
     */
    public static int countReceiptLines(FormattedReceiptItems items) {
        int counter = 0;
        for (FormattedReceiptItem item : items) {
            if (item.getLineType() == ItemLineType.NORMAL
                    && !TextUtils.isEmpty(item.getRightSide())) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Returns the loyalty card id of the first bonus program whose id equals the given id. It
     * searches only inside countries whose own id also equals that value. Null bonus program
     * entries are skipped. Returns null when either argument is null or nothing matches.
     */
    public static Integer findBonusProgramCardId(LoyaltyRetailerCountries countries, Integer id) {
        if (countries != null && id != null) {
            for (int i = 0; i < countries.size(); i++) {
                LoyaltyRetailerCountry country = countries.get(i);
                if (country.getId().intValue() == id.intValue()) {
                    BonusPrograms bonusPrograms = country.getBonusPrograms();
                    if (bonusPrograms != null) {
                        int size = bonusPrograms.size();
                        for (int j = 0; j < size; j++) {
                            BonusProgram bonusProgram = bonusPrograms.get(j);
                            if (bonusProgram != null && bonusProgram.getId().intValue() == id.intValue()) {
                                return bonusProgram.getCustomerLoyaltyCard().getId();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public interface Callback {
        void onDone();
    }

    /**
     * Web services are re-initialized from the region still stored in settings, because this
     * method does not clear the region. After that, the self-scan park number and fraud-control
     * flag are cleared, the self-scan SL id is set to -1, and notification preferences and the
     * session are reset.
     */
    public static void resetAppState(Context context) {
        ApplicationInfo.resetSDK(context);
        PreferenceSettings settings = PreferenceSettings.getInstance(context);
        LidlApplication.initWebServices(Country.fromCode(settings.getSelectedRegion()));
        settings.setSelfscanParkNumber(null);
        settings.setFraudControlPrevTransaction(false);
        settings.setSelfScanSlId(-1L);
        NotificationPreferences.getInstance(context).reset();
        AppStoreImpl.getInstance(context).clearSession();
    }

    /**
     * Returns true as soon as any capability is named SELFSCAN_ACTIVE. A shop with no capabilities
     * list gives false, but the shop itself must not be null.
     */
    public static boolean hasSelfscan(RetailerShop shop) {
        Capabilities caps = shop.getCapabilities();
        if (caps != null) {
            for (Capability cap : caps) {
                if (SELFSCAN_ACTIVE.equals(cap.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps NORMAL lines in their original order whatever their right-side text, so the result can
     * be longer than countReceiptLines for the same input.
     */
    public static List<FormattedReceiptItem> filterNormalItems(FormattedReceiptItems receiptItems) {
        List<FormattedReceiptItem> result = new ArrayList<>();
        for (FormattedReceiptItem item : receiptItems) {
            if (item.getLineType() == ItemLineType.NORMAL) {
                result.add(item);
            }
        }
        return result;
    }

    public static boolean hasBell(RetailerShop shop) {
        Capabilities caps = shop.getCapabilities();
        if (caps != null) {
            for (Capability cap : caps) {
                if (BELL_AVAILABLE.equals(cap.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a BELL_SERVICE_VERSION capability whose description is exactly "1.0". A description of
     * "1" or "1.0.0" gives false. hasBell is not consulted.
     */
    public static boolean hasBellServiceV1(RetailerShop shop) {
        Capabilities caps = shop.getCapabilities();
        if (caps != null) {
            for (Capability cap : caps) {
                if (BELL_SERVICE_VERSION.equals(cap.getName()) && "1.0".equals(cap.getDescription())) {
                    return true;
                }
            }
        }
        return false;
    }
}
