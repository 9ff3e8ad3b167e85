// Stand-in for a listener told an int surface event.
package core;

public interface SurfaceListener {
    void onSurfaceEvent(int event);
}
