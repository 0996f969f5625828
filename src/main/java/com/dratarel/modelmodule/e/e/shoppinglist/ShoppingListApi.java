/*
 * Declares the asynchronous team-list and shopping-list operations; no method returns a value and
 * results arrive only through the Callback2 given as the last argument. Each method takes a
 * Priority first, which decides how its request is scheduled. Deleting, leaving and sending to
 * friends use Callback2<Object>, while the other calls deliver a typed result or member model. The
 * interface also extends ResultCallback, so implementers must provide its members as well.
 */
package com.dratarel.modelmodule.e.e.shoppinglist;

import com.dratarel.modelmodule.images.Priority;
import com.dratarel.modelmodule.images.ResultCallback;
import com.dratarel.modelmodule.images.interactors.Callback2;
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

public interface ShoppingListApi extends ResultCallback {

	void getReceiveTeamListAllowedFriends(Priority priority, Callback2<ShoppingListResultMembers> callback);

	void addTeamListMembers(Priority priority, AddTeamListMembers items, Callback2<ShoppingListResult> callback);

	void removeTeamListMembers(Priority priority, RemoveTeamListMembers removeTeamListMembers, Callback2<ShoppingListResult> callback);

	void resolveConflicts(Priority priority, ResolveConflicts resolvedLists, Callback2<ShoppingListResults> callback);

	void saveTeamList(Priority priority, ShoppingList list, Callback2<ShoppingListResult> callback);

	void sendShoppingListToVpFriendsAsync(Priority priority, ShoppingListToVpFriends items, Callback2<Object> callback);

	void synchronizeShoppingList(Priority priority, SynchronizeShoppingList items, Callback2<SynchronizationResult> callback);

	void checkoutShoppingList(Priority priority, Boolean checkout, Callback2<ShoppingListResults> callback);

	/**
	 * teamListId here and in the three methods below is a boxed Integer, and the implementation
	 * hands it on to the service unchanged.
	 */
	void getAcceptableTeamListFriends(Priority priority, Integer teamListId, Callback2<ShoppingListResultMembers> callback);

	void deleteTeamList(Priority priority, Integer teamListId, Callback2<Object> callback);

	void getTeamList(Priority priority, Integer teamListId, Callback2<ShoppingListResult> callback);

	void leaveTeamList(Priority priority, Integer teamListId, Callback2<Object> callback);

}
