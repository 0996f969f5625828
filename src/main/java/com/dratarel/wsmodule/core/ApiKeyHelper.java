/*
 * Maps each of fifteen fixed API key strings to a brand and to an application type, held in two
 * static HashMaps that init() fills. The getters hand out the live maps, so a lookup finds an
 * entry only after init() has run, and before that any key yields null. Calling init() again puts
 * the same pairs back, so repeated calls leave both maps unchanged.
 */
package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.ApplicationType;

import java.util.HashMap;

class ApiKeyHelper
{
	static final String KEY1 = "383b6516-0ab1-4f6b-9bf0-01a21e9c0b6b"; //valuephone_overall
	static final String KEY2 = "981ed51a-cc86-4a59-b4d4-46b2350a84af"; //valuephone_shoppinglist_overall
	static final String KEY3 = "485be672-ce30-4ad1-a24a-e5237d8f4a84"; //edeka_overall
	static final String KEY4 = "f1cc2945-5111-4bd3-a140-c7c19b2a0b0c"; //edeka_sw_overall
	static final String KEY5 = "e65cd1f8-a408-15da-e6c9-a052bd81ea42";
	static final String KEY6 = "086e00e3-2637-4892-a8f7-ee8a2693d156"; //netto_overall
	static final String KEY7 = "0e5f5633-f770-477d-ae76-2c9fa1d12caa";
	static final String KEY8 = "ed4f511a-a11d-4da0-9ed6-f4fa918a53ae"; //mpreis_overall
	static final String KEY9 = "f4cde21d-cc65-493b-b1f6-b467022c52f2"; //gk_overall
	static final String KEY10 = "b1b4ec1c-4523-4b47-abe8-4774f4a4f331"; //lidl_overall
	static final String KEY11 = "aff1bc13-71ab-1cab-eaa1-a781bcdd501c"; //marktkauf_overall
	static final String KEY12 = "022e8fea-1fb9-af51-ddf4-ad4a239adb9f";
	static final String KEY13 = "76a98dc3-affe-9b48-d1d9-0b374f98a36e"; //game_overall
	static final String KEY14 = "9e8d652c-8e1b-cc3a-6d61-1ca76d5cfeb2"; //dionwired_overall
	static final String KEY15 = "1b8ed52c-1cab-3617-c132-aff48e1c0b1a"; //sample_us_overall

	/**
	 * Keyed by the raw key string. Several keys share one brand, so the brand alone does not
	 * identify a key: KEY3, KEY4, KEY5 and KEY12 all map to one brand value but to four different
	 * application types (OVERALL, OVERALLSW, OVERALLKBP, OVERALLMK).
	 */
	static HashMap<String, BrandType> brandMap = new HashMap<>();
	/**
	 * Filled from the same fifteen keys as brandMap, so after init() a key is in both maps or in
	 * neither.
	 */
	static HashMap<String, ApplicationType> applicationTypeMap = new HashMap<>();

	/**
	 * Returns the shared map itself, not a copy, so a caller that puts or removes entries changes
	 * what every other caller sees.
	 */
	static HashMap<String, ApplicationType> getApplicationTypeMap()
	{
		return applicationTypeMap;
	}

	static HashMap<String, BrandType> getBrandMap()
	{
		return brandMap;
	}

	/**
	 * Not guarded against repeated calls, but put overwrites each key with the same value, so
	 * calling it twice is harmless.
	 */
	static void init()
	{
		brandMap.put(KEY1, BrandType.VALUEPHONE);
		brandMap.put(KEY2, BrandType.VALUEPHONE);
		brandMap.put(KEY3, BrandType.EDEKA);
		brandMap.put(KEY4, BrandType.EDEKA);
		brandMap.put(KEY5, BrandType.EDEKA);
		brandMap.put(KEY6, BrandType.NETTO);
		brandMap.put(KEY7, BrandType.TSG);
		brandMap.put(KEY8, BrandType.MPREIS);
		brandMap.put(KEY9, BrandType.GK);
		brandMap.put(KEY10, BrandType.LIDL);
		brandMap.put(KEY11, BrandType.MARKTKAUF);
		brandMap.put(KEY12, BrandType.EDEKA);
		brandMap.put(KEY13, BrandType.GAME);
		brandMap.put(KEY14, BrandType.DIONWIRED);
		brandMap.put(KEY15, BrandType.SAMPLE_US);

		applicationTypeMap.put(KEY1, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY2, ApplicationType.SHOPPING_LIST);
		applicationTypeMap.put(KEY3, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY4, ApplicationType.OVERALLSW);
		applicationTypeMap.put(KEY5, ApplicationType.OVERALLKBP);
		applicationTypeMap.put(KEY6, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY7, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY8, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY9, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY10, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY11, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY12, ApplicationType.OVERALLMK);
		applicationTypeMap.put(KEY13, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY14, ApplicationType.OVERALL);
		applicationTypeMap.put(KEY15, ApplicationType.OVERALL);
	}
}
