// Stand-in for the Flutter loader's init task (its loader).
package flutterloader;

public class LoaderTask {
    public Loader loader;

    public static class Loader {
        public Object jni;
    }
}
