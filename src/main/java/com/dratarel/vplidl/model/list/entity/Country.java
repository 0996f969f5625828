/*
 * Holds, for each supported country, the resource ids, country code, database file name and two
 * feature flags that the rest of the app reads through getters. Each constant is built once with
 * fixed arguments, and its fields are final, so the values never change at runtime. fromCode maps
 * a code string back to a constant and falls back to PORTUGAL when nothing matches.
 */
package com.dratarel.vplidl.model.list.entity;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dratarel.vplidl.R;

/**
 * All countries supported by the application along with data required for its functionality
 * and specific for the country.
 *
 */
public enum Country
{
    /**
     * Arguments follow the constructor order: flag, logo, name string, code, currency symbol,
     * database file name, feedback URL, the primary and secondary flags, registration phone
     * preset, then the five tutorial screens in step order.
     */
    PORTUGAL(R.drawable.flag_pt, R.drawable.start_logo, R.string.country_name_pt, "PT",
            R.string.currency_symbol_pt, "RetailProposal.sqlite", R.string.feedback_url_pt, true, false, R.string.registration_phone_preset,
            R.drawable.tutorial_phone_step1, R.drawable.tutorial_phone_step2, R.drawable.tutorial_phone_step3,
            R.drawable.tutorial_phone_step4, R.drawable.tutorial_phone_step5),
    /**
     * Unlike PORTUGAL, this constant enables only the secondary option and points every localized
     * resource, including all five tutorial screens, at French variants, while sharing the same
     * start logo.
     */
    FRANCE(R.drawable.flag_fr, R.drawable.start_logo, R.string.country_name_fr, "FR",
            R.string.currency_symbol_fr, "RetailProposal_fr.sqlite", R.string.feedback_url_fr, false, true, R.string.registration_phone_preset_fr,
            R.drawable.tutorial_phone_step1_fr, R.drawable.tutorial_phone_step2_fr, R.drawable.tutorial_phone_step3_fr,
            R.drawable.tutorial_phone_step4_fr, R.drawable.tutorial_phone_step5_fr);

    /**
     * Resource identifier of flag drawable
     */
    private final int flagRes;
    /**
     * Resource identifier of logo drawable
     */
    private final int logoRes;
    /**
     * Country code
     */
    private final String code;
    /**
     * Resource identifier of string containing country name
     */
    private final int nameRes;
    /**
     * Resource identifier of string containing currency symbol
     */
    private final int currencySymbolRes;
    /**
     * Name of database file
     */
    private final String databaseFile;
    /**
     * Resource identifier of string containing feedback URL
     */
    private final int feedbackUrlRes;
    /**
     * Whether the primary option is enabled for this country; of the two constants, only PORTUGAL
     * sets it.
     */
    private final boolean primaryOptionEnabled;
    /**
     * Whether the secondary option is enabled for this country; of the two constants, only FRANCE
     * sets it.
     */
    private final boolean secondaryOptionEnabled;
    /**
     * Resource identifier of string presetting phone number for registration
     */
    private final int registrationPhoneRes;
    /**
     * Resource identifier of first tutorial screen
     */
    private final int tutorialStep1Res;
    /**
     * Resource identifier of second tutorial screen
     */
    private final int tutorialStep2Res;
    /**
     * Resource identifier of third tutorial screen
     */
    private final int tutorialStep3Res;
    /**
     * Resource identifier of fourth tutorial screen
     */
    private final int tutorialStep4Res;
    /**
     * Resource identifier of fifth tutorial screen
     */
    private final int tutorialStep5Res;

    /**
     * The name resource comes before the code string, and the database file comes after the
     * currency symbol. Many neighbouring parameters are plain int resource ids, so two misordered
     * ids still compile; new constants must follow this exact order.
     */
    Country(@DrawableRes int flagRes, @DrawableRes int logoRes, @StringRes int nameRes, String code, @StringRes int currencySymbolRes,
            String databaseFile, @StringRes int feedbackUrlRes, boolean primaryOptionEnabled, boolean secondaryOptionEnabled, @StringRes int registrationPhoneRes,
            @DrawableRes int tutorialStep1Res, @DrawableRes int tutorialStep2Res, @DrawableRes int tutorialStep3Res,
            @DrawableRes int tutorialStep4Res, @DrawableRes int tutorialStep5Res)
    {
        this.flagRes = flagRes;
        this.logoRes = logoRes;
        this.code = code;
        this.nameRes = nameRes;
        this.currencySymbolRes = currencySymbolRes;
        this.feedbackUrlRes = feedbackUrlRes;
        this.primaryOptionEnabled = primaryOptionEnabled;
        this.secondaryOptionEnabled = secondaryOptionEnabled;
        this.registrationPhoneRes = registrationPhoneRes;
        this.databaseFile = databaseFile;
        this.tutorialStep1Res = tutorialStep1Res;
        this.tutorialStep2Res = tutorialStep2Res;
        this.tutorialStep3Res = tutorialStep3Res;
        this.tutorialStep4Res = tutorialStep4Res;
        this.tutorialStep5Res = tutorialStep5Res;
    }

    /**
     * Compares each constant's code with equals, so matching is case-sensitive: "FR" gives FRANCE,
     * while "fr", an unknown code or null all finish the loop without a match and return PORTUGAL.
     */
    public static Country fromCode(String code)
    {
        for (Country country : Country.values())
        {
            if (country.code.equals(code))
            {
                return country;
            }
        }
        // Default Country
        return Country.PORTUGAL;
    }

    @DrawableRes
    public int getFlagRes()
    {
        return flagRes;
    }

    @StringRes
    public int getNameRes()
    {
        return nameRes;
    }

    public String getCode()
    {
        return code;
    }

    @DrawableRes
    public int getLogoRes()
    {
        return logoRes;
    }

    @StringRes
    public int getCurrencySymbolRes()
    {
        return currencySymbolRes;
    }

    @StringRes
    public int getFeedbackUrlRes()
    {
        return feedbackUrlRes;
    }

    public boolean isPrimaryOptionEnabled()
    {
        return primaryOptionEnabled;
    }

    public boolean isSecondaryOptionEnabled()
    {
        return secondaryOptionEnabled;
    }

    @StringRes
    public int getRegistrationPhoneRes()
    {
        return registrationPhoneRes;
    }

    /**
     * Returns a plain file name string such as "RetailProposal_fr.sqlite" for FRANCE, not a
     * resource id.
     */
    public String getDatabaseFile()
    {
        return databaseFile;
    }

    @DrawableRes
    public int getTutorialStep1Res()
    {
        return tutorialStep1Res;
    }

    @DrawableRes
    public int getTutorialStep2Res()
    {
        return tutorialStep2Res;
    }

    @DrawableRes
    public int getTutorialStep3Res()
    {
        return tutorialStep3Res;
    }

    @DrawableRes
    public int getTutorialStep4Res()
    {
        return tutorialStep4Res;
    }

    @DrawableRes
    public int getTutorialStep5Res()
    {
        return tutorialStep5Res;
    }
}
