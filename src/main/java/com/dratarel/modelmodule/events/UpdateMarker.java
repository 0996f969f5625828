/*
 * Empty class: its instances carry no data, only their type.
 */
package com.dratarel.modelmodule.events;

public class UpdateMarker {
}
