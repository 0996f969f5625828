package com.dratarel.vplidl.model.cart;

import com.dratarel.vplidl.model.events.CartChangedEvent;

/**
 * The parked transaction is dropped: a cart change that MainActivity shows on the centre button.
 */
public class CartResetEvent extends CartChangedEvent {
}
