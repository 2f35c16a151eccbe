// Stand-in for New Relic's GsonInstrumentation (android-agent, not served here): the agent's
// plugin routed Gson calls through it; this hands them on to Gson itself.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public class GsonInstrumentation {

    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
