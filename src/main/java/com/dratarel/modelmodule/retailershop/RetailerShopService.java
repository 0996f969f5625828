package com.dratarel.modelmodule.retailershop;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;

/**
 * Each call is queued with the caller's priority and reports its outcome through the given
 * callback rather than returning it.
 */
public interface RetailerShopService extends ResultCallback {


   /**
    * Searches for shops at the given coordinate with list size = 1.
    */
   void findShopsByCoordinate(Priority priority, Coordinate coordinate,
         Callback2<RetailerShops> callback);

   /**
    * Searches for shops by given coordinate and retailerCountries.
    */
   void findShopsByCoordinateWithFilters(Priority priority,
         RetailerCountries retailerCountries, Coordinate coordinate,
         Metatags metatags, ShopGroups shopGroups, Integer listSize,
         Integer offset, Callback2<RetailerShops> callback);

   /**
    * Triggers a zip-or-place search on the retailerservice.
	*
	* @param retailerCountries - The retailer countries to search in
	* @param text - The zip or place to filter
	* @param metatags - The metatags to filter
	* @param shopGroups - The shopgroups to filter
	* @param listSize - The maximum number of results to fetch, must not be 0
	* @param offset - The index of the first results to fetch
    */
   void findShopsByZipOrPlaceWithFilters(Priority priority,
         RetailerCountries retailerCountries, String text, Metatags metatags,
         ShopGroups shopGroups, Integer listSize, Integer offset,
         Callback2<RetailerShops> callback);

   /**
    * Triggers an id-search on the retailerservice.
    *
    * @param retailerShops - The ids of the shops to fetch
    */
   void findShopsById(Priority priority, RetailerShopIds retailerShops,
         Callback2<RetailerShops> callback);

   /**
    * Searches at the session's coordinate in the session's retailer countries, filtered by the
    * metatags and without a shop-group filter.
    */
   void findShopsByMetatags(Priority priority, Metatags metaTags,
         int listSize, Integer offset, Callback2<RetailerShops> callback);

   /**
    * Searches for shops at the session's coordinate in the session's retailer countries,
    * starting at the session's offset.
    *
    * @param listSize - The maximum number of shops the user wants to get
    */
   void findShopsByLimit(Priority priority, Integer listSize,
         Callback2<RetailerShops> callback);

   /**
    * Searches for shops at the session's coordinate in the session's retailer countries.
    *
    * @param listSize - The maximum number of shops the user wants to get
    * @param offset - The index of the first shop the user wants to get
    */
   void findShopsByLimitAndOffset(Priority priority, Integer listSize,
         Integer offset, Callback2<RetailerShops> callback);

   /**
    * Fetches the subscribed retailer countries and stores them in the session.
    */
   void getSubscribedRetailerCountries(Priority priority, String providerType,
         Callback2<OfferFinderRetailerCountries> callback);

   /**
    * Zip-or-place search in the session's retailer countries with a metatag filter and no
    * shop-group filter. A listSize of 0 throws IllegalArgumentException on the calling thread.
    */
   void findShopsByZipOrPlaceWithMetatags(Priority priority, String text,
         Metatags metatags, int listSize, Integer offset,
         Callback2<RetailerShops> callback);

   /**
	* @param listSize - The maximum number of shops the user wants to get
    */
   void findShopsByZipOrPlaceWithLimit(Priority priority, String text,
         Integer listSize, Callback2<RetailerShops> callback);

   /**
	* @param listSize - The maximum number of shops the user wants to get
	* @param offset - The index of the first shop the user wants to get
    */
   void findShopsByZipOrPlaceWithLimitAndOffset(Priority priority,
         String text, Integer listSize, Integer offset,
         Callback2<RetailerShops> callback);

}
