/*
 * Declares stamp-card operations whose results arrive later through Callback2: fetching a page of
 * cards for one shop or for several shops, and setting a list of cards active or inactive.
 */
package com.dratarel.modelmodule.stampcard;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;

public interface StampCardService extends ResultCallback {

	void getStampCards(Priority priority, RetailerShop shop, int offset, int listSize, RetailerShops retailerShops,
								  Callback2<StampCardList> callback);

	/**
	 * Same paging arguments as getStampCards, taking several shops instead of one.
	 */
	void getStampCardsOfShops(Priority priority, RetailerShops shops, int offset, int listSize, RetailerShops retailerShops,
							  Callback2<StampCardList> callback);


	void makeStampCardActive(Priority priority, boolean activate, StampCardList stampCards,
							 Callback2<Object> callback);
}
