// Stand-in for New Relic's JSONObjectInstrumentation (android-agent, not served here): the agent's
// plugin routed org.json calls through it; this hands them on to JSONObject itself.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
