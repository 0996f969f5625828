/*
 * Immutable descriptions of a single cart change, built only through the static factories, each of
 * which sets the action type plus just the fields that type needs. All other fields stay null, and
 * count stays 1. A reader branches on getActionType() and then reads only the matching getters.
 */
package com.dratarel.vplidl.model.cart;

import android.support.annotation.NonNull;

import com.mimetec.core.android.lib_self_scan.mpos.model.ws.mpos.PositionType;
import com.dratarel.vplidl.model.list.entity.Proposal;
import com.dratarel.vplidl.model.selfscan2.SelfScanPosition;

public class CartAction {

    /**
     * The kind of change, which decides which getters carry data.
     */
    public enum ActionType {

        DELETE_ITEM,DELETE_ITEM_SHOPPINGLIST_ITEM, DELETE_ALL_ITEM, DELETE_ALL, ADD_ITEM, ADD_ITEM_SHOPPINGLIST_ITEM

    }

    private PositionType positionType;
    private SelfScanPosition productItem;
    private Proposal shoppingListItem;
    /**
     * Defaults to 1, so every action except ADD_ITEM reports a count of one.
     */
    private int count = 1;
    private ActionType actionType;

    /**
     * Private so that instances come only from the factories below, each pairing a type with its
     * data.
     */
    private CartAction(@NonNull ActionType actionType) {
        this.actionType = actionType;
    }

    public static CartAction createDeleteAll() {
        return new CartAction(ActionType.DELETE_ALL);
    }

    public static CartAction createDeleteItem(PositionType positionType) {
        CartAction cartAction = new CartAction(ActionType.DELETE_ITEM);
        cartAction.positionType = positionType;
        return cartAction;
    }

    /**
     * The only factory that sets count, and it stores the value as given, so zero or negative
     * counts pass through.
     */
    public static CartAction createAddItem(PositionType positionType, int count) {
        CartAction cartAction = new CartAction(ActionType.ADD_ITEM);
        cartAction.positionType = positionType;
        cartAction.count = count;
        return cartAction;
    }

    /**
     * A deletion tied to a shopping-list entry, carrying both the position type and that entry.
     */
    public static CartAction createDeleteShoppingListItem(PositionType positionType, Proposal shoppingListItem) {
        CartAction cartAction = new CartAction(ActionType.DELETE_ITEM_SHOPPINGLIST_ITEM);
        cartAction.positionType = positionType;
        cartAction.shoppingListItem = shoppingListItem;
        return cartAction;
    }

    /**
     * Sets productItem and leaves positionType null, unlike the other item factories.
     */
    public static CartAction createDeleteAllItem(SelfScanPosition productItem) {
        CartAction cartAction = new CartAction(ActionType.DELETE_ALL_ITEM);
        cartAction.productItem = productItem;
        return cartAction;
    }

    public static CartAction createAddShoppingListItem(PositionType positionType, Proposal shoppingListItem) {
        CartAction cartAction = new CartAction(ActionType.ADD_ITEM_SHOPPINGLIST_ITEM);
        cartAction.positionType = positionType;
        cartAction.shoppingListItem = shoppingListItem;
        return cartAction;
    }

    public PositionType getPositionType() {
        return positionType;
    }

    public SelfScanPosition getProductItem() {
        return productItem;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public Proposal getShoppingListItem() {
        return shoppingListItem;
    }

    public int getCount() {
        return count;
    }
}
