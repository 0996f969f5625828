/*
 * Static helpers that look up, split, sort and group offers and offer groups by id, position and
 * name prefix. An offer points at its group through its group id; groupOffersByGroupId and
 * mapOffersByGroup build insertion-ordered maps from group to offers. findFirstOffersForGroup
 * combines such a map with sortGroupsByPosition to pick the lowest-positioned group that has
 * offers. The sort methods reorder the passed list in place and return it, so callers see the new
 * order. Group names may start with one of two marker prefixes, which the find methods use to
 * classify groups and stripShopPrefix removes.
 */
package com.dratarel.modelmodule.util;

import android.util.SparseArray;

import com.dratarel.wsmodule.models.RetailerOfferGroup;
import com.dratarel.wsmodule.models.RetailerOfferGroups;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OffersList;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OfferUtils {
	/**
	 * The two markers differ at their fifth character, so neither starts with the other and
	 * stripShopPrefix may test them in either order.
	 */
	private static final String	ONLINE_SHOP_MAIN_PREFIX		= "##OSS##";
	private static final String	ONLINE_SHOP_CONTENT_PREFIX	= "##OS##";

	/**
	 * Returns the index of the first offer whose id equals the given offer's id, or 0 when either
	 * argument is null or nothing matches, so a miss looks the same as a match at the first
	 * position.
	 */
	public static int indexOfOffer(final OffersList offers, final Offer offer) {
		if (offers == null || offer == null) {
			return 0;
		}
		for (int i = 0; i < offers.size(); i++) {
			if (offers.get(i).getId().equals(offer.getId())) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Keeps input order. Key 0 holds offers from other groups and key 1 those in groupId; both
	 * keys are always present, as empty lists when offers is null. Example: group ids 3, 5, 3 with
	 * groupId 3 put two offers under key 1 and one under key 0.
	 */
	public static SparseArray<OffersList> splitByOfferGroup(final OffersList offers, final int groupId) {
		final SparseArray<OffersList> result = new SparseArray<>();

		final OffersList offersWithoutGroup = new OffersList();
		final OffersList offersWithGroup = new OffersList();

		if (offers != null) {
			for (final Offer o : offers) {
				if (o.getOfferGroupId() != groupId) {
					offersWithoutGroup.add(o);
				} else {
					offersWithGroup.add(o);
				}
			}
		}

		result.put(0, offersWithoutGroup);
		result.put(1, offersWithGroup);

		return result;
	}

	public static RetailerOfferGroup findGroupByPosition(final RetailerOfferGroups groups, final int position) {
		if (groups != null) {
			for (final RetailerOfferGroup group : groups) {
				if (group.getPosition() == position) return group;
			}
		}
		return null;
	}

	/**
	 * Sorts in place by ascending position and returns the same list, or null for null;
	 * Collections.sort is stable, so groups with equal positions keep their relative order.
	 */
	public static RetailerOfferGroups sortGroupsByPosition(final RetailerOfferGroups groups) {
		if (groups != null) {
			Collections.sort(groups, new Comparator() {
				@Override public int compare(final Object o1, final Object o2) {
					return comparePositions((RetailerOfferGroup) o1, (RetailerOfferGroup) o2);
				}

				private int comparePositions(final RetailerOfferGroup o1, final RetailerOfferGroup o2) {
					if (o1.getPosition() < o2.getPosition()) {
						return -1;
					}
					if (o1.getPosition() > o2.getPosition()) {
						return 1;
					}
					return 0;
				}
			});
			return groups;
		}
		return null;
	}

	/**
	 * @param groups The list of groups.
	 * @param offers The list of offers.
	 * @param groupsToIgnore The ids of groups to skip, may be null.
	 * @return The offers of the first group by position that has offers and is not ignored.
	 */
	public static OffersList findFirstOffersForGroup(final RetailerOfferGroups groups, final OffersList offers, final List<Integer> groupsToIgnore) {
		// Built before sorting; the map is keyed by id, so reordering the list does not affect
		// lookups. The sort also reorders the caller's groups list.
		final Map<Integer, OffersList> offersByGroup = groupOffersByGroupId(groups, offers);
		final RetailerOfferGroups sortedGroups = sortGroupsByPosition(groups);

		if (sortedGroups != null) {
			for (final RetailerOfferGroup g : sortedGroups) {
				final OffersList currentOffers = offersByGroup.get(g.getId());
				// Example: position 1 is group 4 with no offers and position 2 is group 7 with
				// three offers; group 4 has no map entry, so group 7's offers are returned, and
				// null if 7 is in groupsToIgnore.
				if (currentOffers != null && currentOffers.size() > 0 && (groupsToIgnore == null || !groupsToIgnore.contains(g.getId()))) {
					return currentOffers;
				}
			}
		}
		return null;
	}

	/**
	 * Orders by id parsed as an Integer, so "9" precedes "10", which string order would reverse;
	 * sorts in place and returns the same list, or null for null.
	 */
	public static OffersList sortOffersById(final OffersList offers) {
		if (offers != null) {
			Collections.sort(offers, new Comparator() {
				@Override public int compare(final Object o1, final Object o2) {
					return compareOffers((Offer) o1, (Offer) o2);
				}

				private int compareOffers(final Offer o1, final Offer o2) {
					// Any exception, such as an id that does not parse as an integer, makes the
					// pair compare as equal.
					try {
						final Integer Id1 = Integer.valueOf(o1.getId());
						final Integer id2 = Integer.valueOf(o2.getId());

						if (Id1 < id2) {
							return -1;
						}
						if (Id1 > id2) {
							return 1;
						}
						return 0;
					} catch (final Exception ex) {
					}
					return 0;
				}
			});
			return offers;
		}
		return null;
	}

	/**
	 * Removes one leading marker: "##OS##Drinks" becomes "Drinks". A value with neither marker is
	 * returned unchanged, and null stays null.
	 */
	public static String stripShopPrefix(final String value) {
		if (value == null) return null;
		String prefix = null;
		if (value.startsWith(ONLINE_SHOP_CONTENT_PREFIX)) {
			prefix = ONLINE_SHOP_CONTENT_PREFIX;
		} else if (value.startsWith(ONLINE_SHOP_MAIN_PREFIX)) {
			prefix = ONLINE_SHOP_MAIN_PREFIX;
		} else {
			return value;
		}
		return value.substring(prefix.length());
	}

	/**
	 * Entries follow the order of the group list. Groups without offers get no entry, and offers
	 * whose group id matches no group are dropped. Each group scans all offers. A repeated group
	 * id replaces the earlier entry's value with an equal list.
	 */
	public static Map<Integer, OffersList> groupOffersByGroupId(final RetailerOfferGroups groups, final OffersList offers) {
		final Map<Integer, OffersList> result = new LinkedHashMap<>();

		if (groups != null && offers != null) {
			for (final RetailerOfferGroup g : groups) {
				final OffersList offersPerGroup = new OffersList();
				for (final Offer o : offers) {
					if (o.getOfferGroupId().intValue() == g.getId().intValue()) {
						offersPerGroup.add(o);
					}
				}
				if (offersPerGroup.size() > 0) {
					result.put(g.getId(), offersPerGroup);
				}
			}
		}
		return result;
	}

	private static boolean hasOnlineShopContentPrefix(final RetailerOfferGroup group) {
		return group.getName().startsWith(ONLINE_SHOP_CONTENT_PREFIX);
	}

	/**
	 * A group with this id must exist in groups, because findGroupById returns null otherwise and
	 * getName is then called on it.
	 */
	public static String getGroupName(final RetailerOfferGroups groups, final int id) {
		final RetailerOfferGroup group = findGroupById(groups, id);
		return stripShopPrefix(group.getName());
	}

	public static RetailerOfferGroup findGroupById(final RetailerOfferGroups groups, final int id) {
		if (groups != null) {
			for (int i = 0; i < groups.size(); i++) {
				if (groups.get(i).getId() == id) {
					return groups.get(i);
				}
			}
		}
		return null;
	}

	public static List<Integer> findOnlineShopContentGroupIds(final RetailerOfferGroups groups) {
		final List<Integer> result = new LinkedList<>();
		if (groups != null) {
			for (final RetailerOfferGroup g : groups) {
				if (hasOnlineShopContentPrefix(g)) {
					result.add(g.getId());
				}
			}
		}
		return result;
	}

	private static boolean hasOnlineShopMainPrefix(final RetailerOfferGroup group) {
		return group.getName().startsWith(ONLINE_SHOP_MAIN_PREFIX);
	}

	public static List<Integer> findOnlineShopMainGroupIds(final RetailerOfferGroups groups) {
		final List<Integer> result = new LinkedList<>();
		if (groups != null) {
			for (final RetailerOfferGroup g : groups) {
				if (hasOnlineShopMainPrefix(g)) {
					result.add(g.getId());
				}
			}
		}
		return result;
	}

	/**
	 * Finds the ids of groups in the given list, whose name contains the string "Punkte sammeln und sparen".
	 *
	 * @param groups The group list to be searched.
	 * @return The ids of groups in the given list, whose name contains the string "Punkte sammeln und sparen".
	 */
	public static List<Integer> findPointsGroupIds(final RetailerOfferGroups groups) {
		final List<Integer> result = new LinkedList<>();
		if (groups != null) {
			for (final RetailerOfferGroup g : groups) {
				// The match is case-sensitive and may be anywhere in the name; a group with a null
				// name throws NullPointerException.
				if (g.getName().contains("Punkte sammeln und sparen")) {
					result.add(g.getId());
				}
			}
		}
		return result;
	}

	/**
	 * Like groupOffersByGroupId, but keyed by the group object, and each group's offers are sorted
	 * numerically by id through sortOffersById. Both sizes are read once, so the lists must not
	 * change during the call.
	 */
	public static Map<RetailerOfferGroup, OffersList> mapOffersByGroup(final RetailerOfferGroups groups, final OffersList offers) {
		final Map<RetailerOfferGroup, OffersList> result = new LinkedHashMap<>();
		if (groups != null && offers != null) {
			final int groupCount = groups.size();
			final int offerCount = offers.size();
			for (int i = 0; i < groupCount; i++) {
				final RetailerOfferGroup group = groups.get(i);
				final int groupId = group.getId();
				final OffersList offersPerGroup = new OffersList();
				for (int j = 0; j < offerCount; j++) {
					final Offer o = offers.get(j);
					if (o.getOfferGroupId() == groupId) {
						offersPerGroup.add(o);
					}
				}
				if (offersPerGroup.size() > 0) {
					result.put(group, sortOffersById(offersPerGroup));
				}
			}
		}

		return result;
	}
}
