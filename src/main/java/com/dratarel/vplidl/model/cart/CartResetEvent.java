package com.dratarel.vplidl.model.cart;

/**
 * Empty marker type with no fields or behaviour of its own.
 */
public class CartResetEvent {
}
