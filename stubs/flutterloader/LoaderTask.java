// Stand-in for the FlutterLoader's init task (its loader).
package flutterloader;

import io.flutter.embedding.engine.loader.FlutterLoader;

public class LoaderTask {
    public FlutterLoader loader;
}
