/*
 * Stand-in for the TQ1 push SDK's internal URL book (not served). The TQ1 push service cannot be had
 * here: its push-content address is a name on this machine that RequestQueueSingleton answers.
 */
package nornedex.android.sdk.push;

import java.util.HashMap;
import java.util.Map;

class TQUrls {

    private static final TQUrls INSTANCE = new TQUrls();

    static TQUrls getInstance() {
        return INSTANCE;
    }

    String deviceTopicUrl() {
        return "http://127.0.0.1/tq1/push/content";
    }

    Map<String, String> getJsonHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
