// Stand-in for a big-endian four-byte peek.
package s3;

public final class b_2 {
    private b_2() {
    }

    public static int a(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
    }
}
