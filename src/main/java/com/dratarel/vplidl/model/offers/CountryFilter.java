/*
 * Looks up a retailer country by its two-letter code. findCountry scans the list and returns the
 * first match. filterByCountry wraps that match in a new one-element list. Both return null when
 * nothing matches.
 */
package com.dratarel.vplidl.model.offers;

import android.support.annotation.Nullable;

import com.dratarel.modelmodule.util.ListUtils;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;

public class CountryFilter {

    /**
     * Returns null, not an empty list, when the code is null, empty or not found.
     */
    @Nullable
    public static RetailerCountries filterByCountry(String countryShortName, RetailerCountries
            countries) {
        RetailerCountry result = findCountry(countryShortName, countries);
        if (result != null) {
            RetailerCountries countryList = new RetailerCountries();
            countryList.add(result);
            return countryList;
        } else {
            return null;
        }
    }

    /**
     * The comparison against getCountryAlpha2 is exact and case-sensitive, so "de" does not match
     * "DE". If the list has duplicates, the first one in list order wins.
     */
    @Nullable
    public static RetailerCountry findCountry(String countryShortName, RetailerCountries countries) {
        if (StringUtils.isNullOrEmpty(countryShortName)) return null;
        if (ListUtils.isNotEmpty(countries)) {
            for (RetailerCountry country : countries) {
                if (countryShortName.equals(country.getCountryAlpha2())) {
                    return country;
                }
            }
        }
        return null;
    }

}
