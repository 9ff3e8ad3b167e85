// Stand-in for the camera_android_camerax Observer proxy API: owner of the observers, its registrar runs on the main thread.
package app.util;

public class ObserverHost {
    public final MainThreadRegistrar executor = new MainThreadRegistrar();
    /** The last value handed on to the Dart side, and the observer it came from. */
    public Object lastObserver;
    public Object lastValue;

    public void onChanged(Object observer, Object value) {
        this.lastObserver = observer;
        this.lastValue = value;
    }
}
