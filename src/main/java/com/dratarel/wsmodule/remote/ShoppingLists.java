/*
 * Exposes the shared shopping-list (team list) operations by forwarding each call, with its
 * arguments and callback unchanged, to one ShoppingListService. Every method is void, so results
 * reach the caller only through the Response callback passed in. No method here checks, copies or
 * transforms its arguments before forwarding them.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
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

/**
 * Ein Shopping-List kann mit anderen Benutzern als Team-List geteilt werden.
 */
public class ShoppingLists {
    /**
     * The single service every method forwards to; it is set once in either constructor and never
     * reassigned here.
     */
    private ShoppingListService shoppingListService;

    /**
     * Builds a new ShoppingListService from the Android context, so each ShoppingLists created
     * this way gets its own service instance.
     */
    public ShoppingLists(Context context) {
        shoppingListService = new ShoppingListService(context);
    }

    /**
     * Package-private, so only code in this package can hand in an existing service instead of
     * having one built from a context.
     */
    ShoppingLists(ShoppingListService shoppingListService){
        this.shoppingListService = shoppingListService;
    }

    /**
     * Fügt einem bestehenden Einkaufszettel weitere Benutzer als Mitglieder hinzu.
     */
    public void addTeamListMembers(AddTeamListMembers members, Response<ShoppingListResult> callback) {
        shoppingListService.addTeamListMembers(members,callback);
    }

    /**
     * The Boolean is passed through as given, so a null checkout value reaches the service
     * unchanged.
     */
    public void checkoutShoppingList(Boolean checkout, Response<ShoppingListResults> callback){
        shoppingListService.checkoutShoppingList(checkout,callback);
    }

    /**
     * With a Void result type, the callback reports only how the call ended and carries no data.
     */
    public void deleteTeamList(Integer listId, Response<Void> callback) {
        shoppingListService.deleteTeamList(listId,callback);
    }


    /**
     * @param listId der Einkaufzettel der Team-List
     */
    public void getAcceptableTeamListFriends(Integer listId, Response<ShoppingListResultMembers> callback){
        shoppingListService.getAcceptableTeamListFriends(listId,callback);
    }

    public void getReceiveTeamListAllowedFriends(Response<ShoppingListResultMembers> callback){
        // Forwards to the Async-named service method; this lookup takes nothing besides the
        // callback.
        shoppingListService.getReceiveTeamListAllowedFriendsAsync(callback);
    }

    public void getTeamList(Integer listId, Response<ShoppingListResult> callback){
        shoppingListService.getTeamList(listId,callback);
    }

    /**
     * Beendet für den Benutzer die Teilnahme an der TeamList.
     */
    public void leavTeamList(Integer listId, Response<Void> callback){
        // The public name is leavTeamList, while the service method it calls is leaveTeamList.
        shoppingListService.leaveTeamList(listId,callback);
    }

    public void removeTeamListMembers(RemoveTeamListMembers members, Response<ShoppingListResult> callback){
        shoppingListService.removeTeamListMembers(members,callback);
    }


    public void resolveConflicts(ResolveConflicts resolveConflicts, Response<ShoppingListResults> callback) {
        shoppingListService.resolveConflicts(resolveConflicts,callback);
    }

    public void saveTeamList(ShoppingList list, Response<ShoppingListResult> callback) {
        shoppingListService.saveTeamList(list,callback);
    }



    public void sendShoppingListToVpFriends(ShoppingListToVpFriends sendToBean, Response<Void> callback) {
        // Forwards to the Async-named service method; like deleteTeamList, the callback carries no
        // data.
        shoppingListService.sendShoppingListToVpFriendsAsync(sendToBean, callback);
    }

    public void synchronizeShoppingList(SynchronizeShoppingList bean, Response<SynchronizationResult> callback) {
        shoppingListService.synchronizeShoppingList(bean, callback);
    }
}
