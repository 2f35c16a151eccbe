// Stand-in for the Dito SDK's Dito (br.com.dito:ditosdk, not served here; the older API the app's
// code uses): the marketing service is not reached; the identified user and the tracked events go
// to the log.
package br.com.dito.ditosdk;

import android.content.Context;
import android.util.Log;

public final class Dito {

    private static final String TAG = "Dito";
    private static Context sContext;

    private Dito() {
    }

    public static void init(Context context, Options options) {
        sContext = context.getApplicationContext();
    }

    /** Identifies the user; then runs the callback, if one is given. */
    public static void identify(Identify identify, Runnable callback) {
        Log.d(TAG, "identify " + identify.getId() + (sContext == null ? " (not started)" : ""));
        if (callback != null) {
            callback.run();
        }
    }

    public static void track(Event event) {
        CustomData data = event.getData();
        Log.d(TAG, "track " + event.getAction() + (data != null ? " " + data.getParams() : ""));
    }
}
