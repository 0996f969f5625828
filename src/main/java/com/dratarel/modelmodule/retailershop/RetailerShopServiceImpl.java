/*
 * Turns shop searches into prioritized requests that run the remote Shops client later and pass
 * each ServiceResult through handleResult to the caller's callback. Only three methods build
 * requests themselves: the coordinate filter search, the zip-or-place filter search and the id
 * search. The other searches fill missing arguments from the Session singleton and delegate to one
 * of the two filter methods. getSubscribedRetailerCountries also builds a request, and it writes
 * the update level, the offer-finder countries, the retailer countries and the selected country
 * into the Session before reporting. findShopsById reads the selected country that this method
 * stores.
 */
package com.dratarel.modelmodule.retailershop;

import android.content.Context;

import com.dratarel.modelmodule.session.Session;
import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountries;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountry;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.retailerservice.Metatags;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.retailerservice.ShopGroups;
import com.dratarel.wsmodule.remote.Shops;

public class RetailerShopServiceImpl extends BaseInteractor implements
      RetailerShopService {

   /**
    * Remote client used by every request's run method; the public constructor creates it from the
    * context, and the package-private constructor lets same-package code supply its own.
    */
   private Shops shops;
	
   public RetailerShopServiceImpl(Context applicationContext) {
      super(applicationContext);
      shops = new Shops(applicationContext);
   }
   
   /**
    * Constructor with injected shops.
    */
   RetailerShopServiceImpl(Context applicationContext, Shops shops) {
      super(applicationContext);
      this.shops = shops;
   }
   
   @Override
	public void findShopsByCoordinate(Priority priority, Coordinate coordinate, Callback2 callback) {
	   // Uses the given coordinate but the session's retailer countries, with no metatags or shop
	   // groups, a list size of 1 and offset 0.
	   findShopsByCoordinateWithFilters(priority, Session.getInstance().getRetailerCountries(), coordinate, null, null, 1, 0, callback);
	}

	@Override
	public void findShopsByCoordinateWithFilters
		(Priority priority, final RetailerCountries retailerCountries, final Coordinate coordinate, final Metatags metatags, final ShopGroups shopGroups, final Integer listSize, final Integer offset, Callback2 callback) {
		// The name passed here is the same string that handleResult receives, so a request and its
		// result carry one label; the Shops call happens only when the queue runs this request.
		PrioritizedRequest<RetailerShops> request = new PrioritizedRequest("findRetailerShopsByCoordinate") {
			@Override
			public void run() {
				shops.findRetailerShopsByCoordinate
					(retailerCountries, coordinate, metatags, shopGroups, listSize, offset, new Response<RetailerShops>() {
						@Override
						public void onFinished(ServiceResult<RetailerShops> serviceResult) {
							handleResult("findRetailerShopsByCoordinate", serviceResult, callback);
						}
					});
			}
		};
		// Priority, the cancelled flag taken from isUrgent, and the callback are all set before
		// enqueueRequest, so the request carries them by the time it is queued.
		request.setPriority(priority.getPriority());
		request.setCancelled(priority.isUrgent());
		request.setRequest(callback);
		enqueueRequest(request);
	}

   @Override
   public void findShopsByZipOrPlaceWithFilters(Priority priority,
         final RetailerCountries retailerCountries, final String text,
         final Metatags metatags, final ShopGroups shopGroups,
         final Integer listSize, final Integer offset, Callback2 callback) {
      // Comparing the Integer with 0 unboxes it, so a null listSize throws NullPointerException
      // here, and 0 throws IllegalArgumentException; both happen on the caller's thread before
      // anything is queued, so the callback is never called. Negative values pass this check.
      if (listSize == 0) {
         throw new IllegalArgumentException("Limit value for store search should be greater than 0 !");
      }
      PrioritizedRequest<RetailerShops> request = new PrioritizedRequest(
            "getRetailerShopsByZipOrPlace") {

         @Override
         public void run() {
            shops.findRetailerShopsByZipOrPlace(retailerCountries, text,
                  metatags, shopGroups, listSize, offset,
                  new Response<RetailerShops>() {
                     @Override
                     public void onFinished(
                           ServiceResult<RetailerShops> serviceResult) {
                        handleResult("getRetailerShopsByZipOrPlace",
                              serviceResult, callback);
                     }
                  });
         }
      };
      request.setPriority(priority.getPriority());
      request.setCancelled(priority.isUrgent());
      request.setRequest(callback);
      enqueueRequest(request);
   }

   @Override
   public void findShopsById(Priority priority, final RetailerShopIds retailerShops,
         Callback2 callback) {
      PrioritizedRequest<RetailerShops> request = new PrioritizedRequest(
            "getRetailerShopsById") {
         @Override
         public void run() {
            // Device country and the session's selected country id are read when the request runs,
            // not when it is queued; a selected country must be in the session by then, as
            // getSubscribedRetailerCountries stores one.
            shops.findRetailerShopsById(DeviceInfo.getCountryAlpha2(context), Session.getInstance().getSelectedCountry().getId(),
            		retailerShops, new Response<RetailerShops>() {
                     @Override
                     public void onFinished(
                           ServiceResult<RetailerShops> serviceResult) {
                        handleResult("getRetailerShopsById", serviceResult,
                              callback);
                     }
                  });
         }
      };
      request.setPriority(priority.getPriority());
      request.setCancelled(priority.isUrgent());
      request.setRequest(callback);
      enqueueRequest(request);
   }

   @Override
	public void findShopsByMetatags(Priority priority, Metatags metaTags, int listSize, Integer offset, Callback2<RetailerShops> callback) {
	   // Takes the coordinate from the session, not from an argument; the int listSize is boxed
	   // for the delegate.
	   findShopsByCoordinateWithFilters
			(priority, Session.getInstance().getRetailerCountries(), Session.getInstance().getCoordinate(), metaTags, null, listSize, offset, callback);
	}

   @Override
   public void findShopsByLimit(Priority priority, Integer listSize,
		   Callback2<RetailerShops> callback) {
      // The offset comes from the session, so successive calls page only if something else updates
      // the session's offset.
      findShopsByCoordinateWithFilters(priority, Session.getInstance().getRetailerCountries(),
            Session.getInstance().getCoordinate(), null, null, listSize, Session.getInstance().getOffset(), callback);
   }

   @Override
   public void findShopsByLimitAndOffset(Priority priority, Integer listSize,
		   Integer offset, Callback2<RetailerShops> callback) {
      findShopsByCoordinateWithFilters(priority, Session.getInstance().getRetailerCountries(),
            Session.getInstance().getCoordinate(), null, null, listSize, offset, callback);
   }

   @Override
   public void getSubscribedRetailerCountries(Priority priority,
         final String providerType, Callback2 callback) {
      PrioritizedRequest<OfferFinderRetailerCountries> request = new PrioritizedRequest(
            "getSubscribedRetailerCountries") {
         @Override
         public void run() {
            shops.getSubscribedRetailerCountries(providerType,
                  new Response<OfferFinderRetailerCountries>() {

                     @Override
                     public void onFinished(
                           ServiceResult<OfferFinderRetailerCountries> serviceResult) {
                        // The update level is stored before the success check, so failed calls
                        // also update it.
                        Session.getInstance().setUpdateLevel(serviceResult.getUpdateLevel());
                        if (isSuccess(serviceResult)) {
                           // A null or empty result leaves the session's countries and selection
                           // unchanged, yet the result is still reported below.
                           if (serviceResult.getResult() != null && serviceResult.getResult().size() > 0) {
                              Session.getInstance().setOfferFinderCountries(serviceResult.getResult());
                              // store convenient retailer countries into session:
                              Session.getInstance().setRetailerCountries(serviceResult.getResult().transform());
                              // select the asked country, else the last one stays selected:
                              for (OfferFinderRetailerCountry countryElement : serviceResult.getResult()) {
                            	  // Example: for countries AT, DE, CH and providerType DE, AT is
                            	  // selected, then DE, and the loop stops; for FR, each is
                            	  // selected in turn and CH remains.
                            	  RetailerCountry countryElementRef = countryElement.transform();
                                 Session.getInstance().setSelectedCountry(countryElementRef);
                                 if (countryElementRef.getCountryAlpha2().equals(providerType)) break;
                              }
                           }
                        }
                        // Reached for success and failure alike, after any session updates, so the
                        // callback sees the session already updated.
                        handleResult("getSubscribedRetailerCountries",
                              serviceResult, callback);
                     }
                  });
         }
      };
      request.setPriority(priority.getPriority());
      request.setCancelled(priority.isUrgent());
      request.setRequest(callback);
      enqueueRequest(request);
   }

   @Override
   public void findShopsByZipOrPlaceWithMetatags(Priority priority,
         String text, Metatags metatags, int listSize, Integer offset,
         Callback2<RetailerShops> callback) {
      // Since listSize is a boxed int here, only the zero check of the delegate can fire, never
      // the null case.
      findShopsByZipOrPlaceWithFilters(priority, Session.getInstance().getRetailerCountries(), text,
            metatags, null, listSize, offset, callback);
   }

   @Override
   public void findShopsByZipOrPlaceWithLimit(Priority priority, String text,
         Integer listSize, Callback2<RetailerShops> callback) {
      // Always fetches from the first result, offset 0.
      findShopsByZipOrPlaceWithFilters(priority, Session.getInstance().getRetailerCountries(), text,
            null, null, listSize, 0, callback);
   }

   @Override
   public void findShopsByZipOrPlaceWithLimitAndOffset(Priority priority,
         String text, Integer listSize, Integer offset,
         Callback2<RetailerShops> callback) {
      findShopsByZipOrPlaceWithFilters(priority, Session.getInstance().getRetailerCountries(), text,
            null, null, listSize, offset, callback);
   }
}
