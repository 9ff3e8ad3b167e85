// Stand-in for media3 MediaCodecUtil (alternative codec mime type).
package y2;

public final class x_2 {
    private x_2() {
    }

    public static String c(i2.p_2 format) {
        return null;
    }
}
