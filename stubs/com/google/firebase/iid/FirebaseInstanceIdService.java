// Stand-in for Firebase Instance ID's FirebaseInstanceIdService (firebase-iid; the served 21.1.0
// is AndroidX-based): a service that, when it is started with a new token (the intent's "token"
// extra), makes it the current one and calls onTokenRefresh on a worker thread, then stops.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseInstanceIdService extends Service {

    public static final String EXTRA_TOKEN = "token";

    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String token = intent != null ? intent.getStringExtra(EXTRA_TOKEN) : null;
        if (token != null) {
            FirebaseInstanceId.getInstance().setToken(token);
        }
        mWorker.execute(() -> {
            onTokenRefresh();
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mWorker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
