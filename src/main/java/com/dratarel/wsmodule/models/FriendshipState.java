/*
 * Lists the friendship states, each with an integer code equal to its declaration position, 0
 * through 4.
 */
package com.dratarel.wsmodule.models;

/**
 * Friendship states, mapping objects from web server
 *
 */
public enum FriendshipState {
	REQUESTED(0),
	ACCEPTED(1),
	BLOCKED(2),
	DELETED(3),
	REQUESTING(4);
	
	
	private int code;
	
	private FriendshipState(int code) {
		this.code = code;
	}

	/**
	 * Compares value with each constant's name exactly, so "BLOCKED" returns BLOCKED, while
	 * "Blocked" or an unknown name returns null. value must not be null, or a NullPointerException
	 * is thrown.
	 */
	public static FriendshipState fromString(String value) {
        if (value.equals(REQUESTED.toString())) {
            return REQUESTED;
        }

        if (value.equals(ACCEPTED.toString())) {
            return ACCEPTED;
        }

        if (value.equals(BLOCKED.toString())) {
            return BLOCKED;
        }

        if (value.equals(DELETED.toString())) {
            return DELETED;
        }

        if (value.equals(REQUESTING.toString())) {
            return REQUESTING;
        }

        return null;
    }
	
	public int getCode() {
		return code;
	}
	
}
