/*
 * Implements ShoppingListApi by turning every call into a PrioritizedRequest queued through
 * BaseInteractor's enqueueRequest, rather than calling the remote ShoppingLists service at once.
 * When the queue runs a request, its run() invokes the matching ShoppingLists method. The
 * service's Response listener then forwards the ServiceResult to handleResult or, for the three
 * calls whose reply is Void, to handleResponse with a status copied by AppUtils.copyResultStatus.
 * Each method uses one string constant both to tag its request and to label its result handling,
 * and it sets priority, cancelled flag and callback before queuing. The only instance state is the
 * final shoppingLists service.
 */
package com.dratarel.modelmodule.e.e.shoppinglist;

import android.content.Context;

import com.dratarel.modelmodule.images.BaseInteractor;
import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.PrioritizedRequest;
import com.dratarel.modelmodule.images.interactors.Callback2;
import com.dratarel.modelmodule.util.AppUtils;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.models.shoppinglistservice.AddTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.RemoveTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ResolveConflicts;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResult;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResultMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResults;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListToVpFriends;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizationResult;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizeShoppingList;
import com.dratarel.wsmodule.remote.ShoppingLists;

public class ShoppingListApiImpl extends BaseInteractor implements ShoppingListApi {

	/**
	 * This is the service used by every queued request. It is set once in a constructor and never
	 * replaced, so all requests from one instance go through the same ShoppingLists object.
	 */
	private final ShoppingLists shoppingLists;

	/**
	 * Each tag string is passed both to the PrioritizedRequest constructor and to handleResult or
	 * handleResponse for the same call, so a request and its result handling share one name.
	 */
	private static final String GET_RECEIVE_TEAM_LIST_ALLOWED_FRIENDS_ASYNC = "getReceiveTeamListAllowedFriendsAsync";
	private static final String ADD_TEAM_LIST_MEMBERS = "addTeamListMembers";
	private static final String REMOVE_TEAM_LIST_MEMBERS = "removeTeamListMembers";
	private static final String RESOLVE_CONFLICTS = "resolveConflicts";
	private static final String SAVE_TEAM_LIST = "saveTeamList";
	private static final String SEND_SHOPPING_LIST_TO_FRIENDS_ASYNC = "sendShoppingListToVpFriendsAsync";
	private static final String SYNCHRONIZE_SHOPPING_LIST = "synchronizeShoppingList";
	private static final String CHECKOUT_SHOPPING_LIST = "checkoutShoppingList";
	private static final String GET_ACCEPTABLE_TEAM_LIST_FRIENDS = "getAcceptableTeamListFriends";
	private static final String DELITE_TEAM_LIST = "deleteTeamList";
	private static final String GET_TEAM_LIST = "getTeamList";
	/**
	 * This tag's value is leavTeamList, and that value is what both the request and handleResponse
	 * receive for leaveTeamList.
	 */
	private static final String LEAV_TEAM_LIST = "leavTeamList";

	public ShoppingListApiImpl(Context context) {
		super(context);
		// Builds its own ShoppingLists service from the same context given to BaseInteractor.
		shoppingLists = new ShoppingLists(context);
	}

	/**
	 * Package-private constructor taking the service to use.
	 */
	/* package */ShoppingListApiImpl(Context context, ShoppingLists shoppingLists) {
		super(context);
		// Uses the supplied service as given instead of building one from the context.
		this.shoppingLists = shoppingLists;
	}


	@Override
	public void getReceiveTeamListAllowedFriends(Priority priority, final Callback2<ShoppingListResultMembers> callback) {
		// The callback parameter is final because run() and the nested Response read it later,
		// after this method has already returned.
		PrioritizedRequest request = new PrioritizedRequest(GET_RECEIVE_TEAM_LIST_ALLOWED_FRIENDS_ASYNC) {
			@Override
			public void run() {
				// Because the service is called only here, no service work starts until the queue
				// runs this request. A new Response listener is created each time run() executes.
				shoppingLists.getReceiveTeamListAllowedFriends(new com.dratarel.wsmodule.core.Response<ShoppingListResultMembers>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResultMembers> result) {
						// handleResult gets the whole ServiceResult plus the caller's callback;
						// how success and failure are told apart is left to BaseInteractor.
						handleResult(GET_RECEIVE_TEAM_LIST_ALLOWED_FRIENDS_ASYNC, result, callback);
					}
				});
			}
		};

		// The same setup closes every method: priority level, a cancelled flag taken from
		// priority.isUrgent(), then the callback. All three are set before enqueueRequest, so the
		// request is complete when it is handed over.
		request.setPriority(priority.getPriority());
		request.setCancelled(priority.isUrgent());
		request.setRequest(callback);
		enqueueRequest(request);
	}

	@Override
	public void addTeamListMembers(Priority priority, final AddTeamListMembers items, final Callback2<ShoppingListResult> callback) {
		PrioritizedRequest request = new PrioritizedRequest(ADD_TEAM_LIST_MEMBERS) {
			@Override
			public void run() {
				// items goes to the service untouched; no null check is made here, so a null
				// reaches the service as null.
				shoppingLists.addTeamListMembers(items, new com.dratarel.wsmodule.core.Response<ShoppingListResult>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResult> result) {
						handleResult(ADD_TEAM_LIST_MEMBERS, result, callback);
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
	public void removeTeamListMembers(Priority priority, final RemoveTeamListMembers removeTeamListMembers,
			final Callback2<ShoppingListResult> callback) {
		PrioritizedRequest request = new PrioritizedRequest(REMOVE_TEAM_LIST_MEMBERS) {
			@Override
			public void run() {
				// This removes members using the caller's RemoveTeamListMembers model, and the
				// reply is a single ShoppingListResult like addTeamListMembers.
				shoppingLists.removeTeamListMembers(removeTeamListMembers, new com.dratarel.wsmodule.core.Response<ShoppingListResult>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResult> result) {
						handleResult(REMOVE_TEAM_LIST_MEMBERS, result, callback);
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
	public void resolveConflicts(Priority priority, final ResolveConflicts resolvedLists, final Callback2<ShoppingListResults> callback) {
		PrioritizedRequest request = new PrioritizedRequest(RESOLVE_CONFLICTS) {
			@Override
			public void run() {
				// The resolved lists are sent as given, and the reply is the plural
				// ShoppingListResults model rather than a single result.
				shoppingLists.resolveConflicts(resolvedLists, new com.dratarel.wsmodule.core.Response<ShoppingListResults>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResults> result) {
						handleResult(RESOLVE_CONFLICTS, result, callback);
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
	public void saveTeamList(Priority priority, final ShoppingList shoppingList, final Callback2<ShoppingListResult> callback) {
		PrioritizedRequest request = new PrioritizedRequest(SAVE_TEAM_LIST) {
			@Override
			public void run() {
				// The parameter is named shoppingList here while the interface calls it list; only
				// its position matters to callers.
				shoppingLists.saveTeamList(shoppingList, new com.dratarel.wsmodule.core.Response<ShoppingListResult>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResult> result) {
						handleResult(SAVE_TEAM_LIST, result, callback);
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
	public void sendShoppingListToVpFriendsAsync(Priority priority, final ShoppingListToVpFriends items,
			final Callback2<Object> callback) {
		PrioritizedRequest request = new PrioritizedRequest(SEND_SHOPPING_LIST_TO_FRIENDS_ASYNC) {
			@Override
			public void run() {
				// The service answers with Response<Void>, so this call has no model to pass on.
				shoppingLists.sendShoppingListToVpFriends(items, new com.dratarel.wsmodule.core.Response<Void>() {

					@Override
					public void onFinished(ServiceResult<Void> result) {
						// With no payload, handleResponse receives an empty string as the data,
						// along with the status that AppUtils.copyResultStatus copies from the
						// Void result.
						handleResponse(SEND_SHOPPING_LIST_TO_FRIENDS_ASYNC, "", AppUtils.copyResultStatus(result), callback);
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
	public void synchronizeShoppingList(Priority priority, final SynchronizeShoppingList items,
			final Callback2<SynchronizationResult> callback) {
		PrioritizedRequest request = new PrioritizedRequest(SYNCHRONIZE_SHOPPING_LIST) {
			@Override
			public void run() {
				// The SynchronizeShoppingList request goes out unchanged, and the
				// SynchronizationResult reply is handled by handleResult like the other typed
				// calls.
				shoppingLists.synchronizeShoppingList(items, new com.dratarel.wsmodule.core.Response<SynchronizationResult>() {

					@Override
					public void onFinished(ServiceResult<SynchronizationResult> result) {
						handleResult(SYNCHRONIZE_SHOPPING_LIST, result, callback);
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
	public void checkoutShoppingList(Priority priority, final Boolean checkout, final Callback2<ShoppingListResults> callback) {
		PrioritizedRequest request = new PrioritizedRequest(CHECKOUT_SHOPPING_LIST) {
			@Override
			public void run() {
				// checkout is a boxed Boolean handed over unchanged, so a null value is passed to
				// the service as null rather than as false.
				shoppingLists.checkoutShoppingList(checkout, new com.dratarel.wsmodule.core.Response<ShoppingListResults>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResults> result) {
						handleResult(CHECKOUT_SHOPPING_LIST, result, callback);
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
	public void getAcceptableTeamListFriends(Priority priority, final Integer teamListId,
			final Callback2<ShoppingListResultMembers> callback) {
		PrioritizedRequest request = new PrioritizedRequest(GET_ACCEPTABLE_TEAM_LIST_FRIENDS) {
			@Override
			public void run() {
				// The reply lists members for the given team list id, using the same
				// ShoppingListResultMembers model as getReceiveTeamListAllowedFriends.
				shoppingLists.getAcceptableTeamListFriends(teamListId, new com.dratarel.wsmodule.core.Response<ShoppingListResultMembers>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResultMembers> result) {
						handleResult(GET_ACCEPTABLE_TEAM_LIST_FRIENDS, result, callback);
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
	public void deleteTeamList(Priority priority, final Integer teamListId, final Callback2<Object> callback) {
		PrioritizedRequest request = new PrioritizedRequest(DELITE_TEAM_LIST) {
			@Override
			public void run() {
				shoppingLists.deleteTeamList(teamListId, new com.dratarel.wsmodule.core.Response<Void>() {

					@Override
					public void onFinished(ServiceResult<Void> result) {
						// This uses the same Void handling as sendShoppingListToVpFriendsAsync: an
						// empty string plus the copied status go to handleResponse.
						handleResponse(DELITE_TEAM_LIST, "", AppUtils.copyResultStatus(result), callback);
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
	public void getTeamList(Priority priority, final Integer teamListId, final Callback2<ShoppingListResult> callback) {
		PrioritizedRequest request = new PrioritizedRequest(GET_TEAM_LIST) {
			@Override
			public void run() {
				shoppingLists.getTeamList(teamListId, new com.dratarel.wsmodule.core.Response<ShoppingListResult>() {

					@Override
					public void onFinished(ServiceResult<ShoppingListResult> result) {
						// A single team list is fetched by id and delivered as a
						// ShoppingListResult through handleResult.
						handleResult(GET_TEAM_LIST, result, callback);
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
	public void leaveTeamList(Priority priority, final Integer teamListId, final Callback2<Object> callback) {
		PrioritizedRequest request = new PrioritizedRequest(LEAV_TEAM_LIST) {
			@Override
			public void run() {
				// This calls the service method leavTeamList; its reply is Void and is handled
				// exactly like deleteTeamList.
				shoppingLists.leavTeamList(teamListId, new com.dratarel.wsmodule.core.Response<Void>() {

					@Override
					public void onFinished(ServiceResult<Void> result) {
						handleResponse(LEAV_TEAM_LIST, "", AppUtils.copyResultStatus(result), callback);
					}
				});
			}
		};

		request.setPriority(priority.getPriority());
		request.setCancelled(priority.isUrgent());
		request.setRequest(callback);
		// Once queued, the method returns at once, and the outcome reaches callback only through
		// handleResponse when the request has run.
		enqueueRequest(request);
	}


}
