// Stand-in for Google Tag Manager's DataLayer (play-services-tagmanager, not served here): keeps
// the pushed values merged in memory and logs each event instead of firing container tags.
package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {

    private final Map<String, Object> mModel = new HashMap<>();

    DataLayer() {
    }

    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        mModel.putAll(update);
        mModel.put("event", eventName);
        Log.d("DataLayer", "event " + eventName + " " + update);
    }
}
