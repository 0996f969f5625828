/*
 * Queues stamp-card calls to the StampCards remote client as prioritized requests that report
 * through handleResult. The two fetches share one request name and differ only in passing one shop
 * or several. makeStampCardActive gets a Void result from the client and copies it into an Object
 * result before reporting, matching its Object callback. Each request has its priority, its
 * cancelled flag from isUrgent and its callback set before it is enqueued.
 */
package com.dratarel.modelmodule.stampcard;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;
import com.dratarel.wsmodule.models.stampcardservice.StampCardList;
import com.dratarel.wsmodule.remote.StampCards;

public class StampCardServiceImpl extends BaseInteractor implements StampCardService {
	/**
	 * These constants serve both as request names and as the labels given to handleResult; both
	 * fetch methods use GET_STAMP_CARDS, so their results are labelled alike.
	 */
	private static final String GET_STAMP_CARDS = "getStampCards";
	private static final String MAKE_STAMP_CARD_ACTIVE = "makeStampCardActive";

	/**
	 * Remote client, created from the context or supplied through the package-private constructor;
	 * final, so it is fixed for the life of the service.
	 */
	private final StampCards stampCards;

	public StampCardServiceImpl(Context applicationContext) {
		super(applicationContext);
		stampCards = new StampCards(applicationContext);
	}
	
	StampCardServiceImpl(Context applicationContext, StampCards stampCards) {
		super(applicationContext);
		this.stampCards = stampCards;
	}

	@Override
	public void getStampCards(Priority priority, final RetailerShop shop, final int offset, final int listSize,
							  final RetailerShops retailerShops, Callback2 callback) {
		PrioritizedRequest<StampCardList> request = new PrioritizedRequest(GET_STAMP_CARDS) {
			@Override
			public void run() {
				stampCards.getStampCards(shop, offset, listSize, retailerShops, new Response<StampCardList>() {
					@Override
					public void onFinished(ServiceResult<StampCardList> serviceResult) {
						handleResult(GET_STAMP_CARDS, serviceResult, callback);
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
	public void getStampCardsOfShops(Priority priority, final RetailerShops shops, final int offset, final int listSize,
							  final RetailerShops retailerShops, Callback2 callback) {
		PrioritizedRequest<StampCardList> request = new PrioritizedRequest(GET_STAMP_CARDS) {
			@Override
			public void run() {
				// Same client method name as in getStampCards, but the overload taking
				// RetailerShops.
				stampCards.getStampCards(shops, offset, listSize, retailerShops, new Response<StampCardList>() {
					@Override
					public void onFinished(ServiceResult<StampCardList> serviceResult) {
						handleResult(GET_STAMP_CARDS, serviceResult, callback);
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
	public void makeStampCardActive(Priority priority, final boolean activate, final StampCardList stampCards,
									Callback2 callback) {
		// Typed Object because the callback receives an Object result built from the Void service
		// result.
		PrioritizedRequest<Object> request = new PrioritizedRequest(MAKE_STAMP_CARD_ACTIVE) {
			@Override
			public void run() {
				// the parameter shadows the field, so the remote service is reached through the outer instance
				StampCardServiceImpl.this.stampCards.makeStampCardActive(activate, stampCards, new Response<Void>() {
					@Override
					public void onFinished(ServiceResult<Void> serviceResult) {
						// The copy gets a new Object as its result, so it carries a non-null
						// result even though the service returns none; when serviceResult is null
						// only this placeholder is set and the status fields keep their defaults.
						final ServiceResult<Object> copyResult = new ServiceResult<Object>();
						copyResult.setResult(new Object());
						if (serviceResult != null) {
							copyResult.setSoapFault(serviceResult.getSoapFault());
							copyResult.setCompleteServerFaultString(serviceResult.getCompleteServerFaultString());
							copyResult.setHttpStatus(serviceResult.getHttpStatus());
							copyResult.setUpdateLevel(serviceResult.getUpdateLevel());
							copyResult.setUserMessage(serviceResult.getUserMessage());
						}
						// Reports the copy rather than serviceResult, so the callback only ever
						// sees an Object-typed result.
						handleResult(MAKE_STAMP_CARD_ACTIVE, copyResult, callback);
					}
				});
			}
		};
		request.setPriority(priority.getPriority());
		request.setCancelled(priority.isUrgent());
		request.setRequest(callback);
		enqueueRequest(request);
	}
}
