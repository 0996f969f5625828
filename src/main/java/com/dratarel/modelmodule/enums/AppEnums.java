/*
 * Groups the app's small enumerations as nested types: screens, secure-code screens and modes,
 * menu entries, sign-up steps, data sections and offer types. Only OfferType carries data: an int
 * code, with a lookup from the code back to the constant. The other enums are plain constants.
 */
package com.dratarel.modelmodule.enums;

public class AppEnums
{
    public enum SecureCodeScreen
    {
        SECURE_CODES_FRAGMENT,
        SECURE_CODES_ENTER_PIN_FRAGMENT_SMS,
        SECURE_CODES_ENTER_PIN_FRAGMENT_ACCOUNT,
        SECURE_CODES_ERROR_FRAGMENT
    }

    public enum Screen
    {
        SPLASH,
        STORE_SEARCH,
        STORE_SELECT,
        FLYERS,
        OFFERS,
        NEWS_CONTENT,
        INFO_CONTENT,
        ERROR
    }

    public enum SecureCodeMode
    {
        INFO,
        PIN
    }

    /**
     * All of the possible menu entries.
     */
    public enum MenuEntry
    {
        POINTS,
        INFO,
        LOGIN,
        HISTORY_LOGIN,
        CONVERT,
        REGISTER,
        REGISTER_SUCCESS,
        HISTORY,
        DEREGISTER
    }

    /**
     * Steps of the sign-up flow.
     */
    public enum SignupStep
    {
        USER,
        ADRESS,
        PIN,
        BANK,
        FINAL
    }

    public enum DataSection
    {
        INFO,
        CONTACT_INFO,
        PIN,
        BANK_DATA
    }

    /**
     * Offer types, mapped to and from their int codes.
     * Unknown or missing codes map to OFFERS.
     */
    public enum OfferType
    {
        OFFERS(0),
        DCARD(1),
        FLYERS(2),
        GIFT_CERTIFICATES(4),
        COUPONS(5),
        RECIPES(6),
        STAMP_CARDS(7),
        /**
         * The declaration order differs from the codes, since ONLINE_OFFERS is last but has code
         * 3. So ordinal() does not equal the code; convert with getCode and fromCode instead.
         */
        ONLINE_OFFERS(3);


        int code;

        OfferType(int code)
        {
            this.code = code;
        }

        /**
         * Returns the code boxed as an Integer, matching fromCode's parameter type; for example,
         * ONLINE_OFFERS gives 3.
         */
        public Integer getCode()
        {
            return code;
        }

        public static OfferType fromCode(Integer code)
        {
            // A null code falls back to OFFERS, the same result an unrecognised code such as 9
            // gets from the default branch.
            if (code == null)
            {
                return OfferType.OFFERS;
            }

            // The null check must stay before this switch, because switching on a null Integer
            // unboxes it and throws NullPointerException.
            switch (code)
            {
                case 0:
                    return OfferType.OFFERS;
                case 1:
                    return OfferType.DCARD;
                case 2:
                    return OfferType.FLYERS;
                case 3:
                    return OfferType.ONLINE_OFFERS;
                case 4:
                    return OfferType.GIFT_CERTIFICATES;
                case 5:
                    return OfferType.COUPONS;
                case 6:
                    return OfferType.RECIPES;
                case 7:
                    return OfferType.STAMP_CARDS;
                default:
                    return OfferType.OFFERS;
            }
        }

    }
}
