// Stand-in for CameraX Futures (immediate future of a value).
package o0;

public final class g_2 {
    private g_2() {
    }

    public static y5.d d(Object value) {
        return new i_2(value);
    }

    public static y5.d e(y5.d future) {
        return future;
    }
}
