// Stand-in for an interface of the device-fingerprint SDK whose collectors sit in
// src/main/java/sale (its own source is not in the tree): told of the values a WebView's JavaScript
// gave, by variable name, once all have come.
package sale.clear.behavior.android.collectors.observer;

import android.content.Context;

import java.util.Map;

public interface JavaScriptObserver {

    void onCollectCompleted(Context context, Map<String, String> variables);
}
