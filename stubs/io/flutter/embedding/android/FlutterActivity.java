// Stand-in for the Flutter embedding's FlutterActivity (io.flutter:flutter_embedding, not served
// here): on create it makes the Flutter engine and hands it to configureFlutterEngine, where a
// subclass configures it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    private FlutterEngine mFlutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFlutterEngine = new FlutterEngine(this);
        configureFlutterEngine(mFlutterEngine);
    }

    /** Configures the engine (plugins, channels); nothing by default. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine this activity made; the host (Dart side) reaches its channels through it. */
    public FlutterEngine getFlutterEngine() {
        return mFlutterEngine;
    }
}
