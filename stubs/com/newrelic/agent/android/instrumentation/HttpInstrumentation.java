// Stand-in for New Relic's HttpInstrumentation (android-agent, not served here): the agent's plugin
// wrapped every URLConnection with it; this hands back the connection itself.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
