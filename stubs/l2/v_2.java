// Stand-in for media3 ParsableByteArray: a data, b position, c limit.
package l2;

/**
 * Byte reader over a, with read position b and limit c; unlike media3, M and N move b without
 * checking it against 0..limit.
 */
public class v_2 {
    public byte[] a;
    public int b;
    public int c;

    public v_2() {
        this.a = new byte[0];
    }

    public v_2(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public int a() {
        return c - b;
    }

    public void J(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    public void K(byte[] data, int limit) {
        a = data;
        b = 0;
        c = limit;
    }

    public void M(int position) {
        b = position;
    }

    public int z() {
        return a[b++] & 0xFF;
    }

    public void N(int bytes) {
        b += bytes;
    }

    public void k(byte[] target, int offset, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }

    public int G() {
        int value = (a[b] & 0xFF) << 8 | a[b + 1] & 0xFF;
        b += 2;
        return value;
    }
}
