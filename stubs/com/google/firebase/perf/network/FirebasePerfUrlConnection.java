// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf, not served here):
// its plugin wrapped every URL connection with it; this hands back the connection itself.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
