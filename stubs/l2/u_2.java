// Stand-in for media3 ParsableBitArray (data d; q sets the position, i reads bits, t skips bits).
package l2;

public class u_2 {
    public byte[] d;
    public int limit;
    public int bitPosition;

    public u_2(byte[] data, int limit) {
        this.d = data;
        this.limit = limit;
    }

    public void q(int position) {
        bitPosition = position * 8;
    }

    public int i(int bits) {
        int value = 0;
        for (int n = 0; n < bits; n++) {
            int bit = (d[bitPosition / 8] >> (7 - bitPosition % 8)) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    public void t(int bits) {
        bitPosition += bits;
    }
}
