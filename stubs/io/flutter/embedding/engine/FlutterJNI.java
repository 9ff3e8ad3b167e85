// Stand-in for the Flutter engine's native bridge FlutterJNI; there is no native engine here.
package io.flutter.embedding.engine;

public class FlutterJNI {
    // The engine's font manager is native; nothing to load ahead here.
    public void prefetchDefaultFontManager() {
    }
}
