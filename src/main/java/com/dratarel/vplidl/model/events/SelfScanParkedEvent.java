package com.dratarel.vplidl.model.events;

/**
 * The transaction is parked: a cart change that MainActivity shows on the centre button.
 */
public class SelfScanParkedEvent extends CartChangedEvent {
}
