// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): holds the Dart executor's messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class FlutterEngine {
    public final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
