package com.dratarel.vplidl.model.events;

/**
 * A scanner closed with nothing scanned: the cart update that CartFragment counts.
 */
public class ScanCanceledEvent extends CartUpdatedEvent {
}
