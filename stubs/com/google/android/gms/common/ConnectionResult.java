package com.google.android.gms.common;

/** Stand-in for Play services' connection result (the Play services app is not on this host). */
public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
