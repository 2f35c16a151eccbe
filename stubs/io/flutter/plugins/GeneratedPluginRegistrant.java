// Stand-in for the Flutter tool's GeneratedPluginRegistrant (written by the Flutter build, which
// does not run here): registers the app's Flutter plugins with an engine; this build has none.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
