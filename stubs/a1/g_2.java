// Stand-in for a media3 SampleQueue listener, and the throw helper of the muxer (j: IllegalStateException with the state).
package a1;

public class g_2 {
    public static void j(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
