// Stand-in for camera-pipe DoNotDisturbException (camera metadata cannot be read).
package w;

public class g0_2 extends Exception {
    public g0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
