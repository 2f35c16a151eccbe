// Stand-in for New Relic's JSONArrayInstrumentation (android-agent, not served here): the agent's
// plugin routed org.json calls through it; this hands them on to JSONArray itself.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;

public class JSONArrayInstrumentation {

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
