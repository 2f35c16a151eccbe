// Stand-in for Firebase Instance ID's FirebaseInstanceId (firebase-iid; the served 21.1.0 is
// AndroidX-based): holds this install's token: the last one handed to FirebaseInstanceIdService,
// else one made here once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return mToken;
    }

    synchronized void setToken(String token) {
        mToken = token;
    }
}
