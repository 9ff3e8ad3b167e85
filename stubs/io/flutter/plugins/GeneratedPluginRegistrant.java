// Stand-in for the Flutter tool's generated plugin list (the repo names no plugins to register).
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine engine) {
    }
}
