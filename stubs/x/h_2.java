// Stand-in for camera-pipe's camera-open listener; b reports an opened device or a failure.
package x;

public interface h_2 {
    void b(Object device, g_2 failure);
}
