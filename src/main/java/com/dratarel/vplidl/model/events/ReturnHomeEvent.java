package com.dratarel.vplidl.model.events;

/**
 * Empty marker type with no fields or behaviour of its own.
 */
public class ReturnHomeEvent {
}
