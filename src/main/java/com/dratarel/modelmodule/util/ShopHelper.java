/*
 * Formats a shop's address as location, comma, street, and reports whether any capability whose
 * name contains "Getraenkemarkt" has the description "true".
 */
package com.dratarel.modelmodule.util;

import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Capability;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

public class ShopHelper {

	public static String formatShopAddress(final RetailerShop shop) {
		return shop.getLocation() + ", " + shop.getStreet();
	}

	public static boolean hasDrinksMarketCapability(final Capabilities capabilities) {
		if (capabilities == null || capabilities.isEmpty()) {
			return false;
		}

		for (final Capability capability : capabilities) {
			// The match is case-sensitive. A null description is skipped, but a null name throws.
			if (capability.getName().contains("Getraenkemarkt") && capability.getDescription() != null && capability.getDescription().equals("true")) {
				return true;
			}
		}

		return false;
	}
}
