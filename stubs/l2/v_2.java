// Stand-in for media3 ParsableByteArray: a data, b position, c limit.
package l2;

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
}
