// Stand-in for the Flutter embedding's activity (io.flutter:flutter_embedding, not served here;
// the name h_2 and its method g are the obfuscated names the app's code uses): on create it makes
// the Flutter engine and hands it to g, where a subclass configures it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class h_2 extends Activity {

    private FlutterEngine mFlutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFlutterEngine = new FlutterEngine(this);
        g(mFlutterEngine);
    }

    /** Configures the engine (plugins, channels); nothing by default. */
    public void g(FlutterEngine flutterEngine) {
    }

    /** The engine this activity made; the host (Dart side) reaches its channels through it. */
    public FlutterEngine getFlutterEngine() {
        return mFlutterEngine;
    }
}
