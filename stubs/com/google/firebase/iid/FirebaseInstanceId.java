package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (push messaging needs Google's servers): one token per
 * process, made here.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
