/*
 * Client for the shopping-list and team-list SOAP operations. Each entry method wraps its
 * arguments in an anonymous RequestProcessor and hands it, with the operation name, to
 * executeAsyncRequest inherited from ServiceManager. Every processor builds a fresh envelope in
 * one of two ways. Either a request object named after the operation gets individual parameters,
 * or a model bean that carries its own fields is registered with addMapping and used directly as
 * the body. processResult then extracts the typed result by element name, except in the operations
 * typed Void, which ignore the reply. getCallback returns the caller's callback unchanged.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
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

import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

class ShoppingListService extends ServiceManager {

	/**
	 * Gives the base class the SHOPPING_LIST_SERVICE constant. SelfScanningService passes
	 * SELF_SCANNING_SERVICE here instead, so this constant is the only per-service input to the
	 * shared ServiceManager construction.
	 */
	ShoppingListService(Context context) {
		super(context, ServicesConstant.SHOPPING_LIST_SERVICE);
	}

	/**
	 * Entry methods return nothing: each only creates a processor and starts the call, and the
	 * result reaches the caller solely through the callback.
	 */
	void addTeamListMembers(AddTeamListMembers addTeamListMembers, Response<ShoppingListResult> callback) {
		executeAsyncRequest(addTeamListMembersProcessor(addTeamListMembers, callback), "addTeamListMembers");
	}

	void checkoutShoppingList(Boolean teamlistSupported, Response<ShoppingListResults> callback) {
		executeAsyncRequest(checkoutShoppingListProcessor(teamlistSupported, callback), "checkoutShoppingList");
	}

	void deleteTeamList(Integer shoppingListId, Response<Void> callback) {
		executeAsyncRequest(deleteTeamListProcessor(shoppingListId, callback), "deleteTeamList");
	}

	void getAcceptableTeamListFriends(Integer shoppingListId, Response<ShoppingListResultMembers> callback) {
		executeAsyncRequest(getAcceptableTeamListFriendsProcessor(shoppingListId, callback), "getAcceptableTeamListFriends");
	}

	/**
	 * The Java name ends in Async, but the name passed on is getReceiveTeamListAllowedFriends, the
	 * same as the operation in the request object. sendShoppingListToVpFriendsAsync follows the
	 * same pattern.
	 */
	void getReceiveTeamListAllowedFriendsAsync(Response<ShoppingListResultMembers> callback) {
		executeAsyncRequest(getReceiveTeamListAllowedFriendsProcessor(callback), "getReceiveTeamListAllowedFriends");
	}

	void getTeamList(Integer shoppingListId, Response<ShoppingListResult> callback) {
		executeAsyncRequest(getTeamListProcessor(shoppingListId, callback), "getTeamList");
	}

	void leaveTeamList(Integer shoppingListId, Response<Void> callback) {
		executeAsyncRequest(leaveTeamListProcessor(shoppingListId, callback), "leaveTeamList");
	}

	void removeTeamListMembers(RemoveTeamListMembers removeTeamListMembers, Response<ShoppingListResult> callback) {
		executeAsyncRequest(removeTeamListMembersProcessor(removeTeamListMembers, callback), "removeTeamListMembers");
	}

	void resolveConflicts(ResolveConflicts resolveConflicts, Response<ShoppingListResults> callback) {
		executeAsyncRequest(resolveConflictsProcessor(resolveConflicts, callback), "resolveConflicts");
	}

	void saveTeamList(ShoppingList shoppingList, Response<ShoppingListResult> callback) {
		executeAsyncRequest(saveTeamListProcessor(shoppingList, callback), "saveTeamList");
	}

	void sendShoppingListToVpFriendsAsync(ShoppingListToVpFriends sendShoppingListToVpFriends, Response<Void> callback) {
		executeAsyncRequest(sendShoppingListToVpFriendsProcessor(sendShoppingListToVpFriends, callback), "sendShoppingListToVpFriends");
	}

	/**
	 * The SynchronizeShoppingList bean is handed straight to the processor, where it becomes the
	 * request body itself.
	 */
	void synchronizeShoppingList(SynchronizeShoppingList synchronizeshoppingList, Response<SynchronizationResult> callback) {
		executeAsyncRequest(synchronizeShoppingListProcessor(synchronizeshoppingList, callback), "synchronizeShoppingList");
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults> checkoutShoppingListProcessor(final Boolean teamlistSupported, final Response<ShoppingListResults> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Every request object and every addMapping call in this class uses this service
				// namespace. The one exception is the empty string in the shoppingList parameter
				// mapping of saveTeamList.
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "checkoutShoppingList");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				// b = Namespace, a = Name, e = Typ
				n teamlistSupportedParam = new n();
				teamlistSupportedParam.b = "";
				teamlistSupportedParam.a = "teamlistSupported";
				teamlistSupportedParam.e = n.BOOLEAN_CLASS;
				// A null teamlistSupported is replaced by p.NullSkip instead of being set as the
				// value. Any non-null Boolean, true or false, is sent as given.
				teamlistSupportedParam.b(teamlistSupported != null ? teamlistSupported : p.NullSkip);
				soapObjectRequest.a(teamlistSupportedParam);
				// bodyOut is assigned the same object just passed to setOutputSoapObject; every
				// processor in this class does both steps.
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// The result is looked up under checkoutShoppingListResponse and converted to
				// ShoppingListResults.
				return getResult(ShoppingListResults.class, response, "checkoutShoppingListResponse", envelope);
			}

			@Override
			public Response<ShoppingListResults> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults> resolveConflictsProcessor(final ResolveConflicts resolveConflicts, final Response<ShoppingListResults> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResults>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// The ResolveConflicts bean itself is the request body. Its class is therefore
				// mapped under the operation name resolveConflicts in the service namespace,
				// instead of building a separate request object with parameters.
				soapEnvelope.addMapping("http://shoppinglist_v2.server.vendor.example/", "resolveConflicts", ResolveConflicts.class);
				soapEnvelope.setOutputSoapObject(resolveConflicts);
				soapEnvelope.bodyOut = resolveConflicts;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				return getResult(ShoppingListResults.class, response, "resolveConflictsResponse", envelope);
			}

			@Override
			public Response<ShoppingListResults> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> addTeamListMembersProcessor(final AddTeamListMembers addTeamListMembers, final Response<ShoppingListResult> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("http://shoppinglist_v2.server.vendor.example/", "addTeamListMembers", AddTeamListMembers.class);
				soapEnvelope.setOutputSoapObject(addTeamListMembers);
				soapEnvelope.bodyOut = addTeamListMembers;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// The team-list edits (adding and removing members, saving) and getTeamList all
				// read their ShoppingListResult from the element shoppingList, not from an element
				// named after the operation.
				return getResult(ShoppingListResult.class, response, "shoppingList", envelope);
			}

			@Override
			public Response<ShoppingListResult> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> deleteTeamListProcessor(final Integer shoppingListId, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Everything is created anew on each getSoapEnvelope call, so building the
				// envelope again does not add a second shoppingListId parameter to an earlier
				// request object.
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "deleteTeamList");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				n shoppingListIdParam = new n();
				shoppingListIdParam.b = "";
				shoppingListIdParam.a = "shoppingListId";
				shoppingListIdParam.e = n.INTEGER_CLASS;
				// The id is passed as given with the integer type. Unlike the Boolean in
				// checkoutShoppingList, a null value is not replaced.
				shoppingListIdParam.b(shoppingListId);
				soapObjectRequest.a(shoppingListIdParam);
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// The reply is not inspected: a new placeholder Object is returned as the result,
				// and the content of the reply body is discarded.
				return new Object();
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers> getAcceptableTeamListFriendsProcessor(final Integer shoppingListId, final Response<ShoppingListResultMembers> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "getAcceptableTeamListFriends");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				n shoppingListIdParam = new n();
				shoppingListIdParam.b = "";
				shoppingListIdParam.a = "shoppingListId";
				shoppingListIdParam.e = n.INTEGER_CLASS;
				shoppingListIdParam.b(shoppingListId);
				soapObjectRequest.a(shoppingListIdParam);
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// getAcceptableTeamListFriends and getReceiveTeamListAllowedFriends both yield
				// ShoppingListResultMembers, each from an element named after its own operation
				// plus Response.
				return getResult(ShoppingListResultMembers.class, response, "getAcceptableTeamListFriendsResponse", envelope);
			}

			@Override
			public Response<ShoppingListResultMembers> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers> getReceiveTeamListAllowedFriendsProcessor(final Response<ShoppingListResultMembers> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResultMembers>() {
			@Override
			public Response<ShoppingListResultMembers> getCallback() {
				return callback;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// This operation takes no parameters, so the request object carries only its
				// operation name and namespace.
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "getReceiveTeamListAllowedFriends");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				return getResult(ShoppingListResultMembers.class, response, "getReceiveTeamListAllowedFriendsResponse", envelope);
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> getTeamListProcessor(final Integer shoppingListId, final Response<ShoppingListResult> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// Built exactly like deleteTeamList and leaveTeamList, with one integer
				// shoppingListId parameter; only the operation name and the result handling
				// differ.
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "getTeamList");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				n shoppingListIdParam = new n();
				shoppingListIdParam.b = "";
				shoppingListIdParam.a = "shoppingListId";
				shoppingListIdParam.e = n.INTEGER_CLASS;
				shoppingListIdParam.b(shoppingListId);
				soapObjectRequest.a(shoppingListIdParam);
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				return getResult(ShoppingListResult.class, response, "shoppingList", envelope);
			}

			@Override
			public Response<ShoppingListResult> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> leaveTeamListProcessor(final Integer shoppingListId, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "leaveTeamList");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				n shoppingListIdParam = new n();
				shoppingListIdParam.b = "";
				shoppingListIdParam.a = "shoppingListId";
				shoppingListIdParam.e = n.INTEGER_CLASS;
				shoppingListIdParam.b(shoppingListId);
				soapObjectRequest.a(shoppingListIdParam);
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// Like deleteTeamList and sendShoppingListToVpFriends, this returns a fresh Object
				// and never calls getResult.
				return new Object();
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> removeTeamListMembersProcessor(final RemoveTeamListMembers removeTeamListMembers, final Response<ShoppingListResult> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// The RemoveTeamListMembers bean is mapped under its operation name and sent as
				// the whole body, mirroring addTeamListMembers.
				soapEnvelope.addMapping("http://shoppinglist_v2.server.vendor.example/", "removeTeamListMembers", RemoveTeamListMembers.class);
				soapEnvelope.setOutputSoapObject(removeTeamListMembers);
				soapEnvelope.bodyOut = removeTeamListMembers;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				return getResult(ShoppingListResult.class, response, "shoppingList", envelope);
			}

			@Override
			public Response<ShoppingListResult> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult> saveTeamListProcessor(final ShoppingList shoppingList, final Response<ShoppingListResult> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingListResult>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// The ShoppingList class is mapped with an empty string under shoppingList, the
				// same empty string and name set on the parameter below. The surrounding
				// saveTeamList request object uses the service namespace.
				soapEnvelope.addMapping("", "shoppingList", ShoppingList.class);
				o soapObjectRequest = new o("http://shoppinglist_v2.server.vendor.example/", "saveTeamList");
				soapEnvelope.setOutputSoapObject(soapObjectRequest);
				n shoppingListParam = new n();
				shoppingListParam.b = "";
				shoppingListParam.a = "shoppingList";
				shoppingListParam.e = ShoppingList.class;
				// A null shoppingList becomes p.NullSkip. The cast to Object gives both branches
				// of the conditional a common type.
				shoppingListParam.b(shoppingList != null ? (Object) shoppingList : p.NullSkip);
				soapObjectRequest.a(shoppingListParam);
				soapEnvelope.bodyOut = soapObjectRequest;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				return getResult(ShoppingListResult.class, response, "shoppingList", envelope);
			}

			@Override
			public Response<ShoppingListResult> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> sendShoppingListToVpFriendsProcessor(final ShoppingListToVpFriends sendShoppingListToVpFriends, final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// The ShoppingListToVpFriends bean forms the whole body under the operation name.
				// As with the other Void operations, the reply is discarded in processResult.
				soapEnvelope.addMapping("http://shoppinglist_v2.server.vendor.example/", "sendShoppingListToVpFriends", ShoppingListToVpFriends.class);
				soapEnvelope.setOutputSoapObject(sendShoppingListToVpFriends);
				soapEnvelope.bodyOut = sendShoppingListToVpFriends;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				return new Object();
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	private RequestProcessor<ExtendedSoapSerializationEnvelope, SynchronizationResult> synchronizeShoppingListProcessor(final SynchronizeShoppingList synchronizeShoppingList, final Response<SynchronizationResult> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, SynchronizationResult>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.addMapping("http://shoppinglist_v2.server.vendor.example/", "synchronizeShoppingList", SynchronizeShoppingList.class);
				soapEnvelope.setOutputSoapObject(synchronizeShoppingList);
				soapEnvelope.bodyOut = synchronizeShoppingList;
				return soapEnvelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
				// The SynchronizationResult is read from the element conflicts rather than from an
				// element named synchronizeShoppingListResponse.
				return getResult(SynchronizationResult.class, response, "conflicts", envelope);
			}

			@Override
			public Response<SynchronizationResult> getCallback() {
				return callback;
			}
		};
	}
}
