// Stand-in for camera-pipe Request.Listener.
package w;

public interface f1_2 {
}
