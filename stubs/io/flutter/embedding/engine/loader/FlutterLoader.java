// Stand-in for the Flutter embedding's FlutterLoader (its engine bridge).
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterLoader {
    public FlutterJNI flutterJNI;
}
