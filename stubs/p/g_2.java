// Stand-in for a camera-pipe request listener.
package p;

public interface g_2 {
}
