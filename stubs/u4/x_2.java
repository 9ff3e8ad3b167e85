// Stand-in for media3 PsDurationReader.readScrValueFromPack.
package u4;

public final class x_2 {
    private x_2() {
    }

    /** The 33-bit SCR of a pack header at the buffer's position (after the start code), in 90 kHz ticks. */
    public static long c(l2.v_2 data) {
        int p = data.b;
        if (data.c - p < 9) {
            return -9223372036854775807L;
        }
        byte[] b = data.a;
        return (((long) b[p] & 0x38) >> 3) << 30
                | ((long) b[p] & 0x03) << 28
                | ((long) b[p + 1] & 0xFF) << 20
                | (((long) b[p + 2] & 0xF8) >> 3) << 15
                | ((long) b[p + 2] & 0x03) << 13
                | ((long) b[p + 3] & 0xFF) << 5
                | ((long) b[p + 4] & 0xF8) >> 3;
    }
}
