// Stand-in for the Flutter embedding's FlutterEngine (io.flutter:flutter_embedding, not served
// here): the engine with its Dart executor, through which the Dart side and the activity's channels
// talk.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor mDartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    /** The Dart executor. */
    public DartExecutor getDartExecutor() {
        return mDartExecutor;
    }
}
