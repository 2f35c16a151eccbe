// Stand-in for OneSignal (com.onesignal:OneSignal, not served here): started by the application,
// keeps the user's tags in memory and logs them instead of sending them to the push service.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {

    private static final String TAG = "OneSignal";
    private static final JSONObject sTags = new JSONObject();
    private static Context sContext;

    public static void initWithContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void sendTags(JSONObject tags) {
        synchronized (sTags) {
            try {
                for (Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    sTags.put(key, tags.get(key));
                }
            } catch (JSONException e) {
                Log.e(TAG, "tags not kept", e);
            }
            Log.d(TAG, "tags " + sTags + (sContext == null ? " (not started)" : ""));
        }
    }
}
