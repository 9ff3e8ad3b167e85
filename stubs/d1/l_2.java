// Stand-in for CameraX's AudioStream.PacketInfo (a: size read, b: timestamp).
package d1;

public class l_2 {
    public final int a;
    public final long b;

    public l_2(int size, long timestampNs) {
        this.a = size;
        this.b = timestampNs;
    }
}
