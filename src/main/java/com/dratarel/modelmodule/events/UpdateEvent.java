/*
 * Event that carries one Trigger naming what caused an update, such as app start, a registration,
 * a store or points change, a shopping-list count change, a reset or a log-out. The trigger is
 * fixed at construction and is only read after that.
 */
package com.dratarel.modelmodule.events;

public class UpdateEvent {

    public enum Trigger {
        UPDATE_AT_APP_START,
        UPDATE_AT_USER_REGISTRATION,
        UPDATE_AT_USER_REGISTRATION_ACTIVATED,
        UPDATE_AT_PAYMENT_REGISTRATION,
        UPDATE_AT_STORE_CHANGED,
        UPDATE_STARTSCREEN_SHOP_REMOVED,
        UPDATE_AT_POINTS_LOADED,
        UPDATE_AT_POINTS_DEREGISTERED,
        UPDATE_AT_SHOPPING_LIST_COUNT_CHANGED,
        UPDATE_AT_SHOPPING_LIST_COUNT_CHANGED_AND_OPEN_SHOPPING_LIST,
        UPDATE_AT_APP_RESET,
        UPDATE_AT_LOG_OUT,
        UPDATE_AT_STORE_FOUND_APP_START
    }

    /**
     * Stored as given by the constructor; null is not rejected.
     */
    private Trigger trigger;

    public UpdateEvent(Trigger trigger) {
        this.trigger = trigger;
    }

    public Trigger getTrigger() {
        return trigger;
    }
}
